/*
 * Holds one connected device's details (OS, OS version, name, type, manufacturer and an icon
 * integer) and gives it value equality. equals, hashCode and toString all walk the same seven
 * fields in the same order. A field added to one of them must be added to all three, or two equal
 * objects could hash differently.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

class DevicesConnected : Serializable {
    private val maliciousSiteCount: Int = 0

    private lateinit var os: String
    private lateinit var osVersion: String

    /**
     * @return The name
     */
    lateinit var name: String

    /**
     * @return The type
     */
    lateinit var type: String
        /**
         * Only code inside this class can assign type; outside callers can read it but not change
         * it.
         */
        private set

    /**
     * @return The manufacturer
     */
    lateinit var manufacturer: String
        private set

    /**
     * @return The icon
     * @param icon icon
     */
    var icon: Int = 0

    /**
     * A same-reference check returns true at once, and any object that is not a DevicesConnected
     * fails the is-check before a field is read. After that, fields are compared in declaration
     * order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevicesConnected) return false

        val that = other as DevicesConnected?

        if (maliciousSiteCount != that!!.maliciousSiteCount) return false
        if (if (os != null) os != that.os else that.os != null) return false
        if (if (osVersion != null) osVersion != that.osVersion else that.osVersion != null) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (type != null) type != that.type else that.type != null) return false
        if (if (manufacturer != null) manufacturer != that.manufacturer else that.manufacturer != null) return false
        return icon == that.icon
    }

    /**
     * Folds the fields as result = 31 * result + next hash, starting from maliciousSiteCount. For
     * example, a running value of 1 followed by a field hash of 5 gives 31 * 1 + 5 = 36; Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = maliciousSiteCount
        result = 31 * result + if (os != null) os.hashCode() else 0
        result = 31 * result + if (osVersion != null) osVersion.hashCode() else 0
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + if (type != null) type.hashCode() else 0
        result = 31 * result + if (manufacturer != null) manufacturer.hashCode() else 0
        result = 31 * result + icon.hashCode()
        return result
    }

    /**
     * Prints every field, including the private OS ones, so log output shows exactly the values
     * equals compares.
     */
    override fun toString(): String {
        return "DevicesConnected(" +
                "maliciousSiteCount=" + maliciousSiteCount +
                ", os=" + os +
                ", osVersion=" + osVersion +
                ", name=" + name +
                ", type=" + type +
                ", manufacturer=" + manufacturer +
                ", icon=" + icon +
                ")"
    }
}
