/*
 * Room DAO that inserts, updates and deletes single Task rows, and reads every row of task_table
 * as a list.
 */
package vpn.vpnpro.vpnbrowser.utils

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskDao {
    @Insert
    fun insert(task: Task)

    @Update
    fun update(task: Task)

    @Delete
    fun delete(task: Task)

    @Query("select * from task_table")
    fun getAll(): List<Task>

}
