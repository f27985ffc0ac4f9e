package dialog

import android.content.Context
import alert.AlertHelper

/**
 * A plain information dialog: a title, a message and OK. Nothing is shown without a context.
 */
object DialogHelper {

    @JvmStatic
    @JvmOverloads
    fun showDialog(context: Context?, titleRes: Int = 0, messageRes: Int = 0) {
        if (context == null) return
        val builder = AlertHelper.AlertBuilder(context)
        if (titleRes != 0) builder.setTitle(titleRes)
        if (messageRes != 0) builder.setMessage(messageRes)
        builder.setPositiveButton(android.R.string.ok).show()
    }
}
