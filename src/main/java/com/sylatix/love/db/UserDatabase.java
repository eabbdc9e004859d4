/*
 * Opens one Room database file holding the UserInfo table and shares it through a lazily created
 * singleton.
 */
package com.sylatix.love.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sylatix.love.bean.result.UserInfo;

/**
 * Room compares version 2 with the version stored in the file when it opens it.
 */
@Database(entities = {UserInfo.class}, version = 2, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    private static final String DB_NAME = "user_info.db";
    private static volatile UserDatabase database;

    // The Context is used only by the call that first creates the database; later calls return the
    // existing instance and ignore the argument.
    public static UserDatabase getInstance(Context context) {
        if (null == database) {
            synchronized (UserDatabase.class){
                if (null == database) {
                    database = createDatabase(context);
                }
            }
        }
        return database;
    }

    private static UserDatabase createDatabase(Context context) {
        return Room.databaseBuilder(context, UserDatabase.class, DB_NAME)
                .build();
    }

    public abstract UserDao getUserDao();
}
