/*
 * Called when the launch flow ends, with whether the user is signed in.
 */
package com.renrivik.jo3.core.ui.launcher;

public interface ILauncherListener {

    void onLauncherFinish(OnLauncherFinshTag tag);
}
