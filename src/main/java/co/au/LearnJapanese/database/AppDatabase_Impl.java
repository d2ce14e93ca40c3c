package co.au.LearnJapanese.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, in the form Room generates, with the tables and columns
 * that WordDao_Impl reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "b5f3a1c6d2e74f0a9b8c7d6e5f4a3b21";

    private static final String[] TABLES = {"topics", "categories", "wordStudy", "reminder", "widget", "progress"};

    private volatile WordDao _wordDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `id` INTEGER, `category_id` INTEGER, `is_pro` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT, `en` TEXT, `id` INTEGER, `type` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `wordStudy` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT, `topic_id` TEXT, `word` TEXT, `hiragana` TEXT, `romaji` TEXT, `meaning` TEXT, `sample1` TEXT, `trans1` TEXT, `explain1` TEXT, `isStudied` INTEGER NOT NULL, `isGotIt` INTEGER NOT NULL, `isForCheckTested` INTEGER NOT NULL, `isMultipleChoice` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `topicTitle` TEXT, `listWords` TEXT, `hour` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isShouldShowTimePicker` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `widget` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT, `topic` TEXT, `listWord` TEXT, `textSize` INTEGER, `textFont` TEXT, `textColor` TEXT, `background` INTEGER, `backgroundName` TEXT, `backgroundColor` INTEGER, `photos` BLOB, `widgetName` TEXT, `themeName` TEXT, `timeRefresh` TEXT, `opacityColor` TEXT, `opacity` INTEGER, `gravity` TEXT, `gradient` TEXT, `preview` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`date` TEXT NOT NULL, `wordStudied` INTEGER NOT NULL, `wordRemember` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Collections.emptyList();
    }

    @Override
    public WordDao getWordDao() {
        if (_wordDao != null) {
            return _wordDao;
        }
        synchronized (this) {
            if (_wordDao == null) {
                _wordDao = new WordDao_Impl(this);
            }
            return _wordDao;
        }
    }
}
