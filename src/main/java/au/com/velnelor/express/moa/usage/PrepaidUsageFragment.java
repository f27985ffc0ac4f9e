/*
 * Prepaid usage screen for a tiered balance. It builds the partition cards, shows the credit
 * caption and tier slider, and runs the top-up flow; balance and binding come from the base
 * fragment. The top-up flow runs onLowCreditClick, then showLowCreditWarning, which either alerts
 * or opens showTopUpDialog. That dialog preselects the first option, and confirming calls
 * submitTopUp(false). The payment controller then calls onBalanceRefreshed, which reloads usage
 * into onData. onLessTimeWarning shows a second confirmation that resubmits the same selectedTopUp
 * with warningOverride true. Because of this, selectTopUp must have run before either submit path.
 */
package au.com.velnelor.express.moa.usage;

import app.databinding.OptionFooterBinding;
import app.databinding.PlanActionBinding3;
import app.databinding.SelectionListBinding;
import app.databinding.TwoButtonBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import adapters.PlanAction2;
import adapters.TopUpOptionsAdapter;

import alert.AlertHelper;

import app.logging.Logger;
import app.logging.NumberFormatUtils;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.usage.model.PrepaidUsageModel;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.moa.usage.model.UsageSummary2;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;
import au.com.velnelor.portal.express.mobileapi.model.common.MyCreditTopUp;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.common.TopUpRequest;
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierVoiceUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import java.util.ArrayList;
import java.util.List;

public class PrepaidUsageFragment extends BasePrepaidUsageFragment<UnleashedPrepaidBalance> implements PrepaidViewModel.PrepaidTopUpListener {
    /**
     * Written only by selectTopUp and read by submitTopUp and onLessTimeWarning, so it stays null
     * until the top-up dialog has been opened with at least one option.
     */
    private MyCreditTopUp selectedTopUp;
    /**
     * Re-inflated on every showTopUpDialog call; the item click and selection callbacks read this
     * field rather than a local.
     */
    private SelectionListBinding topUpBinding;

    @Override
    public int getTitleResId() {
        return R.string.prepaid_plan_title;
    }

    @Override
    protected boolean hasLongExpiry() {
        // Any tier that is not the all-you-can-eat string counts as long expiry, including a null
        // tier, because equals(null) is false.
        String currentTier = balance.getPrepaidTiers().getCurrentTier();
        return (!AppUtils.getStringRes(R.string.prepaid_all_you_can_eat_plan).equals(currentTier));
    }

    @Override
    protected String getPrimaryPartitionId() {
        return AppUtils.getStringRes(R.string.unleashed_primary_partition_id);
    }

    @Override
    protected String getPrimaryPartitionName() {
        return AppUtils.getStringRes(R.string.prepaid_data);
    }

    @Override
    protected List<UsagePartition> buildItems() {
        List<UsagePartition> items = new ArrayList<>();

        String currentTier = balance.getPrepaidTiers().getCurrentTier();
        // The same comparison as hasLongExpiry; on this plan only the add-on partitions are
        // listed.
        boolean isNovaPlan = AppUtils.getStringRes(R.string.prepaid_all_you_can_eat_plan).equals(currentTier);

        if (!isNovaPlan) {
            // Add the music partition, if there is one.
            Partitions musicPartition = PrepaidUtil.getMusicPartition(balance);
            if (musicPartition != null) {
                // The music card carries only its name and id, with zero values for the numeric
                // fields.
                UsagePartition item = new UsagePartition(musicPartition.getName(), null, null, null,
                        0, 0);
                item.setPartitionId(musicPartition.getId());
                items.add(item);
            }

            // Voice usage and prepaid details are not shown for mobile broadband.
            if (Service.getServiceCategory() != ServiceCategory.MOBILE_BROADBAND) {
                // The resulting card order is music, voice, prepaid details, then add-ons.
                addVoiceUsageCard(items);
                addPrepaidInfoCard(items);
            }
        }

        // Add all add-on partitions.
        addAllPartitions(balance.getAddOnPartitions(), items);

        return items;
    }

