package unnamed;

import java.io.Serializable;

/**
 * A courier company: its name and its code. Travels as the "wuliu" extra.
 */
public class LogisticsItem implements Serializable {
	String name;
	String code;

	public LogisticsItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
