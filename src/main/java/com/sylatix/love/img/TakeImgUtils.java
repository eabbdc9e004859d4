package com.sylatix.love.img;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

public class TakeImgUtils {

    public static boolean takePicture(Fragment fragment, int requestCode, File takeImageFile) {
        Uri targetUri;
        try {
            // A null context from a detached fragment throws here, and the catch below turns that
            // into false.
            if (!fragment.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                // The toast is posted to the UI thread, so this method may be called from a
                // background thread.
                fragment.requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(fragment.getContext(), "No cameras detected", Toast.LENGTH_SHORT).show();
                    }
                });
                return false;
            }

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                // With a null file the intent is still launched but carries no output location.
                if (takeImageFile != null) {

                    // Up to API 23 a file:// uri is used, later ones go through the FileProvider
                    if (Build.VERSION.SDK_INT <= 23) {
                        targetUri = Uri.fromFile(takeImageFile);
                    } else {
                        // The authority must match a FileProvider declared for this package, or
                        // getUriForFile throws and the method returns false.
                        targetUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".my_take_provider", takeImageFile);
                        // A content URI is unreadable to other apps without an explicit grant, so
                        // each activity that can handle the capture intent gets read and write
                        // access.
                        List<ResolveInfo> resInfoList = fragment.getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            fragment.getContext().grantUriPermission(packageName, targetUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
                }
            }
            // This extra is added whether or not any activity resolved; if none did,
            // startActivityForResult throws and false is returned.
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            fragment.startActivityForResult(takePictureIntent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
