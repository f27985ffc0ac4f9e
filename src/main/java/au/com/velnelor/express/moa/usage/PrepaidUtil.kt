/*
 * Turns prepaid usage responses into display text and tier lists for the usage screen, and shows
 * the upgrade-required alert. buildPrepaidUsageModel runs getIntroText, then
 * buildTierNameDescriptions, which calls getTierAllowanceText for each data tier and addTierEntry
 * for each row. addTierEntry records the current tier's display name in the object-level
 * currentTierName, which buildPrepaidUsageModel reads right after. The zero-dollar plan name is
 * compared case-insensitively throughout, and is added as a first entry when a response leaves it
 * out. The remaining helpers pick, sort or format single values from the same response models.
 */
package au.com.velnelor.express.moa.usage

import alert.AlertHelper
import android.content.Context
import app.featureflags.FeatureFlags
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.usage.model.PrepaidUsageModel
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.VersionCheckUtil
import au.com.velnelor.portal.express.mobileapi.model.common.MyCreditTopUp
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance
import au.com.velnelor.portal.express.mobileapi.model.usage.UsageTier
import okhttp3.internal.toNonNegativeInt

object PrepaidUtil {
    /**
     * Resolved once, when the object is first used, and reused by every comparison below.
     */
    private val zeroDollarName = AppUtils.getStringRes(R.string.usage_zero_dollar_plan)
    /**
     * Shared between addTierEntry and buildPrepaidUsageModel. It is never reset, so when no entry
     * matches the current tier it keeps the value from an earlier build.
     */
    private var currentTierName: String? = null

    @JvmStatic
    fun markMaxTierName(maxTierName: String, displayTierNames: MutableList<String>?) {
        // Edits the list in place: every entry that matches the max tier name, ignoring case, is
        // replaced by the max-tier label wrapping that name.
        displayTierNames?.forEachIndexed { index, name ->
            if (maxTierName.equals(name, true)) {
                displayTierNames[index] = AppUtils.getStringRes(
                    R.string.usage_tier_name_max,
                    displayTierNames[index]
                )
            }
        }
    }

    /**
     * Appends one row and, for the current tier, stores the row's display name rather than the raw
     * tier name. For the last tier, that display name can be the max-labelled form.
     */
    private fun addTierEntry(
        list: ArrayList<DataValue<String, String>>,
        name: String,
        description: String,
        isCurrentTier: Boolean
    ) {
        list.add(DataValue(name, description))
        if (isCurrentTier) currentTierName = name
    }

