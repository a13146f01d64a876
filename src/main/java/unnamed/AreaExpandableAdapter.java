/*
 * Shows regions in a two-level list. Group rows use product_type_group_row with a name and an
 * arrow, and child rows use area_row with the region name. Both kinds share AreaViewHolder, with
 * only the fields for their own kind filled. Ids are plain positions and hasStableIds returns
 * false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Expandable list of RegionGroup entries. Each group's children are Region entries from
 * getItems.
 */
public class AreaExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Raw list of RegionGroup objects; every access casts, so an entry of another type throws
	 * ClassCastException.
	 */
	ArrayList groups;
	Context context;
	LayoutInflater inflater;

	public AreaExpandableAdapter(Context context, ArrayList groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((RegionGroup) groups.get(groupPosition)).getItems().get(
				childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so they are unique only within one group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A child row's holder gets only childName; groupName and arrow stay null.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.area_row, null);
			holder = new AreaViewHolder(this);
			holder.childName = (TextView) convertView
					.findViewById(R.id.area_name);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		String name = ((RegionGroup) groups.get(groupPosition))
				.getItems().get(childPosition).getName();
		holder.childName.setText(name);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((RegionGroup) groups.get(groupPosition)).getItems().size();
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
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		AreaViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.product_type_group_row, null);
			holder = new AreaViewHolder(this);
			holder.groupName = (TextView) convertView
					.findViewById(R.id.type_group_name);
			holder.arrow = (ImageView) convertView
					.findViewById(R.id.type_arrow);

			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		holder.groupName.setText(((RegionGroup) groups.get(groupPosition))
				.getRegionName());
		// Expanded groups show product_type_row_arrow and collapsed ones show
		// product_type_row_down_arrow. The arrow is set on every bind because views are recycled.
		if (isExpanded) {
			holder.arrow.setImageResource(R.drawable.product_type_row_arrow);
		} else {
			holder.arrow
					.setImageResource(R.drawable.product_type_row_down_arrow);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child can be selected, so taps on children are delivered as child clicks.
		return true;
	}

}
