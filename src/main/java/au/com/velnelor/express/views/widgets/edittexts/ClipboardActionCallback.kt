package au.com.velnelor.express.views.widgets.edittexts

import core.AppContext
import res.Ids
import common.MenuResources
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ClipboardActionCallback(
    val callback: (CharSequence) -> Unit,
    private val hasSelection: () -> Boolean
) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = when (item.itemId) {
        Ids.paste -> {
            // The action mode ends before the clipboard is read, so it closes even when nothing is
            // pasted.
            mode.finish()

            (AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                with(it) {
                    if (hasPrimaryClip().not()) {
                        // Nothing to paste
                    } else {
                        val description = primaryClipDescription
                        // A missing description counts as plain text; only a clip known not to be
                        // plain text is skipped.
                        if (description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == false) {
                            // Does not contain plain text
                        } else {
                            // Only the first clip item is pasted; an item without text passes an
                            // empty string.
                            callback(primaryClip?.getItemAt(0)?.text ?: "")
                        }
                    }
                }
            }

            true
        }
        else -> false // false indicates we haven't handled this action
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear() // Create our own menu, not the default / inbuilt menu

        if (!hasSelection.invoke()) {
            // Only show when they have just the cursor in the field, not when text is highlighted
            mode.menuInflater.inflate(MenuResources.paste_menu, menu)
        }

        // The mode still starts when text is selected, just with an empty menu.
        return true
    }

    /**
     * Returning false leaves the menu unchanged after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onDestroyActionMode(mode: ActionMode) {}
}
