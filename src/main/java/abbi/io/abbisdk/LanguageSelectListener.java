/*
 * Handles a tap in the language picker. It stores the tapped name and its code on the presenter,
 * and when a code is found it fetches that language's translations through LanguageFetchCallback,
 * which then refreshes the campaign.
 */
package abbi.io.abbisdk;

import android.content.DialogInterface;
import android.text.SpannableString;

class LanguageSelectListener implements DialogInterface.OnClickListener {

    final LanguageDialogTask task;
    final SpannableString[] strings;

    LanguageSelectListener(LanguageDialogTask task, SpannableString[] strings) {
        this.task = task;
        this.strings = strings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {

            if (this.task.callback.presenter.languages != null) {
                // strings is the same array the dialog was built from, so strings[which] is the
                // tapped label; a name missing from the map yields a null code, and no fetch is
                // made.
                this.task.callback.presenter.languageCode = this.task.callback.presenter.languages.get(strings[which].toString());
                this.task.callback.presenter.languageName = strings[which].toString();

                if (this.task.callback.presenter.languageCode != null) {
                    AnalyticsTracker.getInstance().getAppLanguages(this.task.callback.presenter.languageCode, new LanguageFetchCallback(this));
                }
            }
            dialog.dismiss();

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }
}
