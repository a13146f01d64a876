/*
 * Binds each Letter in the caller's list to a letter_row that shows its title, add time and
 * content. Recycled rows keep their three TextViews in a LetterViewHolder stored in the view's
 * tag. The adapter holds the caller's list itself, so changes to that list show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class LetterAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	public LetterAdapter(Context context, ArrayList items) {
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
		// The position serves as the id, so ids shift when items are inserted or removed.
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		
		LetterViewHolder viewHolder;
		
		// Only a fresh row is inflated and its views looked up; a recycled row gets its holder
		// back from the tag.
		if(view == null){
			
			view = inflater.inflate(R.layout.letter_row, null);
			
			viewHolder = new LetterViewHolder(this);
			viewHolder.titleView = view.findViewById(R.id.title);
			viewHolder.addTimeView = view.findViewById(R.id.add_time);
			viewHolder.contentView = view.findViewById(R.id.content);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (LetterViewHolder)view.getTag();
		}
		
		// Each field read casts the element to Letter, so an element of any other type fails here.
		String title = ((Letter)items.get(pos)).getTitle();
		viewHolder.titleView.setText(title);
		
		String addTime = ((Letter)items.get(pos)).getAddTime();
		viewHolder.addTimeView.setText(addTime);
		
		String content = ((Letter)items.get(pos)).getContent();
		viewHolder.contentView.setText(content);
		
		return view;
	}

}
