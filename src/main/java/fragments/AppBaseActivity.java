package fragments;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;

/**
 * Host of screens that load nothing themselves: each of its screens is a fragment shown in the
 * fragment container.
 */
public abstract class AppBaseActivity extends BaseDataViewActivity<Void, BaseVoidPresenter, ViewDataBinding> {

    @Override
    protected int getLayoutResId() {
        // No content of its own: the screens are fragments.
        return 0;
    }
}
