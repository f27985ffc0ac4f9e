/*
 * Holds one access point's JSON record, mapped by @SerializedName keys, with its alias, SSID
 * reference and nested security settings. Equality, hashing and the string form all cover the same
 * four fields, so two records match only when uid, alias, SSID reference and security all agree.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AccessPointInfo: Serializable {

    /**
     * Has no accessor and no JSON key; it only takes part in equality, hashing and toString.
     */
    private var uid: Int = 0
    @SerializedName("Alias")
    private lateinit var alias: String

    @SerializedName("SSIDReference")
    lateinit var ssidReference: String
        private set

    @SerializedName("Security")
    lateinit var security: AccessPointSecurity
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessPointInfo) return false

        if (uid != other.uid) return false
        if (alias != other.alias) return false
        if (ssidReference != other.ssidReference) return false
        if (security != other.security) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + ssidReference.hashCode()
        result = 31 * result + security.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccessPointInfo(uid=$uid, alias=$alias, ssidReference=$ssidReference, security=$security)"
    }


}
