package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A shop row's phone area: opens the dialer with the shop's mobile.
 */
class ShopTelListener implements View.OnClickListener {

    final ShopListAdapter adapter;
    private final Shop shop;

    ShopTelListener(ShopListAdapter adapter, Shop shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getMobile()));
        // The adapter holds the application context, so the dialer needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
