package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK (not rebuilt, see README "Stand-ins"): records each event and
 * logs it; sends nothing.
 */
public class EventLogger {
	static final List<String> events = new ArrayList<String>();

	public static void logEvent(Context context, String eventId, String label) {
		events.add(eventId + ":" + label);
		Log.d("EventLogger", eventId + " " + label);
	}
}
