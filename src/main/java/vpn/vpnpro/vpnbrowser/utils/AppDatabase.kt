/*
 * Room database at schema version 1 holding Task, reached through taskDao.
 */
package vpn.vpnpro.vpnbrowser.utils

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Task::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao // link our DAO
}
