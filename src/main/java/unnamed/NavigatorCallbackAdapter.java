/*
 * Navigator callback bound to BNavigatorActivity in which most callbacks are empty. onEvent with
 * type 1 or 2 closes the activity, and onStop stops the shared NavigatorManager instance.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

public class NavigatorCallbackAdapter implements NavigatorCallback {
    final BNavigatorActivity activity;

    public NavigatorCallbackAdapter(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onEvent(NavigatorEvent event) {
    }

    @Override
    public void onEvent(int type, Object data) {

        // Types other than 1 and 2 are ignored; both handled types finish the screen in the same
        // way.
        if (type == 1) {
            activity.finish();
        }else if (type == 2){
            activity.finish();
        }
    }

    @Override
    public void onInfo(NavigatorInfo info) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStop() {
        NavigatorManager.getInstance().stop();
    }
}
