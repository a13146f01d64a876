/*
 * Handles the edit and delete buttons of one address row, picked by the view id the listener was
 * built with. Edit opens EditAddressActivity for a result, passing the row's address. Delete shows
 * the progress bar, records the address and posts an AddressDeleteRunnable. The answer returns
 * through onResult or onError and becomes a message for AddressRowHandler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.norlevik.activity.EditAddressActivity;
import com.norlevik.m.hcsc.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class AddressActionListener implements DialogInterface.OnClickListener,
		View.OnClickListener, ResultCallback {

	final AddressAdapter adapter;

	Handler handler;

	/**
	 * Either R.id.edit_address or R.id.delete_address, as passed in by AddressAdapter; onClick
	 * acts only on a matching id.
	 */
	int viewId;

	/**
	 * Index into adapter.addresses from the moment the row was bound; it is read again on each
	 * click.
	 */
	int position;

	/** The address whose delete was asked for last; its answer removes this one from the list. */
	Object address;

	ProgressBar progressBar;

	public AddressActionListener(AddressAdapter adapter, int viewId,
			int position, ProgressBar progressBar) {
		this.adapter = adapter;
		handler = new AddressRowHandler(this);
		this.viewId = viewId;
		this.position = position;
		this.progressBar = progressBar;
	}

	private void requestDelete(int aid) {
		new Handler().post(new AddressDeleteRunnable(this, aid));
	}

	/**
	 * errorid 0 becomes what 0 and any other value becomes what 1, both carrying msg. Unparsable
	 * JSON goes to onError, which hides the progress bar.
	 */
	private void handleResponse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			int errorid = obj.getInt("errorid");
			String msg = AppUtils.getJsonString(obj, "msg");

			Message message = new Message();
			message.obj = msg;
			if (errorid == 0) {
				message.what = 0;
				handler.sendMessage(message);
			} else {
				message.what = 1;
				handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}

	@Override
	public void onResult(int apiCode, String json) {
		// Only code 37 is handled; any other code is ignored.
		switch (apiCode) {
		case 37:
			handleResponse(json);
			break;
		}
	}

	@Override
	public void onError(String json) {
		// The error text goes into the bundle under "error" rather than into obj, because
		// AddressRowHandler reads it from there for what -1.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("error", json);
		message.setData(bundle);
		message.what = -1;
		handler.sendMessage(message);
	}

	/**
	 * Clicks from a dialog do nothing.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void onClick(View v) {
		if (viewId == R.id.edit_address) {
			Intent intent = new Intent(adapter.context,
					EditAddressActivity.class);
			// The address must be Serializable to travel in the intent. The activity gets the
			// result under request code 1.
			intent.putExtra("address", (Serializable) adapter.addresses
					.get(position));
			adapter.activity.startActivityForResult(intent, 1);
			adapter.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
		if (viewId == R.id.delete_address) {
			progressBar.setVisibility(View.VISIBLE);
			address = adapter.addresses.get(position);
			requestDelete(((Address) address).getId());
		}

	}

}
