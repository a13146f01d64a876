/*
 * Sends a pay-order API request for the fragment's orderId, parsed to an int, through ApiTask with
 * the fragment.
 */
package unnamed;

 class PayStatusRunnable implements Runnable {
  final PayHandler owner;
  PayStatusRunnable(PayHandler owner) {
   this.owner = owner;
  }
  @Override
  public void run(){
   ApiRequest request  = ApiRequest.payOrder(Integer.parseInt(owner.fragment.orderId));
   ApiTask task = new ApiTask(request,owner.fragment);}
 }
