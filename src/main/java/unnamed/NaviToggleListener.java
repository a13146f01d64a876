/*
 * Forwards every click on its view to the owning MapControlPanel's toggleNavi.
 */
package unnamed;

import android.view.View;

public class NaviToggleListener implements View.OnClickListener {
	final MapControlPanel owner;

	public NaviToggleListener(MapControlPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.toggleNavi();
	}
}
