/*
 * Shows a paged news list. onCreateView starts loadNews, results return through onResult, and
 * parseNewsList refills the shared AppUtils.newsList before signalling listHandler, which builds
 * the list on page 1 or appends to it later. Scrolling to the bottom and stopping sends what 1,
 * which increments page and fetches again. The category popup is filled from
 * AppUtils.newsCategories after parseNewsTitles, and typeHandler shows it. Each load method posts
 * its task to a new Handler rather than running it inline.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.NewsDetailActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResultCallback {
   /**
    * Application context used for toasts, inflation and the detail intent.
    */
   Context context;
   ImageView searchButton;
   LinearLayout headLineContainer;
   ListView listView;
   View loadMoreView;
   /**
    * Rows behind the list and onItemClick's position lookup. fillFirstPage resets it, and
    * appendAllItems grows it.
    */
   ArrayList items = new ArrayList();
   NewsAdapter newsAdapter;
   /**
    * Set by onScroll when the last row is visible. onScrollStateChanged clears it after acting on
    * it once scrolling is idle.
    */
   private boolean reachedEnd;
   /**
    * Server total from the response's count field, compared with the items size to decide whether
    * more pages remain.
    */
   int totalCount;
   /**
    * Limits how many cached items fillFirstPage copies.
    */
   private final int pageSize;
   /**
    * Starts at 1. Page 1 builds the list, and higher values append to it. The what 1 message
    * increments this before each further request.
    */
   int page = 1;
   TextView loadMoreText;
   ProgressBar progressBar;
   /**
    * Item count after the latest fill or append, which the handler compares with totalCount to
    * choose the footer text.
    */
   int listSize;
   ListView typeListView;
   NewsTypePopAdapter typeAdapter;
   /**
    * Passed to loadNewsByType as its type when the last response type was 16.
    */
   int typeId;
   /**
    * The type last passed to onResult, which decides how the handler fetches the next page.
    */
   int responseType;
   PopupWindow typePopup;
   Handler typeHandler;
   Handler listHandler;
   TextView newsTypeText;
   View rootView;
   View typeView;

   /**
    * Both handlers are created here, so they exist before any load can report back.
    */
   public NewsListFragment() {
      this.pageSize = 10;
      this.typeHandler = new NewsTypeHandler(this);
      this.listHandler = new NewsFragmentHandler(this);
   }

   /**
    * Finds the screen views in rootView and inflates the footer and the type list content.
    * typeView has no parent and appears only inside typePopup.
    */
   private void initViews() {
      this.searchButton = (ImageView)this.rootView.findViewById(R.id.home_search);
      this.headLineContainer = (LinearLayout)this.rootView.findViewById(R.id.head_line);
      this.loadMoreView = View.inflate(this.context, R.layout.load, null);
      this.loadMoreText = (TextView)this.loadMoreView.findViewById(R.id.loadmore_text);
      this.progressBar = (ProgressBar)this.loadMoreView.findViewById(R.id.progressBar2);
      this.listView = (ListView)this.rootView.findViewById(R.id.list_view);
      this.typeView = View.inflate(this.context, R.layout.news_type_view, null);
      this.typeListView = (ListView)this.typeView.findViewById(R.id.list_view);
      this.newsTypeText = (TextView)this.rootView.findViewById(R.id.news_type);
   }

   private void bindListeners() {
      this.searchButton.setOnClickListener(new NewsSearchClickListener(this));
      this.newsTypeText.setOnClickListener(new NewsTypeClickListener(this));
   }

   /**
    * Posts a LoadNewsTask instead of running it, so the request starts after the current callback
    * returns.
    */
   final void loadNews() {
      Handler handler = new Handler();
      LoadNewsTask task = new LoadNewsTask(this);
      handler.post(task);
   }

   final void loadNewsTypes() {
      Handler handler = new Handler();
      LoadNewsTypesTask task = new LoadNewsTypesTask(this);
      handler.post(task);
   }

   /**
    * Copies at most pageSize items from newsList, e.g. 25 cached gives 10 and 4 cached gives 4.
    * items is cleared first, so a rebuild doesn't duplicate rows.
    */
   final void fillFirstPage() {
      int count = AppUtils.newsList.size() >= this.pageSize?this.pageSize:AppUtils.newsList.size();
      this.items.clear();

      for(int i = 0; i < count; ++i) {
         NewsItem item = (NewsItem)AppUtils.newsList.get(i);
         this.items.add(item);
      }

   }

   /**
    * Appends every entry of newsList, which parseNewsList has just replaced with the latest page.
    * listSize ends as the new item total.
    */
   final void appendAllItems() {
      this.listSize = this.newsAdapter.getCount();
      int count = AppUtils.newsList.size();

      for(int i = 0; i < count; ++i) {
         NewsItem item = (NewsItem)AppUtils.newsList.get(i);
         this.items.add(item);
      }

      this.listSize = this.items.size();
   }

   private void loadNewsByType(int type) {
      Handler handler = new Handler();
      LoadNewsByTypeTask task = new LoadNewsByTypeTask(this, type);
      handler.post(task);
   }

   /**
    * Static entry points let the handlers reach the private showError and loadNewsByType.
    */
   static void callShowError(NewsListFragment fragment, String message) {
      fragment.showError(message);
   }

   static void callLoadNewsByType(NewsListFragment fragment, int type) {
      fragment.loadNewsByType(type);
   }

   /**
    * When errorid is 0, rebuilds AppUtils.newsCategories from each entry's nid and title and sends
    * typeHandler what 0. Any other errorid sends 1. Malformed JSON only prints the stack trace, so
    * neither a popup nor a toast follows.
    */
   private void parseNewsTitles(String json) {
      try {
         JSONObject response = new JSONObject(json);
         int errorId = response.getInt("errorid");
         if(errorId == 0) {
            AppUtils.newsCategories.clear();
            JSONArray list = response.getJSONArray("list");
            int length = list.length();

            for(int i = 0; i < length; ++i) {
               JSONObject entry = list.getJSONObject(i);
               int nid = entry.getInt("nid");
               String title = AppUtils.getJsonString(entry, "title");
               NewsCategory option = new NewsCategory(nid, title);
               AppUtils.newsCategories.add(option);
            }

            this.typeHandler.sendEmptyMessage(0);
         } else {
            this.typeHandler.sendEmptyMessage(1);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Replaces whatever headLineContainer holds, including the list view, with an inflated error
    * layout that shows message.
    */
   private void showError(String message) {
      this.headLineContainer.removeAllViews();
      View errorView = LayoutInflater.from(this.context).inflate(R.layout.without_info, null);
      TextView errorText = (TextView)errorView.findViewById(R.id.error);
      errorText.setText(message);
      LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
      this.headLineContainer.addView(errorView, params);
   }

   /**
    * errorid is read as a string and compared with "0". On success, newsList is cleared and
    * refilled, totalCount is set and what 0 is sent. Any other errorid, or any JSON error, sends
    * what 2. getString("msg") throws when msg is absent, so such a response also ends in the
    * catch.
    */
   private void parseNewsList(String json) {
      try {
         JSONObject response = new JSONObject(json);
         String errorId = response.getString("errorid");
         response.getString("msg");
         if(errorId.equals("0")) {
            AppUtils.newsList.clear();
            this.totalCount = response.getInt("count");
            JSONArray list = response.getJSONArray("list");
            int length = list.length();

            for(int i = 0; i < length; ++i) {
               JSONObject entry = list.getJSONObject(i);
               int id = entry.getInt("id");
               String title = AppUtils.getJsonString(entry, "title");
               String content = AppUtils.getJsonString(entry, "content");
               String source = AppUtils.getJsonString(entry, "laiyuan");
               int number = entry.getInt("number");
               String addTime = AppUtils.getJsonString(entry, "add_time");
               NewsItem item = new NewsItem(id, title, content, source, number, addTime, null);
               AppUtils.newsList.add(item);
            }

            this.listHandler.sendEmptyMessage(0);
         } else {
            this.listHandler.sendEmptyMessage(2);
         }
      } catch (JSONException e) {
         e.printStackTrace();
         this.listHandler.sendEmptyMessage(2);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      // rootView is kept across view recreation, so inflation, view lookup and the first load
      // happen once per fragment instance.
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.activity_industry_news, container, false);
         this.initViews();
         this.bindListeners();
         // Relies on context having been set in onCreate.
         if(AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showLoading(this.context, this.headLineContainer);
            this.loadNews();
         } else {
            this.listHandler.sendEmptyMessage(3);
         }
      }

      // A reused rootView can still be attached to its previous parent. Detaching it avoids the
      // exception Android throws when a view that already has a parent is added again.
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      if(parent != null) {
         parent.removeView(this.rootView);
      }

      return this.rootView;
   }

   @Override
   public void onResult(int type, String json) {
      this.responseType = type;
      if(type == 9 || type == 16) {
         this.parseNewsList(json);
      } else if(type == 10) {
         this.parseNewsTitles(json);
      }

   }

   public void showTypePopup(View anchor) {
      if(this.typePopup == null) {
         // 150 is the width in pixels, and WRAP_CONTENT sizes the height to the list.
         this.typePopup = new PopupWindow(this.typeView, 150, ViewGroup.LayoutParams.WRAP_CONTENT);
      }

      // The adapter and item listener are rebuilt on every show, so the popup reflects the current
      // newsCategories.
      this.typeAdapter = new NewsTypePopAdapter(this.context, AppUtils.newsCategories);
      ListView typeList = (ListView)this.typeView.findViewById(R.id.list_view);
      typeList.setAdapter(this.typeAdapter);
      typeList.setOnItemClickListener(new CategoryItemClickListener(this));
      this.typePopup.setOutsideTouchable(true);
      this.typePopup.setFocusable(true);
      this.typePopup.setTouchable(true);
      // A transparent background drawable lets touches outside the popup dismiss it.
      ColorDrawable background = new ColorDrawable(0);
      this.typePopup.setBackgroundDrawable(background);
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      this.typePopup.showAsDropDown(anchor);
      this.typePopup.update();
      this.typePopup.setOnDismissListener(new NewsTypePopupDismissListener(this));
   }

   @Override
   public void onError(String error) {
      // Routed through listHandler as what 4, with the text under "error".
      Message message = new Message();
      message.what = 4;
      Bundle data = new Bundle();
      data.putString("error", error);
      message.setData(data);
      this.listHandler.sendMessage(message);
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      this.context = this.getActivity().getApplicationContext();
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Opens the detail screen for the tapped row and passes its id as the "nid" extra.
      int nid = ((NewsItem)this.items.get(position)).getId();
      Intent intent = new Intent(this.context, NewsDetailActivity.class);
      intent.putExtra("nid", nid);
      this.startActivity(intent);
      this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }

   @Override
   public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalItems) {
      // True when the last row, footer included, is on screen. totalItems > 0 keeps an empty list
      // from counting as the end.
      if(firstVisible + visibleCount == totalItems && totalItems > 0) {
         this.reachedEnd = true;
      }

   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Acts only once scrolling stops at the bottom, so one fling asks for at most one page. For
      // example, with 10 items of 23, the footer is shown and what 1 is sent.
      if(this.reachedEnd && scrollState == SCROLL_STATE_IDLE) {
         if(this.items.size() < this.totalCount) {
            this.loadMoreView.setVisibility(View.VISIBLE);
            this.listHandler.sendEmptyMessage(1);
         } else {
            this.progressBar.setVisibility(View.INVISIBLE);
            this.loadMoreText.setText("所有的新闻都在这里！");
         }

         this.reachedEnd = false;
      }

   }
}
