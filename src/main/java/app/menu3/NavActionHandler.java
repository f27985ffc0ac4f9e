/*
 * Handles navigation actions for the landing host. Browser actions log an event and then open a
 * URL. Activity actions either start at once or first wait for service usage data, then combine it
 * with the action's arguments. Sub-menu actions list their items in a dialog that routes through
 * `MenuRegistry`. Every screen call goes through `asBaseUi()` or `getLandingActivity()` from the
 * host.
 */
package app.menu3;

import fragments.LandingActivityHost;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.adapters.MenuItemAdapter;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.navigation.BrowserNavAction;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.navigation.SubMenuNavAction;
import au.com.velnelor.express.moa.recharge.RechargeDiscountHolder;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionActivity;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeLauncher;
import au.com.velnelor.express.moa.usage.PrepaidUtil;
import au.com.velnelor.express.moa.usage.UsageManager;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public interface NavActionHandler extends LandingActivityHost {

    /**
     * Logs category, action and label before the browser opens.
     */
    default void openBrowser(BrowserNavAction browserNavAction) {
        BaseAnalytics.logEventWithValues(browserNavAction.getCategory(), browserNavAction.getAction(),
                browserNavAction.getLabel());
        AppUtils.openUrl(asBaseUi(), browserNavAction.getUrl());
    }

    default void navigateActivity(ActivityNavAction navAction) {
        // This request code is used by every launch path below.
        int requestId = navAction.getRequestCode();

        // Actions that declare data types wait for usage data. The service id is captured once, so
        // the observer keeps the id current at the time of the request.
        if (navAction.getDataTypes() != null && !navAction.getDataTypes().isEmpty()) {
            final String serviceId = Service.getServiceId();

            Observer<Serializable> dataSingleObserver = new Observer<Serializable>() {

                @Override
                public void onChanged(final Serializable serializable) {
                    // Hands this observer to `UsageManager` with the captured id before the value
                    // is handled.
                    UsageManager.observeServiceData(serviceId, this);

                    // Only a `PrepaidBalance` value leads to a launch; any other value is ignored.
                    if (serializable instanceof PrepaidBalance) {
                        RechargeUtil.RechargeDiscount discount = RechargeDiscountHolder.getDiscountLiveData().getValue();
                        // A missing discount falls back to `UNKNOWN`, so a discount value is
                        // always present in the list.
                        discount = discount != null ? discount : RechargeUtil.RechargeDiscount.UNKNOWN;

                        // The list holds the balance, then the discount, then the action's
                        // arguments, so `getArgs()` must not be null here.
                        final List<Serializable> values = new ArrayList<>(navAction.getArgs().length + 2);
                        values.add(serializable);
                        values.add(discount);

                        if (values.size() == 2) {
                            values.addAll(Arrays.asList(navAction.getArgs()));

                            // the recharge screen takes its arguments separately
                            if (navAction.getActivityClass() == RechargeSelectionActivity.class) {
                                // Picks typed values out of the combined list. A later item of the
                                // same type overwrites an earlier one: a `PrepaidBalance` among
                                // the arguments replaces the fetched balance.
                                RechargeCaller caller = null;
                                PrepaidBalance balance = null;
                                RechargeUtil.RechargeDiscount discount1 = null;
                                HashMap<String, String> extras = null;
                                for (final Serializable object : values) {
                                    if (object instanceof RechargeCaller)
                                        caller = ((RechargeCaller) object);
                                    else if (object instanceof PrepaidBalance)
                                        balance = ((PrepaidBalance) object);
                                    else if (object instanceof RechargeUtil.RechargeDiscount)
                                        discount1 = ((RechargeUtil.RechargeDiscount) object);
                                    else if (object instanceof HashMap)
                                        extras = ((HashMap<String, String>) object);
                                }

                                // Starts only when the arguments supplied a `RechargeCaller`.
                                // `extras` may stay null.
                                if (caller != null && balance != null && discount1 != null) {
                                    RechargeLauncher.startRechargeWithParams(asBaseUi(), requestId, balance, caller, discount1, extras);
                                }
                            } else {
                                // Other screens receive the balance, the discount and the
                                // arguments in that order.
                                asBaseUi().startActivityForResultWithArgs(requestId, navAction.getActivityClass(), values.toArray(new Serializable[values.size()]));
                            }
                        }
                    }
                }
            };

            // Load errors go to `reportError`, which shows them on the ui.
            UsageManager.observeServiceUsage(serviceId, asBaseUi(), dataSingleObserver,
                    this::reportError);
        } else { // no data types, start directly
            // Arguments are passed through unchanged.
            asBaseUi().startActivityForResultWithArgs(requestId, navAction.getActivityClass(), navAction.getArgs());
        }
    }

    private void reportError(final Throwable error) {
        asBaseUi().onError(error);
    }

    default void refreshPrepaidUsage() {
        // Calls the upgrade-dialog check with false.
        PrepaidUtil.showUpgradeDialogIfNeeded(getLandingActivity(), false);
    }

    default void showSubMenu(SubMenuNavAction subMenuNavAction) {
        // A fixed-size list view over the array. The dialog's `which` index maps straight into it
        // because the adapter is built from the same list.
        final List<Menu> subMenuList = Arrays.asList(subMenuNavAction.getSubMenus());
        // track the screen only when it has a name
        if (subMenuNavAction.getScreenName() > 0) {
            // Screen names are string resource ids; 0 or less means untracked.
            BaseAnalytics.trackScreenView(getLandingActivity(),
                    AppUtils.getStringRes(subMenuNavAction.getScreenName()));
        }

        // A value of 0 or less turns off logging for both item clicks and cancel.
        int dialogItemGaAction = subMenuNavAction.getGaCategoryRes();
        // shows the sub menu in a dialog
        new AlertDialog.Builder(getLandingActivity())
                .setTitle(subMenuNavAction.getTitle())
                .setAdapter(new MenuItemAdapter(getLandingActivity(), subMenuList),
                        (dialog, which) -> openMenuItem(subMenuList, dialogItemGaAction,
                                dialog, which))
                .setNegativeButton(2131952454,
                        (dialog, which) -> dismissAndLog(dialogItemGaAction, dialog, which))
                .show();
    }

    private static void dismissAndLog(int dialogItemGaAction, DialogInterface dialog, int which) {
        // The dialog is dismissed before logging, so it closes even when nothing is logged.
        dialog.dismiss();
        if (dialogItemGaAction > 0) {
            BaseAnalytics.logEventWithValues(dialogItemGaAction, 2131953209, 2131952454);
        }
    }

    private void openMenuItem(List<Menu> subMenuList, int dialogItemGaAction,
                              DialogInterface dialog, int which) {
        dialog.dismiss();
        Menu menu = subMenuList.get(which);
        // Navigation happens before the click is logged.
        MenuRegistry.navigate(getLandingActivity(), menu.getOrdinal());

        if (dialogItemGaAction > 0) {
            BaseAnalytics.logEventWithLabel(dialogItemGaAction, 2131953348, menu.getTitleText());
        }
    }
}
