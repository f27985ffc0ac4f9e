// Stand-in for the ID-document scanning SDK (not served): the view where a captured document part
// is confirmed; it shows the captured frame.
package com.ixrerex.nv.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JalratorCustomConfirmationView extends ImageView {
    public JalratorCustomConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
