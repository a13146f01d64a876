package unnamed;

/** The screen orientation the navigator panels lay out for (1 = portrait). */
public class ScreenConfig {
	public static int orientation = 1;
}
