/*
 * Event object carrying a single vip flag, set by its constructor.
 */
package com.sylatix.love.bean;

public class UnlimitedCardDialogEvent {

    public boolean vip;

    public UnlimitedCardDialogEvent(boolean vip) {
        this.vip = vip;
    }
}
