// Stand-in for the outside payment service's environment check (is its client app there): the
// stand-in service is always there.
package unnamed;

import android.app.Activity;

public class PayEnvChecker {
	public PayEnvChecker(Activity activity) {
	}

	public boolean check() {
		return true;
	}
}
