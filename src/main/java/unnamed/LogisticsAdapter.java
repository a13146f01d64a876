/*
 * List adapter that shows the name of each LogisticsItem in a row, reusing recycled rows through a
 * view holder kept in each row's tag.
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

public class LogisticsAdapter extends BaseAdapter {

  Context        context;
  LayoutInflater inflater;
  ArrayList      items;

  public LogisticsAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(this.context);
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  /**
   * Positions serve as ids, so an id stops matching its item once the list changes.
   */
  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // items must hold only LogisticsItem objects; any other element throws ClassCastException
    // here.
    LogisticsItem item = (LogisticsItem) items.get(position);

    LogisticsViewHolder holder = null;
    if (convertView == null) {
      holder = new LogisticsViewHolder(this);
      // Inflating without a parent means the layout_* attributes on the row's root are not
      // applied.
      convertView = inflater.inflate(R.layout.wuliu_row, null);

      holder.nameView = (TextView) convertView.findViewById(R.id.name);

      convertView.setTag(holder);
    } else {
      holder = (LogisticsViewHolder) convertView.getTag();
    }

    holder.nameView.setText(item.getName());

    return convertView;

  }

}
