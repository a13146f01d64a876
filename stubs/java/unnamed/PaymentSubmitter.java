// Stand-in for the outside payment service (not rebuilt): it takes the signed order and answers
// through the handler. It answers unpaid (declined) to every payment, unless a test's own call to
// approveNext() lets the next one through.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PaymentSubmitter {
	private static boolean approveNext;

	/** Test use only: the next payment is answered as paid. */
	public static void approveNext() {
		approveNext = true;
	}

	/** Posts Message(what, result) to handler; the result reads resultStatus={paid} or {declined}. */
	public boolean submit(String payInfo, Handler handler, int what, Activity activity) {
		String result = approveNext ? "resultStatus={paid};memo={支付成功};result={" + payInfo + "}"
				: "resultStatus={declined};memo={支付未完成};result={}";
		approveNext = false;
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
