/*
 * Lists Shop items with an image, name, description, address and a clickable phone area. Rows keep
 * their views in a ShopHolder tag. Each bind fills the text from the shop, loads its image through
 * the one shared ImageLoader and attaches a fresh ShopTelListener. refresh asks
 * ShopListRefreshHandler to redraw the list on that handler's looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Items must be Shop instances. Descriptions are trimmed and cut to 10 characters.
 */
public class ShopListAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    /**
     * latitude and longitude are overwritten on each bind, so they hold the coordinates of the
     * last row bound, not of any clicked row.
     */
    double latitude;
    double longitude;

    Context context;
    LayoutInflater inflater;
    /**
     * Built with the adapter, so the handler binds to the looper of the thread that constructs the
     * adapter.
     */
    Handler refreshHandler = new ShopListRefreshHandler(this);

    ArrayList items;

    public ShopListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        imageLoader = new ImageLoader(context);
    }

    public void refresh() {
        // Can be called from any thread; the notification itself runs on the handler's looper.
        refreshHandler.sendEmptyMessage(0);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Shop shopItem = (Shop) items.get(position);

        ShopHolder holder;
        if (convertView == null) {
            holder = new ShopHolder();
            convertView = inflater.inflate(R.layout.shop_row, null);

            holder.imageView = (ImageView) convertView.findViewById(R.id.shop_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.shop_name);
            holder.descView = (TextView) convertView.findViewById(R.id.shop_desc);
            holder.telLayout = (LinearLayout) convertView.findViewById(R.id.shop_tel);
            holder.addressView = (TextView) convertView.findViewById(R.id.shop_address);

            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }

        holder.imageView.setTag(shopItem.getImageUrl());
        imageLoader.display(shopItem.getImageUrl(), holder.imageView);
        // Name, description and address must be non-null, since trim is called on each.
        holder.nameView.setText(shopItem.getName().trim());
        // Example: a description of "  abcdefghijklm " trims to 13 characters and shows as
        // "abcdefghij..."; one of exactly 10 characters shows whole.
        if (shopItem.getDesc().trim().length() > 10) {
            holder.descView
                    .setText(shopItem.getDesc().trim().substring(0, 10) + "...");
        } else {
            holder.descView.setText(shopItem.getDesc().trim());
        }
        holder.addressView.setText(shopItem.getAddress().trim());
        holder.telLayout.setOnClickListener(new ShopTelListener(this, shopItem));
        latitude = shopItem.getLatitude();
        longitude = shopItem.getLongitude();

        return convertView;
    }

}
