/*
 * Represents one activity category with a count, a display name and a percentage, and gives it
 * hand-written value equality. equals and hashCode use the same four fields, so instances that
 * compare equal also hash equal. toString lists those fields for logging.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

class InsightsCategory : Serializable {
    /**
     * @return The category
     */
    lateinit var category: String
        /**
         * Assignable only from inside this class; callers read it.
         */
        private set

    /**
     * @return The count
     */
    val count: Int = 0

    /**
     * @return The name
     */

    lateinit var name: String

    /**
     * @return The percentage
     */

    val percentage: Float = 0.toFloat()


    /**
     * Percentages go through Float.compare rather than ==, so NaN matches NaN and 0.0f differs
     * from -0.0f. This agrees with how percentage.hashCode treats those values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsightsCategory) return false

        val that = other as InsightsCategory?

        if (if (category != null) category != that!!.category else that!!.category != null) return false
        if (count != that.count) return false
        if (if (name != null) name != that.name else that.name != null) return false
        return if (java.lang.Float.compare(
                that.percentage,
                percentage
            ) != 0
        ) false else true

    }

    /**
     * Starts from the category hash and folds in count, name and percentage with multiplier 31.
     * For example, a running value of 2 followed by count 3 gives 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = if (category != null) category.hashCode() else 0
        result = 31 * result + count
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + percentage.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsightsCategory(" +
                "category=" + category +
                ", count=" + count +
                ", name=" + name +
                ", percentage=" + percentage +
                ")"
    }
}
