// Stand-in for the ID-document scanning SDK (not served): the consent a user is asked for before
// their face is scanned; none is asked without a face plugin.
package com.ixrerex.sdk.consent;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;

import com.ixrerex.iproov.R;
import com.ixrerex.sdk.provider.IproovProvider;

public final class UserConsent {
    private UserConsent() {
    }

    public static Spanned getSpannedText(Context context, IproovProvider provider) {
        if (context == null || provider == null) {
            return null;
        }
        return new SpannedString(context.getText(R.string.iproov_user_consent));
    }
}
