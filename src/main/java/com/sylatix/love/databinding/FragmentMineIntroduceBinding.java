/*
 * Binds the fragment_mine_introduce layout to four fields: a button, a ClearEditText, a nested
 * transparent title binding and a TextView. inflate creates the view and passes it to bind, which
 * looks up each child in order and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.edittext.ClearEditText;

public final class FragmentMineIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ClearEditText etIntroduce;

  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private FragmentMineIntroduceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ClearEditText etIntroduce, @NonNull LayoutTransparentTitleBinding titlebar,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etIntroduce = etIntroduce;
    this.titlebar = titlebar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching to it is done separately below, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and the success path returns from inside it.
    missingId: {
      // The resource id is btn_commit while the field is btnCommit; a change to the id in the
      // layout must be made here as well.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      ClearEditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so it always receives a found
      // view.
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new FragmentMineIntroduceBinding((LinearLayout) rootView, btnCommit, etIntroduce,
          binding_titlebar, tvNum);
    }
    // The variable id still holds the id of the last lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
