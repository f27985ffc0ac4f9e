/*
 * Stores audit events in the Room table AUD_EVENT and reads them back as MIDSAuditEvent objects,
 * with each event's nested MIDSAuditData flattened into seven extra columns of the same row. The
 * constructor prepares two reusable pieces: an insertion adapter that binds an event onto nineteen
 * positional parameters, and a shared DELETE statement. insert and deleteAll each wrap their
 * single statement in a transaction of their own, while getAllEvents reads every row through one
 * cursor and rebuilds the nested object only when at least one of its columns holds a value. All
 * three methods first call assertNotSuspendingTransaction on the database.
 */
package app.audit.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditData;
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AuditEventDaoImpl implements AuditEventDao {
  /**
   * Database every query, insert and delete runs against; it also supplies the transactions that
   * insert and deleteAll open.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; its bind method must follow the
   * column order written in its INSERT text.
   */
  private final EntityInsertionAdapter<MIDSAuditEvent> __insertionAdapterOfMIDSAuditEvent;

  /**
   * Shared DELETE statement; deleteAll pairs acquire with release so the compiled statement can be
   * handed out again on later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AuditEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMIDSAuditEvent = new EntityInsertionAdapter<MIDSAuditEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing the row.
        // nullif(?, 0) on GNRT_ID stores NULL when the bound id is 0 and the value itself
        // otherwise: generatedId 0 is written as NULL, and 42 as 42. Parameters 1 to 11 are event
        // fields, 12 is the id, and 13 to 19 are the nested audit data.
        return "INSERT OR ABORT INTO `AUD_EVENT` (`SFTWR_VER`,`SESN_ID`,`USER_PROFL_ID`,`TRAN_GRP_ID`,`LOG_RQST_FLOW`,`LOG_EVENT_TYPE`,`LOG_EVENT`,`TYPE`,`DT_TM`,`OS_VER`,`DVC_MAKE`,`GNRT_ID`,`USER_BIOM_CNST`,`EVENT`,`EVENT_TYPE`,`RSLT`,`EVENT_GNRT_SRC`,`PRVCY_PLCY`,`OWNR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MIDSAuditEvent value) {
        if (value.getSoftwareVersion() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSoftwareVersion());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSessionId());
        }
        if (value.getUserProfileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserProfileId());
        }
        if (value.getTransactionGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTransactionGroupId());
        }
        if (value.getLogRequestFlow() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogRequestFlow());
        }
        if (value.getLogEventType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLogEventType());
        }
        if (value.getLogEvent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLogEvent());
        }
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
        if (value.getDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDateTime());
        }
        if (value.getOsVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOsVersion());
        }
        if (value.getDeviceMake() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDeviceMake());
        }
        // The id is bound without a null check; a value of 0 reaches the nullif in the query and
        // is stored as NULL.
        statement.bindLong(12, value.getGeneratedId());
        // The nested audit data has no table of its own: its seven fields fill columns 13 to 19 of
        // the same row.
        final MIDSAuditData _tmpAuditData = value.getAudit();
        if (_tmpAuditData != null) {
          if (_tmpAuditData.getUserBiometricConsent() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpAuditData.getUserBiometricConsent());
          }
          if (_tmpAuditData.getEvent() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpAuditData.getEvent());
          }
          if (_tmpAuditData.getEventType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpAuditData.getEventType());
          }
          if (_tmpAuditData.getResult() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAuditData.getResult());
          }
          if (_tmpAuditData.getEventGeneratedSource() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAuditData.getEventGeneratedSource());
          }
          if (_tmpAuditData.getPrivacyPolicy() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAuditData.getPrivacyPolicy());
          }
          if (_tmpAuditData.getOwner() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAuditData.getOwner());
          }
        } else {
          // With no audit data, all seven of its columns are bound NULL, which getAllEvents turns
          // back into a null audit object.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // No WHERE clause, so executing it removes every row of AUD_EVENT.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AUD_EVENT";
        return _query;
      }
    };
  }

  /**
   * The DAO uses no type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<MIDSAuditEvent> getAllEvents() {
    // No ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM AUD_EVENT";
    // The query has no placeholders, so zero arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a name is absent, so a table without one of these columns fails before any row is
      // read.
      final int _cursorIndexOfSFTWRVER = CursorUtil.getColumnIndexOrThrow(_cursor, "SFTWR_VER");
      final int _cursorIndexOfSESNID = CursorUtil.getColumnIndexOrThrow(_cursor, "SESN_ID");
      final int _cursorIndexOfUSERPROFLID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_PROFL_ID");
      final int _cursorIndexOfTRANGRPID = CursorUtil.getColumnIndexOrThrow(_cursor, "TRAN_GRP_ID");
      final int _cursorIndexOfLOGRQSTFLOW = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_RQST_FLOW");
      final int _cursorIndexOfLOGEVENTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_EVENT_TYPE");
      final int _cursorIndexOfLOGEVENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_EVENT");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfDTTM = CursorUtil.getColumnIndexOrThrow(_cursor, "DT_TM");
      final int _cursorIndexOfOSVER = CursorUtil.getColumnIndexOrThrow(_cursor, "OS_VER");
      final int _cursorIndexOfDVCMAKE = CursorUtil.getColumnIndexOrThrow(_cursor, "DVC_MAKE");
      final int _cursorIndexOfGNRTID = CursorUtil.getColumnIndexOrThrow(_cursor, "GNRT_ID");
      final int _cursorIndexOfUSERBIOMCNST = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_BIOM_CNST");
      final int _cursorIndexOfEVENT = CursorUtil.getColumnIndexOrThrow(_cursor, "EVENT");
      final int _cursorIndexOfEVENTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "EVENT_TYPE");
      final int _cursorIndexOfRSLT = CursorUtil.getColumnIndexOrThrow(_cursor, "RSLT");
      final int _cursorIndexOfEVENTGNRTSRC = CursorUtil.getColumnIndexOrThrow(_cursor, "EVENT_GNRT_SRC");
      final int _cursorIndexOfPRVCYPLCY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRVCY_PLCY");
      final int _cursorIndexOfOWNR = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNR");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<MIDSAuditEvent> _result = new ArrayList<MIDSAuditEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpSoftware_ver;
        // Every string column is tested with isNull first so that SQL NULL becomes Java null
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfSFTWRVER)) {
          _tmpSoftware_ver = null;
        } else {
          _tmpSoftware_ver = _cursor.getString(_cursorIndexOfSFTWRVER);
        }
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSESNID)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSESNID);
        }
        final String _tmpUser_prof_id;
        if (_cursor.isNull(_cursorIndexOfUSERPROFLID)) {
          _tmpUser_prof_id = null;
        } else {
          _tmpUser_prof_id = _cursor.getString(_cursorIndexOfUSERPROFLID);
        }
        final String _tmpTran_grp_id;
        if (_cursor.isNull(_cursorIndexOfTRANGRPID)) {
          _tmpTran_grp_id = null;
        } else {
          _tmpTran_grp_id = _cursor.getString(_cursorIndexOfTRANGRPID);
        }
        final String _tmpLog_rqst_flow;
        if (_cursor.isNull(_cursorIndexOfLOGRQSTFLOW)) {
          _tmpLog_rqst_flow = null;
        } else {
          _tmpLog_rqst_flow = _cursor.getString(_cursorIndexOfLOGRQSTFLOW);
        }
        final String _tmpLog_event_type;
        if (_cursor.isNull(_cursorIndexOfLOGEVENTTYPE)) {
          _tmpLog_event_type = null;
        } else {
          _tmpLog_event_type = _cursor.getString(_cursorIndexOfLOGEVENTTYPE);
        }
        final String _tmpLog_event;
        if (_cursor.isNull(_cursorIndexOfLOGEVENT)) {
          _tmpLog_event = null;
        } else {
          _tmpLog_event = _cursor.getString(_cursorIndexOfLOGEVENT);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfTYPE);
        }
        final String _tmpDt_tm;
        if (_cursor.isNull(_cursorIndexOfDTTM)) {
          _tmpDt_tm = null;
        } else {
          _tmpDt_tm = _cursor.getString(_cursorIndexOfDTTM);
        }
        final String _tmpOs_version;
        if (_cursor.isNull(_cursorIndexOfOSVER)) {
          _tmpOs_version = null;
        } else {
          _tmpOs_version = _cursor.getString(_cursorIndexOfOSVER);
        }
        final String _tmpDevice_make;
        if (_cursor.isNull(_cursorIndexOfDVCMAKE)) {
          _tmpDevice_make = null;
        } else {
          _tmpDevice_make = _cursor.getString(_cursorIndexOfDVCMAKE);
        }
        final MIDSAuditData _tmpMids_audit_data;
        // The nested object is null only when all seven columns are NULL. If any single one holds
        // a value, for example only RSLT, an object is built with the other six fields null. An
        // event inserted with audit data whose fields were all null therefore reads back with null
        // audit data.
        if (_cursor.isNull(_cursorIndexOfUSERBIOMCNST)
            && _cursor.isNull(_cursorIndexOfEVENT)
            && _cursor.isNull(_cursorIndexOfEVENTTYPE)
            && _cursor.isNull(_cursorIndexOfRSLT)
            && _cursor.isNull(_cursorIndexOfEVENTGNRTSRC)
            && _cursor.isNull(_cursorIndexOfPRVCYPLCY)
            && _cursor.isNull(_cursorIndexOfOWNR)) {
          _tmpMids_audit_data = null;
        } else {
          final String _tmpBiometric_const;
          if (_cursor.isNull(_cursorIndexOfUSERBIOMCNST)) {
            _tmpBiometric_const = null;
          } else {
            _tmpBiometric_const = _cursor.getString(_cursorIndexOfUSERBIOMCNST);
          }
          final String _tmpEvent;
          if (_cursor.isNull(_cursorIndexOfEVENT)) {
            _tmpEvent = null;
          } else {
            _tmpEvent = _cursor.getString(_cursorIndexOfEVENT);
          }
          final String _tmpEvent_type;
          if (_cursor.isNull(_cursorIndexOfEVENTTYPE)) {
            _tmpEvent_type = null;
          } else {
            _tmpEvent_type = _cursor.getString(_cursorIndexOfEVENTTYPE);
          }
          final String _tmpResult;
          if (_cursor.isNull(_cursorIndexOfRSLT)) {
            _tmpResult = null;
          } else {
            _tmpResult = _cursor.getString(_cursorIndexOfRSLT);
          }
          final String _tmpEvent_gen_src;
          if (_cursor.isNull(_cursorIndexOfEVENTGNRTSRC)) {
            _tmpEvent_gen_src = null;
          } else {
            _tmpEvent_gen_src = _cursor.getString(_cursorIndexOfEVENTGNRTSRC);
          }
          final String _tmpPrivacyPolicy;
          if (_cursor.isNull(_cursorIndexOfPRVCYPLCY)) {
            _tmpPrivacyPolicy = null;
          } else {
            _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfPRVCYPLCY);
          }
          final String _tmpOwner;
          if (_cursor.isNull(_cursorIndexOfOWNR)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _cursor.getString(_cursorIndexOfOWNR);
          }
          _tmpMids_audit_data = new MIDSAuditData(_tmpBiometric_const,_tmpEvent,_tmpEvent_type,_tmpResult,_tmpEvent_gen_src,_tmpPrivacyPolicy,_tmpOwner);
        }
        final MIDSAuditEvent _item;
        // Constructor order differs from the column order: the audit data is passed eighth,
        // between the log event and the type.
        _item = new MIDSAuditEvent(_tmpSoftware_ver,_tmpSession_id,_tmpUser_prof_id,_tmpTran_grp_id,_tmpLog_rqst_flow,_tmpLog_event_type,_tmpLog_event,_tmpMids_audit_data,_tmpType,_tmpDt_tm,_tmpOs_version,_tmpDevice_make);
        final long _tmpGenerated_id;
        // The id is not a constructor argument; it is read as a long and applied through
        // setGeneratedId after the object exists.
        _tmpGenerated_id = _cursor.getLong(_cursorIndexOfGNRTID);
        _item.setGeneratedId(_tmpGenerated_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(MIDSAuditEvent event) {
    // The insert runs in a transaction that commits only if setTransactionSuccessful is reached;
    // an exception skips it, so endTransaction does not commit the row. The value returned is the
    // row id from insertAndReturnId.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMIDSAuditEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
