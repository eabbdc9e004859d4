/*
 * Runs one request built by RestClientBuilder on a shared OkHttp client. get and post turn the
 * params into a query or a form body against the URL that fullUrl resolves from the configured API
 * host. request shows the optional progress dialog, enqueues the call and posts each outcome to
 * the main-thread handler, which dismisses the dialog before calling back. onReply then checks the
 * JSON code field for a CodeEvent.
 */
package com.renrivik.jo3.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.renrivik.jo3.core.app.ConfigKeys;
import com.renrivik.jo3.core.app.Left;
import com.renrivik.jo3.core.net.callback.IError;
import com.renrivik.jo3.core.net.callback.IFailure;
import com.renrivik.jo3.core.net.callback.ISuccess;
import com.sylatix.love.bean.CodeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: GET with the params in the query, or a form POST. Every callback runs on the main
 * thread. A body whose JSON code is not 200 still reaches success and is also posted as a
 * CodeEvent; an HTTP status outside 2xx goes to error, a transport failure to failure.
 */
public final class RestClient {

    /**
     * OkHttp calls back on its own threads, so each outcome is posted here before it touches the
     * dialog or the callbacks.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String URL;
    private final Map<String, Object> PARAMS;
    /**
     * Null means no dialog is shown and stopLoading does nothing.
     */
    private final Context LOADER;
    private final ISuccess SUCCESS;
    private final IError ERROR;
    private final IFailure FAILURE;

    /**
     * PARAMS is the builder's own map, stored as is, so adding to that builder later changes what
     * this request sends.
     */
    RestClient(String url, Map<String, Object> params, Context loader,
               ISuccess success, IError error, IFailure failure) {
        this.URL = url;
        this.PARAMS = params;
        this.LOADER = loader;
        this.SUCCESS = success;
        this.ERROR = error;
        this.FAILURE = failure;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public final void get() {
        // HttpUrl.get throws IllegalArgumentException if the resolved text is not an http or https
        // URL.
        final HttpUrl.Builder builder = HttpUrl.get(fullUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : PARAMS.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request(new Request.Builder().url(builder.build()).get().build());
    }

    public final void post() {
        final FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : PARAMS.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request(new Request.Builder().url(fullUrl()).post(body.build()).build());
    }

    /**
     * "index/notify" goes under the API host; a path that starts with "/" goes to the host root.
     */
    private String fullUrl() {
        // With a host whose path is /api, "/v1/x" keeps only the host's scheme and authority and
        // gives /v1/x, while "x" gives /api/x.
        final String host = Left.getConfiguration(ConfigKeys.API_HOST);
        if (URL.startsWith("/")) {
            return HttpUrl.get(host).resolve(URL).toString();
        }
        return host + "/" + URL;
    }

    private void request(Request request) {
        // Touches outside don't cancel the dialog, so it stays until stopLoading.
        if (LOADER != null) {
            MProgressDialog.showProgress(LOADER, "", new MDialogConfig.Builder()
                    .isCanceledOnTouchOutside(false)
                    .build());
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> {
                    stopLoading();
                    if (FAILURE != null) {
                        FAILURE.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final String message = response.message();
                final String body;
                try {
                    // Reading the body can throw after the status has arrived. That case is
                    // reported as a transport failure, after the response is closed.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                HANDLER.post(() -> {
                    stopLoading();
                    // For example, a 404 goes to ERROR with its status and reason. With no ERROR
                    // set, only the dialog is dismissed.
                    if (status >= 200 && status < 300) {
                        onReply(body);
                    } else if (ERROR != null) {
                        ERROR.onError(status, message);
                    }
                });
            }
        });
    }

    /**
     * SUCCESS gets the raw text first, whatever its code; any event is posted after it returns.
     */
    private void onReply(String body) {
        if (SUCCESS != null) {
            SUCCESS.onSuccess(body);
        }
        CodeEvent event = null;
        try {
            // Text that isn't a JSON object, a missing code or code 200 posts nothing;
            // {"code":401,...} posts CodeEvent(URL, 401, msg, data).
            final JSONObject reply = JSON.parseObject(body);
            if (reply != null && reply.containsKey("code") && reply.getIntValue("code") != 200) {
                event = new CodeEvent(URL, reply.getIntValue("code"), reply.getString("msg"), reply.getString("data"));
            }
        } catch (Exception ignored) {
        }
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    private void stopLoading() {
        if (LOADER != null) {
            MProgressDialog.dismissProgress();
        }
    }
}
