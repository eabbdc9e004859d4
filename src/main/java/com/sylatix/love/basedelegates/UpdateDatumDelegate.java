/*
 * Opens a dialog for the user's matching criteria and, when the dialog reports values through
 * onUpdate, posts them to "my/mate-edit". On a reply with code 200 it sets the finish flag in
 * shared preferences and posts a RefreshHomeInfoEvent on the default EventBus.
 */
package com.sylatix.love.basedelegates;

import com.renrivik.jo3.core.net.RestClient;
import com.google.gson.Gson;
import com.sylatix.love.R;
import com.sylatix.love.bean.RefreshHomeInfoEvent;
import com.sylatix.love.bean.result.BaseResult;
import com.sylatix.love.util.SharedPreferencesUtils;
import com.sylatix.love.widget.dialog.UpdateDatumDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新用户交友条件
 */
public abstract class UpdateDatumDelegate extends LeftDelegate implements UpdateDatumDialog.IUpdateDatumListener {
    public void showUpdateDatumDialog() {
        // The delegate is its own dialog listener, so the chosen values come back through
        // onUpdate.
        UpdateDatumDialog updateDatumDialog = new UpdateDatumDialog(_mActivity, this);
        updateDatumDialog.startPerfect();
    }


    @Override
    public void onUpdate(String aim, String economic, String age, String height) {
        HashMap params = new HashMap<>(4);
        // When economic equals the localized "unlimited" text, only aim is sent; otherwise the two
        // are joined, so aim "A" and economic "B" give "A-B".
        params.put("household", !economic.equals(getResources().getString(R.string.unlimited)) ? aim + "-" + economic : aim);
        params.put("age", age);
        // Strips "cm", so "170cm" is sent as "170".
        params.put("hight", height.replace("cm", ""));
        RestClient.builder()
                .url("my/mate-edit")
                .loader(_mActivity)
                .params(params)
                .success(s -> {
                    BaseResult baseResult = new Gson().fromJson(s, BaseResult.class);
                    // Only code 200 sets the flag and posts the event; any other code is ignored.
                    if (baseResult.code == 200) {
                        //表示已完善
                        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(_mActivity);
                        sharedPreferencesUtils.setFinish_mate(true);
                        //通知首页刷新
                        EventBus.getDefault().post(new RefreshHomeInfoEvent());
                    }
                })
                .buildWithSig()
                .post();
    }
}
