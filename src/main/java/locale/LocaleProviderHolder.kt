package locale

/**
 * "Holder" that isolates away the platform-specific implementation of [LocaleProvider], making unit testing
 * easier.
 */
val provider = createLocaleProvider()
