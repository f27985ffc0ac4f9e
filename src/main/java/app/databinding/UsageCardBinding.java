/*
 * Binds a usage card from a subtitle string, a card status and a highlighted flag. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits and updates only the views fed by the changed inputs. The subtitle controls
 * the timer's visibility, and the status controls the container's visibility and is also passed to
 * the card. The highlighted flag swaps the donut chart's two colours and toggles the label.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;


public class UsageCardBinding extends ActivityCardBinding12 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Two layout ids take slots 6 and 7, which are passed to the superclass as a second DonutChart
    // and a TextView.
    sViewIds.put(2131362808, 6);
    sViewIds.put(2131364770, 7);
  }
  // views
  private final LinearLayout rootLayout;
  private final TextView labelView;
  /**
   * Starts with every bit set until invalidateAll stores 0x8. The bits are 0x1 subtitle, 0x2
   * status, 0x4 highlighted and 0x8 full refresh, and the higher bits record the branches taken
   * for highlighted.
   */
  private long mDirtyFlags = -1L;

  public UsageCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
  }
  private UsageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (au.com.velnelor.express.views.layouts.TimerLayout) bindings[5],
        (au.com.velnelor.express.views.chart.DonutChart) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (au.com.velnelor.express.views.chart.DonutChart) bindings[6],
        (au.com.velnelor.express.views.layouts.ActivityCardView) bindings[1],
        (TextView) bindings[7]);
    this.timer.setTag(null);
    this.usageChart.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[3];
    this.labelView.setTag(null);
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, and the highlighted Boolean is unboxed by its setter.
    if (225 == variableId) {
      setSubtitleValue((java.lang.String) variable);
    }
    else if (529 == variableId) {
      setStatus((au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus) variable);
    }
    else if (333 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its field, sets its bit under the lock, notifies observers of its property
   * id and requests a rebind.
   */
  @Override
  public void setSubtitleValue(java.lang.String SubtitleValue) {
    this.subtitle = SubtitleValue;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(225);
    super.requestRebind();
  }
  @Override
  public void setStatus(au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus Status) {
    this.status = Status;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(333);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the bits atomically, so a setter called during this pass schedules a new
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String subtitleValue = this.subtitle;
    ActivityCardView.CardStatus status = this.status;
    boolean highlighted = this.highlighted;
    boolean succeeded = true;
    int remainderColor = 0;
    // Timer visibility depends only on null: an empty subtitle counts as present and hides the
    // timer.
    boolean noSubtitle = (dirtyFlags & 0x9L) != 0 && subtitleValue == null;
    // succeeded is true only when the status or full-refresh bit changed and the status is
    // SUCCESS. Any other status, including null, hides the container.
    if ((dirtyFlags & 0xaL) == 0 || status != ActivityCardView.CardStatus.SUCCESS) {
        succeeded = false;
    }
    long highlightFlags = dirtyFlags & 0xcL;
    int trackColor;
    if (highlightFlags != 0) {
        if (highlightFlags != 0) {
            dirtyFlags |= highlighted ? 0x20L : 0x10L;
        }
        DonutChart usageChart = this.usageChart;
        // The two colour resources swap roles: highlighted=true gives the remainder the first
        // colour and the track the second, and highlighted=false gives the reverse.
        remainderColor = highlighted ? ViewDataBinding.getColorFromResource(usageChart, 2131099967)
                : ViewDataBinding.getColorFromResource(usageChart, 2131100615);
        boolean notHighlighted = !highlighted;
        if ((dirtyFlags & 0xcL) != 0) {
            // Bit 0x80 or 0x40 records the not-highlighted branch, just as 0x20 or 0x10 recorded
            // the highlighted branch above.
            dirtyFlags |= notHighlighted ? 0x80L : 0x40L;
        }
        trackColor = notHighlighted ? ViewDataBinding.getColorFromResource(this.usageChart, 2131099967)
                : ViewDataBinding.getColorFromResource(this.usageChart, 2131100615);
    }
    else {
        trackColor = 0;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingAdapters.setVisible(this.timer, noSubtitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.usageChart.setRemainderColor(remainderColor);
        this.usageChart.setTrackColor(trackColor);
        // The label is visible only while the card is highlighted.
        ViewBindingAdapters.setVisible(this.labelView, highlighted);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        ViewBindingAdapters.setVisible(this.container, succeeded);
        // The card receives the status on every status or full-refresh pass, whatever its value,
        // including null.
        this.card.setStatus(status);
    }
  }
}
