/*
 * Stores and reads applicant form records in the SQLite table application_detail through Room.
 * insertForm writes a whole ApplicationDetail with one INSERT OR REPLACE that binds 85 columns by
 * position. getEditForm and getNonSyncForm each turn a single row back into an ApplicationDetail,
 * column by column. getApplicationId reads a single column, and updateApplicationId writes a new
 * applicationId and synced '1' into every row. All of them share the RoomDatabase passed to the
 * constructor: the two writes run inside a transaction, and the reads close their cursor and
 * release their pooled query in finally blocks. The bind positions and the column names read back
 * must stay in step with the column list of the insert SQL.
 */
package com.evvivia.acl.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evvivia.acl.model.entity.ApplicationDetail;

/**
 * The insertion adapter field is declared with the raw EntityInsertionAdapter type, so calling
 * insertAndReturnId on it is an unchecked call; the annotation silences those warnings for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public class ApplicationDetailDao_Impl implements ApplicationDetailDao {
  /**
   * Database handle shared by every method: it opens and ends transactions for the writes and runs
   * the cursor queries for the reads. It is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the bind logic that copies an ApplicationDetail into
   * its 85 parameters. Only insertForm uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfApplicationDetail;

  /**
   * Reusable UPDATE statement for updateApplicationId. It is borrowed with acquire and must be
   * handed back with release, because the same compiled statement is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateApplicationId;

  /**
   * Builds the insert adapter and the shared update statement against the given database. It runs
   * no SQL itself; the query text is asked for through createQuery when a statement is first
   * needed.
   */
  public ApplicationDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree: parameter N in bind fills the Nth
    // column named in the SQL text.
    this.__insertionAdapterOfApplicationDetail = new EntityInsertionAdapter<ApplicationDetail>(__db) {
      @Override
      public String createQuery() {
        // Lists 85 columns and 85 parameters. The first parameter is wrapped in nullif(?, 0), so
        // an id1 of 0 is written as NULL; if id1 is the table's integer primary key, SQLite then
        // picks a fresh row id. With OR REPLACE, a row that clashes on a unique key or the primary
        // key is deleted before the new one goes in, instead of the insert failing.
        return "INSERT OR REPLACE INTO `application_detail`(`id1`,`id`,`name`,`gender`,`age`,`app_id`,`profile_photo`,`fatherName`,`home_photo`,`addressHalmet`,`addressVillage`,`addressGp`,`addressPin`,`address_district`,`mobileno`,`alternateMobileno`,`whatsappno`,`emailid`,`aadharcard_front`,`aadharcard_back`,`education`,`training1`,`training2`,`training3`,`training4`,`qualities_1`,`qualities_2`,`qualities_3`,`qualities_4`,`qualities_5`,`total_exp_0`,`total_exp_1`,`total_exp_2`,`total_exp_3`,`total_exp_4`,`total_exp_5`,`total_exp_6`,`total_exp_7`,`total_exp_0_select`,`total_exp_1_select`,`total_exp_2_select`,`total_exp_3_select`,`total_exp_4_select`,`total_exp_5_select`,`total_exp_6_select`,`total_exp_7_select`,`digital_profiency_1`,`digital_profiency_2`,`digital_profiency_3`,`digital_profiency_4`,`future_plan_1`,`future_plan_2`,`future_plan_3`,`future_plan_4`,`future_plan_5`,`future_plan_6`,`future_plan_7`,`apply_for_position_1`,`apply_for_position_2`,`apply_for_position_3`,`apply_for_position_4`,`apply_for_position_5`,`apply_for_position_6`,`apply_for_position_7`,`apply_for_position_8`,`reference_name_1`,`reference_phone_1`,`reference_brief_intro_1`,`reference_image_1`,`reference_name_2`,`reference_phone_2`,`reference_image_2`,`reference_brief_intro_2`,`declaration_1`,`declaration_2`,`declaration_3`,`declaration_4`,`declaration_5`,`declaration_6`,`declaration_7`,`declaration_8`,`synced`,`applicationId`,`save`,`post`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every field of the entity into the statement by position, from 1 to 85. Boxed and
      // String fields get a null check; primitive int fields are bound directly with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationDetail value) {
        // id1 is bound with no null check. Example: id1 = 0 reaches SQL as NULL through nullif, so
        // a new key is assigned; id1 = 7 stays 7, and under OR REPLACE it overwrites any existing
        // row with that key.
        stmt.bindLong(1, value.getId1());
        // id is compared with null, so it is a reference type. Binding it with bindLong unboxes
        // it, which is why a null must take the bindNull branch to avoid a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        // bindString does not accept null, so each text field from name through education goes to
        // bindNull when it is absent. The column then holds SQL NULL rather than an empty string.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAge());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApp_id());
        }
        if (value.getProfile_photo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile_photo());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFatherName());
        }
        if (value.getHome_photo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHome_photo());
        }
        if (value.getAddressHalmet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressHalmet());
        }
        if (value.getAddressVillage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressVillage());
        }
        if (value.getAddressGp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressGp());
        }
        if (value.getAddressPin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddressPin());
        }
        if (value.getAddress_district() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress_district());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMobileno());
        }
        if (value.getAlternateMobileno() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAlternateMobileno());
        }
        if (value.getWhatsappno() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWhatsappno());
        }
        if (value.getEmailid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmailid());
        }
        if (value.getAadharcard_front() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAadharcard_front());
        }
        if (value.getAadharcard_back() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAadharcard_back());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEducation());
        }
        // From here the training, qualities and total_exp fields, including the eight _select
        // fields, are primitive ints. They are widened to long and bound without a null check, so
        // they never produce SQL NULL.
        stmt.bindLong(22, value.getTraining1());
        stmt.bindLong(23, value.getTraining2());
        stmt.bindLong(24, value.getTraining3());
        stmt.bindLong(25, value.getTraining4());
        stmt.bindLong(26, value.getQualities_1());
        stmt.bindLong(27, value.getQualities_2());
        stmt.bindLong(28, value.getQualities_3());
        stmt.bindLong(29, value.getQualities_4());
        stmt.bindLong(30, value.getQualities_5());
        stmt.bindLong(31, value.getTotal_exp_0());
        stmt.bindLong(32, value.getTotal_exp_1());
        stmt.bindLong(33, value.getTotal_exp_2());
        stmt.bindLong(34, value.getTotal_exp_3());
        stmt.bindLong(35, value.getTotal_exp_4());
        stmt.bindLong(36, value.getTotal_exp_5());
        stmt.bindLong(37, value.getTotal_exp_6());
        stmt.bindLong(38, value.getTotal_exp_7());
        stmt.bindLong(39, value.getTotal_exp_0_select());
        stmt.bindLong(40, value.getTotal_exp_1_select());
        stmt.bindLong(41, value.getTotal_exp_2_select());
        stmt.bindLong(42, value.getTotal_exp_3_select());
        stmt.bindLong(43, value.getTotal_exp_4_select());
        stmt.bindLong(44, value.getTotal_exp_5_select());
        stmt.bindLong(45, value.getTotal_exp_6_select());
        stmt.bindLong(46, value.getTotal_exp_7_select());
        stmt.bindLong(47, value.getDigital_profiency_1());
        stmt.bindLong(48, value.getDigital_profiency_2());
        // digital_profiency_3 is the only text field in the digital_profiency group. It gets the
        // null check that strings need, while its neighbours 1, 2 and 4 are bound as longs.
        if (value.getDigital_profiency_3() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDigital_profiency_3());
        }
        stmt.bindLong(50, value.getDigital_profiency_4());
        // future_plan and apply_for_position fields take parameters 51 to 65 in order. They are
        // ints, bound without null checks.
        stmt.bindLong(51, value.getFuture_plan_1());
        stmt.bindLong(52, value.getFuture_plan_2());
        stmt.bindLong(53, value.getFuture_plan_3());
        stmt.bindLong(54, value.getFuture_plan_4());
        stmt.bindLong(55, value.getFuture_plan_5());
        stmt.bindLong(56, value.getFuture_plan_6());
        stmt.bindLong(57, value.getFuture_plan_7());
        stmt.bindLong(58, value.getApply_for_position_1());
        stmt.bindLong(59, value.getApply_for_position_2());
        stmt.bindLong(60, value.getApply_for_position_3());
        stmt.bindLong(61, value.getApply_for_position_4());
        stmt.bindLong(62, value.getApply_for_position_5());
        stmt.bindLong(63, value.getApply_for_position_6());
        stmt.bindLong(64, value.getApply_for_position_7());
        stmt.bindLong(65, value.getApply_for_position_8());
        // Parameters 66 to 72 mix text and int fields. Each text field is null-checked, and the
        // int brief intro fields are bound directly.
        if (value.getReference_name_1() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getReference_name_1());
        }
        if (value.getReference_phone_1() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getReference_phone_1());
        }
        // For the first reference, brief_intro comes before image in the column list (68 then 69).
        // For the second reference, image comes first (72) and brief_intro follows (73). The bind
        // indices follow the SQL column list, not a repeated pattern, so both must be changed
        // together.
        stmt.bindLong(68, value.getReference_brief_intro_1());
        if (value.getReference_image_1() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getReference_image_1());
        }
        if (value.getReference_name_2() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getReference_name_2());
        }
        if (value.getReference_phone_2() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getReference_phone_2());
        }
        if (value.getReference_image_2() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getReference_image_2());
        }
        // reference_brief_intro_2 goes to parameter 73 because the column list names it after
        // reference_image_2.
        stmt.bindLong(73, value.getReference_brief_intro_2());
        // The eight declaration ints fill parameters 74 to 81 in order.
        stmt.bindLong(74, value.getDeclaration_1());
        stmt.bindLong(75, value.getDeclaration_2());
        stmt.bindLong(76, value.getDeclaration_3());
        stmt.bindLong(77, value.getDeclaration_4());
        stmt.bindLong(78, value.getDeclaration_5());
        stmt.bindLong(79, value.getDeclaration_6());
        stmt.bindLong(80, value.getDeclaration_7());
        stmt.bindLong(81, value.getDeclaration_8());
        // synced is written from the entity as given. getNonSyncForm later selects rows by the
        // synced and save columns, and updateApplicationId overwrites synced on every row.
        stmt.bindLong(82, value.getSynced());
        // applicationId is nullable text. It is stored as NULL here when absent;
        // updateApplicationId can fill it afterwards for the whole table.
        if (value.getApplicationId() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getApplicationId());
        }
        // save and post close the list as parameters 84 and 85. getNonSyncForm filters on save, so
        // the value inserted here decides whether the row can be picked as unsynced.
        stmt.bindLong(84, value.getSave());
        stmt.bindLong(85, value.getPost());
      }
    };
    // Shared statement for updateApplicationId. Because SharedSQLiteStatement reuses one compiled
    // statement, callers must pair every acquire with a release.
    this.__preparedStmtOfUpdateApplicationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it changes every row in the table. It takes one
        // parameter for applicationId and sets synced to the literal '1'; how that literal is
        // stored depends on the column's declared type.
        final String _query = "UPDATE application_detail SET applicationId =?,synced ='1' ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one form row and returns the row id SQLite reports for the insert. Passing
   * an entity whose id1 is 0 yields a newly assigned id; that id is only assigned by SQLite if id1
   * is the table's integer primary key.
   */
  @Override
  public long insertForm(ApplicationDetail detail) {
    // The insert runs in its own transaction. If bind or the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's statement, calls bind with the entity, runs the
      // insert and returns the new row id. After an OR REPLACE conflict, the id is that of the row
      // just written, since the old one was deleted.
      long _result = __insertionAdapterOfApplicationDetail.insertAndReturnId(detail);
      // Marks the transaction for commit only after the insert has returned. The commit itself
      // happens in endTransaction.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed and
      // never left open on the database.
      __db.endTransaction();
    }
  }

  /**
   * Writes Id into applicationId and '1' into synced on every row, and returns how many rows
   * changed. Id may be null, in which case applicationId becomes NULL everywhere.
   */
  @Override
  public long updateApplicationId(String Id) {
    // The statement is borrowed before the transaction starts and returned in the finally block
    // after it ends. A second caller while it is borrowed gets a separate statement instead of
    // sharing bound values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApplicationId.acquire();
    __db.beginTransaction();
    try {
      // The UPDATE has a single parameter, so the index is always 1.
      int _argIndex = 1;
      // bindString rejects null, so a null Id is bound as SQL NULL instead.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      // executeUpdateDelete returns the number of rows changed. Example: with three stored forms
      // it returns 3, and with an empty table it returns 0 and nothing is written.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. The statement is
      // released afterwards in the same finally block, so it goes back even when the update
      // throws.
      __db.endTransaction();
      __preparedStmtOfUpdateApplicationId.release(_stmt);
    }
  }

  /**
   * Returns one row of the table as an ApplicationDetail, or null when the table is empty. Every
   * column is copied, so the result can be passed back to insertForm to write the same values.
   */
  @Override
  public ApplicationDetail getEditForm() {
    // LIMIT 1 with no WHERE or ORDER BY returns one row but does not say which one. With several
    // stored forms, the SQL does not fix which row comes back.
    final String _sql = "Select * from application_detail LIMIT 1";
    // Borrows a pooled query object with 0 bind arguments, since the SQL has no parameters. It is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor must be closed in every path; the finally block below does that after the row has
    // been copied.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved before the cursor moves. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing, so a renamed column fails here even when
      // the table has no rows.
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfProfilePhoto = _cursor.getColumnIndexOrThrow("profile_photo");
      final int _cursorIndexOfFatherName = _cursor.getColumnIndexOrThrow("fatherName");
      final int _cursorIndexOfHomePhoto = _cursor.getColumnIndexOrThrow("home_photo");
      final int _cursorIndexOfAddressHalmet = _cursor.getColumnIndexOrThrow("addressHalmet");
      final int _cursorIndexOfAddressVillage = _cursor.getColumnIndexOrThrow("addressVillage");
      final int _cursorIndexOfAddressGp = _cursor.getColumnIndexOrThrow("addressGp");
      final int _cursorIndexOfAddressPin = _cursor.getColumnIndexOrThrow("addressPin");
      final int _cursorIndexOfAddressDistrict = _cursor.getColumnIndexOrThrow("address_district");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfAlternateMobileno = _cursor.getColumnIndexOrThrow("alternateMobileno");
      final int _cursorIndexOfWhatsappno = _cursor.getColumnIndexOrThrow("whatsappno");
      final int _cursorIndexOfEmailid = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfAadharcardFront = _cursor.getColumnIndexOrThrow("aadharcard_front");
      final int _cursorIndexOfAadharcardBack = _cursor.getColumnIndexOrThrow("aadharcard_back");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfTraining1 = _cursor.getColumnIndexOrThrow("training1");
      final int _cursorIndexOfTraining2 = _cursor.getColumnIndexOrThrow("training2");
      final int _cursorIndexOfTraining3 = _cursor.getColumnIndexOrThrow("training3");
      final int _cursorIndexOfTraining4 = _cursor.getColumnIndexOrThrow("training4");
      final int _cursorIndexOfQualities1 = _cursor.getColumnIndexOrThrow("qualities_1");
      final int _cursorIndexOfQualities2 = _cursor.getColumnIndexOrThrow("qualities_2");
      final int _cursorIndexOfQualities3 = _cursor.getColumnIndexOrThrow("qualities_3");
      final int _cursorIndexOfQualities4 = _cursor.getColumnIndexOrThrow("qualities_4");
      final int _cursorIndexOfQualities5 = _cursor.getColumnIndexOrThrow("qualities_5");
      final int _cursorIndexOfTotalExp0 = _cursor.getColumnIndexOrThrow("total_exp_0");
      final int _cursorIndexOfTotalExp1 = _cursor.getColumnIndexOrThrow("total_exp_1");
      final int _cursorIndexOfTotalExp2 = _cursor.getColumnIndexOrThrow("total_exp_2");
      final int _cursorIndexOfTotalExp3 = _cursor.getColumnIndexOrThrow("total_exp_3");
      final int _cursorIndexOfTotalExp4 = _cursor.getColumnIndexOrThrow("total_exp_4");
      final int _cursorIndexOfTotalExp5 = _cursor.getColumnIndexOrThrow("total_exp_5");
      final int _cursorIndexOfTotalExp6 = _cursor.getColumnIndexOrThrow("total_exp_6");
      final int _cursorIndexOfTotalExp7 = _cursor.getColumnIndexOrThrow("total_exp_7");
      final int _cursorIndexOfTotalExp0Select = _cursor.getColumnIndexOrThrow("total_exp_0_select");
      final int _cursorIndexOfTotalExp1Select = _cursor.getColumnIndexOrThrow("total_exp_1_select");
      final int _cursorIndexOfTotalExp2Select = _cursor.getColumnIndexOrThrow("total_exp_2_select");
      final int _cursorIndexOfTotalExp3Select = _cursor.getColumnIndexOrThrow("total_exp_3_select");
      final int _cursorIndexOfTotalExp4Select = _cursor.getColumnIndexOrThrow("total_exp_4_select");
      final int _cursorIndexOfTotalExp5Select = _cursor.getColumnIndexOrThrow("total_exp_5_select");
      final int _cursorIndexOfTotalExp6Select = _cursor.getColumnIndexOrThrow("total_exp_6_select");
      final int _cursorIndexOfTotalExp7Select = _cursor.getColumnIndexOrThrow("total_exp_7_select");
      final int _cursorIndexOfDigitalProfiency1 = _cursor.getColumnIndexOrThrow("digital_profiency_1");
      final int _cursorIndexOfDigitalProfiency2 = _cursor.getColumnIndexOrThrow("digital_profiency_2");
      final int _cursorIndexOfDigitalProfiency3 = _cursor.getColumnIndexOrThrow("digital_profiency_3");
      final int _cursorIndexOfDigitalProfiency4 = _cursor.getColumnIndexOrThrow("digital_profiency_4");
      final int _cursorIndexOfFuturePlan1 = _cursor.getColumnIndexOrThrow("future_plan_1");
      final int _cursorIndexOfFuturePlan2 = _cursor.getColumnIndexOrThrow("future_plan_2");
      final int _cursorIndexOfFuturePlan3 = _cursor.getColumnIndexOrThrow("future_plan_3");
      final int _cursorIndexOfFuturePlan4 = _cursor.getColumnIndexOrThrow("future_plan_4");
      final int _cursorIndexOfFuturePlan5 = _cursor.getColumnIndexOrThrow("future_plan_5");
      final int _cursorIndexOfFuturePlan6 = _cursor.getColumnIndexOrThrow("future_plan_6");
      final int _cursorIndexOfFuturePlan7 = _cursor.getColumnIndexOrThrow("future_plan_7");
      final int _cursorIndexOfApplyForPosition1 = _cursor.getColumnIndexOrThrow("apply_for_position_1");
      final int _cursorIndexOfApplyForPosition2 = _cursor.getColumnIndexOrThrow("apply_for_position_2");
      final int _cursorIndexOfApplyForPosition3 = _cursor.getColumnIndexOrThrow("apply_for_position_3");
      final int _cursorIndexOfApplyForPosition4 = _cursor.getColumnIndexOrThrow("apply_for_position_4");
      final int _cursorIndexOfApplyForPosition5 = _cursor.getColumnIndexOrThrow("apply_for_position_5");
      final int _cursorIndexOfApplyForPosition6 = _cursor.getColumnIndexOrThrow("apply_for_position_6");
      final int _cursorIndexOfApplyForPosition7 = _cursor.getColumnIndexOrThrow("apply_for_position_7");
      final int _cursorIndexOfApplyForPosition8 = _cursor.getColumnIndexOrThrow("apply_for_position_8");
      final int _cursorIndexOfReferenceName1 = _cursor.getColumnIndexOrThrow("reference_name_1");
      final int _cursorIndexOfReferencePhone1 = _cursor.getColumnIndexOrThrow("reference_phone_1");
      final int _cursorIndexOfReferenceBriefIntro1 = _cursor.getColumnIndexOrThrow("reference_brief_intro_1");
      final int _cursorIndexOfReferenceImage1 = _cursor.getColumnIndexOrThrow("reference_image_1");
      final int _cursorIndexOfReferenceName2 = _cursor.getColumnIndexOrThrow("reference_name_2");
      final int _cursorIndexOfReferencePhone2 = _cursor.getColumnIndexOrThrow("reference_phone_2");
      final int _cursorIndexOfReferenceImage2 = _cursor.getColumnIndexOrThrow("reference_image_2");
      final int _cursorIndexOfReferenceBriefIntro2 = _cursor.getColumnIndexOrThrow("reference_brief_intro_2");
      final int _cursorIndexOfDeclaration1 = _cursor.getColumnIndexOrThrow("declaration_1");
      final int _cursorIndexOfDeclaration2 = _cursor.getColumnIndexOrThrow("declaration_2");
      final int _cursorIndexOfDeclaration3 = _cursor.getColumnIndexOrThrow("declaration_3");
      final int _cursorIndexOfDeclaration4 = _cursor.getColumnIndexOrThrow("declaration_4");
      final int _cursorIndexOfDeclaration5 = _cursor.getColumnIndexOrThrow("declaration_5");
      final int _cursorIndexOfDeclaration6 = _cursor.getColumnIndexOrThrow("declaration_6");
      final int _cursorIndexOfDeclaration7 = _cursor.getColumnIndexOrThrow("declaration_7");
      final int _cursorIndexOfDeclaration8 = _cursor.getColumnIndexOrThrow("declaration_8");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("applicationId");
      final int _cursorIndexOfSave = _cursor.getColumnIndexOrThrow("save");
      final int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
      // Assigned exactly once on either branch below, which lets it stay final.
      final ApplicationDetail _result;
      // moveToFirst returns false for an empty result, which leads to the null branch. Otherwise
      // it puts the cursor on the only row LIMIT 1 allows.
      if(_cursor.moveToFirst()) {
        _result = new ApplicationDetail();
        // id1 is read with getInt and no null check, matching the primitive bindLong in the
        // insert.
        _result.setId1(_cursor.getInt(_cursorIndexOfId1));
        // id is boxed, and isNull is checked first so that a stored NULL comes back as a Java null
        // rather than a number. This is the reverse of the null check in bind.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // Text columns are passed straight from getString to the setters with no null check. What
        // a NULL column yields is therefore whatever the cursor's getString returns for it.
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setAge(_cursor.getString(_cursorIndexOfAge));
        _result.setApp_id(_cursor.getString(_cursorIndexOfAppId));
        _result.setProfile_photo(_cursor.getString(_cursorIndexOfProfilePhoto));
        _result.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
        _result.setHome_photo(_cursor.getString(_cursorIndexOfHomePhoto));
        _result.setAddressHalmet(_cursor.getString(_cursorIndexOfAddressHalmet));
        _result.setAddressVillage(_cursor.getString(_cursorIndexOfAddressVillage));
        _result.setAddressGp(_cursor.getString(_cursorIndexOfAddressGp));
        _result.setAddressPin(_cursor.getString(_cursorIndexOfAddressPin));
        _result.setAddress_district(_cursor.getString(_cursorIndexOfAddressDistrict));
        _result.setMobileno(_cursor.getString(_cursorIndexOfMobileno));
        _result.setAlternateMobileno(_cursor.getString(_cursorIndexOfAlternateMobileno));
        _result.setWhatsappno(_cursor.getString(_cursorIndexOfWhatsappno));
        _result.setEmailid(_cursor.getString(_cursorIndexOfEmailid));
        _result.setAadharcard_front(_cursor.getString(_cursorIndexOfAadharcardFront));
        _result.setAadharcard_back(_cursor.getString(_cursorIndexOfAadharcardBack));
        _result.setEducation(_cursor.getString(_cursorIndexOfEducation));
        // Integer columns are read with getInt and no isNull check, mirroring the unchecked
        // bindLong calls in the insert.
        _result.setTraining1(_cursor.getInt(_cursorIndexOfTraining1));
        _result.setTraining2(_cursor.getInt(_cursorIndexOfTraining2));
        _result.setTraining3(_cursor.getInt(_cursorIndexOfTraining3));
        _result.setTraining4(_cursor.getInt(_cursorIndexOfTraining4));
        _result.setQualities_1(_cursor.getInt(_cursorIndexOfQualities1));
        _result.setQualities_2(_cursor.getInt(_cursorIndexOfQualities2));
        _result.setQualities_3(_cursor.getInt(_cursorIndexOfQualities3));
        _result.setQualities_4(_cursor.getInt(_cursorIndexOfQualities4));
        _result.setQualities_5(_cursor.getInt(_cursorIndexOfQualities5));
        _result.setTotal_exp_0(_cursor.getInt(_cursorIndexOfTotalExp0));
        _result.setTotal_exp_1(_cursor.getInt(_cursorIndexOfTotalExp1));
        _result.setTotal_exp_2(_cursor.getInt(_cursorIndexOfTotalExp2));
        _result.setTotal_exp_3(_cursor.getInt(_cursorIndexOfTotalExp3));
        _result.setTotal_exp_4(_cursor.getInt(_cursorIndexOfTotalExp4));
        _result.setTotal_exp_5(_cursor.getInt(_cursorIndexOfTotalExp5));
        _result.setTotal_exp_6(_cursor.getInt(_cursorIndexOfTotalExp6));
        _result.setTotal_exp_7(_cursor.getInt(_cursorIndexOfTotalExp7));
        _result.setTotal_exp_0_select(_cursor.getInt(_cursorIndexOfTotalExp0Select));
        _result.setTotal_exp_1_select(_cursor.getInt(_cursorIndexOfTotalExp1Select));
        _result.setTotal_exp_2_select(_cursor.getInt(_cursorIndexOfTotalExp2Select));
        _result.setTotal_exp_3_select(_cursor.getInt(_cursorIndexOfTotalExp3Select));
        _result.setTotal_exp_4_select(_cursor.getInt(_cursorIndexOfTotalExp4Select));
        _result.setTotal_exp_5_select(_cursor.getInt(_cursorIndexOfTotalExp5Select));
        _result.setTotal_exp_6_select(_cursor.getInt(_cursorIndexOfTotalExp6Select));
        _result.setTotal_exp_7_select(_cursor.getInt(_cursorIndexOfTotalExp7Select));
        _result.setDigital_profiency_1(_cursor.getInt(_cursorIndexOfDigitalProfiency1));
        _result.setDigital_profiency_2(_cursor.getInt(_cursorIndexOfDigitalProfiency2));
        // Read as text to match the bindString at parameter 49; the other three digital_profiency
        // columns are read as ints.
        _result.setDigital_profiency_3(_cursor.getString(_cursorIndexOfDigitalProfiency3));
        _result.setDigital_profiency_4(_cursor.getInt(_cursorIndexOfDigitalProfiency4));
        _result.setFuture_plan_1(_cursor.getInt(_cursorIndexOfFuturePlan1));
        _result.setFuture_plan_2(_cursor.getInt(_cursorIndexOfFuturePlan2));
        _result.setFuture_plan_3(_cursor.getInt(_cursorIndexOfFuturePlan3));
        _result.setFuture_plan_4(_cursor.getInt(_cursorIndexOfFuturePlan4));
        _result.setFuture_plan_5(_cursor.getInt(_cursorIndexOfFuturePlan5));
        _result.setFuture_plan_6(_cursor.getInt(_cursorIndexOfFuturePlan6));
        _result.setFuture_plan_7(_cursor.getInt(_cursorIndexOfFuturePlan7));
        _result.setApply_for_position_1(_cursor.getInt(_cursorIndexOfApplyForPosition1));
        _result.setApply_for_position_2(_cursor.getInt(_cursorIndexOfApplyForPosition2));
        _result.setApply_for_position_3(_cursor.getInt(_cursorIndexOfApplyForPosition3));
        _result.setApply_for_position_4(_cursor.getInt(_cursorIndexOfApplyForPosition4));
        _result.setApply_for_position_5(_cursor.getInt(_cursorIndexOfApplyForPosition5));
        _result.setApply_for_position_6(_cursor.getInt(_cursorIndexOfApplyForPosition6));
        _result.setApply_for_position_7(_cursor.getInt(_cursorIndexOfApplyForPosition7));
        _result.setApply_for_position_8(_cursor.getInt(_cursorIndexOfApplyForPosition8));
        _result.setReference_name_1(_cursor.getString(_cursorIndexOfReferenceName1));
        _result.setReference_phone_1(_cursor.getString(_cursorIndexOfReferencePhone1));
        // Columns are looked up by name here, not by position. So the different order of image and
        // brief intro between the two references does not affect reading, unlike binding.
        _result.setReference_brief_intro_1(_cursor.getInt(_cursorIndexOfReferenceBriefIntro1));
        _result.setReference_image_1(_cursor.getString(_cursorIndexOfReferenceImage1));
        _result.setReference_name_2(_cursor.getString(_cursorIndexOfReferenceName2));
        _result.setReference_phone_2(_cursor.getString(_cursorIndexOfReferencePhone2));
        _result.setReference_image_2(_cursor.getString(_cursorIndexOfReferenceImage2));
        _result.setReference_brief_intro_2(_cursor.getInt(_cursorIndexOfReferenceBriefIntro2));
        _result.setDeclaration_1(_cursor.getInt(_cursorIndexOfDeclaration1));
        _result.setDeclaration_2(_cursor.getInt(_cursorIndexOfDeclaration2));
        _result.setDeclaration_3(_cursor.getInt(_cursorIndexOfDeclaration3));
        _result.setDeclaration_4(_cursor.getInt(_cursorIndexOfDeclaration4));
        _result.setDeclaration_5(_cursor.getInt(_cursorIndexOfDeclaration5));
        _result.setDeclaration_6(_cursor.getInt(_cursorIndexOfDeclaration6));
        _result.setDeclaration_7(_cursor.getInt(_cursorIndexOfDeclaration7));
        _result.setDeclaration_8(_cursor.getInt(_cursorIndexOfDeclaration8));
        // The stored synced value is copied as an int, so a caller can tell whether
        // updateApplicationId has already touched this row.
        _result.setSynced(_cursor.getInt(_cursorIndexOfSynced));
        _result.setApplicationId(_cursor.getString(_cursorIndexOfApplicationId));
        _result.setSave(_cursor.getInt(_cursorIndexOfSave));
        _result.setPost(_cursor.getInt(_cursorIndexOfPost));
      } else {
        // An empty table yields null instead of an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen in finally, so an
      // exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose synced column equals '0' and whose save column equals '2', or null if
   * none match. Mapping is identical to getEditForm; only the filter differs.
   */
  @Override
  public ApplicationDetail getNonSyncForm() {
    // Rows stamped by updateApplicationId hold synced '1', so they never match synced '0' here.
    // Example: once updateApplicationId has run, this returns null until a row is inserted with
    // synced 0 and save 2. Only one matching row is returned even if several qualify.
    final String _sql = "Select * from application_detail where synced ='0' and save='2' LIMIT 1";
    // No bind arguments: the filter values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same index lookups as getEditForm. A missing column throws before any row is read, even
      // when the filter matches nothing.
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfProfilePhoto = _cursor.getColumnIndexOrThrow("profile_photo");
      final int _cursorIndexOfFatherName = _cursor.getColumnIndexOrThrow("fatherName");
      final int _cursorIndexOfHomePhoto = _cursor.getColumnIndexOrThrow("home_photo");
      final int _cursorIndexOfAddressHalmet = _cursor.getColumnIndexOrThrow("addressHalmet");
      final int _cursorIndexOfAddressVillage = _cursor.getColumnIndexOrThrow("addressVillage");
      final int _cursorIndexOfAddressGp = _cursor.getColumnIndexOrThrow("addressGp");
      final int _cursorIndexOfAddressPin = _cursor.getColumnIndexOrThrow("addressPin");
      final int _cursorIndexOfAddressDistrict = _cursor.getColumnIndexOrThrow("address_district");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfAlternateMobileno = _cursor.getColumnIndexOrThrow("alternateMobileno");
      final int _cursorIndexOfWhatsappno = _cursor.getColumnIndexOrThrow("whatsappno");
      final int _cursorIndexOfEmailid = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfAadharcardFront = _cursor.getColumnIndexOrThrow("aadharcard_front");
      final int _cursorIndexOfAadharcardBack = _cursor.getColumnIndexOrThrow("aadharcard_back");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfTraining1 = _cursor.getColumnIndexOrThrow("training1");
      final int _cursorIndexOfTraining2 = _cursor.getColumnIndexOrThrow("training2");
      final int _cursorIndexOfTraining3 = _cursor.getColumnIndexOrThrow("training3");
      final int _cursorIndexOfTraining4 = _cursor.getColumnIndexOrThrow("training4");
      final int _cursorIndexOfQualities1 = _cursor.getColumnIndexOrThrow("qualities_1");
      final int _cursorIndexOfQualities2 = _cursor.getColumnIndexOrThrow("qualities_2");
      final int _cursorIndexOfQualities3 = _cursor.getColumnIndexOrThrow("qualities_3");
      final int _cursorIndexOfQualities4 = _cursor.getColumnIndexOrThrow("qualities_4");
      final int _cursorIndexOfQualities5 = _cursor.getColumnIndexOrThrow("qualities_5");
      final int _cursorIndexOfTotalExp0 = _cursor.getColumnIndexOrThrow("total_exp_0");
      final int _cursorIndexOfTotalExp1 = _cursor.getColumnIndexOrThrow("total_exp_1");
      final int _cursorIndexOfTotalExp2 = _cursor.getColumnIndexOrThrow("total_exp_2");
      final int _cursorIndexOfTotalExp3 = _cursor.getColumnIndexOrThrow("total_exp_3");
      final int _cursorIndexOfTotalExp4 = _cursor.getColumnIndexOrThrow("total_exp_4");
      final int _cursorIndexOfTotalExp5 = _cursor.getColumnIndexOrThrow("total_exp_5");
      final int _cursorIndexOfTotalExp6 = _cursor.getColumnIndexOrThrow("total_exp_6");
      final int _cursorIndexOfTotalExp7 = _cursor.getColumnIndexOrThrow("total_exp_7");
      final int _cursorIndexOfTotalExp0Select = _cursor.getColumnIndexOrThrow("total_exp_0_select");
      final int _cursorIndexOfTotalExp1Select = _cursor.getColumnIndexOrThrow("total_exp_1_select");
      final int _cursorIndexOfTotalExp2Select = _cursor.getColumnIndexOrThrow("total_exp_2_select");
      final int _cursorIndexOfTotalExp3Select = _cursor.getColumnIndexOrThrow("total_exp_3_select");
      final int _cursorIndexOfTotalExp4Select = _cursor.getColumnIndexOrThrow("total_exp_4_select");
      final int _cursorIndexOfTotalExp5Select = _cursor.getColumnIndexOrThrow("total_exp_5_select");
      final int _cursorIndexOfTotalExp6Select = _cursor.getColumnIndexOrThrow("total_exp_6_select");
      final int _cursorIndexOfTotalExp7Select = _cursor.getColumnIndexOrThrow("total_exp_7_select");
      final int _cursorIndexOfDigitalProfiency1 = _cursor.getColumnIndexOrThrow("digital_profiency_1");
      final int _cursorIndexOfDigitalProfiency2 = _cursor.getColumnIndexOrThrow("digital_profiency_2");
      final int _cursorIndexOfDigitalProfiency3 = _cursor.getColumnIndexOrThrow("digital_profiency_3");
      final int _cursorIndexOfDigitalProfiency4 = _cursor.getColumnIndexOrThrow("digital_profiency_4");
      final int _cursorIndexOfFuturePlan1 = _cursor.getColumnIndexOrThrow("future_plan_1");
      final int _cursorIndexOfFuturePlan2 = _cursor.getColumnIndexOrThrow("future_plan_2");
      final int _cursorIndexOfFuturePlan3 = _cursor.getColumnIndexOrThrow("future_plan_3");
      final int _cursorIndexOfFuturePlan4 = _cursor.getColumnIndexOrThrow("future_plan_4");
      final int _cursorIndexOfFuturePlan5 = _cursor.getColumnIndexOrThrow("future_plan_5");
      final int _cursorIndexOfFuturePlan6 = _cursor.getColumnIndexOrThrow("future_plan_6");
      final int _cursorIndexOfFuturePlan7 = _cursor.getColumnIndexOrThrow("future_plan_7");
      final int _cursorIndexOfApplyForPosition1 = _cursor.getColumnIndexOrThrow("apply_for_position_1");
      final int _cursorIndexOfApplyForPosition2 = _cursor.getColumnIndexOrThrow("apply_for_position_2");
      final int _cursorIndexOfApplyForPosition3 = _cursor.getColumnIndexOrThrow("apply_for_position_3");
      final int _cursorIndexOfApplyForPosition4 = _cursor.getColumnIndexOrThrow("apply_for_position_4");
      final int _cursorIndexOfApplyForPosition5 = _cursor.getColumnIndexOrThrow("apply_for_position_5");
      final int _cursorIndexOfApplyForPosition6 = _cursor.getColumnIndexOrThrow("apply_for_position_6");
      final int _cursorIndexOfApplyForPosition7 = _cursor.getColumnIndexOrThrow("apply_for_position_7");
      final int _cursorIndexOfApplyForPosition8 = _cursor.getColumnIndexOrThrow("apply_for_position_8");
      final int _cursorIndexOfReferenceName1 = _cursor.getColumnIndexOrThrow("reference_name_1");
      final int _cursorIndexOfReferencePhone1 = _cursor.getColumnIndexOrThrow("reference_phone_1");
      final int _cursorIndexOfReferenceBriefIntro1 = _cursor.getColumnIndexOrThrow("reference_brief_intro_1");
      final int _cursorIndexOfReferenceImage1 = _cursor.getColumnIndexOrThrow("reference_image_1");
      final int _cursorIndexOfReferenceName2 = _cursor.getColumnIndexOrThrow("reference_name_2");
      final int _cursorIndexOfReferencePhone2 = _cursor.getColumnIndexOrThrow("reference_phone_2");
      final int _cursorIndexOfReferenceImage2 = _cursor.getColumnIndexOrThrow("reference_image_2");
      final int _cursorIndexOfReferenceBriefIntro2 = _cursor.getColumnIndexOrThrow("reference_brief_intro_2");
      final int _cursorIndexOfDeclaration1 = _cursor.getColumnIndexOrThrow("declaration_1");
      final int _cursorIndexOfDeclaration2 = _cursor.getColumnIndexOrThrow("declaration_2");
      final int _cursorIndexOfDeclaration3 = _cursor.getColumnIndexOrThrow("declaration_3");
      final int _cursorIndexOfDeclaration4 = _cursor.getColumnIndexOrThrow("declaration_4");
      final int _cursorIndexOfDeclaration5 = _cursor.getColumnIndexOrThrow("declaration_5");
      final int _cursorIndexOfDeclaration6 = _cursor.getColumnIndexOrThrow("declaration_6");
      final int _cursorIndexOfDeclaration7 = _cursor.getColumnIndexOrThrow("declaration_7");
      final int _cursorIndexOfDeclaration8 = _cursor.getColumnIndexOrThrow("declaration_8");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("applicationId");
      final int _cursorIndexOfSave = _cursor.getColumnIndexOrThrow("save");
      final int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
      final ApplicationDetail _result;
      // No matching row, including the case of an empty table, goes to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new ApplicationDetail();
        _result.setId1(_cursor.getInt(_cursorIndexOfId1));
        // Same null-preserving read of id as in getEditForm.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setAge(_cursor.getString(_cursorIndexOfAge));
        _result.setApp_id(_cursor.getString(_cursorIndexOfAppId));
        _result.setProfile_photo(_cursor.getString(_cursorIndexOfProfilePhoto));
        _result.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
        _result.setHome_photo(_cursor.getString(_cursorIndexOfHomePhoto));
        _result.setAddressHalmet(_cursor.getString(_cursorIndexOfAddressHalmet));
        _result.setAddressVillage(_cursor.getString(_cursorIndexOfAddressVillage));
        _result.setAddressGp(_cursor.getString(_cursorIndexOfAddressGp));
        _result.setAddressPin(_cursor.getString(_cursorIndexOfAddressPin));
        _result.setAddress_district(_cursor.getString(_cursorIndexOfAddressDistrict));
        _result.setMobileno(_cursor.getString(_cursorIndexOfMobileno));
        _result.setAlternateMobileno(_cursor.getString(_cursorIndexOfAlternateMobileno));
        _result.setWhatsappno(_cursor.getString(_cursorIndexOfWhatsappno));
        _result.setEmailid(_cursor.getString(_cursorIndexOfEmailid));
        _result.setAadharcard_front(_cursor.getString(_cursorIndexOfAadharcardFront));
        _result.setAadharcard_back(_cursor.getString(_cursorIndexOfAadharcardBack));
        _result.setEducation(_cursor.getString(_cursorIndexOfEducation));
        _result.setTraining1(_cursor.getInt(_cursorIndexOfTraining1));
        _result.setTraining2(_cursor.getInt(_cursorIndexOfTraining2));
        _result.setTraining3(_cursor.getInt(_cursorIndexOfTraining3));
        _result.setTraining4(_cursor.getInt(_cursorIndexOfTraining4));
        _result.setQualities_1(_cursor.getInt(_cursorIndexOfQualities1));
        _result.setQualities_2(_cursor.getInt(_cursorIndexOfQualities2));
        _result.setQualities_3(_cursor.getInt(_cursorIndexOfQualities3));
        _result.setQualities_4(_cursor.getInt(_cursorIndexOfQualities4));
        _result.setQualities_5(_cursor.getInt(_cursorIndexOfQualities5));
        _result.setTotal_exp_0(_cursor.getInt(_cursorIndexOfTotalExp0));
        _result.setTotal_exp_1(_cursor.getInt(_cursorIndexOfTotalExp1));
        _result.setTotal_exp_2(_cursor.getInt(_cursorIndexOfTotalExp2));
        _result.setTotal_exp_3(_cursor.getInt(_cursorIndexOfTotalExp3));
        _result.setTotal_exp_4(_cursor.getInt(_cursorIndexOfTotalExp4));
        _result.setTotal_exp_5(_cursor.getInt(_cursorIndexOfTotalExp5));
        _result.setTotal_exp_6(_cursor.getInt(_cursorIndexOfTotalExp6));
        _result.setTotal_exp_7(_cursor.getInt(_cursorIndexOfTotalExp7));
        _result.setTotal_exp_0_select(_cursor.getInt(_cursorIndexOfTotalExp0Select));
        _result.setTotal_exp_1_select(_cursor.getInt(_cursorIndexOfTotalExp1Select));
        _result.setTotal_exp_2_select(_cursor.getInt(_cursorIndexOfTotalExp2Select));
        _result.setTotal_exp_3_select(_cursor.getInt(_cursorIndexOfTotalExp3Select));
        _result.setTotal_exp_4_select(_cursor.getInt(_cursorIndexOfTotalExp4Select));
        _result.setTotal_exp_5_select(_cursor.getInt(_cursorIndexOfTotalExp5Select));
        _result.setTotal_exp_6_select(_cursor.getInt(_cursorIndexOfTotalExp6Select));
        _result.setTotal_exp_7_select(_cursor.getInt(_cursorIndexOfTotalExp7Select));
        _result.setDigital_profiency_1(_cursor.getInt(_cursorIndexOfDigitalProfiency1));
        _result.setDigital_profiency_2(_cursor.getInt(_cursorIndexOfDigitalProfiency2));
        // Text read for digital_profiency_3, matching how the insert binds that column.
        _result.setDigital_profiency_3(_cursor.getString(_cursorIndexOfDigitalProfiency3));
        _result.setDigital_profiency_4(_cursor.getInt(_cursorIndexOfDigitalProfiency4));
        _result.setFuture_plan_1(_cursor.getInt(_cursorIndexOfFuturePlan1));
        _result.setFuture_plan_2(_cursor.getInt(_cursorIndexOfFuturePlan2));
        _result.setFuture_plan_3(_cursor.getInt(_cursorIndexOfFuturePlan3));
        _result.setFuture_plan_4(_cursor.getInt(_cursorIndexOfFuturePlan4));
        _result.setFuture_plan_5(_cursor.getInt(_cursorIndexOfFuturePlan5));
        _result.setFuture_plan_6(_cursor.getInt(_cursorIndexOfFuturePlan6));
        _result.setFuture_plan_7(_cursor.getInt(_cursorIndexOfFuturePlan7));
        _result.setApply_for_position_1(_cursor.getInt(_cursorIndexOfApplyForPosition1));
        _result.setApply_for_position_2(_cursor.getInt(_cursorIndexOfApplyForPosition2));
        _result.setApply_for_position_3(_cursor.getInt(_cursorIndexOfApplyForPosition3));
        _result.setApply_for_position_4(_cursor.getInt(_cursorIndexOfApplyForPosition4));
        _result.setApply_for_position_5(_cursor.getInt(_cursorIndexOfApplyForPosition5));
        _result.setApply_for_position_6(_cursor.getInt(_cursorIndexOfApplyForPosition6));
        _result.setApply_for_position_7(_cursor.getInt(_cursorIndexOfApplyForPosition7));
        _result.setApply_for_position_8(_cursor.getInt(_cursorIndexOfApplyForPosition8));
        _result.setReference_name_1(_cursor.getString(_cursorIndexOfReferenceName1));
        _result.setReference_phone_1(_cursor.getString(_cursorIndexOfReferencePhone1));
        _result.setReference_brief_intro_1(_cursor.getInt(_cursorIndexOfReferenceBriefIntro1));
        _result.setReference_image_1(_cursor.getString(_cursorIndexOfReferenceImage1));
        _result.setReference_name_2(_cursor.getString(_cursorIndexOfReferenceName2));
        _result.setReference_phone_2(_cursor.getString(_cursorIndexOfReferencePhone2));
        _result.setReference_image_2(_cursor.getString(_cursorIndexOfReferenceImage2));
        _result.setReference_brief_intro_2(_cursor.getInt(_cursorIndexOfReferenceBriefIntro2));
        _result.setDeclaration_1(_cursor.getInt(_cursorIndexOfDeclaration1));
        _result.setDeclaration_2(_cursor.getInt(_cursorIndexOfDeclaration2));
        _result.setDeclaration_3(_cursor.getInt(_cursorIndexOfDeclaration3));
        _result.setDeclaration_4(_cursor.getInt(_cursorIndexOfDeclaration4));
        _result.setDeclaration_5(_cursor.getInt(_cursorIndexOfDeclaration5));
        _result.setDeclaration_6(_cursor.getInt(_cursorIndexOfDeclaration6));
        _result.setDeclaration_7(_cursor.getInt(_cursorIndexOfDeclaration7));
        _result.setDeclaration_8(_cursor.getInt(_cursorIndexOfDeclaration8));
        // Since the WHERE clause required synced '0', this is the int form of that stored value
        // for any row returned here.
        _result.setSynced(_cursor.getInt(_cursorIndexOfSynced));
        _result.setApplicationId(_cursor.getString(_cursorIndexOfApplicationId));
        // save is copied back as an int, and for a row returned here it is the value that matched
        // '2'.
        _result.setSave(_cursor.getInt(_cursorIndexOfSave));
        _result.setPost(_cursor.getInt(_cursorIndexOfPost));
      } else {
        // Callers get null when every stored row is already synced or has a different save value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns applicationId from one row of the table, or null when the table is empty. After
   * updateApplicationId every row carries the same value, so it does not matter which row LIMIT 1
   * picks.
   */
  @Override
  public String getApplicationId() {
    // Only one column is selected, so the cursor holds it at index 0 and no name lookup is needed.
    final String _sql = "Select applicationId from application_detail LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // An empty table makes moveToFirst return false, which leads to the null result.
      if(_cursor.moveToFirst()) {
        // Reads the single selected column by position 0.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
