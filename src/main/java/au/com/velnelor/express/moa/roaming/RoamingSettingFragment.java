/*
 * Shows the service's roaming switch and a roaming menu, and turns switch changes into
 * RoamingController requests. Loaded data reaches showData either as a pending-order status, which
 * marks the screen pending and asks RoamingHelper to refresh, or as a RoamingStatus, which sets up
 * the switch when the service is eligible and otherwise opens the low-data dialog. Turning the
 * switch on goes through a confirmation dialog before the enable request; turning it off sends the
 * disable request at once. The call field records which request was made last, so onLoadingChanged
 * and onError can show enable- or disable-specific messages.
 */
package au.com.velnelor.express.moa.roaming;

import fragments.BaseFragment;

import app.databinding.RoamingSettingBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import alert.AlertHelper;

import app.menu3.MenuRegistry;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus;

import java.io.Serializable;

import kotlin.Unit;

/**
 * Fragment managing user's roaming settings. Shows current roaming state and enables amending the setting.
 */
public class RoamingSettingFragment extends BaseFragment<Serializable, RoamingController,
        RoamingSettingBinding>
{
    private enum Key
    {
        ROAMING_MODEL
    }

    public enum Call
    {
        ENABLE,
        DISABLE
    }

    /**
     * Latest RoamingStatus from showData, kept across recreation through the saved state;
     * startEnable and onToggleChanged read it, so it must be set before the switch is used.
     */
    private RoamingStatus status;
    /**
     * Kind of the last request; starts as DISABLE so result messages have a value before any
     * request is made.
     */
    private Call call = Call.DISABLE;

    @Override
    public MessagingQueueType getMessagingQueueType()
    {
        return MessagingQueueType.MOBILE_GENERAL;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.roaming_settings;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_roaming_setting;
    }

    @Override
    public void handleUnknownError(Throwable exception)
    {
        showWarning(R.string.settings_problem);
    }

    private void startEnable()
    {
        // Set before the request so the success and error handlers describe the enable outcome.
        call = Call.ENABLE;

        // Multi-service accounts enable roaming on the account
        if (status.isMultiService())
            getPaymentController().enableAccountRoaming();
        else
            getPaymentController().enableRoaming();
    }

    private Unit finishActivity()
    {
        // Returns Unit so it can be passed as a Kotlin function to
        // RoamingHelper.showLowDataDialog.
        finishIfAttached();
        return Unit.INSTANCE;
    }

    private Unit refreshAndFinish()
    {
        // Same as finishActivity, but sends the default message before closing.
        sendDefaultMessage();
        finishIfAttached();
        return Unit.INSTANCE;
    }

    @Override
    public void onLoadingChanged(boolean success)
    {
        int title;
        int message;

        // Picks the success title and text from the last request; the default branch leaves both
        // at 0.
        switch (call)
        {
            case ENABLE:
                title = R.string.roaming_enabled;
                message = R.string.roaming_enabled_content;
                break;
            case DISABLE:
                title = R.string.roaming_disabled;
                message = R.string.roaming_disabled_content;
                break;
            default:
                title = 0;
                message = 0;
        }

        showFormattedResult(Result.ResultType.SUCCESS, title, message);
    }

    public boolean allowBack()
    {
        return true;
    }

    void finishIfAttached()
    {
        if (getBaseActivity() != null)
            getBaseActivity().finish();
    }

    public Call getCall()
    {
        return call;
    }

    public int getToolbarTitle()
    {
        return R.string.roaming_settings_title;
    }

    public boolean isChecked()
    {
        return binding.getChecked();
    }

    @Override
    public void onError(Throwable throwable)
    {
        if (throwable instanceof RestException)
        {
            // Only the single error code checked here gets an enable- or disable-specific message,
            // chosen by call; every other REST error gets the generic settings message.
            int message = "10015".equals(((RestException) throwable).getErrorCode()) ?
                    call == Call.ENABLE
                            ? R.string.roaming_enable_problem : R.string.roaming_disable_problem
                    : R.string.settings_problem;
            showWarning(message);
            ErrorHandler.logRestError(throwable);
        }

        else
        {
            // Failures other than REST errors mark the screen as not loaded and fall back to the
            // base error handling.
            binding.setLoaded(false);
            super.onError(throwable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved under the enum name so onViewCreated can restore it after recreation.
        outState.putSerializable(Key.ROAMING_MODEL.name(), status);
    }

    private void onItemClick(ViewGroup parent, View view, int position)
    {
        // The view's tag holds a menu ordinal; it is used to find the Menu for analytics and as
        // the key into the nav action map, and a tag matching neither skips that step.
        Menu menu = Menu.findByOrdinal((Integer) view.getTag());
        if (menu != null)
            BaseAnalytics.logEventWithLabel(R.string.event_menu_journey, R.string.event_selection,
                    menu.getTitleText());

        ActivityNavAction navAction = (ActivityNavAction) MenuRegistry.getNavActions().get(view.getTag());
        if (navAction != null)
            getBaseActivity().startActivityWithArgs(navAction.getActivityClass(), navAction.getArgs());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Restores status after recreation; it stays null if it had not been loaded before saving.
        if (savedInstanceState != null)
            status = (RoamingStatus) savedInstanceState.getSerializable(Key.ROAMING_MODEL.name());

        binding.setAdapter(new MenuAdapter(getHostActivity(), MenuRegistry.getRoamingMenu()));
        binding.setItemClickListener(this::onItemClick);
        binding.actionButton.setOnClickListener(v -> notifyWindowAttached(v));
    }

    public int getLabelRes()
    {
        return R.string.roaming_toggle;
    }

    @Override
    public void showData(Serializable data)
    {
        binding.setLoaded(true);

        if (data instanceof CheckPendingOrderStatus)
        {
            // Check the pending status
            binding.setPending(((CheckPendingOrderStatus) data).isStatus());
            // After the pending state is shown, RoamingHelper is asked to refresh the roaming
            // status.
            RoamingHelper.refreshRoamingStatus();
        }

        else if (data instanceof RoamingStatus)
        {
            status = (RoamingStatus) data;

            // The switch listener is attached only once an eligible status has arrived, so the
            // switch cannot send requests while status is unset.
            if (status.isEligible())
            {
                RoamingHelper.dismissDialog();
                binding.setPending(false);
                binding.toggleSwitch.setOnCheckedChangeListener(this::onToggleChanged);
                binding.toggleSwitch.setCheckedSilently(status.isEnabled());
            }

            else
            {
                // Ineligible services get the low-data dialog, whose actions either just close the
                // screen or send the default message and then close it; nothing is shown without a
                // context.
                Context context = getSafeContext();
                if (context != null)
                    RoamingHelper.showLowDataDialog(context,
                            this::finishActivity,
                            this::refreshAndFinish);
            }
        }
    }

    public void showConfirmDialog()
    {
        Context context = getSafeContext();
        if (context == null)
            return;

        new AlertHelper.Builder(context)
                .setTitle(R.string.roaming_enable_title)
                .setMessage(Service.isPrepaid() ? R.string.roaming_disclaimer_prepaid
                        : R.string.roaming_disclaimer)
                .setPositiveButton(R.string.dialog_ok, this::onEnableConfirmed)
                .setNegativeButton(R.string.cancel, this::onEnableCancelled)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.event_roaming_switch))
                .show();
    }

    private void onEnableConfirmed(DialogInterface dialog, int anchor)
    {
        BaseAnalytics.logEventWithValues(R.string.event_roaming_popup, R.string.action_data,
                R.string.label_enable);

        startEnable();
    }

    private void onEnableCancelled(DialogInterface dialog, int anchor)
    {
        BaseAnalytics.logEventWithValues(R.string.event_roaming_popup, R.string.action_data,
                R.string.label_not_now);

        // Cancelling puts the switch back to off; no request is sent, so the roaming state is
        // unchanged.
        binding.toggleSwitch.setCheckedSilently(false);
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The branch follows the switch's current state read from the binding.
        if (binding.toggleSwitch.isChecked())
        {
            BaseAnalytics.logEventWithValues(R.string.event_roaming_switch, R.string.action_set,
                    R.string.label_enable_roaming_intl);

            // Multi-service only: without payment enabled the toggle is reset
            if (status.isMultiService() && !MyAccountAuth.isPaymentEnabled())
            {
                binding.toggleSwitch.setCheckedSilently(false);
                // Called in place of the confirmation dialog when the payment check fails.
                notifyFragmentDetached();
            }

            else
                showConfirmDialog();
        }

        else
        {
            BaseAnalytics.logEventWithValues(R.string.event_roaming_switch, R.string.action_set,
                    R.string.label_disable_roaming_intl);

            // Disabling needs no confirmation; call is set first so the result messages describe
            // the disable.
            call = Call.DISABLE;
            getPaymentController().disableRoaming();
        }
    }

    private void showWarning(int message)
    {
        // Warnings open a ResultFragment whose only button is cancel.
        showFragment(new ResultFragment.Builder<>(Result.ResultType.WARNING, R.string.header_warning)
                .withContent(message).withPrimaryButton(R.string.cancel).build2());
    }
}
