/*
 * Search screen that remembers past search terms in SharedPreferences and offers them in a
 * dropdown under a reference view. Listener objects given this activity handle focus changes on
 * the input and the back and search buttons. showSuggestions rereads the saved history each time
 * it opens the popup, and saveHistory puts a term in front unless it is already stored. The
 * Intent's tab index is written back to AppUtils.selectedTab whenever the screen pauses.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import unnamed.SearchFocusListener;
import unnamed.SearchCloseListener;
import unnamed.SearchSubmitListener;
import unnamed.SearchSuggestionClickListener;
import unnamed.SearchPopupDismissListener;
import unnamed.AutoSearchAdapter;
import unnamed.AppUtils;
import unnamed.Label;

public class SearchActivity extends Activity {
	public LinearLayout topLayout;
	ImageView backButton;
	public EditText searchInput;
	public PopupWindow suggestionPopup;
	ListView suggestionList;
	TextView searchButton;
	public ArrayList<Label> history;
	/**
	 * From the Intent's "index" extra, 0 when absent; written to AppUtils.selectedTab on every
	 * pause.
	 */
	int tabIndex;
	public Context context;
	View contentView;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		contentView = View.inflate(context, R.layout.auto_search_view, null);
		suggestionList = (ListView) contentView
				.findViewById(R.id.list_view);
		searchButton = (TextView) findViewById(R.id.search);
		searchInput = (EditText) findViewById(R.id.search_text);
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

	}

	private void showSuggestions(View referView) {

		// The popup is built once, full width, around contentView, and reused on later focus
		// events.
		if (suggestionPopup == null) {

			suggestionPopup = new PopupWindow(contentView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		// History is read again on each showing, so terms saved since the last one appear.
		history = loadHistory();
		AutoSearchAdapter adapter = new AutoSearchAdapter(context, history);
		suggestionList.setAdapter(adapter);

		suggestionList
				.setOnItemClickListener(new SearchSuggestionClickListener(this));
		suggestionPopup.setOutsideTouchable(true);
		suggestionPopup.setFocusable(true);
		suggestionPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		suggestionPopup.setBackgroundDrawable(dw);
		// 获取参照view在屏幕上的位置
		int[] location = new int[2];
		referView.getLocationOnScreen(location);

		suggestionPopup.showAsDropDown(referView);
		suggestionPopup.update();

		suggestionPopup.setOnDismissListener(new SearchPopupDismissListener(
				this));

	}

	public static void showSuggestionsFrom(SearchActivity searchActivity,
			View v) {
		searchActivity.showSuggestions(v);

	}

	public static void saveHistoryFrom(SearchActivity searchActivity, String text) {
		searchActivity.saveHistory(text);
	}

	// History is kept as a comma-terminated list, newest entry first
	private void saveHistory(String text) {
		SharedPreferences spf = context.getSharedPreferences(
				"search", Activity.MODE_PRIVATE);
		String value = spf.getString("history", "");

		// The leading comma lets the first entry match too: with "b,a," and text "a", ",b,a,"
		// contains ",a,", so nothing is written; text "ab" is not found and the value becomes
		// "ab,b,a,".
		if (!("," + value).contains("," + text + ",")) {
			StringBuilder sb = new StringBuilder(value);
			sb.insert(0, text + ",");
			// commit writes synchronously; a term already stored keeps its place instead of moving
			// to the front.
			spf.edit().putString("history", sb.toString()).commit();
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new SearchCloseListener(this));
		searchButton.setOnClickListener(new SearchSubmitListener(this));

	}

	private ArrayList loadHistory() {
		SharedPreferences spf = context.getSharedPreferences(
				"search", Activity.MODE_PRIVATE);
		String value = spf.getString("history", "");
		// split drops the trailing empty piece, so "b,a," gives [b, a]. An empty history gives no
		// entries.
		String[] ins = value.isEmpty() ? new String[0] : value.split(",");
		ArrayList list = AppUtils.toList(ins);

		return list;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_search);
		context = this;
		// Read before the views are set up; the value is only used again when the screen pauses.
		tabIndex = getIntent().getIntExtra("index", 0);
		initViews();
		bindListeners();

	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtils.selectedTab = tabIndex;

	}
}
