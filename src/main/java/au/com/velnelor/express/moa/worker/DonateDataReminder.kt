/*
 * Checks a linked service's data usage and posts a notification inviting the user to donate data
 * when CMS thresholds are met. It then stores the next check time for that service.
 * schedulePeriodicCheck registers a daily unique network-bound job that runs doWork. doWork passes
 * a callback to checkUsage, which fetches and adapts the usage. The callback decides eligibility,
 * may call showReminder, and then calls scheduleReminder. State is shared through the recurring
 * preference and the per-service check date, which isReminderEligible reads and scheduleNextCheck
 * writes.
 */
package au.com.velnelor.express.moa.worker

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.TaskStackBuilder
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import app.logging.NumberFormatUtils
import app.session.Common
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.onboarding.SplashActivity
import au.com.velnelor.express.moa.push.PushChannel
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.usage.PrepaidUtil
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * This Worker helps to remind the users to donate their data.
 * The eligibility is based on the CMS configurations.
 * Once the reminder is displayed, the next check is scheduled
 * after the current period ends.
 *
 */
class DonateDataReminder(context: Context, params: WorkerParameters) :
	Worker(context, params) {

	companion object {

		private val TAG = DonateDataReminder::class.java.simpleName

		/**
		 * These CMS values are read once, when the companion is initialised, so later CMS changes
		 * are not seen. The replace call ignores case when turning the superscript marker into a
		 * trademark sign.
		 */
		private val titleText = CMS.getValue(CmsKey.DONATE_DATA_REMINDER_TITLE_TEXT).replace("<sup>TM<sup>", "\u2122", true)
		private val bodyText = CMS.getValue(CmsKey.DONATE_DATA_REMINDER_BODY_TEXT)
		/**
		 * toInt throws if the CMS value is not a whole number.
		 */
		private val daysUntilReminder = CMS.getValue(CmsKey.DONATE_DATA_REMINDER_DAYS_UNTIL_REMINDER).toInt()
		private val minimumGbAllowance = CMS.getValue(CmsKey.DONATE_DATA_REMINDER_MINIMUM_GB_DATA_ALLOWANCE).toInt()
		/**
		 * The match is case-sensitive, so only an exact "Y" turns recurring on.
		 */
		private val recurring = CMS.getValue(CmsKey.DONATE_DATA_REMINDER_RECURRING_BOOLEAN).equals("Y")

		/**
		 * Prefers the linked service and falls back to one built from the cached customer. If
		 * neither exists, or no usage call can be created, it returns without invoking onUsage.
		 * Usage is adapted for the service category, defaulting to MOBILE_SERVICE.
		 */
		private fun checkUsage(serviceId: String, onUsage: ((Serializable) -> Unit)? = null) {
			val service = Service.getLinkedService() ?: UsageManager.toLinkedService(CustomerCache.getCustomer())
			service?.let { linkedService ->
				val caller = UsageManager.createUsageCall(linkedService, UsageCaller.APP, true) ?: return@let
				Factory.enqueue(caller,
					{ usage ->
						onUsage?.invoke(
							UsageManager
								.adaptUsageForCategory(linkedService.serviceCategory ?: ServiceCategory.MOBILE_SERVICE, usage)
						)
					},
					{ response ->
						// Stale response: used for prepaid services or when still within the bill period
						response.data?.let { unknownUsage ->
							if (Service.isPrepaid() ||
								UsageManager.isWithinBillPeriod(unknownUsage)) {
								// Stale data is only delivered for prepaid services or while the
								// usage is still within its bill period, and is ignored otherwise.
								onUsage?.invoke(
									UsageManager
										.adaptUsageForCategory(linkedService.serviceCategory ?: ServiceCategory.MOBILE_SERVICE, unknownUsage)
								)
								// The same adapted usage is also published under serviceId,
								// together with the callback.
								UsageManager.publishUsage(
									serviceId,
									UsageManager
										.adaptUsageForCategory(linkedService.serviceCategory ?: ServiceCategory.MOBILE_SERVICE, unknownUsage),
									onUsage
								)
							}
						}
					}, {}, {})
			}
		}

		/**
		 * Enqueues a daily periodic check for donate data eligibility that requires
		 * a network connection. An already scheduled check is kept.
		 */
		fun schedulePeriodicCheck() {
			// Without a context, nothing is scheduled.
			val context = Common.context()
			if (context != null) {
				try {
					// Runs once a day and only when a network connection is available.
					val periodicRequest = PeriodicWorkRequest.Builder(
						DonateDataReminder::class.java,
						1, TimeUnit.DAYS
					).setConstraints(
						Constraints.Builder()
							.setRequiredNetworkType(NetworkType.CONNECTED)
							.build()
					).build()
					val workManager = WorkManager.getInstance(context)
					// KEEP together with a fixed unique name means repeated calls leave an
					// existing schedule and its timing untouched.
					workManager.enqueueUniquePeriodicWork(
						"DONATE_DATA_REMINDER",
						ExistingPeriodicWorkPolicy.KEEP,
						periodicRequest
					)
				} catch (e: IllegalStateException) {
					// Enqueueing can fail while the app is in the background
				}
			}
		}
	}

  /**
   * Does nothing unless the feature flag is on and the donate-data channel is enabled.
   */
  override fun doWork(): Result {
	  try {
		  val channelEnabled = PushHelper.isChannelEnabled(PushChannel.DONATE_DATA)
		  if (FeatureFlags.isDydReminderOn() && channelEnabled) {
			  val serviceId = Service.getServiceId()
			  // For example, postpaid usage with 5 days left, daysUntilReminder 7, 10 GB remaining
			  // and a 5 GB minimum shows the reminder. This holds only when the donate count is 0
			  // and isReminderEligible passes. If convertUnit returns null, the amount counts as
			  // 0.0.
			  checkUsage(
				  serviceId = serviceId,
				  onUsage = { usage ->
					  val shouldShowReminder = isReminderEligible() && when (usage) {
						  is UnbilledUsage ->
							  DonateReminder.getCurrentCount() == 0 && PostpaidData(usage).daysRemaining <= daysUntilReminder &&
									  (NumberFormatUtils.convertUnit(
										  usage.sharedTierDataUsage.totalDataRemaining,
										  usage.sharedTierDataUsage.unitType
									  ) ?: 0.0) >= minimumGbAllowance
						  is UnleashedPrepaidBalance ->
							  DonateReminder.getCurrentCount() == 0 && usage.myDataUsage.daysRemaining <= daysUntilReminder &&
									  PrepaidUtil.run { usage.myDataUsage.dataValue.parseGigabytes() } >= minimumGbAllowance
						  else -> false
					  }

					  if (shouldShowReminder) {
						  // Scheduling runs whether or not the reminder was shown, so the next
						  // check date is always moved forward when it applies.
						  showReminder()
					  }

					  if (usage is UnbilledUsage) scheduleReminder(PostpaidData(usage).daysRemaining, shouldShowReminder)
					  else if (usage is UnleashedPrepaidBalance) scheduleReminder(usage.myDataUsage.daysRemaining.toLong(), shouldShowReminder)
				  }
			  )
		  }
	  } catch (e: Throwable) {
		  // Failures are ignored; the work is always reported as successful
	  }
	  return Result.success()
  }

	@SuppressLint("UnspecifiedImmutableFlag")
	private fun showReminder() {
		// Reset the recurring flag to the CMS value
		au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.DONATE_DATA_REMINDER_RECURRING, recurring)
		BaseAnalytics.logEventWithValues(R.string.ds_donatereminder, R.string.action_shown, R.string.donatereminder_reminder)

		// The extras route SplashActivity to the donate app link when the notification is tapped.
		val intent = Intent(Common.context(), SplashActivity::class.java).apply {
			putExtra(DataView.Arg.FIRST.name, PushHelper.PushType.CATEGORY_DONATE_DATA.value)
			putExtra(DataView.Arg.SECOND.name, AppLink.DONATE.value)
			// The value matches the notification id used below, so a new reminder replaces an
			// earlier one.
			putExtra(DataView.Arg.THIRD.name, 15719948)
			putExtra(DataView.Arg.FOURTH.name, "DONATE_DATA")
		}

		TaskStackBuilder.create(Common.context()).apply{
			addNextIntent(intent)
		}

		// Request code 0 with FLAG_IMMUTABLE, so the intent cannot be changed by the receiver.
		val pendingIntent = PendingIntent.getActivity(
			applicationContext,
			0,
			intent,
			PendingIntent.FLAG_IMMUTABLE
		)
		val builder = PushHelper.buildNotificationBuilder(PushChannel.DONATE_DATA, titleText, bodyText)
		//set the pendingIntent containing the intent for the explicit activity in builder
		val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
		builder.setContentIntent(pendingIntent).setSound(sound)
		// Posting uses a fixed id, so at most one reminder notification is shown at a time.
		PushHelper.getNotificationManager().notify(15719948, builder.build())
	}

	/**
	 * For example, when notified with 5 days remaining, the next check is set 6 days ahead, after
	 * the period ends. When not notified with 20 days remaining and daysUntilReminder 7, it is set
	 * 13 days ahead.
	 */
	private fun scheduleReminder(daysRemaining: Long, isNotified: Boolean) {
		// The recurring value is only rewritten when the preference already exists, so an absent
		// preference stays absent.
		if (au.com.velnelor.express.general.util.Pref.getBooleanOrNull(Pref.Key.DONATE_DATA_REMINDER_RECURRING) != null)
			au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.DONATE_DATA_REMINDER_RECURRING, recurring)

		if (isNotified) {
			// Wait until the current period ends before checking again for donate eligibility
			scheduleNextCheck(daysRemaining.inc())
		} else {
			// Check again once the remaining days fall within the reminder range
			if (daysRemaining > daysUntilReminder) {
				// When the remaining days are already within range, the date is left unchanged so
				// the next daily run checks again.
				scheduleNextCheck(daysRemaining - daysUntilReminder)
			}
		}
	}

	/**
	 * Requires the current time to be past the stored check date. The recurring preference must
	 * also exist, even if it holds false.
	 */
	private fun isReminderEligible(): Boolean {
		val time = System.currentTimeMillis()
		val serviceId = Service.getServiceId()
		return time > MultiServiceUtil.getDonateCheckDate(serviceId) &&
				au.com.velnelor.express.general.util.Pref.getBooleanOrNull(Pref.Key.DONATE_DATA_REMINDER_RECURRING) != null
	}

	private fun scheduleNextCheck(daysToCheckData: Long) {
		// Converts days to milliseconds, so 6 days adds 518,400,000 ms.
		val date = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(daysToCheckData, TimeUnit.DAYS)
		val serviceId = Service.getServiceId()
		MultiServiceUtil.setDonateCheckDate(serviceId, date)
	}
}
