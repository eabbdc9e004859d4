/*
 * Two callbacks, one for each outcome of a sign-in check.
 */
package com.renrivik.jo3.core.app;

public interface IUserChecker {

    void onSigIn();

    void onNotSigIn();
}
