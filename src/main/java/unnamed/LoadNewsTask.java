/*
 * Runnable that requests the news list page held in the fragment's page counter at run time and
 * passes the fragment as ApiTask's result target.
 */
package unnamed;

class LoadNewsTask implements Runnable {
    final NewsListFragment page;

    LoadNewsTask(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsListPage(page.page);
        new ApiTask(obj, page);
    }
}
