package com.renrivik.jo3.core.util.antishake;

/**
 * One per screen: a call within INTERVAL of the last accepted one counts as a repeat.
 */
public class AntiShake {

    private static final long INTERVAL = 500;
    private long mLastTime = 0;

    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - mLastTime < INTERVAL) {
            return true;
        }
        mLastTime = now;
        return false;
    }
}
