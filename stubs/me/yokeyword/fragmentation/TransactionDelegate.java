// Stand-in for Fragmentation (me.yokeyword.fragmentation): the stack operations on one container of a FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of a container is the list of its fragments in the order they were added; the last one
 * is the top. Every operation commits at once, so it must not run while the manager is executing
 * (the delegates post them to the main thread).
 */
final class TransactionDelegate {
    static final int NO_REQUEST = Integer.MIN_VALUE;

    static final class ResultRecord {
        final int requestCode;
        final Fragment starter;
        int resultCode = ISupportFragment.RESULT_CANCELED;
        Bundle data;

        ResultRecord(int requestCode, Fragment starter) {
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    private TransactionDelegate() {
    }

    static List<Fragment> stackOf(FragmentManager fm, int containerId) {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && f.getId() == containerId && !f.isRemoving()) {
                stack.add(f);
            }
        }
        return stack;
    }

    static boolean canPop(FragmentManager fm, int containerId) {
        List<Fragment> stack = stackOf(fm, containerId);
        return stack.size() > 1 || (stack.size() == 1 && delegateOf(stack.get(0)).poppable);
    }

    /**
     * The fragment that takes Back first: the last added one that is shown.
     */
    @SuppressWarnings("deprecation")
    static Fragment activeChild(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Children are asked before their parent; true means Back was consumed.
     */
    static boolean dispatchBackPressed(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBackPressed(activeChild(fragment.getChildFragmentManager()))) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean poppable) {
        if (fm.isDestroyed()) {
            return;
        }
        Fragment fragment = (Fragment) to;
        to.getSupportDelegate().poppable = poppable;
        fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitNowAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        if (fm.isDestroyed()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * With no fragment to hide, every other fragment of the shown one's container is hidden.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (fm.isDestroyed()) {
            return;
        }
        Fragment shown = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(shown);
        if (hide != null) {
            if (hide != show) {
                ft.hide((Fragment) hide);
            }
        } else {
            for (Fragment f : stackOf(fm, shown.getId())) {
                if (f != shown && !f.isHidden()) {
                    ft.hide(f);
                }
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Pushes to on the container and hides from (or the top when from is not in it). With popFrom,
     * from is removed instead of hidden.
     */
    static void start(FragmentManager fm, int containerId, Fragment from, ISupportFragment to,
                      int requestCode, int launchMode, boolean popFrom) {
        if (fm.isDestroyed()) {
            return;
        }
        List<Fragment> stack = stackOf(fm, containerId);
        Fragment top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Fragment toFragment = (Fragment) to;
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == toFragment.getClass()) {
            deliverNewBundle(top, to);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            Fragment same = lastOfClass(stack, toFragment.getClass());
            if (same != null) {
                int above = stack.indexOf(same) + 1;
                if (above < stack.size()) {
                    remove(fm, stack, above);
                }
                deliverNewBundle(same, to);
                return;
            }
        }
        SupportFragmentDelegate toDelegate = to.getSupportDelegate();
        if (requestCode != NO_REQUEST) {
            toDelegate.resultRecord = new ResultRecord(requestCode, from);
        }
        boolean fromInStack = from != null && stack.contains(from);
        FragmentTransaction ft = fm.beginTransaction();
        if (popFrom && fromInStack) {
            ft.remove(from);
            toDelegate.hiddenBelow = delegateOf(from).hiddenBelow;
        } else {
            Fragment hide = fromInStack ? from : top;
            if (hide != null) {
                ft.hide(hide);
            }
            toDelegate.hiddenBelow = hide;
        }
        // Nothing is added to the FragmentManager back stack here, unlike the library's start,
        // which records each start as a back-stack entry. So popBackStack on this manager does not
        // undo a start made by this stub.
        ft.add(containerId, toFragment, toFragment.getClass().getName());
        ft.commitNowAllowingStateLoss();
        if (popFrom && fromInStack) {
            deliverResult(from);
        }
    }

    /**
     * Without addToBackStack the whole container is replaced; with it, to is pushed so pop comes back.
     */
    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        if (addToBackStack) {
            start(fm, containerId, null, to, NO_REQUEST, ISupportFragment.STANDARD, false);
            return;
        }
        if (fm.isDestroyed()) {
            return;
        }
        List<Fragment> stack = stackOf(fm, containerId);
        Fragment toFragment = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : stack) {
            ft.remove(f);
        }
        ft.add(containerId, toFragment, toFragment.getClass().getName());
        ft.commitNowAllowingStateLoss();
        for (int i = stack.size() - 1; i >= 0; i--) {
            deliverResult(stack.get(i));
        }
    }

    static void pop(FragmentManager fm, int containerId) {
        if (fm.isDestroyed() || !canPop(fm, containerId)) {
            return;
        }
        List<Fragment> stack = stackOf(fm, containerId);
        remove(fm, stack, stack.size() - 1);
    }

    static void popTo(FragmentManager fm, int containerId, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        if (fm.isDestroyed()) {
            return;
        }
        List<Fragment> stack = stackOf(fm, containerId);
        Fragment target = lastOfClass(stack, targetFragmentClass);
        if (target == null) {
            return;
        }
        int from = stack.indexOf(target) + (includeTargetFragment ? 0 : 1);
        if (from < stack.size()) {
            remove(fm, stack, from);
        }
    }

    /**
     * Removes stack[fromIndex..] and shows again what the lowest removed fragment hid when it was
     * started (or the new top), then hands each removed fragment's result to its starter.
     */
    private static void remove(FragmentManager fm, List<Fragment> stack, int fromIndex) {
        List<Fragment> removing = new ArrayList<>(stack.subList(fromIndex, stack.size()));
        List<Fragment> staying = new ArrayList<>(stack.subList(0, fromIndex));
        Fragment restore = delegateOf(removing.get(0)).hiddenBelow;
        if (restore == null || !staying.contains(restore)) {
            restore = staying.isEmpty() ? null : staying.get(staying.size() - 1);
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : removing) {
            ft.remove(f);
        }
        if (restore != null && restore.isHidden()) {
            ft.show(restore);
        }
        ft.commitNowAllowingStateLoss();
        for (int i = removing.size() - 1; i >= 0; i--) {
            deliverResult(removing.get(i));
        }
    }

    private static void deliverResult(Fragment removed) {
        SupportFragmentDelegate delegate = delegateOf(removed);
        ResultRecord record = delegate.resultRecord;
        delegate.resultRecord = null;
        if (record != null && record.starter.isAdded()) {
            ((ISupportFragment) record.starter).onFragmentResult(record.requestCode, record.resultCode, record.data);
        }
    }

    private static void deliverNewBundle(Fragment existing, ISupportFragment to) {
        Bundle args = ((Fragment) to).getArguments();
        Bundle newBundle = args != null ? new Bundle(args) : new Bundle();
        if (to.getSupportDelegate().newBundle != null) {
            newBundle.putAll(to.getSupportDelegate().newBundle);
        }
        ((ISupportFragment) existing).onNewBundle(newBundle);
    }

    private static Fragment lastOfClass(List<Fragment> stack, Class<?> fragmentClass) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == fragmentClass) {
                return stack.get(i);
            }
        }
        return null;
    }

    private static SupportFragmentDelegate delegateOf(Fragment fragment) {
        return ((ISupportFragment) fragment).getSupportDelegate();
    }
}
