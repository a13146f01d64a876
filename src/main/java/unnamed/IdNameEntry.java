package unnamed;

public class IdNameEntry {
  int entryId;
  String entryName;
  /**
   * An id and name, fixed at construction.
   */
  public IdNameEntry(int entryId, String entryName){
    this.entryId = entryId;
    this.entryName = entryName;
  }
  public int getEntryId() {
    return entryId;
  }
  public String getEntryName() {
    return entryName;
  }
}
