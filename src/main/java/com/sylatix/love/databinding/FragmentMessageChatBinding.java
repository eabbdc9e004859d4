/*
 * Keeps direct, typed references to the views of the fragment_message_chat layout so that callers
 * do not have to look them up again and again. Either inflate overload inflates the layout and
 * hands its root to bind. bind finds each required child by ID, then either builds the binding or
 * throws an error that names the first ID it could not find. The constructor is private and only
 * bind calls it, so a binding exists only when all seventeen children were found and the root is a
 * RelativeLayout. Apart from these final references an instance holds no state.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class FragmentMessageChatBinding implements ViewBinding {
  /**
   * This is the view passed to bind, already cast to RelativeLayout. getRoot returns it with no
   * further checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTranslate;

  @NonNull
  public final EaseChatInputMenu inputMenu;

  @NonNull
  public final ImageView ivAdminBack;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutBottomCheatproof;

  @NonNull
  public final LinearLayout layoutBottomReport;

  @NonNull
  public final RelativeLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutSystemBottom;

  @NonNull
  public final RelativeLayout layoutSystemTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutUserTitle;

  @NonNull
  public final EaseChatMessageList messageList;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EaseVoiceRecorderView voiceRecorder;

  /**
   * Only bind calls this constructor. It stores the references and checks nothing itself, because
   * bind has already rejected every null.
   */
  private FragmentMessageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTranslate, @NonNull EaseChatInputMenu inputMenu,
      @NonNull ImageView ivAdminBack, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout layoutBottomCheatproof,
      @NonNull LinearLayout layoutBottomReport, @NonNull RelativeLayout layoutChat,
      @NonNull RelativeLayout layoutSystemBottom, @NonNull RelativeLayout layoutSystemTitle,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout layoutUserTitle,
      @NonNull EaseChatMessageList messageList, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull EaseVoiceRecorderView voiceRecorder) {
    this.rootView = rootView;
    this.cbTranslate = cbTranslate;
    this.inputMenu = inputMenu;
    this.ivAdminBack = ivAdminBack;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutBottomCheatproof = layoutBottomCheatproof;
    this.layoutBottomReport = layoutBottomReport;
    this.layoutChat = layoutChat;
    this.layoutSystemBottom = layoutSystemBottom;
    this.layoutSystemTitle = layoutSystemTitle;
    this.layoutTop = layoutTop;
    this.layoutUserTitle = layoutUserTitle;
    this.messageList = messageList;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.voiceRecorder = voiceRecorder;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a parent
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the new root, and bind needs the new root. Inflating against parent
    // still gives the root layout params from it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_message_chat, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException. The one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChatBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Every lookup sits inside this labeled block. Any null breaks out to the error path and skips
    // the lookups after it; only a full pass reaches the return. For example, if iv_back is
    // absent, id was just set to R.id.iv_back, so the message names iv_back and iv_right onward
    // are never searched.
    missingId: {
      // Each ID is stored in id before its lookup, so on a break id always holds the ID that
      // failed.
      id = R.id.cb_translate;
      // The type argument of findChildViewById is inferred from the declared type. A view that has
      // this ID but a different class therefore fails on this line with ClassCastException, not
      // with the missing-view error.
      CheckBox cbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cbTranslate == null) {
        break missingId;
      }

      id = R.id.input_menu;
      EaseChatInputMenu inputMenu = ViewBindings.findChildViewById(rootView, id);
      if (inputMenu == null) {
        break missingId;
      }

      id = R.id.iv_admin_back;
      ImageView ivAdminBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom_cheatproof;
      LinearLayout layoutBottomCheatproof = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCheatproof == null) {
        break missingId;
      }

      id = R.id.layout_bottom_report;
      LinearLayout layoutBottomReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomReport == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      RelativeLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_system_bottom;
      RelativeLayout layoutSystemBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemBottom == null) {
        break missingId;
      }

      id = R.id.layout_system_title;
      RelativeLayout layoutSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_user_title;
      RelativeLayout layoutUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserTitle == null) {
        break missingId;
      }

      id = R.id.message_list;
      EaseChatMessageList messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.voice_recorder;
      EaseVoiceRecorderView voiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorder == null) {
        break missingId;
      }

      // The constructor parameters are positional and several share a type, so swapping two
      // RelativeLayout or TextView arguments would still compile but fill the wrong fields. The
      // cast to RelativeLayout runs only after every child was found.
      return new FragmentMessageChatBinding((RelativeLayout) rootView, cbTranslate, inputMenu,
          ivAdminBack, ivAvatar, ivBack, ivRight, layoutBottomCheatproof, layoutBottomReport,
          layoutChat, layoutSystemBottom, layoutSystemTitle, layoutTop, layoutUserTitle,
          messageList, tvInfo, tvName, voiceRecorder);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Only a
    // break reaches this line, so id always holds one of the R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
