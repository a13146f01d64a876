/*
 * Starts the avatar image source chosen in the photo dialog: item 0 opens the camera with request
 * 1 and item 1 opens the gallery picker with request 2. MemberCenterFragment.onActivityResult
 * handles both results.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final MemberCenterFragment fragment;

    PhotoSourceDialogListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // No output URI is given, so the camera returns only a small thumbnail bitmap in
                // the result's data extra, which request 1 reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fragment.startActivityForResult(intent, 1);
                break;
            case 1:
                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                fragment.startActivityForResult(intent2, 2);
                break;
        }
    }
}
