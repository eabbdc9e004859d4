// Stand-in for Fragmentation (me.yokeyword.fragmentation): the host activity's delegate (root loading, start/pop on its container, Back).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Works on the activity's support FragmentManager. Transactions are posted to the main thread and
 * committed there at once, in call order; start/pop act on the container of the top fragment.
 */
public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;
    private int mContainerId = android.R.id.content;

    public SupportActivityDelegate(ISupportActivity support) {
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        mFragmentAnimator = mSupport.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /**
     * Gives DefaultHorizontalAnimator, while the library's default animator is
     * DefaultVerticalAnimator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * The shown top fragment and then its shown children are asked first (innermost first); when
     * none consumes Back, the activity's onBackPressedSupport runs.
     */
    public void onBackPressed() {
        if (TransactionDelegate.dispatchBackPressed(TransactionDelegate.activeChild(getFragmentManager()))) {
            return;
        }
        mSupport.onBackPressedSupport();
    }

    /**
     * Pops the top fragment, or finishes the activity when only the root is left.
     */
    public void onBackPressedSupport() {
        Fragment top = (Fragment) getTopFragment();
        if (top != null && TransactionDelegate.canPop(getFragmentManager(), top.getId())) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    /**
     * allowAnimation is ignored because this stub plays no fragment transitions, while the library
     * animates the root in unless allowAnimation is false.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        mContainerId = containerId;
        FragmentManager fm = getFragmentManager();
        mHandler.post(() -> TransactionDelegate.loadRoot(fm, containerId, toFragment, addToBackStack));
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        enqueueStart(toFragment, launchMode, false);
    }

    public void startWithPop(ISupportFragment toFragment) {
        enqueueStart(toFragment, ISupportFragment.STANDARD, true);
    }

    public void pop() {
        FragmentManager fm = getFragmentManager();
        mHandler.post(() -> {
            Fragment top = (Fragment) SupportHelper.getTopFragment(fm);
            if (top != null) {
                TransactionDelegate.pop(fm, top.getId());
            }
        });
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getFragmentManager();
        mHandler.post(() -> {
            Fragment top = (Fragment) SupportHelper.getTopFragment(fm);
            if (top != null) {
                TransactionDelegate.popTo(fm, top.getId(), targetFragmentClass, includeTargetFragment);
            }
        });
    }

    private void enqueueStart(ISupportFragment toFragment, int launchMode, boolean popTop) {
        FragmentManager fm = getFragmentManager();
        mHandler.post(() -> {
            Fragment top = (Fragment) SupportHelper.getTopFragment(fm);
            int containerId = top != null ? top.getId() : mContainerId;
            TransactionDelegate.start(fm, containerId, top, toFragment, TransactionDelegate.NO_REQUEST, launchMode, popTop);
        });
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }
}
