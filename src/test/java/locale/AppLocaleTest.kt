/*
 * Checks that AppLocale equality and hash code depend only on the language tag, whether it is
 * built from a tag string or from a wrapped java.util.Locale, and that provider lists the default
 * LocaleList in its order.
 */
package locale

import android.os.LocaleList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppLocaleTest {
    /**
     * Taken when the instance is built, before a test changes the default, and put back after each
     * test so the changed default does not reach other tests.
     */
    private val before = LocaleList.getDefault()

    @After
    fun restore() = LocaleList.setDefault(before)

    @Test
    fun localesMadeFromTagsOrPlatformLocalesAreEqualByTag() {
        val fromTag = AppLocale("en-AU")
        assertEquals("en-AU", fromTag.languageTag)
        assertEquals(fromTag, AppLocale(JavaLocale(Locale("en", "AU"))))
        assertEquals(fromTag.hashCode(), AppLocale(JavaLocale(Locale("en", "AU"))).hashCode())
        assertNotEquals(fromTag, AppLocale("en-NZ"))
        // a tag that does not parse gives the undetermined locale, not an error
        assertEquals("und", AppLocale("not a tag!").languageTag)
    }

    @Test
    fun providerListsTheDevicesLocalesInPreferenceOrder() {
        LocaleList.setDefault(LocaleList.forLanguageTags("fr-FR,en-AU"))

        assertEquals(listOf("fr-FR", "en-AU"), provider.getLocales().map { it.languageTag })
    }
}
