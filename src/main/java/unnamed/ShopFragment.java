package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.m.hcsc.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search screen's shop page: the shops matching the keyword; search(keyword) starts again
 * with another keyword. As on the shop tab, a shop opens its page for a logged-in user only.
 */
public class ShopFragment extends ListPageFragment<Shop> {

	String keyword;

	public static ShopFragment newInstance(String keyword) {
		ShopFragment fragment = new ShopFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		keyword = getArguments().getString("keyword");
	}

	/** Lists the shops matching keyword, from page 1. */
	public void search(String keyword) {
		this.keyword = keyword;
		page = 1;
		load();
	}

	@Override
	ApiRequest request() {
		return ApiRequest.shopSearch(keyword, page);
	}

	@Override
	Shop parse(JSONObject item) throws JSONException {
		return new Shop(item.getInt("sid"), AppUtils.getJsonString(item, "title"),
				AppUtils.getJsonString(item, "desc"), AppUtils.getJsonString(item, "mobile"),
				AppUtils.getJsonString(item, "logo"), AppUtils.getJsonString(item, "address"),
				Double.parseDouble(AppUtils.getJsonString(item, "lat")),
				Double.parseDouble(AppUtils.getJsonString(item, "lng")));
	}

	@Override
	BaseAdapter newAdapter() {
		return new ShopListAdapter(context, items);
	}

	@Override
	String allShownText() {
		return "所有的商家都在这里！";
	}

	@Override
	void open(int position) {
		if (AppUtils.currentUser == null) {
			AppUtils.showToast(context, "您尚未登录！");
			return;
		}
		Intent intent = new Intent(context, ShopDetailActivity.class);
		intent.putExtra("sid", items.get(position).getSid());
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
