package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the product, shop and news list pages share: the loading view until the first page comes,
 * ten items a page, the next page when the list is scrolled to its end while fewer than the
 * reply's count are shown, and a tap on an item handed to open().
 */
public abstract class ListPageFragment<T> extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ResultCallback {

	Context context;
	int page = 1;
	int totalCount;
	ArrayList<T> items = new ArrayList<T>();
	BaseAdapter adapter;
	LinearLayout headLine;
	ListView listView;
	View loadMoreView;
	TextView loadMoreText;
	ProgressBar progressBar;
	private boolean atEnd;

	/** The request for the current page. */
	abstract ApiRequest request();

	/** One item of the reply's list. */
	abstract T parse(JSONObject item) throws JSONException;

	abstract BaseAdapter newAdapter();

	/** The footer's text once every item is shown. */
	abstract String allShownText();

	/** Opens the item at position. */
	abstract void open(int position);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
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
				items.clear();
			}
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				items.add(parse(list.getJSONObject(i)));
			}
			showItems();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showItems() {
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
			adapter = newAdapter();
			listView.setAdapter(adapter);
			listView.setOnScrollListener(this);
			listView.setOnItemClickListener(this);
		} else {
			adapter.notifyDataSetChanged();
		}
		if (items.size() >= totalCount) {
			progressBar.setVisibility(View.INVISIBLE);
			loadMoreText.setText(allShownText());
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
		// The footer follows the items, so its position is items.size().
		if (position < items.size()) {
			open(position);
		}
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
