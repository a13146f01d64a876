/*
 * Binds the address list to manager_address_row rows, showing name, mobile, a
 * province-city-district line and a detail line. Each bind attaches new AddressActionListeners to
 * the edit and delete buttons, and both share the row's progress bar. Those listeners reach back
 * through context, activity, addresses and self. setViews must run before a delete empties the
 * list, because showEmpty and AddressRowHandler use container and emptyIcon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.activity.AddressManagerActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {

	Context context;

	LayoutInflater inflater;

	AddressManagerActivity activity;

	/**
	 * Reference to this adapter, which AddressRowHandler uses to call notifyDataSetChanged.
	 */
	AddressAdapter self;

	/**
	 * Raw list of Address objects, shared with the caller and changed in place when a delete
	 * succeeds.
	 */
	ArrayList addresses;

	LinearLayout container;

	ImageView emptyIcon;

	public AddressAdapter(Context context, ArrayList addresses,
			AddressManagerActivity activity) {
		this.context = context;
		this.addresses = addresses;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
		self = this;
	}

	/**
	 * Replaces all of container's children with a without_info view showing warning. container
	 * comes only from setViews, so that must have been called first.
	 */
	final void showEmpty(String warning) {
		container.removeAllViews();
		View empty = LayoutInflater.from(context).inflate(
				R.layout.without_info, null);
		TextView text = empty.findViewById(R.id.error);
		text.setText(warning);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		container.addView(empty, params);
	}

	public void setViews(ImageView emptyIcon, LinearLayout container) {
		this.emptyIcon = emptyIcon;
		this.container = container;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when an address is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// Views are inflated and looked up once per new row; recycled rows reuse the holder stored
		// in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.manager_address_row, null);
			holder = new AddressViewHolder(this);
			holder.name = convertView.findViewById(R.id.name);
			holder.mainAddress = convertView
					.findViewById(R.id.main_address);
			holder.detailAddress = convertView
					.findViewById(R.id.detail_address);
			holder.deleteButton = convertView
					.findViewById(R.id.delete_address);
			holder.editButton = convertView
					.findViewById(R.id.edit_address);
			holder.mobile = convertView.findViewById(R.id.mobile);
			holder.progressBar = convertView
					.findViewById(R.id.dp);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		String name = ((Address) addresses.get(position)).getName();
		holder.name.setText(name);
		holder.mobile.setText(((Address) addresses.get(position)).getMobile());
		// Province, city and district are joined with no separator.
		String mainAddress = ((Address) addresses.get(position)).getProvince()
				+ ((Address) addresses.get(position)).getCity()
				+ ((Address) addresses.get(position)).getDistrict();
		holder.mainAddress.setText(mainAddress);
		String detailAddress = ((Address) addresses.get(position))
				.getDetailAddress();
		holder.detailAddress.setText(detailAddress);

		// New listeners are made on every bind, so a recycled row always acts on the position it
		// was bound to last.
		holder.deleteButton.setOnClickListener(new AddressActionListener(this,
				R.id.delete_address, position, holder.progressBar));
		holder.editButton.setOnClickListener(new AddressActionListener(this,
				R.id.edit_address, position, holder.progressBar));
		return convertView;
	}

}
