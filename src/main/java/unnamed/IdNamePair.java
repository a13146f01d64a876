/*
 * Holds an integer id and its name, set once in the constructor and read through getters.
 */
package unnamed;

public class IdNamePair {
  int pairId;
  String pairName;
  public IdNamePair(int pairId, String pairName){
    this.pairId = pairId;
    this.pairName = pairName;
  }
  public int getPairId() {
    return pairId;
  }
  public String getPairName() {
    return pairName;
  }
}
