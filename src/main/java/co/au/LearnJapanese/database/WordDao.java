/*
 * Room data-access interface for the six tables. Each SELECT returns an RxJava Observable that
 * Room re-runs, re-emitting the fresh result whenever the queried table changes. Inserts, updates
 * and deletes are plain blocking methods, and Room requires them to run off the main thread. Every
 * insert uses REPLACE: when a row with the same primary key already exists, it is removed and the
 * new row is written in its place.
 */
package co.au.LearnJapanese.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import co.au.LearnJapanese.model.Category;
import co.au.LearnJapanese.model.Reminder;
import co.au.LearnJapanese.model.Topic;
import co.au.LearnJapanese.model.WidgetData;
import co.au.LearnJapanese.model.WordProgress;
import co.au.LearnJapanese.model.WordStudy;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@Dao
public interface WordDao {

    @Query("SELECT * FROM WordStudy")
    Observable<List<WordStudy>> getAllWord();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWord(WordStudy wordStudy);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWords(List<WordStudy> wordStudy);

    @Query("DELETE FROM WordStudy")
    void deleteWords();

    @Query("SELECT * FROM Topic")
    Observable<List<Topic>> getAllTopics();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTopic(List<Topic> topic);

    @Query("DELETE FROM Topic")
    void deleteTopics();

    @Query("SELECT * FROM Category")
    Observable<List<Category>> getAllCategories();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(List<Category> category);

    @Query("DELETE FROM Category")
    void deleteCategories();

    /**
     * Returns the number of rows changed, which is 0 when no word has that keyId.
     */
    @Query("Update WordStudy SET isStudied=:isStudied where keyId=:keyId")
    int updateWordStudied(int keyId, boolean isStudied);

    @Query("Update WordStudy SET gotIt=:isGot where keyId=:keyId")
    int updateWordGotIt(int keyId, boolean isGot);

    @Query("SELECT * FROM Reminder")
    Observable<List<Reminder>> getAllReminder();

    /**
     * Single-object stream: while no row matches, Room emits nothing rather than null, and it
     * emits again when the Reminder table changes.
     */
    @Query("SELECT * FROM Reminder where keyId=:keyId")
    Observable<Reminder> getReminder(long keyId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReminder(List<Reminder> reminder);

    /**
     * Sets all five columns at once, so every argument must carry the value to keep, not only the
     * fields that changed.
     */
    @Query("Update Reminder SET isActive=:isActive," +
            " topicTitle=:topicTitle, hour=:hour, minutes=:minutes,shouldShowTimePicker=:shouldShowTimePicker where keyId=:keyId")
    int updateReminder(long keyId, String topicTitle, int hour, int minutes, boolean isActive,
                       boolean shouldShowTimePicker);

    @Query("Select * from WidgetData")
    Observable<List<WidgetData>> getAllWidget();

    @Query("Select * from WidgetData where widgetId=:widgetId")
    Observable<WidgetData> getWidgetId(int widgetId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWidget(List<WidgetData> widgetData);


    /**
     * Single-row form of the REPLACE insert; Room chooses the overload by the parameter type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWidget(WidgetData widgetData);

    /**
     * Matches on the widgetId column; deleting an id that has no row does nothing.
     */
    @Query("Delete from WidgetData where widgetId=:widgetId")
    void deleteWidget(long widgetId);

    @Query("delete from Reminder where keyId=:id")
    void deleteReminder(long id);

    /**
     * Updates existing Reminder rows matched by their primary key; objects with no matching row
     * are ignored.
     */
    @Update
    void updateWidgetData(List<Reminder> reminders);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWordProgress(List<WordProgress> wordProgress);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWordProgress(WordProgress wordProgress);

    @Query("Select * from WordProgress")
    Observable<List<WordProgress>> getAllWordProgress();


    /**
     * Exact text match on dateWord; as a single-object stream, it emits nothing until such a row
     * exists.
     */
    @Query("Select * from WordProgress where dateWord=:date")
    Observable<WordProgress> getTodayProgress(String date);
}
