/*
 * Holds the current user's membership and verification states as six public ints, which stay 0
 * when unset; toString prints all six.
 */
package com.sylatix.love.bean;

/**
 * 当前用户认证情况
 */
public class UserAuthStatus {
    public int is_member;
    public int is_auth;
    public int is_face;
    public int is_video;
    public int is_academic;
    public int faceverify;


    @Override
    public String toString() {
        return "UserAuthStatus{" +
                "is_member=" + is_member +
                ", is_auth=" + is_auth +
                ", is_face=" + is_face +
                ", is_video=" + is_video +
                ", is_academic=" + is_academic +
                ", faceverify=" + faceverify +
                '}';
    }
}
