package unnamed;

/**
 * A province id and name, fixed at construction.
 */
public class Province {
  int provinceId;
  String provinceName;

  public Province(int provinceId, String provinceName){
    this.provinceId = provinceId;
    this.provinceName = provinceName;
  }

  public int getProvinceId() {
    return provinceId;
  }

  public String getProvinceName() {
    return provinceName;
  }
}
