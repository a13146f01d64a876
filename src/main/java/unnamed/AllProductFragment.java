package unnamed;

import android.os.Bundle;

/**
 * A shop's products, the first page of the shop page and of the shop manager. The shop page's
 * category popup filters them (group 0 stands for all). A product opens its page without the
 * enter-shop button, as the user is in the shop already.
 */
public class AllProductFragment extends ProductFragment {

	int shopId;
	boolean allTypes = true;
	int categoryId;

	public static AllProductFragment newInstance(int shopId) {
		AllProductFragment fragment = new AllProductFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("sid", shopId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopId = getArguments().getInt("sid");
		isShow = 1;
	}

	@Override
	ApiRequest request() {
		if (allTypes) {
			return ApiRequest.productList(shopId, page);
		}
		return ApiRequest.productListByCategory(String.valueOf(categoryId), page);
	}

	/** Lists the shop's products again from page 1: all of them, or those of categoryId. */
	public void filterByCategory(boolean isFirstGroup, int categoryId) {
		this.allTypes = isFirstGroup;
		this.categoryId = categoryId;
		page = 1;
		load();
	}
}
