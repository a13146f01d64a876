/*
 * Runnable posted by loadShops; it builds the unfiltered listing request for the current host.page
 * and passes the fragment as callback.
 */
package unnamed;

class LoadShopsTask implements Runnable {

    final ShopListFragment host;
    
    LoadShopsTask(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        ApiRequest apiRequest = ApiRequest.shopList(host.page);
        new ApiTask(apiRequest, host);
    }
}
