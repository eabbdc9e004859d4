/*
 * Turns a CodeEvent from a network response into a reaction on the current activity held by
 * MyApplication. handlerNetCodeEvent filters by foreground state, URL and code, and closes any
 * progress dialog. It then shows a toast, signs the user out, opens a payment screen, posts an
 * EventBus event or calls showExDialog. showExDialog keeps at most one tip dialog open through the
 * static mDialogShowed flag, which its overridden dismiss clears, and picks from the same code
 * both the button text and the screen its main button opens. logout clears local profile and
 * preference data, signs out of the chat client and restarts the launcher on its login path.
 */
package com.sylatix.love.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.fastjson.JSONObject;
import com.renrivik.jo3.core.app.AccountManager;
import com.renrivik.jo3.core.util.LeftPreference;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.maning.mndialoglibrary.MProgressDialog;
import com.sylatix.love.MyApplication;
import com.sylatix.love.R;
import com.sylatix.love.activity.LauncherActivity;
import com.sylatix.love.activity.ProxyActivity;
import com.sylatix.love.bean.CodeEvent;
import com.sylatix.love.bean.DismissLoginDialogEvent;
import com.sylatix.love.bean.UnlimitedCardDialogEvent;
import com.sylatix.love.delegates.auth.AuthIdentityByArtificialFragment;
import com.sylatix.love.delegates.auth.AuthPaymentFragment;
import com.sylatix.love.delegates.auth.AuthVideoFragment;
import com.sylatix.love.delegates.auth.identity.CertificationTypeDelegate;
import com.sylatix.love.delegates.auth.identity.LiveCameraFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.main.MessageFragment;
import com.sylatix.love.delegates.member.VipFragment;
import com.sylatix.love.delegates.mine.EditInfoFragment;
import com.sylatix.love.widget.dialog.MessageDialog;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

public class NetCodeUtils {
    private static NetCodeUtils instance = null;

    /**
     * Created lazily on the first call, with no locking, and reused afterwards, so the dialog
     * fields below are shared by all callers.
     */
    public static NetCodeUtils getInstance() {
        if (instance == null) {
            instance = new NetCodeUtils();
        }
        return instance;
    }

    /**
     * Nothing happens while the app's current activity is not in the foreground, so codes that
     * arrive in the background are dropped.
     */
    public void handlerNetCodeEvent(CodeEvent event, ProxyActivity activity) {
        if (!GenderUtils.isForeground(MyApplication.getInstance().getActivity())) {
            return;
        }

        int code = event.getCode();
        String message = event.getMsg();
        String url = event.getUrl();
        String data = event.getData();

        // Responses from the addIdfa and faceverify endpoints are ignored whatever their code.
        if (url.contains("index/addIdfa")) {
            return;
        } else if (url.contains("index/faceverify")) {
            return;
        }

        // Codes 20105 and 105 from SMS login get no toast or dialog here.
        if (url.contains("register/user/login-by-sms") && (code == 20105 || code == 105)) {
            return;
        }

        // A 200 code needs no reaction. Every other code first closes a visible progress dialog,
        // so the spinner is not left over the toast, dialog or screen that follows.
        if (code != 200) {
            if (MProgressDialog.isShowing()) {
                MProgressDialog.dismissProgress();
            }

            switch (code) {
                case 101:
                    // For 101, only the chat and index-hi endpoints react. The chat case reuses
                    // the 20201 dialog, with its unlock button and VIP screen, and skips the
                    // message-tab check used for 20201 below.
                    if (url.contains("index/chat")) {
                        showExDialog(20201, message, data);
                    } else if (url.contains("index/index-hi")) {
                        ToastUtils.show(message);
                    }
                    break;
                case 102:
                    // 不做处理
                    break;
                case 10110:
                case 30210:
                    // Both codes end the session; logout does nothing if the account is already
                    // signed out.
                    logout();
                    break;
                case 10112:
                case 10115:
                case 10220://热聊
                case 20201:
                    // 当前已在消息页时不弹窗
                    if (activity.getTopFragment() instanceof MainDelegate) {
                        if (((MainDelegate) activity.getTopFragment()).getTempFragment() instanceof MessageFragment) {
                            break;
                        }
                    }
                    showExDialog(code, message, data);
                    break;
                case 10211:
                case 10221:
                case 20113:
                case 20114:
                case 20202:
                case 30212:
                case 30215:
                case 30216://跳转认证页面
                case 30217://视频认证
                    // 弹出一个Dialog 根据Code不同返回不同的提示语句，确定按钮跳转不同的Fragment
                    showExDialog(code, message, data);
                    break;
                case 20200://充值
                    MyApplication.getInstance().getActivity().start(AuthPaymentFragment.newInstance(null));
                    break;
                case 20203:
                case 20204:
                    // The event's flag is true only for 20204.
                    EventBus.getDefault().post(new UnlimitedCardDialogEvent(code == 20204));
                    break;
                default:
                    ToastUtils.show(message);
                    break;
            }
        }
    }

    /**
     * Static, so the one-dialog rule holds across instances; it is set before a dialog is shown
     * and cleared in that dialog's dismiss.
     */
    private static boolean mDialogShowed;
    private MessageDialog mDialog;

