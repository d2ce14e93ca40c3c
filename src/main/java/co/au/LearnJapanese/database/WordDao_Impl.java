/*
 * Stores and reads the app's topics, categories, study words, reminders, widget settings and daily
 * progress in SQLite through Room, as the implementation of WordDao. Writes go through one
 * insertion adapter per entity or one reusable shared statement per fixed delete or update. Each
 * write runs in its own transaction, which commits only if the statement finishes without
 * throwing. Reads build a pooled query and hand a callable to RxRoom, which runs it again and
 * emits a fresh result whenever the named table changes. Two converter fields flatten word lists
 * and topics to strings on the way in and rebuild them on the way out, and booleans are stored as
 * 1 or 0.
 */
package co.au.LearnJapanese.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.au.LearnJapanese.database.converter.ListWordConverter;
import co.au.LearnJapanese.database.converter.TopicConverter;
import co.au.LearnJapanese.model.Category;
import co.au.LearnJapanese.model.Reminder;
import co.au.LearnJapanese.model.Topic;
import co.au.LearnJapanese.model.WidgetData;
import co.au.LearnJapanese.model.WordProgress;
import co.au.LearnJapanese.model.WordStudy;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter, shared statement and converter is built once in the constructor against the
 * single database passed in, so all methods of an instance read and write that one database.
 */
@SuppressWarnings("unchecked")
public final class WordDao_Impl implements WordDao {
    /**
     * Database shared by every adapter, statement and query in this class; every write begins and
     * ends its transaction on it, and every read observable watches its tables.
     */
    private final RoomDatabase db;

    /**
     * Writes Topic rows to the topics table; insertTopic passes it whole lists.
     */
    private final EntityInsertionAdapter<Topic> topicInsertionAdapter;

    /**
     * Writes Category rows to the categories table; insertCategory uses it.
     */
    private final EntityInsertionAdapter<Category> categoryInsertionAdapter;

    /**
     * Writes WordStudy rows to the wordStudy table; insertWords uses it for lists and insertWord
     * for a single word.
     */
    private final EntityInsertionAdapter<WordStudy> wordStudyInsertionAdapter;

    /**
     * Writes Reminder rows to the reminder table; both insertReminder and updateWidgetData use it,
     * so they produce the same SQL.
     */
    private final EntityInsertionAdapter<Reminder> reminderInsertionAdapter;

    /**
     * Writes WidgetData rows to the widget table; both insertWidget overloads use it.
     */
    private final EntityInsertionAdapter<WidgetData> widgetDataInsertionAdapter;

    /**
     * Writes WordProgress rows to the progress table; both insertWordProgress overloads use it.
     */
    private final EntityInsertionAdapter<WordProgress> wordProgressInsertionAdapter;

    /**
     * Reusable statement that empties the topics table; deleteTopics borrows and returns it on
     * each call.
     */
    private final SharedSQLiteStatement deleteTopicsStatement;

    /**
     * Reusable statement that empties the categories table.
     */
    private final SharedSQLiteStatement deleteCategoriesStatement;

    /**
     * Reusable statement that empties the wordStudy table.
     */
    private final SharedSQLiteStatement deleteWordsStatement;

    /**
     * Reusable statement that sets isGotIt on one word chosen by keyId; each call binds new values
     * before running it.
     */
    private final SharedSQLiteStatement updateWordGotItStatement;

    /**
     * Reusable statement that sets isStudied on one word chosen by keyId.
     */
    private final SharedSQLiteStatement updateWordStudiedStatement;

    /**
     * Reusable statement that rewrites a reminder's title, time and two flags by id, leaving its
     * word list column as it was.
     */
    private final SharedSQLiteStatement updateReminderStatement;

    /**
     * Reusable statement that deletes one reminder by id.
     */
    private final SharedSQLiteStatement deleteReminderStatement;

    /**
     * Reusable statement that deletes one widget row by keyId.
     */
    private final SharedSQLiteStatement deleteWidgetStatement;

    /**
     * Turns a List<WordStudy> into one string for the reminder listWords and widget listWord
     * columns, and back again in the read methods.
     */
    private final ListWordConverter listWordConverter = new ListWordConverter();

    /**
     * Turns a Topic into one string for the widget topic column, and back again when widgets are
     * read.
     */
    private final TopicConverter topicConverter = new TopicConverter();

