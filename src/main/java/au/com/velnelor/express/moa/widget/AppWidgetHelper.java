/*
 * Keeps the home-screen account widgets in shared preferences as a JSON map from AppWidget ID to
 * WidgetObject, and turns usage payloads into WidgetViewModel values for those widgets.
 * getWidgetMap reads the map. saveWidget and removeWidget each reload it, change it and write the
 * whole map back through saveWidgetMap. The refresh methods walk the stored map and either hand a
 * widget to AccountWidgetProvider or push login or disabled views straight to AppWidgetManager.
 * observeUsage routes live usage updates through onUsageChanged to
 * AccountWidgetProvider.updateForService. buildWidgetData picks the postpaid or prepaid builder,
 * and the builder casts the Serializable to its own model type.
 */
package au.com.velnelor.express.moa.widget;


import app.session.AppSession;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.lifecycle.LifecycleOwner;

import app.logging.CollectionUtils;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.usage.UsageManager;
import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.moa.usage.model.PostpaidPlanType;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.portal.express.mobileapi.model.billing.ExcludedUsage;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;
import au.com.velnelor.portal.express.mobileapi.model.usage.DataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.IncludedData;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.UsageTier;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppWidgetHelper {

  /**
   * A single static slot shared by all callers through setLinkedService and getLinkedService;
   * nothing else in this class reads it.
   */
  private static LinkedService linkedService;

  /**
   * Remove orphaned AppWidgets from SharedPreferences.
   * Stored AppWidget instances not returned by AppWidgetManager are worthless.
   */
  public static void removeOrphanedWidgets() {
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(AppSession.getContext());
    ComponentName widget = new ComponentName(AppSession.getContext(), AccountWidgetProvider.class);
    // These are the IDs the platform still holds for AccountWidgetProvider; a stored entry whose
    // ID is not in this array gets removed below.
    int[] widgetIds = widgetManager.getAppWidgetIds(widget);

    Map<Integer, WidgetObject> storedWidgets = getWidgetMap();
    // The loop iterates this method's own copy of the map. removeWidget reloads and rewrites
    // preferences separately, so removing inside the loop does not modify the collection being
    // iterated.
    for (int appWidgetId : storedWidgets.keySet()) {
      if (!ArrayUtils.contains(widgetIds, appWidgetId)) {
        removeWidget(appWidgetId);
      }
    }
  }

  /**
   * Brings widgets in line with the signed-in service. With no cached service ID, each widget
   * shows login views. A widget for another service shows disabled views. The signed-in service's
   * widget is left for usage updates.
   */
  public static void refreshWidgetsForAuth() {
    Map<Integer, WidgetObject> widgets = getWidgetMap();
    AppWidgetManager manager = AppWidgetManager.getInstance(AppSession.getContext());
    for (Map.Entry<Integer, WidgetObject> entry : widgets.entrySet()) {
      int appWidgetId = entry.getKey();
      WidgetObject widget = entry.getValue();
      // Widgets stored without a service ID are skipped by both refresh methods.
      if (!TextUtils.isEmpty(widget.getServiceId())) {
        RemoteViews views;
        if (TextUtils.isEmpty(CustomerCache.getServiceId())) {
          views = AccountWidgetProvider.createLoginViews(appWidgetId, widget);
        } else {
          if (CustomerCache.getServiceId().equals(widget.getServiceId())) {
            // Do nothing, update should come in via observeUsage()
            continue;
          } else {
            views = AccountWidgetProvider.createDisabledViews(appWidgetId, widget);
          }
        }

        manager.updateAppWidget(appWidgetId, views);
      }
    }
  }

  /**
   * Widgets whose service MultiServiceUtil still reports as linked are asked to refresh through
   * AccountWidgetProvider. The rest are switched to disabled views immediately.
   */
  public static void refreshWidgetsForService() {
    Map<Integer, WidgetObject> widgets = getWidgetMap();
    AppWidgetManager manager = AppWidgetManager.getInstance(AppSession.getContext());
    for (Map.Entry<Integer, WidgetObject> entry : widgets.entrySet()) {
      int appWidgetId = entry.getKey();
      WidgetObject widget = entry.getValue();
      if (!TextUtils.isEmpty(widget.getServiceId())) {
        if (MultiServiceUtil.isServiceLinked(widget.getServiceId())) {
          AccountWidgetProvider.refreshService(widget.getServiceId(), appWidgetId);
        } else {
          RemoteViews views = AccountWidgetProvider.createDisabledViews(appWidgetId, widget);
          manager.updateAppWidget(appWidgetId, views);
        }
      }
    }
  }

  /**
   * Save the service linked to widget
   *
   * @param service LinkedService linked to a widget
   */
  public static void setLinkedService(LinkedService service) {
    linkedService = service;
  }


  public static LinkedService getLinkedService() {
    return linkedService;
  }

  /**
   * true needs an UnbilledUsage and false needs an UnleashedPrepaidBalance; passing the other type
   * fails with ClassCastException inside the chosen builder.
   */
  public static WidgetViewModel buildWidgetData(boolean isPostpaid, Serializable serializable) {
    return isPostpaid ? buildPostpaidWidget(serializable) : buildPrepaidWidget(serializable);
  }

  /**
   * Hydrate widget from SharedPreferences
   *
   * @param serviceId Service ID for account widget
   * @return Stored widget or null, if the widget no longer exist in AppWidgetManager
   */
  public static WidgetObject findWidgetByToken(String serviceId) {
    AppWidgetManager mgr = AppWidgetManager.getInstance(AppSession.getContext());
    ComponentName widget = new ComponentName(AppSession.getContext(), AccountWidgetProvider.class);
    int[] widgetIds = mgr.getAppWidgetIds(widget);

    WidgetObject matchingWidget = null;
    Map<Integer, WidgetObject> storedWidgets = getWidgetMap();
    // Only IDs the platform still reports are checked, so orphaned stored entries never match. If
    // several widgets share the service ID, the last one in widgetIds wins. serviceId must be
    // non-null because equals is called on it.
    for (int widgetId : widgetIds) {
      WidgetObject storedWidget = storedWidgets.get(widgetId);
      if (storedWidget != null && serviceId.equals(storedWidget.getServiceId())) {
        matchingWidget = storedWidget;
      }
    }
    return matchingWidget;
  }

  @SuppressWarnings("unchecked")
  public static Map<Integer, WidgetObject> getWidgetMap() {
    Gson gson = new Gson();
    Map<Integer, WidgetObject> map = (Map<Integer, WidgetObject>) gson
        .fromJson(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.WIDGET_MAP),
            new com.google.gson.reflect.TypeToken<Map<Integer, WidgetObject>>() {
            }.getType());
    // Gson returns null when the stored value is null, so an absent map becomes an empty, mutable
    // HashMap that callers can put into and save back.
    return map == null ? new HashMap<>() : map;
  }

  /**
   * Counts every stored entry, including ones the platform no longer holds, until
   * removeOrphanedWidgets has run.
   */
  public static int getWidgetCount() {
    Gson gson = new Gson();
    Map<Integer, WidgetObject> map = gson.fromJson(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.WIDGET_MAP),
        new com.google.gson.reflect.TypeToken<Map<Integer, WidgetObject>>() {
        }.getType());
    return map == null ? 0 : map.size();
  }

  private static boolean isUnlimitedTier(TierDataUsage tierDataUsage) {
    List<UsageTier> tiers = tierDataUsage.getTiers();
    // Unlimited only when the tier data is final and holds exactly one tier flagged unlimited. A
    // null or empty list, or two or more tiers, gives false.
    return tierDataUsage.isFinal() && !CollectionUtils.isEmptyCollection(tiers) && tiers.size() == 1 && tiers.get(0).getIsUnlimited();
  }

  /**
   * Start observing usage updates for the given owner and
   * route them to the widgets.
   *
   * @param owner owner whose lifecycle bounds the observation
   */
  public static void observeUsage(LifecycleOwner owner) {
    UsageManager.observeUsage(owner, AppWidgetHelper::onUsageChanged);
  }

  /**
   * Handle usage updates.
   *
   * @param usage new updated usage in model form
   */
  private static void onUsageChanged(Serializable usage) {
    String serviceId = UsageManager.extractServiceId(usage);
    String serviceType = UsageManager.getServiceTypeName(usage);
    // Updates missing either a service ID or a service type name are dropped and no widget is
    // touched.
    if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(serviceType)) {
      AccountWidgetProvider.updateForService(usage, serviceId);
    }
  }

  private static boolean matchesTierName(String myTierCode, UsageTier it) {
    // The tier name must be non-null, since equals is called on it.
    return it.getTierName().equals(myTierCode);
  }

  private static WidgetViewModel buildPostpaidWidget(Serializable usage) {
    // Every plan type gets the service number, days remaining as secondary text and a last-updated
    // line. The switch then fills the chart fields for each plan type.
    UnbilledUsage unbilledUsage = (UnbilledUsage) usage;
    WidgetViewModel viewModel = new WidgetViewModel();

    viewModel.setServiceNumber(unbilledUsage.getServiceId());
    viewModel.setSecondaryText(String.valueOf(unbilledUsage.getDaysRemaining()));
    viewModel.setPrimaryText(AppUtils.getStringRes(2131958763, DateUtil.formatTime(unbilledUsage.getLastUpdated())));
    // valueOf throws IllegalArgumentException if the plan type string matches no PostpaidPlanType
    // constant.
    PostpaidPlanType postpaidPlanType = PostpaidPlanType.valueOf(unbilledUsage.getPlanType());
    String headerText;
    switch (postpaidPlanType) {
      case LEGACY:
        DataUsage legacyUsage = unbilledUsage.getDataUsage();
        viewModel.setPercentUsed(0);
        viewModel.setDisplayName(legacyUsage.getAmountDisplay());
        headerText = AppUtils.getStringRes(2131958697);
        viewModel.setHeaderText(headerText);
        break;
      case AGGREGATED:
        IncludedData aggregatedUsage = unbilledUsage.getIncludedData();
        ExcludedUsage excludedUsage = unbilledUsage.getExcludedUsage();
        // With no excluded items, the included percentage is truncated to an int, so "72.9" gives
        // 72. An empty percentage leaves percent, name and header unset.
        if (excludedUsage.getExcludedList().isEmpty()) {
          String percentage = aggregatedUsage.getPercentage();
          if (!TextUtils.isEmpty(percentage)) {
            viewModel.setPercentUsed(Float.valueOf(percentage).intValue());
            viewModel.setDisplayName(aggregatedUsage.getCurrentUsageDisplay());
            headerText = AppUtils.getStringRes(2131958777, aggregatedUsage.getAllocatedUsageDisplay());
            viewModel.setHeaderText(headerText);
          }
        } else {
          // If any excluded items exist, the excluded total is shown instead and near-limit is
          // set.
          viewModel.setDisplayName(excludedUsage.getTotal());
        }
        viewModel.setNearLimit(!excludedUsage.getExcludedList().isEmpty());

        break;
      case AGGREGATE_TIER:
        TierDataUsage tierDataUsage;
        // Shared My Plan services read the shared tier usage rather than the service's own.
        if (unbilledUsage.isMyPlanSharedService()) {
          tierDataUsage = unbilledUsage.getSharedTierDataUsage();
        } else {
          tierDataUsage = unbilledUsage.getTierDataUsage();
        }
        // An unlimited tier hides the chart and fixes the percent at 100 with a fixed label.
        if (isUnlimitedTier(tierDataUsage)) {
          viewModel.setHideChart(true);
          viewModel.setPercentUsed(100);
          viewModel.setDisplayName(AppUtils.getStringRes(2131958620));
        } else {
          viewModel.setPercentUsed(Float.valueOf(tierDataUsage.getTotalPercentageUsed()).intValue());
          // The same preference decides between used and remaining for the display name and, for
          // non-final tiers, picks the header resource. Final tiers always use the fixed header.
          viewModel.setDisplayName(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED)
              ? tierDataUsage.getTotalDataUsedDisplay()
              : tierDataUsage.getTotalDataRemainingDisplay());
          if (tierDataUsage.isFinal()) {
            headerText = AppUtils.getStringRes(2131958697);
          } else {
            if (au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED)) {
              headerText = AppUtils.getStringRes(2131958777, tierDataUsage.getUpperQuantityDisplay());
            } else {
              headerText = AppUtils.getStringRes(2131958778, tierDataUsage.getUpperQuantityDisplay());
            }
          }
          viewModel.setHeaderText(headerText);
        }
        break;
    }
    return viewModel;
  }

  private static WidgetViewModel buildPrepaidWidget(Serializable usage) {
    UnleashedPrepaidBalance unleashedPrepaidBalance = (UnleashedPrepaidBalance) usage;
    WidgetViewModel viewModel = new WidgetViewModel();
    viewModel.setServiceNumber(unleashedPrepaidBalance.getServiceId());
    viewModel.setPrimaryText(AppUtils.getStringRes(2131958763, DateUtil.formatTime(unleashedPrepaidBalance.getLastRefreshed())));
    // Expired and cancelled flags are copied before branching, so they are set on every return
    // path.
    viewModel.setOverLimit(unleashedPrepaidBalance.isExpired());
    viewModel.setStale(unleashedPrepaidBalance.isCancelled());
    String secondaryText;
    if (unleashedPrepaidBalance.isTieredService()) {
      TierDataUsage prepaidTier = unleashedPrepaidBalance.getPrepaidTiers().getTierDataUsage();
      // When the current tier equals this resource string, the credit amount is compared with the
      // charge of the tier named by the second entry of getTierNames. For example, credit 5.00
      // against a charge of 10.00 shows the insufficient-balance text. Both amounts must parse as
      // floats. If no tier has that name, the display name stays unset, but the percent is 100
      // either way.
      if (AppUtils.getStringRes(2131958702).equals(unleashedPrepaidBalance.getPrepaidTiers().getCurrentTier())) {
        float currentBalance = Float.parseFloat(unleashedPrepaidBalance.getMyCredit().getAmount().getAmount());
        String myTierCode = unleashedPrepaidBalance.getPrepaidTiers().getTierNames().get(1);
        UsageTier myTier = CollectionUtils.findFirst(unleashedPrepaidBalance.getPrepaidTiers().getTierDataUsage().getTiers(), (UsageTier usageTier) -> matchesTierName(myTierCode, usageTier));
        if (myTier != null) {
          float myTierCharge = Float.parseFloat(myTier.getTierCharge());
          if (currentBalance < myTierCharge) {
            viewModel.setDisplayName(CMS.getValue(CmsKey.WIDGET_INSUFFICIENT_BALANCE));
          } else {
            viewModel.setDisplayName(CMS.getValue(CmsKey.WIDGET_SUFFICIENT_BALANCE));
          }
        }
        viewModel.setPercentUsed(100);
      } else {
        viewModel.setDisplayName(prepaidTier.getTotalDataRemainingDisplay());
        viewModel.setHeaderText(AppUtils.getStringRes(2131958764));
        // The percentage string is truncated to an int, so "40.8" gives 40.
        viewModel.setPercentUsed(Float.valueOf(prepaidTier.getTotalPercentageUsed()).intValue());
      }

      viewModel.setFooterText(AppUtils.getStringRes(2131958591));
      // Tiered services always show the credit unit and amount as secondary text.
      secondaryText = AppUtils.getStringRes(2131958470, unleashedPrepaidBalance.getMyCredit().getAmount().getUnit(),
          unleashedPrepaidBalance.getMyCredit().getAmount().getAmount());
    } else {
      PrepaidMyDataUsage myDataUsage = unleashedPrepaidBalance.getMyDataUsage();
      boolean hasPercent = UsageUtils.hasPercentageRemaining(myDataUsage);
      // Unlimited data returns early, so header and secondary text are never set.
      if (UsageUtils.isUnlimited(myDataUsage)) {
        viewModel.setDisplayName(myDataUsage.getValue());
        viewModel.setPercentUsed(0);
        return viewModel;
      }

      int daysLeft;
      if (hasPercent) {
        viewModel.setDisplayName(myDataUsage.getValue());
        viewModel.setHeaderText(AppUtils.getStringRes(2131958764));
        // Percent used is 100 minus the truncated remaining percentage, so 37.6 remaining becomes
        // 37 and the chart shows 63.
        viewModel.setPercentUsed(100 - myDataUsage.getValuePercentageRemaining().intValue());
        daysLeft = myDataUsage.getDaysRemaining();
      } else {
        // Without a percentage, the credit is shown, the chart is hidden and days left come from
        // the credit rather than the data usage.
        viewModel.setDisplayName(AppUtils.getStringRes(2131958470,
            unleashedPrepaidBalance.getMyCredit().getAmount().getUnit(),
            unleashedPrepaidBalance.getMyCredit().getAmount().getAmount()));
        viewModel.setPercentUsed(0);
        viewModel.setHideChart(true);
        daysLeft = unleashedPrepaidBalance.getMyCredit().getDaysRemaining();
      }

      secondaryText = String.valueOf(daysLeft);
    }

    viewModel.setSecondaryText(secondaryText);
    return viewModel;
  }

  public static void removeWidget(int appWidgetId) {
    Map<Integer, WidgetObject> storedWidgets = getWidgetMap();
    WidgetObject widget = storedWidgets.get(appWidgetId);
    // Preferences are only rewritten when the ID was actually stored.
    if (widget != null) {
      storedWidgets.remove(appWidgetId);
      saveWidgetMap(storedWidgets);
    }
  }

  public static void saveWidget(int appWidgetId, WidgetObject appWidget) {
    Map<Integer, WidgetObject> storedWidgets = getWidgetMap();
    // put replaces any existing entry for the same widget ID.
    storedWidgets.put(appWidgetId, appWidget);
    saveWidgetMap(storedWidgets);
  }

  private static void saveWidgetMap(Map<Integer, WidgetObject> storedWidgets) {
    Gson gson = new GsonBuilder().create();
    // The whole map is serialised. Gson writes the Integer keys as JSON object names, and
    // getWidgetMap's TypeToken reads them back as Integer.
    au.com.velnelor.express.general.util.Pref.setString(Pref.Key.WIDGET_MAP, gson.toJson(storedWidgets));
  }
}
