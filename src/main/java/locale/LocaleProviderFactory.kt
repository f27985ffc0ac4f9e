package locale

/**
 * Factory for creating the useful implementation of [LocaleProvider] in code
 */
fun createLocaleProvider(): LocaleProvider = AndroidLocaleProvider()
