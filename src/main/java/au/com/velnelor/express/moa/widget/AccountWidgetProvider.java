/*
 * Drives the home-screen account widgets. Each widget id is paired with a stored WidgetObject that
 * holds a service id and an error flag. For each widget, the code picks a layout from that state
 * and fills RemoteViews with usage text, a drawn donut chart and click intents. System broadcasts
 * come in through onUpdate and onReceive, and other callers use updateForService, updateWidgets
 * and refreshService. For a linked, authorised mobile service, onUpdate, refreshService and the
 * refresh action start a background fetch through startWidgetService, then render what
 * WidgetFetchUtil.getStoredData hands to its callback. The widget map in AppWidgetHelper is the
 * shared state: entries are saved when widgets are first seen or change error state, and removed
 * when the system deletes a widget.
 */
package au.com.velnelor.express.moa.widget;

import app.session.AppSession;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import app.logging.Logger;
import app.session2.ProfileCache;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import java.io.Serializable;
import java.util.Map;

/**
 * Registered as the widget provider: updateMatchingWidgets asks AppWidgetManager for every widget
 * id bound to this class, and refresh broadcasts are addressed to it explicitly.
 */
public class AccountWidgetProvider extends AppWidgetProvider {

    /**
     * A service counts as authorised when its id equals the signed-in customer's service in
     * CustomerCache, or when MultiServiceUtil reports it as linked. For a null id, the result
     * rests on isServiceLinked alone.
     */
    private static boolean isAuthorisedService(String serviceId) {
        return (serviceId != null && serviceId.equals(CustomerCache.getServiceId())) ||
                MultiServiceUtil.isServiceLinked(serviceId);
    }

    /**
     * Fills the status-and-number string, which buildViews uses for the title: a status phrase
     * followed by the widget's service id.
     */
    private static String getFormattedText(String status, String number) {
        return AppUtils.getStringRes(R.string.rest_statusAndNumber, status, number);
    }

    /**
     * Chooses the layout from the update type, the data and the widget. An empty service id or a
     * widget already flagged in error keeps the unavailable layout. Example: a POSTPAID service
     * with a NORMAL update, non-null data and isData true gives the postpaid layout; with isData
     * false it gives the unleashed layout. With null data and a NORMAL update it gives not-found,
     * and with null data and an ERROR update it stays unavailable.
     */
    @SuppressWarnings("IfCanBeSwitch")
    private static int getLayoutId(Serializable data, UpdateType updateType, WidgetObject widget) {
        // Fallback for an empty service id, a flagged widget, and an ERROR update with no data on
        // a mobile service.
        int layoutId = R.layout.velnelor_widget_prepaid_unavailable;
        if (!TextUtils.isEmpty(widget.getServiceId())) {
            LinkedService linkedService = WidgetFetchUtil.findLinkedService(widget.getServiceId());
            // serviceType stays null when the id is not among the linked services. None of the
            // type checks then match, so a data widget gets the prepaid layout.
            Service.ServiceType serviceType = null;
            if (linkedService != null) {
                serviceType = MultiServiceUtil.getServiceType(linkedService);
            }
            if (!widget.isError()) {
                // The auth and disable cases are tested before the data, so they win even when
                // data is present.
                if (updateType == UpdateType.NO_AUTH || updateType == UpdateType.LOGOUT) {
                    layoutId = R.layout.velnelor_widget_prepaid_needs_auth;
                } else if (updateType == UpdateType.DISABLE_OTHER_ACCOUNT) {
                    layoutId = R.layout.velnelor_widget_disabled;
                } else if (data != null) {
                    if (widget.isData()) {
                        if (Service.ServiceType.POSTPAID.equals(serviceType)) {
                            layoutId = R.layout.velnelor_widget_postpaid;
                        } else if (Service.ServiceType.NON_MOBILE.equals(serviceType)) {
                            layoutId = R.layout.velnelor_widget_disabled;
                        } else {
                            layoutId = R.layout.velnelor_widget_prepaid;
                        }
                    } else {
                        layoutId = R.layout.velnelor_widget_unleashed;
                    }
                } else if (Service.ServiceType.NON_MOBILE.equals(serviceType)) {
                    layoutId = R.layout.velnelor_widget_disabled;
                } else if (updateType != UpdateType.ERROR) {
                    layoutId = R.layout.velnelor_widget_prepaid_not_found;
                }
            }
        }
        return layoutId;
    }

