/*
 * Implements LoginDao over a Room database for the login table: inserting or replacing a Login,
 * deleting rows by loginName, and fetching one row that matches both loginName and password. The
 * insert adapter and the delete statement are built once in the constructor and reused by every
 * call. Both writes run inside a transaction that is marked successful only after the statement
 * completes, while the lookup reads without one.
 */
package com.evvivia.acl.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evvivia.acl.model.database.entity.Login;

@SuppressWarnings("unchecked")
public class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfLogin;
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogin;
  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogin = new EntityInsertionAdapter<Login>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key replace the old row instead
        // of failing, and nullif sends an id of 0 as NULL rather than as the number 0.
        return "INSERT OR REPLACE INTO `login`(`id`,`loginName`,`password`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Login value) {
        // Parameter positions 1 to 3 follow the column order in createQuery; a null name or
        // password is bound as SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getLoginName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
      }
    };
    this.__preparedStmtOfDeleteLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and shared, so deleteLogin must pair each acquire with a release.
        final String _query = "DELETE FROM login where loginName=?";
        return _query;
      }
    };
  }

  @Override
  public long insertLoginRecord(Login login) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfLogin.insertAndReturnId(login);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLogin(String loginName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogin.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null loginName is bound as NULL, and loginName=NULL is never true in SQL, so nothing is
      // deleted and 0 is returned.
      if (loginName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, loginName);
      }
      // The result is the number of rows removed, for example 0 when no row has that name.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next call can reuse the same compiled
      // statement.
      __preparedStmtOfDeleteLogin.release(_stmt);
    }
  }

  @Override
  public Login getLoginRecord(String loginName, String password) {
    final String _sql = "Select * from login where loginName=? AND password=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments bind as NULL, which equality never matches, so a null name or password always
    // yields a null result.
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, and getColumnIndexOrThrow throws if the result lacks one of
      // them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLoginName = _cursor.getColumnIndexOrThrow("loginName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final Login _result;
      // Only the first row is read, and when nothing matches the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpLoginName;
        _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        // The constructor takes only name and password, so the id is set afterwards from the id
        // column, read with getInt.
        _result = new Login(_tmpLoginName,_tmpPassword);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even if reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
