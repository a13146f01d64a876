/*
 * A plain holder whose four values are set only in the constructor and read back through getters;
 * it has no setters.
 */
package unnamed;

/**
 * A letter in the user's inbox.
 */
public class Letter {

	int id;
	String title;
	String content;
	String addTime;

	public Letter(int id, String title, String content, String addTime) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.addTime = addTime;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getAddTime() {
		return addTime;
	}
}
