/*
 * Room database definition that registers six entity tables at schema version 3, with schema
 * export enabled. It exposes a single DAO, and every read and write in the app passes through that
 * DAO.
 */
package co.au.LearnJapanese.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import co.au.LearnJapanese.model.Category;
import co.au.LearnJapanese.model.Reminder;
import co.au.LearnJapanese.model.Topic;
import co.au.LearnJapanese.model.WidgetData;
import co.au.LearnJapanese.model.WordProgress;
import co.au.LearnJapanese.model.WordStudy;

@Database(entities = {WordStudy.class, Topic.class, Category.class, Reminder.class, WidgetData.class,
        WordProgress.class},
        version = 3, exportSchema = true)
public abstract class AppDatabase extends RoomDatabase {

    public abstract WordDao getWordDao();
}
