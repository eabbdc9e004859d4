/*
 * Final registration step: the user picks an avatar, the image is uploaded, and the full
 * registration request is sent. newInstance stores a UserInfo under "user_info", which onBindView
 * reads back; the fields from earlier steps travel in that object. Choosing an image goes through
 * showPicDialog, whose result arrives in onTakePictureResult as a file path. Pressing upload sends
 * that file with asyncUploadImageForUri2Oss and writes the returned URL into userInfo.face. Then
 * register posts every field and, on code 200, saves the returned session data and opens
 * MainDelegate.
 */
package com.sylatix.love.delegates.login;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrivik.jo3.core.app.AccountManager;
import com.renrivik.jo3.core.net.RestClient;
import com.renrivik.jo3.core.util.LeftPreference;
import com.google.gson.Gson;
import com.sylatix.love.R;
import com.sylatix.love.basedelegates.LeftDelegate;
import com.sylatix.love.bean.result.LoginResult;
import com.sylatix.love.bean.result.UserInfo;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.util.SharedPreferencesUtils;
import com.sylatix.love.util.StatisticsUtils;
import com.sylatix.love.widget.dialog.ImageChooseFragment;

import java.util.HashMap;

public class LoginUploadAvatarFragment extends ImageChooseFragment implements ImageChooseFragment.IImageUploadListener {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivChoose)
    ImageView ivChoose;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Read from the arguments in onBindView. register builds the request from it, so it must be
     * set before any upload.
     */
    private UserInfo userInfo;
    private Uri fUri;
    /**
     * Local path of the picked image. It stays empty until onTakePictureResult runs; while it is
     * empty, the upload button reopens the picker instead.
     */
    private String filePath;

    @Override
    public Object setLayout() {
        return R.layout.fragment_login_upload_avatar;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) throws Exception {
        tvTitle.setText(R.string.upload_photo_title);
        userInfo = (UserInfo) getArguments().getSerializable("user_info");
        String tips = getString(R.string.upload_photo_tips);
        // The Html.fromHtml overload that takes flags exists from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTips.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tvTips.setText(Html.fromHtml(tips));
        }
    }

    @OnClick(R.id.layoutChoose)
    void onChoose() {
        if (ClickUtil.check()) {
            return;
        }
        showPicDialog(true, true, this);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onTakePictureResult(String filePath) {
        this.filePath = filePath;
        // decodeFile loads the full image into the preview, and the add icon is then hidden.
        ivAvatar.setImageBitmap(BitmapFactory.decodeFile(filePath));
        ivChoose.setVisibility(View.GONE);
    }

    @Override
    public void onUploadResult(String url) {
        // Also sets face when the image chooser itself reports an upload, so register can use that
        // URL.
        userInfo.face = url;
    }

    @OnClick(R.id.btnUpload)
    void onRegister() {
        if (ClickUtil.check()) {
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            asyncUploadImageForUri2Oss(filePath, new LeftDelegate.OssCallBack() {
                @Override
                public void onSuccess(String url) {
                    // Upload callbacks are moved to the UI thread because they change fragment
                    // state, start the request and show toasts.
                    _mActivity.runOnUiThread(() -> {
                        userInfo.face = url;
                        register();
                    });

                }

                @Override
                public void onFailure(String message) {
                    _mActivity.runOnUiThread(() -> {
                        toast(R.string.upload_avatar_error_tip);
                    });
                }
            });
        } else {
            showPicDialog(true, true, this);
        }
    }

    /**
     * Set just before the request is posted and cleared in every outcome: success, error, failure,
     * or an exception while saving. This keeps repeated taps from sending a second registration.
     */
    private boolean mIsRegistering;

    private void register() {
        // Without a face URL, registration is refused with a toast.
        if (TextUtils.isEmpty(userInfo.face)) {
            toast(R.string.upload_avatar_none_tip);
            return;
        }
        if (mIsRegistering) {
            toast(R.string.registering);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", userInfo.email);
        params.put("password", userInfo.password);
        params.put("passwords", userInfo.password);
        params.put("face", userInfo.face);
        params.put("sex", userInfo.sex);
        params.put("address", userInfo.getAddress());
        params.put("country", userInfo.country);
        params.put("username", userInfo.username);
        params.put("birthday", userInfo.birthday);
        params.put("height", userInfo.height);
        params.put("job", userInfo.job);
        params.put("income", userInfo.income);
        params.put("education", userInfo.education);
        params.put("marry_time", userInfo.marry_time);
        // The device id is read from the stored custom profile value "imei" and sent as
        // __deviceid.
        String imei = LeftPreference.getCustomAppProfile("imei");
        params.put("__deviceid", imei);
        mIsRegistering = true;
        RestClient.builder()
                .url("register/my/detail-mail-register")
                .loader(getContext())
                .params(params)
                .loader(_mActivity)
                .success(response -> {
                    // Cleared first, so any reply, even one with a non-200 code, allows another
                    // attempt.
                    mIsRegistering = false;
                    Gson gson = new Gson();
                    LoginResult loginResult = gson.fromJson(response, LoginResult.class);
                    if (loginResult.code == 200) {
                        try {
                            UserInfo userInfo = loginResult.data;
                            SharedPreferencesUtils prefer = new SharedPreferencesUtils(_mActivity);
                            prefer.setToken(userInfo.token);
                            prefer.setUserid(userInfo.userid);
                            prefer.setUsername(userInfo.username);
                            prefer.setFace(userInfo.face);
                            prefer.setIm_name(userInfo.im_name);
                            prefer.setIm_pwd(userInfo.im_pwd);
                            prefer.setAge(userInfo.age);
                            prefer.setSex(userInfo.sex);
                            prefer.setStatus(userInfo.status);
                            prefer.set_auth(userInfo.is_auth);
                            prefer.set_video(userInfo.is_video);
                            prefer.set_block(userInfo.is_block);
                            prefer.set_face(userInfo.is_face);
                            prefer.set_member(userInfo.is_member);
                            // Stores "splash" under the restart key and sets the signed-in state
                            // before MainDelegate is opened.
                            LeftPreference.addCustomAppProfile("restart", "splash");
                            AccountManager.setSignState(true);
                            StatisticsUtils.uploadRegisterInfo(_mActivity, false);
                            getSupportDelegate().start(MainDelegate.newInstance(null));
                        } catch (Exception e) {
                            // Any exception while saving the returned data is reported as a
                            // sign-up failure.
                            toast(R.string.sign_up_failure);
                            mIsRegistering = false;
                        }
                    }
                })
                .error((code, msg) -> {
                            toast(R.string.sign_up_failure);
                            mIsRegistering = false;
                        }
                )
                .failure(() -> {
                    toast(R.string.sign_up_failure);
                    mIsRegistering = false;
                })
                .buildWithSig()
                .post();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarStyle(true);
    }


    public static LoginUploadAvatarFragment newInstance(UserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", userInfo);
        LoginUploadAvatarFragment f = new LoginUploadAvatarFragment();
        f.setArguments(bundle);
        return f;
    }
}
