/*
 * Gives fragments shared helpers for uploading videos and images to an object storage bucket and
 * for hiding the soft keyboard. All three upload methods go through one lazily built OSS client
 * from getOss, which gets credentials from the token path on the configured API host. The video
 * upload runs a blocking put on an IO worker and reports back in onComplete. The two image uploads
 * build a PutObjectRequest on an IO thread with RxJava, then start an asynchronous put whose
 * callbacks dismiss a progress dialog and call the OssCallBack. Each public URL is
 * OSS_HOST_ADDRESS followed by the object key.
 */
package com.sylatix.love.basedelegates;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renrivik.jo3.core.app.ConfigKeys;
import com.renrivik.jo3.core.app.Left;
import com.renrivik.jo3.core.util.DateUtils;
import com.hyphenate.easeui.utils.BitmapUtil;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.sylatix.love.R;
import com.sylatix.love.basedelegates.web.WebDelegateImpl;
import com.sylatix.love.util.JobWorker;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public abstract class LeftDelegate extends BaseDelegate {
    /**
     * The client endpoint and the public URL prefix below both come from the same API_HOST value,
     * read once when the class loads.
     */
    public final static String OSS_ENDPOINT = Left.getConfiguration(ConfigKeys.API_HOST);
    public final static String OSS_ADDRESS = Left.getConfiguration(ConfigKeys.API_HOST) + "/oss/token";
    /**
     * Cached client; only getOss assigns it, so read it through that method.
     */
    private OSS oss;
    public final static String BUCEKT_NAME = "media-bucket";
    public final static String OSS_HOST_ADDRESS = OSS_ENDPOINT + "/media-bucket/";
    public WebDelegateImpl webDelegate;
    protected InputMethodManager inputMethodManager;

    /**
     * Unchecked cast: the caller chooses T, so a parent of another type fails with
     * ClassCastException where the result is used, and with no parent fragment the result is null.
     */
    public <T extends LeftDelegate> T getParentDelegate() {
        return (T) getParentFragment();
    }

    /**
     * 设置头部颜色
     *
     * @param showDark
     */
    public void setStatusBarStyle(boolean showDark) {
        _mActivity.setStatusBarStyle(showDark);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Fragment", "Fragment: " + getClass().getSimpleName());
    }

    /**
     * Builds the client on the first call and returns the same instance afterwards; it needs
     * _mActivity, because it takes the application context from it.
     */
    public OSS getOss() {
        if (oss == null) {
            // The provider asks OSS_ADDRESS, the token path on the API host, for upload
            // credentials.
            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(OSS_ADDRESS);
            //配置类如果不设置，会有默认配置
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            //这个api是上传的域名地址，不是下载的。
            oss = new OSSClient(_mActivity.getApplicationContext(), OSS_ENDPOINT, credentialProvider, conf);
            OSSLog.enableLog(); //开启OSS日志
        }
        return oss;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only here, so hideSoftKeyboard must not run before onActivityCreated, or the manager
        // is still null.
        inputMethodManager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hideSoftKeyboard() {
        int softInputMode = _mActivity.getWindow().getAttributes().softInputMode;
        // Does nothing when softInputMode equals 2 or no view has focus; the focus check also
        // keeps getWindowToken from being called on null.
        if (softInputMode != 2 && _mActivity.getCurrentFocus() != null) {
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(_mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 阿里云OSS上传视频
     *
     * @param videoPath   路径
     * @param ossCallBack 上传回调
     */
    protected void asyncUploadVideo2Oss(String videoPath, OssCallBack ossCallBack) {
        // The put blocks inside doInBackground, and its result is handed to onComplete.
        JobWorker.submit_IO(new JobWorker.Task<OssResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public OssResult doInBackground() {
                String url = "";
                // Holds either the url on success or the exception message on failure; both stay
                // null if putObject returns null.
                OssResult ossResult = new OssResult();
                try {
                    // The key looks like "yueyuan_video/<date>/<IM_NAME><millis>.mp4". IM_NAME is
                    // joined as is, so a null IM_NAME becomes the text "null".
                    String objectKey = "yueyuan_video/" + DateUtils.stampToDate(System.currentTimeMillis() + "") + "/" + BaseDelegate.IM_NAME + System.currentTimeMillis() + ".mp4";
                    PutObjectRequest putObjectRequest = new PutObjectRequest(BUCEKT_NAME, objectKey, videoPath);
                    //设置CRC64校验
                    putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
                    PutObjectResult putObjectResult = getOss().putObject(putObjectRequest);
                    // A null result leaves url empty, so onComplete takes the failure branch with
                    // msg still null.
                    if (putObjectResult != null) {
                        //获取OSS外网url地址
                        url = OSS_HOST_ADDRESS + putObjectRequest.getObjectKey();
                        ossResult.url = url;
                    }

                } catch (Exception e) {
                    ossResult.msg = e.getMessage();
                }
                return ossResult;
            }

            @Override
            public void onComplete(OssResult ossResult) {
                // Success depends only on a non-empty url, so a failure reaches onFailure with the
                // exception message, which may be null.
                if (!TextUtils.isEmpty(ossResult.url)) {
                    if (ossCallBack != null)
                        ossCallBack.onSuccess(ossResult.url);
                } else {
                    if (ossCallBack != null)
                        ossCallBack.onFailure(ossResult.msg);
                }
            }
        });
    }

    /**
     * Non-static inner holder that carries the outcome from doInBackground to onComplete.
     */
    public class OssResult {
        public String msg;
        public String url;
    }

    /**
     * 阿里云OSS上传图片
     *
     * @param imagePath   图片路径
     * @param onOssBack 上传回调
     */
    protected void asyncUploadImageForUri2Oss(String imagePath, OssCallBack onOssBack) {
        // Touching outside cannot close the dialog, so it stays open until one of the outcomes
        // below dismisses it.
        MDialogConfig mConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .build();
        // The dialog is dismissed in the OSS success and failure callbacks and in the failure paths below.
        MProgressDialog.showProgress(_mActivity, getString(R.string.uploading), mConfig);
        // The map runs on an IO thread and turns the path into a ready request, or into null when
        // any preparation step fails.
        Observable.just(imagePath).map(path -> {

            PutObjectRequest putObjectRequest = null;
            // The path is opened read-only as a file Uri through the content resolver, and
            // try-with-resources closes the descriptor after the copy.
            try (ParcelFileDescriptor parcelFileDescriptor = _mActivity.getContentResolver().openFileDescriptor(Uri.fromFile(new File(path)), "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                // The source is first copied into the app's external pictures "compress" folder,
                // and compression then works on that copy. If getExternalFilesDir returns null,
                // the exception is logged and the request ends up null.
                File tempPngFile = new File(_mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/compress/JPG_" + System.currentTimeMillis() + ".jpg");
                if (!tempPngFile.getParentFile().exists()) {
                    tempPngFile.getParentFile().mkdirs();
                }
                tempPngFile.createNewFile();
                try (FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPngFile)) {
                    byte[] tempBytes = new byte[1024];
                    int count;
                    // Copies in 1 KB chunks until read returns -1, writing only count bytes, so a
                    // last chunk of 300 bytes writes 300, not 1024.
                    while (-1 != (count = fileInputStream.read(tempBytes))) {
                        fileOutputStream.write(tempBytes, 0, count);
                    }
                    fileOutputStream.flush();
                }
                File file = CompressHelper.getDefault(_mActivity).compressToFile(tempPngFile);
                // RxJava 2 turns a null returned from map into an error, so this case and the null
                // request from the catch below reach the throwable consumer, which dismisses the
                // dialog and reports failure.
                if (file == null) return null;
                // An empty or null IM_NAME leaves the name out, giving
                // "yueyuan_image/<date>/<millis>.png", so unlike the video key it never contains
                // the text "null".
                String objectKey = "yueyuan_image/" + DateUtils.stampToDate(System.currentTimeMillis() + "") + "/" + (!TextUtils.isEmpty(IM_NAME) ? IM_NAME : "") + System.currentTimeMillis() + ".png";
                // The compressed file is read fully into memory and uploaded as a byte array.
                putObjectRequest = new PutObjectRequest(BUCEKT_NAME, objectKey, BitmapUtil.getBytesByFile(file));//这个是压缩后的文件地址
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");
                putObjectRequest.setMetadata(metadata);
                //设置CRC64校验
                putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
            } catch (Exception e) {
                Log.e("osscallback", "asyncUploadImageForUri2Oss: prepare failed", e);
            }

            return putObjectRequest;

        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(request -> {
            // Each outcome below dismisses the progress dialog before calling back.
            if (request != null) {
                getOss().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {
                        MProgressDialog.dismissProgress();
                        // The prefix is never empty, so the emptiness check always passes; for
                        // example the URL is OSS_HOST_ADDRESS +
                        // "yueyuan_image/<date>/<millis>.png".
                        String url = OSS_HOST_ADDRESS + request.getObjectKey();
                        if (!TextUtils.isEmpty(url))
                            if (onOssBack != null)
                                onOssBack.onSuccess(url);
                        Log.i("osscallback", "onSuccess: url" + url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        MProgressDialog.dismissProgress();
                        // Failure is reported with an empty message; the client and service
                        // exceptions are only logged.
                        if (onOssBack != null)
                            onOssBack.onFailure("");
                        Log.i("osscallback", "onfailure: request" + request + ",clientexcepion:" + clientException + ",/serviceexception" + serviceException);
                    }
                });
            } else {
                MProgressDialog.dismissProgress();
                if (onOssBack != null)
                    onOssBack.onFailure("");
            }
        }, throwable -> {
            MProgressDialog.dismissProgress();
            if (onOssBack != null)
                onOssBack.onFailure("");
        });
    }

    /**
     * 阿里云OSS上传图片
     *
     * @param cutBitmap   图片
     * @param onOssBack 上传回调
     */
    public void syncUploadImage2Oss(Bitmap cutBitmap, OssCallBack onOssBack) {
        // Same flow as the file upload, but the bitmap is encoded in memory, so there is no temp
        // file and no compression step apart from JPEG encoding.
        MDialogConfig mConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .build();
        MProgressDialog.showProgress(_mActivity, getString(R.string.uploading), mConfig);
        Flowable.just(cutBitmap).map(bitmap -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes the captured cutBitmap, the same object the stream emits, at quality 100, so
            // large bitmaps give large byte arrays.
            cutBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] datas = baos.toByteArray();
            String objectKey = "yueyuan_image/" + DateUtils.stampToDate(System.currentTimeMillis() + "") + "/" + (!TextUtils.isEmpty(IM_NAME) ? IM_NAME : "") + System.currentTimeMillis() + ".png";
            Log.i("syncUploadImage2Oss", "syncUploadImage2Oss: "+objectKey);
            PutObjectRequest
                    putObjectRequest = new PutObjectRequest(BUCEKT_NAME, objectKey, datas);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("image/jpeg");
            putObjectRequest.setMetadata(metadata);
            //设置CRC64校验
            putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);

            return putObjectRequest;


        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(request -> {
            // The map above always returns a request, so this check always passes, and there is no
            // else branch to dismiss the dialog.
            if (request != null) {
                // Unlike the other image upload, onOssBack is called here without a null check, so
                // callers must pass a non-null callback.
                getOss().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {
                        MProgressDialog.dismissProgress();
                        String url = OSS_HOST_ADDRESS + request.getObjectKey();
                        if (!TextUtils.isEmpty(url))
                            onOssBack.onSuccess(url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        MProgressDialog.dismissProgress();
                        onOssBack.onFailure("");
                    }
                });
            }
        }, throwable -> {
            MProgressDialog.dismissProgress();
            if (onOssBack != null)
                onOssBack.onFailure("");
        });
    }

    /**
     * onSuccess gets the public URL; onFailure gets an empty message from the image uploads and,
     * from the video upload, the exception message, which may be null.
     */
    public interface OssCallBack {
        void onSuccess(String url);

        void onFailure(String msg);
    }

    /**
     * Fetches its own manager, so unlike hideSoftKeyboard it does not depend on onActivityCreated,
     * and it uses the window token of the fragment's root view instead of the focused view.
     */
    public void hideShowKeyboard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果是激活状态
        if (imm.isActive()) {

            // getView is null before the view is created or after it is destroyed, and then
            // nothing is hidden.
            View currentFocus = getView();
            if (currentFocus != null) {
                // 关闭键盘
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

}
