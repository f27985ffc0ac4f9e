/*
 * Describes one malicious-activity category with a count, a name, a percentage and a color
 * integer, and defines value equality over those five fields. Events holds a list of these, so the
 * generated equals and hashCode of Events depend on the methods here.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

class MaliciousActivityList : Serializable {
    /**
     * @return The category
     */
    lateinit var category: String
        /**
         * Only this class can assign category.
         */
        private set

    /**
     * @return The count
     */
    val count: Int = 0

    /**
     * @param name The name
     */

    lateinit var name: String

    /**
     * @return The percentage
     */

    val percentage: Float = 0.toFloat()

    /**
     * @return The color
     */

    var color: Int = 0

    /**
     * percentage is compared with Float.compare, so NaN matches NaN and 0.0f differs from -0.0f,
     * consistent with percentage.hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaliciousActivityList) return false

        val that = other as MaliciousActivityList?

        if (if (category != null) category != that!!.category else that!!.category != null) return false
        if (count != that.count) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (java.lang.Float.compare(that.percentage, percentage) != 0) return false
        return color == that.color

    }

    /**
     * Folds the five fields left to right as result = 31 * result + next. For example, a category
     * hash of 1 followed by count 2 gives 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = if (category != null) category.hashCode() else 0
        result = 31 * result + count
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + percentage.hashCode()
        // Int.hashCode returns the integer itself, so color adds its own value.
        result = 31 * result + if (color != null) color.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "MaliciousActivityList(" +
                "category=" + category +
                ", count=" + count +
                ", name=" + name +
                ", percentage=" + percentage +
                ", color=" + color +
                ")"
    }
}
