/*
 * Submits a search from the entry screen. An empty trimmed query shows a prompt. Otherwise the
 * query is saved to history and SearchCenterActivity is started with it as the "keyword" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.activity.SearchCenterActivity;
import com.norlevik.m.hcsc.R;

public class SearchSubmitListener implements android.view.View.OnClickListener {

	final SearchActivity activity;
	
	public SearchSubmitListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String text = activity.searchInput.getText().toString().trim();
		if (text.equals(""))
			AppUtils.showToast(activity.context, "请输入搜索内容！");
		else {
			SearchActivity.saveHistoryFrom(activity, text);
			Intent intent = new Intent(activity, SearchCenterActivity.class);
			// The extra name "keyword" must match the name SearchCenterActivity reads.
			intent.putExtra("keyword", text);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

}
