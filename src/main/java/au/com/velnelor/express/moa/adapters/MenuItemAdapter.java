/*
 * Shows Menu items as plain text rows through the ActionListener base class; unlike MenuAdapter,
 * only each item's title text reaches the binding, using the usage_my_plan_disclaimer layout.
 */
package au.com.velnelor.express.moa.adapters;

import app.databinding.TextBinding;

import android.content.Context;

import au.com.velnelor.express.moa.navigation.Menu;

import swipe.ActionListener;

import java.util.List;

public class MenuItemAdapter extends ActionListener<Menu, TextBinding> {

    public MenuItemAdapter(Context context, List<Menu> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usage_my_plan_disclaimer;
    }

    @Override
    protected void bind(TextBinding binding, Menu item, int position) {
        binding.setText(item.getTitleText());
    }
}
