/*
 * Supplies a global, argument-free navigation action to the payment screen through a fixed action
 * id.
 */
package au.com.velnelor.express.moa.subscription.payments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PaymentNavDirections {
  @NonNull
  public static NavDirections getPaymentAction() {
    return new ActionOnlyNavDirections(R.id.action_global_payment);
  }
}
