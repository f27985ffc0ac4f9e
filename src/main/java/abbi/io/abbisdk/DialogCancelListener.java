/*
 * Closes the language picker with no change to the presenter's language fields.
 */
package abbi.io.abbisdk;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final LanguageDialogTask task;

    DialogCancelListener(LanguageDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
