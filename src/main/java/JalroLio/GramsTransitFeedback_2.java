/*
 * Stores chat conversations and their messages in two SQLite tables, chat_conversation and
 * chat_message_info, through one RoomDatabase. The constructor builds the insertion adapters and
 * reusable SQL statements once. Each interface method wraps one insert, update, delete or select
 * in a Callable, which CoroutinesRoom.execute runs as a suspending call inside a transaction.
 * Updates and deletes acquire a shared statement, bind its arguments, execute it, and release it
 * after the transaction ends so the next call can reuse it. HomeBundleGranularity reads
 * conversations for a role, then calls fetchMessagesByConversationId to fill each conversation's
 * message list before it builds the combined results.
 */
package JalroLio;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldetec.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements BringLazilyYottabytes_2 by mapping each interface method to one SQL operation. The
 * methods that take a Continuation return Object because a suspend call seen from Java yields
 * either its result or a suspension marker, and a suspended result arrives later through that
 * Continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GramsTransitFeedback_2 implements BringLazilyYottabytes_2 {
  // The single database that every statement compiles against and every transaction runs on.
  private final RoomDatabase __db;

  // Writes one chat_conversation row; the column order in its SQL fixes bind positions 1 to 6.
  private final EntityInsertionAdapter<VelsaRia.ChatConversation> insertConversationAdapter;

  // Writes one chat_message_info row; the column order in its SQL fixes bind positions 1 to 10.
  private final EntityInsertionAdapter<VelsaRia.ChatMessageInfo> insertMessageAdapter;

  // Each SharedSQLiteStatement field is handed out by acquire and must be given back with release
  // after use, so a later call can reuse the compiled statement.
  private final SharedSQLiteStatement updateConversationNameAdapter;

  private final SharedSQLiteStatement deleteConversationsByRoleIdAdapter;

  private final SharedSQLiteStatement updateMessageStateAdapter;

  private final SharedSQLiteStatement updateMessageIdAdapter;

  private final SharedSQLiteStatement updateMessageItemsAdapter;

  private final SharedSQLiteStatement updatePhotoCreateTimeAdapter;

  private final SharedSQLiteStatement deleteMessageByIdAdapter;

  private final SharedSQLiteStatement deleteAllMessagesAdapter;

  private final SharedSQLiteStatement deleteAllConversationsAdapter;

  // The same instance serves every method here: it turns Date values into Long columns and
  // ChatItem lists into String columns, and back again when rows are read.
  private final com.caldetec.chat.data.BringLazilyYottabytes_2 converters = new com.caldetec.chat.data.BringLazilyYottabytes_2();

  public GramsTransitFeedback_2(RoomDatabase __db) {
    this.__db = __db;
    this.insertConversationAdapter = new EntityInsertionAdapter<VelsaRia.ChatConversation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL to the id column whenever the entity's id is 0, so a new entity
        // does not carry 0 as a literal id.
        return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // A nullable String is bound as NULL rather than passed to bindString. The two Dates go
      // through the converter first, and a null from the converter is bound as NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VelsaRia.ChatConversation entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getConversationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConversationName());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoleId());
        }
        final Long _tmp;
        _tmp = converters.BringLazilyYottabytes(entity.getCreateTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.BringLazilyYottabytes(entity.getUpdateTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
    this.insertMessageAdapter = new EntityInsertionAdapter<VelsaRia.ChatMessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`,`message_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VelsaRia.ChatMessageInfo entity) {
        // The same nullif rule applies here: an id of 0 reaches the table as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        // The whole ChatItem list is stored as a single String column; if the converter returns
        // null, NULL is stored.
        final String _tmp = converters.HomeBundleGranularity(entity.getMessageItems());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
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
        if (entity.getAnswerOfInput() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAnswerOfInput());
        }
        final Long _tmp_1;
        _tmp_1 = converters.BringLazilyYottabytes(entity.getRecordCreateTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = converters.BringLazilyYottabytes(entity.getRecordUpdateTime());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        // photo_create_time is a primitive long, so it is always bound and never NULL.
        statement.bindLong(9, entity.getPhotoCreateTime());
        if (entity.getMessageId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMessageId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_conversation SET role_id = ? WHERE role_id = ?";
      }
    };
    // Binds the new name at position 1 and the conversation id at position 2.
    this.updateConversationNameAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_conversation SET conversation_name = ? WHERE conversation_id = ?";
      }
    };
    this.deleteConversationsByRoleIdAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_conversation WHERE role_id = ?";
      }
    };
    // Binds state at position 1 and the message row id at position 2; the three message updates
    // below use the same order.
    this.updateMessageStateAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message_info SET state = ? WHERE id = ?";
      }
    };
    this.updateMessageIdAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message_info SET message_id = ? WHERE id = ?";
      }
    };
    this.updateMessageItemsAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message_info SET message_items = ? WHERE id = ?";
      }
    };
    this.updatePhotoCreateTimeAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
      }
    };
    this.deleteMessageByIdAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message_info WHERE id = ?";
      }
    };
    this.deleteAllMessagesAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message_info";
      }
    };
    this.deleteAllConversationsAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_conversation";
      }
    };
  }

  // Inserts one conversation and resolves to the row id that insertAndReturnId reports. Under OR
  // ABORT a constraint conflict throws, so setTransactionSuccessful is skipped and endTransaction
  // rolls the transaction back.
  @Override
  public Object ArrowProcessObstruction(final VelsaRia.ChatConversation conversation,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = insertConversationAdapter.insertAndReturnId(conversation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Deletes every message whose id is in the list and resolves to the number of rows removed. For
  // ids [5, 9, 12] the SQL becomes "DELETE FROM chat_message_info WHERE id IN (?,?,?)", with 5, 9
  // and 12 bound at positions 1, 2 and 3.
  @Override
  public Object GramsTransitFeedback(final ArrayList<Long> ids,
      Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM chat_message_info WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(builder, _inputSize);
        builder.append(")");
        final String _sql = builder.toString();
        // Compiled anew on each call because the number of placeholders follows the list size and
        // cannot be shared.
        final SupportSQLiteStatement statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element binds NULL, and id IN (NULL) matches no row, so a null entry deletes
          // nothing.
          if (_item == null) {
            statement.bindNull(_argIndex);
          } else {
            statement.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The arguments are bound before the transaction begins; only the execution runs inside
        // it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected, for example 2 when only two
          // of three listed ids exist.
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Empties chat_message_info and resolves to the number of rows removed; chat_conversation is
  // left untouched.
  @Override
  public Object InsPascalSpectral(final Continuation<? super Integer> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = deleteAllMessagesAdapter.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release follows endTransaction, so the statement is returned only after the
          // transaction has finished.
          deleteAllMessagesAdapter.release(statement);
        }
      }
    }, p0);
  }

  // Empties chat_conversation and resolves to the number of rows removed; the statement does not
  // touch chat_message_info.
  @Override
  public Object HeapStaticVisibility(final Continuation<? super Integer> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = deleteAllConversationsAdapter.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          deleteAllConversationsAdapter.release(statement);
        }
      }
    }, p0);
  }

  // Loads all conversations for a role, oldest create_time first, each paired with its messages.
  // The cursor is read twice: a first pass gathers conversation ids, the messages for all of them
  // are fetched in one batch, and a second pass builds the results.
  @Override
  public Object HomeBundleGranularity(final String roleId,
      Continuation<? super List<VelsaRia.ChatConversationsCombo>> p1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    // Sized for the single role_id argument; it is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null roleId binds NULL, and role_id = NULL is never true in SQL, so that call resolves to
    // an empty list.
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VelsaRia.ChatConversationsCombo>>() {
      @Override
      public List<VelsaRia.ChatConversationsCombo> call() throws Exception {
        // The conversation query and the message query run in the same transaction, so both read
        // the same committed data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Keyed by conversation_id. Rows that share a conversation_id map to one list, so
            // their results hold the same list object.
            final ArrayMap<String, ArrayList<VelsaRia.ChatMessageInfo>> _collectionMessages = new ArrayMap<String, ArrayList<VelsaRia.ChatMessageInfo>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              // A list is created only for a new key, so a repeated conversation_id keeps its
              // first list instead of replacing it.
              if ((_collectionMessages.get(_tmpKey) == null)) {
                final ArrayList<VelsaRia.ChatMessageInfo> _tmpMessagesCollection;
                _tmpMessagesCollection = new ArrayList<VelsaRia.ChatMessageInfo>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // Rewind so the rows can be read again after loading the related messages
            _cursor.moveToPosition(-1);
            // On return, each list in the map holds the messages whose conversation_id equals its
            // key.
            fetchMessagesByConversationId(_collectionMessages);
            final List<VelsaRia.ChatConversationsCombo> _result = new ArrayList<VelsaRia.ChatConversationsCombo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VelsaRia.ChatConversation _tmpConversation;
              // The conversation is set to null only when all six columns are NULL; a combo is
              // still added for that row, with whatever list its key finds.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfConversationName) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                  _tmpConversationId = null;
                } else {
                  _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpConversationName;
                if (_cursor.isNull(_cursorIndexOfConversationName)) {
                  _tmpConversationName = null;
                } else {
                  _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                }
                final String _tmpRoleId;
                if (_cursor.isNull(_cursorIndexOfRoleId)) {
                  _tmpRoleId = null;
                } else {
                  _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Date _tmpCreateTime;
                _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Date _tmpUpdateTime;
                _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
                _tmpConversation = new VelsaRia.ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              }  else  {
                _tmpConversation = null;
              }
              final ArrayList<VelsaRia.ChatMessageInfo> _tmpMessagesCollection_1;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
              // The list is looked up again by conversation id; a key with no entry falls back to
              // a fresh empty list, so a combo never holds a null list.
              _tmpMessagesCollection_1 = _collectionMessages.get(_tmpKey_1);
              final ArrayList<VelsaRia.ChatMessageInfo> _tmpMessages;
              if (_tmpMessagesCollection_1 != null) {
                _tmpMessages = _tmpMessagesCollection_1;
              } else {
                _tmpMessages = new ArrayList<VelsaRia.ChatMessageInfo>();
              }
              _result.add(new VelsaRia.ChatConversationsCombo(_tmpConversation,_tmpMessages));
            }
            // Reached only after both passes succeed; an exception before this point leaves the
            // transaction unmarked, and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Deletes the conversations that have the given role_id and resolves to the number removed.
  // Their messages are not deleted by this statement, and a null roleId matches nothing.
  @Override
  public Object IdiomIssuingKilocalorie(final String roleId,
      Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = deleteConversationsByRoleIdAdapter.acquire();
        int _argIndex = 1;
        if (roleId == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, roleId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          deleteConversationsByRoleIdAdapter.release(statement);
        }
      }
    }, p1);
  }

  // Deletes the message rows whose id equals the argument and resolves to how many were removed, 0
  // when none match.
  @Override
  public Object NodesGuidedHorizontally(final long id,
      Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = deleteMessageByIdAdapter.acquire();
        statement.bindLong(1, id);
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          deleteMessageByIdAdapter.release(statement);
        }
      }
    }, p1);
  }

  // Runs the same role_id query as HomeBundleGranularity but reads only conversation rows, in a
  // single pass, without loading messages. Unlike that method it has no all-NULL check, so every
  // row yields a conversation object.
  @Override
  public Object NwPlayingPlaceholder(final String roleId,
      Continuation<? super List<VelsaRia.ChatConversation>> p1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VelsaRia.ChatConversation>>() {
      @Override
      public List<VelsaRia.ChatConversation> call() throws Exception {
        // A null roleId here also matches no rows and resolves to an empty list.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final List<VelsaRia.ChatConversation> _result = new ArrayList<VelsaRia.ChatConversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VelsaRia.ChatConversation _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              }
              final String _tmpConversationName;
              if (_cursor.isNull(_cursorIndexOfConversationName)) {
                _tmpConversationName = null;
              } else {
                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
              }
              final String _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime;
              _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime;
              _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
              _item = new VelsaRia.ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Replaces the message_items column of one message with the serialized form of items and
  // resolves to the number of rows changed.
  @Override
  public Object SpinPostalDiscretionary(final long id, final ArrayList<ChatItem> items,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updateMessageItemsAdapter.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The same converter the insert adapter uses, so updated rows keep the stored format of
        // inserted ones.
        _tmp = converters.HomeBundleGranularity(items);
        if (_tmp == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, _tmp);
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
          updateMessageItemsAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Inserts one message row and resolves to the row id that insertAndReturnId reports; a conflict
  // under OR ABORT throws and rolls the transaction back.
  @Override
  public Object TrashConfirmClusters(final VelsaRia.ChatMessageInfo message,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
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

  // Sets photo_create_time on the message with the given id; both arguments are primitives, so
  // neither is ever bound as NULL.
  @Override
  public Object UnionUnknownSubstitute(final long id, final long photoCreateTime,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updatePhotoCreateTimeAdapter.acquire();
        int _argIndex = 1;
        statement.bindLong(_argIndex, photoCreateTime);
        _argIndex = 2;
        statement.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          updatePhotoCreateTimeAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Sets the state column of one message; a null state is stored as NULL.
  @Override
  public Object BringLazilyYottabytes(final long id, final String state,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updateMessageStateAdapter.acquire();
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
          updateMessageStateAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Sets the message_id column of one message, identified by its row id; a null messageId is
  // stored as NULL.
  @Override
  public Object FormsIterateEnumeration(final long id, final String messageId,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updateMessageIdAdapter.acquire();
        int _argIndex = 1;
        if (messageId == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, messageId);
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
          updateMessageIdAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Renames every conversation row whose conversation_id matches and resolves to the number of
  // rows changed, 0 when the id is unknown or null.
  @Override
  public Object updateConversationName(final String conversationId, final String newName,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement statement = updateConversationNameAdapter.acquire();
        // The new name is bound first and the conversation id second, matching SET ? and WHERE
        // conversation_id = ?.
        int _argIndex = 1;
        if (newName == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (conversationId == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindString(_argIndex, conversationId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          updateConversationNameAdapter.release(statement);
        }
      }
    }, p2);
  }

  // Fills the lists held in the map with the messages whose conversation_id matches each key. It
  // does not open a transaction of its own, so it runs inside whatever transaction its caller
  // holds. The map's lists are changed in place and no value is returned.
  private void fetchMessagesByConversationId(
      final ArrayMap<String, ArrayList<VelsaRia.ChatMessageInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and an IN list is never built empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys
    if (_map.size() > 999) {
      // 999 is SQLite's long-standing default limit on bound parameters in one statement. For 2100
      // keys the loop recurses with chunks of 999, 999 and then 102.
      final ArrayMap<String, ArrayList<VelsaRia.ChatMessageInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<VelsaRia.ChatMessageInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so messages added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchMessagesByConversationId(_tmpInnerMap);
          // clear removes only the chunk's map entries; the lists stay reachable through the outer
          // map, which keeps the messages already added.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the size is an exact multiple of 999, _tmpIndex is 0
      // here and no extra call is made.
      if (_tmpIndex > 0) {
        fetchMessagesByConversationId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`,`message_id` FROM `chat_message_info` WHERE `conversation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, so for 3 keys the SQL ends in IN (?,?,?) and _argCount is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, which matches no row in an IN list, so the list for a null key
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversation_id");
      // Without a conversation_id column no message can be matched to a key; the finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indexes are fixed because the SELECT names its ten columns explicitly in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConversationId = 1;
      final int _cursorIndexOfMessageItems = 2;
      final int _cursorIndexOfState = 3;
      final int _cursorIndexOfFrom = 4;
      final int _cursorIndexOfAnswerOfInput = 5;
      final int _cursorIndexOfRecodeCreateTime = 6;
      final int _cursorIndexOfRecodeUpdateTime = 7;
      final int _cursorIndexOfPhotoCreateTime = 8;
      final int _cursorIndexOfMessageId = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<VelsaRia.ChatMessageInfo> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in the map are skipped, though the query should only return
        // keys that were bound.
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpConversationId;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          }
          final String _tmpMessageItems;
          if (_cursor.isNull(_cursorIndexOfMessageItems)) {
            _tmpMessageItems = null;
          } else {
            _tmpMessageItems = _cursor.getString(_cursorIndexOfMessageItems);
          }
          final ArrayList<ChatItem> _tmpMessageItems_1;
          // Turns the stored String back into a ChatItem list with the same converter that
          // serialized it.
          _tmpMessageItems_1 = converters.FormsIterateEnumeration(_tmpMessageItems);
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
          final String _tmpAnswerOfInput;
          if (_cursor.isNull(_cursorIndexOfAnswerOfInput)) {
            _tmpAnswerOfInput = null;
          } else {
            _tmpAnswerOfInput = _cursor.getString(_cursorIndexOfAnswerOfInput);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfRecodeCreateTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfRecodeCreateTime);
          }
          final Date _tmpRecodeCreateTime;
          _tmpRecodeCreateTime = converters.GramsTransitFeedback(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRecodeUpdateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfRecodeUpdateTime);
          }
          final Date _tmpRecodeUpdateTime;
          _tmpRecodeUpdateTime = converters.GramsTransitFeedback(_tmp_1);
          final long _tmpPhotoCreateTime;
          _tmpPhotoCreateTime = _cursor.getLong(_cursorIndexOfPhotoCreateTime);
          final VelsaRia.ChatMessageInfo _item_1;
          _item_1 = new VelsaRia.ChatMessageInfo(_tmpId,_tmpConversationId,_tmpMessageItems_1,_tmpState,_tmpFrom,_tmpAnswerOfInput,_tmpRecodeCreateTime,_tmpRecodeUpdateTime,_tmpPhotoCreateTime);
          final String _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          }
          // message_id is not a constructor argument, so it is set afterwards, before the message
          // is added to its list.
          _item_1.setMessageId(_tmpMessageId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no classes to its caller: the result is an immutable empty list.
  public static List<Class<?>> DoEditorsRegistered() {
    return Collections.emptyList();
  }
}
