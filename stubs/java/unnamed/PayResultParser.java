// Stand-in for the outside payment service's result reader: 2 (paid) only for the stand-in
// PaymentSubmitter's resultStatus={paid} answer, 0 for anything else.
package unnamed;

public class PayResultParser {
	private final String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	public int getResultCode() {
		return result != null && result.startsWith("resultStatus={paid};") ? 2 : 0;
	}
}
