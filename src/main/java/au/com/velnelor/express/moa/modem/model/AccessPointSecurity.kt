/*
 * Wraps the key passphrase of an access point's security block, read from the KeyPassphrase JSON
 * key; equality and hashing rest on that one string alone.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AccessPointSecurity: Serializable {

    @SerializedName("KeyPassphrase")
    lateinit var keyPassPhrase: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessPointSecurity) return false

        if (keyPassPhrase != other.keyPassPhrase) return false

        return true
    }

    /**
     * Reading an unassigned lateinit property throws, so this fails until keyPassPhrase is set.
     */
    override fun hashCode(): Int {
        return keyPassPhrase.hashCode()
    }

    override fun toString(): String {
        return "AccessPointSecurity(keyPassPhrase=$keyPassPhrase)"
    }


}
