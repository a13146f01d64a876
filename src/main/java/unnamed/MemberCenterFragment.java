/*
 * Member center tab that shows either a logged-in panel (name, member ID, avatar, logout button)
 * or a logged-out panel. The choice comes from the static AppUtils.currentUser each time the view
 * is built or resumed. Separate listener and handler classes receive this fragment and work on its
 * package-private view fields, so initViews must fill those fields before any of them runs. An
 * avatar change travels through onActivityResult: capture or pick, square crop, JPEG compress,
 * Base64, upload via ApiTask. onResult then stores the returned URL and posts to avatarHandler to
 * redraw.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCenterFragment extends Fragment implements ResultCallback {
    View rootView;
    LinearLayout loginView;
    LinearLayout unloginView;
    ImageView logoutView;
    ImageView userImg;
    TextView userNameView;
    TextView userIdView;
    TextView endTimeView;
    TextView collectView;
    TextView letterView;
    TextView shoppingCarView;
    TextView userLoginView;
    TextView userRegisterView;
    LinearLayout editImgView;
    /**
     * Application context set in onCreate, which runs before onCreateView, so initList and the
     * listeners can build intents and toasts with it.
     */
    Context context;
    /**
     * Both handlers are built when the fragment object is constructed, so they bind to that
     * thread's looper; posting to them defers the view update until the current callback has
     * returned.
     */
    Handler userInfoHandler = new UserInfoHandler(this);
    Handler avatarHandler = new AvatarRefreshHandler(this);

    /**
     * Looks up the views and picks the panel for the current login state; when logged in it posts
     * to userInfoHandler instead of filling the text directly.
     */
    private void initViews() {
        this.loginView = this.rootView.findViewById(R.id.login_view);
        this.unloginView = this.rootView.findViewById(R.id.unlogin_view);
        this.logoutView = this.rootView.findViewById(R.id.logout);
        this.userImg = this.rootView.findViewById(R.id.user_img);
        this.userNameView = this.rootView.findViewById(R.id.user_name);
        this.userIdView = this.rootView.findViewById(R.id.user_id);
        this.endTimeView = this.rootView.findViewById(R.id.end_time);
        // onResume() repeats this same panel toggle, so keep the two in step.
        if (AppUtils.currentUser == null) {
            this.unloginView.setVisibility(View.VISIBLE);
            this.loginView.setVisibility(View.GONE);
            this.logoutView.setVisibility(View.GONE);
        } else {
            this.unloginView.setVisibility(View.GONE);
            this.loginView.setVisibility(View.VISIBLE);
            this.logoutView.setVisibility(View.VISIBLE);
            this.userInfoHandler.sendEmptyMessage(0);
        }
        this.collectView = this.rootView.findViewById(R.id.collect);
        this.letterView = this.rootView.findViewById(R.id.letter);
        this.shoppingCarView = this.rootView.findViewById(R.id.shopping_car);
        this.userLoginView = this.rootView.findViewById(R.id.user_login);
        this.userRegisterView = this.rootView.findViewById(R.id.user_register);
        this.editImgView = this.rootView.findViewById(R.id.edit_img);
    }

    /**
     * Must run after initViews, since each listener is attached to a view field found there; every
     * listener gets this fragment so it can reach those fields and the context.
     */
    private void bindListeners() {
        this.logoutView.setOnClickListener(new LogoutClickListener(this));
        this.collectView.setOnClickListener(new CollectionClickListener(this));
        this.letterView.setOnClickListener(new LetterClickListener(this));
        this.shoppingCarView.setOnClickListener(new CartClickListener(this));
        this.userLoginView.setOnClickListener(new LoginClickListener(this));
        this.userRegisterView.setOnClickListener(new RegisterClickListener(this));
        this.editImgView.setOnClickListener(new EditAvatarClickListener(this));
    }

    /**
     * initMenu runs with the context before AppUtils.menuItems is read, and MenuItemClickListener
     * indexes that same list by tap position.
     */
    private void initList() {
        AppUtils.initMenu(this.context);
        MemberAdapter adapter = new MemberAdapter(this.context, AppUtils.menuItems);
        ListView listView = this.rootView.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    /**
     * The order of the options fixes the which values PhotoSourceDialogListener expects: 0 for
     * camera, 1 for gallery. Cancel has no listener and only closes the dialog.
     */
    final void showPhotoDialog() {
        final String[] options = {"手机拍照", "手机相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("上传照片").setItems(options, new PhotoSourceDialogListener(this))
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_member_center, container, false);
            this.initViews();
            this.bindListeners();
            this.initList();
        }
        // A view can have only one parent, so a cached root still attached to an earlier container
        // is detached before it is returned to be attached again.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    // Request codes: 1 camera, 2 gallery, 4 cropped camera photo, 3 cropped gallery photo;
    // 6 login, 7 account management
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A login (6) or account management (7) screen that answers with the same number as its
        // result code brings the logout button back; the panels themselves are reset in onResume.
        if ((requestCode == 6) && (resultCode == 6)) {
            this.logoutView.setVisibility(View.VISIBLE);
        }
        if ((requestCode == 7) && (resultCode == 7)) {
            this.logoutView.setVisibility(View.VISIBLE);
        }
        // Every photo branch below needs the returned intent, and none of them checks resultCode,
        // so reaching them depends only on data being non-null.
        if (data != null) {
            // The thumbnail bitmap from the camera's data extra is handed to the system crop
            // action, whose result comes back under request 4.
            if (requestCode == 1) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setType("image/*");
                    intent.putExtra("data", bitmap);
                    intent.putExtra("crop", "true");
                    // Aspect 1:1 with a 120 by 120 output gives a square avatar; return-data asks
                    // the crop screen to put the cropped bitmap in the result's data extra, which
                    // the crop branches read.
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 120);
                    intent.putExtra("outputY", 120);
                    intent.putExtra("return-data", true);
                    this.startActivityForResult(intent, 4);
                }
            }
            // The bitmap is compressed to JPEG at quality 70 for the upload, while the on-screen
            // avatar is a rounded copy made from the uncompressed bitmap.
            if (requestCode == 4) {
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    this.userImg.setImageBitmap(AppUtils.toRoundBitmap(bitmap, 13));
                    // Base64 DEFAULT breaks lines every 76 characters. The server
                    // receives that text as it is.
                    String imageData = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
                    try {
                        // The user id is sent as a string; an exception while building or starting
                        // the request is only printed, and the avatar on screen keeps the new
                        // image.
                        ApiRequest object = ApiRequest.uploadImage(String.valueOf(AppUtils.currentUser.getId()), imageData);
                        new ApiTask(object, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The picked image's URI goes to the same square crop, and its result returns under
            // request 3.
            if (requestCode == 2) {
                Uri uri = data.getData();
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 120);
                intent.putExtra("outputY", 120);
                intent.putExtra("return-data", true);
                this.startActivityForResult(intent, 3);
            }
            // Same compress, display and upload steps as request 4, except that the bitmap is read
            // from the extras bundle; null extras or a missing bitmap skip the whole step.
            if (requestCode == 3) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras == null ? null : (Bitmap) extras.getParcelable("data");
                if (bitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    this.userImg.setImageBitmap(AppUtils.toRoundBitmap(bitmap, 13));
                    String imageData = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
                    try {
                        ApiRequest object = ApiRequest.uploadImage(String.valueOf(AppUtils.currentUser.getId()), imageData);
                        new ApiTask(object, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles only request code 30. On errorid 0 the response's logo URL becomes the user's
     * avatar, is saved with the user record and triggers avatarHandler. Any other errorid, or a
     * parse failure, leaves the old avatar URL in place.
     */
    @Override
    public void onResult(int requestCode, String response) {
        if (requestCode == 30) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                switch (jsonObject.getInt("errorid")) {
                    case 0:
                        String imgUrl = AppUtils.getJsonString(jsonObject, "logo");
                        AppUtils.currentUser.setAvatar(imgUrl);
                        PlatformDatabase dbHelper = new PlatformDatabase(this.context);
                        dbHelper.savePlatform(AppUtils.currentUser);
                        dbHelper.close();
                        this.avatarHandler.sendEmptyMessage(0);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity().getApplicationContext();
    }

    /**
     * Repeats the panel choice every time the fragment becomes visible, so a login or logout made
     * on another screen shows up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.currentUser == null) {
            this.unloginView.setVisibility(View.VISIBLE);
            this.loginView.setVisibility(View.GONE);
            this.logoutView.setVisibility(View.GONE);
        } else {
            this.loginView.setVisibility(View.VISIBLE);
            this.unloginView.setVisibility(View.GONE);
            this.logoutView.setVisibility(View.VISIBLE);
            this.userInfoHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Resets the shared AppUtils.selectedTab to 0 whenever this fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppUtils.selectedTab = 0;
    }
}
