/*
 * Runs one image pick or camera capture for a parent fragment and reports the outcome as if the
 * parent had started the activity itself. start packs the spec into arguments and adds the
 * fragment. onCreate launches the intent only on a fresh creation, so a recreated instance just
 * restores the capture path and waits. onActivityResult turns the returned Uris into local files
 * through toFilePath and crops each one if asked. It then removes the fragment and calls the
 * parent with RESULT_OK and matching Uri and path lists, or with RESULT_CANCELED and no data when
 * nothing is left.
 */
package com.sylatix.love.common.image.matisse.internal.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sylatix.love.common.image.matisse.Matisse;
import com.sylatix.love.common.image.matisse.MimeType;
import com.sylatix.love.common.image.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A fragment without a view, added under the calling fragment. It starts the system's image
 * picker or camera, turns what comes back into files (crops them when asked), and hands the
 * calling fragment's onActivityResult the paths under Matisse.EXTRA_RESULT_SELECTION_PATH.
 */
public class MatissePickFragment extends Fragment {

    private static final String TAG = "matisse_pick";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_MIME_TYPES = "mime_types";
    private static final String ARG_MAX_SELECTABLE = "max_selectable";
    private static final String ARG_CAPTURE = "capture";
    private static final String ARG_CAPTURE_PUBLIC = "capture_public";
    private static final String ARG_CAPTURE_AUTHORITY = "capture_authority";
    private static final String ARG_CAPTURE_DIRECTORY = "capture_directory";
    private static final String ARG_CROP = "crop";
    private static final String ARG_ASPECT_X = "aspect_x";
    private static final String ARG_ASPECT_Y = "aspect_y";
    private static final String ARG_CROP_PUBLIC = "crop_public";
    private static final String ARG_CROP_DIRECTORY = "crop_directory";
    private static final String STATE_CAPTURE_PATH = "capture_path";
    /**
     * The longest side, in pixels, that crop decodes. Larger images are sampled down by powers of
     * two until they fit.
     */
    private static final int MAX_CROP_SIDE = 2048;

    /**
     * Holds the absolute path the camera was told to write to. It is saved in the instance state
     * because the camera result may reach a recreated instance.
     */
    private String mCapturePath;

    public static void start(Fragment fragment, SelectionSpec spec, int requestCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        ArrayList<String> mimeTypes = new ArrayList<>();
        // Each MimeType is stored in its toString form, so the arguments hold only bundle types.
        for (MimeType mimeType : spec.mimeTypeSet) {
            mimeTypes.add(mimeType.toString());
        }
        args.putStringArray(ARG_MIME_TYPES, mimeTypes.toArray(new String[0]));
        args.putInt(ARG_MAX_SELECTABLE, spec.maxSelectable);
        args.putBoolean(ARG_CAPTURE, spec.capture);
        // Without a strategy these keys stay absent and later reads give false and null. That
        // means the app's own Pictures folder with no sub-folder.
        if (spec.captureStrategy != null) {
            args.putBoolean(ARG_CAPTURE_PUBLIC, spec.captureStrategy.isPublic);
            args.putString(ARG_CAPTURE_AUTHORITY, spec.captureStrategy.authority);
            args.putString(ARG_CAPTURE_DIRECTORY, spec.captureStrategy.directory);
        }
        args.putBoolean(ARG_CROP, spec.crop);
        args.putFloat(ARG_ASPECT_X, spec.aspectRatioX);
        args.putFloat(ARG_ASPECT_Y, spec.aspectRatioY);
        // Only isPublic and directory are kept for cropping, because cropped files are written
        // directly and need no FileProvider authority.
        if (spec.cropStrategy != null) {
            args.putBoolean(ARG_CROP_PUBLIC, spec.cropStrategy.isPublic);
            args.putString(ARG_CROP_DIRECTORY, spec.cropStrategy.directory);
        }
        MatissePickFragment pickFragment = new MatissePickFragment();
        pickFragment.setArguments(args);
        // The add runs immediately instead of being queued, and it does not throw if the parent's
        // state was already saved.
        fragment.getChildFragmentManager().beginTransaction().add(pickFragment, TAG).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means the fragment was recreated while the picker or camera was open.
        // Launching again would open a second one, so only the capture path comes back.
        if (savedInstanceState != null) {
            mCapturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
        } else {
            pick();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAPTURE_PATH, mCapturePath);
    }

