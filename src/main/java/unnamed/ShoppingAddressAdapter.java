/*
 * Lists saved addresses. Each row shows the name, the province, city and district joined together,
 * the detail address and the mobile number. Rows keep their views in a ShoppingAddressHolder tag.
 * The listeners and their handler reach back into this adapter for the list, the activity, the
 * context and the empty views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Lists Address items. Each row's delete and edit buttons get their own ShoppingAddressActionListener.
 */
public class ShoppingAddressAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList addresses;
	/**
	 * Edit starts through this activity, so its result returns there.
	 */
	ShoppingAddressActivity activity;
	ImageView emptyImage;
	LinearLayout container;
	/**
	 * self is this adapter, used by the action handler to call notifyDataSetChanged.
	 */
	ShoppingAddressAdapter self;

	public ShoppingAddressAdapter(Context context, ArrayList addresses, ShoppingAddressActivity activity) {
		this.context = context;
		this.addresses = addresses;
		this.inflater = LayoutInflater.from(context);
		this.activity = activity;
		self = this;
	}

	/**
	 * Must be called before the last address can be deleted, because the action handler then shows
	 * emptyImage and refills container.
	 */
	public void setEmptyViews(ImageView imageView, LinearLayout linearLayout) {
		this.emptyImage = imageView;
		this.container = linearLayout;
	}

	@Override
	public int getCount() {
		return this.addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return this.addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingAddressHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.manager_address_row, null);
			holder = new ShoppingAddressHolder(this);
			holder.nameView = convertView.findViewById(R.id.name);
			holder.mainAddressView = convertView.findViewById(R.id.main_address);
			holder.detailView = convertView.findViewById(R.id.detail_address);
			holder.deleteView = convertView.findViewById(R.id.delete_address);
			holder.editView = convertView.findViewById(R.id.edit_address);
			holder.mobileView = convertView.findViewById(R.id.mobile);
			holder.progressBar = convertView.findViewById(R.id.dp);

			convertView.setTag(holder);
		} else {
			holder = (ShoppingAddressHolder) convertView.getTag();
		}

		String name = ((Address) this.addresses.get(position)).getName();
		holder.nameView.setText(name);
		// The parts join with no separator: province A, city B and district C show as ABC.
		String mainAddress = ((Address) this.addresses.get(position)).getProvince() + ((Address) this.addresses.get(position)).getCity() + ((Address) this.addresses.get(position)).getDistrict();
		holder.mainAddressView.setText(mainAddress);
		String detailAddress = ((Address) this.addresses.get(position)).getDetailAddress();
		holder.detailView.setText(detailAddress);
		holder.mobileView.setText(((Address) this.addresses.get(position)).getMobile());
		// New listeners on each bind capture the current position and this row's progress bar,
		// replacing those for the row's earlier position.
		holder.deleteView.setOnClickListener(new ShoppingAddressActionListener(this, R.id.delete_address, position, holder.progressBar));
		holder.editView.setOnClickListener(new ShoppingAddressActionListener(this, R.id.edit_address, position, holder.progressBar));
		return convertView;
	}

}
