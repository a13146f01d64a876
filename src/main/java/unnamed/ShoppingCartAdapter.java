/*
 * Feeds an expandable cart list in which each group is a ShopCartGroup and each child is one of
 * its CartItem products. Product rows show the item and its quantity buttons, and the last product
 * row of a group also shows the group's totals and pay button. Listeners created here change shops
 * directly, then post to handler, which calls notifyDataSetChanged so every row is rebuilt with
 * fresh positions.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {
  LayoutInflater      inflater;
  // 上下文
  Context             context;
  // 加载图片
  private ImageLoader imageLoader;
  // 数据源
  ArrayList           shops;

  /**
   * Created during construction, so it runs on the Looper of the thread that builds the adapter;
   * listeners send it message 0 to refresh the list.
   */
  Handler             handler    = new CartHandler(this);

  ShoppingCartActivity activity;
  /**
   * Always this; CartHandler reaches the adapter through this field.
   */
  ShoppingCartAdapter adapter;

  /**
   * 绑定UI
   */
  LinearLayout        emptyLayout;
  LinearLayout        contentLayout;
  CheckBox            editBox;
  /**
   * 绑定UI
   * 
   * @param emptyLayout
   * @param contentLayout
   * @param editBox
   */
  public void bindViews(LinearLayout emptyLayout,
               LinearLayout contentLayout,
               CheckBox editBox) {
    // Only the delete listeners read these, to switch to the empty-cart layout when the last group
    // is removed, so bindViews must be called before any delete can empty the cart.
    this.emptyLayout = emptyLayout;
    this.contentLayout= contentLayout;
    this.editBox = editBox;
  }
  
  /**
   * 构造函数
   * @param context
   * @param activity
   * @param shops
   */
  public ShoppingCartAdapter(Context context, ShoppingCartActivity activity, ArrayList shops) {
    this.context = context;
    this.shops = shops;
    inflater = LayoutInflater.from(context);
    imageLoader = new ImageLoader(context);
    this.activity = activity;
    adapter = this;
  }

  public Object getChild(int groupPosition, int childPosition) {
    return ((ShopCartGroup) shops.get(groupPosition)).getProducts().get(childPosition);
  }

  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  /**
   * 商品行
   */
  public View getChildView(int groupPosition,
                           int childPosition,
                           boolean isLastChild,
                           View convertView,
                           ViewGroup parent) {
    CartViewHolder holder = null;
    // A recycled row already carries its holder in its tag, so findViewById runs only for freshly
    // inflated rows.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout._shopping_car_row, null);

      holder = new CartViewHolder(this);
      holder.productNameView = (TextView) convertView.findViewById(R.id.product_name);
      holder.productLogoView = (ImageView) convertView.findViewById(R.id.product_logo);
      holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottom_layout);
      holder.numView = (TextView) convertView.findViewById(R.id.num);
      holder.priceView = (TextView) convertView.findViewById(R.id.price);
      holder.subtractView = (ImageView) convertView.findViewById(R.id.subtract_num);
      holder.addView = (ImageView) convertView.findViewById(R.id.add_num);
      holder.payView = (TextView) convertView.findViewById(R.id.pay);
      holder.totalCountView = (TextView) convertView.findViewById(R.id.total_count);
      holder.totalPriceView = (TextView) convertView.findViewById(R.id.total_price);
      holder.deleteProductView = (ImageView) convertView.findViewById(R.id.delete_product);

      convertView.setTag(holder);

    } else {
      holder = (CartViewHolder) convertView.getTag();
    }

    String url = ((CartItem) ((ShopCartGroup) shops.get(groupPosition)).getProducts().get(childPosition)).getImageUrl();
    holder.productLogoView.setTag(url);
    imageLoader.display(url, holder.productLogoView);
    String name = ((CartItem) ((ShopCartGroup)shops.get(groupPosition)).getProducts().get(childPosition)).getName();
    holder.productNameView.setText(name);
    String num = ((CartItem) ((ShopCartGroup)shops.get(groupPosition)).getProducts().get(childPosition)).getQuantity();
    holder.numView.setText(num);
    // Example: price "12.5" shows as "￥12.5 x ", followed by the quantity in numView.
    holder.priceView.setText("￥"+((CartItem) ((ShopCartGroup)shops.get(groupPosition)).getProducts().get(childPosition)).getPrice()+" x ");

    /**
     * 是否可删除
     */
    int deletable = ((CartItem) ((ShopCartGroup)shops.get(groupPosition)).getProducts().get(childPosition)).getDeletable();
    if (0 == deletable) {
      holder.deleteProductView.setVisibility(View.GONE);
    } else {
      holder.deleteProductView.setVisibility(View.VISIBLE);
    }

    // Listeners are made anew on every bind because recycled rows change position; each one
    // captures the current group and child indices, plus this row's total views, which
    // QuantityClickListener rewrites.
    holder.addView.setOnClickListener(new QuantityClickListener(this, groupPosition, childPosition, holder.totalCountView, holder.totalPriceView));
    holder.subtractView.setOnClickListener(new QuantityClickListener(this, groupPosition, childPosition, holder.totalCountView, holder.totalPriceView));
    holder.deleteProductView.setOnClickListener(new DeleteProductListener(this, groupPosition, childPosition));

    // Only the last product row of a group carries the bottom bar, so the totals and the pay
    // button appear once per shop.
    if(isLastChild){
      holder.bottomLayout.setVisibility(View.VISIBLE);
      // 合计
      int totalCount = ((ShopCartGroup) shops.get(groupPosition)).getProducts().size();
      double totalPrice = 0.0;
      holder.totalCountView.setText("共" + totalCount + "件商品");
      // Sums price times quantity for each product, parsing both strings; a non-numeric value
      // throws NumberFormatException out of getChildView. Example: prices "3" and "4" with
      // quantities "2" and "1" give 6.0 + 4.0 = 10.0.
      for(int i=0; i<totalCount; i++){
        String price = ((CartItem)((ShopCartGroup)shops.get(groupPosition)).getProducts().get(i)).getPrice();
        String quantity = ((CartItem)((ShopCartGroup)shops.get(groupPosition)).getProducts().get(i)).getQuantity();
        totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(price), Double.parseDouble(quantity)));
      }
      holder.totalPriceView.setText("合计：￥" + totalPrice);
      holder.payView.setOnClickListener(new CartPayClickListener(this, (ShopCartGroup) shops.get(groupPosition), groupPosition));
    }else{
      // A recycled row may have been a last child before, so the bar must be hidden explicitly
      // here.
      holder.bottomLayout.setVisibility(View.GONE);
    }

    return convertView;
  }

  public int getChildrenCount(int groupPosition){
    return ((ShopCartGroup)shops.get(groupPosition)).getProducts().size();
  }

  public Object getGroup(int groupPosition){
    return shops.get(groupPosition);
  }

  public int getGroupCount(){
    return shops.size();
  }

  public long getGroupId(int groupPosition){
    return groupPosition;
  }

  /**
   * 商城分组行
   */
  public View getGroupView(int groupPosition,
                           boolean isExpanded,
                           View convertView,
                           ViewGroup parent) {
    CartViewHolder holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.shopping_car_group_row, null);

      holder = new CartViewHolder(this);
      holder.shopNameView = (TextView) convertView.findViewById(R.id.shop_name);
      holder.deleteShopView = (ImageView) convertView.findViewById(R.id.delete_shop);
      holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main);
      convertView.setTag(holder);

    } else {
      holder = (CartViewHolder) convertView.getTag();
    }

    holder.shopNameView.setText(((ShopCartGroup) shops.get(groupPosition)).getShopName());

    // A status of 0 hides the shop delete button; the listener is still attached, but a GONE view
    // receives no clicks.
    if(((ShopCartGroup) shops.get(groupPosition)).getStatus() == 0){
      holder.deleteShopView.setVisibility(View.GONE);
    }else{
      holder.deleteShopView.setVisibility(View.VISIBLE);
    }
    holder.deleteShopView.setOnClickListener(new DeleteShopListener(this, groupPosition));
    return convertView;
  }

  /**
   * Ids are positions, which shift after any deletion, so they are reported as unstable.
   */
  public boolean hasStableIds() {
    return false;
  }

  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

}
