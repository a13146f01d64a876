package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The product tab and the search screen's product page. Built with no arguments it is the tab: it
 * lists the products in the order AppUtils.productType names (set by Home's panes), read again
 * each time the tab is shown. Built by newInstance(keyword) it lists the products matching the
 * keyword, and search(keyword) starts again with another one. Ten products a page; scrolling to
 * the end loads the next page while fewer than count are shown. A product opens its page.
 */
public class ProductFragment extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ResultCallback {

	Context context;
	/** The search keyword; unused by the tab. */
	String keyword;
	/** The tab's order, AppUtils.productType when the tab was last shown. */
	String orderBy;
	/** The product page's "isShow" extra: 1 hides its enter-shop button. */
	int isShow = 0;
	int page = 1;
	int totalCount;
	ArrayList<CartItem> products = new ArrayList<CartItem>();
	ProductListAdapter2 adapter;
	LinearLayout headLine;
	ListView listView;
	View loadMoreView;
	TextView loadMoreText;
	ProgressBar progressBar;
	private boolean atEnd;

	public static ProductFragment newInstance(String keyword) {
		ProductFragment fragment = new ProductFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		if (getArguments() != null) {
			keyword = getArguments().getString("keyword");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list_page, container, false);
		headLine = (LinearLayout) rootView.findViewById(R.id.head_line);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		loadMoreView = View.inflate(context, R.layout.load, null);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.loadmore_text);
		progressBar = (ProgressBar) loadMoreView.findViewById(R.id.progressBar2);
		orderBy = AppUtils.productType;
		page = 1;
		load();
		return rootView;
	}

	/** Lists the products matching keyword, from page 1. */
	public void search(String keyword) {
		this.keyword = keyword;
		page = 1;
		load();
	}

	/** The request for the current page. */
	ApiRequest request() {
		if (getArguments() != null) {
			return ApiRequest.productSearch(keyword, page);
		}
		return ApiRequest.productListSorted(orderBy, page);
	}

	/** Requests the current page; page 1 shows the loading view in place of the list. */
	final void load() {
		if (!AppUtils.isNetworkAvailable(context)) {
			AppUtils.showPlaceholder(context, headLine, "网络连接故障！");
			return;
		}
		if (page == 1) {
			AppUtils.showLoading(context, headLine);
		}
		new ApiTask(request(), this);
	}

	@Override
	public void onResult(int code, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getInt("errorid") != 0) {
				AppUtils.showPlaceholder(context, headLine, "网络请求失败!");
				return;
			}
			totalCount = json.getInt("count");
			if (page == 1) {
				products.clear();
			}
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				products.add(new CartItem(item.getInt("id"), AppUtils.getJsonString(item, "title"),
						AppUtils.getJsonString(item, "logo"), AppUtils.getJsonString(item, "price"),
						item.getInt("sell")));
			}
			showProducts();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showProducts() {
		if (totalCount == 0) {
			AppUtils.showPlaceholder(context, headLine, "暂无信息");
			return;
		}
		if (page == 1) {
			headLine.removeAllViews();
			headLine.addView(listView);
			// The footer goes on before the adapter, as older Android versions require.
			listView.removeFooterView(loadMoreView);
			listView.addFooterView(loadMoreView);
			adapter = new ProductListAdapter2(context, products);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(this);
			listView.setOnItemClickListener(this);
		} else {
			adapter.refresh();
		}
		if (products.size() >= totalCount) {
			progressBar.setVisibility(View.INVISIBLE);
			loadMoreText.setText("所有的产品都在这里！");
		} else {
			progressBar.setVisibility(View.VISIBLE);
			loadMoreText.setText("数据加载中...");
		}
	}

	@Override
	public void onError(String error) {
		AppUtils.showPlaceholder(context, headLine, error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer follows the products, so its position is products.size().
		if (position >= products.size()) {
			return;
		}
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("data", products.get(position));
		intent.putExtra("isShow", isShow);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
			atEnd = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// One request per scroll that stops at the end, while fewer than totalCount are shown.
		if (atEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			atEnd = false;
			if (products.size() < totalCount) {
				page++;
				load();
			}
		}
	}
}
