package app.menu3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemListBinding;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.navigation.Menu;

import java.util.List;

/**
 * Menu behaviour for a screen. Implementers supply the screen id used for tracking and the
 * activity that menu targets open from.
 */
public interface MenuNavigator {
    int getScreenId();

    Activity getActivity();

    /**
     * Binds the menu items to the UI.
     *
     * @param menuList the list which user can navigate to.
     * @param menuBinder the item list binder connects the view to the list.
     */
    default void bindMenu(List<Menu> menuList, ItemListBinding menuBinder) {
        MenuAdapter menuAdapter = new MenuAdapter(menuBinder.getRoot().getContext(), menuList);
        menuBinder.setAdapter(menuAdapter);
        menuBinder.setItem(this::onMenuClicked);
        menuBinder.executePendingBindings();
    }

    /**
     * Each item view's tag must hold its menu ordinal as an Integer. An ordinal with no Menu is
     * ignored, without tracking or navigation.
     */
    private void onMenuClicked(ViewGroup parent, View view, int position) {
        Menu menu = Menu.findByOrdinal((Integer) view.getTag());
        if (menu != null) {
            BaseAnalytics.logEventWithLabel(getScreenId(), 2131953348,
                    menu.getTitleText());
            openMenuTarget(menu.getOrdinal());
        }
    }

    /**
     * Opens the screen of a menu item.
     *
     * @param menuItemId the id of the menu item.
     */
    default void openMenuTarget(int menuItemId) {
        MenuRegistry.navigate(getActivity(), menuItemId);
    }
}
