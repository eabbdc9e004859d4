/*
 * A dialog base class that shows itself on construction and takes its content either from a layout
 * resource id or from a ViewBinding class. The constructor's show() triggers onCreate, which calls
 * inite to inflate the view, set it as content, size the window and pass a Holder to the
 * subclass's convert. Because this all runs inside the superclass constructor, convert runs before
 * the subclass constructor body and must not rely on fields assigned there.
 */
package com.sylatix.love.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

import java.lang.reflect.Method;

public abstract class BaseDialogUtils extends Dialog {

    /**
     * Zero means no layout was given, so inite falls back to the ViewBinding class.
     */
    private int mLayoutId;
    private View mView;
    private Activity mActivity;
    /**
     * A value of -1 or any non-positive size means unset: the width becomes MATCH_PARENT and the
     * height keeps the window's default.
     */
    private int width = -1;
    private int height = -1;
    private Class cls;
    private ViewBinding binding;

    public <T extends ViewBinding> BaseDialogUtils(Activity activity, Class<T> cls) {
        super(activity, R.style.UIAlertViewStyle);
        this.mActivity = activity;
        this.cls = cls;
        show();
    }

    public BaseDialogUtils(Activity activity, int layoutId) {
        this(activity, layoutId, -1, -1);
    }

    public BaseDialogUtils(Activity activity, int layoutId, int width, int height) {
        super(activity, R.style.UIAlertViewStyle);
        getWindow();
        this.width = width;
        this.height = height;
        this.mActivity = activity;
        this.mLayoutId = layoutId;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    /**
     * A non-zero layout id takes priority over the binding class; if neither yields a view, the
     * dialog is shown with no content and convert is never called.
     */
    public void inite() {
        if (mLayoutId != 0) {
            mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        } else if (cls != null) {
            try {
                // Calls the generated static ViewBinding.inflate(LayoutInflater)
                Method mth = cls.getMethod("inflate", LayoutInflater.class);
                // The method is static, so the receiver passed to invoke is null.
                binding = (ViewBinding) mth.invoke(null, LayoutInflater.from(mActivity));
                mView = binding.getRoot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mView == null) return;
        setContentView(mView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (width > 0) {
            lp.width = width;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (height > 0) {
            lp.height = height;
        }
        setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        // When convert returns true, a tap on the root view dismisses the dialog.
        if (convert(new Holder())) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract boolean convert(BaseDialogUtils.Holder holder);

    public class Holder {

        /**
         * The cast is unchecked, so a wrong target type fails with ClassCastException at the
         * caller's assignment.
         */
        public <T extends View> T getView(int viewId) {
            return (T) mView.findViewById(viewId);
        }

        /**
         * This is null when the dialog was built from a layout id.
         */
        public ViewBinding getBinding() {
            return binding;
        }

        /**
         * This throws if the id is not found in the view, since getView then returns null.
         */
        public TextView setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return textView;
        }

    }

}
