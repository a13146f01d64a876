package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Shows each province's name. The provinces list must hold only Region objects, or getView
 * throws ClassCastException.
 */
public class ProvinceAdapter3 extends BaseAdapter {

  Context        context;
  LayoutInflater inflater;
  ArrayList      provinces;

  public ProvinceAdapter3(Context context, ArrayList provinces) {
    this.context = context;
    this.provinces = provinces;
    inflater = LayoutInflater.from(context);
  }

  public int getCount() {
    return provinces.size();
  }

  public Object getItem(int position) {
    return provinces.get(position);
  }

  /**
   * The id is the position, so it shifts if the list changes.
   */
  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    Region province = (Region) provinces.get(position);

    ProvinceViewHolder3 holder = null;
    // The holder is stored as the tag, so recycled rows reuse the looked-up TextView.
    if (convertView == null) {
      holder = new ProvinceViewHolder3();
      // Inflating with a null parent ignores the layout_ attributes on the row's root.
      convertView = inflater.inflate(R.layout.province_row, null);

      holder.nameView = (TextView) convertView.findViewById(R.id.province_name);

      convertView.setTag(holder);
    } else {
      holder = (ProvinceViewHolder3) convertView.getTag();
    }

    holder.nameView.setText(province.getName());

    return convertView;
  }

}
