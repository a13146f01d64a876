/*
 * Pairs a region's id and name with a raw list; getItems returns that same list typed as Region
 * items, without checking what the list holds.
 */
package unnamed;

import java.util.ArrayList;

public class RegionGroup {
  int regionId;
  String regionName;
  ArrayList items;
  public RegionGroup(int regionId, String regionName, ArrayList items){
    this.regionId = regionId;
    this.regionName = regionName;
    this.items = items;
  }
  public String getRegionName() {
    return regionName;
  }
  public ArrayList<Region> getItems() {
    return items;
  }
}