    /**
     * Shows the upgrade dialog when the crimson recharge feature flag is on, otherwise runs defaultAction
     * @param context - Context in which the alert dialog is shown
     * @param isForceUpgrade - When true the dialog can't be cancelled and has no cancel button
     * @param positiveAction - Action run after clicking OK in the alert - Callback function
     * @param negativeAction - Action run after clicking cancel in the alert - Callback function
     * @param defaultAction - Action run when the feature flag is off - Callback function
     */
    @JvmStatic
    @JvmOverloads
    fun showUpgradeDialogIfNeeded(
        context: Context?,
        isForceUpgrade: Boolean,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {},
        defaultAction: () -> Unit = {}
    ) {
        if (FeatureFlags.isCrimsonRechargeOn()) {
            showUpgradeAlert(context, isForceUpgrade, positiveAction, negativeAction)
        } else {
            defaultAction()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showUpgradeAlert(
        context: Context?,
        isForceUpgrade: Boolean,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {}
    ) {
        // A null context shows nothing and runs neither callback.
        context?.let {
            AlertHelper.AlertBuilder(context)
                .setTitle(R.string.force_upgrade_alert_title_text)
                .setMessage(R.string.force_upgrade_alert_message_text)
                .setPositiveButton(R.string.ok) { _, _ ->
                    BaseAnalytics.logEventWithValues(
                        R.string.acp_upgrade_required,
                        R.string.engagement_decline,
                        R.string.ok
                    )
                    // The update message is shown before the caller's callback runs.
                    VersionCheckUtil.showUpdateMessage(context)
                    positiveAction()
                }.apply {
                    // A forced upgrade cannot be dismissed and has no cancel button, so OK is the
                    // only way out of it.
                    if (isForceUpgrade) {
                        setCancelable(false)
                    } else {
                        setNegativeButton(
                            R.string.cancel
                        ) { _, _ ->
                            BaseAnalytics.logEventWithValues(
                                R.string.acp_upgrade_required,
                                R.string.engagement_decline,
                                R.string.cancel
                            )
                            negativeAction()
                        }
                    }
                }.show()
        }
    }

    /**
     * Returns a window of at most three names around the current tier, or null when the current
     * tier is not in the list. The caller's list is changed: the zero-dollar name is inserted at
     * its front when missing.
     */
    @JvmStatic
    fun getTierNamesAroundCurrent(
        currentTier: String,
        tierNamesFromResponse: MutableList<String>
    ): List<String>? {
        if (tierNamesFromResponse.isNotEmpty() && !tierNamesFromResponse[0].equals(
                zeroDollarName,
                true
            )
        ) {
            tierNamesFromResponse.add(0, zeroDollarName)
        }
        // Example: the list is [zero, A, B, C] and the current tier is B, so matching is 2 and
        // last is 4. The first branch gives from 1 and to 4, which is [A, B, C]. At index 0 the
        // window is 0 until 3, and at the last index it is the two entries before plus the current
        // one.
        val last: Int = tierNamesFromResponse.size
        var from = 0
        var to = 0
        val matching = tierNamesFromResponse.indexOfFirst { it.equals(currentTier, true) }
        if (matching != -1) {
            if (matching - 1 >= 0 && matching + 1 <= last - 1) {
                from = matching - 1
                to = matching + 1 + 1
            } else if (matching == 0) {
                from = matching
                to = matching + 2 + 1
            } else if (matching == last - 1) {
                from = matching - 2
                to = matching + 1
            }
            // subList returns a view backed by tierNamesFromResponse, not a copy.
            return tierNamesFromResponse.subList(from, to)
        }
        return null
    }

    @JvmStatic
    fun getTopUpExpirationWarning(topUp: MyCreditTopUp): String? {
        // Picks the first warning whose name matches the reserved-credit type, ignoring case. The
        // result is null when there is no such warning or when that warning has no expiration
        // text.
        val warningIndex =
            topUp.warnings.firstOrNull { AppUtils.getStringRes(R.string.topup_type_reserved_credit).equals(it.name, true) }
        return warningIndex?.expirationWarning
    }

    @JvmStatic
    fun getMusicPartition(balance: PrepaidBalance): Partitions? {
        return balance.planPartitions.firstOrNull {
            // The CMS value is read again for each partition. Each id is trimmed before it is
            // compared.
            val musicPartitionId = CMS.getValue(CmsKey.USAGE_PARTITION_ID_MUSIC)
            musicPartitionId == it.id?.trim()?.toString()
        }
    }

    @JvmStatic
    fun buildPrepaidUsageModel(balance: UnleashedPrepaidBalance): PrepaidUsageModel =
        PrepaidUsageModel().apply {
            // Order matters: buildTierNameDescriptions must finish before currentTierName is read
            // on the next line.
            setIntroText(getIntroText(balance))
            tierNameDescriptionList = buildTierNameDescriptions(balance)
            currentDisplayTierName = currentTierName
        }

    @JvmStatic
    fun getTierProgressPercent(currentTier: String, displayTierNames: List<String>?): Float {
        var progress = 0f
        displayTierNames?.forEachIndexed { index, tierName ->
            if (currentTier.equals(tierName, true)) {
                // This uses integer division before the float conversion. With 4 names and a match
                // at index 2, 100 / 3 is 33, times 2 gives 66, so the result is 66f. If several
                // names match, the last match wins, and with no match the result is 0.
                progress = (100 / (displayTierNames.size - 1) * index).toFloat()
            }
        }
        return progress
    }

    @JvmStatic
    fun shouldShowTierSlider(tierNamesFromResponse: List<String>?): Boolean {
        // Shows the slider for three or more names, or for two names when the first is not the
        // zero-dollar plan.
        return if (tierNamesFromResponse == null) {
            false
        } else {
            (tierNamesFromResponse.size >= 3) ||
                    (tierNamesFromResponse.size == 2 && !zeroDollarName.equals(
                        tierNamesFromResponse[0],
                        true
                    ))
        }
    }

    @JvmStatic
    fun sortPartitionsByRoaming(partitionsList: List<Partitions>?): List<Partitions>? {
        // sortedWith is stable, so non-roaming partitions come first and keep their order,
        // followed by the roaming ones in their order.
        return partitionsList?.sortedWith { x, y ->
            when {
                x.isRoaming == y.isRoaming -> 0
                x.isRoaming -> 1
                else -> -1
            }
        }
    }

    fun getAmountChargedForTier(dataTiers: List<UsageTier>, currentTier: String): String? {
        // This match is exact and case-sensitive, and it returns null when no tier has that name.
        return dataTiers.find {
            currentTier == it.tierName
        }?.amountChargedDisplay
    }


    fun getIntroText(balance: UnleashedPrepaidBalance): String {
        val currentTier = balance.prepaidTiers.currentTier
        val extraTier = balance.prepaidTiers.isExtraTierEnabled
        val reachedMaxTier = balance.prepaidTiers.tierDataUsage.isRechargeRequired
        val dataTierNames = balance.prepaidTiers.tierNames
        val dataTiers = balance.prepaidTiers.tierDataUsage.tiers
        // The branches are checked in order. The zero-dollar check comes before the Extra check,
        // so a zero-dollar customer gets the level-zero text even when Extra is enabled.
        return when {
            // Not on a paid plan - not topped up
            zeroDollarName.equals(currentTier, true) -> AppUtils.getStringRes(
                R.string.usage_prepaid_plan_level_zero
            )
            // Extra tier enabled
            extraTier -> {
                AppUtils.getStringRes(
                    R.string.prepaid_intro_text_top_up_expired,
                    getAmountChargedForTier(dataTiers, currentTier),
                    balance.planName
                )
            }

            // Recharge required and not yet Extra
            reachedMaxTier && !extraTier -> {
                AppUtils.getStringRes(
                    R.string.prepaid_intro_text_topup_required,
                    dataTierNames[dataTierNames.size - 1],
                    balance.planName
                )
            }
            // Neither recharge required nor Extra
            // return non-top up intro text
            else -> {
                // Customer is on the top tier
                if (currentTier == dataTierNames[dataTierNames.size - 1])
                    AppUtils.getStringRes(
                        R.string.prepaid_intro_text_max_already,
                        getAmountChargedForTier(dataTiers, currentTier),
                        balance.planName
                    )
                else {
                    AppUtils.getStringRes(
                        R.string.prepaid_intro_text,
                        getAmountChargedForTier(dataTiers, currentTier),
                        balance.planName,
                        dataTierNames[dataTierNames.indexOf(currentTier) + 1]//Next tier
                    )
                }
            }
        }
    }

    fun getTierAllowanceText(
        balance: UnleashedPrepaidBalance,
        dataUsageTiersList: List<UsageTier>,
        index: Int
    ): String {
        return when {
            // A zero-dollar tier shows the level-zero text, and an Extra tier shows its maximum
            // top-up spend. Every other tier lists data, then the music partition name if one
            // exists, then calls.
            zeroDollarName.equals(dataUsageTiersList[index].tierName, true) -> AppUtils.getStringRes(
                R.string.usage_prepaid_plan_level_zero
            )
            dataUsageTiersList[index].isExtraTier -> AppUtils.getStringRes(
                R.string.tier_name_includes_top_up_max_spend,
                dataUsageTiersList[index].tierAllowanceDisplay
            )
            else -> {
                val voiceDescriptionTiers = balance.prepaidTiers.tierVoiceUsage.tiers
                val musicPartition = getMusicPartition(balance)
                // Voice tiers line up with data tiers by index. Example: with 3 data tiers and 2
                // voice tiers, index 2 has no voice tier, so it falls back to unlimited calls.
                val validVoiceTier = index < voiceDescriptionTiers.size
                val tierDescriptionList = mutableListOf<String>()
                val tierDataDescription = AppUtils.getStringRes(
                    R.string.tier_allowance_data,
                    dataUsageTiersList[index].upperLimitDisplay
                )
                tierDescriptionList.add(tierDataDescription)
                if (musicPartition != null) {
                    tierDescriptionList.add(musicPartition.name)
                }
                val tierCallDescription = when {
                    validVoiceTier -> {
                        if (!(voiceDescriptionTiers[index].isUnlimited)) {
                            AppUtils.getStringRes(
                                R.string.tier_allowance_calls,
                                voiceDescriptionTiers[index].upperLimitDisplay
                            )
                        } else {
                            AppUtils.getStringRes(R.string.tier_allowance_calls_unlimited)
                        }
                    }
                    else -> {
                        AppUtils.getStringRes(R.string.tier_allowance_calls_unlimited)
                    }
                }
                tierDescriptionList.add(tierCallDescription)
                // Example: with no music partition, the parts become one joined string such as
                // data, calls.
                AppUtils.getStringRes(
                    R.string.data_tier_progress_text,
                    tierDescriptionList.joinToString(separator = ", ")
                )
            }
        }
    }

    fun buildTierNameDescriptions(balance: UnleashedPrepaidBalance): List<DataValue<String, String>> {
        val list = ArrayList<DataValue<String, String>>()
        val dataUsageTiersList =
            balance.prepaidTiers.tierDataUsage.tiers

        val isExtraTier = balance.prepaidTiers.isExtraTierEnabled
        val currentTier = balance.prepaidTiers.currentTier
        // A null or empty tier list gives an empty list, and currentTierName is left unchanged.
        if (!dataUsageTiersList.isNullOrEmpty()) {
            val lastTierIndex = dataUsageTiersList.size - 1
            // When Extra is enabled, the extra tier is last, so the max label moves to the tier
            // before it. Example: for tiers [A, B, C] with Extra on, B gets the label and C stays
            // plain.
            val secondLatTier = dataUsageTiersList.size - 2

            // The max tier is the last one, or the second last one when Extra is enabled
            if (!zeroDollarName.equals(dataUsageTiersList[0].tierName, true)) {
                // This inserted zero-dollar row is marked current only on an exact, case-sensitive
                // match with currentTier.
                addTierEntry(
                    list,
                    AppUtils.getStringRes(R.string.usage_zero_dollar_plan),
                    AppUtils.getStringRes(R.string.usage_prepaid_plan_level_zero),
                    zeroDollarName == currentTier
                )
            }
            dataUsageTiersList.forEachIndexed { index, dataTier ->
                val name = dataTier.tierName
                val displayName = when {
                    index == lastTierIndex && !isExtraTier -> {
                        AppUtils.getStringRes(R.string.usage_tier_name_max, name)
                    }
                    index == secondLatTier && isExtraTier -> {
                        AppUtils.getStringRes(R.string.usage_tier_name_max, name)
                    }
                    else -> {
                        dataTier.tierName
                    }
                }
                val description = getTierAllowanceText(balance, dataUsageTiersList, index)
                addTierEntry(
                    list,
                    displayName,
                    description,
                    name == currentTier
                )
            }
        }
        return list
    }

    /**
     * A description without GB, or a null one, gives 0. Otherwise every digit is kept, so "20 GB"
     * gives 20, and a string with no digits falls back to the default of 0.
     */
    fun String?.parseGigabytes(): Int {
        return when {
            this?.contains(
                "GB",
                ignoreCase = true
            ) == true -> {
                // Keeps only the digits of the description
                this.filter { it.isDigit() }.toNonNegativeInt(0)
            }
            else -> 0 // no action required
        }
    }
}
