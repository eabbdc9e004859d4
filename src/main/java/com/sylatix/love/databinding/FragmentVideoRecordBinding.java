/*
 * Wraps the video recording layout, exposing its single JCameraView child and its LinearLayout
 * root. inflate inflates the layout, attaches it to a parent only when asked, and hands the root
 * to bind. bind looks up the camera view and throws a NullPointerException naming jv_video if it
 * is absent.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.camera.JCameraView;

public final class FragmentVideoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCameraView jvVideo;

  private FragmentVideoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull JCameraView jvVideo) {
    this.rootView = rootView;
    this.jvVideo = jvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root rather than the parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this single lookup misses, the block exits with id still set to R.id.jv_video, and that
      // id is named in the exception.
      id = R.id.jv_video;
      JCameraView jvVideo = ViewBindings.findChildViewById(rootView, id);
      if (jvVideo == null) {
        break missingId;
      }

      return new FragmentVideoRecordBinding((LinearLayout) rootView, jvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
