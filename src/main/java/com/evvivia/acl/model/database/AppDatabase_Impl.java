/*
 * Defines the SQLite schema for the two tables login and application_detail and exposes lazily
 * built DAOs for them. createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite
 * helper factory. That delegate creates the tables on a fresh database, checks the on-disk schema
 * against the expected one after a migration, and on every open stores the database handle in
 * mDatabase and starts the invalidation tracker. The tracker watches the tables listed in
 * createInvalidationTracker. clearAllTables and both DAO getters share this instance, both as the
 * lock for lazy DAO creation and as the owner of the open database.
 */
package com.evvivia.acl.model.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.evvivia.acl.model.database.dao.ApplicationDetailDao;
import com.evvivia.acl.model.database.dao.ApplicationDetailDao_Impl;
import com.evvivia.acl.model.database.dao.LoginDao;
import com.evvivia.acl.model.database.dao.LoginDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database used at runtime; its DAO fields are volatile so that the double-checked
 * initialisation in the getters hands other threads a fully constructed DAO, never a half-built
 * one.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Created at most once per database instance by getLoginDeo and reused afterwards; null until
   * the first call.
   */
  private volatile LoginDao _loginDao;

  /**
   * Created at most once per database instance by getAppliactionDao; null until the first call.
   */
  private volatile ApplicationDetailDao _applicationDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2; the first hash string must equal the one
    // createAllTables stores in room_master_table, and RoomOpenHelper compares the stored value on
    // open to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a fresh insert after
        // deleting id 5 gets a higher id rather than 5 again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginName` TEXT NOT NULL, `password` TEXT NOT NULL)");
        // loginName is unique, so inserting a second row with an existing loginName violates this
        // index; the outcome then depends on the conflict strategy of the DAO insert that caused
        // it.
        _db.execSQL("CREATE UNIQUE INDEX `index_login_loginName` ON `login` (`loginName`)");
        // id1 is the auto-incremented key; the separate id column and applicationId are the only
        // nullable columns, so every other field must be non-null on insert or SQLite rejects the
        // row. The column list must stay identical to the expected map built in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `application_detail` (`id1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `age` TEXT NOT NULL, `app_id` TEXT NOT NULL, `profile_photo` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `home_photo` TEXT NOT NULL, `addressHalmet` TEXT NOT NULL, `addressVillage` TEXT NOT NULL, `addressGp` TEXT NOT NULL, `addressPin` TEXT NOT NULL, `address_district` TEXT NOT NULL, `mobileno` TEXT NOT NULL, `alternateMobileno` TEXT NOT NULL, `whatsappno` TEXT NOT NULL, `emailid` TEXT NOT NULL, `aadharcard_front` TEXT NOT NULL, `aadharcard_back` TEXT NOT NULL, `education` TEXT NOT NULL, `training1` INTEGER NOT NULL, `training2` INTEGER NOT NULL, `training3` INTEGER NOT NULL, `training4` INTEGER NOT NULL, `qualities_1` INTEGER NOT NULL, `qualities_2` INTEGER NOT NULL, `qualities_3` INTEGER NOT NULL, `qualities_4` INTEGER NOT NULL, `qualities_5` INTEGER NOT NULL, `total_exp_0` INTEGER NOT NULL, `total_exp_1` INTEGER NOT NULL, `total_exp_2` INTEGER NOT NULL, `total_exp_3` INTEGER NOT NULL, `total_exp_4` INTEGER NOT NULL, `total_exp_5` INTEGER NOT NULL, `total_exp_6` INTEGER NOT NULL, `total_exp_7` INTEGER NOT NULL, `total_exp_0_select` INTEGER NOT NULL, `total_exp_1_select` INTEGER NOT NULL, `total_exp_2_select` INTEGER NOT NULL, `total_exp_3_select` INTEGER NOT NULL, `total_exp_4_select` INTEGER NOT NULL, `total_exp_5_select` INTEGER NOT NULL, `total_exp_6_select` INTEGER NOT NULL, `total_exp_7_select` INTEGER NOT NULL, `digital_profiency_1` INTEGER NOT NULL, `digital_profiency_2` INTEGER NOT NULL, `digital_profiency_3` TEXT NOT NULL, `digital_profiency_4` INTEGER NOT NULL, `future_plan_1` INTEGER NOT NULL, `future_plan_2` INTEGER NOT NULL, `future_plan_3` INTEGER NOT NULL, `future_plan_4` INTEGER NOT NULL, `future_plan_5` INTEGER NOT NULL, `future_plan_6` INTEGER NOT NULL, `future_plan_7` INTEGER NOT NULL, `apply_for_position_1` INTEGER NOT NULL, `apply_for_position_2` INTEGER NOT NULL, `apply_for_position_3` INTEGER NOT NULL, `apply_for_position_4` INTEGER NOT NULL, `apply_for_position_5` INTEGER NOT NULL, `apply_for_position_6` INTEGER NOT NULL, `apply_for_position_7` INTEGER NOT NULL, `apply_for_position_8` INTEGER NOT NULL, `reference_name_1` TEXT NOT NULL, `reference_phone_1` TEXT NOT NULL, `reference_brief_intro_1` INTEGER NOT NULL, `reference_image_1` TEXT NOT NULL, `reference_name_2` TEXT NOT NULL, `reference_phone_2` TEXT NOT NULL, `reference_image_2` TEXT NOT NULL, `reference_brief_intro_2` INTEGER NOT NULL, `declaration_1` INTEGER NOT NULL, `declaration_2` INTEGER NOT NULL, `declaration_3` INTEGER NOT NULL, `declaration_4` INTEGER NOT NULL, `declaration_5` INTEGER NOT NULL, `declaration_6` INTEGER NOT NULL, `declaration_7` INTEGER NOT NULL, `declaration_8` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `applicationId` TEXT, `save` INTEGER NOT NULL, `post` INTEGER NOT NULL)");
        // app_id is unique, so at most one application_detail row can exist per app_id value.
        _db.execSQL("CREATE UNIQUE INDEX `index_application_detail_app_id` ON `application_detail` (`app_id`)");
        // Room's bookkeeping table: the single row with id 42 holds the identity hash checked by
        // RoomOpenHelper on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"26a5423c154f41ee6497719a1c3a87b4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt destructively; it removes both entity tables so that
        // createAllTables can recreate them from scratch.
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        _db.execSQL("DROP TABLE IF EXISTS `application_detail`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the database builder run only after createAllTables has
        // finished, so they can already write into the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker initialises, because the tracker and the base
        // class then run their queries through this handle.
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
        // Runs after migrations: for each table it builds the expected TableInfo, reads the real
        // one from the database and throws on any difference, so a migration that forgets a
        // column, changes a type or drops an index fails at open instead of later at query time.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, declared type, not-null flag and position in the primary
        // key, where 0 means not part of the key; id is key position 1.
        _columnsLogin.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogin.put("loginName", new TableInfo.Column("loginName", "TEXT", true, 0));
        _columnsLogin.put("password", new TableInfo.Column("password", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(1);
        _indicesLogin.add(new TableInfo.Index("index_login_loginName", true, Arrays.asList("loginName")));
        final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        // Reads the columns, foreign keys and indices the database actually has for the table, for
        // comparison with the expected description.
        final TableInfo _existingLogin = TableInfo.read(_db, "login");
        // The TableInfo comparison covers the column map, foreign keys and indices, so even a
        // missing unique index on loginName makes the check fail.
        if (! _infoLogin.equals(_existingLogin)) {
          throw new IllegalStateException("Migration didn't properly handle login(com.evvivia.acl.model.database.entity.Login).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // The initial capacity matches the 85 columns put below; adding a column here also
        // requires the same column in the CREATE TABLE statement, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsApplicationDetail = new HashMap<String, TableInfo.Column>(85);
        _columnsApplicationDetail.put("id1", new TableInfo.Column("id1", "INTEGER", true, 1));
        // Declared nullable (false), matching the `id` INTEGER column, which has no NOT NULL in
        // the CREATE statement.
        _columnsApplicationDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsApplicationDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsApplicationDetail.put("gender", new TableInfo.Column("gender", "TEXT", true, 0));
        _columnsApplicationDetail.put("age", new TableInfo.Column("age", "TEXT", true, 0));
        _columnsApplicationDetail.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0));
        _columnsApplicationDetail.put("profile_photo", new TableInfo.Column("profile_photo", "TEXT", true, 0));
        _columnsApplicationDetail.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0));
        _columnsApplicationDetail.put("home_photo", new TableInfo.Column("home_photo", "TEXT", true, 0));
        _columnsApplicationDetail.put("addressHalmet", new TableInfo.Column("addressHalmet", "TEXT", true, 0));
        _columnsApplicationDetail.put("addressVillage", new TableInfo.Column("addressVillage", "TEXT", true, 0));
        _columnsApplicationDetail.put("addressGp", new TableInfo.Column("addressGp", "TEXT", true, 0));
        _columnsApplicationDetail.put("addressPin", new TableInfo.Column("addressPin", "TEXT", true, 0));
        _columnsApplicationDetail.put("address_district", new TableInfo.Column("address_district", "TEXT", true, 0));
        _columnsApplicationDetail.put("mobileno", new TableInfo.Column("mobileno", "TEXT", true, 0));
        _columnsApplicationDetail.put("alternateMobileno", new TableInfo.Column("alternateMobileno", "TEXT", true, 0));
        _columnsApplicationDetail.put("whatsappno", new TableInfo.Column("whatsappno", "TEXT", true, 0));
        _columnsApplicationDetail.put("emailid", new TableInfo.Column("emailid", "TEXT", true, 0));
        _columnsApplicationDetail.put("aadharcard_front", new TableInfo.Column("aadharcard_front", "TEXT", true, 0));
        _columnsApplicationDetail.put("aadharcard_back", new TableInfo.Column("aadharcard_back", "TEXT", true, 0));
        _columnsApplicationDetail.put("education", new TableInfo.Column("education", "TEXT", true, 0));
        _columnsApplicationDetail.put("training1", new TableInfo.Column("training1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("training2", new TableInfo.Column("training2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("training3", new TableInfo.Column("training3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("training4", new TableInfo.Column("training4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("qualities_1", new TableInfo.Column("qualities_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("qualities_2", new TableInfo.Column("qualities_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("qualities_3", new TableInfo.Column("qualities_3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("qualities_4", new TableInfo.Column("qualities_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("qualities_5", new TableInfo.Column("qualities_5", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_0", new TableInfo.Column("total_exp_0", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_1", new TableInfo.Column("total_exp_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_2", new TableInfo.Column("total_exp_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_3", new TableInfo.Column("total_exp_3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_4", new TableInfo.Column("total_exp_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_5", new TableInfo.Column("total_exp_5", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_6", new TableInfo.Column("total_exp_6", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_7", new TableInfo.Column("total_exp_7", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_0_select", new TableInfo.Column("total_exp_0_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_1_select", new TableInfo.Column("total_exp_1_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_2_select", new TableInfo.Column("total_exp_2_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_3_select", new TableInfo.Column("total_exp_3_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_4_select", new TableInfo.Column("total_exp_4_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_5_select", new TableInfo.Column("total_exp_5_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_6_select", new TableInfo.Column("total_exp_6_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("total_exp_7_select", new TableInfo.Column("total_exp_7_select", "INTEGER", true, 0));
        _columnsApplicationDetail.put("digital_profiency_1", new TableInfo.Column("digital_profiency_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("digital_profiency_2", new TableInfo.Column("digital_profiency_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("digital_profiency_3", new TableInfo.Column("digital_profiency_3", "TEXT", true, 0));
        _columnsApplicationDetail.put("digital_profiency_4", new TableInfo.Column("digital_profiency_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_1", new TableInfo.Column("future_plan_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_2", new TableInfo.Column("future_plan_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_3", new TableInfo.Column("future_plan_3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_4", new TableInfo.Column("future_plan_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_5", new TableInfo.Column("future_plan_5", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_6", new TableInfo.Column("future_plan_6", "INTEGER", true, 0));
        _columnsApplicationDetail.put("future_plan_7", new TableInfo.Column("future_plan_7", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_1", new TableInfo.Column("apply_for_position_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_2", new TableInfo.Column("apply_for_position_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_3", new TableInfo.Column("apply_for_position_3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_4", new TableInfo.Column("apply_for_position_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_5", new TableInfo.Column("apply_for_position_5", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_6", new TableInfo.Column("apply_for_position_6", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_7", new TableInfo.Column("apply_for_position_7", "INTEGER", true, 0));
        _columnsApplicationDetail.put("apply_for_position_8", new TableInfo.Column("apply_for_position_8", "INTEGER", true, 0));
        _columnsApplicationDetail.put("reference_name_1", new TableInfo.Column("reference_name_1", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_phone_1", new TableInfo.Column("reference_phone_1", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_brief_intro_1", new TableInfo.Column("reference_brief_intro_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("reference_image_1", new TableInfo.Column("reference_image_1", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_name_2", new TableInfo.Column("reference_name_2", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_phone_2", new TableInfo.Column("reference_phone_2", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_image_2", new TableInfo.Column("reference_image_2", "TEXT", true, 0));
        _columnsApplicationDetail.put("reference_brief_intro_2", new TableInfo.Column("reference_brief_intro_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_1", new TableInfo.Column("declaration_1", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_2", new TableInfo.Column("declaration_2", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_3", new TableInfo.Column("declaration_3", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_4", new TableInfo.Column("declaration_4", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_5", new TableInfo.Column("declaration_5", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_6", new TableInfo.Column("declaration_6", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_7", new TableInfo.Column("declaration_7", "INTEGER", true, 0));
        _columnsApplicationDetail.put("declaration_8", new TableInfo.Column("declaration_8", "INTEGER", true, 0));
        _columnsApplicationDetail.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
        // Nullable like `id`; every other column in this map is not-null, matching the NOT NULL
        // constraints in createAllTables.
        _columnsApplicationDetail.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0));
        _columnsApplicationDetail.put("save", new TableInfo.Column("save", "INTEGER", true, 0));
        _columnsApplicationDetail.put("post", new TableInfo.Column("post", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationDetail = new HashSet<TableInfo.Index>(1);
        // Must name the same index, uniqueness and column as the CREATE UNIQUE INDEX statement,
        // because the indices are part of the comparison.
        _indicesApplicationDetail.add(new TableInfo.Index("index_application_detail_app_id", true, Arrays.asList("app_id")));
        final TableInfo _infoApplicationDetail = new TableInfo("application_detail", _columnsApplicationDetail, _foreignKeysApplicationDetail, _indicesApplicationDetail);
        final TableInfo _existingApplicationDetail = TableInfo.read(_db, "application_detail");
        if (! _infoApplicationDetail.equals(_existingApplicationDetail)) {
          throw new IllegalStateException("Migration didn't properly handle application_detail(com.evvivia.acl.model.entity.ApplicationDetail).\n"
                  + " Expected:\n" + _infoApplicationDetail + "\n"
                  + " Found:\n" + _existingApplicationDetail);
        }
      }
    }, "26a5423c154f41ee6497719a1c3a87b4", "db9de9664aebe0de84fb3bc402b00a6b");
    // The open helper gets the application context, the database file name from the builder and
    // the RoomOpenHelper callback that creates, migrates and validates the schema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the builder decides which SQLite
    // helper implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table the DAOs use; writes to a table left out here would not notify observers
    // of queries on that table.
    return new InvalidationTracker(this, "login","application_detail");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting all rows and vacuuming can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `application_detail`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete fails; it commits only if setTransactionSuccessful was reached,
      // otherwise it rolls back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file
      // before the vacuum; the returned cursor is closed right away to release it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller wraps this method in an
      // outer transaction the vacuum is skipped and only the deletions take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns quickly once the DAO exists, and the
   * second check under the lock stops two threads from each building their own instance.
   */
  @Override
  public LoginDao getLoginDeo() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getLoginDeo, locking on this database instance, so repeated
   * calls always return the same ApplicationDetailDao_Impl.
   */
  @Override
  public ApplicationDetailDao getAppliactionDao() {
    if (_applicationDetailDao != null) {
      return _applicationDetailDao;
    } else {
      synchronized(this) {
        if(_applicationDetailDao == null) {
          _applicationDetailDao = new ApplicationDetailDao_Impl(this);
        }
        return _applicationDetailDao;
      }
    }
  }
}
