/*
 * Static access layer over the Room DAO that runs every database call on the RxJava io scheduler.
 * init must run first, since each method reads the shared appDatabase field. The bulk insert and
 * table-wide delete methods wrap their input in a one-item Observable and perform the write inside
 * flatMap. They then switch to the DAO's table query, so subscribers get the table contents after
 * the write. Updates and single-row deletes are Completables whose action runs only on
 * subscription. Reads return the DAO's Observable directly.
 */
package co.au.LearnJapanese.database;

import android.content.Context;

import androidx.room.Room;

import co.au.LearnJapanese.model.Category;
import co.au.LearnJapanese.model.Reminder;
import co.au.LearnJapanese.model.Topic;
import co.au.LearnJapanese.model.WidgetData;
import co.au.LearnJapanese.model.WordProgress;
import co.au.LearnJapanese.model.WordStudy;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WordRepository {

    /**
     * Every method uses this field, and it stays null until init runs, so calling any other method
     * first fails with a NullPointerException.
     */
    private static AppDatabase appDatabase;
    /**
     * Name of the database file Room opens; changing it makes the app open a new, empty database.
     */
    private static final String databaseName = "LangWid";

    public static void init(Context context) {
        // The registered 2-to-3 migration keeps data on that upgrade. For any other version change
        // without a migration path, fallbackToDestructiveMigration drops and recreates all tables,
        // losing stored rows. Calling init again replaces the field with a new database instance.
        appDatabase = Room.databaseBuilder(context,
                AppDatabase.class, databaseName).fallbackToDestructiveMigration()
                .addMigrations(MigrationManager.Companion.getMIGRATION_2_3()).build();
    }


    /**
     * Each subscription re-runs the insert on the io thread, then flatMap switches to the live
     * topic query. The subscriber therefore receives the full Topic table, not just the inserted
     * rows, and receives it again after later table changes; the stream does not complete.
     */
    public static Observable<List<Topic>> insertTopics(List<Topic> topics) {
        return Observable.just(topics)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertTopic(it);
                    return appDatabase.getWordDao().getAllTopics();
                });
    }

    /**
     * Wraps one topic in a list, so the single-item case uses the bulk path and also returns the
     * whole table.
     */
    public static Observable<List<Topic>> insertTopics(Topic topic) {
        List<Topic> topics = new ArrayList<>();
        topics.add(topic);
        return insertTopics(topics);
    }

    /**
     * Read only: emits the current topics and re-emits whenever the Topic table changes.
     */
    public static Observable<List<Topic>> getAllTopics() {
        return appDatabase.getWordDao().getAllTopics().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * The empty string is a placeholder item whose emission triggers the delete; the subscriber
     * then receives the now-empty table and any later contents.
     */
    public static Observable<List<Topic>> deleteTopics() {
        return Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().deleteTopics();
                    return appDatabase.getWordDao().getAllTopics();
                });
    }

    /**
     * Same insert-then-query pattern as insertTopics, applied to the Category table.
     */
    public static Observable<List<Category>> insertCategories(List<Category> category) {
        return Observable.just(category)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertCategory(it);
                    return appDatabase.getWordDao().getAllCategories();
                });
    }

    /**
     * Single-category form of the bulk insert, which also returns the whole table.
     */
    public static Observable<List<Category>> insertCategories(Category category) {
        List<Category> categories = new ArrayList<>();
        categories.add(category);
        return insertCategories(categories);
    }

    public static Observable<List<Category>> getAllCategories() {
        return appDatabase.getWordDao().getAllCategories().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Clears Category, then streams its contents, which start out empty.
     */
    public static Observable<List<Category>> deleteCategories() {
        return Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().deleteCategories();
                    return appDatabase.getWordDao().getAllCategories();
                });
    }


    /**
     * Under the DAO's REPLACE strategy, a word whose primary key already exists is overwritten
     * entirely, including its stored studied and got-it flags.
     */
    public static Observable<List<WordStudy>> insertWords(List<WordStudy> words) {
        return Observable.just(words)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertWords(it);
                    return appDatabase.getWordDao().getAllWord();
                });
    }

    public static Observable<List<WordStudy>> insertWords(WordStudy word) {
        List<WordStudy> words = new ArrayList<>();
        words.add(word);
        return insertWords(words);
    }

    public static Observable<List<WordStudy>> getAllWords() {
        return appDatabase.getWordDao().getAllWord().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public static Observable<List<WordStudy>> deleteWords() {
        return Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().deleteWords();
                    return appDatabase.getWordDao().getAllWord();
                });
    }


    /**
     * Nothing runs until a subscriber subscribes. isGot is unboxed for the DAO, so a null value
     * throws when the action runs and the Completable signals an error. The updated-row count is
     * discarded, so a missing keyId still completes normally.
     */
    public static Completable updateWordGotIt(int keyId, Boolean isGot) {
        return Completable.fromAction(() -> appDatabase.getWordDao().updateWordGotIt(keyId, isGot)).subscribeOn(Schedulers.io());
    }

    /**
     * Only ever sets the studied flag to true; this class has no path that clears it.
     */
    public static Completable updateWordStudied(int keyId) {
        return Completable.fromAction(() -> appDatabase.getWordDao().updateWordStudied(keyId, true)).subscribeOn(Schedulers.io());
    }




    public static Observable<List<Reminder>> insertReminders(List<Reminder> reminders) {
        return Observable.just(reminders)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertReminder(it);
                    return appDatabase.getWordDao().getAllReminder();
                });
    }

    public static Observable<List<Reminder>> insertReminders(Reminder reminder) {
        List<Reminder> reminders = new ArrayList<>();
        reminders.add(reminder);
        return insertReminders(reminders);
    }


    public static Observable<List<Reminder>> getAllReminder() {
        return appDatabase.getWordDao().getAllReminder().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }


    /**
     * Matches on reminder.getId() and overwrites the title, hour, minutes, active flag and
     * time-picker flag. Other Reminder columns keep their stored values, and an id with no row
     * completes without error.
     */
    public static Completable updateReminder(Reminder reminder) {
        return Completable.fromAction(() -> appDatabase.getWordDao().updateReminder(
                reminder.getId(),
                reminder.getTopicTitle(),
                reminder.getHour(),
                reminder.getMinutes(),
                reminder.isActive(),
                reminder.isShouldShowTimePicker())).subscribeOn(Schedulers.io());

    }
    ////INSERT FOR WIDGET

    public static Observable<List<WidgetData>> insertWidget(List<WidgetData> widgetData) {
        // Same insert-then-query pattern as insertTopics; an existing widget row with the same
        // primary key is replaced.
        return Observable.just(widgetData)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertWidget(it);
                    return appDatabase.getWordDao().getAllWidget();
                });
    }

    public static Observable<List<WidgetData>> insertWidget(WidgetData widget) {
        List<WidgetData> widgetData = new ArrayList<>();
        widgetData.add(widget);
        return insertWidget(widgetData);
    }

    public static Observable<List<WidgetData>> getAllWidget() {
        return appDatabase.getWordDao().getAllWidget().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Emits the row whose widgetId equals id and re-emits on WidgetData changes; nothing is
     * emitted while no such row exists.
     */
    public static Observable<WidgetData> getWidget(int id) {
        return appDatabase.getWordDao().getWidgetId(id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Deletes by the widgetId column using this object's keyId, so the two must hold the same
     * number. A null keyId throws when the action runs, and the int value is widened back to long
     * for the DAO.
     */
    public static Completable deleteWidget(WidgetData widget) {
        return Completable.fromAction(() -> appDatabase.getWordDao().deleteWidget(widget.getKeyId().intValue())).subscribeOn(Schedulers.io());
    }

    /**
     * Removes the Reminder row whose keyId equals reminder.getId(); an id with no row completes
     * without error.
     */
    public static Completable deleteReminder(Reminder reminder) {
        return Completable.fromAction(() -> appDatabase.getWordDao().deleteReminder(reminder.getId())).subscribeOn(Schedulers.io());
    }

    /**
     * Single-row stream: emits the matching reminder and re-emits when the Reminder table changes.
     */
    public static Observable<Reminder> getReminder(long id) {
        return appDatabase.getWordDao().getReminder(id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    //////wordProgress
    public static Observable<List<WordProgress>> insertWordProgress(List<WordProgress> progress) {
        // Insert-then-query pattern; a progress row with an existing primary key is replaced, so
        // one call can both create and overwrite a row.
        return Observable.just(progress)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    appDatabase.getWordDao().insertWordProgress(it);
                    return appDatabase.getWordDao().getAllWordProgress();
                });
    }

    /**
     * Single-item form of the bulk insert, which also returns the full progress table.
     */
    public static Observable<List<WordProgress>> insertWordProgress(WordProgress tempProgress) {
        List<WordProgress> list = new ArrayList<>();
        list.add(tempProgress);
        return insertWordProgress(list);
    }

    public static Observable<List<WordProgress>> getAllWordProgress() {
        return appDatabase.getWordDao().getAllWordProgress().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * dateWord is compared with the stored text exactly, so the caller must pass the same date
     * format that was used when the row was inserted.
     */
    public static Observable<WordProgress> getTodayProgress(String dateWord) {
        return appDatabase.getWordDao().getTodayProgress(dateWord).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }


}
