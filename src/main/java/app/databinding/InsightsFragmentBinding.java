/*
 * Binds an insights response, a retry count, a scan-state adapter and a ready flag onto a screen.
 * The screen has two text views whose look follows the ready flag, a summary text, a container and
 * three included layouts. Setters set one bit each in mDirtyFlags (0x8 insights, 0x10 retry count,
 * 0x20 scan state, 0x40 ready, 0x100 full refresh) and request a rebind; whole-binding changes in
 * the included layouts set 0x1 to 0x4. executeBindings snapshots the bits and derives hasActivity,
 * hasDevices and noData, marking internal bits from 0x200 up for the branches it takes. It then
 * pushes values into the views and included bindings, and runs the included bindings' own passes
 * last.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import resources.DrawableResolver;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousActivityAdapter;
import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse;

import java.util.List;

public class InsightsFragmentBinding extends WifiSecureInsightsBinding {

  /**
   * Sized for the eight mapped views. The static block declares that view 0 includes three
   * layouts, whose bindings land in slots 5, 6 and 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
      8);
  private static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes.setIncludes(0,
        new String[]{"insights_no_data_view", "insights_week_view", "insights_day_view"},
        new int[]{5, 6, 7},
        new int[]{R.layout.insights_no_data_view, R.layout.insights_week_view, R.layout.insights_day_view});
  }

  @NonNull
  private final ConstraintLayout insightsContainer;

  @NonNull
  private final TextView summaryText;

  // views
  @NonNull
  private final LinearLayout layoutRoot;
  private long mDirtyFlags = -1L;

  public InsightsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private InsightsFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed local fields are passed: the three included bindings, numbered 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3,
        (PagerBinding) bindings[7],
        (TextView) bindings[4],
        (TextView) bindings[3],
        (CardTitleBindingBase) bindings[5],
        (WifiSecureBinding4) bindings[6]);
    // Registering an included binding as contained routes any rebind it requests through this
    // binding.
    setContainedBinding(this.headerLayout);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.insightsContainer = (ConstraintLayout) bindings[1];
    this.insightsContainer.setTag(null);
    this.summaryText = (TextView) bindings[2];
    this.summaryText.setTag(null);
    setContainedBinding(this.chartLayout);
    setContainedBinding(this.footerLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding also counts, because their passes run from
    // executeBindings here.
    if (chartLayout.hasPendingBindings()) {
      return true;
    }
    if (footerLayout.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is the full-refresh bit. The included bindings are invalidated too, so the next pass
      // rebuilds them as well.
      mDirtyFlags = 256;
    }
    chartLayout.invalidateAll();
    footerLayout.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (323 == variableId) {
      setInsights((InsightsResponse) variable);
    } else if (46 == variableId) {
      setRetryCount((Integer) variable);
    } else if (16 == variableId) {
      setScanState((MaliciousEventsAdapter) variable);
    } else if (430 == variableId) {
      setReady((Boolean) variable);
    } else if (103 == variableId) {
      setHandler((MaliciousActivityAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInsights(@Nullable InsightsResponse insights) {
    this.insights = insights;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(323);
    super.requestRebind();
  }

  @Override
  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setScanState(@Nullable MaliciousEventsAdapter scanState) {
    this.scanState = scanState;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setReady(boolean ready) {
    this.ready = ready;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(430);
    super.requestRebind();
  }

  public void setHandler(@Nullable MaliciousActivityAdapter handler) {
    this.wifiState = handler;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on to each included binding, so all of them share it.
    chartLayout.setLifecycleOwner(lifecycleOwner);
    footerLayout.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 are the included bindings in slots 6, 7 and 5; they set bits 0x1,
    // 0x2 and 0x4.
    switch (localFieldId) {
      case 0:
        return onChangeWeekBinding((WifiSecureBinding4) object, fieldId);
      case 1:
        return onChangeDayBinding((PagerBinding) object, fieldId);
      case 2:
        return onChangeNoDataBinding((CardTitleBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeWeekBinding(WifiSecureBinding4 chartLayout, int fieldId) {
    // Only a change of the whole binding (BR._all) is recorded; any other field id returns false
    // and is ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDayBinding(PagerBinding chartLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNoDataBinding(CardTitleBindingBase chartLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    InsightsResponse insights = this.insights;
    int retryCount = this.retryCount;
    MaliciousEventsAdapter scanState = this.scanState;
    boolean ready = this.ready;
    // 0x108 is the insights bit plus the full bit.
    long insightsDirty = dirtyFlags & 0x108L;
    boolean noDataDefault = false;
    boolean hasInsights;
    boolean hasDevices;
    int insightScale;
    boolean hasActivity;
    if (insightsDirty != 0L) {
      hasInsights = insights != null;
      if (insightsDirty != 0L) {
        // Records which way the null test went: 0x40000 means insights were present, 0x20000 that
        // they were absent. The noData step below reads 0x40000.
        if (hasInsights) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
      }
      List<DevicesConnected> devicesConnectedList;
      if (insights != null) {
        insightScale = insights.getMaxActivityScaleCount();
        devicesConnectedList = insights.getDevicesConnected();
      } else {
        insightScale = 0;
        devicesConnectedList = null;
      }
      hasActivity = insightScale > 0;
      // A null device list counts as size 0, so hasDevices is false for it.
      hasDevices = (devicesConnectedList != null ? devicesConnectedList.size() : 0) > 0;
    } else {
      // Defaults for when insights are untouched; the views fed from them are not updated in that
      // case.
      insightScale = 0;
      hasDevices = false;
      hasInsights = false;
      hasActivity = false;
    }

    String retryString;
    String retryDescription;
    // The retry text is rebuilt when the count bit or the full bit (0x110) is set. The formatted
    // string also becomes the summary's content description.
    if ((dirtyFlags & 0x110L) != 0) {
      retryString = AppUtils.getStringRes(2131958871, retryCount);
      retryDescription = summaryText.getResources().getString(2131951658, retryString);
    } else {
      retryString = null;
      retryDescription = null;
    }

    boolean notReady;
    Drawable titleBackground;
    int subtitleColour;
    int titleColour;
    String subtitleDescription;
    String titleDescription;
    Drawable subtitleBackground;
    readyBindings:
    {
      // 0x148 covers insights, ready and full refresh. notReady is needed by the activity check
      // even when only insights changed.
      if ((dirtyFlags & 0x148L) != 0) {
        if ((dirtyFlags & 0x140L) != 0) {
          long readyFlags;
          long readyLastFlag;
          // Marks which branch of ready was taken in internal bits; only the ready bit or the full
          // bit leads here.
          if (ready) {
            readyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x400000L;
            readyLastFlag = 0x1000000L;
          } else {
            readyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L | 0x80000L | 0x200000L;
            readyLastFlag = 0x800000L;
          }
          dirtyFlags = readyFlags | readyLastFlag;
        }
        notReady = !ready;
        // 0x400 records not-ready and 0x200 records ready. 0x400 makes the noData step below
        // recompute hasActivity.
        if ((dirtyFlags & 0x148L) != 0) {
          if (notReady) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        // Title and subtitle take each resource pair the other way round, so the two views always
        // show opposite strings, backgrounds and colours for the same ready value.
        if ((dirtyFlags & 0x140L) != 0) {
          Resources titleResources = titleText.getResources();
          String titleState = ready ? titleResources.getString(2131958914)
              : titleResources.getString(2131958911);
          Context context = titleText.getContext();
          titleBackground = ready ? DrawableResolver.getDrawable(context, 2131231351)
              : DrawableResolver.getDrawable(context, 2131231350);
          TextView subtitleView = this.subtitleText;
          subtitleColour = ready ? getColorFromResource(subtitleView, 2131099799)
              : getColorFromResource(subtitleView, 2131099802);
          titleColour = ready ? getColorFromResource(titleText, 2131099802)
              : getColorFromResource(titleText, 2131099799);
          String subtitleState;
          if (ready) {
            subtitleState = this.subtitleText.getResources().getString(2131958911);
          } else {
            subtitleState = this.subtitleText.getResources().getString(2131958914);
          }
          subtitleBackground = DrawableResolver.getDrawable(this.subtitleText.getContext(),
              ready ? 2131231350 : 2131231351);
          titleDescription = AppUtils.getStringRes(2131958891, titleState);
          subtitleDescription = AppUtils.getStringRes(2131958916, subtitleState);
          // Leaving the labelled block here keeps the computed values. The null resets below run
          // only when this branch is skipped, and in that case those values are never applied.
          break readyBindings;
        }
        titleColour = 0;
        subtitleColour = 0;
      } else {
        titleColour = 0;
        notReady = false;
        subtitleColour = 0;
      }
      subtitleDescription = null;
      subtitleBackground = null;
      titleBackground = null;
      titleDescription = null;
    }

    boolean noData;
    // 0x40400 means insights were present or the screen is not ready. Example: only ready turns
    // false, with insights whose scale is 5. dirtyFlags is 0x40, so the insights block left
    // hasActivity false; the ready block adds 0x400, and here hasActivity becomes true, so the
    // header is told there is activity.
    if ((dirtyFlags & 0x40400L) != 0) {
      if (insights != null) {
        insightScale = insights.getMaxActivityScaleCount();
      }
      // noData needs insights present together with a maximum scale of 0.
      noData = (dirtyFlags & 0x40000L) != 0 && insightScale == 0;
      if ((dirtyFlags & 0x400L) != 0) {
        hasActivity = insightScale > 0;
      }
    } else {
      noData = false;
    }

    long readyInsightsDirty = dirtyFlags & 0x148L;
    boolean showActivity;
    if (readyInsightsDirty != 0L) {
      // Activity is shown only while not ready; when ready it is false whatever the data.
      showActivity = notReady ? hasActivity : false;
    } else {
      showActivity = false;
    }
    long insightsChanged = dirtyFlags & 0x108L;
    // The ternary binds looser than &&, so this reads (insights changed and present) ? noData :
    // false.
    boolean showNoData = insightsChanged != 0L && hasInsights ? noData : noDataDefault;

    if (readyInsightsDirty != 0L) {
      this.headerLayout.setHasActivity(showActivity);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      ViewBindingAdapter.setBackground(this.titleText, titleBackground);
      this.titleText.setClickable(ready);
      this.titleText.setTextColor(titleColour);
      ViewBindingAdapter.setBackground(this.subtitleText, subtitleBackground);
      this.subtitleText.setClickable(notReady);
      this.subtitleText.setTextColor(subtitleColour);
      this.footerLayout.setReady(ready);
      if (getBuildSdkInt() >= 4) {
        this.titleText.setContentDescription(titleDescription);
        this.subtitleText.setContentDescription(subtitleDescription);
      }
    }
    // Container visibility uses hasActivity, which the noData step may have refreshed.
    if (insightsChanged != 0L) {
      ViewBindingAdapters.setVisible(this.insightsContainer, hasActivity);
      this.chartLayout.setHasDevices(hasDevices);
      this.chartLayout.setNoData(showNoData);
      this.footerLayout.setInsights(insights);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      if (getBuildSdkInt() >= 4) {
        this.summaryText.setContentDescription(retryDescription);
      }
      TextViewBindingAdapter.setText(this.summaryText, retryString);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.footerLayout.setWifiSecureItem(scanState);
    }

    // The included bindings run last, so they see the values set on them in this pass.
    executeBindingsOn(chartLayout);
    executeBindingsOn(footerLayout);
    executeBindingsOn(headerLayout);
  }
}
