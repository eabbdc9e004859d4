/*
 * Abstract base for the app's fragments. It forwards its ISupportFragment calls and lifecycle
 * hooks to one Fragmentation SupportFragmentDelegate, inflates the subclass layout, and binds it
 * with ButterKnife. Each time a view is created, it copies the signed-in user's saved profile from
 * SharedPreferencesUtils into public static fields shared by all subclasses. It also offers toast
 * and navigation helpers and a user-info store. saveUserInfo writes to ChatUserManager,
 * LeftPreference and the Room database, and queryUserInfo reads from the memory cache first and
 * then the database.
 */
package com.sylatix.love.basedelegates;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.renrivik.jo3.core.util.LeftPreference;
import com.renrivik.jo3.core.util.LocalManageUtil;
import com.renrivik.jo3.core.util.SPUtil;
import com.renrivik.jo3.core.util.antishake.AntiShake;
import com.hjq.toast.ToastUtils;
import com.sylatix.love.activity.ProxyActivity;
import com.sylatix.love.bean.result.UserInfo;
import com.sylatix.love.common.R;
import com.sylatix.love.db.ChatUserManager;
import com.sylatix.love.db.UserDatabase;
import com.sylatix.love.util.SharedPreferencesUtils;
import com.sylatix.love.widget.ChinScreenUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDelegate extends Fragment implements ISupportFragment {

    /**
     * Holds the Fragmentation state. Most wrappers below go through it.
     */
    private final SupportFragmentDelegate DELEGATE = new SupportFragmentDelegate(this);
    /**
     * Set in onAttach by casting the delegate's activity, so it is null before attach. A host that
     * is not a ProxyActivity throws ClassCastException there.
     */
    public ProxyActivity _mActivity = null;
    /**
     * Bound to the main looper, so runnables posted through getMainHander run on the UI thread.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper());
    /**
     * These statics hold the current user's profile. onCreateView overwrites them from shared
     * preferences each time, so they keep these defaults until some fragment first builds its
     * view.
     */
    public static String USER_NAME = "";
    public static String TOKEN = "";
    public static String FACE = "";
    public static int SEX = -1;
    public static int AGE = -1;
    public static int IS_MEMBER = -1;
    public static int IS_FACE = -1;
    public static int IS_AUTH = -1;
    public static int IS_VIDEO = -1;
    public static int IS_BlOCK = -1;
    public static String IM_NAME = "";
    public static String IM_PWD = "";

    protected AntiShake ClickUtil;//避免重复点击

    public Handler getMainHander() {
        return _handler;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment has no context yet.
        SharedPreferencesUtils master = new SharedPreferencesUtils(Objects.requireNonNull(getContext()));
        USER_NAME = master.getUsername();
        TOKEN = master.getToken();
        FACE = master.getFace();
        SEX = master.getSex();
        AGE = master.getAge();
        IS_MEMBER = master.is_member();
        IS_FACE = master.is_face();
        IS_AUTH = master.is_auth();
        IS_VIDEO = master.is_video();
        IS_BlOCK = master.is_block();
        IM_NAME = master.getIm_name();
        IM_PWD = master.getIm_pwd();
        View rootView = null;
        ClickUtil = new AntiShake();
        // setLayout is called again for each check, so it must return the same Integer layout id
        // or View each time. Any other type throws ClassCastException.
        if (setLayout() instanceof Integer) {
            rootView = inflater.inflate((Integer) setLayout(), container, false);
        } else if (setLayout() instanceof View) {
            rootView = (View) setLayout();
        } else {
            throw new ClassCastException("传入的类型，只能是view !");
        }
        // Binding comes first so ButterKnife fields are ready in onBindView. Exceptions from
        // onBindView are printed and swallowed, and the view is still returned.
        ButterKnife.bind(this, rootView);
        try {
            onBindView(savedInstanceState, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DELEGATE.hideSoftInput();
        // Only a status bar height above 90 pads the layout_title view. For example, 100 gives top
        // padding 100, while 80 leaves it unpadded.
        int statusBarHeight = ChinScreenUtils.getInstance().getStatusBarHeight(_mActivity);
        if (statusBarHeight > 90) {
            View topView = rootView.findViewById(R.id.layout_title);
            if (topView != null) {
                topView.setPadding(0, statusBarHeight, 0, 0);
            }
        }
        return rootView;

    }

    /**
     * Returns true for setting 2, or for setting 0 when the system locale's country is anything
     * but CN. Every other setting returns false.
     */
    public Boolean isEnglish() {
        //获取多语言设置，0 表示跟随系统语言
        int language = SPUtil.getInstance(_mActivity).getSelectLanguage();
        switch (language) {
            case 2:
                return true;
            case 0:
                String country = LocalManageUtil.getSystemLocale(_mActivity).getCountry();
                return !country.equals("CN");
            default:
                return false;
        }
    }

    public abstract Object setLayout();

    /**
     * Runs once per view creation, after ButterKnife binding, with the root from setLayout.
     */
    public abstract void onBindView(Bundle savedInstanceState, View view) throws Exception;

    public final ProxyActivity getProxyActivity() {
        return _mActivity;
    }

    /**
     * Each call also hides the soft keyboard as a side effect.
     */
    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        DELEGATE.hideSoftInput();
        return DELEGATE;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return DELEGATE.extraTransaction();
    }

    public void toast(CharSequence message) {
        ToastUtils.show(message);
    }

    public void toast(@StringRes int resId) {
        ToastUtils.show(resId);
    }

    public void toast(Object obj) {
        ToastUtils.show(obj);
    }

    //生命周期回调方法
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DELEGATE.onAttach();
        // The delegate must see onAttach before its activity is read here.
        _mActivity = (ProxyActivity) DELEGATE.getActivity();
    }


    /**
     * 创建时调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Delegate failures during create are printed and ignored, so the fragment is still
            // created.
            DELEGATE.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return DELEGATE.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DELEGATE.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        DELEGATE.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        DELEGATE.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DELEGATE.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unlike the other hooks, onDestroyView and onDestroy notify the delegate before the
        // Fragment's own callback.
        DELEGATE.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        DELEGATE.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DELEGATE.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DELEGATE.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void post(Runnable runnable) {
        DELEGATE.post(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        DELEGATE.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        DELEGATE.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        DELEGATE.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        DELEGATE.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        return DELEGATE.isSupportVisible();
    }

    /**
     * Not forwarded to the delegate: these fragments default to a horizontal slide animation.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return DELEGATE.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        DELEGATE.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean onBackPressedSupport() {
        return DELEGATE.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        DELEGATE.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        DELEGATE.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        DELEGATE.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        DELEGATE.putNewBundle(newBundle);
    }

    protected void hideSoftInput() {
        DELEGATE.hideSoftInput();
    }

    protected void showSoftInput(final View view) {
        DELEGATE.showSoftInput(view);
    }

    // 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        DELEGATE.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        DELEGATE.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    /**
     * start other XFragment
     */
    public void start(ISupportFragment toFragment) {
        DELEGATE.start(toFragment);
    }


    public void start(ISupportFragment toFragment, int launchMode) {
        DELEGATE.start(toFragment, launchMode);
    }

    /**
     * Launch an fragment for which you would like a result when it pop.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        DELEGATE.startForResult(toFragment, requestCode);
    }

    /**
     * Launch a fragment while poping self.
     */
    public void startWithPop(ISupportFragment toFragment) {
        DELEGATE.startWithPop(toFragment);
    }

    /**
     * 替换Flagment
     *
     * @param isReturn 是否是回退
     */
    public void replaceFragment(ISupportFragment toFragment, boolean isReturn) {
        DELEGATE.replaceFragment(toFragment, isReturn);
    }

    public void pop() {
        DELEGATE.pop();
    }

    /**
     * Pop to the target fragment.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        DELEGATE.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 按类型查找子Fragment
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child manager and casts the result unchecked to the
        // requested type.
        return (T) SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public interface CallBack {
        public void callback(UserInfo user);
    }

    /**
     * Users without an im_name are skipped. The rest get conversationId set to the lowercased
     * im_name, so Alice01 becomes alice01, before each single-user save.
     */
    public void saveUserInfo(List<UserInfo> friends) {
        if (friends != null) {
            for (int i = 0; i < friends.size(); i++) {
                UserInfo userInfo = friends.get(i);
                if (userInfo.im_name != null) {
                    userInfo.conversationId = userInfo.im_name.toLowerCase();
                    saveUserInfo(userInfo);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public void saveUserInfo(UserInfo user) {
        // A null user is ignored. Otherwise conversationId must already be set, because it is
        // lowercased unconditionally.
        if (user == null)
            return;
        //全部小写
        user.conversationId = user.conversationId.toLowerCase();
        // The memory cache is filled first, so queryUserInfo can answer at once while the database
        // write is still pending.
        ChatUserManager.getInstance().putUserInfo(user.conversationId, user);
        // 举报与头像点击读取的用户id
        LeftPreference.addCustomAppProfile(user.conversationId + "id", String.valueOf(user.userid));
        // The user id is stored under two keys, for example alice01id and alice01_id.
        LeftPreference.addCustomAppProfile(user.conversationId + "_id", String.valueOf(user.userid));
        //保存到数据库
        Flowable.just(user.conversationId).map(account -> {
            // Runs on an io thread. The row is updated if the account exists, and inserted
            // otherwise. localUser becomes the passed user only when a row changed.
            UserDatabase db = UserDatabase.getInstance(_mActivity);
            UserInfo localUser = db.getUserDao().queryUserInfo(account);
            if (localUser != null) {
                int rows = db.getUserDao().updateUserInfo(user);
                if (rows > 0) {
                    localUser = user;
                }
            } else {
                long row = db.getUserDao().insertUserInfo(user);
                if (row > 0) {
                    localUser = user;
                }
            }
            // The main-thread result is ignored; database errors are only logged.
            return localUser;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localUser -> {
                }, e -> {
                    //deal with error
                    Logger.e("room error: " + e.getLocalizedMessage());
                });
    }

    /**
     * 优先从缓存人员Map里获取，如果没有再去数据库里查询，并且返回结果给调用者。
     * 数据库操作，从Rxjva线程切换到UI线程调用。
     *
     * @param account
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void queryUserInfo(String account, CallBack callBack) {
        // A null or empty account calls back with null at once.
        if (TextUtils.isEmpty(account)) {
            callBack.callback(null);
            return;
        }
        //1.缓存查询
        if (ChatUserManager.getInstance().hasUser(account)) {
            // A cache hit calls back before this method returns, while a miss calls back later on
            // the main thread.
            UserInfo user = ChatUserManager.getInstance().getUserInfo(account);
            callBack.callback(user);
            return;
        }
        //2.数据库查询
        Flowable.just(account.toLowerCase()).map(acc -> {
            //room database only can use asynchronously. MainThread will throw exception
            return UserDatabase.getInstance(_mActivity).getUserDao().queryUserInfo(acc);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The user is cached under the account as passed, though the database was
                    // queried in lowercase. If the DAO returns null, RxJava's map rejects it, and
                    // the error branch calls back with null.
                    ChatUserManager.getInstance().putUserInfo(account, user);
                    if (callBack != null) {
                        callBack.callback(user);
                    }
                }, e -> {
                    //deal with error
                    if (callBack != null) {
                        callBack.callback(null);
                    }
                });
    }
}
