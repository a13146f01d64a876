package unnamed;

import com.norlevik.activity.LetterActivity;

public class LetterLoadTask implements Runnable {
 public LetterLoadTask(LetterActivity activity) {
  super();
  this.activity = activity;
 }

 final LetterActivity activity;

 @Override
 public void run() {
  final int code = AppHelper.platformInfo.getId();
  ApiRequest request  = ApiRequest.xinList(code);
  new RequestTask(request, activity);
 }

}
