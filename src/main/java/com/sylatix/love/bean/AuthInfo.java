/*
 * Holds one authentication record: numeric authnid, userid, status, signing, nation and type, and
 * string auth_num, auth_face, name and video. toString prints all ten fields and quotes only the
 * strings.
 */
package com.sylatix.love.bean;

public class AuthInfo {

    @Override
    public String toString() {
        return "Auth{" +
                "authnid=" + authnid +
                ", userid=" + userid +
                ", status=" + status +
                ", auth_num='" + auth_num + '\'' +
                ", auth_face='" + auth_face + '\'' +
                ", name='" + name + '\'' +
                ", video='" + video + '\'' +
                ", signing=" + signing +
                ", nation=" + nation +
                ", type=" + type +
                '}';
    }

    public int authnid;
    public int userid;
    public int status;
    public String auth_num;
    public String auth_face;
    public String name;
    public String video;
    public int signing;
    public int nation;
    public int type;
}
