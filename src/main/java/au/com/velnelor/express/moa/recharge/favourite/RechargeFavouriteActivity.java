/*
 * Host for recharging another number. It reads the payment type from its launch argument. Once the
 * list reports a favourite with a balance, it starts either a card recharge or the voucher screen
 * under request code 1. A successful result for that code means the recharge finished, so the
 * activity closes.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeLauncher;
import au.com.velnelor.express.moa.recharge.voucher.VoucherActivity;

public class RechargeFavouriteActivity extends FavouriteActivity {
    private PaymentType paymentType;

    public enum PaymentType {
        CREDIT_CARD,
        VOUCHER
    }

    @Override
    public int getTitleResId() {
        return R.string.recharge_other_title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches in onFavouriteSelected use code 1, so success from either flow arrives
        // here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The recharge was completed.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Read after super.onCreate, which is fine because only onFavouriteSelected uses it.
        this.paymentType = (PaymentType) getArgument(DataView.Arg.FIRST);
    }

    @Override
    protected BaseDataFragment createContentFragment() {
        return new RechargeFavouriteFragment();
    }

    @Override
    protected void onFavouriteSelected(BaseDataFragment dataFragment) {
        RechargeFavouriteFragment fragment = (RechargeFavouriteFragment) dataFragment;
        // Set by the fragment from a row tap or a loaded balance.
        Favourite selection = fragment.getSelectedFavourite();

        switch (paymentType) {
            case CREDIT_CARD: {
                // Passes the balance loaded for the selected number together with its discount.
                RechargeLauncher.startRecharge(this, 1,
                        selection.getPrepaidBalance(),
                        RechargeCaller.RECHARGE_OTHER, selection.getPrepaidDiscount());
            }
            break;
            case VOUCHER:
                // The voucher screen gets the number in compact international form.
                startActivityForResultWithArgs(1, VoucherActivity.class, TextFormatter.toCompactInternational(selection.getServiceId()));
                break;
        }
    }
}
