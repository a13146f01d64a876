/*
 * Starts an ApiTask for the product category request, and the owner fragment receives the result.
 */
package unnamed;

class HomeLoadTypesRunnable implements Runnable {
  final HomeFragment owner;
  
  HomeLoadTypesRunnable(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void run() {
    ApiRequest request = ApiRequest.productCategories();
    new ApiTask(request, this.owner);
  }
}
