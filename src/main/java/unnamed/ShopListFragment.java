/*
 * Shows a paged list of shops that can be filtered by region, by product category or by a sort
 * option, each chosen from a popup under its button. Each load posts a task that builds an
 * ApiRequest with this fragment as ResultCallback. onResult records the result code, parses the
 * JSON into static lists on AppUtils, then messages one of three handlers that update the views.
 * Paging state is shared with the helper classes through package-visible fields: page, totalCount,
 * displayedCount, the selected ids and resultType. A filter change resets page to 1 before
 * loading, because the page-1 branch of the shop handler rebuilds the list instead of appending.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResultCallback {
    
    /**
     * Footer row holding the spinner and status text. It is removed before each fresh load and
     * added back when page 1 is displayed.
     */
    View loadMoreView;
    
    ProgressBar progressBar;
    
    ShopListAdapter shopAdapter;
    
    View rootView;//根视图
    
    PopupWindow areaPopup;
    
    /**
     * Application context taken in onCreate; used for inflation, adapters, toasts and as the
     * context of started intents.
     */
    Context context;
    
    LinearLayout footLayout;
    
    PopularityAdapter sortAdapter;
    
    AreaExpandableAdapter areaAdapter;//地区适配器
    
    ListView listView;//商铺List
    
    /**
     * Set by onScroll when the last item is visible, and cleared by onScrollStateChanged once
     * scrolling stops there.
     */
    private boolean atEnd;
    
    Button areaButton;//区域按钮
    
    TextView loadMoreText;
    
    PopupWindow typePopup;//显示商铺类型的PopupWindow
    
    PopupWindow sortPopup;//显示排序选项的PopupWindow
    
    LinearLayout headLine;
    
    Button typeButton;//商铺类型按钮
    
    View sortPopupContent;//弹出框CONTENT
    
    /**
     * Category id remembered for the paging handler, which requests the next page of a category
     * listing with it.
     */
    int selectedTypeId;//当前选择的类型Id
    
    /**
     * A single inflated expandable list shared by the area and type popups; whichever popup opens
     * last sets its adapter and child listener.
     */
    View typePopupContent;//地区和类型选择框CONTENT
    
    ImageView searchButton;
    
    Button popularityButton;//排列按钮
    
    View search_layout;//搜索框
    
    /**
     * Total shops for the current listing, from the response's "count" field; further pages are
     * requested only while shops holds fewer.
     */
    int totalCount;//商铺总数
    
    int selectedAreaId;//当前选择的地区Id
    
    /**
     * Last code passed to onResult; the paging handler acts only on 8, 13, 14 and 15.
     */
    int resultType;
    
    int displayedCount;
    
    /**
     * Rows behind the list adapter. They are refilled for page 1 and appended to for later pages,
     * while AppUtils.pageShops holds only the latest response.
     */
    ArrayList<Shop> shops = new ArrayList<Shop>();
    
    private final int pageSize = 10;
    
    /**
     * One-based page number sent with each listing request.
     */
    int page = 1;
    
    /**
     * Each handler is created with the fragment, so its messages are handled on the thread that
     * constructed it. mainHandler drives the shop list, areaHandler the region popup and
     * typeHandler the category popup.
     */
    Handler mainHandler = new ShopTabHandler(this);
    
    Handler areaHandler = new AreaHandler(this);
    
    Handler typeHandler = new TypeHandler(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
    }
    
    /**
     * 初始化视图
     * 
     */
    private void initViews() {
        searchButton = (ImageView)rootView.findViewById(R.id.home_search);
        headLine = (LinearLayout)rootView.findViewById(R.id.head_line);
        // The footer and popup contents are inflated without a parent and attached only when
        // shown.
        loadMoreView = View.inflate(context, R.layout.load, null);
        loadMoreText = (TextView)loadMoreView.findViewById(R.id.loadmore_text);
        progressBar = (ProgressBar)loadMoreView.findViewById(R.id.progressBar2);
        listView = (ListView)rootView.findViewById(R.id.list_view);
        sortPopupContent = View.inflate(context, R.layout.select_province_layout, null);
        search_layout = View.inflate(context, R.layout.home_search_layout, null);
        this.areaButton = (Button)rootView.findViewById(R.id.area);
        this.typeButton = (Button)rootView.findViewById(R.id.type);
        this.popularityButton = (Button)rootView.findViewById(R.id.popularity);
        // Mode "1" labels the sort button "newest added" and "2" labels it "most popular"; any
        // other value keeps the layout's label.
        if (AppUtils.sortMode.equals("1")) {
            popularityButton.setText("最新添加");
        } else if (AppUtils.sortMode.equals("2")) {
            popularityButton.setText("人气最高");
        }
        this.typePopupContent = View.inflate(context, R.layout.expandable_list_view, null);
    }
    
    /**
     * 为所有视图添加监听器
     * 
     */
    private void bindListeners() {
        this.areaButton.setOnClickListener(new AreaClickListener(this));
        this.typeButton.setOnClickListener(new TypeClickListener(this));
        this.popularityButton.setOnClickListener(new SortClickListener(this));
        searchButton.setOnClickListener(new ShopTabSearchClickListener(this));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_shop_center, container, false);
        initViews();
        bindListeners();
        // The loading view fills headLine until a response replaces it with the list or a message.
        AppUtils.showLoading(context, headLine);//显示加载菊花 
        listView.removeFooterView(loadMoreView);//删除尾部视图
        // Offline, no request is sent; message 3 replaces the loading view with the
        // connection-failure text.
        if (AppUtils.isNetworkAvailable(context)) {
            // Home's pane 3 sets sortMode "2": the first load is then sorted by popularity, and
            // sortId keeps that sort for later pages.
            if (AppUtils.sortMode.equals("2")) {
                AppUtils.sortId = AppUtils.sortMode;
                loadShopsBySort(AppUtils.sortId);
            } else {
                loadShops();
            }
        } else {
            mainHandler.sendEmptyMessage(3);
        }
        return rootView;
    }
    
    /**
     * 加载数据的载体
     * 
     */
    final void loadShops() {
        // A Handler created with no arguments binds to the calling thread's Looper, so the task
        // runs on a later pass of that thread, not inside this call.
        Handler handler = new Handler();
        handler.post(new LoadShopsTask(this));
    }
    
    /**
     * Parsed regions come back through areaHandler message 6.
     */
    final void loadAreas() {
        Handler handler = new Handler();
        handler.post(new LoadAreasTask(this));
    }
    
    @Override
    public void onResult(int resultCode, String result) {
        // Recorded before parsing so that a later scroll to the end requests the next page of the
        // same listing kind.
        this.resultType = resultCode;
        // Codes 8, 13, 14 and 15 all carry shop listings in one JSON shape, 6 carries regions and
        // 5 categories; any other code is recorded but not parsed.
        if (resultCode == 8) {
            parseShops(result);
        } else if (resultCode == 6) {
            parseAreas(result);
        } else if (resultCode == 5) {
            parseTypes(result);
        } else if (resultCode == 13) {
            parseShops(result);
        } else if (resultCode == 14) {
            parseShops(result);
        } else if (resultCode == 15) {
            parseShops(result);
        }
    }
    
    /**
     * 加载首页数据
     * 
     */
    final void fillFirstPage() {
        // Copies at most pageSize rows after clearing shops. With 12 shops parsed it copies 10;
        // with 7 it copies all 7.
        int size = AppUtils.pageShops.size();
        int i = 0;
        
        if (size >= pageSize) {
            i = pageSize;
        } else {
            i = size;
        }
        
        shops.clear();
        for (int j = 0; j < i; j++) {
            Shop shop = AppUtils.pageShops.get(j);
            shops.add(shop);
        }
    }
    
    /**
     * 加载更多数据
     * 
     */
    final void appendPage() {
        // Appends every shop from the latest response, so displayedCount ends at the new size: 10
        // shown plus 10 parsed gives 20.
        displayedCount = shopAdapter.getCount();
        int totalSize = AppUtils.pageShops.size();
        
        for (int i = 0; i < totalSize; i++) {
            Shop shop = AppUtils.pageShops.get(i);
            shops.add(shop);
        }
        
        displayedCount = shops.size();
    }
    
    /**
     * 解析商铺数据
     * 
     * @param result
     */
    private void parseShops(String result) {
        String errorid;
        
        try {
            // Expects "errorid", "msg", "count" and "list". A missing key or malformed text raises
            // JSONException, which the catch turns into message 2.
            JSONObject jsonObject = new JSONObject(result);
            errorid = jsonObject.getString("errorid");
            // Read only so that a response without "msg" fails.
            jsonObject.getString("msg");
            if (errorid.equals("0")) {
                // Cleared only on success, after which it holds just this response's shops.
                AppUtils.pageShops.clear();
                totalCount = jsonObject.getInt("count");//获取商铺总数
                JSONArray array = jsonObject.getJSONArray("list");
                int length = array.length();
                for (int i= 0; i < length; i++) {
                    jsonObject = array.getJSONObject(i);
                    int sid = jsonObject.getInt("sid");
                    String title = AppUtils.getJsonString(jsonObject, "title");
                    String desc = AppUtils.getJsonString(jsonObject, "desc");
                    String mobile = AppUtils.getJsonString(jsonObject, "mobile");
                    String logo = AppUtils.getJsonString(jsonObject, "logo");
                    String addr = AppUtils.getJsonString(jsonObject, "address");
                    String lat = AppUtils.getJsonString(jsonObject, "lat");
                    String lng = AppUtils.getJsonString(jsonObject, "lng");
                    double LAT = Double.parseDouble(lat);
                    double LNG = Double.parseDouble(lng);
                    AppUtils.pageShops.add(new Shop(sid, title, desc, mobile, logo, addr, LAT, LNG));
                }
                // Message 0 lets the handler's thread update the list views.
                mainHandler.sendEmptyMessage(0);
            } else {
                mainHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mainHandler.sendEmptyMessage(2);
        }
    }
    
    /**
     * 解析请求回来的地区数据
     * 
     * @param result
     */
    private void parseAreas(String result) {
        int errorid;
        
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Here errorid is read as an int, while parseShops and parseTypes compare it with the
            // string "0".
            errorid = jsonObject.getInt("errorid");
            if (errorid == 0) {
                // Each group has "id", "name" and a nested "list" of regions with "id" and "name",
                // kept in response order; the area listener treats position 0 as all regions.
                AppUtils.regionGroups.clear();//添加数据之前清空
                JSONArray array = jsonObject.getJSONArray("list");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    jsonObject = array.getJSONObject(i);
                    int groupId = jsonObject.getInt("id");
                    String groupName = AppUtils.getJsonString(jsonObject, "name");
                    JSONArray array1 = jsonObject.getJSONArray("list");
                    ArrayList<Region> areas = new ArrayList<Region>();
                    for (int j = 0; j < array1.length(); j++) {
                        JSONObject jsonObject1 = array1.getJSONObject(j);
                        int areaId = jsonObject1.getInt("id");
                        String areaName = AppUtils.getJsonString(jsonObject1, "name");
                        areas.add(new Region(areaId, areaName));
                    }
                    AppUtils.regionGroups.add(new RegionGroup(groupId, groupName, areas));
                }
                areaHandler.sendEmptyMessage(6);
            } else {
                areaHandler.sendEmptyMessage(-6);
            }
        } catch (JSONException e) {
            // A parse failure is only logged: no message is sent, so neither the popup nor a toast
            // appears.
            e.printStackTrace();
        }
    }
    
    /**
     * 解析商铺类型
     * 
     * @param result
     */
    private void parseTypes(String result) {
        String errorid;
        
        try {
            // Categories mirror the region layout, with "pid" and "title" per group and "id" and
            // "title" per child. Success sends 5 and any other errorid sends -5 to typeHandler.
            JSONObject jsonObject = new JSONObject(result);
            errorid = jsonObject.getString("errorid");
            jsonObject.getString("msg");
            if (errorid.equals("0")) {
                AppUtils.categoryGroups.clear();//添加数据之前清空
                JSONArray array = jsonObject.getJSONArray("list");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    jsonObject = array.getJSONObject(i);
                    int pid = jsonObject.getInt("pid");
                    String title = AppUtils.getJsonString(jsonObject, "title");
                    JSONArray array1 = jsonObject.getJSONArray("list");
                    ArrayList<ProductCategory> list = new ArrayList<ProductCategory>();
                    for (int j = 0; j < array1.length(); j++) {
                        JSONObject jsonObject1 = array1.getJSONObject(j);
                        int id = jsonObject1.getInt("id");
                        String area = AppUtils.getJsonString(jsonObject1, "title");
                        list.add(new ProductCategory(id, area));
                    }
                    AppUtils.categoryGroups.add(new NamedList(pid, title, list));
                }
                typeHandler.sendEmptyMessage(5);
            } else {
                typeHandler.sendEmptyMessage(-5);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示商铺类型选择框
     * 
     */
    void showTypePopup(Context context, View view) {
        int offset2[] = new int[2];
        
        // The window is built once and reused; the adapter is rebuilt on every call so newly
        // loaded categories appear.
        if (typePopup == null) {
            typePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        
        ProductTypeAdapter adapter2 = new ProductTypeAdapter(context, AppUtils.categoryGroups);
        ExpandableListView listView = (ExpandableListView)view.findViewById(R.id.list_view);
        listView.setAdapter(adapter2);
        listView.setGroupIndicator(null);
        // Rebound on each show because the same content view also serves the area popup.
        listView.setOnChildClickListener(new TypeSelectListener(this, context));
        typePopup.setOutsideTouchable(true);
        typePopup.setFocusable(true);
        typePopup.setTouchable(true);
        // PopupWindow needs a background, here fully transparent, to dismiss on outside touches.
        ColorDrawable bgDrawable = new ColorDrawable(0x0);
        typePopup.setBackgroundDrawable(bgDrawable);
        typeButton.getLocationOnScreen(offset2);
        //得出显示的位置(Button左下)
        typePopup.showAsDropDown(typeButton);
        typePopup.update();
    }
    
    /**
     * 显示地区弹出框
     * 
     * @param context
     * @param view
     */
    public void showAreaPopup(Context context, View view) {
        if (areaPopup == null) {
            areaPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        
        // Rebuilt from the current regionGroups on every show.
        areaAdapter = new AreaExpandableAdapter(context, AppUtils.regionGroups);
        ExpandableListView listView = (ExpandableListView)view.findViewById(R.id.list_view);
        listView.setAdapter(areaAdapter);
        listView.setGroupIndicator(null);
        // Replaces the type listener that showTypePopup may have left on the shared list.
        listView.setOnChildClickListener(new AreaSelectListener(this, context));
        areaPopup.setOutsideTouchable(true);
        areaPopup.setFocusable(true);
        areaPopup.setTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0x0);
        areaPopup.setBackgroundDrawable(drawable);
        int[] offset1 = new int[2];//偏移量
        areaButton.getLocationOnScreen(offset1);
        areaPopup.showAsDropDown(areaButton);
        areaPopup.update();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // The popularity-first load chosen through sortMode lasts only until the fragment stops;
        // the next onCreateView falls back to the default listing.
        AppUtils.sortMode = "1";
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opening a shop requires a logged-in user; otherwise only a toast appears.
        if (AppUtils.currentUser == null) {
            AppUtils.showToast(context, "您尚未登录！");
        } else {
            if (position >= shops.size()) {
                return;//点击了底部加载View
            }
            Shop shop = shops.get(position);
            Intent intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("sid", shop.getSid());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. With 10 shops there are 11 items, so first visible 5
        // plus 6 visible makes 11 and marks the end. The zero check keeps an empty list from
        // counting.
        if (firstVisibleItem+visibleItemCount == totalItemCount && totalItemCount > 0) {
            atEnd = true;
        }
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Waiting for the idle state means a fling past the end triggers one request, not one per
        // scroll callback.
        if (atEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // With totalCount 25 and 20 shops loaded, message 1 asks for the next page; at 25 the
            // footer shows the all-loaded text instead.
            if (shops.size() < totalCount) {    
                loadMoreView.setVisibility(View.VISIBLE);
                loadMoreText.setText("数据加载中...");
                mainHandler.sendEmptyMessage(1);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
                loadMoreText.setText("所有的商家都在这里！");
            }
            
            atEnd = false;//恢复标记用于再次加载
        }
    }
    
    /**
     * 排序点击事件
     * 
     * @param view
     */
    public void showSortPopup(View view) {
        if (sortPopup == null) {
            // The sort window is a third of the screen width; sortOptions are built once on first
            // use.
            sortPopup = new PopupWindow(sortPopupContent, ScreenMetrics.screenWidth/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        
        if (AppUtils.sortOptions.size() == 0) {
            AppUtils.initSortOptions(context);
        }
        
        sortAdapter = new PopularityAdapter(context, AppUtils.sortOptions);
        ListView listView = (ListView)sortPopupContent.findViewById(R.id.list_view);
        listView.setAdapter(sortAdapter);
        listView.setOnItemClickListener(new SortSelectListener(this));
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);
        sortPopup.setTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0x0);
        sortPopup.setBackgroundDrawable(drawable);
        int offset[] = new int[2];
        view.getLocationOnScreen(offset);
        sortPopup.showAsDropDown(view);
        sortPopup.update();
        sortPopup.setOnDismissListener(new ShopTabSortDismissListener(this));
    }
    
    /**
     * 根据地区加载商铺
     * 
     * @param areaId
     */
    void loadShopsByArea(String areaId) {
        Handler handler = new Handler();
        // The paging handler pairs this listing with result code 13.
        handler.post(new LoadShopsByAreaTask(this, areaId));
    }
    
    /**
     * 加载商品分类数据
     * 
     */
    final void loadTypes() {
        Handler handler = new Handler();
        handler.post(new LoadTypesTask(this));
    }
    
    /**
     * 根据商品类型加载商铺
     * 
     * @param typeId
     */
    void loadShopsByType(String typeId) {
        Handler handler = new Handler();
        // The paging handler pairs this listing with result code 14.
        handler.post(new LoadShopsByTypeTask(this, typeId));
    }
    
    /**
     * 根据排序加载商铺
     * 
     * @param sortId
     */
    void loadShopsBySort(String sortId) {
        Handler handler = new Handler();
        // The paging handler pairs this listing with result code 15.
        handler.post(new LoadShopsBySortTask(this, sortId));
    }
    
    @Override
    public void onError(String error) {
        // The text travels in the message Bundle under "error", and message 4 shows it in place of
        // the list.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        message.setData(bundle);
        message.what = 4;
        mainHandler.sendMessage(message);
    }
    
    /**
     * 显示没有数据的信息
     * 
     * @param info
     */
    void showEmptyMessage(String info) {        
        // Clearing headLine also detaches the list; the shop handler's page-1 branch adds it back.
        headLine.removeAllViews();//清空所有view
        View warningView = LayoutInflater.from(context).inflate(R.layout.without_info, null);//显示为加载数据
        TextView textView = (TextView)warningView.findViewById(R.id.error);
        textView.setText(info);
        LinearLayout.LayoutParams layoutParams = AppUtils.createLayoutParams();
        headLine.addView(warningView, layoutParams);
    }
}
