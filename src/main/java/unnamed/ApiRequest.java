/*
 * Builds descriptions of calls to a single web-service endpoint but does not send them. Each
 * static factory fills a fresh list of Apache name-value pairs and wraps it in an ApiRequest,
 * together with the endpoint string and an integer request code. Every factory adds an "act" pair
 * that names the operation and a "cli_id" pair set to "354", then appends its own arguments,
 * turning ints into decimal text with String.valueOf. The 51 factories each pass a different code
 * from 1 to 51, and several reuse the same act value, so for those requests the code is the field
 * that differs. No state is shared between calls: each factory returns a new object that holds its
 * own new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one prepared call: the endpoint text, a request code and the parameter list. The fields
 * are package-private, not final, and have no getters, so code in the same package reads and can
 * overwrite them directly.
 */
public class ApiRequest {
	/**
	 * Starts empty, and every factory then replaces it through the constructor with the same
	 * endpoint literal, so this value only survives if the constructor is bypassed.
	 */
	String url = "";
	/**
	 * The -1 default matches none of the codes the factories pass, which run from 1 to 51, so
	 * seeing -1 means the object did not come from a factory.
	 */
	int code = -1;
	// 相关参数

	List params;

	/**
	 * Stores the three arguments as given, with no null or range checks. Each factory calls it
	 * exactly once, with a list it has just built and never touches again.
	 */
	public ApiRequest(int code, String url, List params) {
		super();
		this.code = code;
		this.url = url;
		this.params = params;
	}

	// 省份列表

