/*
 * Turns a layout id into the binding object for it. The first getDataBinder compares the id
 * against a fixed chain of known layouts, builds the matching binding over the given root view,
 * and returns null for any other id. Both fragmentMessagingQueue and messagingLayout produce a
 * MessageBinding. The multi-view overload, getLayoutId and convertBrIdToString return null, 0 and
 * null for every input.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.session.Layouts;
import databinding.NotificationRequestBinding;

/**
 * Makes the bindings of the base screens' layouts: loading host, result message, messaging screen,
 * queue item and list, messaging type and notification request, the options and action menu
 * sheets, and the toolbar that screens include.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are checked in order and the first match wins, so if two Layouts values were
        // equal, the later branch would never run.
        if (layoutId == Layouts.resultLayout) {
            return new ErrorMessageBinding(component, view);
        } else if (layoutId == Layouts.itemMessagingQueue) {
            return new HeaderBinding(component, view);
        } else if (layoutId == Layouts.fragmentMessagingQueue) {
            return new MessageBinding(component, view);
        } else if (layoutId == Layouts.fragmentMessagingType) {
            return new SummaryCardBinding(component, view);
        } else if (layoutId == Layouts.loadingHostLayout) {
            return new MainScreenBinding(component, view);
        } else if (layoutId == Layouts.messagingLayout) {
            // This gives the same binding class as fragmentMessagingQueue above.
            return new MessageBinding(component, view);
        } else if (layoutId == Layouts.fragmentNotificationRequest) {
            return new NotificationRequestBinding(component, view);
        } else if (layoutId == app.databinding.R.layout.options_menu_2) {
            return new OptionsMenuBindingImpl(component, view);
        } else if (layoutId == app.databinding.R.layout.action_menu) {
            return new ActionMenuBindingImpl(component, view);
        } else if (layoutId == app.databinding.R.layout.toolbar) {
            return new ToolbarBindingImpl(component, view);
        }
        // An unknown layout id gives null rather than an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings built from several root views are never produced here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
