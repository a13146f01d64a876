package unnamed;

/**
 * A collected shop (sCollect_list): shop id, title, logo URL, the owner's user name and how many
 * users collected it. The popularity is text, because the adapter passes it straight to setText.
 */
public class ShopCollectItem {

	int sid;
	String title;
	String logo;
	String userName;
	String popularity;

	public ShopCollectItem(int sid, String title, String logo, String userName, String popularity) {
		this.sid = sid;
		this.title = title;
		this.logo = logo;
		this.userName = userName;
		this.popularity = popularity;
	}

	public int getSid() {
		return sid;
	}

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	public String getUserName() {
		return userName;
	}

	public String getPopularity() {
		return popularity;
	}
}
