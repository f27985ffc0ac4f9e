/*
 * Base for screens that show a list of menus. Each subclass supplies the list through getMenus,
 * and onViewCreated hands it, together with the inflated binding, to bindMenu.
 */
package au.com.velnelor.express.moa.fragment;

import android.os.Bundle;
import android.view.View;

import app.databinding.ItemListBinding;
import app.menu3.MenuNavigator;
import app.navigation.base.BaseNavFragment;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.moa.navigation.Menu;

import java.util.ArrayList;

public abstract class MenuFragment extends BaseNavFragment<Void, BaseVoidPresenter, ItemListBinding> implements MenuNavigator {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_menu;
    }

    public abstract ArrayList<Menu> getMenus();

    @Override
    public boolean usesBinding() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the binding is already set, and calls getMenus on every view
        // creation.
        bindMenu(getMenus(), binding);
    }
}
