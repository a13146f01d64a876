package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view; the tab's screen is placed in realtabcontent by MainActivity.
 */
public class MainTabContentFactory implements TabHost.TabContentFactory {

	private final Context context;

	public MainTabContentFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(context);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
