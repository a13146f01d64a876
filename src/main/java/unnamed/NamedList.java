/*
 * Pairs an id and name with a list of ProductCategory items, returned as stored by the getters.
 */
package unnamed;

import java.util.ArrayList;

public class NamedList {
	int id;
	String name;
	ArrayList<ProductCategory> items;
	
	public NamedList(int id, String name, ArrayList<ProductCategory> items)
	{
		this.id = id;
		this.name = name;
		this.items = items;
	}
	
	public String getName() {
		return name;
	}
	
	public ArrayList<ProductCategory> getItems() {
		return items;
	}
}
