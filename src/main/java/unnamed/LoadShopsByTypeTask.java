/*
 * Runnable posted by loadShopsByType. It builds the category listing request and reads host.page
 * when it runs, so the paging handler's increment is picked up.
 */
package unnamed;

class LoadShopsByTypeTask implements Runnable {

    private final String typeId;
    
    final ShopListFragment host;
    
    LoadShopsByTypeTask(ShopListFragment host, String typeId) {
        this.host = host;
        this.typeId = typeId;
    }
    
    @Override
    public void run() {        
        ApiRequest apiRequest = ApiRequest.shopListByCategory(typeId, host.page);
        new ApiTask(apiRequest, host);
    }
}
