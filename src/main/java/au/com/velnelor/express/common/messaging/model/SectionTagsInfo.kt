/*
 * Serializable model of one section tag: a name, a type, optional start, end and single values,
 * and a tags string. Callers read it only through getters, and equality, hash and text form cover
 * all six fields.
 */
package au.com.velnelor.express.common.messaging.model

import java.io.Serializable

class SectionTagsInfo : Serializable {
    /**
     * name, type and sectionTags are lateinit, so any getter, equals, hashCode or toString that
     * reads them throws UninitializedPropertyAccessException until they are assigned.
     */
    private lateinit var name: String

    private lateinit var type: String

    private var valueStart: String? = null

    private var valueEnd: String? = null

    private var value: String? = null

    private lateinit var sectionTags: String

    /**
     * The String? return type widens a lateinit non-null field, so once the field is set callers
     * always get a non-null value.
     */
    fun getType(): String? {
        return type
    }

    fun getValueStart(): String? {
        return valueStart
    }

    fun getValueEnd(): String? {
        return valueEnd
    }

    fun getValue(): String? {
        return value
    }

    fun getSectionTags(): String? {
        return sectionTags
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SectionTagsInfo) {
            if (this.name != other.name) return false
            if (this.type != other.type) return false
            if (this.valueStart != other.valueStart) return false
            if (this.valueEnd != other.valueEnd) return false
            if (this.value != other.value) return false
            if (this.sectionTags != other.sectionTags) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = result * 31 + this.type.hashCode()
        result = result * 31 + (this.valueStart?.hashCode() ?: 0)
        result = result * 31 + (this.valueEnd?.hashCode() ?: 0)
        result = result * 31 + (this.value?.hashCode() ?: 0)
        result = result * 31 + this.sectionTags.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionTagsInfo(name=${this.name}, type=${this.type}, valueStart=${this.valueStart}, " +
                "valueEnd=${this.valueEnd}, value=${this.value}, sectionTags=${this.sectionTags})"
    }
}
