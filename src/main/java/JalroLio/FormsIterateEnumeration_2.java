/*
 * Maps FeedbackMessageInfo rows to and from feedback_messages for the suspend methods of
 * HomeBundleGranularity_2, taking each caller's Continuation as the last argument and passing it
 * on to CoroutinesRoom. The constructor builds one insertion adapter and two update statements
 * over the database it is given, and the write methods reuse these on every call. getMessages
 * instead acquires a fresh pooled query each time. create_time passes through the converters
 * instance in both directions, with a Date-to-Long call when binding and a Long-to-Date call when
 * reading, so the two calls must agree on the stored form.
 */
package JalroLio;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Data access for the feedback_messages table, in the same form as GramsTransitFeedback_2: each
 * public operation hands a Callable to CoroutinesRoom, and every write runs inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormsIterateEnumeration_2 implements HomeBundleGranularity_2 {
  // The database that every adapter and statement is bound to; it also supplies the transactions
  // that the write methods open and close.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; insertMessage uses it and reads back the new row
  // id.
  private final EntityInsertionAdapter<VelsaRia.FeedbackMessageInfo> insertMessageAdapter;

  // A single compiled UPDATE shared across calls: each acquire must be followed by a release,
  // which updateMessage does in its finally block.
  private final SharedSQLiteStatement updateMessageAdapter;

  private final SharedSQLiteStatement updateStateAdapter;

  private final com.caldetec.chat.data.BringLazilyYottabytes_2 converters = new com.caldetec.chat.data.BringLazilyYottabytes_2();

  public FormsIterateEnumeration_2(RoomDatabase __db) {
    this.__db = __db;
    this.insertMessageAdapter = new EntityInsertionAdapter<VelsaRia.FeedbackMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the row id is generated.
        return "INSERT OR ABORT INTO `feedback_messages` (`id`,`conversation_id`,`message`,`state`,`from`,`type`,`extra`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Fills the eight placeholders from the entity; each nullable string binds NULL rather than
      // failing, while id and type are always bound as numbers.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VelsaRia.FeedbackMessageInfo entity) {
        // Bind positions 1 to 8 follow the column list above in order.
        statement.bindLong(1, entity.getId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFrom());
        }
        // type is bound as a number with no null check, unlike the string columns around it.
        statement.bindLong(6, entity.getType());
        if (entity.getExtra() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExtra());
        }
        final Long _tmp;
        // The converter turns the entity's create time into a Long; when it yields null,
        // create_time is stored as NULL.
        _tmp = converters.BringLazilyYottabytes(entity.getCreateTime());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.updateMessageAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE feedback_messages SET message = ? WHERE id = ?";
      }
    };
    this.updateStateAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE feedback_messages SET state = ? WHERE id = ?";
      }
    };
  }

  // Runs the insert on Room's coroutine path with the in-transaction flag set, and resumes the
  // caller with the row id that insertAndReturnId reports.
  @Override
  public Object insertMessage(final VelsaRia.FeedbackMessageInfo message,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, for example on an id conflict under OR ABORT,
        // setTransactionSuccessful is skipped and endTransaction rolls the row back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = insertMessageAdapter.insertAndReturnId(message);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns one conversation's messages ordered by create_time as stored; the query is bound
  // before the hand-off, and the cancellation signal lets Room stop the read when the calling
  // coroutine is cancelled.
  @Override
  public Object getMessages(final String conversationId,
      Continuation<? super List<VelsaRia.FeedbackMessageInfo>> p1) {
    final String _sql = "SELECT * FROM feedback_messages WHERE conversation_id = ? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversation id binds NULL, and since = never matches NULL in SQL, the result is then
    // an empty list.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VelsaRia.FeedbackMessageInfo>>() {
      @Override
      public List<VelsaRia.FeedbackMessageInfo> call() throws Exception {
        // Passing false skips Room's cursor copy, so rows are read straight from the database
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per query, so the order in which SELECT * returns
          // them does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Sized to the row count up front; an empty result gives an empty list, never null.
          final List<VelsaRia.FeedbackMessageInfo> _result = new ArrayList<VelsaRia.FeedbackMessageInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VelsaRia.FeedbackMessageInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            final Long _tmp;
            // A NULL create_time reaches the converter as null, and whatever it returns, possibly
            // null, becomes the entity's Date.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime;
            _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
            // Arguments follow the constructor's order, which matches the insert's column order:
            // id, conversation, message, state, from, type, extra, create time.
            _item = new VelsaRia.FeedbackMessageInfo(_tmpId,_tmpConversationId,_tmpMessage,_tmpState,_tmpFrom,_tmpType,_tmpExtra,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released to Room's pool even when mapping throws;
          // the released query must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Replaces one row's message text and resumes the caller with the number of rows changed, which
  // is 0 when no row has that id.
  @Override
  public Object updateMessage(final long id, final String message,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding happens before the transaction starts; the statement is held by this call alone
        // until the release in the finally block.
        final SupportSQLiteStatement statement = updateMessageAdapter.acquire();
        int _argIndex = 1;
        if (message == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, message);
        }
        _argIndex = 2;
        statement.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the shared statement is free for the next call even
          // when the update throws.
          updateMessageAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Follows the same flow as updateMessage but writes the state column through its own shared
  // statement; a null state is stored as NULL.
  @Override
  public Object updateState(final long id, final String state,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updateStateAdapter.acquire();
        int _argIndex = 1;
        if (state == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, state);
        }
        _argIndex = 2;
        statement.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          updateStateAdapter.release(statement);
        }
      }
    }, p2);
  }

  // This DAO declares no extra converter classes to report.
  public static List<Class<?>> HeapStaticVisibility() {
    // An empty immutable list, so callers get no converter classes and cannot add to it.
    return Collections.emptyList();
  }
}
