/*
 * Backs UserDatabase with a concrete Room database for the single UserInfo table. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates the schema on first open, stores the opened
 * database and starts invalidation tracking, and checks after a migration that the live table
 * matches the expected columns exactly. The invalidation tracker watches UserInfo so that
 * observable queries are notified of changes. clearAllTables empties the table inside a
 * transaction and then compacts the file. getUserDao lazily creates one shared DAO bound to this
 * database.
 */
package com.sylatix.love.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Cached DAO; volatile so the instance published inside the synchronized block in getUserDao is
   * seen by threads that read it without taking the lock.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 matches the @Database version. The two hash strings are schema
    // identity hashes that RoomOpenHelper compares with the one stored in room_master_table to
    // detect a schema mismatch when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the 57-column table with userid as primary key; the INTEGER columns are NOT NULL
        // while the TEXT columns allow null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userid` INTEGER NOT NULL, `face` TEXT, `username` TEXT, `faceverify` INTEGER NOT NULL, `email` TEXT, `password` TEXT, `mobile` TEXT, `is_member` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_face` INTEGER NOT NULL, `is_hi` INTEGER NOT NULL, `age` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `like` INTEGER NOT NULL, `is_auth` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, `is_block` INTEGER NOT NULL, `is_house` INTEGER NOT NULL, `is_cart` INTEGER NOT NULL, `is_academic` INTEGER NOT NULL, `im_name` TEXT, `im_pwd` TEXT, `im_nime` TEXT, `token` TEXT, `country` TEXT, `address` TEXT, `height` INTEGER NOT NULL, `income` TEXT, `job` TEXT, `education` INTEGER NOT NULL, `marry_time` INTEGER NOT NULL, `birthday` TEXT, `weight` INTEGER NOT NULL, `constell` TEXT, `household` TEXT, `marital` INTEGER NOT NULL, `is_drink` INTEGER NOT NULL, `is_child` INTEGER NOT NULL, `is_smoke` INTEGER NOT NULL, `faith` INTEGER NOT NULL, `video_url` TEXT, `addtime` TEXT, `num` INTEGER NOT NULL, `real_name` TEXT, `card_num` TEXT, `sortId` INTEGER NOT NULL, `photonum` INTEGER NOT NULL, `hot` INTEGER NOT NULL, `score` INTEGER NOT NULL, `description` TEXT, `content` TEXT, `type` INTEGER NOT NULL, `edit_time` TEXT, `blackid` INTEGER NOT NULL, `conversationId` TEXT, `thumb` TEXT, `photo` TEXT, PRIMARY KEY(`userid`))");
        // room_master_table holds one row with id 42 that stores the identity hash; INSERT OR
        // REPLACE overwrites it instead of failing when the row already exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8516cea99f2417928c797cfb87aaccee\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the UserInfo table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes creation on to any callbacks added to the builder; mCallbacks is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before the invalidation tracker starts and before the
        // callbacks run, so both already work against the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of UserInfo: the capacity of 57 equals the number of columns. Each Column
        // gives its name, SQL type, whether it is NOT NULL, and its position in the primary key,
        // where 0 means not part of it.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(57);
        // userid is the only column with primary key position 1, matching PRIMARY KEY(`userid`)
        // above.
        _columnsUserInfo.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1));
        _columnsUserInfo.put("face", new TableInfo.Column("face", "TEXT", false, 0));
        _columnsUserInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUserInfo.put("faceverify", new TableInfo.Column("faceverify", "INTEGER", true, 0));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUserInfo.put("is_member", new TableInfo.Column("is_member", "INTEGER", true, 0));
        _columnsUserInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUserInfo.put("is_face", new TableInfo.Column("is_face", "INTEGER", true, 0));
        _columnsUserInfo.put("is_hi", new TableInfo.Column("is_hi", "INTEGER", true, 0));
        _columnsUserInfo.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsUserInfo.put("like", new TableInfo.Column("like", "INTEGER", true, 0));
        _columnsUserInfo.put("is_auth", new TableInfo.Column("is_auth", "INTEGER", true, 0));
        _columnsUserInfo.put("is_video", new TableInfo.Column("is_video", "INTEGER", true, 0));
        _columnsUserInfo.put("is_block", new TableInfo.Column("is_block", "INTEGER", true, 0));
        _columnsUserInfo.put("is_house", new TableInfo.Column("is_house", "INTEGER", true, 0));
        _columnsUserInfo.put("is_cart", new TableInfo.Column("is_cart", "INTEGER", true, 0));
        _columnsUserInfo.put("is_academic", new TableInfo.Column("is_academic", "INTEGER", true, 0));
        _columnsUserInfo.put("im_name", new TableInfo.Column("im_name", "TEXT", false, 0));
        _columnsUserInfo.put("im_pwd", new TableInfo.Column("im_pwd", "TEXT", false, 0));
        _columnsUserInfo.put("im_nime", new TableInfo.Column("im_nime", "TEXT", false, 0));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUserInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsUserInfo.put("income", new TableInfo.Column("income", "TEXT", false, 0));
        _columnsUserInfo.put("job", new TableInfo.Column("job", "TEXT", false, 0));
        _columnsUserInfo.put("education", new TableInfo.Column("education", "INTEGER", true, 0));
        _columnsUserInfo.put("marry_time", new TableInfo.Column("marry_time", "INTEGER", true, 0));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUserInfo.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsUserInfo.put("constell", new TableInfo.Column("constell", "TEXT", false, 0));
        _columnsUserInfo.put("household", new TableInfo.Column("household", "TEXT", false, 0));
        _columnsUserInfo.put("marital", new TableInfo.Column("marital", "INTEGER", true, 0));
        _columnsUserInfo.put("is_drink", new TableInfo.Column("is_drink", "INTEGER", true, 0));
        _columnsUserInfo.put("is_child", new TableInfo.Column("is_child", "INTEGER", true, 0));
        _columnsUserInfo.put("is_smoke", new TableInfo.Column("is_smoke", "INTEGER", true, 0));
        _columnsUserInfo.put("faith", new TableInfo.Column("faith", "INTEGER", true, 0));
        _columnsUserInfo.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
        _columnsUserInfo.put("addtime", new TableInfo.Column("addtime", "TEXT", false, 0));
        _columnsUserInfo.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
        _columnsUserInfo.put("real_name", new TableInfo.Column("real_name", "TEXT", false, 0));
        _columnsUserInfo.put("card_num", new TableInfo.Column("card_num", "TEXT", false, 0));
        _columnsUserInfo.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0));
        _columnsUserInfo.put("photonum", new TableInfo.Column("photonum", "INTEGER", true, 0));
        _columnsUserInfo.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0));
        _columnsUserInfo.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
        _columnsUserInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsUserInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsUserInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsUserInfo.put("edit_time", new TableInfo.Column("edit_time", "TEXT", false, 0));
        _columnsUserInfo.put("blackid", new TableInfo.Column("blackid", "INTEGER", true, 0));
        _columnsUserInfo.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0));
        _columnsUserInfo.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsUserInfo.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        // The table has no foreign keys and no indices, so both expected sets are empty and any
        // extra index or key in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the table's real structure from the open database and compares it with the
        // expected description; any difference in a column, key or index throws and stops the
        // open.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle UserInfo(com.sylatix.love.bean.result.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
      }
    }, "8516cea99f2417928c797cfb87aaccee", "e400dccd64eaa910473d5f5e6af396c7");
    // Gives the platform open-helper factory the configured file name and the Room callback, so
    // creation, opening and migration all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only UserInfo is tracked, and writes to it notify observers such as the Flowable from
    // queryAllUserInfo.
    return new InvalidationTracker(this, "UserInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction so it either commits as a whole or, if an exception
      // occurs, is rolled back in endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup runs in finally, so it also runs when the DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before it is compacted; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock keeps two
    // threads from each creating a DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
