/*
 * Shows the news category popup under newsTypeText when parseNewsTitles reports success with what
 * 0. Any other what shows a "no information" toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class NewsTypeHandler extends Handler {
   final NewsListFragment owner;

   NewsTypeHandler(NewsListFragment fragment) {
      this.owner = fragment;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         this.owner.showTypePopup(this.owner.newsTypeText);
         break;
      default:
         AppUtils.showToast(this.owner.context, "暂无信息!");
         break;
      }

   }
}
