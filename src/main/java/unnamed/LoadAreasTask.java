/*
 * Runnable posted by loadAreas; it builds the province and city list request and hands it to
 * ApiTask with the fragment as its ResultCallback.
 */
package unnamed;

class LoadAreasTask implements Runnable {

    final ShopListFragment host;
    
    LoadAreasTask(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        ApiRequest apiRequest = ApiRequest.provinceCityList();
        new ApiTask(apiRequest, host);
    }
}
