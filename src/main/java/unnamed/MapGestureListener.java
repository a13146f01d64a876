package unnamed;

/** Told of taps on the zoom controls. */
public interface MapGestureListener {
	void onFullViewClick();

	void onZoomInClick();

	void onZoomOutClick();
}
