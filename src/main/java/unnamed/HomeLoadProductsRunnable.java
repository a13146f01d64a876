/*
 * Starts an ApiTask for the ordered product list with the argument "5" and the owner's current
 * page, and the owner receives the result.
 */
package unnamed;

class HomeLoadProductsRunnable implements Runnable {
  final HomeFragment owner;
  
  HomeLoadProductsRunnable(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void run() {
    ApiRequest request = ApiRequest.productListByOrder("5", this.owner.page);
    new ApiTask(request, this.owner);
  }
}
