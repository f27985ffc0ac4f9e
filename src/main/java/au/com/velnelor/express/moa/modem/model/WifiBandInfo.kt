/*
 * Describes one Wi-Fi band as read from JSON keys such as Enable, Status and SSID. Outside code
 * can read enabled, alias, name and SSID, while uid, status and lower layers stay private;
 * equality, hashing and toString cover all seven fields.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class WifiBandInfo: Serializable {

    private var uid: Int = 0
    @SerializedName("Enable")
    var enabled: Boolean = true
        private set
    /**
     * Holds one of the UP or DOWN constants of WifiBandStatus.
     */
    @SerializedName("Status")
    private lateinit var status: WifiBandStatus
    @SerializedName("Alias")
    lateinit var alias: String
        private set
    @SerializedName("Name")
    lateinit var name: String
        private set
    @SerializedName("LowerLayers")
    private lateinit var lowerLayers: String
    @SerializedName("SSID")
    lateinit var ssid: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiBandInfo) return false

        if (uid != other.uid) return false
        if (enabled != other.enabled) return false
        if (status != other.status) return false
        if (alias != other.alias) return false
        if (name != other.name) return false
        if (lowerLayers != other.lowerLayers) return false
        if (ssid != other.ssid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // Booleans count as 1 or 0, so with uid 0 an enabled band starts the chain at 31 * 0 + 1 =
        // 1.
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + lowerLayers.hashCode()
        result = 31 * result + ssid.hashCode()
        return result
    }

    override fun toString(): String {
        return "WifiBandInfo(uid=$uid, enabled=$enabled, status=$status, alias=$alias, " +
                "name=$name, lowerLayers=$lowerLayers, ssid=$ssid)"
    }

}
