package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.m.hcsc.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The product tab and the search screen's product page. Built with no arguments it is the tab: it
 * lists the products in the order AppUtils.productType names (set by Home's panes), read again
 * each time the tab is shown. Built by newInstance(keyword) it lists the products matching the
 * keyword, and search(keyword) starts again with another one. A product opens its page.
 */
public class ProductFragment extends ListPageFragment<CartItem> {

	/** The search keyword; unused by the tab. */
	String keyword;
	/** The tab's order, AppUtils.productType when the tab was last shown. */
	String orderBy;
	/** The product page's "isShow" extra: 1 hides its enter-shop button. */
	int isShow = 0;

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
		if (getArguments() != null) {
			keyword = getArguments().getString("keyword");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		orderBy = AppUtils.productType;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/** Lists the products matching keyword, from page 1. */
	public void search(String keyword) {
		this.keyword = keyword;
		page = 1;
		load();
	}

	@Override
	ApiRequest request() {
		if (getArguments() != null) {
			return ApiRequest.productSearch(keyword, page);
		}
		return ApiRequest.productListSorted(orderBy, page);
	}

	@Override
	CartItem parse(JSONObject item) throws JSONException {
		return new CartItem(item.getInt("id"), AppUtils.getJsonString(item, "title"),
				AppUtils.getJsonString(item, "logo"), AppUtils.getJsonString(item, "price"),
				item.getInt("sell"));
	}

	@Override
	BaseAdapter newAdapter() {
		return new ProductListAdapter(context, items);
	}

	@Override
	String allShownText() {
		return "所有的产品都在这里！";
	}

	@Override
	void open(int position) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("data", items.get(position));
		intent.putExtra("isShow", isShow);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
