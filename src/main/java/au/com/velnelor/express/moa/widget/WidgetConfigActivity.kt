/*
 * Configuration screen for a home-screen widget, opened with the widget's id. onCreate wires the
 * save, cancel and service-row buttons. For a widget already tied to a service, it links that
 * service and observes its usage so the last-update line can be shown. Picking a service goes
 * through the selection screen under request code 130, and the result refreshes the label from the
 * current linked service. Saving writes a WidgetObject with the two switch states, refreshes the
 * widget and returns RESULT_OK. Cancelling, or an unsavable service, just finishes.
 */
package au.com.velnelor.express.moa.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance
import app.databinding.WidgetRowBinding
import fragments.BaseDataViewActivity
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.widget.AccountWidgetProvider.refreshService
import au.com.velnelor.express.moa.widget.AppWidgetHelper.getLinkedService
import au.com.velnelor.express.moa.widget.AppWidgetHelper.getWidgetMap
import au.com.velnelor.express.moa.widget.AppWidgetHelper.saveWidget
import au.com.velnelor.express.moa.widget.AppWidgetHelper.setLinkedService
import java.io.Serializable
import java.util.Date

class WidgetConfigActivity :
    BaseDataViewActivity<Void, BaseVoidPresenter, WidgetRowBinding>(),
    DataView<Void> {
    override fun getLayoutId(): Int {
        return R.string.preference_category_general
    }

    override fun getLayoutResId(): Int {
        return R.layout.widget_configure_activity
    }

    override fun getDefaultMessage(): Int {
        return R.string.values_loading_message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 130 matches the code onSelectServiceClick starts the selection screen with. The label
        // shows whatever service is linked now, or nothing if none is.
        if (requestCode == 130) {
            binding.labelText.text = getLinkedService()?.serviceId
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so without a real id no listeners are
        // attached and the screen does nothing.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        if (widgetId != 0) {
            binding.leftButton.setOnClickListener { onSaveClick(this, widgetId, it) }
            binding.rightButton.setOnClickListener { onCancelClick(this, it) }
            binding.rowLayout.setOnClickListener { onSelectServiceClick(this, it) }
            val keyObject = getWidgetMap()[widgetId]
            // Only a stored widget with a non-empty service id is prefilled; a new widget keeps
            // the unbound row until a service is picked.
            if (keyObject != null && !TextUtils.isEmpty(keyObject.serviceId)) {
                binding.widget = keyObject
                val serviceId = keyObject.serviceId
                val linkedService = serviceId?.let { WidgetFetchUtil.findLinkedService(it) }
                // The stored id may no longer match any service, in which case whatever service
                // was linked before stays linked.
                if (linkedService != null) {
                    setLinkedService(linkedService)
                }
                serviceId?.let {
                    UsageManager.observeServiceUsage(
                        serviceId = it,
                        lifecycleOwner = this,
                        successObserver = { onUsageLoaded(this, it) },
                        errorObserver = { onUsageError(this, it) },
                        caller = UsageCaller.WIDGET
                    )
                }
            }
        }
    }

    private fun showUsageLastUpdated(serializable: Serializable) {
        // Only the two usage types shown are handled; any other Serializable leaves the title
        // untouched.
        when (serializable) {
            is UnbilledUsage -> {
                val refreshDate = (serializable as UnbilledUsage).lastUpdated
                val timeZone = (serializable as UnbilledUsage).timezone ?: ""
                // Unbilled usage carries its own flag saying whether its figures include GST.
                setLastUpdatedText(refreshDate, timeZone, (serializable as UnbilledUsage).isGstIncluded)
            }
            is UnleashedPrepaidBalance -> {
                val refreshDate = (serializable as UnleashedPrepaidBalance).lastRefreshed
                val timeZone = (serializable as UnleashedPrepaidBalance).timezone ?: ""
                // Prepaid balances always pass false, so the GST note is always appended.
                setLastUpdatedText(refreshDate, timeZone, false)
                // checked becomes true when the balance has no data usage figure.
                binding.checked = ((serializable as UnleashedPrepaidBalance).myDataUsage == null)
            }
        }
    }

    private fun onSaveClick(activity: WidgetConfigActivity, widgetId: Int, view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.ga_event_category_widget,
            R.string.ga_event_action_widget_config_save,
            R.string.ga_event_label_click
        )
        activity.saveWidgetConfig(widgetId)
    }

    private fun onCancelClick(activity: WidgetConfigActivity, view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.ga_event_category_widget,
            R.string.ga_event_action_widget_config_cancel,
            R.string.ga_event_label_click
        )
        activity.finish()
    }

    private fun onSelectServiceClick(activity: WidgetConfigActivity, view: View) {
        activity.startActivityForResultWithArgs(
            130,
            PaginatedServiceSelectionActivity::class.java,
            ServiceSelectionUtil.ScreenInfo.WIDGET
        )
    }

    private fun onUsageLoaded(activity: WidgetConfigActivity, it: Serializable) {
        activity.showUsageLastUpdated(it)
    }

    private fun onUsageError(activity: WidgetConfigActivity, it: Throwable?) {
        activity.onError(it)
    }

    private fun setLastUpdatedText(refreshDate: Date, timeZone: String, includesGst: Boolean) {
        val formattedDate = DateUtil.formatDateTime(refreshDate, timeZone)
        // The note is added only when GST is not included. For example, includesGst=false fills
        // the second placeholder of app_last_update with app_usage_gst, while true leaves it
        // empty.
        val gstText = if (includesGst) "" else AppUtils.getStringRes(R.string.app_usage_gst)
        val status = AppUtils.getStringRes(R.string.app_last_update, formattedDate, gstText)
        binding.title = status
    }

    private fun saveWidgetConfig(widgetId: Int) {
        val linkedService = getLinkedService()
        // With no linked service, nothing is saved and the screen closes with no result set.
        if (linkedService != null) {
            // A pending broadband bundle is not saved either, so the host gets no RESULT_OK for
            // it.
            if (!MultiServiceUtil.isPendingBroadbandBundle(linkedService)) {
                val serviceType = MultiServiceUtil.getServiceType(linkedService).name
                val key = linkedService.serviceId
                // firstSwitch sets isData and secondSwitch sets isTransparent, following the
                // constructor order.
                val widgetObject = WidgetObject(key, binding.firstSwitch.isChecked, binding.secondSwitch.isChecked)
                saveWidget(widgetId, widgetObject)
                refreshService(key, widgetId)
                // The host keeps the new widget only when the result names it.
                setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
            }
        }
        // This runs on every path, so the screen closes even when nothing was saved.
        finish()
    }
}
