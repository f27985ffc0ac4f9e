/*
 * Hosts the upgrade-cost screen and makes sure the user is signed in with payments enabled first.
 * Otherwise it starts LoginActivity for a result and decides from that result whether to show the
 * fragment or close.
 */
package au.com.velnelor.express.moa.checkupgrade;

import fragments.AppBaseActivity;

import android.content.Intent;
import android.os.Bundle;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.account.LoginActivity;

public class CheckUpgradeCostActivity extends AppBaseActivity {
    
    public int getThemeResId() {
        return 0;
    }
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the existing fragment, so none is added again.
        if (bundle == null) {
            if (MyAccountAuth.isPaymentEnabled())
                showFragment(new CheckUpgradeCostFragment());
            else startActivityForResultWithArgs(101, LoginActivity.class);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        // This test is on the result code, not the request code. A result of 101 swaps in the
        // fragment, and any other result, such as a cancelled login, closes the activity.
        if (result == 101)
            replaceFragment(new CheckUpgradeCostFragment(), true);
        else finish();
    }
}
