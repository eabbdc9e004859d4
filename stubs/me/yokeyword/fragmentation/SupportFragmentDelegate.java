// Stand-in for Fragmentation (me.yokeyword.fragmentation): the per-fragment delegate (navigation, visibility, results) on androidx fragments.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment is "support visible" while it is resumed, not hidden, has the user-visible hint and
 * its parent (if a support fragment) is support visible. The first time it becomes visible
 * onLazyInitView runs, then onSupportVisible. Navigation on the fragment's own manager is posted to
 * the main thread; loading children into its child manager is committed at once.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity mActivity;
    private FragmentAnimator mFragmentAnimator;
    private Bundle mSavedInstanceState;
    private boolean mResumed;
    private boolean mVisible;
    private boolean mLazyInitDone;

    Bundle newBundle;
    TransactionDelegate.ResultRecord resultRecord;
    Fragment hiddenBelow;
    boolean poppable;

    public SupportFragmentDelegate(ISupportFragment support) {
        mSupport = support;
        mFragment = (Fragment) support;
    }

    public void onAttach() {
        mActivity = mFragment.getActivity();
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * Always null, so no enter or exit animation plays, unlike the library, which returns the
     * animations built from the fragment animator.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Posted once to the main thread without waiting for any animation, while the library
        // calls onEnterAnimationEnd only after the enter animation has ended.
        mHandler.post(() -> {
            if (mFragment.isAdded() && mFragment.getView() != null) {
                mSupport.onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        mResumed = true;
        updateVisible();
    }

    public void onPause() {
        mResumed = false;
        updateVisible();
    }

    public void onDestroyView() {
        mLazyInitDone = false;
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
        updateVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        updateVisible();
    }

    @SuppressWarnings("deprecation")
    void updateVisible() {
        Fragment parent = mFragment.getParentFragment();
        boolean visible = mResumed && !mFragment.isHidden() && mFragment.getUserVisibleHint()
                && (!(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible());
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                mSupport.onLazyInitView(mSavedInstanceState);
            }
            mSupport.onSupportVisible();
        } else {
            mSupport.onSupportInvisible();
        }
        if (mFragment.isAdded()) {
            for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().updateVisible();
                }
            }
        }
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mVisible;
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupport.onCreateFragmentAnimator();
            if (mFragmentAnimator == null && mActivity instanceof ISupportActivity) {
                mFragmentAnimator = ((ISupportActivity) mActivity).getFragmentAnimator();
            }
        }
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Kept for the fragment that started this one with startForResult; it gets it when this one is
     * popped. Without such a starter it is dropped.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        if (resultRecord != null) {
            resultRecord.resultCode = resultCode;
            resultRecord.data = bundle;
        }
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /**
     * Extra arguments handed to the existing instance's onNewBundle when a SINGLETOP/SINGLETASK
     * start reuses it instead of this fragment.
     */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public void hideSoftInput() {
        View view = mFragment.getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(final View view) {
        view.requestFocus();
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    /**
     * allowAnim is ignored and the child is added without animation, unlike the library.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        TransactionDelegate.loadRoot(mFragment.getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(mFragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(mFragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        enqueueStart(toFragment, TransactionDelegate.NO_REQUEST, launchMode, false);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        enqueueStart(toFragment, requestCode, ISupportFragment.STANDARD, false);
    }

    public void startWithPop(ISupportFragment toFragment) {
        enqueueStart(toFragment, TransactionDelegate.NO_REQUEST, ISupportFragment.STANDARD, true);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentManager fm = ownManager();
        if (fm == null) {
            return;
        }
        int containerId = mFragment.getId();
        mHandler.post(() -> TransactionDelegate.replace(fm, containerId, toFragment, addToBackStack));
    }

    public void pop() {
        FragmentManager fm = ownManager();
        if (fm == null) {
            return;
        }
        int containerId = mFragment.getId();
        mHandler.post(() -> TransactionDelegate.pop(fm, containerId));
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = ownManager();
        if (fm == null) {
            return;
        }
        int containerId = mFragment.getId();
        mHandler.post(() -> TransactionDelegate.popTo(fm, containerId, targetFragmentClass, includeTargetFragment));
    }

    private void enqueueStart(ISupportFragment toFragment, int requestCode, int launchMode, boolean popSelf) {
        FragmentManager fm = ownManager();
        if (fm == null) {
            return;
        }
        int containerId = mFragment.getId();
        mHandler.post(() -> TransactionDelegate.start(fm, containerId, mFragment, toFragment, requestCode, launchMode, popSelf));
    }

    /**
     * The manager holding this fragment; null once it has left it.
     */
    @SuppressWarnings("deprecation")
    private FragmentManager ownManager() {
        return mFragment.getFragmentManager();
    }
}
