/*
 * Starts an ApiTask for the province list request, and the owner fragment receives the result.
 */
package unnamed;

class HomeLoadProvincesRunnable implements Runnable {
  final HomeFragment owner;
  
  HomeLoadProvincesRunnable(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void run() {
    ApiRequest request = ApiRequest.provinceList();
    new ApiTask(request, this.owner);
  }
}
