/*
 * Shows a fixed array of drawable resource ids, one ImageView from the pager layout per position.
 * Recycled views reuse their BannerViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norlevik.m.hcsc.R;

public class BannerPagerAdapter extends BaseAdapter {
	Context context;
	/**
	 * Drawable resource ids, kept as given; the array length is the item count.
	 */
	Integer[] images;
	LayoutInflater inflater;

	public BannerPagerAdapter(Context context,Integer[] images) {
		this.context = context;
		this.images=images;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerViewHolder holder;
		if(convertView==null){
			holder=new BannerViewHolder(this);
			convertView=inflater.inflate(R.layout.pager, null);
			holder.image=(ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		}else{
			holder=(BannerViewHolder) convertView.getTag();
		}
		// The Integer is unboxed here, so a null element throws NullPointerException.
		holder.image.setImageResource(images[position]);
		return convertView;
	}

}
