package locale

import java.util.Locale

/**
 * Singular acceptable implementation of [PlatformLocale] for kotlin.  Users of this library should not use
 * this class directly.  Instead, user classes working in Kotlin code should utilise [AppLocale]
 *
 */
class JavaLocale(val javaLocale: Locale) : PlatformLocale {

    /**
     * Computed on every read, so Locale("en", "AU") gives "en-AU".
     */
    override val languageTag: String
        get() = javaLocale.toLanguageTag()
}
