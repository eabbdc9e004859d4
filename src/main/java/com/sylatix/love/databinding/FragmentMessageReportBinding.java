/*
 * Binds the fragment_message_report layout the same way: inflate creates the view tree and bind
 * looks up each child by ID, throwing on the first one it cannot find. The titlebar entry is an
 * included layout. bind wraps the view it finds in a LayoutWhiteTitleBinding and stores that
 * object instead of the raw view. All eight fields are final and non-null once construction
 * succeeds.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.photoview.PhotoView;

public final class FragmentMessageReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final RelativeLayout layoutSp;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView rvFeedback;

  /**
   * Holds the nested binding, not a View. Reach the title bar's own views through this object, and
   * its root through titlebar.getRoot().
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  private FragmentMessageReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText etInfo, @NonNull RelativeLayout layoutSp,
      @NonNull PhotoView photoView, @NonNull RecyclerView rvFeedback,
      @NonNull LayoutWhiteTitleBinding titlebar, @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etInfo = etInfo;
    this.layoutSp = layoutSp;
    this.photoView = photoView;
    this.rvFeedback = rvFeedback;
    this.titlebar = titlebar;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, false is passed and attaching is done by hand, so the
    // returned view is the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_message_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageReportBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // The labeled block exits on the first null lookup, and id still holds that lookup's ID for
    // the message below.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.layout_sp;
      RelativeLayout layoutSp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSp == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Typed only as View because it is handed straight to LayoutWhiteTitleBinding.bind rather
      // than stored.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // This nested bind runs before tv_num and tv_type are searched. Any exception it throws
      // therefore surfaces here, ahead of a missing view later in this list.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The constructor receives binding_titlebar, not the raw titlebar view. The root is cast to
      // RelativeLayout only after every lookup has succeeded.
      return new FragmentMessageReportBinding((RelativeLayout) rootView, btnCommit, etInfo,
          layoutSp, photoView, rvFeedback, binding_titlebar, tvNum, tvType);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
