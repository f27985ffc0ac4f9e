/*
 * Wraps one ImageContentView and three bindable values: a title, a subtitle and a drawable image.
 * Each value has an abstract setter that the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContentBinding2 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView contentView;
  // variables
  @Bindable
  protected String title;
  @Bindable
  protected String subtitle;
  @Bindable
  protected android.graphics.drawable.Drawable image;

    protected ImageContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.ImageContentView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

  public abstract void setTitle(@Nullable String title);

  public abstract void setImage(@Nullable android.graphics.drawable.Drawable image);

    /**
     * Unlike the title and image setters, this parameter carries no nullable annotation.
     */
    public abstract void setSubtitle(String subtitle);
}
