/*
 * Builds and shows the language picker on the main thread from the name-to-code map fetched by
 * LanguageListCallback. The map is stored on the presenter first, because LanguageSelectListener
 * looks up the code there by the tapped label. Each label's position in the array is the position
 * the dialog reports on a tap.
 */
package abbi.io.abbisdk;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.Iterator;

class LanguageDialogTask implements Runnable {

    final LanguageListCallback callback;
    final HashMap map;

    LanguageDialogTask(LanguageListCallback callback, HashMap map) {
        this.callback = callback;
        this.map = map;
    }

    @Override
    public void run() {
        callback.presenter.languages = this.map;

        final SpannableString[] strings = new SpannableString[callback.presenter.languages.size()];

        String language;
        int index = 0;

        // HashMap key order is unspecified, so the list order can differ from one fetch to the
        // next.
        Iterator languageIter = callback.presenter.languages.keySet().iterator();

        while (languageIter.hasNext()) {
            language = (String) languageIter.next();
            strings[index] = new SpannableString(language);

            // The current language is drawn in the primary color over its whole length; the other
            // names stay plain.
            if (language.equals(callback.presenter.languageName)) {
                strings[index].setSpan(new ForegroundColorSpan(Color.parseColor(UiDefaults.primaryColor)), 0, strings[index].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            index += 1;
        }

        callback.builder.setItems(strings, new LanguageSelectListener(this, strings));
        callback.builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        callback.presenter.showStyledDialog(callback.builder, "Change Language", null);
    }
}
