/*
 * Declares the Room database with the single VPNModelEntity table, historyDao as its access point,
 * and a shared thread pool for writes.
 */
package vpn.vpnpro.vpnbrowser.RoomDataBase

import androidx.room.Database
import androidx.room.RoomDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The server cache. AppController builds it once; changing VPNModelEntity's schema needs a higher
 * version and a migration, or Room fails on open.
 */
@Database(entities = [VPNModelEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates this DAO's implementation for the History table.
     */
    abstract fun historyDao(): VPNDao

    companion object {
        /**
         * At most four writes run at once; further tasks wait in the pool's queue.
         */
        private const val NUMBER_OF_THREADS = 4

        /**
         * Runs writes off the main thread, where Room refuses them.
         */
        @JvmField
        val databaseWriteExecutor: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)
    }
}
