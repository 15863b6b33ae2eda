/*
 * Exposes History rows read once at construction and forwards deletes and inserts to the Room DAO.
 */
package vpn.vpnpro.vpnbrowser.RoomDataBase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import vpn.vpnpro.vpnbrowser.AppController

class VPNViewModel(applicationClass: Application) : AndroidViewModel(applicationClass) {
    private val historyModelEntityList: List<VPNModelEntity> =
        AppController.database.historyDao().getAllRecords()

    val historyList: List<VPNModelEntity>
        get() = historyModelEntityList

    fun deleteAllRecords() {
        AppController.database.historyDao().deleteAllRecords()
    }

    /**
     * The array returns at once, and the executor fills its slot with the row id only after the
     * write runs, so the slot reads 0 before then.
     */
    fun insert(data: VPNModelEntity): LongArray {
        val rowId = LongArray(1)
        AppDatabase.databaseWriteExecutor.execute {
            rowId[0] = AppController.database.historyDao().insertHistoryData(data)
        }
        return rowId
    }
}
