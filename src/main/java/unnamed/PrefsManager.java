/*
 * Lazily creates one shared instance over the private "navigator" preferences file, then reads and
 * writes boolean switches in it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The navigator's saved switches. */
public class PrefsManager {
	private static PrefsManager instance;
	private final SharedPreferences preferences;

	private PrefsManager(Context context) {
		preferences = context.getSharedPreferences("navigator", Context.MODE_PRIVATE);
	}

	public static PrefsManager getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, not the caller's, so the singleton does not hold an
			// Activity alive.
			instance = new PrefsManager(context.getApplicationContext());
		}
		return instance;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes synchronously and returns only once the value is stored.
		preferences.edit().putBoolean(key, value).commit();
	}
}
