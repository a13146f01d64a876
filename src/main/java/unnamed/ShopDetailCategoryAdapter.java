/*
 * Feeds an expandable list with named groups and their category children. Group rows show the
 * group's name and child rows the child's title. Each kind inflates its own layout once and keeps
 * a ProductTypeHolder as its tag, in which only the field for that kind is filled. Counts and
 * items are read from groups on every call, so changes show after a data-set notification.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Groups must be NamedList instances. Each group's getItems() holds ProductCategory children, and their
 * titles are shown.
 */
public class ShopDetailCategoryAdapter extends BaseExpandableListAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList groups;

	public ShopDetailCategoryAdapter(Context context, ArrayList groups) {
		this.context = context;
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		NamedList list = (NamedList) this.groups.get(groupPosition);
		return list.getItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only positions and repeat across groups, since every group's first child
		// has id 0; hasStableIds reports false to match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ProductTypeHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_detail_product_type_row, null);
			holder = new ProductTypeHolder(this);
			// Child holders fill only typeNameView; groupNameView stays null in them.
			holder.typeNameView = (TextView) convertView.findViewById(R.id.type_name);

			convertView.setTag(holder);
		} else {
			holder = (ProductTypeHolder) convertView.getTag();
		}

		NamedList list = (NamedList) this.groups.get(groupPosition);
		ArrayList items = list.getItems();
		ProductCategory area = (ProductCategory) items.get(childPosition);

		String typeName = area.getTitle();
		holder.typeNameView.setText(typeName);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		NamedList list = (NamedList) this.groups.get(groupPosition);
		return list.getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ProductTypeHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_detail_product_type_group_row, null);
			holder = new ProductTypeHolder(this);
			// Group holders fill only groupNameView; typeNameView stays null in them.
			holder.groupNameView = (TextView) convertView.findViewById(R.id.type_group_name);

			convertView.setTag(holder);
		} else {
			holder = (ProductTypeHolder) convertView.getTag();
		}

		holder.groupNameView.setText(((NamedList) this.groups.get(groupPosition)).getName());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child clicks reach the list's child click listener.
		return true;
	}

}
