/*
 * Outcome of the launch flow: signed in or not signed in.
 */
package com.renrivik.jo3.core.ui.launcher;

public enum OnLauncherFinshTag {
    SIGNED,
    NOT_SIGNED
}
