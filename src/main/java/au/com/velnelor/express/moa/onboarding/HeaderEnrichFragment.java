/*
 * Runs a PIN step that starts by itself: onViewCreated calls onSubmit right away. On Wi-Fi,
 * onSubmit moves straight to the next step. Otherwise it asks the view model for a one-time PIN
 * and hands the callback to onPinReceived. showData writes a PIN into the binding, and onError
 * decides whether the user stays on this screen or moves on.
 */
package au.com.velnelor.express.moa.onboarding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.NumberPinBinding2;

import au.com.velnelor.express.general.util.SnackbarHelper;

import network.NetworkState;

public class HeaderEnrichFragment extends PinEntryFragment {

    @Override
    public int getLayoutId() {
        return 2131957929;
    }

    @Override
    public void onSubmit() {
        if (NetworkState.isWifiConnected()) {
            // On Wifi, skip enrichment, continue main flow
            proceedToNextStep();
        } else {
            viewModel.requestOneTimePin(this::onPinReceived);
        }
    }

    @Override
    public void showData(String pin) {
        binding.setPinValue(pin);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onError(Throwable throwable) {
        // Before the error is sorted, it calls NetworkState and empties the PIN field so that a
        // retry starts with no digits.
        NetworkState.enableWifiIfSwitchedOff();
        binding.pinLayout.clear();

        boolean proceed = false;

        // Each of the two invalid-token errors shows its own snackbar and keeps the user here. Any
        // other Throwable, including an unrelated failure, moves on to the next step.
        if (throwable instanceof HeaderEnrichViewModel.InvalidOneTimeToken) {
            new SnackbarHelper.Builder(binding.getRoot(), 0, 2131956264,
                    new Object[0]
            ).show();
        } else if (throwable instanceof HeaderEnrichViewModel.InvalidOneTimeTokenMax) {
            new SnackbarHelper.Builder(binding.getRoot(), 0, 2131956265,
                    new Object[0]
            ).show();
        } else {
            proceed = true;
        }

        if (proceed) {
            proceedToNextStep();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Submitting here means the fragment acts as soon as its view exists, with no user input.
        onSubmit();
    }
}
