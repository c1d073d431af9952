/*
 * Room database implementation holding three tables at schema version 8: chat_conversation,
 * chat_message_info and feedback_messages, the last two indexed on conversation_id.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates these tables,
 * and the configuration's open-helper factory builds the SQLite helper around it.
 * createInvalidationTracker registers the same three tables so observers hear about writes, and
 * clearAllTables empties them. Two DAO instances are created lazily on first request and handed
 * out through double-checked locking on this database object.
 */
package com.caldetec.chat.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDataBase_Impl extends ChatDataBase {
  /**
   * Stays null until ListsCurvesPermitted first runs. volatile lets the unlocked first check see a
   * fully constructed instance published by another thread.
   */
  private volatile JalroLio.HomeBundleGranularity_2 firstDao;

  /**
   * Built by TrashIssuedEndpoints as a GramsTransitFeedback_2, with the same lazy, volatile
   * publication as firstDao.
   */
  private volatile JalroLio.BringLazilyYottabytes_2 secondDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 is the schema version. The two hash strings after the delegate are the identity hash
    // and legacy hash that Room compares with room_master_table when opening, to detect a schema
    // that differs from this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun on existing tables harmless. Column names, types and NOT
        // NULL flags here must match onValidateSchema exactly, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // `from` is backtick-quoted because FROM is an SQL keyword. message_items is the only
        // column with a default, the empty string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER NOT NULL, `recode_update_time` INTEGER NOT NULL, `photo_create_time` INTEGER NOT NULL, `message_id` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_info_conversation_id` ON `chat_message_info` (`conversation_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message` TEXT NOT NULL, `state` TEXT NOT NULL, `from` TEXT NOT NULL, `type` INTEGER NOT NULL, `extra` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feedback_messages_conversation_id` ON `feedback_messages` (`conversation_id`)");
        // room_master_table holds a single row with the identity hash. The string inserted below
        // equals the first hash passed to RoomOpenHelper, so a schema change must update both
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e169f2266b87fdc13ce8cc906e3e79d')");
      }

      // Only the three data tables are dropped. room_master_table survives, and the INSERT OR
      // REPLACE in createAllTables then overwrites its row instead of failing on a duplicate id.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All three tables are dropped before each registered callback in mCallbacks
        // is invoked with the same _db. A null list is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `chat_conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message_info`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback_messages`");
        if (ChatDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist at this point, so this step only forwards the event to each
      // registered callback, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ChatDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is assigned before internalInitInvalidationTracker and the callbacks run.
        // Anything they reach through the database object therefore already sees this _db.
        ChatDataBase_Impl.this.mDatabase = _db;
        ChatDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (ChatDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChatDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChatDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations, the FTS sync triggers Room keeps in the database are removed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Each table's expected TableInfo is compared with TableInfo.read from the live database, in
      // a fixed order. The first mismatch returns an invalid result whose message holds both
      // descriptions, and that result stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChatConversation = new HashMap<String, TableInfo.Column>(6);
        // Arguments are column name, type affinity, NOT NULL, primary-key position (1 for id, 0
        // for every other column) and default value.
        _columnsChatConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("conversation_name", new TableInfo.Column("conversation_name", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("role_id", new TableInfo.Column("role_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsChatConversation.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConversation = new HashSet<TableInfo.ForeignKey>(0);
        // chat_conversation has no index, so this empty set only matches a table that has none.
        final HashSet<TableInfo.Index> _indicesChatConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatConversation = new TableInfo("chat_conversation", _columnsChatConversation, _foreignKeysChatConversation, _indicesChatConversation);
        final TableInfo _existingChatConversation = TableInfo.read(_db, "chat_conversation");
        if (!_infoChatConversation.equals(_existingChatConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_conversation(VelsaRia.ChatConversation).\n"
                  + " Expected:\n" + _infoChatConversation + "\n"
                  + " Found:\n" + _existingChatConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessageInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsChatMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatMessageInfo.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        // The default "''" must match DEFAULT '' in the CREATE statement, because defaults are
        // compared as SQL text.
        _columnsChatMessageInfo.put("message_items", new TableInfo.Column("message_items", "TEXT", true, 0, "''", 1));
        _columnsChatMessageInfo.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("answer_of_input", new TableInfo.Column("answer_of_input", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_create_time", new TableInfo.Column("recode_create_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_update_time", new TableInfo.Column("recode_update_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("photo_create_time", new TableInfo.Column("photo_create_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageInfo = new HashSet<TableInfo.Index>(1);
        // Non-unique, ascending on conversation_id, mirroring the CREATE INDEX in createAllTables.
        // A differently named or unique index fails validation.
        _indicesChatMessageInfo.add(new TableInfo.Index("index_chat_message_info_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessageInfo = new TableInfo("chat_message_info", _columnsChatMessageInfo, _foreignKeysChatMessageInfo, _indicesChatMessageInfo);
        final TableInfo _existingChatMessageInfo = TableInfo.read(_db, "chat_message_info");
        if (!_infoChatMessageInfo.equals(_existingChatMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message_info(VelsaRia.ChatMessageInfo).\n"
                  + " Expected:\n" + _infoChatMessageInfo + "\n"
                  + " Found:\n" + _existingChatMessageInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedbackMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsFeedbackMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedbackMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFeedbackMessages.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
        _columnsFeedbackMessages.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackMessages = new HashSet<TableInfo.Index>(1);
        _indicesFeedbackMessages.add(new TableInfo.Index("index_feedback_messages_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoFeedbackMessages = new TableInfo("feedback_messages", _columnsFeedbackMessages, _foreignKeysFeedbackMessages, _indicesFeedbackMessages);
        final TableInfo _existingFeedbackMessages = TableInfo.read(_db, "feedback_messages");
        if (!_infoFeedbackMessages.equals(_existingFeedbackMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_messages(VelsaRia.FeedbackMessageInfo).\n"
                  + " Expected:\n" + _infoFeedbackMessages + "\n"
                  + " Found:\n" + _existingFeedbackMessages);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e169f2266b87fdc13ce8cc906e3e79d", "af2da216e9f4c9a74142a2cbd69d2722");
    // The database file name comes from the configuration, and _openCallback is set as the
    // callback so the delegate's create, open and migrate hooks run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The varargs list the
    // tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_conversation","chat_message_info","feedback_messages");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread and main-thread queries are not
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_conversation`");
      _db.execSQL("DELETE FROM `chat_message_info`");
      _db.execSQL("DELETE FROM `feedback_messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // endTransaction runs even after a failed delete. A FULL checkpoint then moves
      // write-ahead-log content into the main file. VACUUM runs only when no enclosing transaction
      // is open, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports through a static
    // method, so Room can check that the required converters are supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JalroLio.BringLazilyYottabytes_2.class, JalroLio.GramsTransitFeedback_2.DoEditorsRegistered());
    _typeConvertersMap.put(JalroLio.HomeBundleGranularity_2.class, JalroLio.FormsIterateEnumeration_2.HeapStaticVisibility());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared for any version step.
    return Arrays.asList();
  }

  /**
   * The unlocked check is the fast path. The second check inside synchronized(this) makes racing
   * first callers share one FormsIterateEnumeration_2. Both DAO getters lock the same monitor.
   */
  @Override
  public JalroLio.HomeBundleGranularity_2 ListsCurvesPermitted() {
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

  /**
   * Same double-checked lazy creation as ListsCurvesPermitted, yielding one GramsTransitFeedback_2
   * per database object.
   */
  @Override
  public JalroLio.BringLazilyYottabytes_2 TrashIssuedEndpoints() {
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
