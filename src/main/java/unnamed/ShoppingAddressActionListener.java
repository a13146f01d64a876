/*
 * Serves one address row's edit or delete button, picked by resId. Edit opens EditAddressActivity
 * for a result with the address at position. Delete shows the progress bar, remembers that address
 * and posts a ShoppingAddressDeleteTask, which hands this listener to ApiTask as the callback for
 * onResult and onError. Those answers become messages to a ShoppingAddressActionHandler bound to
 * the constructing thread's looper, and that handler updates the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.EditAddressActivity;
import com.norlevik.m.hcsc.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class ShoppingAddressActionListener implements DialogInterface.OnClickListener, View.OnClickListener, ResultCallback {

	final ShoppingAddressAdapter owner;

	Handler handler;

	/**
	 * resId holds R.id.edit_address or R.id.delete_address and chooses what onClick does; any
	 * other value makes clicks do nothing.
	 */
	int resId;

	int position;

	/** The address whose delete was asked for last; its answer removes this one from the list. */
	Object address;

	ProgressBar progressBar;

	public ShoppingAddressActionListener(ShoppingAddressAdapter owner, int resId, int position, ProgressBar progressBar) {
		this.owner = owner;
		this.handler = new ShoppingAddressActionHandler(this);
		this.resId = resId;
		this.position = position;
		this.progressBar = progressBar;
	}

	private void postDelete(int addressId) {
		// The task runs on a later turn of the current looper, not at once.
		new Handler().post(new ShoppingAddressDeleteTask(this, addressId));
	}

	final void showEmpty(String errorInfo) {
		// Replaces everything in the adapter's container with the without_info layout showing
		// errorInfo, so container must have been set through setEmptyViews first.
		owner.container.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(owner.context);
		View view = inflater.inflate(R.layout.without_info, null);
		TextView errorView = view.findViewById(R.id.error);
		errorView.setText(errorInfo);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		owner.container.addView(view, params);
	}

	/**
	 * A zero errorid sends what 0, and a nonzero one sends -1, both with msg in obj. Malformed
	 * JSON goes to onError.
	 */
	private void handleResponse(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			// getInt also accepts a numeric string, so both "0" and 0 count as success.
			int errorId = object.getInt("errorid");
			String msg = AppUtils.getJsonString(object, "msg");
			Message message = new Message();
			message.obj = msg;
			if (errorId == 0) {
				message.what = 0;
				this.handler.sendMessage(message);
			} else {
				message.what = -1;
				this.handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	@Override
	public void onClick(View v) {
		if (this.resId == R.id.edit_address) {
			Intent intent = new Intent(this.owner.context, EditAddressActivity.class);
			intent.putExtra("address", (Serializable) this.owner.addresses.get(this.position));
			// The edit result comes back to owner.activity under request code 1.
			this.owner.activity.startActivityForResult(intent, 1);
			this.owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

		if (this.resId == R.id.delete_address) {
			this.progressBar.setVisibility(View.VISIBLE);
			this.address = this.owner.addresses.get(this.position);
			postDelete(((Address) this.address).getId());
		}

	}

	@Override
	public void onError(String error) {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("error", error);
		message.setData(data);
		// Code 1 keeps its text under error in the bundle, apart from the -1 path, which uses obj.
		message.what = 1;
		this.handler.sendMessage(message);
	}

	@Override
	public void onResult(int method, String result) {
		// Only method 37 is handled; other codes leave the progress bar as it is.
		if (method == 37) {
			handleResponse(result);
		}
	}
}
