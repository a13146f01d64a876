/*
 * Runnable posted by loadShopsBySort. It builds the sorted listing request and reads host.page
 * when it runs, so the paging handler's increment is picked up.
 */
package unnamed;

class LoadShopsBySortTask implements Runnable {

    private final String sortId;
    
    final ShopListFragment host;
    
    LoadShopsBySortTask(ShopListFragment host, String sortId) {
        this.host = host;
        this.sortId = sortId;
    }
    
    @Override
    public void run() {       
        ApiRequest apiRequest = ApiRequest.shopListSorted(sortId, host.page);
        new ApiTask(apiRequest, host);
    }
}
