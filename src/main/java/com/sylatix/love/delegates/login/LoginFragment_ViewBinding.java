/*
 * Wires LoginFragment's language label and its four click targets to views in the layout, and
 * clears them in unbind. Each clicked view is kept in a field so unbind can remove its listener,
 * since an attached listener still holds the fragment.
 */
package com.sylatix.love.delegates.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.love.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view2131297231;

  private View view2131296383;

  private View view2131296364;

  private View view2131296361;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // One view serves both as the mTvLanguage field and as the onLanguage click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage' and method 'onLanguage'");
    target.mTvLanguage = Utils.castView(view, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_key_login, "method 'onLogin'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.correlation_user_licenses, "method 'onLicenses'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onLicenses can tell the two license links apart by id.
        target.onLicenses(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.correlation_privacy_licenses, "method 'onLicenses'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenses(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLanguage = null;

    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
