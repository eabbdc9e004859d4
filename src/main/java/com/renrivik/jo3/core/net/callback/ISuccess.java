/*
 * Receives the raw body text of a 2xx reply.
 */
package com.renrivik.jo3.core.net.callback;

public interface ISuccess {

    void onSuccess(String response);
}
