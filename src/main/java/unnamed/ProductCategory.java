package unnamed;

/**
 * A product category (the register screen's industries are these too): its id and title. A group
 * comes with its id as "pid", a child with its id as "id".
 */
public class ProductCategory {
	int id;
	String title;

	public ProductCategory(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
	
}
