package com.caldetec.chat.data;

import TapsPartialConflict.SpinPostalDiscretionary_2;

import androidx.annotation.NonNull;
import androidx.room.RanInvalidTerminated_2;
import androidx.room.RoomDatabase;
import androidx.room.UserOuncesTruncates_2;
import androidx.room.WristSiblingSupporting_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for three tables: chat_conversation, chat_message_info and
 * feedback_messages. The same schema appears in the CREATE statements, in the validation maps and
 * in the table list at the end. All three must change together.
 */
public final class ChatDataBase_Impl extends ChatDataBase {
  private volatile JalroLio.HomeBundleGranularity_2 firstDao;

  private volatile JalroLio.BringLazilyYottabytes_2 secondDao;

  @Override
  protected SpinPostalDiscretionary_2 SpinPostalDiscretionary(RanInvalidTerminated_2 configuration) {
    // The first string argument after the callback must equal the hash written into
    // room_master_table below. Change both together or neither.
    final WristSiblingSupporting_2 _openCallback = new WristSiblingSupporting_2(configuration, new WristSiblingSupporting_2.BringLazilyYottabytes_2(8) {
      @Override
      public void BringLazilyYottabytes(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        _db.NodesGuidedHorizontally("CREATE TABLE IF NOT EXISTS `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // message_items is the only column with a default (''). The validation entry for it
        // carries "''" to match.
        _db.NodesGuidedHorizontally("CREATE TABLE IF NOT EXISTS `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER NOT NULL, `recode_update_time` INTEGER NOT NULL, `photo_create_time` INTEGER NOT NULL, `message_id` TEXT NOT NULL)");
        _db.NodesGuidedHorizontally("CREATE INDEX IF NOT EXISTS `index_chat_message_info_conversation_id` ON `chat_message_info` (`conversation_id`)");
        _db.NodesGuidedHorizontally("CREATE TABLE IF NOT EXISTS `feedback_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message` TEXT NOT NULL, `state` TEXT NOT NULL, `from` TEXT NOT NULL, `type` INTEGER NOT NULL, `extra` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        _db.NodesGuidedHorizontally("CREATE INDEX IF NOT EXISTS `index_feedback_messages_conversation_id` ON `feedback_messages` (`conversation_id`)");
        // room_master_table stores the identity hash in a single row. INSERT OR REPLACE keeps it
        // to that one row when this runs again.
        _db.NodesGuidedHorizontally("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.NodesGuidedHorizontally("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e169f2266b87fdc13ce8cc906e3e79d')");
      }

      @Override
      public void GramsTransitFeedback(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        // All three tables are dropped before each registered callback in UnionUnknownSubstitute
        // is invoked with the same _db. A null list is skipped.
        _db.NodesGuidedHorizontally("DROP TABLE IF EXISTS `chat_conversation`");
        _db.NodesGuidedHorizontally("DROP TABLE IF EXISTS `chat_message_info`");
        _db.NodesGuidedHorizontally("DROP TABLE IF EXISTS `feedback_messages`");
        if (ChatDataBase_Impl.this.UnionUnknownSubstitute != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.UnionUnknownSubstitute.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.UnionUnknownSubstitute.get(_i).GramsTransitFeedback(_db);
          }
        }
      }

      @Override
      protected void HomeBundleGranularity(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        if (ChatDataBase_Impl.this.UnionUnknownSubstitute != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.UnionUnknownSubstitute.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.UnionUnknownSubstitute.get(_i).BringLazilyYottabytes(_db);
          }
        }
      }

      @Override
      public void FormsIterateEnumeration(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        // The field is assigned before UserOuncesTruncates and the callbacks run. Anything they
        // reach through the database object therefore already sees this _db.
        ChatDataBase_Impl.this.BringLazilyYottabytes = _db;
        ChatDataBase_Impl.this.UserOuncesTruncates(_db);
        if (ChatDataBase_Impl.this.UnionUnknownSubstitute != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.UnionUnknownSubstitute.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.UnionUnknownSubstitute.get(_i).HomeBundleGranularity(_db);
          }
        }
      }

      @Override
      public void IdiomIssuingKilocalorie(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
      }

      @Override
      public void TrashConfirmClusters(TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        CtPausingDominant.HomeBundleGranularity_2.GramsTransitFeedback(_db);
      }

      // Builds the expected columns and indices for each table and compares them with what the
      // open database reports. It returns false with an Expected/Found message at the first table
      // that differs. It returns true only when all three match.
      @Override
      protected WristSiblingSupporting_2.GramsTransitFeedback_2 UnionUnknownSubstitute(
          TapsPartialConflict.UnionUnknownSubstitute_2 _db) {
        // The map capacities 6, 10 and 8 equal each table's column count. Each column entry must
        // mirror its CREATE TABLE definition. Only id carries 1 in the fourth argument, the column
        // declared PRIMARY KEY.
        final HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2> _columnsChatConversation = new HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2>(6);
        _columnsChatConversation.put("id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatConversation.put("conversation_id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("conversation_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("conversation_name", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("conversation_name", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("role_id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("role_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("create_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsChatConversation.put("update_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("update_time", "INTEGER", true, 0, null, 1));
        // No foreign keys are declared, so an empty set is expected. An index on chat_conversation
        // would need a matching entry here.
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2> _foreignKeysChatConversation = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2>(0);
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2> _indicesChatConversation = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2>(0);
        final CtPausingDominant.UnionUnknownSubstitute_2 _infoChatConversation = new CtPausingDominant.UnionUnknownSubstitute_2("chat_conversation", _columnsChatConversation, _foreignKeysChatConversation, _indicesChatConversation);
        final CtPausingDominant.UnionUnknownSubstitute_2 _existingChatConversation = CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes(_db, "chat_conversation");
        if (!_infoChatConversation.equals(_existingChatConversation)) {
          return new WristSiblingSupporting_2.GramsTransitFeedback_2(false, "chat_conversation(com.caldetec.chat.data.entity.ChatConversation).\n"
                  + " Expected:\n" + _infoChatConversation + "\n"
                  + " Found:\n" + _existingChatConversation);
        }
        final HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2> _columnsChatMessageInfo = new HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2>(10);
        _columnsChatMessageInfo.put("id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatMessageInfo.put("conversation_id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("conversation_id", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("message_items", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("message_items", "TEXT", true, 0, "''", 1));
        _columnsChatMessageInfo.put("state", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("state", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("from", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("from", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("answer_of_input", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("answer_of_input", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_create_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("recode_create_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_update_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("recode_update_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("photo_create_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("photo_create_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("message_id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("message_id", "TEXT", true, 0, null, 1));
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2> _foreignKeysChatMessageInfo = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2>(0);
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2> _indicesChatMessageInfo = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2>(1);
        // This entry must match the CREATE INDEX statement: same name, non-unique, one column,
        // ascending.
        _indicesChatMessageInfo.add(new CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2("index_chat_message_info_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final CtPausingDominant.UnionUnknownSubstitute_2 _infoChatMessageInfo = new CtPausingDominant.UnionUnknownSubstitute_2("chat_message_info", _columnsChatMessageInfo, _foreignKeysChatMessageInfo, _indicesChatMessageInfo);
        final CtPausingDominant.UnionUnknownSubstitute_2 _existingChatMessageInfo = CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes(_db, "chat_message_info");
        if (!_infoChatMessageInfo.equals(_existingChatMessageInfo)) {
          return new WristSiblingSupporting_2.GramsTransitFeedback_2(false, "chat_message_info(com.caldetec.chat.data.entity.ChatMessageInfo).\n"
                  + " Expected:\n" + _infoChatMessageInfo + "\n"
                  + " Found:\n" + _existingChatMessageInfo);
        }
        final HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2> _columnsFeedbackMessages = new HashMap<String, CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2>(8);
        _columnsFeedbackMessages.put("id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("id", "INTEGER", true, 1, null, 1));
        _columnsFeedbackMessages.put("conversation_id", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("conversation_id", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("message", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("message", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("state", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("state", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("from", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("from", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("type", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("type", "INTEGER", true, 0, null, 1));
        _columnsFeedbackMessages.put("extra", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("extra", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("create_time", new CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes_2("create_time", "INTEGER", true, 0, null, 1));
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2> _foreignKeysFeedbackMessages = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.GramsTransitFeedback_2>(0);
        final HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2> _indicesFeedbackMessages = new HashSet<CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2>(1);
        _indicesFeedbackMessages.add(new CtPausingDominant.UnionUnknownSubstitute_2.FormsIterateEnumeration_2("index_feedback_messages_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final CtPausingDominant.UnionUnknownSubstitute_2 _infoFeedbackMessages = new CtPausingDominant.UnionUnknownSubstitute_2("feedback_messages", _columnsFeedbackMessages, _foreignKeysFeedbackMessages, _indicesFeedbackMessages);
        final CtPausingDominant.UnionUnknownSubstitute_2 _existingFeedbackMessages = CtPausingDominant.UnionUnknownSubstitute_2.BringLazilyYottabytes(_db, "feedback_messages");
        if (!_infoFeedbackMessages.equals(_existingFeedbackMessages)) {
          return new WristSiblingSupporting_2.GramsTransitFeedback_2(false, "feedback_messages(com.caldetec.chat.data.entity.FeedbackMessageInfo).\n"
                  + " Expected:\n" + _infoFeedbackMessages + "\n"
                  + " Found:\n" + _existingFeedbackMessages);
        }
        return new WristSiblingSupporting_2.GramsTransitFeedback_2(true, null);
      }
    }, "8e169f2266b87fdc13ce8cc906e3e79d", "af2da216e9f4c9a74142a2cbd69d2722");
    // The builder receives the name from configuration and the callback above, and the helper
    // comes from the configuration's factory.
    final SpinPostalDiscretionary_2.GramsTransitFeedback_2 _sqliteConfig = SpinPostalDiscretionary_2.GramsTransitFeedback_2.BringLazilyYottabytes(configuration.GramsTransitFeedback).HomeBundleGranularity(configuration.name).GramsTransitFeedback(_openCallback).BringLazilyYottabytes();
    final SpinPostalDiscretionary_2 _helper = configuration.BringLazilyYottabytes.BringLazilyYottabytes(_sqliteConfig);
    return _helper;
  }

  @Override
  protected UserOuncesTruncates_2 UnionUnknownSubstitute() {
    // Both maps are empty. The three names passed after them must be exactly the tables created
    // above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new UserOuncesTruncates_2(this, _shadowTablesMap, _viewTables, "chat_conversation","chat_message_info","feedback_messages");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> HomeRematchMetering() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type maps to the class list returned for it. An empty list means that DAO registers
    // nothing here.
    _typeConvertersMap.put(JalroLio.BringLazilyYottabytes_2.class, JalroLio.GramsTransitFeedback_2.DoEditorsRegistered());
    _typeConvertersMap.put(JalroLio.HomeBundleGranularity_2.class, JalroLio.FormsIterateEnumeration_2.HeapStaticVisibility());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends WristSiblingSupporting.BringLazilyYottabytes_2>> RanInvalidTerminated(
      ) {
    // No auto-migration specs are registered, so an empty set is returned.
    final HashSet<Class<? extends WristSiblingSupporting.BringLazilyYottabytes_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends WristSiblingSupporting.BringLazilyYottabytes_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<WristSiblingSupporting.GramsTransitFeedback_2> HeapStaticVisibility(
      @NonNull final Map<Class<? extends WristSiblingSupporting.BringLazilyYottabytes_2>, WristSiblingSupporting.BringLazilyYottabytes_2> autoMigrationSpecsMap) {
    // No auto migrations are supplied. The passed map is ignored and an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public JalroLio.HomeBundleGranularity_2 ListsCurvesPermitted() {
    // Double-checked lazy creation. The volatile field lets other threads skip the lock once an
    // instance is published. The second null check under the lock ensures only one DAO is ever
    // created per database instance.
    if (firstDao != null) {
      return firstDao;
    } else {
      synchronized(this) {
        if(firstDao == null) {
          firstDao = new JalroLio.FormsIterateEnumeration_2(this);
        }
        return firstDao;
      }
    }
  }

  @Override
  public JalroLio.BringLazilyYottabytes_2 TrashIssuedEndpoints() {
    // Same double-checked pattern as ListsCurvesPermitted, guarded by the same monitor on this.
    if (secondDao != null) {
      return secondDao;
    } else {
      synchronized(this) {
        if(secondDao == null) {
          secondDao = new JalroLio.GramsTransitFeedback_2(this);
        }
        return secondDao;
      }
    }
  }
}
