package au.com.velnelor.express.general.util

import app.session.AppSession
import android.provider.Settings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * `DateUtil` is a collection of static methods to help with date operations.
 */
object DateUtil {
    /**
     * This is 86,400,000, a fixed 24 hours with no daylight-saving adjustment.
     */
    @JvmStatic
    val MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1)
    /**
     * This is 1,440.
     */
    @JvmStatic
    val MINUTES_PER_DAY = TimeUnit.DAYS.toMinutes(1)

    /**
     * How long an opt-in (notify me during an outage) stays in force: one day.
     */
    @JvmStatic
    fun getExpiryPeriodMillis(): Long = MILLIS_PER_DAY

    /**
     * All formats use this locale, so month names, day names and AM/PM stay in English whatever
     * the device language is.
     */
    @JvmStatic
    val LOCALE = Locale.ENGLISH

    private val contractDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd-MM-yyyy", LOCALE) }

    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", LOCALE) }
    /**
     * "hh" pads the hour: 9 becomes "09", whereas deliveryDateFormat's "h" gives "9". Both show a
     * 12-hour clock.
     */
    private val dateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy hh:mm a", LOCALE) }
    private val dateTimeTimezoneFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy h:mm a z", LOCALE) }
    private val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("hh:mm a", LOCALE) }
    private val activationDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    private val analyticsDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy_MM_dd", LOCALE) }
    private val billingCardDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("MM/yyyy", LOCALE) }
    private val deliveryDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy h:mm a", LOCALE) }
    private val dobYyFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy", LOCALE) }
    private val fixedShipmentDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEE dd/MM/yyyy h:mm a", LOCALE) }
    private val insightsFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM yy", LOCALE) }
    private val outageDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM", LOCALE) }
    private val paymentDetailsDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEEE MMMM d", LOCALE) }
    private val pegaDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    /**
     * This is the same instance as analyticsDateFormat, not a copy, so the GMT zone set on it in
     * init also applies to formatAnalyticsDate and to parseExpiryPegaLanding.
     */
    private val analyticsDateFormatGmt: SimpleDateFormat = analyticsDateFormat;
    private val portInFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM yyyy", LOCALE) }
    private val serviceDateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", LOCALE) }
    private val shipmentDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEEE dd MMMM h:mm a", LOCALE) }
    private val smbBillingDueDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("E, dd MMM yyyy", LOCALE) }
    private val todayFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMMM", LOCALE) }
    private val travelPackFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM h:mma", LOCALE) }
    /**
     * "HH" is the 24-hour clock, so 2 pm shows as "14".
     */
    private val uddTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", LOCALE) }
    private val usageHistoryDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yy", LOCALE) }

    private val parseAdtDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    /**
     * An unquoted Z reads an offset such as +1000, so the result does not depend on the device
     * zone.
     */
    private val parseDiscountDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", LOCALE) }
    private val parseDobDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", LOCALE) }
    /**
     * This is also the analyticsDateFormat instance, so parseExpiryPegaLanding reads "yyyy_MM_dd"
     * text as midnight GMT. Giving this its own format would drop that GMT zone.
     */
    private val parseExpiryPegaFormat: SimpleDateFormat = analyticsDateFormat;
    private val parseFullFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LOCALE) }
    private val parseLegacyLastUpdatedFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyyHHmm", LOCALE) }
    /**
     * The quoted 'Z' is matched as literal text, so the time is read in the device zone.
     */
    private val parseLongFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE) }
    private val parseManagePlanFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", LOCALE) }
    private val parseManagePlanConfirmationFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yyyy", LOCALE) }
    private val parseMidFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE) }
    /**
     * As with parseLongFormat, 'Z' is literal here and no zone is set, so the device zone applies.
     */
    private val parseIso8601Format: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", LOCALE) }
    private val parseServiceDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", LOCALE) }
    private val parseServiceDatetimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", LOCALE) }
    private val parseServiceDatetimePlanFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", LOCALE) }
    private val parseShipmentDatetimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LOCALE) }
    private val parseSmbBillDueDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    /**
     * Here the literal 'Z' is paired with the GMT zone set in init.
     */
    private val parseOutageDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", LOCALE) }
    private val parseDateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LOCALE) }
    private val parseMastercardDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    private val parseUsageHistoryDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", LOCALE) }
    private val parseCycleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", LOCALE) }

    /**
     * This block must stay below every property declaration. Initializers run in source order, so
     * the lazy delegates and the two aliases would not exist yet if it ran earlier. Touching a
     * lazy format here creates it as soon as the object is first used.
     */
    init {
        // Only this instance reads in Sydney time. parseFullFormat and parseShipmentDatetimeFormat
        // share its pattern but use the device zone, so they must remain separate objects.
        parseDateTimeFormat.timeZone = TimeZone.getTimeZone("Australia/Sydney");
        analyticsDateFormatGmt.timeZone = TimeZone.getTimeZone("GMT");
        // The GMT zone belongs only to pegaDateFormat. activationDateFormat has the same pattern
        // but stays in the device zone. At 08:00 on a UTC+10 device the Pega date is the previous
        // day.
        pegaDateFormat.timeZone = TimeZone.getTimeZone("GMT");
        parseOutageDateFormat.timeZone = TimeZone.getTimeZone("GMT");
    }

    enum class ZoneId {
        AEST,
        AEDT,
        ACST,
        ACDT,
        AWST,
        AWDT,
        LHST,
        LHDT,
        ACWST,
        ACWDT
    }

    enum class DateCompare {
        PAST,
        TODAY,
        FUTURE;
    }

    /**
     * formatInsights the standard date that the user sees.
     *
     * @param date the date to format
     * @return the formatted date
     */
    @JvmStatic
    fun formatInsights(date: Date?): String? {
        return formatWith(insightsFormat, date)
    }

    /**
     * Format the given date with the given format.
     *
     * @param dateFormat the format to use
     * @param date the date to format
     * @return the formatted date, or null if [date] is null
     */
    private fun formatWith(dateFormat: DateFormat, date: Date?): String? {
        // Only null is mapped to null. The date is rendered in the format's own zone.
        return if (date == null) null else dateFormat.format(date)
    }

    /**
     * Parse the given string with the given format.
     *
     * @return the parsed date, or null if [string] is null
     */
    private fun parseWith(dateFormat: DateFormat, string: String?): Date? {
        // Only null returns null. Non-null text the format cannot read throws ParseException.
        return if (string == null) null else dateFormat.parse(string)
    }

    /**
     * Format the date as dd MMM e.g. 18 Aug
     */
    @JvmStatic
    fun formatOutageDate(date: Date?): String? {
        if (date == null) return null
        return outageDateFormat.format(date)
    }

    /**
     * Format the date as EEEE MMMM d e.g. Sunday August 1
     */
    @JvmStatic
    fun reformatServiceDateAsPaymentDetails(date: String): String? {
        return formatWith(paymentDetailsDateFormat, parseServiceDateFormat.parse(date))
    }

    /**
     * Format the date as dd/MM/yyyy e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDate(date: Date?): String? {
        if (date == null) return null
        return dateFormat.format(date)
    }

    /**
     * Format the date as dd/MM/yyyy e.g. 04/08/2019
     */
    @JvmStatic
    fun reformatServiceDateAsDate(date: String): String? {
        return formatWith(dateFormat, parseServiceDateFormat.parse(date))
    }

    /**
     * formatPegaDate

     * @param date the date to format
     * *
     * @return date formatted correctly for pega
     */
    @JvmStatic
    fun formatPegaDate(date: Date?): String? {
        if (date == null) return null
        return pegaDateFormat.format(date)
    }

    /**
     * formatPortIn standard date that the user sees
     *
     * @param date  the date to check
     * *
     * @return string of date port in date (dd MMM yyyy) or null if you pass null
     */
    fun formatPortIn(date: Date?): String? {
        return formatWith(portInFormat, date)
    }

    /**
     * formatDeliveryDate standard delivery date that the user sees
     *
     * @param date  the date to check
     * *
     * @return string of date port in date (dd/MM/yyyy h:mm a) or null if you pass null
     */
    @JvmStatic
    fun formatDeliveryDate(date: Date?): String? {
        return formatWith(deliveryDateFormat, date)
    }

    /**
     * Format the date as **dd/MM/yyyy** e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDateValue(date: Date?): String? {
        return formatWith(dateFormat, date)
    }

    /**
     * Format the date as **dd/MM/yyyy** e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDisplayDate(date: Date?): String? {
        return formatWith(dateFormat, date)
    }

    /**
     * Format the date as **dd/MM/yyyy** e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDateText(date: Date?): String? {
        return formatWith(dateFormat, date)
    }

    /**
     * Format the date as **dd/MM/yyyy** e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDateLabel(date: Date?): String? {
        return formatWith(dateFormat, date)
    }

    /**
     * Format the date as **dd/MM/yyyy** in the device's time zone.
     */
    @JvmStatic
    fun formatDateLocal(date: Date?): String? {
        // The clone lets the zone change stay off the shared instance. It picks up the default
        // zone at call time instead of the zone current when the lazy instance was built.
        val format = dateFormat.clone() as DateFormat
        format.timeZone = TimeZone.getDefault()
        return formatWith(format, date)
    }

    /**
     * Format the date as **EEEE dd MMMM h:mm a** e.g. Saturday 25 May 1:30 PM
     */
    @JvmStatic
    fun formatShipmentDate(date: Date?): String? {
        return formatWith(shipmentDateFormat, date)
    }

    /**
     * Format the date with the fixed shipment date format, with AM/PM written in lower case.
     */
    @JvmStatic
    fun formatFixedShipmentDate(date: Date?): String? {
        // This relies on LOCALE giving "AM"/"PM" markers. English day abbreviations contain no
        // uppercase "AM" or "PM", so only the marker changes.
        return formatWith(fixedShipmentDateFormat, date)?.replace("AM", "am")?.replace("PM", "pm")
    }

    /**
     * Format the date as **E, dd MMM yyyy** e.g. Mon, 25 May 2020
     */
    @JvmStatic
    fun formatSmbBillingDueDate(date: Date?): String? {
        return formatWith(smbBillingDueDateFormat, date)
    }

    /**
     * Format the date as **hh:mm a** e.g. 04:10 PM
     */
    @JvmStatic
    fun formatTime(date: Date?): String? {
        return formatWith(timeFormat, date)
    }

    /**
     * Format the date as **hh:mm a** in the device's time zone.
     */
    @JvmStatic
    fun formatTimeLocal(date: Date?): String? {
        // As in formatDateLocal, the shared timeFormat keeps its own zone. Only the clone follows
        // the current default.
        val format = timeFormat.clone() as DateFormat
        format.timeZone = TimeZone.getDefault()
        return formatWith(format, date)
    }

    /**
     * Format the date as dd MMM h:mma e.g. 04 Aug 9:00AM
     */
    @JvmStatic
    fun formatTravelPack(date: Date?): String? {
        if (date == null) return null
        return travelPackFormat.format(date)
    }

    /**
     * Format the date with the analytics date format.
     */
    @JvmStatic
    fun formatAnalyticsDate(date: Date?): String? {
        // Through the alias, this formats the GMT calendar day rather than the device's day.
        return formatWith(analyticsDateFormat, date)
    }

    /**
     * Format the date with the activation date format.
     */
    @JvmStatic
    fun formatActivationDate(date: Date): String {
        return activationDateFormat.format(date)
    }

    /**
     * Format the date [interval] days from now with the activation date format.
     */
    @JvmStatic
    fun formatActivationDateFromToday(interval: Int): String? {
        // A negative interval gives a past date.
        return formatWith(activationDateFormat, addDays(Date(), interval))
    }

    /**
     * Format the date [interval] days from now with the MID date format.
     */
    @JvmStatic
    fun formatMidDateFromToday(interval: Int): String? {
        // This formats with the MID pattern "yyyy-MM-dd HH:mm:ss". A negative interval goes back
        // in time.
        return formatWith(parseMidFormat, addDays(Date(), interval))
    }

    /**
     * Format the date with the full date format.
     */
    @JvmStatic
    fun formatFull(date: Date?): String? {
        return formatWith(parseFullFormat, date)
    }

    /**
     * Format the date with the service date format.
     */
    @JvmStatic
    fun formatServiceDate(date: Date?): String? {
        return formatWith(parseServiceDateFormat, date)
    }

    /**
     * Format today's date with the ADT date format.
     */
    @JvmStatic
    fun formatTodayAdtDate(): String {
        return parseAdtDateFormat.format(Date())
    }

    /**
     * Get the date 3 months in the past
     */
    @JvmStatic
    fun formatActivationDateThreeDaysBack(): String {
        var date = Date()
        // The code subtracts three months, not three days, with day-of-month clamping as in
        // addMonths.
        date = addMonths(date, -3)
        return activationDateFormat.format(date)
    }

    /**
     * Reformat an activation date as a manage plan date.
     */
    @JvmStatic
    fun reformatActivationDateAsManagePlan(date: String): String? {
        return formatWith(parseManagePlanFormat, activationDateFormat.parse(date))
    }

    /**
     * Reformat a service date as a manage plan date.
     */
    @JvmStatic
    fun reformatServiceDateAsManagePlan(date: String): String? {
        return formatWith(parseManagePlanFormat, parseServiceDateFormat.parse(date))
    }

    /**
     * Reformat a service plan date time as a manage plan date.
     */
    @JvmStatic
    fun reformatServiceDateTimePlanAsManagePlan(date: String): String? {
        // Only the date survives the reformat; the time of day is discarded.
        return formatWith(parseManagePlanFormat, parseServiceDatetimePlanFormat.parse(date))
    }

    /**
     * Reformat a service plan date time as a manage plan confirmation date.
     */
    @JvmStatic
    fun reformatServiceDateTimePlanAsConfirmationDate(date: String): String? {
        // The time is discarded, and the day is unpadded, e.g. "4 Aug 2019".
        return formatWith(parseManagePlanConfirmationFormat, parseServiceDatetimePlanFormat.parse(date))
    }

    /**
     * Reformat a Mastercard date as a date of birth.
     */
    @JvmStatic
    fun reformatMastercardDateAsDob(dateString: String?): String? {
        return formatWith(parseDobDateFormat, parseMastercardDate(dateString))
    }

    /**
     * Reformat a Mastercard date as a year of birth.
     */
    @JvmStatic
    fun reformatMastercardDateAsDobYear(dateString: String?): String? {
        return formatWith(dobYyFormat, parseMastercardDate(dateString))
    }

    /**
     * Reformat an outage date as a contract date.
     */
    @JvmStatic
    fun reformatOutageDateAsContractDate(dateString: String): String? {
        // The input is read as GMT, but the contract format uses the device zone. The day can
        // therefore move: 20:00Z becomes the next day on a UTC+10 device.
        return formatWith(contractDateFormat, parseOutageDate(dateString))
    }

    /**
     * Reformat a date of birth as a service date.
     */
    fun reformatDobAsServiceDate(date: String): String? {
        return formatWith(parseServiceDateFormat, parseDobDateFormat.parse(date))
    }

    /**
     * Reformat a usage history date for display.
     */
    fun reformatUsageHistoryDate(date: String): String? {
        return formatWith(usageHistoryDateFormat, parseUsageHistoryDateFormat.parse(date))
    }

    /**
     * Add [noOfMonth] months to the MID formatted [expiredDate] and format the result as dd/MM/yyyy.
     */
    fun addMonthsToExpiredDate(expiredDate: String, noOfMonth: Int): String? {
        val cal = Calendar.getInstance()
        // Text that does not match "yyyy-MM-dd HH:mm:ss" throws ParseException.
        cal.time = parseMidDateLenient(expiredDate)
        // The day clamps the same way as in addMonths, and the time of day is dropped by the
        // dd/MM/yyyy output.
        cal.add(Calendar.MONTH, noOfMonth)
        return formatWith(dateFormat, cal.time)
    }

    /**
     * Get the abbreviation of the given Australian time zone id, or null if the id is not known.
     */
    fun getZoneAbbreviation(id: String, isDayLightSaving: Boolean): String? {
        // The flag only picks the daylight or standard form. Ids outside this list, including
        // non-Australian ones, give null.
        val zoneId = when (id) {
            "Australia/Adelaide", "Australia/Broken_Hill", "Australia/Darwin" ->
                if (isDayLightSaving) ZoneId.ACDT else ZoneId.ACST
            "Australia/Melbourne", "Australia/Brisbane", "Australia/Currie",
            "Australia/Lindeman", "Australia/Hobart", "Australia/Sydney" ->
                if (isDayLightSaving) ZoneId.AEDT else ZoneId.AEST
            "Australia/Eucla" ->
                if (isDayLightSaving) ZoneId.ACWDT else ZoneId.ACWST
            "Australia/Perth" ->
                if (isDayLightSaving) ZoneId.AWDT else ZoneId.AWST
            "Australia/Lord_Howe" ->
                if (isDayLightSaving) ZoneId.LHDT else ZoneId.LHST
            else -> null
        }
        // The enum constant name is returned, e.g. "AEDT".
        return zoneId?.toString()
    }

    /**
     * Check if the date {@code toCheck} is in the past compared to now {@code currentTime}.
     */
    @JvmStatic
    fun isPast(toCheck: Date, currentTime: Date): Boolean {
        // This is a strict comparison, so equal instants are not past.
        return (currentTime > toCheck)
    }

    /**
     * Check if [currentTime] lies strictly between [startDate] and [endDate].
     *
     * @return false if either bound is null
     */
    @JvmStatic
    @JvmOverloads
    fun isWithinRange(startDate: Date?, endDate: Date?, currentTime: Date = Date(System.currentTimeMillis())): Boolean {
        // Both bounds are exclusive. A time equal to startDate or endDate gives false. The default
        // is evaluated on each call, and @JvmOverloads gives Java a two-argument form.
        return startDate != null && endDate != null && currentTime.after(startDate) && currentTime.before(endDate)
    }

    /**
     * Format the date as **HH:mm** e.g. 14:12
     */
    @JvmStatic
    fun formatUddTime(date: Date?): String? {
        if (date == null) return null
        return uddTimeFormat.format(date)
    }

    /**
     * Format the date as **dd/MM/yyyy hh:mm a** e.g. 04/08/2019 10:00 AM
     */
    @JvmStatic
    fun formatDateTime(date: Date?): String? {
        return formatWith(dateTimeFormat, date)
    }

    /**
     * Returns *true* if automatic time/date and timezone are enabled on the device according the [isAutoTimeEnabled]
     * and [isAutoTimeZoneEnabled] methods.
     *
     * @return *true* if time/date and timezone are both set to automatic.
     */
    @JvmStatic
    fun isAutoDateTimeEnabled(): Boolean {
        return (isAutoTimeEnabled() && isAutoTimeZoneEnabled())
    }

    /**
     * Format the date as **dd/MM/yyyy hh:mm a** followed by the given time zone e.g. 04/10/2019 10:15 AM AEST
     */
    @JvmStatic
    fun formatDateTime(date: Date?, timeZone: String?): String? {
        // String.format renders a null timeZone as the text "null". A null date skips formatting
        // and returns null.
        return formatWith(dateTimeFormat, date)?.let { String.format("%s %s", it, timeZone) }
    }

    /**
     * Check if the device is set to set the time/date automatically.
     *
     * @return *true* if the time/date is set to be obtained and set automatically from the network.
     */
    @JvmStatic
    fun isAutoTimeEnabled(): Boolean {
        // The value defaults to 0, meaning false, when the setting is absent. AppSession.context
        // must already be available.
        return android.provider.Settings.Global.getInt(
            AppSession.getContext().contentResolver,
            android.provider.Settings.Global.AUTO_TIME, 0) == 1
    }

    /**
     * Check if the device is set to set the time zone automatically.
     *
     * @return *true* if the time zone is set to be obtained automatically from the network.
     */
    @JvmStatic
    fun isAutoTimeZoneEnabled(): Boolean {
        // The value defaults to 0, meaning false, when the setting is absent.
        return Settings.Global.getInt(
            AppSession.getContext().contentResolver,
            Settings.Global.AUTO_TIME_ZONE, 0) == 1
    }

    /**
     * Format the date as **dd/MM/yyyy** e.g. 04/08/2019
     */
    @JvmStatic
    fun formatDateOther(date: Date?): String? {
        if (date == null) return null
        return dateFormat.format(date)
    }

    /**
     * Get the number of days between two dates.
     *
     * @return the number of days between the two dates
     */
    @JvmStatic
    fun daysBetween(start: Date?, end: Date?): Int {
        if (start == null || end == null)
            return 0

        // Integer division truncates toward zero. 36 hours gives 1, -36 hours gives -1, and a
        // 23-hour span across a daylight-saving change gives 0.
        val milliseconds = end.time - start.time
        return (milliseconds / MILLIS_PER_DAY).toInt()
    }

    /**
     * Get the hours between two dates.
     *
     * @return the number of hours between the two dates
     */
    @JvmStatic
    fun hoursBetween(from: Date, to: Date): Long {
        val diff = to.time - from.time
        // The result truncates toward zero: 90 minutes gives 1. It is negative when [to] is before
        // [from].
        return TimeUnit.MILLISECONDS.toHours(diff)
    }

    /**
     * Get the minutes between two dates.
     *
     * @return the number of minutes between the two dates
     */
    @JvmStatic
    fun minutesBetween(from: Date, to: Date): Long {
        val diff = to.time - from.time
        // Seconds are dropped: 119 seconds gives 1. It is negative when [to] is before [from].
        return TimeUnit.MILLISECONDS.toMinutes(diff)
    }

    /**
     * Add a number of months to a date
     *
     * @return date with months added
     */
    @JvmStatic
    fun addMonths(date: Date, months: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar clamps the day of month. Adding one month to the 31st lands on the 30th of a
        // 30-day month.
        cal.add(Calendar.MONTH, months)
        return cal.time
    }

    /**
     * Add a number of days to a date
     *
     * @return date with days added
     */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Days are added in the device zone while keeping the wall-clock time. Across a
        // daylight-saving change the result is 23 or 25 hours away, not 24.
        cal.add(Calendar.DATE, days)
        return cal.time
    }

    /**
     * Check whether a date is today
     *
     * @return true if the date to compare is today
     */
    @JvmStatic
    fun isToday(toCompare: Date): Boolean {
        // java.sql.Date.toString gives "yyyy-mm-dd" in the JVM default zone, so only the
        // device-local calendar day is compared and the time of day is ignored.
        val today = java.sql.Date(System.currentTimeMillis()).toString()
        val compare = java.sql.Date(toCompare.time).toString()

        return today == compare
    }

    /**
     * Check whether a date is today
     *
     * @return enum [DateCompare] to check whether a date is today, past, or future
     */
    @JvmStatic
    fun compareToToday(toCompare: Date?): DateCompare? {
        if (toCompare == null)
            return null
        // This check must come before isPast. Otherwise an earlier time on the current day would
        // be reported as PAST.
        if (isToday(toCompare))
            return DateCompare.TODAY
        if (isPast(toCompare, Date()))
            return DateCompare.PAST

        return DateCompare.FUTURE
    }

    /**
     * Parse a date in the long date format: `yyyy-MM-dd'T'HH:mm:ss.SSS'Z'`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseLong(string: String): Date {
        return parseLongFormat.parse(string)
    }

    /**
     * Parse a date in the full date format: `yyyy-MM-dd'T'HH:mm:ss`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseFull(string: String): Date {
        return parseFullFormat.parse(string)
    }

    /**
     * Parse a date in the full date format: `yyyy-MM-dd'T'HH:mm:ss`
     * Returns null if the string is null
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseFullOrNull(string: String?): Date? {
        return string?.let { parseFullFormat.parse(it) }
    }

    /**
     * Parse a date in the manage plan format: `dd/MM/yyyy`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseManagePlan(string: String): Date {
        return parseManagePlanFormat.parse(string)
    }

    /**
     * Parse a date in the parse ADT date format: `yyyy-MM-dd`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseAdtDate(string: String): Date {
        return parseAdtDateFormat.parse(string)
    }

    /**
     * Parse a date in the parse service datetime format: `yyyy/MM/dd HH:mm:ss`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseServiceDatetime(string: String): Date {
        return parseServiceDatetimeFormat.parse(string)
    }

    /**
     * Parse a date in the parse MID date format: `yyyy-MM-dd HH:mm:ss`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseMidDate(string: String): Date {
        return parseMidFormat.parse(string)
    }

    /**
     * Parse a date in the pega landing expiry format.
     */
    @JvmStatic
    fun parseExpiryPegaLanding(string: String): Date {
        return parseExpiryPegaFormat.parse(string)
    }

    /**
     * Parse a date in the parse MID date format: `yyyy-MM-dd HH:mm:ss`
     * Returns null if the string is null
     */
    fun parseMidDateLenient(string: String?): Date? {
        return parseWith(parseMidFormat, string)
    }

    /**
     * Parse a date in the parse discount date format: `yyyy-MM-dd'T'HH:mm:ss Z`
     * Returns null if the string is null
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseDiscountDate(string: String?): Date? {
        return parseWith(parseDiscountDateFormat, string)
    }

    /**
     * Parse a date in the parse MID date format: `yyyy-MM-dd HH:mm:ss`
     *
     * Note: This is the same as [parseMidDate], but returns *null* if the string is null.
     */
    @JvmStatic
    fun parseMidDateOrNull(string: String?): Date? {
        return parseWith(parseMidFormat, string)
    }

    /**
     * Parse a date in the ISO 8601 date format: `yyyy-MM-dd'T'HH:mm:ss'Z'`
     */
    @JvmStatic
    fun parseIso8601DateTime(dateString: String): Date? {
        return parseIso8601Format.parse(dateString)
    }

    /**
     * Parse a date in the Mastercard date format: `yyyy-MM-dd`
     */
    @JvmStatic
    fun parseMastercardDate(dateString: String?): Date? {
        return parseWith(parseMastercardDateFormat, dateString)
    }

    /**
     * Parse a date in the parse service date format: `yyyy/MM/dd`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseServiceDate(string: String): Date {
        return parseServiceDateFormat.parse(string)
    }

    /**
     * Parse a date in the parse outage date format: `yyyy-MM-dd'T'HH:mm:ss'Z'`
     */
    @JvmStatic
    fun parseOutageDate(dataString: String): Date? {
        return parseOutageDateFormat.parse(dataString)
    }

    /**
     * Parse a date in the parse date time format: `yyyy-MM-dd'T'HH:mm:ss`
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parseDateTime(dateString: String): Date {
        // The result is read as Sydney time whatever the device zone is.
        return parseDateTimeFormat.parse(dateString)
    }

    /**
     * Parse a date in the parse shipment date time format `yyyy-MM-dd'T'HH:mm:ss`
     */
    @JvmStatic
    fun parseShipmentDateTime(dateString: String): Date? {
        return parseShipmentDatetimeFormat.parse(dateString)
    }

    /**
     * Parse a date in the parse SMB bill due date format `yyyy-MM-dd`
     */
    @JvmStatic
    fun parseSmbBillDueDate(dateString: String): Date? {
        return parseSmbBillDueDateFormat.parse(dateString)
    }

}
