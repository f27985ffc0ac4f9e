/*
 * Wraps Android's locales as PlatformLocale values. getLocales copies the default LocaleList in
 * its order, and fromLanguageTag parses a language tag; both wrap the resulting java.util.Locale
 * objects in JavaLocale.
 */
package locale

import android.os.LocaleList
import java.util.Locale

/**
 * 'Real' implementation of [LocaleProvider] for use in Android apps
 */
class AndroidLocaleProvider : LocaleProvider {
    override fun getLocales(): List<PlatformLocale> =
            with(LocaleList.getDefault()) {
                ArrayList<PlatformLocale>().apply {
                    for (i in 0 until size()) {
                        // this@with is needed because inside apply, this refers to the ArrayList,
                        // not the LocaleList.
                        add(JavaLocale(this@with.get(i)))
                    }
                }
            }

    override fun fromLanguageTag(languageTag: String): PlatformLocale =
            Locale.forLanguageTag(languageTag).let { JavaLocale(it) }
}
