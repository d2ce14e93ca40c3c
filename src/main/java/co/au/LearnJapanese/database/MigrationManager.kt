package co.au.LearnJapanese.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationManager {
    companion object {
        // Version 3 added the daily progress table.
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`date` TEXT NOT NULL, `wordStudied` INTEGER NOT NULL, `wordRemember` INTEGER NOT NULL, PRIMARY KEY(`date`))")
            }
        }
    }
}
