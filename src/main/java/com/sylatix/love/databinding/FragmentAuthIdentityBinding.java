/*
 * Binds the fragment_auth_identity layout, whose root is a RelativeLayout, to typed fields for one
 * button, two ClearEditText inputs and three text views. inflate builds the tree and passes it to
 * bind. bind resolves each id in order and throws on the first one that is absent, so a returned
 * object never holds a null field.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.edittext.ClearEditText;

public final class FragmentAuthIdentityBinding implements ViewBinding {
  /**
   * Returned by getRoot with the RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final ClearEditText etCard;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final TextView tvArtificial;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNotice;

  private FragmentAuthIdentityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAuth,
      @NonNull ClearEditText etCard, @NonNull ClearEditText etName,
      @NonNull TextView tvArtificial, @NonNull TextView tvBack, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etCard = etCard;
    this.etName = etName;
    this.tvArtificial = tvArtificial;
    this.tvBack = tvBack;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_auth_identity, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_card;
      ClearEditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_artificial;
      TextView tvArtificial = ViewBindings.findChildViewById(rootView, id);
      if (tvArtificial == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel-case, so the layout must declare it with exactly
      // this spelling or bind throws here.
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // bind requires the given root to be a RelativeLayout; any other type fails this cast even
      // when every child was found.
      return new FragmentAuthIdentityBinding((RelativeLayout) rootView, btnAuth, etCard, etName,
          tvArtificial, tvBack, tvNotice);
    }
    // id holds the lookup that failed. For example, if tv_notice is the only view absent, the
    // message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
