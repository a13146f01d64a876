package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Flips a panel's view about its vertical axis, and tells when the flip is over. */
public class PanelAnimator {
	private static ObjectAnimator running;

	/** Turns view from fromDegrees to toDegrees; direction -1 turns it the other way. */
	public static void animate(ViewGroup container, View view, int direction, float fromDegrees,
			float toDegrees) {
		running = ObjectAnimator.ofFloat(view, "rotationY", direction * fromDegrees, direction * toDegrees);
		running.start();
	}

	/** Closes when the running flip ends, or at once if none runs. */
	public static void animate(final DialogCloseCallback callback) {
		if (running == null || !running.isRunning()) {
			callback.onClose();
			return;
		}
		running.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onClose();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				callback.onCancel();
			}
		});
	}
}
