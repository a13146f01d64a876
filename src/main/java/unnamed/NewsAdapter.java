/*
 * Binds each NewsItem to a news_row that shows its title, source, add time and view count. The
 * source and time strings are cut short when they are long. Recycled rows keep their four
 * TextViews in a NewsViewHolder stored in the view's tag.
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

public class NewsAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	public NewsAdapter(Context context, ArrayList items) {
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
		
		NewsViewHolder viewHolder;
		// The cast runs before the recycle check, so a wrong element type fails even for a
		// recycled row.
		NewsItem item = (NewsItem) items.get(pos);
		
		if(view == null){
			viewHolder = new NewsViewHolder();
			view = inflater.inflate(R.layout.news_row, null);
			viewHolder.titleView = (TextView) view.findViewById(R.id.news_title);
			viewHolder.fromView = (TextView) view.findViewById(R.id.news_from);
			viewHolder.addTimeView = (TextView) view.findViewById(R.id.add_time);
			viewHolder.scanTimesView = (TextView) view.findViewById(R.id.scan_times);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (NewsViewHolder)view.getTag();
		}
		
		// A null title, source or add time throws NullPointerException at its trim call.
		viewHolder.titleView.setText(item.getTitle().trim());
		
		// The source is trimmed first. When it is longer than four characters, it is cut to the
		// first four plus "..."; a six-character source therefore shows its first four characters
		// followed by "...".
		if(item.getFrom().trim().length() > 4)
			viewHolder.fromView.setText("来源："+item.getFrom().trim().substring(0, 4)+"...");
		else
			viewHolder.fromView.setText("来源："+item.getFrom().trim());
		
		// The add time keeps only its first eight trimmed characters plus "..." when it is longer.
		// A nine-character time shows eight characters and "...", while eight characters or fewer
		// are shown whole.
		if(item.getAddTime().trim().length() > 8)
			viewHolder.addTimeView.setText("发布时间："+item.getAddTime().trim().substring(0, 8)+"...");
		else
			viewHolder.addTimeView.setText("发布时间："+item.getAddTime().trim());
		
		// The view count is turned into a string before it is trimmed and prefixed.
		viewHolder.scanTimesView.setText("浏览次数："+String.valueOf(item.getScanTimes()).trim());
		
		return view;
	}

}
