/*
 * Room entity for the history table stored through DatabaseClient's AppDatabase. The tests write
 * entries with only task set, leaving desc, finishBy and isFinished at their defaults.
 */
package vpn.vpnpro.vpnbrowser.utils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One browser history entry: task holds the typed text, desc the address built from it.
 */
@Entity(tableName = "task_table")
class Task {
    /**
     * Left at 0 on new entries, so Room assigns the next id on insert; delete and update match on it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "task")
    var task: String? = null

    @ColumnInfo(name = "desc")
    var desc: String? = null

    @ColumnInfo(name = "finish_by")
    var finishBy: String? = null

    @ColumnInfo(name = "finished")
    var isFinished: Boolean = false
}
