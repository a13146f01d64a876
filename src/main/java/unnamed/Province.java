/*
 * Holds a province's integer id and name, fixed at construction and read through getters.
 */
package unnamed;

public class Province {
	int id;
	String name;
	
	public Province(int id, String name) {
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
