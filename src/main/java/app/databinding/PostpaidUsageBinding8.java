/*
 * Binding for a postpaid usage view holding a PostpaidData value and four status flags: error,
 * data present, refreshing and loaded. Values enter through abstract setters and come back through
 * getters that return the fields unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.model.PostpaidData;

public abstract class PostpaidUsageBinding8 extends ViewDataBinding {
    @Bindable
    protected boolean hasError;
    @Bindable
    protected boolean hasData;
    @Bindable
    protected PostpaidData usage;
    @Bindable
    protected boolean isRefreshing;
    @Bindable
    protected boolean isLoaded;

    protected PostpaidUsageBinding8(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHasError(boolean hasError);

    public abstract void setHasData(boolean hasData);

    public abstract void setUsage(PostpaidData usage);

    /**
     * Both this setter and the getter drop the is prefix of the fields isRefreshing and isLoaded,
     * so accessor and field names do not match one to one.
     */
    public abstract void setRefreshing(boolean isRefreshing);

    public abstract void setLoaded(boolean isLoaded);

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public boolean hasData() {
        return hasData;
    }

    public boolean hasError() {
        return hasError;
    }

    public PostpaidData getUsage() {
        return usage;
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
