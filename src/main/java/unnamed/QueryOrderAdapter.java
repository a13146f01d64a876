/*
 * Drives an expandable order list in which each group is an OrderItem headed by its shop name and
 * each child is one CartItem showing its logo, name, unit price and quantity. The mode and status
 * fixed at construction pick one of eight row builders, each of which inflates its own layout and
 * caches its views in an OrderViewHolder kept as the row's tag. A group's last child also shows a
 * footer with the number of cart items and a total built from every item's price and count. In
 * three of those states the footer buttons get an OrderClickListener carrying the group position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class QueryOrderAdapter extends BaseExpandableListAdapter {
	Context context;
	/**
	 * This field is filled from a raw ArrayList in the constructor, so its entries are only
	 * checked as OrderItem when they are cast on use.
	 */
	ArrayList<OrderItem> groups;
	int mode;  //1 买家订单，2：卖家订单
	/**
	 * The status is fixed for the adapter's life. Together with mode it selects the child layout,
	 * and only statuses 0, 1, 2, 4 and 5 have builders.
	 */
	int status;  //订单状态
	LayoutInflater inflater;
	QueryOrderActivity activity;
	QueryOrderAdapter self;

	/**
	 * One loader per adapter, shared by every row builder.
	 */
	private ImageLoader imageLoader; 
	
	/**
	 * The groups list is kept by reference, so every later count and bind reads its current
	 * contents.
	 */
	public QueryOrderAdapter(Context context, int mode,int status,ArrayList groups) {
		this.context = context;
		self =  this;
		this.mode = mode;
		this.status =status;
		this.groups = groups;
		// Created once so that every builder inflates from the same context.
		inflater = LayoutInflater.from(context);
		
		//创建ImageLoader对象
		imageLoader = new ImageLoader(context); 
	}

	public void setActivity(QueryOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the cart item without a cast; callers that need a CartItem must cast it, as the
		// row builders do.
		return ((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within the group, so they repeat across groups and are not
		// stable, which matches hasStableIds.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		// Statuses 0, 1 and 2 each get their own builder while 4 and 5 share one, giving four
		// layouts per mode.
		if(mode == 1){  // 买家订单
			if(status == 0){
				return buildBuyRow0(groupPosition, childPosition, isLastChild, view);
			}else if(status == 1){
				return buildBuyRow1(groupPosition, childPosition, isLastChild, view);
			}
			else if(status == 2){
				return buildBuyRow2(groupPosition, childPosition, isLastChild, view);
			}else if(status == 4 ||
					status == 5){
				return buildBuyRow3(groupPosition, childPosition, isLastChild, view);
			}
		}else if(mode == 2){  // 卖家订单
			
			// The seller branch uses separate if statements instead of else-if, but at most one
			// can match because status holds a single value.
			if(status==0){
				return buildSellRow0(groupPosition, childPosition, isLastChild, view);
			}
			if(status==1){
				return buildSellRow1(groupPosition, childPosition, isLastChild, view);
			}
			if(status==2){
				return buildSellRow2(groupPosition, childPosition, isLastChild, view);
			}
			if(status==4 ||status==5){

				return buildSellRow3(groupPosition, childPosition, isLastChild, view);
			}
		}
		
		// Any other mode or status, such as 3, reaches this line and hands back the view it was
		// given without binding it.
		return view;
	}

	//买家订单，状态0
	private View buildBuyRow0(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Mode and status never change, so every child row of this adapter comes from the same
		// layout, and a recycled view's tag is a holder wired for that layout.
		OrderViewHolder holder = null;
		if (view == null) {
			// Inflating with a null root drops the row layout's own XML layout parameters, and the
			// list applies its defaults instead.
			view = inflater.inflate(R.layout.buy_query_order_row_0, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			// The holder names do not match what the views show: countView receives the total
			// price and timeView the item count, while titleView shows the quantity.
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);
			holder.phoneView = (TextView) view.findViewById(R.id.button2);
			
			// Only the builders whose footer hands a progress bar to OrderClickListener look this
			// view up.
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		// The CartItem is found by group and child position, and both must be in range. The URL
		// tag is reset on every bind so that a recycled logo view carries this child's URL rather
		// than a previous one.
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		// Price and count are shown as their stored strings, so no rounding or formatting is
		// applied to them.
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		// Only the group's last child shows the footer; all other children hide it with GONE so it
		// takes no space.
		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			// This figure is the number of distinct cart items in the order, not the sum of their
			// quantities, so two items bought 3 and 5 times show x2.
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			// The loop walks every cart item of the group, not just this child, and parses price
			// and count as doubles; a null or non-numeric string throws here.
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			// A double concatenated into text keeps a decimal part, so a whole total of 37 prints
			// as ￥37.0.
			holder.countView.setText("总价：￥"+totalPrice);

			// A new listener is made on each bind so that a recycled footer carries the current
			// groupPosition. Both buttons get identical arguments, mode 1 and status 0.
			holder.addressView.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progressBar, 1, 0));
			holder.phoneView.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progressBar, 1, 0));
		}else{
			// The footer must be hidden on every non-last bind, because a recycled view may come
			// from a last child whose footer was visible.
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}

	//买家订单，状态1
	private View buildBuyRow1(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Binds the same way as buildBuyRow0 but with its own layout, no progress bar and no click
		// listener on the footer button.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.buy_query_order_row_1, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);

		} else {
			// A recycled view here was built by this same builder, so its holder leaves
			// progressBar and phoneView unset, and this state never touches them.
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				// Parsing runs on every bind of the last child, so a malformed price or count
				// throws out of getChildView for that row.
				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);
		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}

	//买家订单，状态2
	private View buildBuyRow2(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.buy_query_order_row_2, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			
			// This view is needed because the footer passes the progress bar to OrderClickListener
			// below.
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
			
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);


			// Buyer status 2 wires only the first button, with mode 1 and status 2 as the last two
			// arguments.
			holder.addressView.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progressBar,1,2));
		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}
	
	//买家订单，状态4和5
	private View buildBuyRow3(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Serves both buyer statuses 4 and 5, so the two share one layout and neither gets a click
		// listener.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.buy_query_order_row_3, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
		
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			
			holder.addressView = (TextView) view.findViewById(R.id.button1); 
			
			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");
		
		// The footer logic is identical across all eight builders, so any change to the count or
		// total must be made in every copy.
		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);

		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}

	//卖家订单，状态0
	private View buildSellRow0(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Seller status 0 binds like buyer status 0 but uses its own layout and attaches no footer
		// listener.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.sell_query_order_row_0, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}

		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			// count2 is recomputed from the live cart list on each bind of the last child, so
			// edits to an order's items appear on the next redraw.
			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);
		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}

	//卖家订单，状态1
	private View buildSellRow1(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Seller status 1 is the only seller layout whose footer gets a click listener and a
		// progress bar.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.sell_query_order_row_1, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);
			// Assigning this after setTag still works because the tag holds this same holder
			// object.
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
		String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
		holder.imageView.setTag(url);
		imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);

			// Passes 2 and 1 as the last two arguments, unlike the buyer builders' 1 and 0 or 1
			// and 2.
			holder.addressView.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progressBar,2,1));
		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}



	//卖家订单，状态2
	private View buildSellRow2(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Seller status 2 uses the same binding and footer as the other builders, with its own
		// layout and no listener.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.sell_query_order_row_2, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
        String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
        holder.imageView.setTag(url);
        imageLoader.display(url, holder.imageView);
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);
		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}

	//卖家订单，状态4和5
	private View buildSellRow3(int groupPosition, int childPosition,
			boolean isLastChild, View view) {
		// Serves seller statuses 4 and 5 alike; its footer shows totals only and attaches no
		// listener.
		OrderViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.sell_query_order_row_3, null);
			holder = new OrderViewHolder(this);

			holder.detailView = (TextView) view.findViewById(R.id.product_name);
			holder.imageView = (ImageView) view.findViewById(R.id.product_logo);
		
			holder.titleView = (TextView) view.findViewById(R.id.shuliang);
			holder.priceView = (TextView) view.findViewById(R.id.price);

			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
			holder.countView = (TextView) view.findViewById(R.id.total_price);
			holder.timeView = (TextView) view.findViewById(R.id.total_count);
			holder.addressView = (TextView) view.findViewById(R.id.button1);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		
		//图片显示
        String url = ((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getLogoUrl();
        holder.imageView.setTag(url);
        imageLoader.display(url, holder.imageView);
		
		//详情
		String detail =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getName();
		//价格
		String price =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getPrice();
		//买了多件
		String count =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(childPosition)).getCount();

		holder.detailView.setText(detail);
		holder.priceView.setText("￥"+price);
		holder.titleView.setText("数量："+count+"件");


		if(isLastChild){
			holder.itemLayout.setVisibility(View.VISIBLE);

			int count2 = ((OrderItem)groups.get(groupPosition)).getCartItems().size();
			holder.timeView.setText("数量：   x"+count2);
			//总价
			double totalPrice = 0;
			for(int i=0;i<count2;i++){
				//价格
				String temp =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getPrice();
				//买了多件
				String temp2 =((CartItem)((OrderItem)groups.get(groupPosition)).getCartItems().get(i)).getCount();

				totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(temp),Double.parseDouble(temp2)));
			}
			holder.countView.setText("总价：￥"+totalPrice);

		}else{
			holder.itemLayout.setVisibility(View.GONE);
		}

		return view;
	}


	@Override
	public int getChildrenCount(int groupPosition) {
		// The list asks only for children 0 to size minus one, which keeps getChild and the
		// builders in range. An order with no cart items shows no children and therefore no
		// footer.
		return ((OrderItem)groups.get(groupPosition)).getCartItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are positions, consistent with hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View groupView, ViewGroup parent) {
		OrderViewHolder holder = null;
		if (groupView == null) {
			// Groups share OrderViewHolder but fill only orderNoView, which shows the shop name
			// rather than an order number.
			groupView = inflater.inflate(R.layout.query_order_group_row_, null);
			holder = new OrderViewHolder(this);

			holder.orderNoView = (TextView) groupView.findViewById(R.id.shop_name);

			groupView.setTag(holder);
		}else {
			holder = (OrderViewHolder) groupView.getTag();
		}

		// The shop name is read on every bind so that a recycled group header shows the group now
		// at that position.
		holder.orderNoView.setText(((OrderItem)groups.get(groupPosition)).getShopName());
		return groupView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are derived from positions, so they cannot stay stable when orders are added or
		// removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row can be selected and clicked.
		return true;
	}

}
