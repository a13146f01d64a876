package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** The application's resources and animations, for code that is handed no context. */
public class AppContext {

	public static Resources getResources() {
		return AppContextProvider.getContext().getResources();
	}

	public static Animation loadAnimation(Context context, int id) {
		return AnimationUtils.loadAnimation(context, id);
	}
}
