/*
 * Holds a numeric id and display name, both fixed at construction.
 */
package unnamed;

public class SortOption {
	int id;
	String name;
	
	public SortOption(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
