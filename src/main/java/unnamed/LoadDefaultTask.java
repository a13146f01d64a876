package unnamed;

/**
 * Requests the news categories. ApiTask returns the result to the fragment.
 */
class LoadDefaultTask implements Runnable {
    final NewsListFragment page;

    LoadDefaultTask(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsCategories();
        new ApiTask(obj, page);
    }
}
