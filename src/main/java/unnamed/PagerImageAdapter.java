/*
 * Shows one image per URL in a String array. Each image sits in a pager layout row whose ImageView
 * is filled by this adapter's ImageLoader. The array is kept as given, so its length fixes the
 * count.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norlevik.m.hcsc.R;

public class PagerImageAdapter extends BaseAdapter {

	Context context;
	String[] items;
	LayoutInflater inflater;
	
	private ImageLoader imageLoader;
	
	public PagerImageAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader(context);
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int pos) {
		return items[pos];
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		
		PagerImageViewHolder viewHolder;
		
		// A fresh row is inflated from the pager layout and its ImageView cached in a holder;
		// recycled rows reuse that holder from the tag.
		if(view == null){
			
			viewHolder = new PagerImageViewHolder(this);
			view = inflater.inflate(R.layout.pager, null);
			viewHolder.imageView = (ImageView) view.findViewById(R.id.img);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (PagerImageViewHolder)view.getTag();
		}
		
		String imageUrl = items[pos];
		// The tag and the image are set on every bind, replacing the URL a recycled row showed
		// before.
		viewHolder.imageView.setTag(imageUrl);
		imageLoader.display(imageUrl, viewHolder.imageView);
		
		return view;
	}

}
