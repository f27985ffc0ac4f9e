/*
 * Holds the device information block of a modem reply, mapped from JSON by @SerializedName keys
 * such as ModelName and UpTime. Model number and the two GUI version fields stay private with no
 * getters, so outside code sees only manufacturer, model name, software version, uptime, MAC
 * address and router name, yet all nine fields decide equality and the hash.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DeviceInfo: Serializable {

    @SerializedName("Manufacturer")
    lateinit var manufacturer: String
        private set
    @SerializedName("ModelName")
    lateinit var modelName: String
        private set
    @SerializedName("ModelNumber")
    private lateinit var modelNumber: String
    @SerializedName("GUIFirmwareVersion")
    private lateinit var guiFirmwareVersion: String
    @SerializedName("GUIAPIVersion")
    private lateinit var guiAPIVersion: String
    @SerializedName("SoftwareVersion")
    lateinit var softwareVersion: String
        private set
    /**
     * If nothing assigns it, upTime stays 0; unlike the lateinit strings, reading it never throws.
     */
    @SerializedName("UpTime")
    var upTime: Long = 0
        private set
    @SerializedName("MACAddress")
    lateinit var macAddress: String
        private set
    @SerializedName("RouterName")
    lateinit var routerName: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (manufacturer != other.manufacturer) return false
        if (modelName != other.modelName) return false
        if (modelNumber != other.modelNumber) return false
        if (guiFirmwareVersion != other.guiFirmwareVersion) return false
        if (guiAPIVersion != other.guiAPIVersion) return false
        if (softwareVersion != other.softwareVersion) return false
        if (upTime != other.upTime) return false
        if (macAddress != other.macAddress) return false
        if (routerName != other.routerName) return false

        return true
    }

    /**
     * Each step multiplies the running total by 31 and adds the next field's hash, so fields weigh
     * by position; any unassigned lateinit string makes this throw.
     */
    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + guiFirmwareVersion.hashCode()
        result = 31 * result + guiAPIVersion.hashCode()
        result = 31 * result + softwareVersion.hashCode()
        // Long.hashCode xors the high and low 32-bit halves, so an uptime of 5 hashes to 5.
        result = 31 * result + upTime.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + routerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceInfo(manufacturer=$manufacturer, modelName=$modelName, modelNumber=$modelNumber, " +
                "guiFirmwareVersion=$guiFirmwareVersion, guiAPIVersion=$guiAPIVersion, softwareVersion=$softwareVersion, " +
                "upTime=$upTime, macAddress=$macAddress, routerName=$routerName)"
    }


}
