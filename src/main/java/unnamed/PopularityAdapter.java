/*
 * Backs a list of sort choices. Each row is a popularity_row whose TextView is cached in a
 * PopularityViewHolder on the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Shows the name of each SortOption in a popularity_row. getItemId returns the position, not the
 * pair's id.
 */
public class PopularityAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	public PopularityAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		
		PopularityViewHolder viewHolder;		
		// Every element must be a SortOption; the cast runs before inflation, so any other type
		// fails even for recycled rows.
		SortOption item = (SortOption) items.get(pos);
		
		// Only a missing convertView leads to inflation and the TextView lookup; otherwise the
		// holder is read back from the tag.
		if(view == null){
			
			viewHolder = new PopularityViewHolder();
			view = inflater.inflate(R.layout.popularity_row, null);
			viewHolder.popularityView = (TextView) view.findViewById(R.id.popularity);
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (PopularityViewHolder)view.getTag();
		}
		
		// The name is rebound on every call because a recycled row still shows the previous
		// option.
		viewHolder.popularityView.setText(item.getName());
		
		return view;
	}

}
