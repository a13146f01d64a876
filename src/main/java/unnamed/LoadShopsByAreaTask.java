/*
 * Runnable posted by loadShopsByArea. It builds the area listing request and reads host.page only
 * when it runs, so a page incremented before posting is the one requested.
 */
package unnamed;

class LoadShopsByAreaTask implements Runnable {

    private final String areaId;
    
    final ShopListFragment host;
    
    LoadShopsByAreaTask(ShopListFragment host, String areaId) {
        this.host = host;
        this.areaId = areaId;
    }
    
    @Override
    public void run() {
        ApiRequest apiRequest = ApiRequest.shopListByCity(areaId, host.page);
        new ApiTask(apiRequest, host);
    }
}
