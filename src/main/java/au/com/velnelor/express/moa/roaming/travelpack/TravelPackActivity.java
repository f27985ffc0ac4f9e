/*
 * Runs the travel pack purchase screen: it starts a pending-order check on create, and showData
 * only proceeds on an enabled RoamingStatus, otherwise it shows a warning dialog that closes the
 * screen. Proceeding either loads the whole travel pack or, when a bolton list came as an
 * argument, shows it and fetches the dates separately; both paths fill the date spinner and ask
 * for login when payment is not enabled. A fixed 1 to 31 day spinner forwards its value to the
 * bolton detail fragment, and Continue builds a TravelPack from that fragment's selection and the
 * chosen date for TravelPackConfirmActivity.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import fragments.BaseDataViewActivity;

import alert.AlertHelper;

import app.databinding.SpinnerBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.adapters.DataValueAdapter;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingAvailableDate;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus;

import app.logging.CollectionUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TravelPackActivity extends BaseDataViewActivity<Serializable, TravelPackViewModel, SpinnerBinding> {

    /**
     * Set from the argument or from a loaded pack; showBoltonDetail dereferences it, so it must be
     * set before that call.
     */
    private RoamingBoltonList boltonList;
    /**
     * True only when the activity starts without saved state; showBoltonList uses it to choose
     * between adding a new detail fragment and finding the restored one.
     */
    private boolean freshStart;
    private List<DataValue<String, Integer>> dayOptions;
    private int selectedDay;
    /**
     * All dates from the last load, including those hidden from the spinner; buildTravelPack
     * searches it, and it is saved and restored across recreation.
     */
    private RoamingAvailableDate[] availableDates;
    /**
     * Set by showBoltonList; proceedToConfirm reads its selection, so Continue relies on it being
     * set.
     */
    RoamingBoltonDetailFragment boltonFragment;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roaming_travel_pack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one requireLogin uses for the login screen; only result code 102
        // from it closes this screen, and any other result leaves it open.
        if (requestCode == 1 && resultCode == 102) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        freshStart = savedInstanceState == null;

        if (savedInstanceState != null) {
            availableDates = (RoamingAvailableDate[]) savedInstanceState
                    .getSerializable(SavedVariables.ROAMING_DATE.name());
        }

        boltonList = getArgument(DataView.Arg.FIRST);

        getPaymentController().checkPendingOrder();

        binding.button.setOnClickListener(this::onContinueClicked);
        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DataValue<String, Integer> item = dayOptions.get(position);

                // Position maps to a day count through dayOptions, so position 0 is 1 day and
                // position 30 is 31 days; the fragment is told only if it already exists.
                selectedDay = item.getSecond();

                if (boltonFragment != null) {
                    boltonFragment.selectDuration(selectedDay);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do nothing
            }
        });

        populateDaySpinner();

        binding.label.setOnClickListener(this::showHelpDialog);

        if (boltonList != null) {
            showBoltonDetail();
        }
    }

    @Override
    public int getDefaultMessage() {
        return R.string.error_travel_pack_check_failed;
    }

    @Override
    public void showData(Serializable data) {
        boolean pendingOrder = false;
        boolean enabled = false;

        // Only an enabled RoamingStatus gets past this check: a CheckPendingOrderStatus leaves
        // enabled false, so it always leads to a dialog, the pending one when its status is true
        // and the disabled one otherwise.
        if (data instanceof CheckPendingOrderStatus) {
            pendingOrder = ((CheckPendingOrderStatus) data).isStatus();
        } else if (data instanceof RoamingStatus) {
            enabled = ((RoamingStatus) data).isEnabled();
        }

        if (!pendingOrder && enabled) {
            if (boltonList == null) {
                getPaymentController().fetchTravelPack(this::onTravelPackLoaded);
            } else {
                showBoltonList(boltonList);
                getPaymentController().fetchRoamingDates(this::onDatesLoaded); //populate dates spinner

                requireLogin();
            }
        } else {
            TravelPackActivity.RoamingWarningDialogRes res = pendingOrder
                    ? TravelPackActivity.RoamingWarningDialogRes.ROAMING_PENDING
                    : TravelPackActivity.RoamingWarningDialogRes.ROAMING_DISABLE;

            new AlertHelper.AlertBuilder(this).setTitle(res.getTitleResId())
                    .setMessage(res.getMessageResId())
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> onWarningDismissed(res, dialog, which))
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.cat_roaming))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Keeps the full array for lookup and saving, but the spinner lists only dates with a display
     * label, each pairing that label with its aest date; a date with an empty label stays in
     * availableDates yet cannot be chosen.
     */
    public void onDatesLoaded(RoamingAvailableDate[] dates) {
        availableDates = dates;

        List<DataValue<String, String>> options = new ArrayList<>();
        for (RoamingAvailableDate date : dates) {
            String value = date.getDisplayDate();

            if (!TextUtils.isEmpty(value)) {
                options.add(new DataValue<>(value, date.getAestDate()));
            }
        }

        binding.secondSpinner.setAdapter(new DataValueAdapter(this, options));
    }

    public void onTravelPackLoaded(TravelPack data) {
        dismissDialogs();

        RoamingAvailableDate[] dates = data.getRoamingAvailableDates();
        RoamingBoltonList boltonList = data.getBoltonList();

        // Nothing is bound unless the pack carries both dates and a bolton list, but the login
        // check below still runs.
        if (dates != null && boltonList != null) {
            //manually bind to dates spinner
            onDatesLoaded(data.getRoamingAvailableDates());
            showBoltonList(data.getBoltonList());
            showBoltonDetail();
        }

        requireLogin();
    }

    private void requireLogin() {
        if (!MyAccountAuth.isPaymentEnabled()) {
            startActivityForResultWithArgs(1, LoginActivity.class);
        }
    }

    /**
     * On a fresh start a new detail fragment is added to detailContainer; after recreation the
     * restored fragment is looked up instead.
     */
    void showBoltonList(RoamingBoltonList data) {
        boltonList = data;

        if (freshStart) {
            //on first load, add the detail fragment for the bolton list
            showFragment(R.id.detailContainer, boltonFragment = RoamingBoltonDetailFragment
                    .newInstance(data));
        } else {
            //restored from saved state, so find the previous fragment
            boltonFragment = findFragment(RoamingBoltonDetailFragment.class);
        }
    }

    private void showBoltonDetail() {
        // Takes the first bolton whose duration is exactly "1" and binds its data as the selected
        // value, which proceedToConfirm later uses as the data allowance.
        RoamingBoltonDetail detail = CollectionUtils.findFirst(boltonList.getBoltonList(),
                TravelPackActivity::isOneDayBolton);

        binding.setSelected(detail.getData());
    }

    private static boolean isOneDayBolton(RoamingBoltonDetail bolton) {
        return "1".equals(bolton.getDuration());
    }

    private void populateDaySpinner() {
        // Builds 31 entries whose values are 1 to 31; the suffix argument is empty only for 1, so
        // i = 3 passes 3 and "s".
        dayOptions = new ArrayList<>(31);
        for (int i = 1; i <= 31; i++) {
            String text = getString(R.string.plural_days, i, i == 1 ? "" : "s");
            dayOptions.add(new DataValue<>(text, i));
        }

        DataValueAdapter adapter = new DataValueAdapter(this, dayOptions);
        binding.firstSpinner.setAdapter(adapter);
    }

    private void onWarningDismissed(RoamingWarningDialogRes res, DialogInterface dialog, int which) {
        BaseAnalytics
                .logEventWithValues(res.getCategoryResId(), R.string.label_travel_pack,
                        R.string.popup_result_dismissed);
        finish();
    }

    private void showHelpDialog(View view) {
        new AlertHelper.AlertBuilder(this).setTitle(R.string.popup_title_roaming_dashboard)
                .setMessage(R.string.popup_message_roaming_dashboard)
                .setPositiveButton(R.string.btn_ok)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.cat_roaming))
                .show();
    }

    private void onContinueClicked(View view) {
        BaseAnalytics.logEventWithValues(R.string.cat_roaming, R.string.label_travel_pack,
                R.string.action_buy);

        proceedToConfirm();
    }

    private void proceedToConfirm() {
        // boltonFragment must already be set by showBoltonList; without a selected bolton only a
        // snackbar is shown.
        RoamingBoltonDetail selected = boltonFragment.getSelectedDetail();

        if (selected == null) {
            new SnackbarHelper.Builder(binding.getRoot(), R.string.popup_title_info_message,
                    R.string.dialog_error_mbb_select_pack).show();

            return;
        }

        //get selected date
        String selectedDate = ((DataValue<String, String>) binding.secondSpinner
                .getItemAtPosition(binding.secondSpinner.getSelectedItemPosition())).getFirst();
        // Uses the allowance bound by showBoltonDetail when present, else "200MB" for mobile
        // broadband and "100MB" for other services.
        String dataAllowance = binding.getSelected() != null ? binding.getSelected()
                : Service.isMobileBroadband() ? "200MB" : "100MB";

        // A too-soon date needs one more confirmation: the positive button goes on exactly as the
        // direct path does, while the negative button only closes the dialog.
        if (isDateTooSoon(selectedDate)) {
            new AlertHelper.AlertBuilder(this).setTitle(R.string.dialog_airpass_quick_title)
                    .setMessage(R.string.dialog_airpass_quick_message)
                    .setPositiveButton(R.string.dialog_airpass_quick_ok,
                            (dialog, which) -> confirmAndProceed(selected, dataAllowance, dialog, which))
                    .setNegativeButton(
                            R.string.dialog_airpass_quick_no)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.cat_roaming))
                    .show();
        } else {
            startActivityWithArgs(TravelPackConfirmActivity.class, buildTravelPack(selected), dataAllowance);
        }
    }

    /**
     * Returns false when the label cannot be parsed, since parsedSelectedDate then stays null.
     * Otherwise it is true only when the selected date has today's day of month and minutesBetween
     * reports more than 900; for example 960 on the same day number qualifies and 840 does not.
     * Only the day-of-month field is compared, not month or year.
     */
    boolean isDateTooSoon(String selectedDate) {
        Date now = new Date();
        Calendar now2 = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        Date parsedSelectedDate = null;

        try {
            parsedSelectedDate = DateUtil.parseLong(selectedDate);

            selected.setTime(parsedSelectedDate);
        } catch (ParseException e) {
            String.format("Unexpected date format: %s", selectedDate);
        }

        //same day
        return parsedSelectedDate != null
                && now2.get(Calendar.DAY_OF_MONTH) == selected.get(Calendar.DAY_OF_MONTH)
                && DateUtil.minutesBetween(parsedSelectedDate, now) > 900; //15 hours
    }

    private void confirmAndProceed(RoamingBoltonDetail selected, String dataAllowance,
            DialogInterface dialog, int which) {
        startActivityWithArgs(TravelPackConfirmActivity.class, buildTravelPack(selected), dataAllowance);
    }

    /**
     * Builds the pack from the service id, the chosen display label and the selected bolton's
     * component id, duration and cost. The aest date is found by a case-insensitive label match in
     * availableDates, so that array must be loaded or restored; with no match it stays null.
     */
    private TravelPack buildTravelPack(RoamingBoltonDetail selected) {
        String number = Service.getServiceId();
        String selectedDate = ((DataValue<String, String>) binding.secondSpinner
                .getSelectedItem()).getFirst();

        String selectedAestDate = null;
        for (RoamingAvailableDate item : availableDates) {
            if (item.getDisplayDate().equalsIgnoreCase(selectedDate)) {
                selectedAestDate = item.getAestDate();
                break;
            }
        }

        String componentId = selected.getComponentId();
        String duration = selected.getDuration();
        String cost = selected.getCost();

        TravelPack travelPack = new TravelPack();
        travelPack.setServiceId(number);
        travelPack.setAestDate(selectedAestDate);
        travelPack.setDisplayDate(selectedDate);
        travelPack.setComponentId(componentId);
        travelPack.setDuration(duration);
        travelPack.setCost(cost);

        return travelPack;
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        // A TravelPackReason is created here only by onError for an ineligible service, so its
        // detaching ends the whole screen.
        if (fragment instanceof TravelPackReason) {
            finish();
        } else {
            super.onFragmentDetached(fragment);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof TravelPackViewModel.TravelPackIneligible) {
            TravelPackReason reason = new TravelPackReason.Builder().withTitle(R.string.generic_error_title)
                    .withMessage(R.string.travel_pack_ineligible).build();

            // Ineligibility replaces the content with a reason screen instead of the default error
            // handling; detaching it later finishes the activity.
            replaceFragment(reason, true);
        } else {
            super.onError(error);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so buildTravelPack can still find aest dates after recreation; onCreate reads it
        // back under the same enum-name key.
        outState.putSerializable(SavedVariables.ROAMING_DATE.name(), availableDates);
    }

    private enum SavedVariables {
        ROAMING_DATE
    }

    /**
     * Title, message and analytics category for the two warning dialogs that showData can show
     * before closing the screen.
     */
    private enum RoamingWarningDialogRes {
        ROAMING_DISABLE(R.string.popup_title_roaming_upgrade_required,
                R.string.popup_message_roaming_upgrade_required,
                R.string.cat_roaming_upgrade),
        ROAMING_PENDING(R.string.popup_title_roaming_pending,
                R.string.popup_message_roaming_pending,
                R.string.cat_roaming_pending);

        private int titleRes;
        private int messageRes;
        private int categoryRes;

        RoamingWarningDialogRes(int titleRes, int messageRes, int categoryRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.categoryRes = categoryRes;
        }

        public int getCategoryResId() {
            return categoryRes;
        }

        public int getMessageResId() {
            return messageRes;
        }

        public int getTitleResId() {
            return titleRes;
        }
    }
}