    /**
     * Only supplies SQL text and binding logic here; the adapters and statements compile their
     * query from createQuery when they are first used, so building this object runs no SQL.
     */
    public WordDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.topicInsertionAdapter = new EntityInsertionAdapter<Topic>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with a stored row on a primary or
                // unique key delete the old row and store this one, so inserting a topic list a
                // second time overwrites instead of failing on a constraint.
                return "INSERT OR REPLACE INTO `topics` (`keyId`,`name`,`id`,`category_id`,`is_pro`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Topic value) {
                // Each nullable wrapper is checked before binding because bindLong takes a
                // primitive long; unboxing a null keyId would throw, so a null is bound as SQL
                // NULL instead.
                if (value.getKeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKeyId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getId());
                }
                if (value.getCategory_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCategory_id());
                }
                // is_pro is bound with no null branch and read back with getInt into a plain int
                // in getAllTopics, so it is stored as the whole number it holds.
                stmt.bindLong(5, value.is_pro());
            }
        };
        this.categoryInsertionAdapter = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // Four placeholders fill the four listed columns in order; a change to the column
                // list has to be matched by the bind indexes below.
                return "INSERT OR REPLACE INTO `categories` (`keyId`,`en`,`id`,`type`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // Bind index 1 is the first column in the query text, keyId; SQLite placeholders
                // count from 1, not 0.
                if (value.getKeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKeyId());
                }
                if (value.getEn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEn());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    // type is bound as a number and read back with getInt in getAllCategories,
                    // keeping null as null through the isNull check there.
                    stmt.bindLong(4, value.getType());
                }
            }
        };
        this.wordStudyInsertionAdapter = new EntityInsertionAdapter<WordStudy>(__db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders line up with thirteen columns, the last four being the
                // boolean flags bound as 1 or 0 below.
                return "INSERT OR REPLACE INTO `wordStudy` (`keyId`,`topic_id`,`word`,`hiragana`,`romaji`,`meaning`,`sample1`,`trans1`,`explain1`,`isStudied`,`isGotIt`,`isForCheckTested`,`isMultipleChoice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordStudy value) {
                if (value.getKeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKeyId());
                }
                if (value.getTopic_id() == null) {
                    stmt.bindNull(2);
                } else {
                    // topic_id is bound with bindString, so a word stores its topic reference as
                    // text while the topics table stores its id as an integer.
                    stmt.bindString(2, value.getTopic_id());
                }
                if (value.getWord() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWord());
                }
                if (value.getHiragana() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHiragana());
                }
                if (value.getRomaji() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRomaji());
                }
                if (value.getMeaning() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMeaning());
                }
                if (value.getSample1() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSample1());
                }
                if (value.getTrans1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTrans1());
                }
                if (value.getExplain1() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExplain1());
                }
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; getAllWord turns any nonzero value back into true, so 1 reads as true and
                // 0 as false.
                _tmp = value.isStudied() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isGotIt() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isForCheckTested() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isMultipleChoice() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
            }
        };
        this.reminderInsertionAdapter = new EntityInsertionAdapter<Reminder>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders for seven columns; id comes first and is bound from a
                // primitive, so every reminder row gets a concrete id value.
                return "INSERT OR REPLACE INTO `reminder` (`id`,`topicTitle`,`listWords`,`hour`,`minutes`,`isActive`,`isShouldShowTimePicker`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Reminder value) {
                // getId is bound without a null branch, so it returns a primitive long and the id
                // column is never written as NULL by this adapter.
                stmt.bindLong(1, value.getId());
                if (value.getTopicTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTopicTitle());
                }
                final String _tmp;
                // The whole word list becomes one string through ListWordConverter; if the
                // converter returns null the column gets NULL, and the read methods hand that null
                // back to fromString.
                _tmp = listWordConverter.fromList(value.getListWords());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // hour and minutes are stored as given, with no range check in this code, so a
                // value such as 25 or 61 would be written unchanged.
                stmt.bindLong(4, value.getHour());
                stmt.bindLong(5, value.getMinutes());
                final int _tmp_1;
                _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isShouldShowTimePicker() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
            }
        };
        this.widgetDataInsertionAdapter = new EntityInsertionAdapter<WidgetData>(__db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders for eighteen columns; topic and listWord go through the
                // converters, photos goes in as raw bytes, and every other field is a nullable
                // number or string.
                return "INSERT OR REPLACE INTO `widget` (`keyId`,`topic`,`listWord`,`textSize`,`textFont`,`textColor`,`background`,`backgroundName`,`backgroundColor`,`photos`,`widgetName`,`themeName`,`timeRefresh`,`opacityColor`,`opacity`,`gravity`,`gradient`,`preview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetData value) {
                if (value.getKeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKeyId());
                }
                final String _tmp;
                // The Topic object is stored as one string; getAllWidget and getWidgetId rebuild
                // it with topicConverter.fromString.
                _tmp = topicConverter.fromTopic(value.getTopic());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                // Uses the same list converter as the reminder adapter, so the widget listWord
                // column and the reminder listWords column hold the same string form.
                _tmp_1 = listWordConverter.fromList(value.getListWord());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getTextSize() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTextSize());
                }
                if (value.getTextFont() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTextFont());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTextColor());
                }
                if (value.getBackground() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getBackground());
                }
                if (value.getBackgroundName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBackgroundName());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getBackgroundColor());
                }
                if (value.getPhotos() == null) {
                    stmt.bindNull(10);
                } else {
                    // Photos are stored as a BLOB of bytes, unchanged, and read back with getBlob.
                    stmt.bindBlob(10, value.getPhotos());
                }
                if (value.getWidgetName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWidgetName());
                }
                if (value.getThemeName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThemeName());
                }
                if (value.getTimeRefresh() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTimeRefresh());
                }
                if (value.getOpacityColor() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOpacityColor());
                }
                if (value.getOpacity() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getOpacity());
                }
                if (value.getGravity() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGravity());
                }
                if (value.getGradient() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getGradient());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPreview());
                }
            }
        };
        this.wordProgressInsertionAdapter = new EntityInsertionAdapter<WordProgress>(__db) {
            @Override
            public String createQuery() {
                // Three columns: the date text and two counts bound from primitives, so only the
                // date can be NULL.
                return "INSERT OR REPLACE INTO `progress` (`date`,`wordStudied`,`wordRemember`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordProgress value) {
                if (value.getDate() == null) {
                    stmt.bindNull(1);
                } else {
                    // date is stored as text and getTodayProgress finds a row by exact string
                    // equality, so a value written in one format is not found by a lookup that
                    // uses another.
                    stmt.bindString(1, value.getDate());
                }
                // Both counts are bound from primitives with no null branch, so they always hold a
                // number.
                stmt.bindLong(2, value.getWordStudied());
                stmt.bindLong(3, value.getWordRemember());
            }
        };
        this.deleteTopicsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every topic row is removed.
                final String _query = "DELETE FROM topics";
                return _query;
            }
        };
        this.deleteCategoriesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every category row is removed.
                final String _query = "DELETE FROM categories";
                return _query;
            }
        };
        this.deleteWordsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every word row is removed, including their studied and
                // got-it flags.
                final String _query = "DELETE FROM wordStudy";
                return _query;
            }
        };
        this.updateWordGotItStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // First placeholder is the new flag value and second is the keyId to match;
                // updateWordGotIt binds them in that order.
                final String _query = "UPDATE wordStudy SET isGotIt = ? WHERE keyId = ?";
                return _query;
            }
        };
        this.updateWordStudiedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the isGotIt update: placeholder 1 is the flag, placeholder 2 the
                // keyId.
                final String _query = "UPDATE wordStudy SET isStudied = ? WHERE keyId = ?";
                return _query;
            }
        };
        this.updateReminderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Six placeholders: title, hour, minutes, the two flags, then the id in the WHERE
                // clause; listWords is not in the SET list, so the stored word list stays as it
                // was.
                final String _query = "UPDATE reminder SET topicTitle = ? , hour =? , minutes =? , isActive =? , isShouldShowTimePicker =? WHERE id = ?";
                return _query;
            }
        };
        this.deleteReminderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes at most the rows whose id equals the one bound value; with no match
                // nothing changes.
                final String _query = "DELETE FROM reminder WHERE id =?";
                return _query;
            }
        };
        this.deleteWidgetStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the widget rows whose keyId equals the bound value; with no match
                // nothing changes.
                final String _query = "DELETE FROM widget WHERE keyId =?";
                return _query;
            }
        };
    }

    /**
     * Writes the list in one transaction, so either all topics are stored or none are.
     */
    @Override
    public void insertTopic(final List<Topic> topics) {
        // Fails at once if a suspending transaction is already open on this database, instead of
        // starting a blocking transaction alongside it.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs one INSERT OR REPLACE per list element inside the transaction; with three
            // topics where the second throws, the exception skips the success mark and none of the
            // three are kept. An empty list runs no INSERT and commits an empty transaction.
            this.topicInsertionAdapter.insert(topics);
            // Marks the transaction as successful only after every insert returned; endTransaction
            // commits only when this mark is set.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs even when insert throws, so the transaction is always closed; without the
            // success mark it rolls back.
            this.db.endTransaction();
        }
    }

    /**
     * Stores the category list in one transaction, all or nothing.
     */
    @Override
    public void insertCategory(final List<Category> categories) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.categoryInsertionAdapter.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores the word list in one transaction; a word that clashes on a key replaces the stored
     * word, including its flags, with the values in the new object.
     */
    @Override
    public void insertWords(final List<WordStudy> wordStudies) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.wordStudyInsertionAdapter.insert(wordStudies);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores or replaces one word in its own transaction, using the same adapter as insertWords.
     */
    @Override
    public void insertWord(final WordStudy wordStudy) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.wordStudyInsertionAdapter.insert(wordStudy);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores the reminder list in one transaction; a reminder that clashes on a key replaces the
     * stored one, word list included.
     */
    @Override
    public void insertReminder(final List<Reminder> reminder) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.reminderInsertionAdapter.insert(reminder);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores the widget list in one transaction, all or nothing.
     */
    @Override
    public void insertWidget(final List<WidgetData> widgetData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.widgetDataInsertionAdapter.insert(widgetData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores or replaces one widget in its own transaction.
     */
    @Override
    public void insertWidget(final WidgetData widgetData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.widgetDataInsertionAdapter.insert(widgetData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Takes Reminder objects and stores them in the reminder table through the same adapter and
     * INSERT OR REPLACE as insertReminder; no widget row is written.
     */
    @Override
    public void updateWidgetData(final List<Reminder> reminder) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.reminderInsertionAdapter.insert(reminder);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores the progress list in one transaction, all or nothing.
     */
    @Override
    public void insertWordProgress(final List<WordProgress> wordProgresses) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.wordProgressInsertionAdapter.insert(wordProgresses);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Stores or replaces one day's progress in its own transaction.
     */
    @Override
    public void insertWordProgress(final WordProgress wordProgress) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.wordProgressInsertionAdapter.insert(wordProgress);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Empties the topics table in one transaction; categories and words are left alone, so
     * clearing all data takes all three delete calls.
     */
    @Override
    public void deleteTopics() {
        this.db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; if another thread already holds it, acquire gives
        // out a separate statement, so calls from two threads do not share bindings.
        final SupportSQLiteStatement _stmt = this.deleteTopicsStatement.acquire();
        this.db.beginTransaction();
        try {
            // The count of deleted rows is not returned; the method gives no sign whether the
            // table was already empty.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Returns the statement after the transaction ends, inside finally, so it goes back
            // for reuse even when the delete throws.
            this.deleteTopicsStatement.release(_stmt);
        }
    }

    /**
     * Empties the categories table in one transaction, using the same acquire, run and release
     * order as deleteTopics.
     */
    @Override
    public void deleteCategories() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCategoriesStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCategoriesStatement.release(_stmt);
        }
    }

    /**
     * Empties the wordStudy table in one transaction; reminder and widget rows keep their own
     * copies of word lists as strings, so those are not cleared by this call.
     */
    @Override
    public void deleteWords() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteWordsStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteWordsStatement.release(_stmt);
        }
    }

    /**
     * Sets isGotIt on the word with the given keyId and returns how many rows changed: 1 when one
     * word matches, 0 when none does.
     */
    @Override
    public int updateWordGotIt(final int key_id, final boolean isGot) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateWordGotItStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is bound as 1 or 0 to match how the insertion adapter stores booleans.
        _tmp = isGot ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Bindings are set before the transaction starts; they only fill the statement's
        // placeholders and run no SQL.
        _stmt.bindLong(_argIndex, key_id);
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows the UPDATE touched, which becomes the
            // method's result once the commit is marked.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Releasing after endTransaction keeps the statement out of reuse until this call has
            // finished with it.
            this.updateWordGotItStatement.release(_stmt);
        }
    }

    /**
     * Sets isStudied on the word with the given keyId and returns the number of rows changed, 0
     * when no word has that keyId.
     */
    @Override
    public int updateWordStudied(final int key_id, final boolean isStudied) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateWordStudiedStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true is stored as 1 and false as 0, the same encoding getAllWord reads back.
        _tmp = isStudied ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, key_id);
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.updateWordStudiedStatement.release(_stmt);
        }
    }

    /**
     * Rewrites one reminder's title, time and flags by id and returns how many rows changed; the
     * stored word list is kept, and an id with no row gives 0 without inserting anything.
     */
    @Override
    public int updateReminder(final long key_id, final String topicTitle, final int hour,
            final int min, final boolean isActive, final boolean isShouldShowTimePicker) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateReminderStatement.acquire();
        int _argIndex = 1;
        // A null title is stored as SQL NULL instead of making bindString fail; getReminder then
        // returns null for it.
        if (topicTitle == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, topicTitle);
        }
        _argIndex = 2;
        // Indexes 2 to 5 follow the SET order in the query; binding in another order would put the
        // hour into minutes and so on.
        _stmt.bindLong(_argIndex, hour);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, min);
        _argIndex = 4;
        final int _tmp;
        _tmp = isActive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        final int _tmp_1;
        _tmp_1 = isShouldShowTimePicker ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 6;
        // The id is bound last because its placeholder is the last one, in the WHERE clause.
        _stmt.bindLong(_argIndex, key_id);
        this.db.beginTransaction();
        try {
            // The result counts rows matched by id: 1 for an existing reminder, 0 when none has
            // that id.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.updateReminderStatement.release(_stmt);
        }
    }

    /**
     * Deletes the reminder with the given id in one transaction; a missing id removes nothing and
     * raises no error.
     */
    @Override
    public void deleteReminder(final long key_id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteReminderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, key_id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteReminderStatement.release(_stmt);
        }
    }

    /**
     * Deletes the widget with the given keyId in one transaction; takes a long while getWidgetId
     * takes an int for the same column.
     */
    @Override
    public void deleteWidget(final long key_id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteWidgetStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, key_id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteWidgetStatement.release(_stmt);
        }
    }

    /**
     * Returns an observable list of all topics, newest keyId first, that emits again each time the
     * topics table changes.
     */
    @Override
    public Observable<List<Topic>> getAllTopics() {
        // ORDER BY keyId DESC puts the highest keyId first, so with keys 3, 1 and 2 the list comes
        // out as 3, 2, 1.
        final String _sql = "SELECT * FROM topics ORDER BY keyId DESC";
        // Takes a query object from Room's pool sized for zero arguments; it is returned to the
        // pool in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom watches the topics table named in the array and runs the callable again after
        // each change committed to it; false means the callable is not wrapped in a transaction.
        return RxRoom.createObservable(db, false,new String[]{ "topics"}, new Callable<List<Topic>>() {
            @Override
            public List<Topic> call() throws Exception {
                // Runs the SQL each time the callable is called, so every emission is read fresh
                // from the table rather than cached.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up once per run, before the loop; if a column is
                    // missing the lookup throws instead of reading the wrong position.
                    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
                    // getCount presizes the list to the row count, so an empty table gives an
                    // empty list, not null.
                    final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Topic _item;
                        final Integer _tmpKeyId;
                        // getInt cannot report a NULL, so isNull is checked first to keep a
                        // missing key as null rather than as a number.
                        if (_cursor.isNull(_cursorIndexOfKeyId)) {
                            _tmpKeyId = null;
                        } else {
                            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpCategory_id;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategory_id = null;
                        } else {
                            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                        }
                        final int _tmpIs_pro;
                        // Read with no null check, unlike the nullable columns above, because the
                        // Topic constructor takes a plain int here.
                        _tmpIs_pro = _cursor.getInt(_cursorIndexOfIsPro);
                        _item = new Topic(_tmpKeyId,_tmpName,_tmpId,_tmpCategory_id,_tmpIs_pro);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so each run frees its cursor even when reading a row
                    // throws.
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage collected, so the pooled query stays held for the
            // whole life of the observable and is reused by every rerun.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable list of all categories, highest keyId first, refreshed after each
     * change to the categories table.
     */
    @Override
    public Observable<List<Category>> getAllCategories() {
        final String _sql = "SELECT * FROM categories ORDER BY keyId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(db, false,new String[]{ "categories"}, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                // Each rerun reads the whole table again with the same pooled query.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
                    final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Category _item;
                        final Integer _tmpKeyId;
                        // Same null handling as topics: NULL stays null instead of becoming a
                        // number.
                        if (_cursor.isNull(_cursorIndexOfKeyId)) {
                            _tmpKeyId = null;
                        } else {
                            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                        }
                        final String _tmpEn;
                        if (_cursor.isNull(_cursorIndexOfEn)) {
                            _tmpEn = null;
                        } else {
                            _tmpEn = _cursor.getString(_cursorIndexOfEn);
                        }
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpType;
                        // type is nullable, so NULL is kept as null and a stored number is boxed
                        // into an Integer.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item = new Category(_tmpKeyId,_tmpEn,_tmpId,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, success or failure.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable list of all words, highest keyId first, refreshed after each change to
     * the wordStudy table; flag updates made by updateWordGotIt or updateWordStudied therefore
     * cause a new emission.
     */
    @Override
    public Observable<List<WordStudy>> getAllWord() {
        final String _sql = "SELECT * FROM wordStudy ORDER BY keyId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(db, false,new String[]{ "wordStudy"}, new Callable<List<WordStudy>>() {
            @Override
            public List<WordStudy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Thirteen column lookups matching the thirteen columns the insertion adapter
                    // writes.
                    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
                    final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
                    final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
                    final int _cursorIndexOfSample1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sample1");
                    final int _cursorIndexOfTrans1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trans1");
                    final int _cursorIndexOfExplain1 = CursorUtil.getColumnIndexOrThrow(_cursor, "explain1");
                    final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
                    final int _cursorIndexOfIsGotIt = CursorUtil.getColumnIndexOrThrow(_cursor, "isGotIt");
                    final int _cursorIndexOfIsForCheckTested = CursorUtil.getColumnIndexOrThrow(_cursor, "isForCheckTested");
                    final int _cursorIndexOfIsMultipleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleChoice");
                    final List<WordStudy> _result = new ArrayList<WordStudy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WordStudy _item;
                        final Integer _tmpKeyId;
                        if (_cursor.isNull(_cursorIndexOfKeyId)) {
                            _tmpKeyId = null;
                        } else {
                            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                        }
                        final String _tmpTopic_id;
                        if (_cursor.isNull(_cursorIndexOfTopicId)) {
                            _tmpTopic_id = null;
                        } else {
                            // topic_id is read as a string, matching how the insertion adapter
                            // bound it.
                            _tmpTopic_id = _cursor.getString(_cursorIndexOfTopicId);
                        }
                        final String _tmpWord;
                        if (_cursor.isNull(_cursorIndexOfWord)) {
                            _tmpWord = null;
                        } else {
                            _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        }
                        final String _tmpHiragana;
                        if (_cursor.isNull(_cursorIndexOfHiragana)) {
                            _tmpHiragana = null;
                        } else {
                            _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
                        }
                        final String _tmpRomaji;
                        if (_cursor.isNull(_cursorIndexOfRomaji)) {
                            _tmpRomaji = null;
                        } else {
                            _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
                        }
                        final String _tmpMeaning;
                        if (_cursor.isNull(_cursorIndexOfMeaning)) {
                            _tmpMeaning = null;
                        } else {
                            _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
                        }
                        final String _tmpSample1;
                        if (_cursor.isNull(_cursorIndexOfSample1)) {
                            _tmpSample1 = null;
                        } else {
                            _tmpSample1 = _cursor.getString(_cursorIndexOfSample1);
                        }
                        final String _tmpTrans1;
                        if (_cursor.isNull(_cursorIndexOfTrans1)) {
                            _tmpTrans1 = null;
                        } else {
                            _tmpTrans1 = _cursor.getString(_cursorIndexOfTrans1);
                        }
                        final String _tmpExplain1;
                        if (_cursor.isNull(_cursorIndexOfExplain1)) {
                            _tmpExplain1 = null;
                        } else {
                            _tmpExplain1 = _cursor.getString(_cursorIndexOfExplain1);
                        }
                        final boolean _tmpIsStudied;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsStudied);
                        // Any nonzero value counts as true, so 1 gives true and 0 gives false; a
                        // value such as 2 would also read as true.
                        _tmpIsStudied = _tmp != 0;
                        final boolean _tmpIsGotIt;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGotIt);
                        _tmpIsGotIt = _tmp_1 != 0;
                        final boolean _tmpIsForCheckTested;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsForCheckTested);
                        _tmpIsForCheckTested = _tmp_2 != 0;
                        final boolean _tmpIsMultipleChoice;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultipleChoice);
                        _tmpIsMultipleChoice = _tmp_3 != 0;
                        // The constructor arguments follow the column order of the insert, so
                        // reordering the WordStudy constructor means changing this call as well.
                        _item = new WordStudy(_tmpKeyId,_tmpTopic_id,_tmpWord,_tmpHiragana,_tmpRomaji,_tmpMeaning,_tmpSample1,_tmpTrans1,_tmpExplain1,_tmpIsStudied,_tmpIsGotIt,_tmpIsForCheckTested,_tmpIsMultipleChoice);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable list of every reminder, refreshed after each change to the reminder
     * table.
     */
    @Override
    public Observable<List<Reminder>> getAllReminder() {
        // No ORDER BY, so SQL itself fixes no order for the rows; callers needing one must sort
        // the list.
        final String _sql = "SELECT * FROM reminder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(db, false,new String[]{ "reminder"}, new Callable<List<Reminder>>() {
            @Override
            public List<Reminder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTopicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTitle");
                    final int _cursorIndexOfListWords = CursorUtil.getColumnIndexOrThrow(_cursor, "listWords");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsShouldShowTimePicker = CursorUtil.getColumnIndexOrThrow(_cursor, "isShouldShowTimePicker");
                    final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Reminder _item;
                        final long _tmpId;
                        // id is read as a long with no null check, matching the primitive id the
                        // insertion adapter always binds.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTopicTitle;
                        if (_cursor.isNull(_cursorIndexOfTopicTitle)) {
                            _tmpTopicTitle = null;
                        } else {
                            _tmpTopicTitle = _cursor.getString(_cursorIndexOfTopicTitle);
                        }
                        final List<WordStudy> _tmpListWords;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfListWords)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfListWords);
                        }
                        // The converter is given null when the column is NULL; what comes back in
                        // that case is up to ListWordConverter.
                        _tmpListWords = listWordConverter.fromString(_tmp);
                        final int _tmpHour;
                        // hour and minutes come back exactly as stored, with no range checks.
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinutes;
                        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
                        final boolean _tmpIsActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        // Stored 1 or 0 becomes true or false; any nonzero value reads as true.
                        _tmpIsActive = _tmp_1 != 0;
                        final boolean _tmpIsShouldShowTimePicker;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShouldShowTimePicker);
                        _tmpIsShouldShowTimePicker = _tmp_2 != 0;
                        // Builds the reminder in the same argument order as the columns were
                        // inserted.
                        _item = new Reminder(_tmpId,_tmpTopicTitle,_tmpListWords,_tmpHour,_tmpMinutes,_tmpIsActive,_tmpIsShouldShowTimePicker);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable list of every widget, refreshed after each change to the widget table;
     * no ORDER BY, so row order is not fixed by SQL.
     */
    @Override
    public Observable<List<WidgetData>> getAllWidget() {
        final String _sql = "SELECT * FROM widget";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(db, false,new String[]{ "widget"}, new Callable<List<WidgetData>>() {
            @Override
            public List<WidgetData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    final int _cursorIndexOfListWord = CursorUtil.getColumnIndexOrThrow(_cursor, "listWord");
                    final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
                    final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
                    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
                    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
                    final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "themeName");
                    final int _cursorIndexOfTimeRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRefresh");
                    final int _cursorIndexOfOpacityColor = CursorUtil.getColumnIndexOrThrow(_cursor, "opacityColor");
                    final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
                    final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
                    final int _cursorIndexOfGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final List<WidgetData> _result = new ArrayList<WidgetData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WidgetData _item;
                        final Integer _tmpKeyId;
                        if (_cursor.isNull(_cursorIndexOfKeyId)) {
                            _tmpKeyId = null;
                        } else {
                            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                        }
                        final Topic _tmpTopic;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTopic);
                        }
                        // A NULL topic column is passed to the converter as null; the resulting
                        // Topic then depends on TopicConverter.
                        _tmpTopic = topicConverter.fromString(_tmp);
                        final List<WordStudy> _tmpListWord;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfListWord)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfListWord);
                        }
                        // Rebuilds the widget's word list from the stored string through the same
                        // converter reminders use.
                        _tmpListWord = listWordConverter.fromString(_tmp_1);
                        final Integer _tmpTextSize;
                        if (_cursor.isNull(_cursorIndexOfTextSize)) {
                            _tmpTextSize = null;
                        } else {
                            _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
                        }
                        final String _tmpTextFont;
                        if (_cursor.isNull(_cursorIndexOfTextFont)) {
                            _tmpTextFont = null;
                        } else {
                            _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
                        }
                        final String _tmpTextColor;
                        if (_cursor.isNull(_cursorIndexOfTextColor)) {
                            _tmpTextColor = null;
                        } else {
                            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
                        }
                        final Integer _tmpBackground;
                        if (_cursor.isNull(_cursorIndexOfBackground)) {
                            _tmpBackground = null;
                        } else {
                            _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
                        }
                        final String _tmpBackgroundName;
                        if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                            _tmpBackgroundName = null;
                        } else {
                            _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                        }
                        final Integer _tmpBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                            _tmpBackgroundColor = null;
                        } else {
                            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        }
                        final byte[] _tmpPhotos;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmpPhotos = null;
                        } else {
                            // Photos come back as the raw bytes written by bindBlob, or null when
                            // nothing was stored.
                            _tmpPhotos = _cursor.getBlob(_cursorIndexOfPhotos);
                        }
                        final String _tmpWidgetName;
                        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
                            _tmpWidgetName = null;
                        } else {
                            _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
                        }
                        final String _tmpThemeName;
                        if (_cursor.isNull(_cursorIndexOfThemeName)) {
                            _tmpThemeName = null;
                        } else {
                            _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
                        }
                        final String _tmpTimeRefresh;
                        if (_cursor.isNull(_cursorIndexOfTimeRefresh)) {
                            _tmpTimeRefresh = null;
                        } else {
                            _tmpTimeRefresh = _cursor.getString(_cursorIndexOfTimeRefresh);
                        }
                        final String _tmpOpacityColor;
                        if (_cursor.isNull(_cursorIndexOfOpacityColor)) {
                            _tmpOpacityColor = null;
                        } else {
                            _tmpOpacityColor = _cursor.getString(_cursorIndexOfOpacityColor);
                        }
                        final Integer _tmpOpacity;
                        if (_cursor.isNull(_cursorIndexOfOpacity)) {
                            _tmpOpacity = null;
                        } else {
                            _tmpOpacity = _cursor.getInt(_cursorIndexOfOpacity);
                        }
                        final String _tmpGravity;
                        if (_cursor.isNull(_cursorIndexOfGravity)) {
                            _tmpGravity = null;
                        } else {
                            _tmpGravity = _cursor.getString(_cursorIndexOfGravity);
                        }
                        final String _tmpGradient;
                        if (_cursor.isNull(_cursorIndexOfGradient)) {
                            _tmpGradient = null;
                        } else {
                            _tmpGradient = _cursor.getString(_cursorIndexOfGradient);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        }
                        // The eighteen values go into the WidgetData constructor in column order,
                        // matching the insertion adapter's bind indexes 1 to 18.
                        _item = new WidgetData(_tmpKeyId,_tmpTopic,_tmpListWord,_tmpTextSize,_tmpTextFont,_tmpTextColor,_tmpBackground,_tmpBackgroundName,_tmpBackgroundColor,_tmpPhotos,_tmpWidgetName,_tmpThemeName,_tmpTimeRefresh,_tmpOpacityColor,_tmpOpacity,_tmpGravity,_tmpGradient,_tmpPreview);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable of the single widget with this keyId, read again after each change to
     * the widget table.
     */
    @Override
    public Observable<WidgetData> getWidgetId(final int key_id) {
        final String _sql = "SELECT * FROM widget where keyId=?";
        // The pooled query is sized for one argument, the keyId placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once here, before the observable exists, so every rerun looks up the same keyId.
        _statement.bindLong(_argIndex, key_id);
        // Watches the whole widget table, so a change to any widget, not only this one, reruns the
        // lookup.
        return RxRoom.createObservable(db, false,new String[]{ "widget"}, new Callable<WidgetData>() {
            @Override
            public WidgetData call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    final int _cursorIndexOfListWord = CursorUtil.getColumnIndexOrThrow(_cursor, "listWord");
                    final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
                    final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
                    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
                    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
                    final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "themeName");
                    final int _cursorIndexOfTimeRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRefresh");
                    final int _cursorIndexOfOpacityColor = CursorUtil.getColumnIndexOrThrow(_cursor, "opacityColor");
                    final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
                    final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
                    final int _cursorIndexOfGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final WidgetData _result;
                    // moveToFirst reads only the first matching row; further rows with the same
                    // keyId are ignored.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpKeyId;
                        if (_cursor.isNull(_cursorIndexOfKeyId)) {
                            _tmpKeyId = null;
                        } else {
                            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                        }
                        final Topic _tmpTopic;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTopic);
                        }
                        // Same topic rebuild as in getAllWidget, with null passed through when the
                        // column is NULL.
                        _tmpTopic = topicConverter.fromString(_tmp);
                        final List<WordStudy> _tmpListWord;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfListWord)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfListWord);
                        }
                        _tmpListWord = listWordConverter.fromString(_tmp_1);
                        final Integer _tmpTextSize;
                        if (_cursor.isNull(_cursorIndexOfTextSize)) {
                            _tmpTextSize = null;
                        } else {
                            _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
                        }
                        final String _tmpTextFont;
                        if (_cursor.isNull(_cursorIndexOfTextFont)) {
                            _tmpTextFont = null;
                        } else {
                            _tmpTextFont = _cursor.getString(_cursorIndexOfTextFont);
                        }
                        final String _tmpTextColor;
                        if (_cursor.isNull(_cursorIndexOfTextColor)) {
                            _tmpTextColor = null;
                        } else {
                            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
                        }
                        final Integer _tmpBackground;
                        if (_cursor.isNull(_cursorIndexOfBackground)) {
                            _tmpBackground = null;
                        } else {
                            _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
                        }
                        final String _tmpBackgroundName;
                        if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                            _tmpBackgroundName = null;
                        } else {
                            _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                        }
                        final Integer _tmpBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                            _tmpBackgroundColor = null;
                        } else {
                            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        }
                        final byte[] _tmpPhotos;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmpPhotos = null;
                        } else {
                            _tmpPhotos = _cursor.getBlob(_cursorIndexOfPhotos);
                        }
                        final String _tmpWidgetName;
                        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
                            _tmpWidgetName = null;
                        } else {
                            _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
                        }
                        final String _tmpThemeName;
                        if (_cursor.isNull(_cursorIndexOfThemeName)) {
                            _tmpThemeName = null;
                        } else {
                            _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
                        }
                        final String _tmpTimeRefresh;
                        if (_cursor.isNull(_cursorIndexOfTimeRefresh)) {
                            _tmpTimeRefresh = null;
                        } else {
                            _tmpTimeRefresh = _cursor.getString(_cursorIndexOfTimeRefresh);
                        }
                        final String _tmpOpacityColor;
                        if (_cursor.isNull(_cursorIndexOfOpacityColor)) {
                            _tmpOpacityColor = null;
                        } else {
                            _tmpOpacityColor = _cursor.getString(_cursorIndexOfOpacityColor);
                        }
                        final Integer _tmpOpacity;
                        if (_cursor.isNull(_cursorIndexOfOpacity)) {
                            _tmpOpacity = null;
                        } else {
                            _tmpOpacity = _cursor.getInt(_cursorIndexOfOpacity);
                        }
                        final String _tmpGravity;
                        if (_cursor.isNull(_cursorIndexOfGravity)) {
                            _tmpGravity = null;
                        } else {
                            _tmpGravity = _cursor.getString(_cursorIndexOfGravity);
                        }
                        final String _tmpGradient;
                        if (_cursor.isNull(_cursorIndexOfGradient)) {
                            _tmpGradient = null;
                        } else {
                            _tmpGradient = _cursor.getString(_cursorIndexOfGradient);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        }
                        _result = new WidgetData(_tmpKeyId,_tmpTopic,_tmpListWord,_tmpTextSize,_tmpTextFont,_tmpTextColor,_tmpBackground,_tmpBackgroundName,_tmpBackgroundColor,_tmpPhotos,_tmpWidgetName,_tmpThemeName,_tmpTimeRefresh,_tmpOpacityColor,_tmpOpacity,_tmpGravity,_tmpGradient,_tmpPreview);
                    } else {
                        // With no matching row the callable returns null; RxRoom wraps it in a
                        // Maybe, so that run emits nothing instead of failing the stream.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether a row was found or not.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable of the reminder with this id, reread after each change to the reminder
     * table.
     */
    @Override
    public Observable<Reminder> getReminder(final long key_id) {
        final String _sql = "SELECT * FROM reminder where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, so every rerun queries the same reminder.
        _statement.bindLong(_argIndex, key_id);
        return RxRoom.createObservable(db, false,new String[]{ "reminder"}, new Callable<Reminder>() {
            @Override
            public Reminder call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTopicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTitle");
                    final int _cursorIndexOfListWords = CursorUtil.getColumnIndexOrThrow(_cursor, "listWords");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsShouldShowTimePicker = CursorUtil.getColumnIndexOrThrow(_cursor, "isShouldShowTimePicker");
                    final Reminder _result;
                    // Only the first matching row is read; a missing id leads to null below.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTopicTitle;
                        if (_cursor.isNull(_cursorIndexOfTopicTitle)) {
                            _tmpTopicTitle = null;
                        } else {
                            _tmpTopicTitle = _cursor.getString(_cursorIndexOfTopicTitle);
                        }
                        final List<WordStudy> _tmpListWords;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfListWords)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfListWords);
                        }
                        // The stored word list string is rebuilt into WordStudy objects, as in
                        // getAllReminder.
                        _tmpListWords = listWordConverter.fromString(_tmp);
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinutes;
                        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
                        final boolean _tmpIsActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_1 != 0;
                        final boolean _tmpIsShouldShowTimePicker;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShouldShowTimePicker);
                        _tmpIsShouldShowTimePicker = _tmp_2 != 0;
                        _result = new Reminder(_tmpId,_tmpTopicTitle,_tmpListWords,_tmpHour,_tmpMinutes,_tmpIsActive,_tmpIsShouldShowTimePicker);
                    } else {
                        // No reminder with this id gives null, which RxRoom turns into no emission
                        // for that run rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable list of all daily progress rows, refreshed after each change to the
     * progress table; no ORDER BY, so the order is not fixed by SQL.
     */
    @Override
    public Observable<List<WordProgress>> getAllWordProgress() {
        final String _sql = "SELECT * FROM progress";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(db, false,new String[]{ "progress"}, new Callable<List<WordProgress>>() {
            @Override
            public List<WordProgress> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWordStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStudied");
                    final int _cursorIndexOfWordRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRemember");
                    final List<WordProgress> _result = new ArrayList<WordProgress>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WordProgress _item;
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final int _tmpWordStudied;
                        // Both counts are read as plain ints with no null check, matching the
                        // primitive values the insertion adapter binds.
                        _tmpWordStudied = _cursor.getInt(_cursorIndexOfWordStudied);
                        final int _tmpWordRemember;
                        _tmpWordRemember = _cursor.getInt(_cursorIndexOfWordRemember);
                        _item = new WordProgress(_tmpDate,_tmpWordStudied,_tmpWordRemember);
                        _result.add(_item);
                    }
                    // An empty progress table yields an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an observable of the progress row whose date text equals the given string, reread
     * after each change to the progress table.
     */
    @Override
    public Observable<WordProgress> getTodayProgress(final String today) {
        final String _sql = "SELECT * FROM progress where date=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL; since date = NULL is never true in SQL, that query
        // finds no row and the callable returns null, which yields no emission.
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        return RxRoom.createObservable(db, false,new String[]{ "progress"}, new Callable<WordProgress>() {
            @Override
            public WordProgress call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWordStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStudied");
                    final int _cursorIndexOfWordRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "wordRemember");
                    final WordProgress _result;
                    // Only the first row with a matching date is read; any further rows with the
                    // same date are skipped.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final int _tmpWordStudied;
                        _tmpWordStudied = _cursor.getInt(_cursorIndexOfWordStudied);
                        final int _tmpWordRemember;
                        _tmpWordRemember = _cursor.getInt(_cursorIndexOfWordRemember);
                        _result = new WordProgress(_tmpDate,_tmpWordStudied,_tmpWordRemember);
                    } else {
                        // When no row has that date, for example before anything is stored for the
                        // day, the result is null and that run emits nothing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the one-argument pooled query once the callable is garbage collected,
                // not after each run.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list: the two converters used here are created directly as fields, so none
     * has to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
