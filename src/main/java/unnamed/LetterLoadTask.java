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
  final int code = AppUtils.currentUser.getId();
  ApiRequest request  = ApiRequest.xinList(code);
  new ApiTask(request, activity);
 }

}
