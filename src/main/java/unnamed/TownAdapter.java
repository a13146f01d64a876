/*
 * List adapter that shows each town's name, reusing the province_row layout and keeping the name
 * view in a TownViewHolder tag.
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
 * Shows each town's name. The towns list must hold only Region objects, or getView
 * throws ClassCastException.
 */
public class TownAdapter extends BaseAdapter {

  Context        context;
  LayoutInflater inflater;
  ArrayList      towns;

  public TownAdapter(Context context, ArrayList towns) {
    this.context = context;
    this.towns = towns;
    inflater = LayoutInflater.from(context);
  }

  public int getCount() {
    return towns.size();
  }

  public Object getItem(int position) {
    return towns.get(position);
  }

  /**
   * Positions double as ids.
   */
  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    Region town = (Region) towns.get(position);

    TownViewHolder holder = null;
    // Only freshly inflated rows need lookups; recycled rows bring their holder in the tag.
    if (convertView == null) {
      holder = new TownViewHolder();
      convertView = inflater.inflate(R.layout.province_row, null);

      // No cast is needed because findViewById is generic from Android API 26 on, so the TextView
      // type is inferred from the field.
      holder.nameView = convertView.findViewById(R.id.province_name);

      convertView.setTag(holder);
    } else {
      holder = (TownViewHolder) convertView.getTag();
    }

    holder.nameView.setText(town.getName());

    return convertView;
  }

}
