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

import com.norlevik.activity.NewsDetailActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop's company news, the third page of the shop page and of the shop manager: ten a page,
 * more when the list is scrolled to its end; an article opens NewsDetailActivity.
 */
public class CompanyNewsFragment extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ResultCallback {

	Context context;
	int shopId;
	int page = 1;
	int totalCount;
	ArrayList<NewsItem> items = new ArrayList<NewsItem>();
	NewsAdapter adapter;
	LinearLayout headLine;
	ListView listView;
	View loadMoreView;
	TextView loadMoreText;
	ProgressBar progressBar;
	private boolean atEnd;

	public static CompanyNewsFragment newInstance(int shopId) {
		CompanyNewsFragment fragment = new CompanyNewsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("sid", shopId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		shopId = getArguments().getInt("sid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list_page, container, false);
		headLine = (LinearLayout) rootView.findViewById(R.id.head_line);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		loadMoreView = View.inflate(context, R.layout.load, null);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.loadmore_text);
		progressBar = (ProgressBar) loadMoreView.findViewById(R.id.progressBar2);
		page = 1;
		load();
		return rootView;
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
		new ApiTask(ApiRequest.newsList(shopId, page), this);
	}

	@Override
	public void onResult(int code, String result) {
		try {
			JSONObject json = new JSONObject(result);
			String errorid = json.getString("errorid");
			json.getString("msg");
			if (!errorid.equals("0")) {
				AppUtils.showPlaceholder(context, headLine, "网络请求失败!");
				return;
			}
			totalCount = json.getInt("count");
			if (page == 1) {
				items.clear();
			}
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				items.add(new NewsItem(item.getInt("id"), AppUtils.getJsonString(item, "title"),
						AppUtils.getJsonString(item, "content"), AppUtils.getJsonString(item, "laiyuan"),
						item.getInt("number"), AppUtils.getJsonString(item, "add_time"), null));
			}
			showNews();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showNews() {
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
			adapter = new NewsAdapter(context, items);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(this);
			listView.setOnItemClickListener(this);
		} else {
			adapter.notifyDataSetChanged();
		}
		if (items.size() >= totalCount) {
			progressBar.setVisibility(View.INVISIBLE);
			loadMoreText.setText("所有的新闻都在这里！");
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
		// The footer follows the articles, so its position is items.size().
		if (position >= items.size()) {
			return;
		}
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("nid", items.get(position).getId());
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
			if (items.size() < totalCount) {
				page++;
				load();
			}
		}
	}
}
