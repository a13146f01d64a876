/*
 * Callback contract implemented by ShopListFragment, which dispatches onResult by result code.
 */
package unnamed;

/**
 * 监听请求结果
 *
 */
public interface ResultCallback {
    void onResult(int resultCode, String result);//请求成功时调用
    void onError(String error);//请求失败时调用
}