    /**
     * Builds the sign-in prompt. getLayoutId with LOGOUT gives the needs-auth layout, except for a
     * widget with no service id or one flagged in error, which get the unavailable layout. Tapping
     * the prompt opens the app's launch activity with the widget's service id.
     */
    public static RemoteViews createLoginViews(int appWidgetId, WidgetObject widget) {
        RemoteViews views = new RemoteViews(AppSession.getContext().getPackageName(),
                getLayoutId(null, UpdateType.LOGOUT, widget));
        views.setTextViewText(R.id.txt_view_title, AppUtils.getStringRes(R.string.rest_youNeedToBeLoggedIn));
        views.setTextViewText(R.id.txt_view_service, AppUtils.getStringRes(R.string.moa_loginGenericDashboard));
        Intent intent = AppSession.getContext().getPackageManager().getLaunchIntentForPackage(AppSession.getContext().getPackageName());
        // Extras are added only when the package has a launch intent.
        if (intent != null) {
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is needed to start an activity from a widget's context, and CLEAR_TASK
            // drops any existing task so the app opens straight at the target screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(DataView.Arg.FIRST.name(), AppUtils.getStringRes(R.string.msc_4299_servicesInTheVelnelorAPP));
            intent.putExtra(DataView.Arg.SECOND.name(), widget.getServiceId());
        }
        // The widget id is the request code, so each widget gets its own PendingIntent. With a
        // shared code, intents differing only in extras would resolve to one PendingIntent.
        // FLAG_UPDATE_CURRENT puts the widget's present service in its PendingIntent.
        views.setOnClickPendingIntent(R.id.context_area, PendingIntent.getActivity(AppSession.getContext(), appWidgetId,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        return views;
    }

    /**
     * A cancelled balance shows UsageUtils' expiry message. Any other balance shows the days
     * remaining on its credit.
     */
    private static String getPrepaidStatusText(UnleashedPrepaidBalance unleashedPrepaidBalance) {
        if (unleashedPrepaidBalance.isCancelled()) {
            return UsageUtils.getExpiryMessage(unleashedPrepaidBalance);
        } else {
            return AppUtils.getStringRes(R.string.rest_detailsexpiryinfoMessage, unleashedPrepaidBalance.getMyCredit().getDaysRemaining());
        }
    }

    /**
     * Builds the full view for one widget. It starts with the layout from getLayoutId and a tap
     * target that opens the app. For a linked service it then adds the refresh and configure
     * buttons, the background colour, and either the non-mobile notice or the usage content from
     * AppWidgetHelper.buildWidgetData. Bad data makes it call itself with null data and ERROR.
     * With no data, that inner call skips the usage branch, so the recursion ends after one level.
     */
    private static RemoteViews buildViews(Serializable data, UpdateType updateType, WidgetObject widget, int appWidgetId) {
        // Transparent widgets use the transparent border colour. It is applied to the four
        // container views below, and only for a linked service.
        int backgroundColourId = widget.isTransparent() ? R.color.velnelor_btn_transparent_border : R.color.velnelor_white;
        int layoutId = getLayoutId(data, updateType, widget);
        RemoteViews remoteViews = new RemoteViews(AppSession.getContext().getPackageName(), layoutId);
        Intent intent = AppSession.getContext().getPackageManager().getLaunchIntentForPackage(AppSession.getContext().getPackageName());
        if (intent != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // With no service id, the app opens on the My Services list. Otherwise it opens the
            // service view with the id passed as the second argument.
            if (TextUtils.isEmpty(widget.getServiceId())) {
                intent.putExtra(DataView.Arg.FIRST.name(), AppUtils.getStringRes(R.string.msc_4460_myServices));
            } else {
                intent.putExtra(DataView.Arg.FIRST.name(), AppUtils.getStringRes(R.string.msc_4299_servicesInTheVelnelorAPP));
                intent.putExtra(DataView.Arg.SECOND.name(), widget.getServiceId());
            }
        }
        // The configure intent below uses the same request code but targets another component, so
        // the two PendingIntents stay distinct.
        remoteViews.setOnClickPendingIntent(R.id.context_area, PendingIntent.getActivity(AppSession.getContext(), appWidgetId,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // NO_AUTH throws away the views built so far and returns the sign-in prompt; none of the
        // branches below run.
        if (updateType == UpdateType.NO_AUTH) {
            remoteViews = createLoginViews(appWidgetId, widget);
        } else if (!TextUtils.isEmpty(widget.getServiceId())) {
            LinkedService linkedService = WidgetFetchUtil.findLinkedService(widget.getServiceId());
            // An unknown service keeps the getLayoutId layout with only the tap target wired.
            if (linkedService != null) {
                Service.ServiceType serviceType = MultiServiceUtil.getServiceType(linkedService);
                boolean nonMobile = Service.ServiceType.NON_MOBILE.equals(serviceType);
                // Refresh is hidden for non-mobile services. The progress bar that
                // createRefreshViews shows is hidden again whenever full views are rebuilt.
                remoteViews.setViewVisibility(R.id.refresh, nonMobile ? View.GONE : View.VISIBLE);
                remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
                Intent refreshIntent = new Intent(AppSession.getContext(), AccountWidgetProvider.class);
                // onReceive compares against this exact action string, so the two must stay
                // identical.
                refreshIntent.setAction("au.com.velnelor.express.moa.widget.WIDGET_REFRESH");
                refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Without FLAG_UPDATE_CURRENT, an existing PendingIntent keeps its old extras.
                // That has no effect here because the only extra is the widget id, which is also
                // the request code.
                remoteViews.setOnClickPendingIntent(R.id.refresh, PendingIntent.getBroadcast(AppSession.getContext(), appWidgetId, refreshIntent, PendingIntent.FLAG_IMMUTABLE));
                Intent configureIntent = new Intent(AppSession.getContext(), WidgetConfigActivity.class);
                configureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                configureIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                remoteViews.setOnClickPendingIntent(R.id.img_view_configure, PendingIntent.getActivity(AppSession.getContext(), appWidgetId, configureIntent, PendingIntent.FLAG_IMMUTABLE));
                remoteViews.setInt(R.id.root_layout, "setBackgroundResource", backgroundColourId);
                remoteViews.setInt(R.id.outer_layout, "setBackgroundResource", backgroundColourId);
                remoteViews.setInt(R.id.inner_layout, "setBackgroundResource", backgroundColourId);
                remoteViews.setInt(R.id.constraint, "setBackgroundResource", backgroundColourId);
                if (nonMobile) {
                    remoteViews.setViewVisibility(R.id.txt_view_title, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.txt_view_title, AppUtils.getStringRes(R.string.moa_widget_servicenotfound));
                    // A FETCH_TV service hides the service line when a multi-service profile is
                    // loaded. Every other non-mobile service shows its id under the "not found"
                    // title.
                    boolean isMetaphorProposition = (ProfileCache.getMultiServiceProfile() != null) &&
                            (linkedService.getServiceCategory() == ServiceCategory.FETCH_TV);
                    if (isMetaphorProposition) {
                        remoteViews.setViewVisibility(R.id.txt_view_service, View.GONE);
                    } else {
                        remoteViews.setTextViewText(R.id.txt_view_service, widget.getServiceId());
                    }

                } else if (data != null) {
                    try {
                        // buildWidgetData is told whether the service is postpaid. Any exception
                        // in this block, including one from buildWidgetData, lands in the catch
                        // below.
                        WidgetViewModel widgetViewModel = AppWidgetHelper.buildWidgetData(Service.ServiceType.POSTPAID.equals(serviceType), data);
                        // INVISIBLE keeps the header's space in the layout, while the donut is
                        // removed entirely.
                        if (widgetViewModel.isHideChart()) {
                            remoteViews.setViewVisibility(R.id.donut, View.GONE);
                            remoteViews.setViewVisibility(R.id.txt_view_used_header, View.INVISIBLE);
                        }
                        // Example: stale data reaches this branch. The inner call has ERROR and no
                        // data, so getLayoutId returns the unavailable layout, and the status line
                        // then gets the expiry or days-remaining text.
                        if (widgetViewModel.isOverLimit() || widgetViewModel.isStale()) {
                            remoteViews = buildViews(null, UpdateType.ERROR, widget, appWidgetId);
                            // The cast assumes the data is an UnleashedPrepaidBalance. Any other
                            // type throws here, and the catch block turns that into the error
                            // rendering.
                            remoteViews.setTextViewText(R.id.txt_view_status, getPrepaidStatusText((UnleashedPrepaidBalance) data));
                            // The saved flag keeps later getLayoutId calls on the unavailable
                            // layout until updateMatchingWidgets clears it with a non-ERROR
                            // update.
                            widget.setError(true);
                            AppWidgetHelper.saveWidget(appWidgetId, widget);
                        } else {
                            // An empty display name falls back to the "free" string.
                            remoteViews.setTextViewText(R.id.txt_view_used_label, TextUtils.isEmpty(widgetViewModel.getDisplayName()) ?
                                    AppUtils.getStringRes(R.string.free) : widgetViewModel.getDisplayName());
                            remoteViews.setTextViewText(R.id.txt_view_used_header, widgetViewModel.getSecondaryText());
                            remoteViews.setTextViewText(R.id.txt_view_used_percent, widgetViewModel.getPrimaryText());
                            // Logs at most one launch event per day, triggered by a successful
                            // usage render.
                            trackDailyUpdate();
                            if (widget.isData()) {
                                remoteViews.setTextViewText(R.id.txt_view_service, widgetViewModel.getFooterText());
                                remoteViews.setTextViewText(R.id.txt_view_header, widgetViewModel.getHeaderText());
                                // The bitmap is a square twice the circle-thickness dimension.
                                // Example: a thickness of 24 px gives a 48 x 48 bitmap.
                                int donutSize = 2 * AppUtils.getResources().getDimensionPixelSize(R.dimen.velnelor_donut_circle_thickness);
                                // RemoteViews cannot host this custom chart, so it is inflated
                                // off-screen, given explicit bounds, and drawn into a bitmap.
                                DonutChart donutChart = (DonutChart) LayoutInflater.from(AppSession.getContext()).inflate(R.layout.velnelor_donut_chart, null);
                                donutChart.measure(donutSize, donutSize);
                                donutChart.layout(0, 0, donutSize, donutSize);
                                donutChart.setUsedPercent(widgetViewModel.getPercentUsed());
                                // When the customise-data-used preference is set, the chart is
                                // drawn anticlockwise.
                                donutChart.setClockwise(!au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED));
                                Bitmap bitmap = Bitmap.createBitmap(donutSize, donutSize, Bitmap.Config.ARGB_8888);
                                donutChart.draw(new Canvas(bitmap));
                                remoteViews.setImageViewBitmap(R.id.img_view_donut, bitmap);
                                int status;
                                // Order of precedence: near limit wins over error, and error wins
                                // over available.
                                if (widgetViewModel.isNearLimit()) {
                                    status = R.string.prepaid_usage_getdata_approaching;
                                } else if (widgetViewModel.isError()) {
                                    status = R.string.rest_getData;
                                } else {
                                    status = R.string.prepaid_usage_getdata_available;
                                }

                                remoteViews.setTextViewText(R.id.txt_view_title,
                                        getFormattedText(AppUtils.getStringRes(status), widget.getServiceId()));
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is logged, the widget is flagged and saved, and the views
                        // are rebuilt as ERROR with no data.
                        Logger.logException(e);
                        widget.setError(true);
                        AppWidgetHelper.saveWidget(appWidgetId, widget);
                        remoteViews = buildViews(null, UpdateType.ERROR, widget, appWidgetId);
                    }
                }
            }
        }
        return remoteViews;
    }

    /**
     * Built for DISABLE_OTHER_ACCOUNT, which gives the disabled layout unless the widget has no
     * service id or is flagged. Only the configure button is wired. It opens WidgetConfigActivity
     * with NEW_TASK alone, without CLEAR_TASK.
     */
    public static RemoteViews createDisabledViews(int appWidgetId, WidgetObject widget) {
        RemoteViews views = new RemoteViews(AppSession.getContext().getPackageName(),
                getLayoutId(null, UpdateType.DISABLE_OTHER_ACCOUNT, widget));
        views.setViewVisibility(R.id.txt_view_title, View.GONE);
        views.setTextViewText(R.id.txt_view_service, AppUtils.getStringRes(R.string.widget_not_available));
        views.setViewVisibility(R.id.refresh, View.GONE);
        Intent configureIntent = new Intent(AppSession.getContext(), WidgetConfigActivity.class);
        configureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        configureIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        views.setOnClickPendingIntent(R.id.img_view_configure, PendingIntent.getActivity(AppSession.getContext(), appWidgetId, configureIntent, PendingIntent.FLAG_IMMUTABLE));
        return views;
    }


    /**
     * Meant for partiallyUpdateAppWidget, so only these two visibility changes are applied on top
     * of what the widget already shows: the spinner replaces the refresh button.
     */
    private static RemoteViews createRefreshViews(Serializable data, WidgetObject widget) {
        RemoteViews views = new RemoteViews(AppSession.getContext().getPackageName(), getLayoutId(data, UpdateType.REFRESH, widget));
        views.setViewVisibility(R.id.refresh, View.GONE);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        return views;
    }

    /**
     * When the varargs flag is given, its first value becomes the "refresh" extra. The service id
     * comes from the stored widget, or from Service.getServiceId when the widget has no map entry.
     */
    private static void startWidgetService(int appWidgetId, boolean... refresh) {
        Intent intent = new Intent(AppSession.getContext(), WidgetService.class);
        if (refresh != null && refresh.length > 0) {
            intent.putExtra("refresh", refresh[0]);
        }
        String serviceId = Service.getServiceId();
        WidgetObject widget = AppWidgetHelper.getWidgetMap().get(appWidgetId);
        intent.putExtra("service", widget != null ? widget.getServiceId() : serviceId);

        // Below Android O the service is started directly. From O onward, background service
        // starts are restricted, so the work is handed to a job scheduler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppSession.getContext().startService(intent);
        } else {
            WidgetJobSchedulerService.scheduleJob(AppSession.getContext(), intent);
        }
    }

    /**
     * Runs from the stored-data callback and puts every widget showing the same service into the
     * progress state, not only the one that was tapped.
     */
    private static void refreshWidget(WidgetObject widget, Serializable data) {
        updateMatchingWidgets(data, UpdateType.REFRESH, widget.getServiceId());
    }

    private static void updateWidgetById(UpdateType updateType, int appWidgetId, Serializable data) {
        updateWidget(data, updateType, appWidgetId);
    }

    private static void updateServiceWidgets(UpdateType updateType, String serviceId, Serializable data) {
        updateMatchingWidgets(data, updateType, serviceId);
    }

    private void showUnavailableView(AppWidgetManager appWidgetManager, int appWidgetId, boolean hasOtherWidgets) {
        RemoteViews remoteViews = new RemoteViews(AppSession.getContext().getPackageName(), R.layout.velnelor_widget_prepaid_unavailable);

        remoteViews.setTextViewText(R.id.txt_view_status, AppUtils.getStringRes(hasOtherWidgets ? R.string.widget_choose_service : R.string.rest_youNeedToBeLoggedIn));
        remoteViews.setViewVisibility(R.id.txt_view_used_percent, View.GONE);
        remoteViews.setViewVisibility(R.id.layout_usage, View.GONE);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Ignores an invalid id and any widget not in the map. REFRESH merges the progress state and
     * logs an analytics event; every other type replaces the views completely.
     */
    private static void updateWidget(Serializable data, UpdateType updateType, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppSession.getContext());
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            WidgetObject widget = AppWidgetHelper.getWidgetMap().get(appWidgetId);
            if (widget != null) {
                if (updateType == UpdateType.REFRESH) {
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, createRefreshViews(data, widget));
                    BaseAnalytics.logEventWithValues(R.string.msc_4748_appWidget, R.string.msc_4751_appWidgetRefresh, R.string.msc_4768_appWidgetAddWidgetPressed);
                } else {
                    appWidgetManager.updateAppWidget(appWidgetId, buildViews(data, updateType, widget, appWidgetId));
                }
            }
        }
    }

    /**
     * Refresh widget for single service.
     */
    public static void refreshService(String serviceId, int appWidgetIds) {
        // appWidgetIds holds a single widget id. An authorised, linked mobile service starts a
        // fetch for that widget and renders stored data through the callback. Anything else
        // renders once with no data: NO_AUTH gives the sign-in prompt, and other cases get their
        // layout from getLayoutId.
        UpdateType updateType = isAuthorisedService(serviceId) ? UpdateType.NORMAL : UpdateType.NO_AUTH;
        LinkedService linkedService = WidgetFetchUtil.findLinkedService(serviceId);
        if (linkedService != null && updateType != UpdateType.NO_AUTH && !Service.ServiceType.NON_MOBILE.equals(MultiServiceUtil.getServiceType(linkedService))) {
            startWidgetService(appWidgetIds);
            UpdateType type = updateType;
            WidgetFetchUtil.getStoredData(serviceId, d -> updateWidgetById(type, appWidgetIds, d));
        } else {
            updateWidget(null, updateType, appWidgetIds);
        }
    }

    /**
     * Update widget(s) showing the given service
     */
    private static void updateMatchingWidgets(Serializable data,
                                              UpdateType updateType,
                                              String serviceId) {
        // Walks every widget id the system holds for this provider. A widget with no map entry
        // gets a "no services" view. Widgets with an empty service id, or a different one, are
        // left unchanged by continue. Example: an ERROR update for service X flags and saves each
        // widget showing X, then buildViews gives it the unavailable layout.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppSession.getContext());
        ComponentName componentName = new ComponentName(AppSession.getContext(), AccountWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Map<Integer, WidgetObject> widgetMap = AppWidgetHelper.getWidgetMap();
        for (int appWidgetId : appWidgetIds) {
            WidgetObject widget = widgetMap.get(appWidgetId);
            RemoteViews remoteViews;
            if (widget == null) {
                remoteViews = new RemoteViews(AppSession.getContext().getPackageName(), R.layout.velnelor_widget_prepaid_unavailable);
                remoteViews.setTextViewText(R.id.txt_view_status, AppUtils.getStringRes(R.string.rest_noServicesAvailableTitle));
                remoteViews.setViewVisibility(R.id.layout_usage, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_view_used_percent, View.GONE);
            } else {
                String widgetServiceId = widget.getServiceId();
                if (TextUtils.isEmpty(widgetServiceId)) {
                    continue;
                }
                //no service or  match service show this data
                if (TextUtils.isEmpty(widgetServiceId) ||
                        (!TextUtils.isEmpty(widgetServiceId) && widgetServiceId.equals(serviceId))) {
                    // An ERROR update sets the error flag on the widgets showing that service, and
                    // any other update type clears it on them.
                    widget.setError(updateType == UpdateType.ERROR);
                    // Saving the flag to the map lets later calls that look the widget up again
                    // see it.
                    AppWidgetHelper.saveWidget(appWidgetId, widget);
                    // REFRESH only merges the progress state and skips the full rebuild and
                    // replace below.
                    if (updateType == UpdateType.REFRESH) {
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, createRefreshViews(data, widget));
                        BaseAnalytics.logEventWithValues(R.string.msc_4748_appWidget, R.string.msc_4751_appWidgetRefresh, R.string.msc_4768_appWidgetAddWidgetPressed);
                        continue;
                    } else {
                        if (TextUtils.isEmpty(widgetServiceId)) {
                            widget.setServiceId(serviceId);
                            AppWidgetHelper.saveWidget(appWidgetId, widget);
                        }
                    }
                    remoteViews = buildViews(data, updateType, widget, appWidgetId);
                } else {
                    continue;
                }
            }

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    public static void updateWidgets(Serializable data, UpdateType updateType, String serviceId) {
        // An empty service id does nothing. When data is null for a linked, mobile service that is
        // not NO_AUTH, stored data is loaded and rendered through the callback. Every other case
        // renders at once with the data as given. Example: NO_AUTH goes straight to
        // updateMatchingWidgets, and buildViews returns the sign-in prompt.
        if (!TextUtils.isEmpty(serviceId)) {
            LinkedService linkedService = WidgetFetchUtil.findLinkedService(serviceId);
            if (linkedService != null && updateType != UpdateType.NO_AUTH && data == null && !Service.ServiceType.NON_MOBILE.equals(
                    MultiServiceUtil.getServiceType(linkedService))) {
                WidgetFetchUtil.getStoredData(serviceId, d -> updateServiceWidgets(updateType, serviceId, d));
            } else {
                updateMatchingWidgets(data, updateType, serviceId);
            }
        }
    }

    public static void updateForService(Serializable data, String serviceId) {
        // Chooses NORMAL or NO_AUTH with the same test as refreshService.
        updateWidgets(data, isAuthorisedService(serviceId) ? UpdateType.NORMAL : UpdateType.NO_AUTH, serviceId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as INVALID_APPWIDGET_ID, which neither branch below accepts.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if ("au.com.velnelor.express.moa.widget.WIDGET_REFRESH".equals(intent.getAction()) && appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            WidgetObject widget = AppWidgetHelper.getWidgetMap().get(appWidgetId);
            // The refresh tap does nothing unless the widget is stored, has a service id, and the
            // user is authorised for that service.
            if (widget != null && !TextUtils.isEmpty(widget.getServiceId()) &&
                    isAuthorisedService(widget.getServiceId())) {
                // Starts a fetch with refresh set to true, then shows progress on every widget for
                // that service once stored data arrives.
                startWidgetService(appWidgetId, true);
                WidgetFetchUtil.getStoredData(widget.getServiceId(), d -> refreshWidget(widget, d));
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // Deletion is handled here rather than through super.onReceive, and it drops the
                // widget's map entry.
                AppWidgetHelper.removeWidget(appWidgetId);
            }
        } else {
            // Every other action, including the update broadcast, goes to AppWidgetProvider, which
            // dispatches to onUpdate.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String serviceId;
        AppWidgetHelper.removeOrphanedWidgets();
        for (int appWidgetId : appWidgetIds) {
            boolean skipUpdate = true;
            WidgetObject widget = AppWidgetHelper.getWidgetMap().get(appWidgetId);
            // A new widget takes the current service only when no widgets are stored yet and that
            // service is linked. Once the first one is saved, the count is no longer zero. So a
            // second new id in the same call is saved with a null service and shows the
            // choose-a-service text.
            if (widget == null) {
                //no existing widget
                if (AppWidgetHelper.getWidgetCount() == 0) {
                    if (WidgetFetchUtil.findLinkedService(Service.getServiceId()) != null) {
                        //adding the first time use default
                        serviceId = Service.getServiceId();
                        AppWidgetHelper.saveWidget(appWidgetId, new WidgetObject(serviceId));
                        skipUpdate = false;
                    } else {
                        Logger.logWarning("Unable to update widget for service " + Service.getServiceId());
                        //we don't have a service to show this data
                        serviceId = null;
                        AppWidgetHelper.saveWidget(appWidgetId, new WidgetObject(null));
                        showUnavailableView(appWidgetManager, appWidgetId, false);
                        continue;
                    }
                } else {
                    //no primary to use
                    AppWidgetHelper.saveWidget(appWidgetId, new WidgetObject(null));
                    serviceId = null;
                    showUnavailableView(appWidgetManager, appWidgetId, true);
                    continue;
                }
            } else {
                skipUpdate = false;
                serviceId = widget.getServiceId();
            }
            if (!skipUpdate) {
                // An existing widget saved with a null service ends up here and shows the sign-in
                // text.
                if (TextUtils.isEmpty(serviceId)) {
                    //widget not configured
                    showUnavailableView(appWidgetManager, appWidgetId, false);
                } else {
                    LinkedService linkedService = WidgetFetchUtil.findLinkedService(serviceId);
                    UpdateType updateType;
                    // A service id that is no longer linked gets no update in this pass.
                    if (linkedService != null) {
                        Service.ServiceType serviceType = MultiServiceUtil.getServiceType(linkedService);
                        if (!TextUtils.isEmpty(serviceId)) {
                            updateType = UpdateType.NORMAL;
                            // An unauthorised service gets NO_AUTH. An authorised mobile service
                            // starts a fetch first. An authorised non-mobile service gets no
                            // fetch, so updateWidgets renders it at once with null data.
                            if (!isAuthorisedService(serviceId)) {
                                updateType = UpdateType.NO_AUTH;
                            } else if (!Service.ServiceType.NON_MOBILE.equals(serviceType)) {
                                startWidgetService(appWidgetId);
                            }
                            updateWidgets(null, updateType, serviceId);
                        }
                    }
                }
            }
        }
    }

    private static void trackDailyUpdate() {
        Pref.Key key = Pref.Key.ANALYTICS_UPDATE_DATE;
        // Stores the current time after logging, so later renders on the same calendar day skip
        // the event.
        if (!DateUtils.isToday(au.com.velnelor.express.general.util.Pref.getLong(key))) {
            BaseAnalytics.logEventWithValues(R.string.msc_4748_appWidget,
                    R.string.msc_4750_appWidgetLaunch, R.string.msc_4763_appWidgetOpen);
            au.com.velnelor.express.general.util.Pref.setLong(key, System.currentTimeMillis());
        }
    }
}
