/*
 * Backs a pop-up list of news categories. Each row's TextView is looked up once and kept in a
 * NewsTypeViewHolder in the view's tag.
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
 * Lists the name of each NewsCategory in a news_type_pop_row. The position doubles as the
 * item id, so ids shift whenever the list changes.
 */
public class NewsTypePopAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	public NewsTypePopAdapter(Context context, ArrayList items) {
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
		
		NewsTypeViewHolder viewHolder;		
		// The cast runs before the recycle check, so a non-NewsCategory element fails for fresh
		// and recycled rows alike.
		NewsCategory item = (NewsCategory) items.get(pos);
		
		// The row is inflated and its name view found only when no row is offered for reuse.
		// Otherwise the holder is read back from the tag, which assumes every recycled row was
		// built by this method.
		if(view == null){
			
			viewHolder = new NewsTypeViewHolder();
			view = inflater.inflate(R.layout.news_type_pop_row, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.news_type_name);
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (NewsTypeViewHolder)view.getTag();
		}
		
		// The text is reset on every bind so a recycled row never keeps an old category name.
		viewHolder.nameView.setText(item.getName());
		
		return view;
	}

}
