/*
 * Starts the network calls for modem compatibility, add-on offers and fourteen days of insights,
 * posting each result through postData. It also shapes insights data for display. buildDailyEvents
 * turns sparse per-date events into a fixed fourteen-day list. The other helpers sort by count,
 * set icons, colors and localized names, and convert activity into donut segments. Several helpers
 * change the passed objects in place as well as returning them.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import ui.donut.DonutSegment
import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected
import au.com.velnelor.express.moa.entertainment.wifisecure.model.EquipmentFeature
import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsCategory
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsRequest
import au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList
import au.com.velnelor.express.moa.entertainment.wifisecure.model.ModemInfoRequest
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import java.io.Serializable

class WifiSecureInsights : BaseViewModel<Serializable>() {

    /**
     * The arguments are swapped so that sorting puts the highest count first. For example, counts
     * 3, 9, 5 sort to 9, 5, 3.
     */
    class MaliciousActivityCountComparator : Comparator<MaliciousActivityList> {
        override fun compare(a: MaliciousActivityList, b: MaliciousActivityList): Int {
            return compareValues(b.count, a.count)
        }
    }

    /**
     * Uses the same descending order as above, applied to insight categories.
     */
    class InsightsCategoryCountComparator : Comparator<InsightsCategory> {
        override fun compare(a: InsightsCategory, b: InsightsCategory): Int {
            return compareValues(b.count, a.count)
        }
    }

    /**
     * The request asks only about the "SHP" equipment feature. With no selected linked service,
     * the customer id and network technology are sent as null.
     */
    fun fetchModemCompatibility(linkageId: String?) {
        val service: LinkedService? = MultiServiceUtil.getSelectedLinkedService()
        val modemInfoRequest = ModemInfoRequest(
                Service.getServiceId(),
                service?.customerId,
                linkageId,
                service?.networkTechnology,
                arrayListOf(EquipmentFeature("SHP"))
        )
        fetchWithDefaults(ApiServiceLocator.provideEntertainmentService()
                .modemCompatibility(Service.getServiceId(), modemInfoRequest), this::postData, true)
    }

    fun fetchOffers() {
        fetchWithDefaults(ApiServiceLocator.provideEntertainmentService()
                .fixedEntertainmentOffers(Service.getServiceId(),
                        AddOnTag.WIFI_SECURE.name), this::postData, true)
    }

    fun fetchInsights(linkageId: String?) {
        // The window runs from fourteen days ago to yesterday, which matches the fourteen slots
        // that buildDailyEvents creates.
        fetch(ApiServiceLocator.provideEntertainmentService().fixedInsights(Service.getServiceId(),
                InsightsRequest(linkageId, DateUtil.formatActivationDateFromToday(-14),
                        DateUtil.formatActivationDateFromToday(-1))), this::postData)
    }

    fun buildDailyEvents(events: List<Events>): MutableList<Events> {
        var formattedEvent = mutableListOf<Events>()

        // i from 0 to 13 gives offsets -1 down to -14, so the list runs newest first and always
        // has fourteen entries, even when events is empty.
        for (i in 0..13) {
            val date = DateUtil.formatActivationDateFromToday(-1 - i).toString()
            val date_formatted = DateUtil.reformatActivationDateAsManagePlan(date).toString()

            // A day with no matching event gets zero sites and empty lists. If several events
            // share a date, the first one wins. The stored date is the display form, not the raw
            // date used for matching.
            formattedEvent.add(Events(date_formatted,
                    events.find { event -> event.date.contentEquals(date) }?.maliciousSitesCount
                            ?: 0,
                    events.find { event -> event.date.contentEquals(date) }?.insightDevices
                            ?: mutableListOf(),
                    events.find { event -> event.date.contentEquals(date) }?.maliciousActivityList
                            ?: mutableListOf()))
        }

        return formattedEvent
    }

    fun indexOfEvent(events: List<Events>, date: String): Int {
        // Compares the display form of each event's date with the given text. When nothing
        // matches, find returns null, and indexOf(null) on this list gives -1.
        return events.indexOf(events.find { date.contentEquals(DateUtil.reformatActivationDateAsManagePlan(it.date).toString()) })
    }

    fun prepareDevices(devicesConnected: MutableList<DevicesConnected>): MutableList<DevicesConnected>{
        devicesConnected.forEach{
            // Each item is changed in place, and its icon comes from matching its type text
            // against the device labels.
            it.icon = DeviceType.getIconForType(it.type)
            // Only the exact literal "Unknown" is replaced with the localized string.
            if(it.name == "Unknown") {
                it.name = AppUtils.getStringRes(R.string.wifi_secure_insights_device_unknown)
            }
        }
        return devicesConnected
    }

    fun topCategories(categoryList: List<InsightsCategory>): List<InsightsCategory>{
        val list = categoryList.sortedWith(InsightsCategoryCountComparator())
        // sortedWith copies the list but not its elements, so renaming the first "other" entry
        // also changes the caller's item.
        list.find { category -> category.category == Category.CATEGORY_OTHER.code}?.name = AppUtils.getStringRes(R.string.wifi_secure_insights_others)
        // Keeps at most the five highest counts, so "Other" is dropped if it ranks sixth or lower.
        if(list.size > 5) {
            return list.take(5)
        }

        return list
    }

    fun prepareActivityList(activityList: List<MaliciousActivityList>): MutableList<MaliciousActivityList> {
        activityList.forEachIndexed { index, _ ->
            activityList[index].color = AppUtils.getColor(Category.getColorByCode(activityList[index].category))
        }

        //Sort Criteria & Remove Other from main list so it can be the last one.
        val newList = activityList.filter { it.category != Category.CATEGORY_OTHER.code }
                .sortedWith(MaliciousActivityCountComparator()).toMutableList()

        //Set the last element to 'Other' if it exist
        activityList.find { category -> category.category == Category.CATEGORY_OTHER.code}?.apply{
            // The first "000" item is renamed in place and appended after the sorted items. For
            // example, Other=12, 109=4 and 130=7 give 130, 109, Other. The filter drops any
            // further "000" items.
            name = AppUtils.getStringRes(R.string.wifi_secure_insights_others)
            newList.add(this)
        }

        return newList
    }

    fun toChartSegments(arcData: List<MaliciousActivityList>): Array<DonutSegment> {
        // Builds one segment per item in input order, each with the fixed line width, the item's
        // percentage and its category color. An unlisted code draws in the "Other" color.
        return arcData.mapIndexed { index, _ ->
            DonutSegment(AppUtils.getDimension(R.dimen.insight_donut_chart_line_size),
                    arcData[index].percentage,
                    AppUtils.getColor(Category.getColorByCode(arcData[index].category)))
        }.toTypedArray()
    }
}