    private void addPrepaidInfoCard(List<UsagePartition> items) {
        UsagePartition item = new UsagePartition(R.string.prepaid_details, R.string.empty, R.string.voice_details_here);
        // The id ties this informational card to its partition handling.
        item.setPartitionId(AppUtils.getStringRes(R.string.prepaid_trustfall_parition_id));
        items.add(item);
    }

    private void addVoiceUsageCard(List<UsagePartition> items) {
        TierVoiceUsage voiceUsage = balance.getPrepaidTiers().getTierVoiceUsage();
        // No voice card is added when the tier has no voice usage.
        if (voiceUsage != null) {
            UsagePartition item;
            String id = AppUtils.getStringRes(R.string.as_is_voice_partition_id);
            // Unlimited voice gets fixed text, while limited voice shows the remaining-calls text
            // plus a parsed remaining percentage.
            if (voiceUsage.isUnlimited()) {
                item = new UsagePartition(R.string.voice_calls_bolded, R.string.empty, R.string.voice_details_here);
                item.setPartitionId(id);
            }
            else {
                item = new UsagePartition(
                        AppUtils.getStringRes(R.string.voice_calls_bolded),
                        AppUtils.getStringRes(R.string.empty),
                        AppUtils.getStringRes(R.string.voice_details_custom_replacement_v1, voiceUsage.getTotalCallRemainingDisplay()),
                        null,
                        NumberFormatUtils.parsePercentage(voiceUsage.getTotalPercentageRemaining()),
                        2131100611);
                // Both branches use the same voice partition id, so only the card content differs.
                item.setPartitionId(id);
            }

            items.add(item);
        }

    }

    @Override
    public void onLessTimeWarning() {
        Context context = getSafeContext();
        if (context != null) {
            // The dialog is not cancelable, so only its two buttons close it, and nothing is shown
            // when there is no context.
            TwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.two_button, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .show();

            // Reads selectedTopUp, so this warning assumes a top-up was already chosen in the
            // top-up dialog.
            binding.setSecondaryLabel(AppUtils.getStringRes(R.string.topup_less_expiry_title,
                    selectedTopUp.getIncludedValue().getDisplayValue(),
                    selectedTopUp.getCostInGST().getAmountDisplay()));
            binding.setPrimaryLabel(AppUtils.getStringRes(R.string.topup_less_expiry_body_2,
                    PrepaidUtil.getTopUpExpirationWarning(selectedTopUp)));

            binding.secondaryButton.setOnClickListener(view -> dialog.dismiss());
            // Confirming resubmits the same top-up with the expiry warning overridden.
            binding.primaryButton.setOnClickListener(view -> onOverrideConfirmed(dialog, view));
        }
    }

