/*
 * Handles the back button on the barcode result screen by popping the hosting fragment manager's
 * back stack.
 */
package unnamed;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  final BarcodeResultFragment fragment;

  BackClickListener(BarcodeResultFragment fragment){
    this.fragment = fragment;
  }

  public void onClick(View v) {
    // 返回上一级
    fragment.getFragmentManager().popBackStack();
  }
  
}
