/*
 * Plugs Menu items into the ActionListener base class, inflating the menu_item layout for each row
 * and handing the whole Menu object to its binding.
 */
package au.com.velnelor.express.moa.adapters;

import app.databinding.MenuBinding;

import android.content.Context;

import au.com.velnelor.express.moa.navigation.Menu;

import swipe.ActionListener;

import java.util.List;

public class MenuAdapter extends ActionListener<Menu, MenuBinding> {

    public MenuAdapter(Context context, List<Menu> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.menu_item;
    }

    @Override
    protected void bind(MenuBinding binding, Menu item, int position) {
        binding.setMenu(item);
    }
}
