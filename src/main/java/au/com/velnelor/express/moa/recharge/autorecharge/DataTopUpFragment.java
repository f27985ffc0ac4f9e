/*
 * Shows the data auto recharge setup screen, where a low-data top-up add-on can be picked
 * alongside the start date. When the recharge is a data type and low-data options exist, it shows
 * a checkbox panel whose label opens a single-choice dialog. The index chosen in the dialog is
 * kept in selectedIndex and used again on submit to pick the add-on's type and amount from the
 * same list. Submit sends an immediate setup when the start date is today, otherwise an initialise
 * request, and logs the matching analytics value.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import app.databinding.PrepaidRechargeBinding2;
import app.databinding.PlanBindingBase;
import app.databinding.SettingsOptionsBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.portal.express.mobileapi.model.common.DataAddOn;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import app.logging.CollectionUtils;
import viewmodel.CheckedItem;

import java.util.List;
import au.com.velnelor.express.moa.R;

/**
 * Fragment for Data recharge for the Auto recharge
 */

public class DataTopUpFragment extends AutoRechargeBaseFragment<PlanBindingBase> {

    /**
     * Starts at 0, the first option. It indexes both the description array and the add-on list,
     * which share order.
     */
    private int selectedIndex;

    /**
     * callback for datatopup picker
     */
    private void onDataTopUpSelected(String[] addOnOptions, DialogInterface dialogInterface, int resourceId) {
        // The parameter named resourceId is the position the user chose in the dialog list.
        selectedIndex = resourceId;
        getBinding().optionItem.getCheckedItem().setDataTopUp(addOnOptions[resourceId]);
        dialogInterface.dismiss();
    }

    /**
     * callback for dialog cancellation
     */
    private static void onDialogDismissed(DialogInterface dialogInterface, int resourceId) {
        // Only dismisses; the earlier selection is kept.
        dialogInterface.dismiss();
    }

    /**
     * callback for data picker toggle
     */
    private void onLowDataToggled(CompoundButton view, boolean toggled) {
        // The checkbox state drives whether the top-up picker is visible.
        getBinding().optionItem.getCheckedItem().setDataTopUpVisible(toggled);
    }

    /**
     * callback for data picker dialog
     */
    private void onDataPickerClicked(String[] addOnOptions, View view) {
        showDataPicker(addOnOptions);
    }

    /**
     * callback for submit button click
     */
    private void onSubmitClicked(List<DataAddOn> addOnOptions, View view) {

        boolean addSelected = getBinding().optionItem.checkBox.isChecked();
        // Type and amount are sent only when the add-on checkbox is checked; unchecked, both stay
        // null.
        String addOnVvType = addSelected ? addOnOptions.get(selectedIndex).getVvType() : null;
        String amount = null;

        if (addSelected) {
            amount = addOnOptions.get(selectedIndex).getAmount();
        }
        // Start date today submits setup at once; any other choice sends an initialise request.
        int toBeReplaced = 0;
        // Start recharge date value
        if (getBinding().choiceGroup.isOptionChecked(AutoRechargeUtil.StartRechargeDate.TODAY.ordinal())) {
            submitAutoRechargeSetup(addOnVvType, amount);
            toBeReplaced = 2131953193;
        } else {
            submitInitialiseRequest(addOnVvType, amount);
            toBeReplaced = 2131953192;
        }
        BaseAnalytics.logEventWithValues(2131953455,
                toBeReplaced,
                2131953575);
    }

    /**
     * Factory method for {@link DataTopUpFragment}
     */
    public static DataTopUpFragment newInstance(PrepaidRecharge plan, PrepaidBalance prepaidBalance, RechargeModel rechargeModel) {
        // Order matters: the recharge model is read back as Arg.THIRD in onViewCreated.
        return (DataTopUpFragment) new DataTopUpFragment().withArguments(plan, prepaidBalance, rechargeModel);
    }

    /**
     * Shows the top up options
     */
    private void showDataPicker(String[] addOnOptions) {
        // The dialog preselects the current selectedIndex so reopening shows the last choice.
        new AlertDialog.Builder(getContext())
                .setTitle(2131952255)
                .setSingleChoiceItems(addOnOptions, selectedIndex, (dialogInterface, resourceId) -> onDataTopUpSelected(addOnOptions, dialogInterface, resourceId))
                .setNegativeButton(2131952454, DataTopUpFragment::onDialogDismissed).show();
    }

    @Override
    public int getTitleResId() {
        return 2131957536;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ar_anniverary_setup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RechargeModel rechargeModel = (RechargeModel) getArgument(DataView.Arg.THIRD);

        getViewModel().header.balanceText.setVisibility(View.INVISIBLE);

        List<DataAddOn> addOnOptions = rechargeModel.getRechargeMatrix().getLowDataAutoRechargeOptions();
        Recharge recharge = getViewModel().getPrepaidRecharge().getRecharge();

        // The add-on panel is wired only for a non-empty option list on a DATA recharge; the
        // submit listener below is set either way.
        if (!CollectionUtils.isEmptyCollection(addOnOptions) && AutoRechargeUtil.RechargeType.DATA.matches(recharge)) {
            getBinding().optionItem.checkBox.setOnCheckedChangeListener((buttonView, toggled) -> onLowDataToggled(buttonView, toggled));

            // Descriptions keep the list order, so dialog positions map straight to addOnOptions
            // indices.
            String[] topUpOptions = AutoRechargeUtil.getAddOnDescriptions(addOnOptions);
            // Threshold comes from the recharge's low balance data; the last flag is true only for
            // more than one option, so three options gives true.
            getBinding().optionItem.setCheckedItem(new CheckedItem(topUpOptions[selectedIndex],
                    recharge.getAutoRecharge().getLowBalance().getThreshold(),
                    false, true, topUpOptions.length > 1));

            getBinding().optionItem.label.setOnClickListener(v -> onDataPickerClicked(topUpOptions, v));
        }
        // The list is passed through so submit can look up the chosen add-on by selectedIndex.
        getBinding().actionButton.setOnClickListener(v -> onSubmitClicked(addOnOptions, v));
    }

    @Override
    protected PrepaidRechargeBinding2 getViewModel() {
        return binding.primaryView;
    }

    public int getThemeResId() {
        return 2131952291;
    }

    @Override
    protected SettingsOptionsBinding getBinding() {
        return binding.secondaryView;
    }


}
