/*
 * A detail screen for one add-on that binds the add-on info and the add-on to the layout. It keeps
 * the primary button disabled until the consent checkbox is ticked, and pressing the button asks
 * the view model to add the add-on. The empty success result just re-renders the binding. Network
 * and unknown errors are forwarded to the host activity.
 */
package au.com.velnelor.express.moa.entertainment.addons;

import fragments.BaseFragment;

import app.databinding.AddOnBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import alert.AlertHelper;

import java.io.IOException;

import app.logging.NumberFormatUtils;

public class AddOnDetailFragment2 extends BaseFragment<Void, AddOnChanger, AddOnBinding> implements TextAttributeAdapter.OnLinkClickListener {

    private AddonInfo addonInfo;
    private AddOn addOn;
    private String source;

    private void onAddClicked(View v) {
        getPaymentController().addAddOn(addOn, addonInfo, source);
    }

    private void onConsentChanged(CompoundButton buttonView, boolean isChecked) {
        binding.primaryButton.setEnabled(isChecked);
    }

    /**
     * The three values are stored as arguments in the order FIRST, SECOND, THIRD, which
     * onViewCreated reads back in the same order.
     */
    public static AddOnDetailFragment2 newInstance(AddonInfo addonInfo, AddOn addOn, String source) {
        return (AddOnDetailFragment2) new AddOnDetailFragment2().withArguments(addonInfo, addOn, source);
    }


    @Override
    public int getDefaultMessage() {
        // SVOD picks the Apple TV body text; any other tag gets the sport body.
        return addonInfo.getTag() == AddOnTag.SVOD ? R.string.apple_tv_add_body : R.string.velnelor_sport_add_body;
    }

    @Override
    public int getTitleResId() {
        // Returns 0 while addonInfo is still unset, which happens before onViewCreated reads the
        // arguments.
        return addonInfo == null ? 0 : addonInfo.getTag() == AddOnTag.SVOD ?
                R.string.entertainment_apple_tv : R.string.entertainment_sport;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_on;
    }

    @Override
    public void handleNetworkIoError(IOException e) {
        getHostActivity().handleNetworkIoError(e);
    }

    @Override
    public void handleUnknownError(Throwable error) {
        getHostActivity().handleUnknownError(error);
    }

    @Override
    public void onLinkClick(View view, String link) {
        // The alert text depends on the tag: MUSIC gets one string and every other tag gets the
        // login-id string.
        AlertHelper.showAlert(getActivity(), R.string.internet_browser_title,
                addonInfo.getTag() == AddOnTag.MUSIC ? R.string.apple_music_apple_abn : R.string.apple_music_login_id);
    }

    @Override
    public void showData(Void data) {
        binding.invalidateAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are filled only here, so the click, link and message handlers rely on
        // onViewCreated having run first.
        addonInfo = (AddonInfo) getArgument(DataView.Arg.FIRST);
        addOn = (AddOn) getArgument(DataView.Arg.SECOND);
        source = (String) getArgument(DataView.Arg.THIRD);

        // The screen view is tracked after the arguments are read, so the title resolves from the
        // real tag rather than 0.
        BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(getTitleResId()));

        // The button starts disabled, and onConsentChanged enables or disables it to match the
        // checkbox.
        binding.primaryButton.setEnabled(false);
        binding.primaryButton.setOnClickListener(this::onAddClicked);
        binding.checkBox.setOnCheckedChangeListener(this::onConsentChanged);
        binding.setAddonInfo(addonInfo);
        binding.setAddOn(addOn);
        // The selected flag is true only when the parsed GST-inclusive price is zero.
        binding.setSelected(NumberFormatUtils.parseAmount(addOn.getPriceWithGST()) == 0);
        binding.setAdapterStyle(this);
    }
}
