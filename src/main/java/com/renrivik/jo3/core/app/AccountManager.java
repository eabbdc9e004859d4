/*
 * Keeps the signed-in state as a boolean app flag in LeftPreference under the key SIGN_TAG, and
 * sends callers to the signed-in or signed-out callback of an IUserChecker.
 */
package com.renrivik.jo3.core.app;

import com.renrivik.jo3.core.util.LeftPreference;

public class AccountManager {

    private enum SignTag {
        SIGN_TAG
    }


    public static void setSignState(boolean state) {
        LeftPreference.setAppFlag(SignTag.SIGN_TAG.name(), state);
    }

    public static boolean isSignIn() {
        return LeftPreference.getAppFlag(SignTag.SIGN_TAG.name());
    }

    public static void checkAccount(IUserChecker checker) {
        if (isSignIn()) {
            checker.onSigIn();
        } else {
            checker.onNotSigIn();
        }
    }

}
