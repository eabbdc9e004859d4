/*
 * Connects WebDelegate's title field and back-button click to views in the inflated layout, and
 * undoes both in unbind.
 */
package com.sylatix.love.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public class WebDelegate_ViewBinding implements Unbinder {
  private WebDelegate target;

  /**
   * The back button view is kept so that unbind can remove its click listener.
   */
  private View view2131296596;

  public WebDelegate_ViewBinding(final WebDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tvTitle is missing from source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.sylatix.love.R.id.btnBack, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebDelegate target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
