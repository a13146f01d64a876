package unnamed;

/**
 * A collected product (pCollect_list): id, title, price text, logo URL and how many users
 * collected it.
 */
public class ProductItem {

	int id;
	String title;
	String price;
	String logoUrl;
	int popularity;

	public ProductItem(int id, String title, String price, String logoUrl, int popularity) {
		this.id = id;
		this.title = title;
		this.price = price;
		this.logoUrl = logoUrl;
		this.popularity = popularity;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getPopularity() {
		return popularity;
	}
}
