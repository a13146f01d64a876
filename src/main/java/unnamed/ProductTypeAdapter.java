/*
 * Expandable list of product categories grouped under named lists, taking its groups straight from
 * the caller's list. Group rows and child rows are inflated from different layouts, yet both use a
 * ProductTypeViewHolder, and each fills only the fields its layout has. Ids are plain positions
 * and hasStableIds returns false, so ids mean nothing once the data changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Two-level list. Each group is a NamedList whose items are ProductCategory objects; group rows show the list
 * name and an arrow, and child rows show each ProductCategory's title.
 */
public class ProductTypeAdapter extends BaseExpandableListAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList groups;
	
	public ProductTypeAdapter(Context context, ArrayList items) {
		this.context = context;
		this.groups = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPos, int childPos) {
		return ((NamedList)groups.get(groupPos)).getItems().get(childPos);
	}

	@Override
	public long getChildId(int groupPos, int childPos) {
		return childPos;
	}

	@Override
	public View getChildView(int groupPos, int childPos, boolean isLastChild,
			View view, ViewGroup parent) {
		
		ProductTypeViewHolder viewHolder;
		
		// A recycled view's holder is reused as it is. A child holder has only nameView set, so
		// this relies on child views coming back only to getChildView.
		if(view == null){
			
			view = inflater.inflate(R.layout.product_type_row, null);
			viewHolder = new ProductTypeViewHolder(this);
			viewHolder.nameView = view.findViewById(R.id.type_name);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (ProductTypeViewHolder)view.getTag();
		}
		
		// The child's title is read on every bind, so a recycled row never keeps a previous
		// category's name.
		String name = ((NamedList)groups.get(groupPos)).getItems().get(childPos).getTitle();
		viewHolder.nameView.setText(name);
		
		return view;
	}

	@Override
	public int getChildrenCount(int groupPos) {
		// The child count is the size of that group's items list, so an empty list gives a group
		// with no children.
		return ((NamedList)groups.get(groupPos)).getItems().size();
	}

	@Override
	public Object getGroup(int groupPos) {
		return groups.get(groupPos);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPos) {
		return groupPos;
	}

	@Override
	public View getGroupView(int groupPos, boolean isExpanded, View view,
			ViewGroup parent) {
		
		ProductTypeViewHolder viewHolder;		
		
		// Group rows fill groupNameView and arrowView in their holder and leave nameView null.
		if(view == null){
			view = inflater.inflate(R.layout.product_type_group_row, null);
			viewHolder = new ProductTypeViewHolder(this);
			viewHolder.groupNameView = view.findViewById(R.id.type_group_name);
			viewHolder.arrowView = view.findViewById(R.id.type_arrow);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (ProductTypeViewHolder)view.getTag();
		}
		

		String name = ((NamedList)groups.get(groupPos)).getName();
		viewHolder.groupNameView.setText(name);
		
		// Expanded groups show product_type_row_arrow and collapsed ones
		// product_type_row_down_arrow. The image is set on each bind so a recycled row never keeps
		// the other state.
		if(isExpanded){
			viewHolder.arrowView.setImageResource(R.drawable.product_type_row_arrow);
		}else{
			viewHolder.arrowView.setImageResource(R.drawable.product_type_row_down_arrow);
		}
		
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPos, int childPos) {
		// Every child can be selected, so child clicks reach the list's child click listener.
		return true;
	}

}
