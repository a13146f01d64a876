/*
 * Runnable posted by loadTypes; it builds the product category tree request and hands it to
 * ApiTask with the fragment as callback.
 */
package unnamed;

class LoadTypesTask implements Runnable {

    final ShopListFragment host;
    
    LoadTypesTask(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        ApiRequest apiRequest = ApiRequest.productCategoryTree();
        new ApiTask(apiRequest, host);
    }
}
