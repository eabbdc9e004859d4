/*
 * Receives the HTTP status code and reason phrase of a reply outside 2xx.
 */
package com.renrivik.jo3.core.net.callback;

public interface IError {

    void onError(int code, String msg);
}
