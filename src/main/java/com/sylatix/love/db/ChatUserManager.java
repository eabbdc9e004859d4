/*
 * Keeps UserInfo objects in a single process-wide in-memory map keyed by a user key. Every read
 * and write lowercases the key first, so lookups ignore case. A null key throws
 * NullPointerException.
 */
package com.sylatix.love.db;

import com.sylatix.love.bean.result.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 增加内存缓存
 */
public class ChatUserManager {

    /**
     * Double-checked locking: volatile makes the fully built instance visible to other threads,
     * and the second null check inside the lock stops two threads from both creating one.
     */
    private static volatile ChatUserManager database;

    public static ChatUserManager getInstance() {
        if (null == database) {
            synchronized (ChatUserManager.class){
                if (null == database) {
                    database = new ChatUserManager();
                }
            }
        }
        return database;
    }

    private ChatUserManager(){
        userInfoMap =new HashMap();
    }

    private Map<String,UserInfo> userInfoMap;


    public boolean hasUser(String key){
        return userInfoMap.containsKey(key.toLowerCase());
    }

    public UserInfo getUserInfo(String key){
        return userInfoMap.get(key.toLowerCase());
    }

    public void putUserInfo(String key,UserInfo userInfo){
       userInfoMap.put(key.toLowerCase(),userInfo);
    }

}
