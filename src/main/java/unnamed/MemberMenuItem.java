package unnamed;

public class MemberMenuItem {
  String label;
  /**
   * A single label string, fixed at construction.
   */
  public MemberMenuItem(String label){
    this.label = label;
  }
  public String getLabel() {
    return label;
  }
}
