/*
 * All seven fields are set once by the constructor and none has a setter; content and extra have
 * no getter either.
 */
package unnamed;

/**
 * A news article as listed.
 */
public class NewsItem {

	int id;
	String title;
	String content;
	String from;
	int scanTimes;
	/**
	 * The add time is kept as text and never parsed here.
	 */
	String addTime;
	String extra;

	public NewsItem(int id, String title, String content, String from, int scanTimes,
			String addTime, String extra) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.from = from;
		this.scanTimes = scanTimes;
		this.addTime = addTime;
		this.extra = extra;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getFrom() {
		return from;
	}

	public int getScanTimes() {
		return scanTimes;
	}

	public String getAddTime() {
		return addTime;
	}
}
