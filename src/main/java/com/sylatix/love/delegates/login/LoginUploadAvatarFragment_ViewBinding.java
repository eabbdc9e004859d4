/*
 * Binds four view fields of LoginUploadAvatarFragment and routes three clicks (choose image, back
 * and upload) to its handlers; unbind reverses all of this.
 */
package com.sylatix.love.delegates.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public class LoginUploadAvatarFragment_ViewBinding implements Unbinder {
  private LoginUploadAvatarFragment target;

  /**
   * Kept for unbind; this is the image choose area.
   */
  private View view2131296676;

  /**
   * Back button view, kept so its listener can be removed.
   */
  private View view2131296596;

  /**
   * Upload button view, whose click runs onRegister.
   */
  private View view2131296363;

  public LoginUploadAvatarFragment_ViewBinding(final LoginUploadAvatarFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or has another type, so a
    // layout without these views fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, com.sylatix.love.R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, com.sylatix.love.R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.sylatix.love.R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, com.sylatix.love.R.id.layoutChoose, "method 'onChoose'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.love.R.id.btnBack, "method 'onBack'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.love.R.id.btnUpload, "method 'onRegister'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginUploadAvatarFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.ivChoose = null;
    target.tvTips = null;

    // Listeners are detached because each one holds a reference to the fragment.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
