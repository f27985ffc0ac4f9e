package app.config;

import android.widget.BaseAdapter;

/**
 * The buttons of a button row or pair (ActionRowBinding, ButtonPairBinding): an adapter whose views
 * are the buttons, which the binding fills into its container with
 * ViewGroupBindings.populateAdapter, each click going to the binding's item listener.
 */
public abstract class ButtonConfig extends BaseAdapter {
}
