package common;

import app.R;

/** Menus of the form fields. */
public final class MenuResources {
    private MenuResources() {}

    public static final int paste_menu = R.menu.paste_menu;
}
