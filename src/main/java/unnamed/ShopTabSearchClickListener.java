/*
 * Opens the search screen when the search icon is tapped, passing the integer extra "index" as 2
 * and playing the same slide-left transition used when opening a shop.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.m.hcsc.R;

class ShopTabSearchClickListener implements View.OnClickListener {

    final ShopListFragment host;
    
    ShopTabSearchClickListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.context, SearchActivity.class);
        intent.putExtra("index", 2);
        host.startActivity(intent);
        host.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
