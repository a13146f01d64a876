/*
 * Applies the outcome of loading letters on the main thread by message code: 0 shows the list, and
 * the other codes show an error text through LetterActivity.showErrorFrom.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.LetterActivity;

public class LetterListHandler extends Handler {

  public LetterListHandler(LetterActivity activity) {
     super();
     this.activity = activity;
   }

  final LetterActivity activity;

  @Override
  public void handleMessage(Message msg)
  {
   super.handleMessage(msg);
   //0表示有数据
   if (msg.what == 0) {
    activity.resultLayout.removeAllViews();
    activity.resultLayout.addView(activity.listView);
    LetterAdapter adapter = new LetterAdapter(activity.context, AppUtils.letters);
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(activity.itemClickListener);
   }
   else if (msg.what == 1) {
    // Codes 1 and 2 use fixed texts; -1 and -2 take their text from the bundle keys "msg" and
    // "error".
    LetterActivity.showErrorFrom(activity,"暂无内容！");
   }
   else if (msg.what == 2) {
    LetterActivity.showErrorFrom(activity,"网络连接故障！");
   }
   else if (msg.what == -1) {
    String message = msg.getData().getString("msg");
    LetterActivity.showErrorFrom(activity,message);
   }
   else if (msg.what == -2) {
    String error = msg.getData().getString("error");
    LetterActivity.showErrorFrom(activity,error);
   }
  }
 
 
}