	public static ApiRequest provinceList() {

		// Nothing is ever appended to this StringBuffer, so toString returns exactly the literal,
		// including its trailing question mark. Every factory below repeats the same pattern.
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		// A new ArrayList per call, so two requests built by the same factory never share or leak
		// parameters into each other.
		List nameValuePairs = new ArrayList();

		// The act value is what separates this request from the other factories that hit the same
		// endpoint. Here it is "province", which provinceListTyped also sends.
		nameValuePairs.add(new BasicNameValuePair("act", "province"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		// Code 2. provinceListTyped sends the same act plus "type" = "1" under code 33, so the
		// extra pair and the code are the only differences between the two objects.
		ApiRequest request = new ApiRequest(2,
				url.toString(), nameValuePairs);

		return request;
	}

	// 产品或产品分类列表

	public static ApiRequest categoryList(int pid) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "_cate"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		// pid is sent as plain decimal text with no check, so 12 becomes "12", and zero or
		// negative values go out unchanged, for example -1 becomes "-1".
		nameValuePairs.add(new BasicNameValuePair("pid", String.valueOf(pid)));

		ApiRequest request = new ApiRequest(44,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Lists one page of products for one shop. The shop id goes out under the key "sid", not
	 * "shop_id", which is the same key shopDetails, newsList and editShop use for a shop.
	 */
	public static ApiRequest productList(int shopId, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("sid", String
				.valueOf(shopId)));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(22,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * All four ints become decimal strings without validation. For example, user_id 7, type 1,
	 * status 0 and page 2 append user_id=7, type=1, status=0 and page=2, in that order, after act
	 * and cli_id.
	 */
	public static ApiRequest orderList(int user_id, int type, int status,
			int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "order_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(user_id)));

		nameValuePairs.add(new BasicNameValuePair("type", String.valueOf(type)));

		nameValuePairs.add(new BasicNameValuePair("status", String
				.valueOf(status)));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(41, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Sends the same pairs as addAddress plus address_id, which picks the stored address to
	 * change. The three text arguments are stored exactly as passed, null included, and zipcode is
	 * always added with an empty value.
	 */
	public static ApiRequest editAddress(int user_id, int address_id,
			int province_id, int city_id, int district_id, String consignee,
			String address, String mobile) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "edit_address"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(user_id)));

		nameValuePairs.add(new BasicNameValuePair("address_id", String
				.valueOf(address_id)));

		nameValuePairs.add(new BasicNameValuePair("province_id", String
				.valueOf(province_id)));

		nameValuePairs.add(new BasicNameValuePair("city_id", String
				.valueOf(city_id)));

		nameValuePairs.add(new BasicNameValuePair("district_id", String
				.valueOf(district_id)));

		nameValuePairs.add(new BasicNameValuePair("consignee", consignee));

		nameValuePairs.add(new BasicNameValuePair("address", address));

		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));

		nameValuePairs.add(new BasicNameValuePair("zipcode", ""));

		ApiRequest request = new ApiRequest(38, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Like editAddress but without address_id, and under code 36. Province, city and district ids
	 * are the kinds of values returned by province, city and area lookups built by provinceList,
	 * cityList and areaList.
	 */
	public static ApiRequest addAddress(int user_id, int province_id,
			int city_id, int district_id, String consignee, String address,
			String mobile) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "add_address"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(user_id)));

		nameValuePairs.add(new BasicNameValuePair("province_id", String
				.valueOf(province_id)));

		nameValuePairs.add(new BasicNameValuePair("city_id", String
				.valueOf(city_id)));

		nameValuePairs.add(new BasicNameValuePair("district_id", String
				.valueOf(district_id)));

		nameValuePairs.add(new BasicNameValuePair("consignee", consignee));

		nameValuePairs.add(new BasicNameValuePair("address", address));

		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));

		nameValuePairs.add(new BasicNameValuePair("zipcode", ""));

		ApiRequest request = new ApiRequest(36, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Serialises every cart item of one shop group into a JSON array that goes out as a single
	 * "info_json" text pair, after user_id and address_id. The method declares JSONException
	 * because JSONObject.put is declared to throw it.
	 */
	public static ApiRequest submitOrder(int user_id, int address_id,
			ShopCartGroup shopGroup) throws JSONException {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "xiadan"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(user_id)));

		nameValuePairs.add(new BasicNameValuePair("address_id", String
				.valueOf(address_id)));

		JSONArray infoJSON = new JSONArray();

		// size is read once before the loop, yet getProducts() is called again on each pass to
		// fetch the item. The group's list therefore must not shrink while this runs, or get(i)
		// fails.
		int size = shopGroup.getProducts().size();

		for (int i = 0; i < size; i++) {

			// The cast requires every element of the list to be a CartItem. Any other type ends
			// the call with a ClassCastException, and no request is returned.
			CartItem item = (CartItem) shopGroup.getProducts().get(i);

			JSONObject jsonProduct = new JSONObject();

			jsonProduct.put("logo", item.getLogo());

			jsonProduct.put("number", item.getNumber());

			jsonProduct.put("pid", item.getPid());

			jsonProduct.put("price", item.getPrice());

			// seller_id and shopname come from the group, not from the item, so every object in
			// the array repeats the same shop values. A group with two items gives a two-element
			// array whose objects share seller_id and shopname but carry their own logo, number,
			// pid, price and title.
			jsonProduct.put("seller_id", shopGroup.getShopId());

			jsonProduct.put("shopname", shopGroup.getShopName());

			jsonProduct.put("title", item.getTitle());

			infoJSON.put(jsonProduct);

		}

		// The whole array becomes one string value. An empty group still adds the pair, with the
		// value "[]".
		nameValuePairs.add(new BasicNameValuePair("info_json", infoJSON
				.toString()));

		ApiRequest request = new ApiRequest(40, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Shares the act "product_list" with six other factories. This one narrows by city and
	 * province ids and passes orderby unchanged, which may be null; its code is 4.
	 */
	public static ApiRequest productListByCity(int cityId, int provinceId,
			String orderby, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("city_id", String
				.valueOf(cityId)));

		nameValuePairs.add(new BasicNameValuePair("province_id", String
				.valueOf(provinceId)));
		nameValuePairs.add(new BasicNameValuePair("orderby", orderby));
		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(
				4, url.toString(),
				nameValuePairs);

		return request;
	}

	/**
	 * user_id becomes decimal text. The password string is added exactly as passed, with no
	 * encoding or hashing in this method.
	 */
	public static ApiRequest forgetPassword(int user_id, String password) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "forget_pwd"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(user_id)));

		nameValuePairs.add(new BasicNameValuePair("password", password));

		ApiRequest request = new ApiRequest(31, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Each of the three string parameters goes out under a key spelled exactly like the parameter,
	 * so wuliucode and wuliu_code are two distinct keys. order_id is converted with
	 * String.valueOf.
	 */
	public static ApiRequest orderTransport(int order_id, String wuliu,
			String wuliucode, String wuliu_code) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "order_transport"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(order_id)));

		nameValuePairs.add(new BasicNameValuePair("wuliu", wuliu));

		nameValuePairs.add(new BasicNameValuePair("wuliucode", wuliucode));

		nameValuePairs.add(new BasicNameValuePair("wuliu_code", wuliu_code));

		ApiRequest request = new ApiRequest(48, url
				.toString(), nameValuePairs);

		return request;

	}

	/**
	 * When info is null, only act and cli_id are sent. Otherwise five getters fill keys whose
	 * names differ from the getters: getName goes to username, getIndustry to hangye and getPhone
	 * to mobile.
	 */
	public static ApiRequest leaveMessage(LeaveMessageInfo info) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "leave_message"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		if (info != null) {

			nameValuePairs.add(new BasicNameValuePair("username", info.getName()));

			nameValuePairs.add(new BasicNameValuePair("hangye", info.getIndustry()));

			nameValuePairs.add(new BasicNameValuePair("mobile", info.getPhone()));

			nameValuePairs.add(new BasicNameValuePair("email", info.getEmail()));

			nameValuePairs.add(new BasicNameValuePair("content", info.getContent()));

		}

		ApiRequest request = new ApiRequest(45, url
				.toString(), nameValuePairs);

		return request;

	}

	/**
	 * Fills shop-edit keys from a ProductDetail. With a null argument only act and cli_id go out.
	 * Each key takes the getter on its own line; for example "sid" comes from getProductId and
	 * "description" from getUnit.
	 */
	public static ApiRequest editShop(ProductDetail product){

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_edit"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		if (product != null) {

			// Numeric getters pass through String.valueOf, so a product id of 5 is sent as "5".
			// The string getters such as getCode and getBrand are added as returned.
			nameValuePairs.add(new BasicNameValuePair("sid", String.valueOf(product.getProductId())));

			nameValuePairs.add(new BasicNameValuePair("shopname", product.getCode()));
			AppUtils.log("getShopname:" + product.getCode());
			nameValuePairs.add(new BasicNameValuePair("province_id", String.valueOf(product.getStock())));

			nameValuePairs.add(new BasicNameValuePair("city_id", String.valueOf(product.getSales())));

			nameValuePairs.add(new BasicNameValuePair("area_id", String.valueOf(product.getScore())));
			AppUtils.log("ddd==Hangye_id:" + product.getRank());
			nameValuePairs.add(new BasicNameValuePair("hangye_id", String.valueOf(product.getRank())));

			nameValuePairs.add(new BasicNameValuePair("fanwei", product.getBrand()));

			nameValuePairs.add(new BasicNameValuePair("address", product.getOrigin()));
			AppUtils.log("getAddress:" + product.getOrigin());
			nameValuePairs.add(new BasicNameValuePair("description", product.getUnit()));


		}

		ApiRequest request = new ApiRequest(43, url.toString(), nameValuePairs);

		return request;
	}


	/**
	 * "type" is always "1" here, so callers cannot choose another value through this factory. The
	 * code is 20.
	 */
	public static ApiRequest verifyMobile(String mobile) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "mobyz"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));

		nameValuePairs.add(new BasicNameValuePair("type", "1"));

		ApiRequest request = new ApiRequest(20, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Unlike the other product_list factories, the int argument is added under "eachpage", not
	 * "page". For example, 20 adds eachpage=20. The code is 1.
	 */
	public static ApiRequest productListByOrder(String orderBy, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("orderby", orderBy));

		nameValuePairs.add(new BasicNameValuePair("eachpage", String
				.valueOf(page)));

		ApiRequest request = new ApiRequest(1,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The mobile argument goes out under the key "username". The password is added as passed.
	 */
	public static ApiRequest login(String mobile, String password) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "login"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("username", mobile));

		nameValuePairs.add(new BasicNameValuePair("password", password));

		ApiRequest request = new ApiRequest(21, url.toString(),
				nameValuePairs);

		return request;
	}

	/**
	 * All four strings are stored as passed. nick is the one sent as "username", while mobile has
	 * its own "mobile" key, unlike login, which sends the mobile as username.
	 */
	public static ApiRequest register(String nick, String mobile,
			String password, String hangye) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "reg"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("username", nick));

		nameValuePairs.add(new BasicNameValuePair("password", password));

		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));

		nameValuePairs.add(new BasicNameValuePair("hangye", hangye));

		ApiRequest request = new ApiRequest(19, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Sends only act and cli_id. productCategoryTree builds an identical list under code 5, so the
	 * code (3 here) is the only difference between the two objects.
	 */
	public static ApiRequest productCategories() {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "products_cate"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		ApiRequest request = new ApiRequest(3, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Shares the act "shop_list" with shopListByCity (13), shopListByCategory (14), shopListSorted
	 * (15) and shopSearch (25). This one adds only page and uses code 8.
	 */
	public static ApiRequest shopList(int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(8, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Shares the act "news" with newsListPage (9) and newsListByCategory (16). Only this factory
	 * narrows by shop, through "sid".
	 */
	public static ApiRequest newsList(int shopId, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "news"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("sid", String
				.valueOf(shopId)));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(23, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The keyword is added unchanged, whether null or empty. The code is 26.
	 */
	public static ApiRequest productSearch(String keyword, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("keyword", keyword));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(26, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Both arguments are already strings, so no conversion happens. The whole photo_stream value
	 * sits in a single pair, and so stays in memory for as long as this request object does.
	 */
	public static ApiRequest uploadImage(String user_id, String photo_stream) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "upload_img"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", user_id));

		nameValuePairs.add(new BasicNameValuePair("photo_stream", photo_stream));

		ApiRequest request = new ApiRequest(30, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Sends only act and cli_id, under code 6.
	 */
	public static ApiRequest provinceCityList() {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "province_city"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		ApiRequest request = new ApiRequest(6, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Like newsList without the shop filter: only page follows the two fixed pairs, under code 9.
	 */
	public static ApiRequest newsListPage(int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "news"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		ApiRequest request = new ApiRequest(9, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The cid argument is added under the key "aid", after page.
	 */
	public static ApiRequest newsListByCategory(int cid, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "news"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("aid", String.valueOf(cid)));

		ApiRequest request = new ApiRequest(16, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * city_id is a String here, added as passed, while productListByCity takes an int and converts
	 * it. The code is 7.
	 */
	public static ApiRequest cityProductList(String city_id, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("city_id", city_id));

		ApiRequest request = new ApiRequest(7, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Builds the same two pairs as productCategories, under code 5.
	 */
	public static ApiRequest productCategoryTree() {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "products_cate"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		ApiRequest request = new ApiRequest(5,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Shop id as decimal text under "sid", code 24.
	 */
	public static ApiRequest shopDetails(int shopId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_details"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("sid", String
				.valueOf(shopId)));

		ApiRequest request = new ApiRequest(24, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * productId is sent as "pid", userId as "user_id", under code 28.
	 */
	public static ApiRequest collectProduct(int userId, int productId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "pCollect"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(userId)));

		nameValuePairs.add(new BasicNameValuePair("pid", String
				.valueOf(productId)));

		ApiRequest request = new ApiRequest(28, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * pid arrives as a String and is added unconverted, after page. The code is 11.
	 */
	public static ApiRequest productListByCategory(String pid, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("pid", pid));

		ApiRequest request = new ApiRequest(11, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Sends only act and cli_id, under code 10.
	 */
	public static ApiRequest newsCategories() {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "news_cate"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		ApiRequest request = new ApiRequest(10, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The id goes out under the bare key "id", code 27.
	 */
	public static ApiRequest itemDetails(int id) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "item_details"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("id", String.valueOf(id)));

		ApiRequest request = new ApiRequest(27, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Mirrors collectProduct, but for a shop: the id goes under "sid", with act "sCollect" and
	 * code 29.
	 */
	public static ApiRequest collectShop(int userId, int shopId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "sCollect"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(userId)));

		nameValuePairs.add(new BasicNameValuePair("sid", String
				.valueOf(shopId)));

		ApiRequest request = new ApiRequest(29, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Same act and keys as productListByOrder, except that page is sent as "page" rather than
	 * "eachpage", and it is added before orderby. The code is 12.
	 */
	public static ApiRequest productListSorted(String orderBy, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "product_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("orderby", orderBy));

		ApiRequest request = new ApiRequest(12,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Here "type" is added before "cli_id", so the list order differs from most factories. The
	 * pairs keep the order in which they were added.
	 */
	public static ApiRequest provinceListTyped() {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "province"));

		nameValuePairs.add(new BasicNameValuePair("type", "1"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		ApiRequest request = new ApiRequest(33,
				url.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The act here is "address_in". Only user_id is added, under code 32.
	 */
	public static ApiRequest addressList(int userId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "address_in"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(userId)));

		ApiRequest request = new ApiRequest(32, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * user_id is added before cli_id here, the reverse of most factories. The code is 37.
	 */
	public static ApiRequest deleteAddress(int userId, int addressId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "del_address"));

		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(userId)));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("address_id", String
				.valueOf(addressId)));

		ApiRequest request = new ApiRequest(37, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * city_id is a String, added as passed after page, under code 13.
	 */
	public static ApiRequest shopListByCity(String city_id, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("city_id", city_id));

		ApiRequest request = new ApiRequest(13, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Takes a province id, while areaList takes a city id. These match the province_id and city_id
	 * keys that addAddress and editAddress send.
	 */
	public static ApiRequest cityList(int provinceId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "city"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("province_id", String
				.valueOf(provinceId)));

		ApiRequest request = new ApiRequest(34, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Both ints go out as decimal text, with no restriction on which status values are allowed.
	 * The code is 46.
	 */
	public static ApiRequest closeOrder(int orderId, int status) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "order_close"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(orderId)));

		nameValuePairs.add(new BasicNameValuePair("status", String
				.valueOf(status)));

		ApiRequest request = new ApiRequest(46, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Same keys as productListByCategory but with act "shop_list", under code 14.
	 */
	public static ApiRequest shopListByCategory(String pid, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("pid", pid));

		ApiRequest request = new ApiRequest(14, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * The city id goes out under "city_id", code 35.
	 */
	public static ApiRequest areaList(int cityId) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "area"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("city_id", String
				.valueOf(cityId)));

		ApiRequest request = new ApiRequest(35, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * Same shape as productListSorted but with act "shop_list", under code 15.
	 */
	public static ApiRequest shopListSorted(String orderBy, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();

		nameValuePairs.add(new BasicNameValuePair("act", "shop_list"));

		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));

		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));

		nameValuePairs.add(new BasicNameValuePair("orderby", orderBy));

		ApiRequest request = new ApiRequest(15, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * 返回某个地址信息数据
	 *
	 * @param addressId
	 * @return
	 */

	public static ApiRequest addressInfo(int addressId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "address_info"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("address_id", String
				.valueOf(addressId)));
		// Code 39. address_id is the only argument, with no user_id, unlike deleteAddress and
		// editAddress.
		ApiRequest request = new ApiRequest(39, url
				.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 返回商铺列表
	 *
	 * @param keyword
	 * @param page
	 * @return
	 */

	public static ApiRequest shopSearch(String keyword, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");

		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "shop_list"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		// page is added before keyword, the reverse of productSearch. The keyword is passed
		// unchanged, including null. The code is 25.
		nameValuePairs.add(new BasicNameValuePair("keyword", keyword));
		ApiRequest request = new ApiRequest(25, url
				.toString(), nameValuePairs);
		return request;
	}

	public static ApiRequest xinList(int userId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		// The act is "xin_list", with just user_id as decimal text, under code 42.
		nameValuePairs.add(new BasicNameValuePair("act", "xin_list"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("user_id", String
				.valueOf(userId)));
		ApiRequest request = new ApiRequest(42, url
				.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 收藏的商铺列表取得
	 *
	 * @param userId
	 * @return
	 */

	public static ApiRequest collectedShops(String userId, int page) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "sCollect_list"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		// userId is already a String and is added without conversion, after page. The code is 18.
		nameValuePairs.add(new BasicNameValuePair("user_id", userId));
		ApiRequest request = new ApiRequest(18, url
				.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 获取订单详情
	 *
	 * @param orderId
	 * @return
	 */

	public static ApiRequest orderDetails(int orderId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "order_details"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(orderId)));

		// Code 47. The order id goes out as decimal text.
		ApiRequest request = new ApiRequest(47, url
				.toString(), nameValuePairs);

		return request;
	}

	/**
	 * 获取收藏的产品列表
	 *
	 * @return
	 */

	public static ApiRequest collectedProducts(String userId, int page) {

		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "pCollect_list"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		// user_id is added before page here, the opposite order to collectedShops. The code is 17.
		nameValuePairs.add(new BasicNameValuePair("user_id", userId));
		nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		ApiRequest request = new ApiRequest(17,
				url.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 提交订单成功的订单信息
	 *
	 * @param orderId
	 * @return
	 */

	public static ApiRequest orderSuccess(int orderId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "order_success"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(orderId)));

		// Code 49. The only variable pair is order_id.
		ApiRequest request = new ApiRequest(49,
				url
				.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 物流进度查询
	 *
	 * @param orderId
	 * @return
	 */

	public static ApiRequest logistics(int orderId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "wuliu")); // 物流进度查询的act是"wuliu"
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(orderId)));
		// Code 50. The order id goes out as decimal text under "order_id".
		ApiRequest request = new ApiRequest(50,
				url
				.toString(), nameValuePairs);
		return request;
	}

	/**
	 * 订单支付
	 *
	 * @param orderId
	 * @return
	 */

	public static ApiRequest payOrder(int orderId) {
		StringBuffer url = new StringBuffer(
				"http://shop.example/platform/webservices/v1.0/ios_index_1000.php?");
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("act", "pay"));
		nameValuePairs.add(new BasicNameValuePair("cli_id", "354"));
		nameValuePairs.add(new BasicNameValuePair("order_id", String
				.valueOf(orderId)));
		// Code 51, the highest request code used in this class. Only order_id follows the fixed
		// pairs.
		ApiRequest request = new ApiRequest(51,
				url
				.toString(), nameValuePairs);
		return request;
	}
}
