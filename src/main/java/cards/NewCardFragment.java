package cards;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.AccountNumberFormBinding;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.moa.R;

import fragments.BaseFragment;

/**
 * First step of paying another account: the account number and the amount to pay. Submitting
 * tells the host, which opens the card payment form with them.
 */
public class NewCardFragment extends BaseFragment<Void, BaseVoidPresenter, AccountNumberFormBinding> {

    private String accountNumber;
    private String amount;

    @Override
    protected int getLayoutResId() {
        return R.layout.bill_pay_other_account;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View v) {
        accountNumber = binding.accountNumberInput.getText().toString().trim();
        amount = binding.amountInput.getText().toString().trim();
        notifyWindowAttached();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }
}
