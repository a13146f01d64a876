package unnamed;

/**
 * Area entry built from the "pid" and "title" JSON fields.
 */
public class Area {
	int parentId;
	String title;

	public Area(int parentId, String title) {
		this.parentId = parentId;
		this.title = title;
	}

	public int getParentId() {
		return parentId;
	}

	public String getTitle() {
		return title;
	}
	
}
