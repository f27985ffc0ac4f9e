/*
 * Runs the bill payment flow by swapping fragments whenever a child reports that it attached or
 * detached. The flow starts with PaymentFragment, using stored cards when logged in and a new card
 * otherwise, and the first activity argument as the amount. From there it moves to card selection,
 * back to a payment form, or to a receipt. The fragments hold all flow state, and the activity
 * reads it through their getters when they call back. A successful receipt sets RESULT_OK and may
 * bring up the app rater before the activity finishes.
 */
package au.com.velnelor.express.moa.bill.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.apprater.AppRaterHandler;
import au.com.velnelor.express.moa.bill.BillHelper;

import cards.CardSelectionFragment;

import app.featureflags.FeatureFlags;

import fragments.AppBaseActivity;
import fragments.ReceiptFragment;

public class PaymentActivity extends AppBaseActivity implements AppRaterHandler {

  @Override
  public AppRaterHandler.AppRaterType getAppRaterType() {
    return AppRaterHandler.AppRaterType.BILL_PAYMENT;
  }

  @Override
  public void onFragmentDetached(Fragment fragment) {
    // A child detaching is treated as a back press, so the exit rules in onBackPressed apply to it
    // too.
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Three outcomes. With no receipt and no result page, the default back handling runs. With a
    // successful receipt and the rater due, the rater is shown instead of closing. In every other
    // case the activity finishes; for example, a receipt with FAILURE simply finishes.
    ReceiptFragment resultPageFragment = findFragment(ReceiptFragment.class);

    if (resultPageFragment == null) {
      if (!(getCurrentFragment() instanceof ResultFragment)) {
        super.onBackPressed();
        return;
      }
    } else if (resultPageFragment.getResultType() == Result.ResultType.SUCCESS && shouldShowAppRater()) {
      showAppRater(this);
      return;
    }

    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On recreation the fragment manager restores the existing fragments, so adding a new
    // PaymentFragment here would stack a duplicate.
    if (savedInstanceState != null) {
      return;
    }

    PaymentFragment.CreditCardType cardType = MyAccountAuth.isLoggedIn()
        ? PaymentFragment.CreditCardType.STORED
        : PaymentFragment.CreditCardType.NEW;

    showFragment(PaymentFragment.newInstance(cardType, (String) getArgument(DataView.Arg.FIRST)));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return maybeShowAppRater(item, this, findFragment(ReceiptFragment.class))
        || super.onOptionsItemSelected(item);
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    // A successful receipt is reported to the caller through RESULT_OK. When the old rater path
    // applies, the rater replaces the normal attach handling; either way nothing below runs for a
    // receipt.
    if (fragment instanceof ReceiptFragment && ((ReceiptFragment) fragment).getResultType() == Result.ResultType.SUCCESS) {
      setResult(RESULT_OK);
      if (!FeatureFlags.isNewAppRaterOn() && shouldShowAppRater()) {
        showAppRater(this);
      } else {
        super.onFragmentAttached(fragment);
      }
      return;
    } else {
      super.onFragmentAttached(fragment);
    }

    // The next screen depends on which fragment attached and on its state: a submitting
    // PaymentFragment leads to a receipt, a PaymentFragment that is not submitting leads to a
    // failure result or card selection, and CardSelectionFragment leads back to a payment form.
    BaseDataFragment dataView;

    if (fragment instanceof PaymentFragment) {
      PaymentFragment paymentFragment = (PaymentFragment) fragment;
      if (paymentFragment.isSubmitting()) {
        ResultFragment.Builder resultFragmentBuilder = new ReceiptFragment.Builder(paymentFragment.getResultType(), paymentFragment.getResultTitle())
            .withReceiptDetails(paymentFragment.getReceiptDetails());

        if (paymentFragment.getResultType() == Result.ResultType.SUCCESS) {
          resultFragmentBuilder.withCaption(2131956543);
          incrementEventCount();
        }

        // Runs after every submit outcome, success or failure, before the receipt is built.
        BillHelper.refreshBillSummaryCache();

        dataView = resultFragmentBuilder.withContent(paymentFragment.getResultMessage()).build2();
      } else {

        // A failure reported before any submit, for example from loading stored cards, shows a
        // generic failure result instead of card selection.
        if (paymentFragment.getResultType() == Result.ResultType.FAILURE) {
          showFormattedResult(Result.ResultType.FAILURE, 2131953053, 2131953052);
          return;
        }
        dataView = CardSelectionFragment.newInstance(paymentFragment.getCreditCards(), paymentFragment.getSelectedCardIndex());
      }
    } else if (fragment instanceof CardSelectionFragment) {
      CardSelectionFragment cardSelectionFragment = (CardSelectionFragment) fragment;

      PaymentFragment paymentFragment = findFragment(PaymentFragment.class);

      // When a card was picked, the existing payment form shows it and the selection screen is
      // popped through the back logic, so no new fragment is created.
      if (cardSelectionFragment.isCardSelected()) {
        if (paymentFragment != null) {
          paymentFragment.showCard(cardSelectionFragment.getSelectedIndex());
        }

        onBackPressed();

        return;
      }

      // Otherwise a fresh new-card form is opened. It prefers the amount already entered in the
      // old form and falls back to the activity argument when that amount is empty.
      String amount = (String) getArgument(DataView.Arg.FIRST);

      if (paymentFragment != null) {
        String newAmount = paymentFragment.getAmount();

        if (!TextUtils.isEmpty(newAmount)) {
          amount = newAmount;
        }
      }

      PaymentFragment.CreditCardType cardType = PaymentFragment.CreditCardType.NEW;
      dataView = PaymentFragment.newInstance(cardType, amount);
    } else {
      return;
    }
    showFragment(dataView);
  }

  @Override
  public int getLayoutId() {
    return 0;
  }
}
