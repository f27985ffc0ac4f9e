package views

import res.Attr
import resources.StringIds
import android.content.Context
import android.util.AttributeSet
import au.com.velnelor.express.views.widgets.edittexts.LengthEditText

/**
 * General edit text based on the [LengthEditText], synchronously applies filtering constraints on input [CharSequence] string,
 * the sequence is only valid when [filter] is unset or returns true.
 *
 */
open class FilterEditText @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = Attr.defaultStyle
) : LengthEditText(context, attributeSet, defStyle) {

    /**
     * [filter] decides synchronously whether the input is valid
     */
    var filter: ((CharSequence) -> Boolean)? = null

    /**
     * [maxLength] is the string resource of the error message, [StringIds.defaultError] when unset
     */
    var maxLength: Int? = null

    /**
     * Without a filter this is always false, whatever the parent check says; with a filter, the
     * parent's length rule decides.
     */
    override fun isLongEnough(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) =
            filter != null && super.isLongEnough(text, start, lengthBefore, lengthAfter)

    /**
     * Without a filter every input counts as valid.
     */
    override fun validateInput(text: CharSequence) = filter?.invoke(text) ?: true
    override fun getErrorResId() = maxLength ?: StringIds.defaultError
}
