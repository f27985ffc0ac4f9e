/*
 * Holds the views of a connection type row (an icon image view, a relative layout container, a
 * label and a status icon) and one bindable ConnectionTypeTech value. A concrete subclass supplies
 * the views through the constructor and implements setConnectionType. getConnectionType returns
 * the protected field, which is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectionTypeBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView statusIcon;
  // variables
  @Bindable
  protected au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech connectionType;

    protected ConnectionTypeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout container
        , android.widget.TextView label
        , android.widget.ImageView statusIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.label = label;
        this.statusIcon = statusIcon;
    }

  /**
   * Implemented by the concrete binding; the nullable annotation makes null an accepted argument.
   */
  public abstract void setConnectionType(@Nullable au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech connectionType);

  @Nullable
  public au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech getConnectionType() {
    return connectionType;
  }
}
