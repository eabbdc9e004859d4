package com.renrivik.jo3.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.renrivik.jo3.core.app.ConfigKeys;
import com.renrivik.jo3.core.app.Left;
import com.renrivik.jo3.core.net.callback.IError;
import com.renrivik.jo3.core.net.callback.IFailure;
import com.renrivik.jo3.core.net.callback.ISuccess;
import com.renrivik.jo3.core.util.LeftPreference;
import com.sylatix.love.util.SharedPreferencesUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestClientBuilder {

    private String mUrl = null;
    private final LinkedHashMap<String, Object> PARAMS = new LinkedHashMap<>();
    private Context mLoaderContext = null;
    private ISuccess mSuccess = null;
    private IError mError = null;
    private IFailure mFailure = null;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * A null value is sent as an empty field.
     */
    public final RestClientBuilder params(String key, Object value) {
        PARAMS.put(key, value == null ? "" : value);
        return this;
    }

    public final RestClientBuilder params(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            params(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * A null value leaves the key out.
     */
    public final RestClientBuilder paramsNotNull(String key, Object value) {
        if (value != null) {
            PARAMS.put(key, value);
        }
        return this;
    }

    /**
     * A null context shows no progress dialog.
     */
    public final RestClientBuilder loader(Context context) {
        this.mLoaderContext = context;
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.mSuccess = success;
        return this;
    }

    public final RestClientBuilder error(IError error) {
        this.mError = error;
        return this;
    }

    public final RestClientBuilder failure(IFailure failure) {
        this.mFailure = failure;
        return this;
    }

    /**
     * Signs the request with the stored session token as the "token" field, unless the caller set
     * one. The signed-in token comes first; the one kept by the face check (30217) is the fallback.
     */
    public final RestClient buildWithSig() {
        if (!PARAMS.containsKey("token")) {
            final Context context = Left.getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
            String token = new SharedPreferencesUtils(context).getToken();
            if (TextUtils.isEmpty(token)) {
                token = LeftPreference.getCustomAppProfile("token");
            }
            if (!TextUtils.isEmpty(token)) {
                PARAMS.put("token", token);
            }
        }
        return new RestClient(mUrl, PARAMS, mLoaderContext, mSuccess, mError, mFailure);
    }
}
