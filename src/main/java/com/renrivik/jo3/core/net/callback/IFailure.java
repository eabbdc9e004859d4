/*
 * Called, with no details, when a request fails before a usable reply.
 */
package com.renrivik.jo3.core.net.callback;

public interface IFailure {

    void onFailure();
}
