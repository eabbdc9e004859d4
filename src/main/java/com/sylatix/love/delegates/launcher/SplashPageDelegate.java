/*
 * Launch screen that decides, each time it becomes visible, whether to show the privacy consent
 * dialog or go straight to an account check. While the stored SHOW_PRIVACY_KEY flag reads true,
 * showDialog builds three non-cancelable dialogs: the consent dialog with clickable agreement
 * links, a disagree dialog and a final disagree-again dialog, whose buttons pass control between
 * them. Agreeing stores false for the flag and runs checkIsShowScroll. That method asks
 * AccountManager whether the user is signed in and reports SIGNED or NOT_SIGNED to the host
 * activity through ILauncherListener.
 */
package com.sylatix.love.delegates.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrivik.jo3.core.app.AccountManager;
import com.renrivik.jo3.core.app.IUserChecker;
import com.renrivik.jo3.core.ui.launcher.ILauncherListener;
import com.renrivik.jo3.core.ui.launcher.OnLauncherFinshTag;
import com.renrivik.jo3.core.util.LeftPreference;
import com.sylatix.love.R;
import com.sylatix.love.basedelegates.LeftDelegate;
import com.sylatix.love.delegates.WebDelegate;

public class SplashPageDelegate extends LeftDelegate {
    private static final String SHOW_PRIVACY_KEY = "SHOW_PRIVACY_KEY";
    /**
     * Set only when the host activity implements ILauncherListener; otherwise the account-check
     * result is dropped.
     */
    private ILauncherListener mLauncherListener = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ILauncherListener) {
            mLauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_launcher;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) throws Exception {
        setStatusBarStyle(true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the back key cannot leave the splash screen.
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs on every visibility. Returning from an agreement page opened from the dialog
        // therefore builds and shows the dialog again, until the user agrees.
        if (LeftPreference.getAppFlag(SHOW_PRIVACY_KEY)) {
            showDialog();
        } else {
            checkIsShowScroll();
        }
    }

    private void showDialog() {
        View disclaimerView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_disclaimer, null);
        // 隐私声明dialog
        AlertDialog dialog = new AlertDialog.Builder(_mActivity, R.style.TransparentDialog)
                .setView(disclaimerView)
                .setCancelable(false)
                .create();

        try {
            TextView tvAgreement = disclaimerView.findViewById(R.id.tv_agreement);
            String agreementText = tvAgreement.getText().toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(agreementText);
            // indexOf looks for the bracketed link text inside the layout's agreement string. If
            // the text is absent, it returns -1 and setSpan throws; the catch below absorbs that,
            // leaving the text without links.
            int userStart = agreementText.indexOf(isEnglish() ? "《User Agreement》" : "《用户协议》");
            // The span length equals the length of the bracketed phrase: "《User Agreement》" is 16
            // characters and "《用户协议》" is 6. For example, an English match at index 5 gives the
            // range 5 to 21.
            int userEnd = userStart + (!isEnglish() ? 6 : 16);
            int privacyStart = agreementText.indexOf(isEnglish() ? "《Privacy Policy》" : "《隐私政策》");
            int privacyEnd = privacyStart + (isEnglish() ? 16 : 6);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the page opens; onSupportVisible rebuilds it
                    // on return.
                    dialog.dismiss();
                    start(WebDelegate.newInstance(getString(R.string.user_licenses), "http://app.example/web/#/h5agreement"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff5791ec"));
                    ds.setUnderlineText(true);
                }
            }, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    start(WebDelegate.newInstance(getString(R.string.privacy_licenses), "http://app.example/web/#/h5privacy"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff5791ec"));
                    ds.setUnderlineText(true);
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 用户协议、隐私政策点击
            tvAgreement.setText(ssb);
            // LinkMovementMethod is needed so that taps on a ClickableSpan reach its onClick.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // disagree dialog
        View disagreeDialogView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_tips_disagree, null);
        // Both follow-up dialogs are built up front and are non-cancelable, so they close only
        // through their own buttons.
        AlertDialog disagreeDialog = new AlertDialog.Builder(_mActivity, R.style.TransparentDialog)
                .setView(disagreeDialogView)
                .setCancelable(false)
                .create();

        // disagree again dialog
        View disagreeAgainDialogView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_tips_disagree_again, null);
        AlertDialog disagreeAgainDialog = new AlertDialog.Builder(_mActivity, R.style.TransparentDialog)
                .setView(disagreeAgainDialogView)
                .setCancelable(false)
                .create();

        disclaimerView.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Storing false here stops the dialog from appearing on later visits.
            LeftPreference.setAppFlag(SHOW_PRIVACY_KEY, false);
            dialog.dismiss();
            checkIsShowScroll();
        });
        disclaimerView.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            disagreeDialog.show();
        });
        disagreeDialogView.findViewById(R.id.btn_disagree_logout).setOnClickListener(v -> {
            disagreeDialog.dismiss();
            disagreeAgainDialog.show();
        });
        disagreeDialogView.findViewById(R.id.btn_disagree_check_licenses).setOnClickListener(v -> {
            disagreeDialog.dismiss();
            dialog.show();
        });
        disagreeAgainDialogView.findViewById(R.id.btn_disagree_again_logout).setOnClickListener(v -> {
            disagreeAgainDialog.dismiss();
            // Refusing a second time closes the host activity instead of continuing the launch.
            _mActivity.finish();
        });
        disagreeAgainDialogView.findViewById(R.id.btn_disagree_again_check_licenses).setOnClickListener(v -> {
            disagreeAgainDialog.dismiss();
            dialog.show();
        });
        dialog.show();
    }

    private void checkIsShowScroll() {

        // The callbacks only forward the sign-in state; navigation is left to the activity.
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSigIn() {
                if (mLauncherListener != null) {
                    mLauncherListener.onLauncherFinish(OnLauncherFinshTag.SIGNED);
                }
            }

            @Override
            public void onNotSigIn() {
                if (mLauncherListener != null) {
                    mLauncherListener.onLauncherFinish(OnLauncherFinshTag.NOT_SIGNED);
                }
            }
        });
    }

}