    private void showExDialog(int code, String message, String data) {
        // A code that arrives while a tip dialog is open is dropped instead of replacing that
        // dialog.
        if (mDialogShowed) {
            return;
        }

        // Closes the previous dialog if it is still on screen before a new one takes the field.
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        mDialogShowed = true;
        mDialog = new MessageDialog(MyApplication.getInstance().getActivity(), R.layout.dialog_tips) {
            @Override
            protected boolean convert(Holder holder) {

                Button btnCancel = holder.getView(R.id.btn_cancel);
                Button btnUpload = holder.getView(R.id.btn_upload_info);
                Button btnFine = holder.getView(R.id.btn_fine);
                TextView tvTitle = holder.getView(R.id.tv_title);

                LinearLayout layoutButton = holder.getView(R.id.layout_button);
                TextView content = holder.getView(R.id.tv_dialog_content);

                btnCancel.setText(R.string.cancel);
                content.setText(message);
                // For most codes only the button label changes. 10115 hides the two-button row and
                // shows the single fine button, and 10220 also sets a hot-chat title with a small
                // VIP icon.
                switch (code) {
                    case 20202:
                    case 30216://跳转认证页面
                    case 30215:
                        btnUpload.setText(R.string.auth_now);
                        break;
                    case 30212:
                        btnUpload.setText(R.string.video_certification);
                        break;
                    case 20201:
                        btnUpload.setText(R.string.unlock);
                        break;
                    case 30217://视频认证
                        btnUpload.setText(R.string.monitoring_now);
                        break;
                    case 10112:
                        btnUpload.setText(R.string.upload);
                        break;
                    case 10115:
                        layoutButton.setVisibility(View.GONE);
                        btnFine.setVisibility(View.VISIBLE);
                        break;
                    case 10221:
                        btnUpload.setText(R.string.auth_now);
                        break;
                    case 10220://热聊
                        tvTitle.setText(R.string.hot_msg_title);
                        Drawable drawableLeft = ResourcesCompat.getDrawable(MyApplication.getInstance().getActivity().getResources(), R.mipmap.ic_vip_small, null);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        btnUpload.setText(R.string.turn_on_vip);
                        break;
                }

                btnCancel.setOnClickListener((view) -> {
                    dismiss();
                });
                btnFine.setOnClickListener((view) -> {
                    dismiss();
                });
                // The dialog closes before navigating, which also clears mDialogShowed, so a code
                // raised by the next screen can show its own dialog.
                btnUpload.setOnClickListener((view) -> {
                    dismiss();
                    switch (code) {
                        case 10112:
                            MyApplication.getInstance().getActivity().start(EditInfoFragment.newInstance());
                            break;
                        case 20202:
                        case 10221:
                            handlerPaymentEvent();
                            MyApplication.getInstance().getActivity().start(AuthPaymentFragment.newInstance(null));
                            break;
                        case 30212:
                            MyApplication.getInstance().getActivity().start(AuthVideoFragment.newInstance());
                            break;
                        case 30216://跳转认证页面
                            MyApplication.getInstance().getActivity().start(CertificationTypeDelegate.newInstance());
                            break;
                        case 30215:
                            MyApplication.getInstance().getActivity().start(AuthIdentityByArtificialFragment.newInstance());
                            break;
                        case 30217://视频认证
                            EventBus.getDefault().post(new DismissLoginDialogEvent());
                            // A missing token, or data that parses to null, leaves the stored
                            // token unchanged. The camera screen opens only after the camera
                            // permission is granted.
                            JSONObject object = JSONObject.parseObject(data);
                            String token = object == null ? null : object.getString("token");
                            if (!TextUtils.isEmpty(token)) {
                                LeftPreference.addCustomAppProfile("token", token);
                            }
                            // The permission request is posted to the UI thread of the current
                            // activity.
                            MyApplication.getInstance().getActivity().runOnUiThread(() -> AndPermission.with(MyApplication.getInstance().getActivity())
                                    .runtime()
                                    .permission("android.permission.CAMERA")
                                    .onGranted((permissions) -> MyApplication.getInstance().getActivity().start(new LiveCameraFragment()))
                                    .start());
                            break;
                        case 10220://热聊
                        case 20201:
                            handlerPaymentEvent();
                            MyApplication.getInstance().getActivity().start(VipFragment.newInstance());
                            break;
                    }
                });
                return false;
            }

            // Passes the page name saved under the page profile key before a payment or VIP screen
            // opens.
            private void handlerPaymentEvent() {
                String fromPage = LeftPreference.getCustomAppProfile("page");
                StatisticsUtils.uploadPaymentFromPage(MyApplication.getInstance().getActivity(), fromPage);
            }

            @Override
            public void dismiss() {
                // Clearing the flag here covers every button, since each one calls dismiss.
                mDialogShowed = false;
                super.dismiss();
            }

        };
        mDialog.show();
    }

    private void logout() {
        // This sign-in check turns a repeated logout code into a no-op: once the state is set to
        // false, later calls skip everything.
        if (AccountManager.isSignIn()) {
            new SharedPreferencesUtils(MyApplication.getInstance().getActivity()).clear();
            LeftPreference.clerCusttomAppProfile();
            AccountManager.setSignState(false);
            // Logs out of the chat client with unbinding, and retries without unbinding if that
            // fails. The launcher restart below does not wait for either callback.
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String error) {
                    EMClient.getInstance().logout(false);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            LauncherActivity.reStart(MyApplication.getInstance().getActivity(), "login");
        }
    }
}
