package locale

/**
 * Interface to abstract the platform-specific locale implementation.  This interface is intended
 * to only need to capture the data/functionality the app specific code needs and nothing more.
 *
 * Implementations will be platform-specific, and may be singular custom classes, or wrappers for
 * existing Java/platform provided classes.
 */
interface PlatformLocale {
    /**
     * In JavaLocale this is the BCP 47 tag from Locale.toLanguageTag, such as "en-AU".
     */
    val languageTag: String
}
