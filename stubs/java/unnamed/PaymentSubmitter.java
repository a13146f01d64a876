// Stand-in for the outside payment service (not rebuilt): it takes the signed order and answers
// through the handler. It answers unpaid (declined) to every payment with a plain message,
// "支付未完成，订单未付款", that has no result section, unless a test's own call to approveNext()
// lets the next one through.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PaymentSubmitter {
	private static boolean approveNext;

	/** The signed order of the payment asked for last, as the service received it. */
	public static String lastPayInfo;

	/** Test use only: the next payment is answered as paid. */
	public static void approveNext() {
		approveNext = true;
	}

	/** Posts Message(what, result) to handler: resultStatus={paid}... or the plain declined message. */
	public boolean submit(String payInfo, Handler handler, int what, Activity activity) {
		String result = approveNext ? "resultStatus={paid};memo={支付成功};result={" + payInfo + "}"
				: "支付未完成，订单未付款";
		approveNext = false;
		lastPayInfo = payInfo;
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
