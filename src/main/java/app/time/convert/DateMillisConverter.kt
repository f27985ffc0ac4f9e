package app.time.convert

import java.util.Date

class DateMillisConverter {

    companion object {

        /**
         * Converts Date object to milliseconds.
         */
        @JvmStatic
        fun dateToMillis(value: Date): Long {
            // Milliseconds since the Unix epoch; millisToDate(dateToMillis(d)) equals d.
            return value.time
        }

        /**
         * Converts milliseconds to Date object.
         */
        @JvmStatic
        fun millisToDate(value: Long): Date {
            return Date(value)
        }
    }
}