    private void onOverrideConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        submitTopUp(true);
    }

    /**
     * Reloads usage through the payment controller and hands the result to onData, so the screen
     * refreshes from a fresh fetch.
     */
    private void onBalanceRefreshed(UnleashedPrepaidBalance updatedBalance) {
        // Reload the usage after a top up.
        getPaymentController().loadUnleashedPrepaidUsage(this::onData);
    }

    @Override
    protected void updateMyCredit() {
        // Update My Credit status
        UsageCharge status = balance.getMyCredit().getAmount();
        // The caption is formatted from the charge's unit and amount strings.
        binding.statusView.setCaption(AppUtils.getStringRes(R.string.prepaid_credit_currency, status.getUnit(), status.getAmount()));

        // Flag the credit as low when it is below 5
        try {
            // For example, "4.50" parses to 4.5, which is below 5, so the button is activated; "5"
            // is not below 5, so it is not.
            boolean lowCreditAmount = Float.parseFloat(status.getAmount()) < 5;
            // The recharge (primary) button is marked activated while credit is low, so its
            // state-list styling can flag it.
            binding.primaryButton.setActivated(lowCreditAmount);
        }
        catch (NumberFormatException e) {
            // A non-numeric amount is logged and the button's activated state is left unchanged.
            Logger.logException(e);
        }
    }

    @Override
    protected void refreshAll(boolean showLoading) {
        // The tier slider is refreshed after the base class has refreshed everything else.
        super.refreshAll(showLoading);
        updateTierProgress();
    }

    @Override
    public void showResult(Result result) {
        showFragment(PrepaidResultFragment.newInstance(result));
    }

    public int getEmptyTitleRes() {
        return R.string.prepaid_empty_title;
    }

    @Override
    protected boolean hasMyData() {
        // This prepaid screen always reports that it has My Data.
        return true;
    }

    @Override
    protected void updateExtras() {
        // The recharge button is shown here only when a recharge is required; this method never
        // hides it.
        if (balance.getPrepaidTiers().getTierDataUsage().isRechargeRequired()) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setOnClickListener(this::onLowCreditClick);
        }

        // Unleashed tier detail view
        binding.detailView.imageView.setOnClickListener(this::onTierInfoClick);
    }

    @Override
    protected void updateUsageSummary(boolean refresh) {
        // The donut data is rebuilt from the current balance, then bound with the refresh flag.
        binding.secondActionView.setDonutData(DonutDataFactory.donutForTierPlan(balance));
        UsageUtils.bindDonutView(binding.secondActionView, refresh);
    }

    private void onLowCreditClick(View view) {
        // Logs the quick-action top-up event before either the warning or the dialog is shown.
        BaseAnalytics.logEventWithValues(R.string.action_power_edit, R.string.screen_plan_all, R.string.quick_action_top_up);
        showLowCreditWarning();
    }

    /**
     * Shows an alert when a low credit warning exists for all top up options,
     * otherwise shows the top up options dialog.
     */
    private void showLowCreditWarning() {
        // When a low credit warning exists for all top up options, then the alert dialog is displayed.
        if (balance.getTopUpOptions().isLowCreditWarningExistsForAll()) {
            Context context = getSafeContext();
            if (context != null) {
                // The body string embeds a second string holding the current credit amount.
                AlertHelper.showAlert(context, R.string.prepaid_credit_recharge_title,
                        AppUtils.getStringRes(R.string.prepaid_credit_recharge_body,
                        AppUtils.getStringRes(R.string.prepaid_current_credit,
                                balance.getMyCredit().getAmount().getAmount())));
            }
        }
        else {
            showTopUpDialog();
        }
    }

    private void showTopUpDialog() {
        Context context = getSafeContext();
        if (context != null) {
            boolean wrapInParent = false;
            // wrapInParent is false, so the view is inflated detached and given to the dialog
            // through setView.
            topUpBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.usage_popup_buy_more_data, null, wrapInParent);

            List<MyCreditTopUp> options = balance.getTopUpOptions().getOptions();

            // With no options, only the unavailable alert appears and the freshly inflated binding
            // is never shown.
            if (options.isEmpty()) {
                AlertHelper.showAlert(context, R.string.topup_unavailble_title, R.string.topup_unavailable_body);
            }
            else {
                // Populate the Top up list with credit options the user can choose.
                topUpBinding.setSelection(new TopUpOptionsAdapter(context, options));
                // Preselecting the first option ensures selectedTopUp is set before the primary
                // button can submit.
                selectTopUp(options.get(0));

                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setView(topUpBinding.getRoot())
                        .setCancelable(false)
                        .show();

                topUpBinding.secondaryButton.setOnClickListener(view -> dialog.dismiss());
                topUpBinding.primaryButton.setOnClickListener(view -> onTopUpConfirmed(dialog, view));
                // The click index i maps straight into options, which is the same list given to
                // the adapter.
                topUpBinding.itemsList.setOnItemClickListener((adapterView, view, i, l) -> onTopUpOptionSelected(options, adapterView, view, i, l));
            }
        }
    }

    private void onTopUpConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        submitTopUp(false);
    }

    private void submitTopUp(boolean warningOverride) {

        final TopUpRequest topUpOptions = new TopUpRequest();
        // The request carries the chosen option's type and the current service id.
        topUpOptions.setVvType(selectedTopUp.getVvType());
        topUpOptions.setServiceId(Service.getServiceId());
        topUpOptions.setWarningOverride(warningOverride);

        // Submit the top up request
        getPaymentController().topUp(PrepaidUsageFragment.this, topUpOptions, this::onBalanceRefreshed);
    }

    private void onTopUpOptionSelected(List<MyCreditTopUp> options, AdapterView<?> adapterView, View view, int i, long l) {
        // Updates the stored choice, then moves the adapter's highlighted row and redraws the
        // list.
        selectTopUp(options.get(i));
        topUpBinding.getSelection().setSelectedPosition(i);
        topUpBinding.getSelection().notifyDataSetChanged();
    }

    private void selectTopUp(MyCreditTopUp topUp) {
        selectedTopUp = topUp;

        // Show the expiry warning of the chosen top up.
        String text = PrepaidUtil.getTopUpExpirationWarning(topUp);
        // The dialog subtitle always shows the expiry warning of whichever option is selected.
        topUpBinding.setSubtitle(text);
    }

    private void onTierInfoClick(View view) {
        showTierDialog();
    }

    private void showTierDialog() {

        Context context = getSafeContext();
        if (context != null) {
            boolean wrapInParent = false;
            PlanActionBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.usage_prepaid_tier_details_popup, null, wrapInParent);

            // Populate the plan dialog with static tier information.
            PrepaidUsageModel model = PrepaidUtil.buildPrepaidUsageModel(balance);
            // Uses static tier text from the model; the current display tier name is passed to the
            // list adapter.
            binding.setPlanName(model.getIntroText());
            binding.setPlanAction(new PlanAction2(getContext(),
                    model.getTierNameDescriptionList(), model.getCurrentDisplayTierName()));

            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .show();

            binding.actionButton.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * Updates the tier slider and tier text
     * based on the current tier name.
     */
    private void updateTierProgress() {

        // Update tier names from status
        String currentTier = balance.getPrepaidTiers().getCurrentTier();
        List<String> names = balance.getPrepaidTiers().getTierNames();
        // Nothing is updated when the slider should not show or when there is no current tier.
        if (!PrepaidUtil.shouldShowTierSlider(names) || TextUtils.isEmpty(currentTier))
            return;

        // Gets full Tier names list by including current tier
        String maxTierName = names.get((balance.getPrepaidTiers().isExtraTierEnabled() ? names.size() - 2 : names.size() - 1));
        // maxTierName skips the last name when the extra tier is enabled: for names [A, B, C, D]
        // it is C with the extra tier and D without.
        String pluralDesc = AppUtils.getStringRes(R.string.tierslider_title_max_tier, maxTierName);
        List<String> tierNames = PrepaidUtil.getTierNamesAroundCurrent(currentTier, names);
        // Progress is measured against the trimmed list around the current tier, not the full
        // names list.
        float slider = PrepaidUtil.getTierProgressPercent(currentTier, tierNames);
        PrepaidUtil.markMaxTierName(maxTierName, tierNames);

        String tierCustomTitle=null;
        // With the extra tier enabled, the title combines the max tier and current tier in one
        // formatted string; otherwise it is just the current tier.
        if(balance.getPrepaidTiers().isExtraTierEnabled()) {
            tierCustomTitle =  AppUtils.getStringRes(R.string.tierslider_messsage_extra_strikethrough,maxTierName,currentTier);
        }
        else{
            tierCustomTitle = currentTier;
        }

        UsageSummary2 tierLevel = new UsageSummary2(
                pluralDesc,
                tierCustomTitle,
                currentTier,
                tierNames,
                slider,
                2131100611);

        binding.detailView.setCurrentTier(tierLevel);

        // The bar animates left to right up to the same slider value, using the details duration
        // and delay resources.
        binding.detailView.tierBar.startAnimation(new UsageBarAnim(binding.detailView.tierBar, slider,
                AppUtils.getInteger(R.integer.details_animation_milli), AppUtils.getInteger(R.integer.details_animation_delay_milli), UsageBarAnim.Direction.LEFT_TO_RIGHT));
    }
}
