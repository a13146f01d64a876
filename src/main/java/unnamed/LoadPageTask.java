package unnamed;

/**
 * Requests the article for pageNumber, also passing the fragment's current page. The fragment
 * receives the result.
 */
class LoadPageTask implements Runnable {
    final NewsListFragment page;
    private final int pageNumber;

    LoadPageTask(NewsListFragment page, int pageNumber) {
        this.page = page;
        this.pageNumber = pageNumber;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsListByCategory(pageNumber, page.page);
        new ApiTask(obj, page);
    }
}
