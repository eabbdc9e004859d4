/*
 * Login entry screen with a language picker, a button that opens the email login dialog, and links
 * to the user agreement and privacy policy pages. The login dialogs are created in
 * onActivityCreated, so the click handlers depend on it having run first. Picking a language saves
 * the choice and restarts LauncherActivity with "splash", rather than updating the current screen.
 */
package com.sylatix.love.delegates.login;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrivik.jo3.core.util.LocalManageUtil;
import com.sylatix.love.R;
import com.sylatix.love.activity.LauncherActivity;
import com.sylatix.love.basedelegates.LeftDelegate;
import com.sylatix.love.common.utils.DisplayUtil;
import com.sylatix.love.delegates.WebDelegate;

public class LoginFragment extends LeftDelegate {

    private LoginByEmailFragment mInputEmailDialog;
    private LoginByPwdFragment mInputPhoneDialog;

    @BindView(R.id.tv_language)
    TextView mTvLanguage;

    @Override
    public Object setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInputPhoneDialog = LoginByPwdFragment.newInstance();
        mInputEmailDialog = LoginByEmailFragment.newInstance();
        // The label follows the current locale as reported by isEnglish.
        mTvLanguage.setText(isEnglish() ? R.string.lang_en : R.string.lang_cn);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) throws Exception {

    }
    /**
     * The popup is built on the first tap and reused afterwards, so its listeners are set only
     * once.
     */
    private PopupWindow popupWindow;

    @OnClick(R.id.tv_language)
    void onLanguage() {
        if (ClickUtil.check()){
            return;
        }
        if (popupWindow == null) {
            int dp100 = DisplayUtil.dp2px(_mActivity, 100f);
            popupWindow = new PopupWindow(dp100, dp100);
            View view = View.inflate(_mActivity, R.layout.dialog_language_choose, null);
            view.findViewById(R.id.tv_cn).setOnClickListener(v -> {
                popupWindow.dismiss();
                // The choice is saved before LauncherActivity.reStart, so it is already in place
                // when the launcher runs again.
                LocalManageUtil.saveSelectLanguage(_mActivity, 1);
                LauncherActivity.reStart(_mActivity, "splash");
            });
            view.findViewById(R.id.tv_en).setOnClickListener(v -> {
                popupWindow.dismiss();
                LocalManageUtil.saveSelectLanguage(_mActivity, 2);
                LauncherActivity.reStart(_mActivity, "splash");
            });
            // Touches outside the popup dismiss it; the popup is a fixed 100dp square.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(view);
        }
        // Prevents showing the same popup twice while it is already open.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(mTvLanguage);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarStyle(false);
    }

    @OnClick(R.id.btn_one_key_login)
    void onLogin() {
        if (ClickUtil.check()){
            return;
        }
        // getShowing prevents adding the dialog fragment a second time while it is on screen.
        if (!mInputEmailDialog.getShowing()) {
            mInputEmailDialog.show(getChildFragmentManager(), "email_dialog");
        }
    }


    @OnClick({R.id.correlation_user_licenses, R.id.correlation_privacy_licenses})
    void onLicenses(View view) {
        // Both license links share this handler, and the clicked view's id picks the page. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.correlation_user_licenses:
                start(WebDelegate.newInstance(getString(R.string.user_licenses), "http://app.example/web/#/h5agreement"));
                break;
            case R.id.correlation_privacy_licenses:
                start(WebDelegate.newInstance(getString(R.string.privacy_licenses), "http://app.example/web/#/h5privacy"));
                break;
        }
    }

}
