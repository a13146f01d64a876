/*
 * Closes the shop introduction screen when back is tapped; finish comes first, then the transition
 * override sets the exit animation to the new_push_left pair.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ShopIntroduceFragment;
import com.norlevik.m.hcsc.R;

public class ShopIntroduceBackListener implements OnClickListener {
	final ShopIntroduceFragment activity;
	
	public ShopIntroduceBackListener(ShopIntroduceFragment act){
		activity = act;
	}
	
	@Override
	public void onClick(View v){
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
