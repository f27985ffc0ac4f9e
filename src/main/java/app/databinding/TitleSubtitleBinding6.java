/*
 * Holds no view fields, only @Bindable CharSequence title and subtitle values and an active flag,
 * with no setters or getters declared for them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding6 extends ViewDataBinding {
    @Bindable
    protected CharSequence mSubtitleText;

    @Bindable
    protected CharSequence mTitleText;

    @Bindable
    protected boolean mIsActive;

    protected TitleSubtitleBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
