package locale

/**
 * Interface for providing locales, primarily facility for testing.
 */
interface LocaleProvider {

    /**
     * AndroidLocaleProvider returns these in the default LocaleList order.
     */
    fun getLocales(): List<PlatformLocale>

    fun fromLanguageTag(languageTag: String): PlatformLocale
}
