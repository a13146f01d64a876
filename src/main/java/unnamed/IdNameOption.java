package unnamed;

public class IdNameOption {
  int optionId;
  String optionName;
  
  /**
   * An id and name, fixed at construction.
   */
  public IdNameOption(int optionId, String optionName){
    this.optionId = optionId;
    this.optionName = optionName;
  }
  public int getOptionId() {
    return optionId;
  }
  public String getOptionName() {
    return optionName;
  }
  
}
