/*
 * Holds the views of a layout: an action button, four containers (three LinearLayouts and one
 * RelativeLayout), three titles and a text view. Alongside them sit a bindable video flag, a
 * SetupGuideType and an NbnConnectionWithVideo. The constructor forwards binding component, root
 * and local field count to ViewDataBinding, then stores each view. All three setters are abstract,
 * so a concrete subclass decides how the values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;

public abstract class SetupGuideBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RelativeLayout thirdContainer;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout fourthContainer;

  @Bindable
  protected boolean mVideoEnabled;

  @Bindable
  protected SetupGuideType mGuideType;

  @Bindable
  protected ConnectionTypeTech.NbnConnectionWithVideo mNbnConnection;

  /**
   * Parameters mix containers and titles instead of grouping them by type, so callers must follow
   * this exact order. For instance, firstContainer comes before firstTitle, but secondTitle comes
   * before secondContainer.
   */
  protected SetupGuideBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout firstContainer, TextView firstTitle, TextView secondTitle,
      LinearLayout secondContainer, RelativeLayout thirdContainer, TextView thirdTitle,
      TextView thirdText, LinearLayout fourthContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstContainer = firstContainer;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.thirdTitle = thirdTitle;
    this.thirdText = thirdText;
    this.fourthContainer = fourthContainer;
  }

  public abstract void setVideoEnabled(boolean videoEnabled);

  public abstract void setGuideType(@Nullable SetupGuideType guideType);

  public abstract void setNbnConnection(@Nullable ConnectionTypeTech.NbnConnectionWithVideo nbnConnection);
}
