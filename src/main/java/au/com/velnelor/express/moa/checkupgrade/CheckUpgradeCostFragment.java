/*
 * Shows whether and how a customer can upgrade their handset, and what it costs, from an
 * UpgradeEligibilityDetails result. showData stores the details and turns the eligibility string
 * into the private Eligibility enum. It then fills the bound layout: TRUE and CONDITIONAL lead to
 * configureDialog, and FALSE leads to showIneligible. The title, footer and other text are chosen
 * from string resources, and the action button opens one of two URLs and logs an analytics event.
 */
package au.com.velnelor.express.moa.checkupgrade;

import fragments.BaseFragment;

import app.databinding.ServiceDetailsBinding;

import android.view.View;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.portal.express.mobileapi.model.common.UpgradeEligibilityDetails;

import java.text.ParseException;
import java.util.Date;
import au.com.velnelor.express.moa.R;

public class CheckUpgradeCostFragment extends BaseFragment<UpgradeEligibilityDetails, CheckUpgradeCostViewModel, ServiceDetailsBinding> {
    
    /**
     * This field is set in showData before any of the view-filling methods read it, so those
     * methods rely on showData having run first.
     */
    private UpgradeEligibilityDetails upgradeDetails;
    
    private void handleEligibility(Eligibility eligibility) throws ParseException {
        switch (eligibility) {
            case TRUE:
            case CONDITIONAL:
                configureDialog();
                break;
            case FALSE:
                showIneligible();
                break;
        }
    }

    private void configureDialog() throws ParseException {
        // With no contract start date, the primary action is wired in and caption, note and price
        // stay unset. With a start date, the secondary action is wired in and the text depends on
        // the cutoff check.
        if (upgradeDetails.getContractStartDate() == null) {
            binding.setTitle(AppUtils.getStringRes(2131952655));
            binding.setFooter(AppUtils.getStringRes(2131952647));
            binding.setSubtitle(AppUtils.getStringRes(2131952645));
            binding.button.setOnClickListener(this::onPrimaryAction);
        } else {
            // Contracts that started before the cutoff get the fee plus handset repayment footer.
            // Later contracts get the instalment footer along with a caption, a note and a price
            // line.
            if (isContractBeforeCutoff()) { // logic is based on "contract start date"
                binding.setTitle(AppUtils.getStringRes(2131952656));
                binding.setFooter(AppUtils.getStringRes(2131952648,
                        upgradeDetails.getFeeValueDisplay(), upgradeDetails.getHandsetRepaymentFeeDisplay()));
            } else {
                binding.setTitle(AppUtils.getStringRes(2131952657));
                binding.setFooter(AppUtils.getStringRes(2131952649, upgradeDetails.getHandsetRepaymentInstallmentDisplay()));
                binding.setCaption(AppUtils.getStringRes(2131952653));
                binding.setNote(upgradeDetails.getHandsetRepaymentFeeDisplay());
                binding.setPrice(AppUtils.getStringRes(2131952652));
            }
            binding.setSubtitle(AppUtils.getStringRes(2131952645));
            binding.button.setOnClickListener(this::onSecondaryAction);
        }
    }

    private boolean isContractBeforeCutoff() throws ParseException {
        Date contractStartDate = DateUtil.parseServiceDatetime(upgradeDetails.getContractStartDate());
        Date cutoffDate = DateUtil.parseServiceDatetime("2015/02/01 00:00:00");
        // Returns true only when the start date parses and is strictly before the fixed cutoff. A
        // start date equal to the cutoff, or one that parses to null, gives false. ParseException
        // from either parse goes back to showData.
        return contractStartDate != null && contractStartDate.compareTo(cutoffDate) < 0;
    }
    
    private void showIneligible() {
        binding.setTitle(AppUtils.getStringRes(2131952656));
        binding.setFooter(AppUtils.getStringRes(2131952648,
                upgradeDetails.getFeeValueDisplay(), upgradeDetails.getHandsetRepaymentFeeDisplay()));
        binding.setCaption(AppUtils.getStringRes(2131952654));
        binding.setNote(upgradeDetails.getTotalPayoutFeeDisplay());
        binding.setPrice(AppUtils.getStringRes(2131952651));
        // Ineligible customers get no action, so the button is removed from the layout instead of
        // being left without a listener.
        binding.button.setVisibility(View.GONE);
    }
    
    
    private void onPrimaryAction(View... views) {
        AppHelper.openUrl2(getActivity(), AppUtils.getStringRes(2131952659));
    
        // The primary and secondary actions log with the same first and third values and differ
        // only in the middle one, which tells the two buttons apart in analytics.
        BaseAnalytics.logEventWithValues(2131953457, 2131953211, 2131953575);
    }
    
    private void onSecondaryAction(View... views) {
        AppHelper.openUrl2(getActivity(), AppUtils.getStringRes(2131952660));
    
        BaseAnalytics.logEventWithValues(2131953457, 2131953212, 2131953575);
    }
    
    private enum Eligibility { CONDITIONAL, TRUE, FALSE }
    
    
    @Override
    public boolean isMessagingEnabled() {
        return true;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_upgrade_cost;
    }
    
    @Override
    public MessagingQueueType getMessagingQueueType() {
        return MessagingQueueType.MOBILE_SALES;
    }
    
    @Override
    public int getDefaultMessage() {
        return 2131958463;
    }
    
    @Override
    public int getTitleResId() {
        return 2131955648;
    }
    
    @Override
    public int getLayoutId() {
        return 2131957548;
    }
    
    
    @Override
    public void showData(UpgradeEligibilityDetails upgradeEligibilityDetails) {
        try {
            this.upgradeDetails = upgradeEligibilityDetails;
            // valueOf needs the exact constant name, such as "CONDITIONAL". Any other string
            // throws IllegalArgumentException and a null throws NullPointerException, and neither
            // is caught here; only ParseException goes to onError.
            handleEligibility(Eligibility.valueOf(upgradeEligibilityDetails.getUpgradeEligibility()));
        } catch (ParseException e) {
            onError(e);
        }
    }
}
