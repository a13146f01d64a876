/*
 * Shows a list of Label items as single text rows, each row reading its text from the item at its
 * position. A row is inflated once and then reused through the AutoSearchHolder kept as its tag.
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

public class AutoSearchAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList items;

	public AutoSearchAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AutoSearchHolder holder = null;
		// A new row is inflated only when convertView is null, so findViewById runs once per row
		// view; a recycled row already carries its holder.
		if (convertView == null) {
			holder = new AutoSearchHolder();
			convertView = inflater.inflate(R.layout.auto_search_row, null);
			holder.textView = (TextView) convertView.findViewById(R.id.auto_text);
			convertView.setTag(holder);
		} else {
			holder = (AutoSearchHolder) convertView.getTag();
		}

		// Each item must be a Label, or this cast throws ClassCastException.
		holder.textView.setText(((Label)items.get(position)).getText());
		return convertView;
	}

}
