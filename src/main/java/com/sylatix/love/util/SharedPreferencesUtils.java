/*
 * Keeps the signed-in user's session data in a private preferences file named user_info, one key
 * per field, with typed getters and setters. Getters fall back to an empty string, zero or false
 * when a key was never written, and clear wipes every key at once.
 */
package com.sylatix.love.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session and flags, one key per property name. A separate store from
 * LeftPreference.
 */
public class SharedPreferencesUtils {

    /**
     * Every instance opened with any Context reads the same user_info file, so values written
     * through one instance are visible through another.
     */
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after a set already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getToken() {
        // An empty string, not null, means no token has been stored.
        return sp.getString("token", "");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public long getUserid() {
        // Zero is the default when no user id is saved.
        return sp.getLong("userid", 0);
    }

    public void setUserid(long userid) {
        // Written through the editor directly since the helpers take only String and int.
        sp.edit().putLong("userid", userid).apply();
    }

    public String getUsername() {
        return sp.getString("username", "");
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    public String getFace() {
        return sp.getString("face", "");
    }

    public void setFace(String face) {
        putString("face", face);
    }

    public String getIm_name() {
        return sp.getString("im_name", "");
    }

    public void setIm_name(String im_name) {
        putString("im_name", im_name);
    }

    public String getIm_pwd() {
        return sp.getString("im_pwd", "");
    }

    public void setIm_pwd(String im_pwd) {
        putString("im_pwd", im_pwd);
    }

    public int getAge() {
        return sp.getInt("age", 0);
    }

    public void setAge(int age) {
        putInt("age", age);
    }

    public int getSex() {
        return sp.getInt("sex", 0);
    }

    public void setSex(int sex) {
        putInt("sex", sex);
    }

    public int getStatus() {
        return sp.getInt("status", 0);
    }

    public void setStatus(int status) {
        putInt("status", status);
    }

    public void set_auth(int is_auth) {
        // Flags such as is_auth are kept as ints, not booleans, and read back 0 when unset.
        putInt("is_auth", is_auth);
    }

    public int is_auth() {
        return sp.getInt("is_auth", 0);
    }

    public void set_video(int is_video) {
        putInt("is_video", is_video);
    }

    public int is_video() {
        return sp.getInt("is_video", 0);
    }

    public void set_block(int is_block) {
        putInt("is_block", is_block);
    }

    public int is_block() {
        return sp.getInt("is_block", 0);
    }

    public void set_face(int is_face) {
        putInt("is_face", is_face);
    }

    public int is_face() {
        return sp.getInt("is_face", 0);
    }

    public void set_member(int is_member) {
        putInt("is_member", is_member);
    }

    public int is_member() {
        return sp.getInt("is_member", 0);
    }

    public boolean getFinish_mate() {
        return sp.getBoolean("finish_mate", false);
    }

    public void setFinish_mate(boolean finish_mate) {
        // Unlike the int flags this one is a boolean, defaulting to false.
        sp.edit().putBoolean("finish_mate", finish_mate).apply();
    }

    public String getMac() {
        return sp.getString("mac", "");
    }

    public void setMac(String mac) {
        putString("mac", mac);
    }

    public String getPhone_sign() {
        return sp.getString("phone_sign", "");
    }

    public void setPhone_sign(String phone_sign) {
        putString("phone_sign", phone_sign);
    }

    public String getPassword_sign() {
        return sp.getString("password_sign", "");
    }

    public void setPassword_sign(String password_sign) {
        putString("password_sign", password_sign);
    }

    public void clear() {
        // Removes every key in user_info, token and user id included, with the same background
        // write as the setters.
        sp.edit().clear().apply();
    }
}
