/*
 * Holds the dialog that both picker views use. Subclasses call initViews from their constructors
 * before they touch rootView or the wheels. show, dismiss, isShowing and findViewById all rely on
 * it having run, because the container and dialog are created only there.
 */
package com.sylatix.love.common.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sylatix.love.common.pickerview.configure.PickerOptions;

/**
 * Shows the picker's custom layout in a dialog: at the bottom of the screen, or centred when
 * isDialog was set.
 */
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected FrameLayout contentContainer;
    /**
     * The inflated custom layout, also handed to the select listeners.
     */
    protected View rootView;
    private Dialog mDialog;

    public BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
    }

    protected void initViews() {
        contentContainer = new FrameLayout(context);
        // Inflated against the container but not attached, so the layout's own layout params are
        // kept. It is then added explicitly.
        rootView = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
        contentContainer.addView(rootView);
        if (mPickerOptions.customListener != null) {
            // customLayout runs before the dialog exists, so the listener can wire buttons but
            // cannot show anything yet.
            mPickerOptions.customListener.customLayout(rootView);
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentContainer);
        // Only outside touches follow cancelable. The back key still cancels, since a Dialog is
        // cancelable by default.
        mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent background and zero decor padding remove the window's default frame
            // and inset, so the layout's own background fills the width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes the full width and the content's height, and gravity picks bottom
            // or centre.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    public View findViewById(int id) {
        // Searches the container, so it finds views inside the custom layout.
        return contentContainer.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
