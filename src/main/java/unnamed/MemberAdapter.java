/*
 * Backs a list of member menu entries and reuses recycled member_row views through a
 * MemberViewHolder kept in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Shows the label of each MemberMenuItem in items on a member_row. A non-MemberMenuItem element fails the cast
 * before any view is inflated.
 */
public class MemberAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	public MemberAdapter(Context context, ArrayList items) {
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
		// The position doubles as the id, so ids are not stable across list changes.
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		
		MemberViewHolder viewHolder;
		MemberMenuItem item = (MemberMenuItem) items.get(pos);
		
		// Only a fresh row is inflated and its name TextView looked up; a recycled row returns its
		// cached holder from the tag.
		if(view == null){
			viewHolder = new MemberViewHolder(this);
			// Inflating with a null parent means the root layout parameters in the XML are not
			// applied against the list.
			view = inflater.inflate(R.layout.member_row, null);
			viewHolder.nameView = view.findViewById(R.id.name);
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (MemberViewHolder)view.getTag();
		}
		
		// The label is set on every call because a recycled row still shows the previous entry's
		// text.
		viewHolder.nameView.setText(item.getLabel());
		
		return  view;
	}

}
