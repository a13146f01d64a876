/*
 * Opens SearchActivity with a left-slide transition, passing the extra index set to 3 on every
 * launch from this button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.m.hcsc.R;

class NewsSearchClickListener implements View.OnClickListener {
    final NewsListFragment page;

    NewsSearchClickListener(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(page.context, SearchActivity.class);
        intent.putExtra("index", 3);
        page.startActivity(intent);
        page.getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
