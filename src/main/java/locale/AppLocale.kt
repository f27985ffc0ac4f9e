package locale

/**
 * Kotlin compatible application locale class.
 */
class AppLocale(
        /**
         * Exposed here to be utilised by internal functionality in this library only.
         */
        val platformLocale: PlatformLocale
) {

    /**
     * Goes through the file-level provider, which is an AndroidLocaleProvider.
     */
    constructor(languageTag: String) : this(
            provider.fromLanguageTag(languageTag)
    )

    val languageTag: String
        get() = platformLocale.languageTag

    /**
     * Equal whenever the language tags match, even across different PlatformLocale objects;
     * hashCode uses the same tag so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other != null && other is AppLocale && (this === other || this.languageTag == other.languageTag)

    override fun hashCode(): Int =
            languageTag.hashCode()

    override fun toString(): String = languageTag

    companion object
}
