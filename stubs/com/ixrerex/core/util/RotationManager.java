// Stand-in for the ID-document scanning SDK (not served): how a scan screen is turned, from the
// configuration of its context (the type of IproovView's rotationManager, which the code does not
// name).
package com.ixrerex.core.util;

import android.content.Context;
import android.content.res.Configuration;

public class RotationManager {
    private final Context context;

    public RotationManager(Context context) {
        this.context = context;
    }

    public boolean isScreenLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A screen at least 600dp wide at its narrowest counts as a tablet. */
    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
