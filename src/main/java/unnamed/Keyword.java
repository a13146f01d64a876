package unnamed;

public class Keyword {
  String keyword;
  /**
   * A single keyword string, fixed at construction.
   */
  public Keyword(String keyword){
    this.keyword = keyword;
  }
  public String getKeyword() {
    return keyword;
  }
}
