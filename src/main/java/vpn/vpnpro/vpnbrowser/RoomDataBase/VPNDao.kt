/*
 * Room access to the History table: a replace-on-conflict insert that returns the row id, a read
 * of every row, and a delete of every row.
 */
package vpn.vpnpro.vpnbrowser.RoomDataBase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VPNDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryData(historyModelEntity: VPNModelEntity): Long

    @Query("SELECT * FROM History")
    fun getAllRecords(): List<VPNModelEntity>

    @Query("DELETE FROM History")
    fun deleteAllRecords()
}
