package unnamed;

 class PayStatusRunnable implements Runnable {
  final PayHandler owner;
  PayStatusRunnable(PayHandler owner) {
   this.owner = owner;
  }
  @Override
  public void run(){
   ApiRequest request  = ApiRequest.payOrder(Integer.parseInt(owner.fragment.orderId));
   RequestTask task = new RequestTask(request,owner.fragment);}
 }
