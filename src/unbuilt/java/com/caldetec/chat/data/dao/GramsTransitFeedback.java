/*
 * Stores and reads chat conversations and their messages in two SQLite tables, chat_conversation
 * and chat_message_info, through Room on the given RoomDatabase. The constructor builds two insert
 * adapters and six fixed UPDATE or DELETE statements once, and the overriding methods wrap each
 * use in a Callable that is handed to CoroutinesRoom along with the caller's last argument. Every
 * Callable makes one database call before its try, makes another in finally, and makes a third
 * only after the work succeeds. Date and message-list fields pass through the shared converters
 * instance in both directions. The queries that pair conversations with messages fill those lists
 * through loadMessagesByConversation.
 */
package com.caldetec.chat.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.MightPausesSelecting;
import androidx.room.RoomDatabase;
import androidx.room.TipRefusedKilowatt;
import androidx.room.WantsReleaseServices;
import androidx.room.util.HomeBundleGranularity;
import androidx.room.util.UnionUnknownSubstitute;
import androidx.sqlite.db.HeapStaticVisibility;

import com.caldetec.chat.data.entity.FormsIterateEnumeration;
import com.caldetec.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class GramsTransitFeedback implements BringLazilyYottabytes {
  /**
   * Every adapter, statement and query in this class runs against this one database.
   */
  private final RoomDatabase database;

  /**
   * Writes one conversation row per call; its slot binding must follow the column order in its SQL
   * string.
   */
  private final TipRefusedKilowatt<com.caldetec.chat.data.entity.GramsTransitFeedback> conversationInsertionAdapter;

  /**
   * Writes one message row per call; nine slots, in the column order of its SQL string.
   */
  private final TipRefusedKilowatt<FormsIterateEnumeration> messageInfoInsertionAdapter;

  /**
   * Each statement field below holds one fixed SQL string and is built once in the constructor.
   * The matching method then reuses it and binds fresh arguments on every call.
   */
  private final WantsReleaseServices updateRoleIdStatement;

  private final WantsReleaseServices updateConversationNameStatement;

  private final WantsReleaseServices deleteConversationByRoleStatement;

  private final WantsReleaseServices updateMessageStateStatement;

  private final WantsReleaseServices updateMessagePhotoTimeStatement;

  private final WantsReleaseServices deleteMessageStatement;

  /**
   * One instance serves both directions: Date to Long and item list to String when binding, and
   * Long to Date and String to item list when reading rows.
   */
  private final com.caldetec.chat.data.BringLazilyYottabytes converters = new com.caldetec.chat.data.BringLazilyYottabytes();

  /**
   * Builds every adapter and statement once per instance; each anonymous class supplies only its
   * SQL and, for the inserts, how an entity's fields map to slots.
   */
  public GramsTransitFeedback(final RoomDatabase database) {
    this.database = database;
    this.conversationInsertionAdapter = new TipRefusedKilowatt<com.caldetec.chat.data.entity.GramsTransitFeedback>(database) {
      @Override
      public String FormsIterateEnumeration() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id, while any
        // other id is stored as given. OR ABORT makes a constraint conflict fail the statement
        // instead of replacing a row.
        return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void UnionUnknownSubstitute(final HeapStaticVisibility statement,
          final com.caldetec.chat.data.entity.GramsTransitFeedback entity) {
        // Slot 1 takes the id as a long with no null case. For each nullable String, a null value
        // goes to PullArteryControllers for that slot instead of being bound as text.
        statement.WantsReleaseServices(1, entity.NodesGuidedHorizontally());
        if (entity.NwPlayingPlaceholder() == null) {
          statement.PullArteryControllers(2);
        } else {
          statement.BeatSecondsShortcut(2, entity.NwPlayingPlaceholder());
        }
        if (entity.HeapStaticVisibility() == null) {
          statement.PullArteryControllers(3);
        } else {
          statement.BeatSecondsShortcut(3, entity.HeapStaticVisibility());
        }
        if (entity.ArrowProcessObstruction() == null) {
          statement.PullArteryControllers(4);
        } else {
          statement.BeatSecondsShortcut(4, entity.ArrowProcessObstruction());
        }
        // Both times go through the converters to Long; when the converter yields null, the slot
        // is bound null rather than a number.
        final Long _tmp = converters.BringLazilyYottabytes(entity.InsPascalSpectral());
        if (_tmp == null) {
          statement.PullArteryControllers(5);
        } else {
          statement.WantsReleaseServices(5, _tmp);
        }
        final Long _tmp_1 = converters.BringLazilyYottabytes(entity.BuyMasterMacedonian());
        if (_tmp_1 == null) {
          statement.PullArteryControllers(6);
        } else {
          statement.WantsReleaseServices(6, _tmp_1);
        }
      }
    };
    this.messageInfoInsertionAdapter = new TipRefusedKilowatt<FormsIterateEnumeration>(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Same nullif(?, 0) rule as the conversation insert, so a message id of 0 lets SQLite pick
        // the id. `from` is quoted because FROM is an SQL keyword.
        return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void UnionUnknownSubstitute(final HeapStaticVisibility statement,
          final FormsIterateEnumeration entity) {
        statement.WantsReleaseServices(1, entity.SerifServiceSurrogate());
        if (entity.BuyMasterMacedonian() == null) {
          statement.PullArteryControllers(2);
        } else {
          statement.BeatSecondsShortcut(2, entity.BuyMasterMacedonian());
        }
        // message_items is stored as the String the converters make from the item list; a null
        // String binds the slot null.
        final String _tmp = converters.HomeBundleGranularity(entity.PlaysRestoreThousands());
        if (_tmp == null) {
          statement.PullArteryControllers(3);
        } else {
          statement.BeatSecondsShortcut(3, _tmp);
        }
        if (entity.UserOuncesTruncates() == null) {
          statement.PullArteryControllers(4);
        } else {
          statement.BeatSecondsShortcut(4, entity.UserOuncesTruncates());
        }
        if (entity.HomeRematchMetering() == null) {
          statement.PullArteryControllers(5);
        } else {
          statement.BeatSecondsShortcut(5, entity.HomeRematchMetering());
        }
        if (entity.ArrowProcessObstruction() == null) {
          statement.PullArteryControllers(6);
        } else {
          statement.BeatSecondsShortcut(6, entity.ArrowProcessObstruction());
        }
        // recode_create_time and recode_update_time use the same Date-to-Long converter as the
        // conversation times, and a null result binds null.
        final Long _tmp_1 = converters.BringLazilyYottabytes(entity.AwakePersonExposure());
        if (_tmp_1 == null) {
          statement.PullArteryControllers(7);
        } else {
          statement.WantsReleaseServices(7, _tmp_1);
        }
        final Long _tmp_2 = converters.BringLazilyYottabytes(entity.BuiltCosmicChildren());
        if (_tmp_2 == null) {
          statement.PullArteryControllers(8);
        } else {
          statement.WantsReleaseServices(8, _tmp_2);
        }
        // photo_create_time is bound through the long binder, so this adapter always writes a
        // number to that column.
        statement.WantsReleaseServices(9, entity.DoOnlineAllocated());
      }
    };
    this.updateRoleIdStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Rewrites role_id on every conversation holding the old value. The first ? is the new
        // value and the second the old one, which is why the role update binds newRoleId before
        // oldRoleId.
        final String _query = "UPDATE chat_conversation SET role_id = ? WHERE role_id = ?";
        return _query;
      }
    };
    this.updateConversationNameStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Matches on conversation_id, not on the row id, so every row sharing that conversation_id
        // is renamed.
        final String _query = "UPDATE chat_conversation SET conversation_name = ? WHERE conversation_id = ?";
        return _query;
      }
    };
    this.deleteConversationByRoleStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Removes chat_conversation rows only; this statement does not touch chat_message_info.
        final String _query = "DELETE FROM chat_conversation WHERE role_id = ?";
        return _query;
      }
    };
    this.updateMessageStateStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Targets one message by its row id; the new state fills the first ? and the id the
        // second.
        final String _query = "UPDATE chat_message_info SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateMessagePhotoTimeStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        // Same shape as the state update: the new time comes first and the message id second.
        final String _query = "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteMessageStatement = new WantsReleaseServices(database) {
      @Override
      public String FormsIterateEnumeration() {
        final String _query = "DELETE FROM chat_message_info WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Fills the lists in _map with the chat_message_info rows whose conversation_id is one of the
   * map's keys. Callers put the keys in with empty lists, and this method only appends to them.
   * Rows whose conversation_id matches no key are skipped, and a null key is bound as NULL, which
   * IN never matches, so that key's list stays empty.
   */
  private void loadMessagesByConversation(
      final androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of at most 999 keys
    if (_map.size() > 999) {
      // Worked example: 2500 entries give chunks of 999 and 999, each sent when _itemIndex reaches
      // 999. The 502 left over are sent by the check after the loop. Each chunk holds at most 999
      // entries, so the recursive call takes the single-query path below.
      androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>> _tmpInnerMap = new androidx.collection.BringLazilyYottabytes<>(999);
      final int _mapIndexCount = _map.size();
      int _mapIndex = 0;
      int _itemIndex = 0;
      while (_mapIndex < _mapIndexCount) {
        _tmpInnerMap.put(_map.InsPascalSpectral(_mapIndex), _map.RanInvalidTerminated(_mapIndex));
        _mapIndex++;
        _itemIndex++;
        if (_itemIndex == 999) {
          loadMessagesByConversation(_tmpInnerMap);
          // A fresh inner map per chunk keeps keys of the previous chunk from being queried again.
          _tmpInnerMap = new androidx.collection.BringLazilyYottabytes<>(999);
          _itemIndex = 0;
        }
      }
      if (_itemIndex > 0) {
        loadMessagesByConversation(_tmpInnerMap);
      }
      // Returns so the large map is not also sent in one oversized query below.
      return;
    }
    final StringBuilder _stringBuilder = UnionUnknownSubstitute.HomeBundleGranularity();
    // Columns come in a fixed order, and the reads below use positions 0 to 8 rather than names,
    // so this list and those indexes must change together.
    _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time` FROM `chat_message_info` WHERE `conversation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds the placeholders for the IN list. The loop below binds exactly _inputSize values from
    // index 1 onward; for example, keys a, b and c bind to 1, 2 and 3.
    UnionUnknownSubstitute.BringLazilyYottabytes(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is sized to _argCount, one slot per key, to match those placeholders.
    final MightPausesSelecting _stmt = MightPausesSelecting.TrashConfirmClusters(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.PullArteryControllers(_argIndex);
      } else {
        _stmt.BeatSecondsShortcut(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = HomeBundleGranularity.TrashConfirmClusters(database, _stmt, false, null);
    try {
      // Finds the conversation_id column used to route each row to its list; a result of -1 ends
      // the load and leaves every list unchanged, and the cursor is still closed in finally.
      final int _itemKeyIndex = androidx.room.util.GramsTransitFeedback.FormsIterateEnumeration(_cursor, "conversation_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with the same conversation_id are appended to the same list in cursor order; the
        // SQL has no ORDER BY, so that order is whatever SQLite returns.
        final ArrayList<FormsIterateEnumeration> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpConversationId;
          if (_cursor.isNull(1)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = _cursor.getString(1);
          }
          final String _tmpMessageItems;
          if (_cursor.isNull(2)) {
            _tmpMessageItems = null;
          } else {
            _tmpMessageItems = _cursor.getString(2);
          }
          // The stored String is turned back into the item list, the reverse of the insert
          // adapter's binding of slot 3.
          final ArrayList<ChatItem> _tmpMessageItems_1 = converters.FormsIterateEnumeration(_tmpMessageItems);
          final String _tmpState;
          if (_cursor.isNull(3)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(3);
          }
          final String _tmpFrom;
          if (_cursor.isNull(4)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _cursor.getString(4);
          }
          final String _tmpAnswerOfInput;
          if (_cursor.isNull(5)) {
            _tmpAnswerOfInput = null;
          } else {
            _tmpAnswerOfInput = _cursor.getString(5);
          }
          final Long _tmp;
          if (_cursor.isNull(6)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(6);
          }
          // Both recode times are rebuilt as Date from the stored Long, with a null column passed
          // as null.
          final Date _tmpRecodeCreateTime = converters.GramsTransitFeedback(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(7)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(7);
          }
          final Date _tmpRecodeUpdateTime = converters.GramsTransitFeedback(_tmp_1);
          final long _tmpPhotoCreateTime;
          // photo_create_time is read without a null branch, matching the adapter, which always
          // writes a number there.
          _tmpPhotoCreateTime = _cursor.getLong(8);
          final FormsIterateEnumeration _item_1 = new FormsIterateEnumeration(_tmpId,_tmpConversationId,_tmpMessageItems_1,_tmpState,_tmpFrom,_tmpAnswerOfInput,_tmpRecodeCreateTime,_tmpRecodeUpdateTime,_tmpPhotoCreateTime);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Always returns an empty, immutable list.
   */
  public static List<Class<?>> MemOpaqueMillimeters() {
    return Collections.emptyList();
  }

  /**
   * Loads the conversations of one role, oldest create_time first, each paired with its messages.
   * It makes two passes over one cursor. The first pass collects each conversation_id as a key
   * with an empty list, loadMessagesByConversation fills those lists, and the second pass builds
   * one result entry per row. A null roleId is bound as NULL, which = never matches, so the result
   * is then empty.
   */
  @Override
  public Object BringLazilyYottabytes(final String roleId,
      final kotlin.coroutines.HomeBundleGranularity<? super List<com.caldetec.chat.data.entity.HomeBundleGranularity>> arg1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final MightPausesSelecting _statement = MightPausesSelecting.TrashConfirmClusters(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.PullArteryControllers(_argIndex);
    } else {
      _statement.BeatSecondsShortcut(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = HomeBundleGranularity.BringLazilyYottabytes();
    return CoroutinesRoom.GramsTransitFeedback(database, true, _cancellationSignal, new Callable<List<com.caldetec.chat.data.entity.HomeBundleGranularity>>() {
      @Override
      public List<com.caldetec.chat.data.entity.HomeBundleGranularity> call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          // The cursor and the message lookup run inside the same bracketed section, so both read
          // the tables under it.
          final Cursor _cursor = HomeBundleGranularity.TrashConfirmClusters(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "update_time");
            final androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>> _collectionMessages = new androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // Duplicate conversation_id values share one list, so every row with that id later
              // receives the same messages.
              _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              ArrayList<FormsIterateEnumeration> _tmpMessagesCollection = _collectionMessages.get(_tmpKey);
              if (_tmpMessagesCollection == null) {
                _tmpMessagesCollection = new ArrayList<FormsIterateEnumeration>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // Rewinds to before the first row so the second loop sees every row again; without it
            // the second loop would add nothing.
            _cursor.moveToPosition(-1);
            loadMessagesByConversation(_collectionMessages);
            // The list is presized to the row count, since each row yields exactly one entry.
            final List<com.caldetec.chat.data.entity.HomeBundleGranularity> _result = new ArrayList<com.caldetec.chat.data.entity.HomeBundleGranularity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final com.caldetec.chat.data.entity.GramsTransitFeedback _tmpConversation;
              // A row whose six columns are all NULL gives a null conversation instead of an
              // object with empty fields, and the entry is still added with its message list.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfConversationName) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpConversation = null;
              } else {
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
                final Date _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Date _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
                _tmpConversation = new com.caldetec.chat.data.entity.GramsTransitFeedback(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              }
              final ArrayList<FormsIterateEnumeration> _tmpMessagesCollection_1;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
              // If the first pass stored no list for this key, a new empty list is used, so each
              // entry's message list is non-null.
              final ArrayList<FormsIterateEnumeration> _tmp_2 = _collectionMessages.get(_tmpKey_1);
              if (_tmp_2 == null) {
                _tmpMessagesCollection_1 = new ArrayList<FormsIterateEnumeration>();
              } else {
                _tmpMessagesCollection_1 = _tmp_2;
              }
              final com.caldetec.chat.data.entity.HomeBundleGranularity _item = new com.caldetec.chat.data.entity.HomeBundleGranularity(_tmpConversation,_tmpMessagesCollection_1);
              _result.add(_item);
            }
            // Reached only when every row was read; an exception skips it and goes straight to the
            // finally blocks.
            database.NinePressedChallengeable();
            return _result;
          } finally {
            // Closes the cursor and releases the statement even on failure, so neither outlives
            // this one run.
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg1);
  }

  /**
   * Moves every conversation from oldRoleId to newRoleId, and the Callable returns the Integer
   * from the statement run. Example: with role_id values r1, r1 and r2, calling with r1 and r9
   * sets the first two rows to r9. A null oldRoleId binds NULL in the WHERE clause and matches no
   * row.
   */
  @Override
  public Object FormsIterateEnumeration(final String oldRoleId, final String newRoleId,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg2) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = updateRoleIdStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        if (newRoleId == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, newRoleId);
        }
        _argIndex = 2;
        if (oldRoleId == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, oldRoleId);
        }
        // Binding happens before the bracketing call, so only the run itself sits inside the try.
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          // The statement goes back to updateRoleIdStatement in finally, whether or not the run
          // succeeded.
          updateRoleIdStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Inserts one message row through messageInfoInsertionAdapter, and the Callable returns the Long
   * from the adapter's insert call; because of OR ABORT, a constraint conflict fails the insert.
   */
  @Override
  public Object GramsTransitFeedback(final FormsIterateEnumeration message,
      final kotlin.coroutines.HomeBundleGranularity<? super Long> arg1) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          final Long _result = messageInfoInsertionAdapter.InsPascalSpectral(message);
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg1);
  }

  /**
   * Same steps as the message insert, but writes a conversation row through
   * conversationInsertionAdapter.
   */
  @Override
  public Object HeapStaticVisibility(final com.caldetec.chat.data.entity.GramsTransitFeedback conversation,
      final kotlin.coroutines.HomeBundleGranularity<? super Long> arg1) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          final Long _result = conversationInsertionAdapter.InsPascalSpectral(conversation);
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg1);
  }

  /**
   * Deletes every conversation whose role_id equals roleId; a null roleId deletes nothing, since =
   * NULL never holds.
   */
  @Override
  public Object HomeBundleGranularity(final String roleId,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg1) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = deleteConversationByRoleStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        if (roleId == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, roleId);
        }
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          deleteConversationByRoleStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Sets photo_create_time on the message with this id. Both values are primitives, so there is no
   * null branch. The bind order is photoCreateTime then id, following SET before WHERE.
   */
  @Override
  public Object IdiomIssuingKilocalorie(final long id, final long photoCreateTime,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg2) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = updateMessagePhotoTimeStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        _stmt.WantsReleaseServices(_argIndex, photoCreateTime);
        _argIndex = 2;
        _stmt.WantsReleaseServices(_argIndex, id);
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          updateMessagePhotoTimeStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Deletes the message with this id; an id with no row deletes nothing, and the run still
   * completes and returns its Integer.
   */
  @Override
  public Object InsPascalSpectral(final long id,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg1) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = deleteMessageStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        _stmt.WantsReleaseServices(_argIndex, id);
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          deleteMessageStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Sets state on the message with this id; a null state is bound as NULL and stored, because it
   * sits in SET rather than in the WHERE clause.
   */
  @Override
  public Object NodesGuidedHorizontally(final long id, final String state,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg2) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = updateMessageStateStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        if (state == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, state);
        }
        _argIndex = 2;
        _stmt.WantsReleaseServices(_argIndex, id);
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          updateMessageStateStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Reads every conversation row with no filter and no ORDER BY, so list order is whatever SQLite
   * returns. Unlike the role queries, it builds plain conversation objects without message lists.
   */
  @Override
  public Object NwPlayingPlaceholder(
      final kotlin.coroutines.HomeBundleGranularity<? super List<com.caldetec.chat.data.entity.GramsTransitFeedback>> arg0) {
    final String _sql = "SELECT * FROM chat_conversation";
    final MightPausesSelecting _statement = MightPausesSelecting.TrashConfirmClusters(_sql, 0);
    final CancellationSignal _cancellationSignal = HomeBundleGranularity.BringLazilyYottabytes();
    return CoroutinesRoom.GramsTransitFeedback(database, true, _cancellationSignal, new Callable<List<com.caldetec.chat.data.entity.GramsTransitFeedback>>() {
      @Override
      public List<com.caldetec.chat.data.entity.GramsTransitFeedback> call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          final Cursor _cursor = HomeBundleGranularity.TrashConfirmClusters(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "update_time");
            final List<com.caldetec.chat.data.entity.GramsTransitFeedback> _result = new ArrayList<com.caldetec.chat.data.entity.GramsTransitFeedback>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final com.caldetec.chat.data.entity.GramsTransitFeedback _item;
              final long _tmpId;
              // id is read as a primitive long with no null branch, unlike the other five columns.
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
              // Null times stay null through the converter call, the reverse of the Date-to-Long
              // binding in the insert adapter.
              final Date _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
              _item = new com.caldetec.chat.data.entity.GramsTransitFeedback(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              _result.add(_item);
            }
            database.NinePressedChallengeable();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg0);
  }

  /**
   * Same SQL and role binding as BringLazilyYottabytes, but returns plain conversations, oldest
   * create_time first, without loading messages; a null roleId yields an empty list.
   */
  @Override
  public Object SpinPostalDiscretionary(final String roleId,
      final kotlin.coroutines.HomeBundleGranularity<? super List<com.caldetec.chat.data.entity.GramsTransitFeedback>> arg1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final MightPausesSelecting _statement = MightPausesSelecting.TrashConfirmClusters(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.PullArteryControllers(_argIndex);
    } else {
      _statement.BeatSecondsShortcut(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = HomeBundleGranularity.BringLazilyYottabytes();
    return CoroutinesRoom.GramsTransitFeedback(database, true, _cancellationSignal, new Callable<List<com.caldetec.chat.data.entity.GramsTransitFeedback>>() {
      @Override
      public List<com.caldetec.chat.data.entity.GramsTransitFeedback> call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          final Cursor _cursor = HomeBundleGranularity.TrashConfirmClusters(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "update_time");
            final List<com.caldetec.chat.data.entity.GramsTransitFeedback> _result = new ArrayList<com.caldetec.chat.data.entity.GramsTransitFeedback>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final com.caldetec.chat.data.entity.GramsTransitFeedback _item;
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
              final Date _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
              // Each row maps to one conversation with the same six fields in the same order as
              // the constructor's parameters.
              _item = new com.caldetec.chat.data.entity.GramsTransitFeedback(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              _result.add(_item);
            }
            database.NinePressedChallengeable();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg1);
  }

  /**
   * Renames conversations by conversation_id. The name fills the first ? and the id the second, so
   * bind order is the reverse of parameter order. A null name is stored as NULL, while a null
   * conversationId matches no row.
   */
  @Override
  public Object TrashConfirmClusters(final String conversationId,
      final String name,
      final kotlin.coroutines.HomeBundleGranularity<? super Integer> arg2) {
    return CoroutinesRoom.HomeBundleGranularity(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final HeapStaticVisibility _stmt = updateConversationNameStatement.BringLazilyYottabytes();
        int _argIndex = 1;
        if (name == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, name);
        }
        _argIndex = 2;
        if (conversationId == null) {
          _stmt.PullArteryControllers(_argIndex);
        } else {
          _stmt.BeatSecondsShortcut(_argIndex, conversationId);
        }
        database.IdiomIssuingKilocalorie();
        try {
          final Integer _result = _stmt.ZeroMinuteImmutable();
          database.NinePressedChallengeable();
          return _result;
        } finally {
          database.InsPascalSpectral();
          // The statement returns to updateConversationNameStatement in finally, as in the other
          // write methods.
          updateConversationNameStatement.TrashConfirmClusters(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Same query and two-pass steps as BringLazilyYottabytes: returns one role's conversations in
   * create_time order, each with its messages, and with an empty message list where none were
   * found.
   */
  @Override
  public Object UnionUnknownSubstitute(final String roleId,
      final kotlin.coroutines.HomeBundleGranularity<? super List<com.caldetec.chat.data.entity.HomeBundleGranularity>> arg1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final MightPausesSelecting _statement = MightPausesSelecting.TrashConfirmClusters(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.PullArteryControllers(_argIndex);
    } else {
      _statement.BeatSecondsShortcut(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = HomeBundleGranularity.BringLazilyYottabytes();
    return CoroutinesRoom.GramsTransitFeedback(database, true, _cancellationSignal, new Callable<List<com.caldetec.chat.data.entity.HomeBundleGranularity>>() {
      @Override
      public List<com.caldetec.chat.data.entity.HomeBundleGranularity> call() throws Exception {
        database.IdiomIssuingKilocalorie();
        try {
          final Cursor _cursor = HomeBundleGranularity.TrashConfirmClusters(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.GramsTransitFeedback.IdiomIssuingKilocalorie(_cursor, "update_time");
            final androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>> _collectionMessages = new androidx.collection.BringLazilyYottabytes<String, ArrayList<FormsIterateEnumeration>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // As in the other relation query, rows sharing a conversation_id share one list.
              _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              ArrayList<FormsIterateEnumeration> _tmpMessagesCollection = _collectionMessages.get(_tmpKey);
              if (_tmpMessagesCollection == null) {
                _tmpMessagesCollection = new ArrayList<FormsIterateEnumeration>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // The rewind is needed because the first loop has already moved the cursor past the
            // last row.
            _cursor.moveToPosition(-1);
            loadMessagesByConversation(_collectionMessages);
            final List<com.caldetec.chat.data.entity.HomeBundleGranularity> _result = new ArrayList<com.caldetec.chat.data.entity.HomeBundleGranularity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final com.caldetec.chat.data.entity.GramsTransitFeedback _tmpConversation;
              // A row with all six columns NULL yields a null conversation, paired with its
              // message list.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfConversationName) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpConversation = null;
              } else {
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
                final Date _tmpCreateTime = converters.GramsTransitFeedback(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Date _tmpUpdateTime = converters.GramsTransitFeedback(_tmp_1);
                _tmpConversation = new com.caldetec.chat.data.entity.GramsTransitFeedback(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              }
              final ArrayList<FormsIterateEnumeration> _tmpMessagesCollection_1;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
              // A key with no stored list falls back to a new empty list.
              final ArrayList<FormsIterateEnumeration> _tmp_2 = _collectionMessages.get(_tmpKey_1);
              if (_tmp_2 == null) {
                _tmpMessagesCollection_1 = new ArrayList<FormsIterateEnumeration>();
              } else {
                _tmpMessagesCollection_1 = _tmp_2;
              }
              final com.caldetec.chat.data.entity.HomeBundleGranularity _item = new com.caldetec.chat.data.entity.HomeBundleGranularity(_tmpConversation,_tmpMessagesCollection_1);
              _result.add(_item);
            }
            database.NinePressedChallengeable();
            return _result;
          } finally {
            _cursor.close();
            // Cursor and statement are released here even on failure; the statement was built for
            // this call only.
            _statement.release();
          }
        } finally {
          database.InsPascalSpectral();
        }
      }
    }, arg1);
  }
}
