/*
 * Checks that DateMillisConverter turns a Date into its epoch milliseconds and back into an equal
 * Date.
 */
package app.time.convert

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DateMillisConverterTest {
    @Test
    fun datesSurviveTheTripThroughMillis() {
        val date = Date(1_700_000_123_456L)
        assertEquals(1_700_000_123_456L, DateMillisConverter.dateToMillis(date))
        assertEquals(date, DateMillisConverter.millisToDate(DateMillisConverter.dateToMillis(date)))
    }
}
