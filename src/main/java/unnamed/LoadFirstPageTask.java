package unnamed;

/**
 * Requests the news list for the fragment's current page. The fragment receives the result.
 */
class LoadFirstPageTask implements Runnable {
    final NewsListFragment page;

    LoadFirstPageTask(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsListPage(page.page);
        new ApiTask(obj, page);
    }
}
