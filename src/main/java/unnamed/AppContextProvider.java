package unnamed;

import android.content.Context;

import com.norlevik.application.MyApplication;

/** The application context, for code that is handed none. */
public class AppContextProvider {

	public static Context getContext() {
		return MyApplication.getInstance();
	}
}
