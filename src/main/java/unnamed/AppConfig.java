package unnamed;

/** Which map controls the navigator screen shows. */
public class AppConfig {
	/** 1 or 2: the control layout. */
	public static int uiVersion = 1;
	public static boolean showGuide = false;
	public static boolean showNaviToggle = false;
}
