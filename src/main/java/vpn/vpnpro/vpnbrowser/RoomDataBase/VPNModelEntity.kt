package vpn.vpnpro.vpnbrowser.RoomDataBase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached server of the server list. The fields keep the server's own names, so a row copies a
 * Server field by field in both directions; any of them may be null as received.
 */
@Entity(tableName = "History")
class VPNModelEntity(
    var country_name: String?,
    var flag: String?,
    var file_name: String?,
    var user_name: String?,
    var password: String?,
    var protocol: String?,
    var vip: String?,
    var url: String?
) {
    /**
     * Left at 0 on new rows, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
