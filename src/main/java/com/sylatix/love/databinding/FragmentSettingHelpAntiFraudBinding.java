/*
 * Binds the anti-fraud help layout, whose only required child is the tvBack text view, and also
 * exposes its RelativeLayout root. inflate inflates the layout, attaches it only when asked, and
 * then calls bind, which looks up tvBack and builds the object.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSettingHelpAntiFraudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  private FragmentSettingHelpAntiFraudBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingHelpAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingHelpAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root itself; attaching happens afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_help_anti_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingHelpAntiFraudBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labelled block: if tvBack is absent, the method throws at
    // once and the message names that id.
    int id = R.id.tvBack;
    TextView tvBack = ViewBindings.findChildViewById(rootView, id);
    if (tvBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSettingHelpAntiFraudBinding((RelativeLayout) rootView, tvBack);
  }
}
