package unnamed;

/**
 * A city or district id and name, fixed at construction.
 */
public class Region {
  int id;
  String name;

  public Region(int id, String name){
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
