package unnamed;

/**
 * Requests the news of type typeId on the fragment's current page. The fragment
 * receives the result.
 */
class LoadNewsByTypeTask implements Runnable {
    final NewsListFragment page;
    private final int typeId;

    LoadNewsByTypeTask(NewsListFragment page, int typeId) {
        this.page = page;
        this.typeId = typeId;
    }

    @Override
    public void run() {
        ApiRequest obj = ApiRequest.newsListByCategory(typeId, page.page);
        new ApiTask(obj, page);
    }
}
