/*
 * Stores and reads UserInfo rows in a SQLite table through Room, mapping 57 columns to UserInfo
 * fields in one fixed order. Writes go through three statement adapters built in the constructor:
 * a single insert that replaces, a batch insert that aborts on a key clash, and a full-row update
 * keyed on userid. Each write method opens its own transaction on the shared RoomDatabase. Reads
 * find cursor columns by name and copy them back into new UserInfo objects. One shared
 * ListConverter turns the photo list into a single text column and back. queryUserInfo runs once
 * and returns at most one row; queryAllUserInfo returns a Flowable that runs the same table scan
 * again after the userinfo table changes.
 */
package com.sylatix.love.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylatix.love.bean.ListConverter;
import com.sylatix.love.bean.result.UserInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement, transaction and query in this class runs against. The three
   * adapters are built on this same instance, so the statements they execute take part in the
   * transactions the DAO methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Replacing single-row insert, used only by insertUserInfo. It is built once and keeps its
   * compiled statement, so repeated saves do not parse the SQL again.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Batch insert with the ABORT conflict rule, used only by insertUserInfos. Unlike the adapter
   * above, a key clash makes it throw instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo_1;

  /**
   * Full-row update that locates its target by userid, used only by updateUserInfo. It reports how
   * many rows the statement changed.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Turns UserInfo.photo into the one string stored in the photo column, and turns that string
   * back into a list when reading. All three bind methods and both queries share it, so text
   * written by objectToString must stay readable by stringToObject.
   */
  private final ListConverter __listConverter = new ListConverter();

  /**
   * Only builds the adapters here. No SQL runs yet; each adapter compiles the text from its
   * createQuery the first time a write method uses it.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column names and the 57 placeholders must stay in the same order as the bind indices
        // below. A new UserInfo column needs a name here, a ? here and a bind call at the matching
        // index. OR REPLACE deletes any stored row whose key clashes with the new one and writes
        // the new row in its place, so saving a user whose userid is already stored overwrites
        // every column of that row.
        return "INSERT OR REPLACE INTO `UserInfo`(`userid`,`face`,`username`,`faceverify`,`email`,`password`,`mobile`,`is_member`,`status`,`is_face`,`is_hi`,`age`,`sex`,`like`,`is_auth`,`is_video`,`is_block`,`is_house`,`is_cart`,`is_academic`,`im_name`,`im_pwd`,`im_nime`,`token`,`country`,`address`,`height`,`income`,`job`,`education`,`marry_time`,`birthday`,`weight`,`constell`,`household`,`marital`,`is_drink`,`is_child`,`is_smoke`,`faith`,`video_url`,`addtime`,`num`,`real_name`,`card_num`,`sortId`,`photonum`,`hot`,`score`,`description`,`content`,`type`,`edit_time`,`blackid`,`conversationId`,`thumb`,`photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // userid fills placeholder 1; it is the key that OR REPLACE checks for clashes.
        stmt.bindLong(1, value.userid);
        if (value.face == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.face);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        stmt.bindLong(4, value.faceverify);
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.password == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.password);
        }
        if (value.mobile == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mobile);
        }
        // The integer flags and values from is_member to is_academic fill placeholders 8 to 20 in
        // table order. Each is widened to a long for binding, whatever its Java type.
        stmt.bindLong(8, value.is_member);
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.is_face);
        stmt.bindLong(11, value.is_hi);
        stmt.bindLong(12, value.age);
        stmt.bindLong(13, value.sex);
        stmt.bindLong(14, value.like);
        stmt.bindLong(15, value.is_auth);
        stmt.bindLong(16, value.is_video);
        stmt.bindLong(17, value.is_block);
        stmt.bindLong(18, value.is_house);
        stmt.bindLong(19, value.is_cart);
        stmt.bindLong(20, value.is_academic);
        if (value.im_name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.im_name);
        }
        if (value.im_pwd == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.im_pwd);
        }
        if (value.im_nime == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.im_nime);
        }
        if (value.token == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.token);
        }
        if (value.country == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.country);
        }
        // address is the only column read through a getter rather than a field, so whatever
        // getAddress returns is what gets stored.
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        // height, education, marry_time, weight and the flags from marital to faith are the
        // numeric columns between the text ones. Their indices must keep matching the column list
        // exactly.
        stmt.bindLong(27, value.height);
        if (value.income == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.income);
        }
        if (value.job == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.job);
        }
        stmt.bindLong(30, value.education);
        stmt.bindLong(31, value.marry_time);
        if (value.birthday == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.birthday);
        }
        stmt.bindLong(33, value.weight);
        if (value.constell == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.constell);
        }
        if (value.household == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.household);
        }
        stmt.bindLong(36, value.marital);
        stmt.bindLong(37, value.is_drink);
        stmt.bindLong(38, value.is_child);
        stmt.bindLong(39, value.is_smoke);
        stmt.bindLong(40, value.faith);
        if (value.video_url == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.video_url);
        }
        if (value.addtime == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.addtime);
        }
        stmt.bindLong(43, value.num);
        if (value.real_name == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.real_name);
        }
        if (value.card_num == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.card_num);
        }
        // sortId, like userid, is read back with getLong, so values beyond the int range survive a
        // round trip.
        stmt.bindLong(46, value.sortId);
        stmt.bindLong(47, value.photonum);
        stmt.bindLong(48, value.hot);
        stmt.bindLong(49, value.score);
        if (value.description == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.description);
        }
        if (value.content == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.content);
        }
        stmt.bindLong(52, value.type);
        if (value.edit_time == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.edit_time);
        }
        stmt.bindLong(54, value.blackid);
        if (value.conversationId == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.conversationId);
        }
        if (value.thumb == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.thumb);
        }
        // photo is the only column that needs conversion. The list becomes one string, and if the
        // converter returns null the column is stored as NULL at placeholder 57, the last one.
        final String _tmp;
        _tmp = __listConverter.objectToString(value.photo);
        if (_tmp == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp);
        }
      }
    };
    this.__insertionAdapterOfUserInfo_1 = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Same columns and order as the replacing insert. OR ABORT makes a key clash fail the
        // statement with an exception and leaves the stored row untouched.
        return "INSERT OR ABORT INTO `UserInfo`(`userid`,`face`,`username`,`faceverify`,`email`,`password`,`mobile`,`is_member`,`status`,`is_face`,`is_hi`,`age`,`sex`,`like`,`is_auth`,`is_video`,`is_block`,`is_house`,`is_cart`,`is_academic`,`im_name`,`im_pwd`,`im_nime`,`token`,`country`,`address`,`height`,`income`,`job`,`education`,`marry_time`,`birthday`,`weight`,`constell`,`household`,`marital`,`is_drink`,`is_child`,`is_smoke`,`faith`,`video_url`,`addtime`,`num`,`real_name`,`card_num`,`sortId`,`photonum`,`hot`,`score`,`description`,`content`,`type`,`edit_time`,`blackid`,`conversationId`,`thumb`,`photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.userid);
        if (value.face == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.face);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        stmt.bindLong(4, value.faceverify);
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.password == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.password);
        }
        if (value.mobile == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mobile);
        }
        stmt.bindLong(8, value.is_member);
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.is_face);
        stmt.bindLong(11, value.is_hi);
        stmt.bindLong(12, value.age);
        stmt.bindLong(13, value.sex);
        stmt.bindLong(14, value.like);
        stmt.bindLong(15, value.is_auth);
        stmt.bindLong(16, value.is_video);
        stmt.bindLong(17, value.is_block);
        stmt.bindLong(18, value.is_house);
        stmt.bindLong(19, value.is_cart);
        stmt.bindLong(20, value.is_academic);
        if (value.im_name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.im_name);
        }
        if (value.im_pwd == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.im_pwd);
        }
        if (value.im_nime == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.im_nime);
        }
        if (value.token == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.token);
        }
        if (value.country == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.country);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        stmt.bindLong(27, value.height);
        if (value.income == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.income);
        }
        if (value.job == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.job);
        }
        stmt.bindLong(30, value.education);
        stmt.bindLong(31, value.marry_time);
        if (value.birthday == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.birthday);
        }
        stmt.bindLong(33, value.weight);
        if (value.constell == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.constell);
        }
        if (value.household == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.household);
        }
        stmt.bindLong(36, value.marital);
        stmt.bindLong(37, value.is_drink);
        stmt.bindLong(38, value.is_child);
        stmt.bindLong(39, value.is_smoke);
        stmt.bindLong(40, value.faith);
        if (value.video_url == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.video_url);
        }
        if (value.addtime == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.addtime);
        }
        stmt.bindLong(43, value.num);
        if (value.real_name == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.real_name);
        }
        if (value.card_num == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.card_num);
        }
        stmt.bindLong(46, value.sortId);
        stmt.bindLong(47, value.photonum);
        stmt.bindLong(48, value.hot);
        stmt.bindLong(49, value.score);
        if (value.description == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.description);
        }
        if (value.content == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.content);
        }
        stmt.bindLong(52, value.type);
        if (value.edit_time == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.edit_time);
        }
        stmt.bindLong(54, value.blackid);
        if (value.conversationId == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.conversationId);
        }
        if (value.thumb == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.thumb);
        }
        // The converted photo list again goes last, at placeholder 57, with NULL when the
        // converter returns null.
        final String _tmp;
        _tmp = __listConverter.objectToString(value.photo);
        if (_tmp == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp);
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets all 57 columns, userid included, and finds the row through the 58th placeholder, so
        // the object's own userid both selects the row and rewrites it to the same value. OR
        // REPLACE means that if the new values clash with another row's unique key, that other row
        // is deleted instead of the update failing.
        return "UPDATE OR REPLACE `UserInfo` SET `userid` = ?,`face` = ?,`username` = ?,`faceverify` = ?,`email` = ?,`password` = ?,`mobile` = ?,`is_member` = ?,`status` = ?,`is_face` = ?,`is_hi` = ?,`age` = ?,`sex` = ?,`like` = ?,`is_auth` = ?,`is_video` = ?,`is_block` = ?,`is_house` = ?,`is_cart` = ?,`is_academic` = ?,`im_name` = ?,`im_pwd` = ?,`im_nime` = ?,`token` = ?,`country` = ?,`address` = ?,`height` = ?,`income` = ?,`job` = ?,`education` = ?,`marry_time` = ?,`birthday` = ?,`weight` = ?,`constell` = ?,`household` = ?,`marital` = ?,`is_drink` = ?,`is_child` = ?,`is_smoke` = ?,`faith` = ?,`video_url` = ?,`addtime` = ?,`num` = ?,`real_name` = ?,`card_num` = ?,`sortId` = ?,`photonum` = ?,`hot` = ?,`score` = ?,`description` = ?,`content` = ?,`type` = ?,`edit_time` = ?,`blackid` = ?,`conversationId` = ?,`thumb` = ?,`photo` = ? WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // userid is written to itself here because the SET list includes the key column.
        stmt.bindLong(1, value.userid);
        if (value.face == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.face);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        stmt.bindLong(4, value.faceverify);
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.password == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.password);
        }
        if (value.mobile == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mobile);
        }
        stmt.bindLong(8, value.is_member);
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.is_face);
        stmt.bindLong(11, value.is_hi);
        stmt.bindLong(12, value.age);
        stmt.bindLong(13, value.sex);
        stmt.bindLong(14, value.like);
        stmt.bindLong(15, value.is_auth);
        stmt.bindLong(16, value.is_video);
        stmt.bindLong(17, value.is_block);
        stmt.bindLong(18, value.is_house);
        stmt.bindLong(19, value.is_cart);
        stmt.bindLong(20, value.is_academic);
        if (value.im_name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.im_name);
        }
        if (value.im_pwd == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.im_pwd);
        }
        if (value.im_nime == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.im_nime);
        }
        if (value.token == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.token);
        }
        if (value.country == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.country);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        stmt.bindLong(27, value.height);
        if (value.income == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.income);
        }
        if (value.job == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.job);
        }
        stmt.bindLong(30, value.education);
        stmt.bindLong(31, value.marry_time);
        if (value.birthday == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.birthday);
        }
        stmt.bindLong(33, value.weight);
        if (value.constell == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.constell);
        }
        if (value.household == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.household);
        }
        stmt.bindLong(36, value.marital);
        stmt.bindLong(37, value.is_drink);
        stmt.bindLong(38, value.is_child);
        stmt.bindLong(39, value.is_smoke);
        stmt.bindLong(40, value.faith);
        if (value.video_url == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.video_url);
        }
        if (value.addtime == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.addtime);
        }
        stmt.bindLong(43, value.num);
        if (value.real_name == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.real_name);
        }
        if (value.card_num == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.card_num);
        }
        stmt.bindLong(46, value.sortId);
        stmt.bindLong(47, value.photonum);
        stmt.bindLong(48, value.hot);
        stmt.bindLong(49, value.score);
        if (value.description == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.description);
        }
        if (value.content == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.content);
        }
        stmt.bindLong(52, value.type);
        if (value.edit_time == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.edit_time);
        }
        stmt.bindLong(54, value.blackid);
        if (value.conversationId == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.conversationId);
        }
        if (value.thumb == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.thumb);
        }
        final String _tmp;
        _tmp = __listConverter.objectToString(value.photo);
        if (_tmp == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp);
        }
        // Placeholder 58 is the WHERE key. With userid 42 the statement rewrites the row whose
        // userid is 42, and it changes nothing if no such row exists.
        stmt.bindLong(58, value.userid);
      }
    };
  }

  @Override
  public long insertUserInfo(UserInfo userInfo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserInfo.insertAndReturnId(userInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInfos(List<UserInfo> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserInfo(UserInfo userInfo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object through the update adapter, executes the statement and returns its
      // changed-row count, which is added to the total.
      _total += __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo queryUserInfo(String conversationId) {
    final String _sql = "Select * from userinfo Where conversationId=?";
    // Takes a statement sized for one argument from Room's pool. It has to be handed back after
    // the cursor is read, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because conversationId = NULL is never true in SQL, that case
    // returns null.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name rather than by position, so a change in the table's column
      // order does not break the mapping. A column missing from the result throws before any row
      // is read.
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfFace = _cursor.getColumnIndexOrThrow("face");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfFaceverify = _cursor.getColumnIndexOrThrow("faceverify");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfIsMember = _cursor.getColumnIndexOrThrow("is_member");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsFace = _cursor.getColumnIndexOrThrow("is_face");
      final int _cursorIndexOfIsHi = _cursor.getColumnIndexOrThrow("is_hi");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
      final int _cursorIndexOfIsAuth = _cursor.getColumnIndexOrThrow("is_auth");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfIsBlock = _cursor.getColumnIndexOrThrow("is_block");
      final int _cursorIndexOfIsHouse = _cursor.getColumnIndexOrThrow("is_house");
      final int _cursorIndexOfIsCart = _cursor.getColumnIndexOrThrow("is_cart");
      final int _cursorIndexOfIsAcademic = _cursor.getColumnIndexOrThrow("is_academic");
      final int _cursorIndexOfImName = _cursor.getColumnIndexOrThrow("im_name");
      final int _cursorIndexOfImPwd = _cursor.getColumnIndexOrThrow("im_pwd");
      final int _cursorIndexOfImNime = _cursor.getColumnIndexOrThrow("im_nime");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIncome = _cursor.getColumnIndexOrThrow("income");
      final int _cursorIndexOfJob = _cursor.getColumnIndexOrThrow("job");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfMarryTime = _cursor.getColumnIndexOrThrow("marry_time");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfConstell = _cursor.getColumnIndexOrThrow("constell");
      final int _cursorIndexOfHousehold = _cursor.getColumnIndexOrThrow("household");
      final int _cursorIndexOfMarital = _cursor.getColumnIndexOrThrow("marital");
      final int _cursorIndexOfIsDrink = _cursor.getColumnIndexOrThrow("is_drink");
      final int _cursorIndexOfIsChild = _cursor.getColumnIndexOrThrow("is_child");
      final int _cursorIndexOfIsSmoke = _cursor.getColumnIndexOrThrow("is_smoke");
      final int _cursorIndexOfFaith = _cursor.getColumnIndexOrThrow("faith");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("video_url");
      final int _cursorIndexOfAddtime = _cursor.getColumnIndexOrThrow("addtime");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("real_name");
      final int _cursorIndexOfCardNum = _cursor.getColumnIndexOrThrow("card_num");
      final int _cursorIndexOfSortId = _cursor.getColumnIndexOrThrow("sortId");
      final int _cursorIndexOfPhotonum = _cursor.getColumnIndexOrThrow("photonum");
      final int _cursorIndexOfHot = _cursor.getColumnIndexOrThrow("hot");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfEditTime = _cursor.getColumnIndexOrThrow("edit_time");
      final int _cursorIndexOfBlackid = _cursor.getColumnIndexOrThrow("blackid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final UserInfo _result;
      // Only the first row is read. If several rows share the conversation id, which one is
      // returned depends on SQLite's scan order, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        // Each column is read with the cursor getter that matches the field's type: getLong for
        // userid and sortId, getInt for the other numbers and getString for text.
        _result.userid = _cursor.getLong(_cursorIndexOfUserid);
        _result.face = _cursor.getString(_cursorIndexOfFace);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.faceverify = _cursor.getInt(_cursorIndexOfFaceverify);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        _result.is_member = _cursor.getInt(_cursorIndexOfIsMember);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.is_face = _cursor.getInt(_cursorIndexOfIsFace);
        _result.is_hi = _cursor.getInt(_cursorIndexOfIsHi);
        _result.age = _cursor.getInt(_cursorIndexOfAge);
        _result.sex = _cursor.getInt(_cursorIndexOfSex);
        _result.like = _cursor.getInt(_cursorIndexOfLike);
        _result.is_auth = _cursor.getInt(_cursorIndexOfIsAuth);
        _result.is_video = _cursor.getInt(_cursorIndexOfIsVideo);
        _result.is_block = _cursor.getInt(_cursorIndexOfIsBlock);
        _result.is_house = _cursor.getInt(_cursorIndexOfIsHouse);
        _result.is_cart = _cursor.getInt(_cursorIndexOfIsCart);
        _result.is_academic = _cursor.getInt(_cursorIndexOfIsAcademic);
        _result.im_name = _cursor.getString(_cursorIndexOfImName);
        _result.im_pwd = _cursor.getString(_cursorIndexOfImPwd);
        _result.im_nime = _cursor.getString(_cursorIndexOfImNime);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        // address is again set through its accessor rather than directly, matching how it is read
        // when writing.
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.income = _cursor.getString(_cursorIndexOfIncome);
        _result.job = _cursor.getString(_cursorIndexOfJob);
        _result.education = _cursor.getInt(_cursorIndexOfEducation);
        _result.marry_time = _cursor.getInt(_cursorIndexOfMarryTime);
        _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.weight = _cursor.getInt(_cursorIndexOfWeight);
        _result.constell = _cursor.getString(_cursorIndexOfConstell);
        _result.household = _cursor.getString(_cursorIndexOfHousehold);
        _result.marital = _cursor.getInt(_cursorIndexOfMarital);
        _result.is_drink = _cursor.getInt(_cursorIndexOfIsDrink);
        _result.is_child = _cursor.getInt(_cursorIndexOfIsChild);
        _result.is_smoke = _cursor.getInt(_cursorIndexOfIsSmoke);
        _result.faith = _cursor.getInt(_cursorIndexOfFaith);
        _result.video_url = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.addtime = _cursor.getString(_cursorIndexOfAddtime);
        _result.num = _cursor.getInt(_cursorIndexOfNum);
        _result.real_name = _cursor.getString(_cursorIndexOfRealName);
        _result.card_num = _cursor.getString(_cursorIndexOfCardNum);
        _result.sortId = _cursor.getLong(_cursorIndexOfSortId);
        _result.photonum = _cursor.getInt(_cursorIndexOfPhotonum);
        _result.hot = _cursor.getInt(_cursorIndexOfHot);
        _result.score = _cursor.getInt(_cursorIndexOfScore);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.edit_time = _cursor.getString(_cursorIndexOfEditTime);
        _result.blackid = _cursor.getInt(_cursorIndexOfBlackid);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.thumb = _cursor.getString(_cursorIndexOfThumb);
        // The stored text is turned back into the photo list by the same converter used when
        // writing. Round trips rely on objectToString and stringToObject agreeing on the format.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhoto);
        _result.photo = __listConverter.stringToObject(_tmp);
      } else {
        // When no row matches, the caller receives null rather than an empty UserInfo.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<UserInfo>> queryAllUserInfo() {
    final String _sql = "Select * from userinfo";
    // Acquired once for the life of the Flowable and reused by every run of the callable below.
    // The query has no arguments, so nothing has to be bound again between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table names listed here to decide when to run the query again.
    return RxRoom.createFlowable(__db, new String[]{"userinfo"}, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        // Each run opens a new cursor over the table's current contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfFace = _cursor.getColumnIndexOrThrow("face");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfFaceverify = _cursor.getColumnIndexOrThrow("faceverify");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfIsMember = _cursor.getColumnIndexOrThrow("is_member");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfIsFace = _cursor.getColumnIndexOrThrow("is_face");
          final int _cursorIndexOfIsHi = _cursor.getColumnIndexOrThrow("is_hi");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
          final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
          final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
          final int _cursorIndexOfIsAuth = _cursor.getColumnIndexOrThrow("is_auth");
          final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
          final int _cursorIndexOfIsBlock = _cursor.getColumnIndexOrThrow("is_block");
          final int _cursorIndexOfIsHouse = _cursor.getColumnIndexOrThrow("is_house");
          final int _cursorIndexOfIsCart = _cursor.getColumnIndexOrThrow("is_cart");
          final int _cursorIndexOfIsAcademic = _cursor.getColumnIndexOrThrow("is_academic");
          final int _cursorIndexOfImName = _cursor.getColumnIndexOrThrow("im_name");
          final int _cursorIndexOfImPwd = _cursor.getColumnIndexOrThrow("im_pwd");
          final int _cursorIndexOfImNime = _cursor.getColumnIndexOrThrow("im_nime");
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfIncome = _cursor.getColumnIndexOrThrow("income");
          final int _cursorIndexOfJob = _cursor.getColumnIndexOrThrow("job");
          final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
          final int _cursorIndexOfMarryTime = _cursor.getColumnIndexOrThrow("marry_time");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfConstell = _cursor.getColumnIndexOrThrow("constell");
          final int _cursorIndexOfHousehold = _cursor.getColumnIndexOrThrow("household");
          final int _cursorIndexOfMarital = _cursor.getColumnIndexOrThrow("marital");
          final int _cursorIndexOfIsDrink = _cursor.getColumnIndexOrThrow("is_drink");
          final int _cursorIndexOfIsChild = _cursor.getColumnIndexOrThrow("is_child");
          final int _cursorIndexOfIsSmoke = _cursor.getColumnIndexOrThrow("is_smoke");
          final int _cursorIndexOfFaith = _cursor.getColumnIndexOrThrow("faith");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("video_url");
          final int _cursorIndexOfAddtime = _cursor.getColumnIndexOrThrow("addtime");
          final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
          final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("real_name");
          final int _cursorIndexOfCardNum = _cursor.getColumnIndexOrThrow("card_num");
          final int _cursorIndexOfSortId = _cursor.getColumnIndexOrThrow("sortId");
          final int _cursorIndexOfPhotonum = _cursor.getColumnIndexOrThrow("photonum");
          final int _cursorIndexOfHot = _cursor.getColumnIndexOrThrow("hot");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfEditTime = _cursor.getColumnIndexOrThrow("edit_time");
          final int _cursorIndexOfBlackid = _cursor.getColumnIndexOrThrow("blackid");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
          final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          // Sized to the row count. An empty table gives an empty list, never null, so every run
          // emits a list.
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once, in the order SQLite
          // returns them.
          while(_cursor.moveToNext()) {
            final UserInfo _item;
            _item = new UserInfo();
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.face = _cursor.getString(_cursorIndexOfFace);
            _item.username = _cursor.getString(_cursorIndexOfUsername);
            _item.faceverify = _cursor.getInt(_cursorIndexOfFaceverify);
            _item.email = _cursor.getString(_cursorIndexOfEmail);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            _item.is_member = _cursor.getInt(_cursorIndexOfIsMember);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.is_face = _cursor.getInt(_cursorIndexOfIsFace);
            _item.is_hi = _cursor.getInt(_cursorIndexOfIsHi);
            _item.age = _cursor.getInt(_cursorIndexOfAge);
            _item.sex = _cursor.getInt(_cursorIndexOfSex);
            _item.like = _cursor.getInt(_cursorIndexOfLike);
            _item.is_auth = _cursor.getInt(_cursorIndexOfIsAuth);
            _item.is_video = _cursor.getInt(_cursorIndexOfIsVideo);
            _item.is_block = _cursor.getInt(_cursorIndexOfIsBlock);
            _item.is_house = _cursor.getInt(_cursorIndexOfIsHouse);
            _item.is_cart = _cursor.getInt(_cursorIndexOfIsCart);
            _item.is_academic = _cursor.getInt(_cursorIndexOfIsAcademic);
            _item.im_name = _cursor.getString(_cursorIndexOfImName);
            _item.im_pwd = _cursor.getString(_cursorIndexOfImPwd);
            _item.im_nime = _cursor.getString(_cursorIndexOfImNime);
            _item.token = _cursor.getString(_cursorIndexOfToken);
            _item.country = _cursor.getString(_cursorIndexOfCountry);
            // address is restored through its setter, as in the single-row query.
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            _item.income = _cursor.getString(_cursorIndexOfIncome);
            _item.job = _cursor.getString(_cursorIndexOfJob);
            _item.education = _cursor.getInt(_cursorIndexOfEducation);
            _item.marry_time = _cursor.getInt(_cursorIndexOfMarryTime);
            _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
            _item.weight = _cursor.getInt(_cursorIndexOfWeight);
            _item.constell = _cursor.getString(_cursorIndexOfConstell);
            _item.household = _cursor.getString(_cursorIndexOfHousehold);
            _item.marital = _cursor.getInt(_cursorIndexOfMarital);
            _item.is_drink = _cursor.getInt(_cursorIndexOfIsDrink);
            _item.is_child = _cursor.getInt(_cursorIndexOfIsChild);
            _item.is_smoke = _cursor.getInt(_cursorIndexOfIsSmoke);
            _item.faith = _cursor.getInt(_cursorIndexOfFaith);
            _item.video_url = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.addtime = _cursor.getString(_cursorIndexOfAddtime);
            _item.num = _cursor.getInt(_cursorIndexOfNum);
            _item.real_name = _cursor.getString(_cursorIndexOfRealName);
            _item.card_num = _cursor.getString(_cursorIndexOfCardNum);
            _item.sortId = _cursor.getLong(_cursorIndexOfSortId);
            _item.photonum = _cursor.getInt(_cursorIndexOfPhotonum);
            _item.hot = _cursor.getInt(_cursorIndexOfHot);
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.edit_time = _cursor.getString(_cursorIndexOfEditTime);
            _item.blackid = _cursor.getInt(_cursorIndexOfBlackid);
            _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
            _item.thumb = _cursor.getString(_cursorIndexOfThumb);
            // The photo column is converted back into a list for each row by the shared converter.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPhoto);
            _item.photo = __listConverter.stringToObject(_tmp);
            _result.add(_item);
          }
          // Each run builds a new list, so a list a subscriber already received is not changed by
          // later runs.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must survive for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
