/*
 * Runnable that requests the news category list and passes the fragment as ApiTask's result
 * target.
 */
package unnamed;

class LoadNewsTypesTask implements Runnable {
    final NewsListFragment page;

    LoadNewsTypesTask(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsCategories();
        new ApiTask(obj, page);
    }
}
