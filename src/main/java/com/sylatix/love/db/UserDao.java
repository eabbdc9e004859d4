/*
 * Declares the Room queries, inserts and updates for the UserInfo table.
 */
package com.sylatix.love.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.sylatix.love.bean.result.UserInfo;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * Room's Flowable emits the full list again whenever the UserInfo table changes.
     */
    @Query("SELECT * FROM UserInfo")
    Flowable<List<UserInfo>> queryAllUserInfo();

    /**
     * Compared with SQL LIKE, so the argument acts as a pattern; returns null when no row matches.
     */
    @Query("SELECT * FROM UserInfo WHERE userId like :id")
    UserInfo queryUserInfo(String id);

    @Insert
    long insertUserInfo(UserInfo userInfo);

    @Insert
    void insertUserInfos(List<UserInfo> userInfoList);

    @Update
    int updateUserInfo(UserInfo userInfo);
}