    private void pick() {
        Bundle args = requireArguments();
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        if (args.getBoolean(ARG_CAPTURE)) {
            File file = new File(getDirectory(args.getBoolean(ARG_CAPTURE_PUBLIC), args.getString(ARG_CAPTURE_DIRECTORY)),
                    "JPEG_" + System.currentTimeMillis() + ".jpg");
            // onActivityResult finds the photo through this path, not through the returned Intent.
            mCapturePath = file.getAbsolutePath();
            // The camera app writes through a content Uri from the FileProvider named by the
            // capture authority. The grant flags let it write and read that Uri.
            Uri uri = FileProvider.getUriForFile(requireContext(), args.getString(ARG_CAPTURE_AUTHORITY), file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, args.getStringArray(ARG_MIME_TYPES));
            // Multiple selection is requested only above 1. If the picker app returns more items
            // than allowed, onActivityResult trims the list.
            if (args.getInt(ARG_MAX_SELECTABLE) > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    private File getDirectory(boolean isPublic, String directory) {
        // A public strategy uses the shared Pictures folder, otherwise the app-specific external
        // Pictures folder. A null directory means the base folder itself.
        File base = isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = directory != null ? new File(base, directory) : base;
        dir.mkdirs();
        return dir;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read before the fragment is removed further down.
        Fragment caller = getParentFragment();
        Bundle args = requireArguments();
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            if (args.getBoolean(ARG_CAPTURE)) {
                // A missing file has length 0. So a camera that reports OK without writing
                // anything yields no path.
                if (mCapturePath != null && new File(mCapturePath).length() > 0) {
                    paths.add(mCapturePath);
                }
            } else if (data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                // Multiple selections arrive as ClipData, and a single one may come only through
                // getData.
                ClipData clipData = data.getClipData();
                int maxSelectable = args.getInt(ARG_MAX_SELECTABLE);
                if (clipData != null) {
                    // A maxSelectable of 0 or less means no limit. For example, max 3 with 5 clip
                    // items keeps items 0 to 2.
                    for (int i = 0; i < clipData.getItemCount() && (maxSelectable <= 0 || i < maxSelectable); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    // Uris that cannot be read are dropped instead of failing the whole result.
                    String path = toFilePath(uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
            // Cropping applies to both captured and picked files. Files that cannot be decoded or
            // written are dropped, so fewer paths can remain than were picked.
            if (args.getBoolean(ARG_CROP)) {
                ArrayList<String> cropped = new ArrayList<>();
                for (String path : paths) {
                    String cropPath = crop(path, args);
                    if (cropPath != null) {
                        cropped.add(cropPath);
                    }
                }
                paths = cropped;
            }
        }
        // The fragment is removed on every result, cancels included, so each start adds one
        // fragment that serves one result.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // With no parent fragment nobody is told, but the fragment is still removed.
        if (caller == null) {
            return;
        }
        // A cancel, an empty pick, and every file failing to copy or crop all look the same to the
        // caller: RESULT_CANCELED with null data.
        if (paths.isEmpty()) {
            caller.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        // Both extras list the same files in the same order, as file Uris under
        // EXTRA_RESULT_SELECTION and absolute paths under EXTRA_RESULT_SELECTION_PATH.
        ArrayList<Uri> resultUris = new ArrayList<>();
        for (String path : paths) {
            resultUris.add(Uri.fromFile(new File(path)));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, resultUris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        // The original requestCode goes back, so the parent can match it as it would for its own
        // startActivityForResult.
        caller.onActivityResult(requestCode, Activity.RESULT_OK, result);
    }

    /**
     * A file Uri gives its path; other content is copied into the cache folder.
     */
    private String toFilePath(Uri uri) {
        // File Uris are returned as they are, without a copy.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = requireContext();
        ContentResolver resolver = context.getContentResolver();
        // The extension comes from the resolver's MIME type, so image/png gives png. An unknown or
        // missing type falls back to jpg.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        // The millisecond time plus a random UUID keeps names apart when several Uris are copied
        // in the same millisecond.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null stream gives no path for this Uri.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The partly written copy is deleted so that no truncated image is returned.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Cuts the centre part of the aspect ratio out of the image (upright, as its EXIF says) and
     * writes it as a JPEG.
     */
    private String crop(String path, Bundle args) {
        // This first pass reads only the dimensions, so a large image is not loaded just to
        // measure it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles sampleSize until the longest side fits. For 5000x3000: 5000/1 and 5000/2=2500
        // both exceed 2048, and 5000/4=1250 fits, so sampleSize is 4 and about 1250x750 is
        // decoded. If the bounds cannot be read they are -1 and the loop stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_CROP_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The result is null when the file is not a decodable image, and the path is then dropped.
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // Only the three plain rotations change degrees. Any other value, mirrored ones
            // included, or a failed EXIF read, leaves 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException ignored) {
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Turning by 90 or 270 swaps width and height, so the sizes are read after this step.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The ratio is target width over height, so 16:9 gives about 1.78.
        float ratio = args.getFloat(ARG_ASPECT_X) / args.getFloat(ARG_ASPECT_Y);
        int cropWidth = width;
        int cropHeight = height;
        // A wider image keeps its full height and narrows the width; otherwise the width is kept
        // and the height cut. For 1200x800 at 1:1, 1.5 > 1, so cropWidth is 800 and the x offset
        // is (1200-800)/2 = 200.
        if ((float) width / height > ratio) {
            cropWidth = Math.min(width, Math.round(height * ratio));
        } else {
            cropHeight = Math.min(height, Math.round(width / ratio));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File file = new File(getDirectory(args.getBoolean(ARG_CROP_PUBLIC), args.getString(ARG_CROP_DIRECTORY)),
                "CROP_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The output is always JPEG at quality 90, whatever the source format, which matches
            // the .jpg name.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
