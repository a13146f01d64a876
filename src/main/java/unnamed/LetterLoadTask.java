/*
 * Runnable that requests the letter list for the current user's id and hands the request to
 * ApiTask with the activity.
 */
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
  ApiRequest request  = ApiRequest.xinList(AppUtils.currentUser.getId());
  new ApiTask(request, activity);
 }

}
