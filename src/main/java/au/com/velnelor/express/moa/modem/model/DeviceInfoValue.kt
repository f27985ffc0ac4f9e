/*
 * Wrapper matching the JSON object whose DeviceInfo key holds the device details; equality and
 * hash pass straight through to the wrapped DeviceInfo.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DeviceInfoValue: Serializable {

    @SerializedName("DeviceInfo")
    lateinit var deviceInfo: DeviceInfo
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfoValue) return false

        if (deviceInfo != other.deviceInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Throws until deviceInfo is assigned, as does any read of an unset lateinit.
        return deviceInfo.hashCode()
    }

    override fun toString(): String {
        return "DeviceInfoValue(deviceInfo=$deviceInfo)"
    }


}
