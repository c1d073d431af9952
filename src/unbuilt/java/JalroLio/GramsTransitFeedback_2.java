package JalroLio;

import CtPausingDominant.TrashConfirmClusters_2;

import TapsPartialConflict.InsPascalSpectral_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.CtPausingDominant_2;
import androidx.room.RoomDatabase;
import androidx.room.SerifServiceSurrogate_2;
import androidx.room.TipRefusedKilowatt_2;

import com.caldetec.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Data access for the chat_conversation and chat_message_info tables. Each public operation hands
 * a Callable to CoroutinesRoom, and every write runs between the same three __db calls used
 * throughout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GramsTransitFeedback_2 implements BringLazilyYottabytes_2 {
  private final RoomDatabase __db;

  private final SerifServiceSurrogate_2<VelsaRia.GramsTransitFeedback_2> insertConversationAdapter;

  private final SerifServiceSurrogate_2<VelsaRia.FormsIterateEnumeration_2> insertMessageAdapter;

  private final TipRefusedKilowatt_2 deleteConversationsByRoleIdAdapter;

  private final TipRefusedKilowatt_2 updateMessageStateAdapter;

  private final TipRefusedKilowatt_2 updateMessageIdAdapter;

  private final TipRefusedKilowatt_2 updateMessageItemsAdapter;

  private final TipRefusedKilowatt_2 updatePhotoCreateTimeAdapter;

  private final TipRefusedKilowatt_2 deleteMessageByIdAdapter;

  private final TipRefusedKilowatt_2 deleteAllMessagesAdapter;

  private final TipRefusedKilowatt_2 deleteAllConversationsAdapter;

  // One converter instance serves every bind and read path. A value written through one of its
  // methods must read back through the matching method, or stored rows will not round-trip.
  private final com.caldetec.chat.data.BringLazilyYottabytes_2 converters = new com.caldetec.chat.data.BringLazilyYottabytes_2();

  public GramsTransitFeedback_2(RoomDatabase __db) {
    this.__db = __db;
    this.insertConversationAdapter = new SerifServiceSurrogate_2<VelsaRia.GramsTransitFeedback_2>(__db) {
      @Override
      public String FormsIterateEnumeration() {
        // nullif turns an id of 0 into NULL, so 0 means "no id given" rather than a literal key.
        // OR ABORT makes a constraint conflict fail this statement and raise an error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void UnionUnknownSubstitute(final InsPascalSpectral_2 statement,
          final VelsaRia.GramsTransitFeedback_2 entity) {
        // Bind positions 1 to 6 follow the column list above in order, so reordering or adding a
        // column means renumbering every bind here. The id at position 1 is bound as a number with
        // no null branch.
        statement.TonsAdvanceJavanese(1, entity.FormsIterateEnumeration());
        if (entity.BringLazilyYottabytes() == null) {
          statement.PackStylingAffected(2);
        } else {
          statement.TapsPartialConflict(2, entity.BringLazilyYottabytes());
        }
        if (entity.GramsTransitFeedback() == null) {
          statement.PackStylingAffected(3);
        } else {
          statement.TapsPartialConflict(3, entity.GramsTransitFeedback());
        }
        if (entity.IdiomIssuingKilocalorie() == null) {
          statement.PackStylingAffected(4);
        } else {
          statement.TapsPartialConflict(4, entity.IdiomIssuingKilocalorie());
        }
        final Long _tmp;
        // The date converter may return null; that case is stored as SQL NULL rather than 0.
        _tmp = converters.BringLazilyYottabytes(entity.HomeBundleGranularity());
        if (_tmp == null) {
          statement.PackStylingAffected(5);
        } else {
          statement.TonsAdvanceJavanese(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.BringLazilyYottabytes(entity.TrashConfirmClusters());
        if (_tmp_1 == null) {
          statement.PackStylingAffected(6);
        } else {
          statement.TonsAdvanceJavanese(6, _tmp_1);
        }
      }
    };
    this.insertMessageAdapter = new SerifServiceSurrogate_2<VelsaRia.FormsIterateEnumeration_2>(__db) {
      @Override
      public String FormsIterateEnumeration() {
        // The same nullif rule applies to id here. The ten placeholders map one-to-one onto the
        // ten listed columns.
        return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`,`message_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void UnionUnknownSubstitute(final InsPascalSpectral_2 statement,
          final VelsaRia.FormsIterateEnumeration_2 entity) {
        // Positions 1 to 10 must stay in the order of the column list in the INSERT text above.
        statement.TonsAdvanceJavanese(1, entity.FormsIterateEnumeration());
        if (entity.GramsTransitFeedback() == null) {
          statement.PackStylingAffected(2);
        } else {
          statement.TapsPartialConflict(2, entity.GramsTransitFeedback());
        }
        // message_items is stored as one string built from the entity's list. A null result from
        // the converter becomes SQL NULL.
        final String _tmp = converters.HomeBundleGranularity(entity.TrashConfirmClusters());
        if (_tmp == null) {
          statement.PackStylingAffected(3);
        } else {
          statement.TapsPartialConflict(3, _tmp);
        }
        if (entity.HeapStaticVisibility() == null) {
          statement.PackStylingAffected(4);
        } else {
          statement.TapsPartialConflict(4, entity.HeapStaticVisibility());
        }
        if (entity.HomeBundleGranularity() == null) {
          statement.PackStylingAffected(5);
        } else {
          statement.TapsPartialConflict(5, entity.HomeBundleGranularity());
        }
        if (entity.BringLazilyYottabytes() == null) {
          statement.PackStylingAffected(6);
        } else {
          statement.TapsPartialConflict(6, entity.BringLazilyYottabytes());
        }
        final Long _tmp_1;
        _tmp_1 = converters.BringLazilyYottabytes(entity.SpinPostalDiscretionary());
        if (_tmp_1 == null) {
          statement.PackStylingAffected(7);
        } else {
          statement.TonsAdvanceJavanese(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = converters.BringLazilyYottabytes(entity.NwPlayingPlaceholder());
        if (_tmp_2 == null) {
          statement.PackStylingAffected(8);
        } else {
          statement.TonsAdvanceJavanese(8, _tmp_2);
        }
        // photo_create_time is bound as a plain number with no null branch, unlike the two recode
        // dates before it.
        statement.TonsAdvanceJavanese(9, entity.UnionUnknownSubstitute());
        if (entity.IdiomIssuingKilocalorie() == null) {
          statement.PackStylingAffected(10);
        } else {
          statement.TapsPartialConflict(10, entity.IdiomIssuingKilocalorie());
        }
      }
    };
    new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_conversation SET role_id = ? WHERE role_id = ?";
      }
    };
    new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_conversation SET conversation_name = ? WHERE conversation_id = ?";
      }
    };
    this.deleteConversationsByRoleIdAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "DELETE FROM chat_conversation WHERE role_id = ?";
      }
    };
    this.updateMessageStateAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_message_info SET state = ? WHERE id = ?";
      }
    };
    this.updateMessageIdAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_message_info SET message_id = ? WHERE id = ?";
      }
    };
    this.updateMessageItemsAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_message_info SET message_items = ? WHERE id = ?";
      }
    };
    this.updatePhotoCreateTimeAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
      }
    };
    this.deleteMessageByIdAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        return "DELETE FROM chat_message_info WHERE id = ?";
      }
    };
    this.deleteAllMessagesAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        // There is no WHERE clause, so this clears every message row.
        return "DELETE FROM chat_message_info";
      }
    };
    this.deleteAllConversationsAdapter = new TipRefusedKilowatt_2(__db) {
      @Override
      public String FormsIterateEnumeration() {
        // There is no WHERE clause, so this clears every conversation row.
        return "DELETE FROM chat_conversation";
      }
    };
  }

  @Override
  public Object ArrowProcessObstruction(final VelsaRia.GramsTransitFeedback_2 conversation,
      kotlin.coroutines.HomeBundleGranularity_2<? super Long> p1) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The middle call runs only after the insert returns normally. The call in finally runs on
        // every path, including when the insert throws.
        __db.IdiomIssuingKilocalorie();
        try {
          final Long _result = insertConversationAdapter.NwPlayingPlaceholder(conversation);
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
        }
      }
    }, p1);
  }

  @Override
  public Object GramsTransitFeedback(final ArrayList<Long> ids,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p1) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder builder = TrashConfirmClusters_2.GramsTransitFeedback();
        builder.append("DELETE FROM chat_message_info WHERE id IN (");
        final int _inputSize = ids.size();
        // One placeholder is written per element of ids. The bind loop below must produce exactly
        // the same count, or the statement has unbound parameters.
        TrashConfirmClusters_2.BringLazilyYottabytes(builder, _inputSize);
        builder.append(")");
        final String _sql = builder.toString();
        final InsPascalSpectral_2 statement = __db.TrashConfirmClusters(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element is bound as NULL. An IN test never matches NULL, so that slot deletes
          // nothing.
          if (_item == null) {
            statement.PackStylingAffected(_argIndex);
          } else {
            statement.TonsAdvanceJavanese(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the paired __db calls, so only its execution
        // sits between them.
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
        }
      }
    }, p1);
  }

  @Override
  public Object InsPascalSpectral(final kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p0) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement taken from the adapter is handed back to it in finally on every path, so
        // it must not be used after this call.
        final InsPascalSpectral_2 statement = deleteAllMessagesAdapter.BringLazilyYottabytes();
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          deleteAllMessagesAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p0);
  }

  @Override
  public Object HeapStaticVisibility(final kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p0) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = deleteAllConversationsAdapter.BringLazilyYottabytes();
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          deleteAllConversationsAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p0);
  }

  @Override
  public Object HomeBundleGranularity(final String roleId,
      kotlin.coroutines.HomeBundleGranularity_2<? super List<VelsaRia.HomeBundleGranularity_2>> p1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final CtPausingDominant_2 _statement = CtPausingDominant_2.FormsIterateEnumeration(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.PackStylingAffected(_argIndex);
    } else {
      _statement.TapsPartialConflict(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = CtPausingDominant.HomeBundleGranularity_2.BringLazilyYottabytes();
    return CoroutinesRoom.BringLazilyYottabytes(__db, true, _cancellationSignal, new Callable<List<VelsaRia.HomeBundleGranularity_2>>() {
      @Override
      public List<VelsaRia.HomeBundleGranularity_2> call() throws Exception {
        __db.IdiomIssuingKilocalorie();
        try {
          final Cursor _cursor = CtPausingDominant.HomeBundleGranularity_2.HomeBundleGranularity(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "update_time");
            final androidx.collection.BringLazilyYottabytes_2<String, ArrayList<VelsaRia.FormsIterateEnumeration_2>> _collectionMessages = new androidx.collection.BringLazilyYottabytes_2<String, ArrayList<VelsaRia.FormsIterateEnumeration_2>>();
            // This first pass only collects the distinct conversation_id keys. Rows that share a
            // key also share one list, so their messages are not loaded twice.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              if ((_collectionMessages.get(_tmpKey) == null)) {
                final ArrayList<VelsaRia.FormsIterateEnumeration_2> _tmpMessagesCollection;
                _tmpMessagesCollection = new ArrayList<VelsaRia.FormsIterateEnumeration_2>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // Rewind so the rows can be read again after loading the related messages
            _cursor.moveToPosition(-1);
            // This must run after every key is collected and before the second pass, which reads
            // the filled lists.
            fetchMessagesByConversationId(_collectionMessages);
            // Capacity comes from the row count, which is the number of results produced, one per
            // row.
            final List<VelsaRia.HomeBundleGranularity_2> _result = new ArrayList<VelsaRia.HomeBundleGranularity_2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VelsaRia.GramsTransitFeedback_2 _tmpConversation;
              // A row yields a null conversation only when all six columns are NULL. Otherwise
              // absent strings and dates stay null fields.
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
                _tmpConversation = new VelsaRia.GramsTransitFeedback_2(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              }  else  {
                _tmpConversation = null;
              }
              final ArrayList<VelsaRia.FormsIterateEnumeration_2> _tmpMessagesCollection_1;
              final String _tmpKey_1;
              // The key is read again because the first pass kept no per-row state. Any row whose
              // lookup finds no list still gets a fresh empty list below.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
              _tmpMessagesCollection_1 = _collectionMessages.get(_tmpKey_1);
              final ArrayList<VelsaRia.FormsIterateEnumeration_2> _tmpMessages;
              if (_tmpMessagesCollection_1 != null) {
                _tmpMessages = _tmpMessagesCollection_1;
              } else {
                _tmpMessages = new ArrayList<VelsaRia.FormsIterateEnumeration_2>();
              }
              _result.add(new VelsaRia.HomeBundleGranularity_2(_tmpConversation,_tmpMessages));
            }
            // The middle call is reached only after both passes and the message load succeed.
            __db.MucusPronounSubsequent();
            return _result;
          } finally {
            // The cursor is closed and the statement released on every path. The statement is
            // built anew on each call, so nothing is reused after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.NwPlayingPlaceholder();
        }
      }
    }, p1);
  }

  @Override
  public Object IdiomIssuingKilocalorie(final String roleId,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p1) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A null roleId is bound as NULL, which never equals any role_id, so the delete removes no
        // rows.
        final InsPascalSpectral_2 statement = deleteConversationsByRoleIdAdapter.BringLazilyYottabytes();
        int _argIndex = 1;
        if (roleId == null) {
          statement.PackStylingAffected(_argIndex);
        } else {
          statement.TapsPartialConflict(_argIndex, roleId);
        }
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          deleteConversationsByRoleIdAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p1);
  }

  @Override
  public Object NodesGuidedHorizontally(final long id,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p1) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = deleteMessageByIdAdapter.BringLazilyYottabytes();
        // id is a primitive long, so it needs no null branch.
        statement.TonsAdvanceJavanese(1, id);
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          deleteMessageByIdAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p1);
  }

  @Override
  public Object NwPlayingPlaceholder(final String roleId,
      kotlin.coroutines.HomeBundleGranularity_2<? super List<VelsaRia.GramsTransitFeedback_2>> p1) {
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final CtPausingDominant_2 _statement = CtPausingDominant_2.FormsIterateEnumeration(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.PackStylingAffected(_argIndex);
    } else {
      _statement.TapsPartialConflict(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = CtPausingDominant.HomeBundleGranularity_2.BringLazilyYottabytes();
    return CoroutinesRoom.BringLazilyYottabytes(__db, true, _cancellationSignal, new Callable<List<VelsaRia.GramsTransitFeedback_2>>() {
      @Override
      public List<VelsaRia.GramsTransitFeedback_2> call() throws Exception {
        __db.IdiomIssuingKilocalorie();
        try {
          final Cursor _cursor = CtPausingDominant.HomeBundleGranularity_2.HomeBundleGranularity(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "id");
            final int _cursorIndexOfConversationId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CtPausingDominant.GramsTransitFeedback_2.IdiomIssuingKilocalorie(_cursor, "update_time");
            final List<VelsaRia.GramsTransitFeedback_2> _result = new ArrayList<VelsaRia.GramsTransitFeedback_2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VelsaRia.GramsTransitFeedback_2 _item;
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
              _item = new VelsaRia.GramsTransitFeedback_2(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime);
              _result.add(_item);
            }
            __db.MucusPronounSubsequent();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.NwPlayingPlaceholder();
        }
      }
    }, p1);
  }

  @Override
  public Object SpinPostalDiscretionary(final long id, final ArrayList<ChatItem> items,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p2) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = updateMessageItemsAdapter.BringLazilyYottabytes();
        int _argIndex = 1;
        final String _tmp;
        // A null result from the converter is stored as NULL in message_items.
        _tmp = converters.HomeBundleGranularity(items);
        if (_tmp == null) {
          statement.PackStylingAffected(_argIndex);
        } else {
          statement.TapsPartialConflict(_argIndex, _tmp);
        }
        // The new value is bound first and the id second, matching the order of SET ? and WHERE id
        // = ?.
        _argIndex = 2;
        statement.TonsAdvanceJavanese(_argIndex, id);
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          updateMessageItemsAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p2);
  }

  @Override
  public Object TrashConfirmClusters(final VelsaRia.FormsIterateEnumeration_2 message,
      kotlin.coroutines.HomeBundleGranularity_2<? super Long> p1) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.IdiomIssuingKilocalorie();
        try {
          // The insert runs through the adapter's nullif and OR ABORT rules defined in the
          // constructor.
          final Long _result = insertMessageAdapter.NwPlayingPlaceholder(message);
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
        }
      }
    }, p1);
  }

  @Override
  public Object UnionUnknownSubstitute(final long id, final long photoCreateTime,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p2) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = updatePhotoCreateTimeAdapter.BringLazilyYottabytes();
        int _argIndex = 1;
        // Both values are primitive longs, so neither can be bound as NULL here.
        statement.TonsAdvanceJavanese(_argIndex, photoCreateTime);
        _argIndex = 2;
        statement.TonsAdvanceJavanese(_argIndex, id);
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          updatePhotoCreateTimeAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p2);
  }

  @Override
  public Object BringLazilyYottabytes(final long id, final String state,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p2) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = updateMessageStateAdapter.BringLazilyYottabytes();
        int _argIndex = 1;
        // A null state is written as SQL NULL. The id is still bound second.
        if (state == null) {
          statement.PackStylingAffected(_argIndex);
        } else {
          statement.TapsPartialConflict(_argIndex, state);
        }
        _argIndex = 2;
        statement.TonsAdvanceJavanese(_argIndex, id);
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          updateMessageStateAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p2);
  }

  @Override
  public Object FormsIterateEnumeration(final long id, final String messageId,
      kotlin.coroutines.HomeBundleGranularity_2<? super Integer> p2) {
    return CoroutinesRoom.GramsTransitFeedback(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final InsPascalSpectral_2 statement = updateMessageIdAdapter.BringLazilyYottabytes();
        int _argIndex = 1;
        // A null messageId clears the column to NULL.
        if (messageId == null) {
          statement.PackStylingAffected(_argIndex);
        } else {
          statement.TapsPartialConflict(_argIndex, messageId);
        }
        _argIndex = 2;
        statement.TonsAdvanceJavanese(_argIndex, id);
        __db.IdiomIssuingKilocalorie();
        try {
          final Integer _result = statement.BuyMasterMacedonian();
          __db.MucusPronounSubsequent();
          return _result;
        } finally {
          __db.NwPlayingPlaceholder();
          updateMessageIdAdapter.TrashConfirmClusters(statement);
        }
      }
    }, p2);
  }

  // Fills the lists already stored as the map's values, in place. It returns nothing, and a key
  // with no message rows keeps its empty list.
  private void fetchMessagesByConversationId(
      final androidx.collection.BringLazilyYottabytes_2<String, ArrayList<VelsaRia.FormsIterateEnumeration_2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set issues no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys
    if (_map.size() > 999) {
      // 999 is SQLite's long-standing default limit on bound parameters, and each chunk uses one
      // parameter per key. For example, 2500 keys run as chunks of 999, 999 and 502, and each
      // chunk recursion goes only one level deep.
      final androidx.collection.BringLazilyYottabytes_2<String, ArrayList<VelsaRia.FormsIterateEnumeration_2>> _tmpInnerMap = new androidx.collection.BringLazilyYottabytes_2<String, ArrayList<VelsaRia.FormsIterateEnumeration_2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The values put here are the same list instances held by _map, so messages found for a
        // chunk land in the caller's lists.
        _tmpInnerMap.put(_map.InsPascalSpectral(_mapIndex), _map.RanInvalidTerminated(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchMessagesByConversationId(_tmpInnerMap);
          // The inner map is emptied and reused for the next chunk, so it never holds more than
          // 999 keys.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // This loads the remainder that did not fill a whole chunk; it is 502 keys in the example
      // above.
      if (_tmpIndex > 0) {
        fetchMessagesByConversationId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = TrashConfirmClusters_2.GramsTransitFeedback();
    _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`,`message_id` FROM `chat_message_info` WHERE `conversation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    TrashConfirmClusters_2.BringLazilyYottabytes(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One parameter per key, with no extra parameters in the statement.
    final int _argCount = 0 + _inputSize;
    final CtPausingDominant_2 _stmt = CtPausingDominant_2.FormsIterateEnumeration(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order. Each key fills exactly one placeholder, and a
    // null key becomes NULL, which matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.PackStylingAffected(_argIndex);
      } else {
        _stmt.TapsPartialConflict(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = CtPausingDominant.HomeBundleGranularity_2.HomeBundleGranularity(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CtPausingDominant.GramsTransitFeedback_2.FormsIterateEnumeration(_cursor, "conversation_id");
      // Without a conversation_id column no row can be matched to a list, so every list stays as
      // it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order in the SELECT text above. Changing that
      // column list means changing these indices.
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
        final ArrayList<VelsaRia.FormsIterateEnumeration_2> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in this map are skipped, so a chunked call only fills its own
        // keys.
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
          // Turns the stored message_items string back into a list through the converter.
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
          final VelsaRia.FormsIterateEnumeration_2 _item_1;
          _item_1 = new VelsaRia.FormsIterateEnumeration_2(_tmpId,_tmpConversationId,_tmpMessageItems_1,_tmpState,_tmpFrom,_tmpAnswerOfInput,_tmpRecodeCreateTime,_tmpRecodeUpdateTime,_tmpPhotoCreateTime);
          // message_id is not a constructor argument, so it is applied to the built message
          // afterwards.
          final String _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          }
          _item_1.NodesGuidedHorizontally(_tmpMessageId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // This DAO declares no extra converter classes to report.
  public static List<Class<?>> DoEditorsRegistered() {
    return Collections.emptyList();
  }
}
