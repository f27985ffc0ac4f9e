package com.solvolia.nudetect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to touch, focus, key and device motion events from an activity
 * and forwards them to the nuDetect SDK.
 * <p>
 * This class provides a way to listen to events from an android activity
 */
public class NuDetectListener {
  /**
   * Chooses which event sources register and attachToView hook up; all are enabled by default.
   */
  public enum ListenerType {
    /**
     * Activates listening to focus event.
     */
    NDS_LISTEN_FOCUS,
    /**
     * Activates listening to touch event.
     */
    NDS_LISTEN_TOUCH,
    /**
     * Activates listening to keydown event.
     */
    NDS_LISTEN_KEYDOWN,
    /**
     * Activates listening to device motion event.
     */
    NDS_LISTEN_DEVICE_MOTION
  }

  private final NuDetectSDK sdk;
  private SensorManager sensorManager;
  private Set<ListenerType> listenerTypes;

  private boolean focusRequested;
  private boolean motionRegistered;
  /**
   * Weak keys let views that are gone be collected without an explicit unregister.
   */
  private Map<View, List<View.OnFocusChangeListener>> focusListeners;
  /**
   * A view holds one focus listener, so this one is installed and fans out to the list kept for
   * that view.
   */
  private View.OnFocusChangeListener focusDispatcher = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (focusListeners == null)
        return;
      List<View.OnFocusChangeListener> listeners = focusListeners.get(v);
      if (listeners != null) {
        for (View.OnFocusChangeListener listener : listeners)
          listener.onFocusChange(v, hasFocus);
      }
    }
  };
  private Map<View, List<View.OnTouchListener>> touchListeners;
  private View.OnTouchListener touchDispatcher = new View.OnTouchListener() {
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
      if (touchListeners == null)
        return false;
      // Every listener runs even after one consumes the event; the touch counts as consumed if any
      // returned true.
      boolean rv = false;
      List<View.OnTouchListener> listeners = touchListeners.get(v);
      if (listeners != null) {
        for (View.OnTouchListener listener : listeners) {
          if (listener.onTouch(v, event)) {
            rv = true;
          }
        }
      }
      return rv;
    }
  };

  private final View.OnFocusChangeListener focusForwarder = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      NuDetectSDK.EventType eventType = hasFocus ?
          NuDetectSDK.EventType.NDS_EVENT_FORM_FIELD_FOCUS :
          NuDetectSDK.EventType.NDS_EVENT_FORM_FIELD_BLUR;
      sdk.onFormEvent(eventType, new ViewRegistry.ViewTarget(v));
    }
  };

  private final View.OnTouchListener touchForwarder = new View.OnTouchListener() {
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
      sdk.onTouchEvent(event, new ViewRegistry.ViewTarget(v));
      // Returns false so recording never consumes a touch meant for the app's own listeners.
      return false;
    }
  };

  private Map<View, List<ViewGroup.OnHierarchyChangeListener>> hierarchyListeners;
  private ViewGroup.OnHierarchyChangeListener hierarchyDispatcher = new HierarchyDispatcher();

  /**
   * Newly added children get attached and removed ones detached, so nested groups are followed
   * recursively.
   */
  private ViewGroup.OnHierarchyChangeListener hierarchyForwarder = createHierarchyListener();

  /**
   * This class aggregates several onHierarchyChangeListener all listening to
   * the same view.
   */
  class HierarchyDispatcher implements ViewGroup.OnHierarchyChangeListener {
    private List<ViewGroup.OnHierarchyChangeListener> getHierarchyListeners(View v) {
      if (hierarchyListeners == null)
        return null;
      return hierarchyListeners.get(v);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
      List<ViewGroup.OnHierarchyChangeListener> listeners = getHierarchyListeners(parent);
      if (listeners != null) {
        for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
          listener.onChildViewAdded(parent, child);
        }
      }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
      List<ViewGroup.OnHierarchyChangeListener> listeners = getHierarchyListeners(parent);
      if (listeners != null) {
        for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
          listener.onChildViewRemoved(parent, child);
        }
      }
    }
  }

  /**
   * Create a new hierarchy change listener.
   */
  private ViewGroup.OnHierarchyChangeListener createHierarchyListener() {
    return new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        attachToView(child);
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        detachFromView(child);
      }
    };
  }

  private final TextWatcher textForwarder = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Equal lengths mean a same-length replacement, e.g. one character swapped for one, which is
      // not counted as a key press. Inserting one character (before 0, count 1) is counted.
      if (before == count)
        return;
      // Every counted change is reported as a key-down with an unknown key code; which key was
      // pressed is never sent.
      sdk.onKeyEvent(new KeyEvent(0, 0));
    }

    public void afterTextChanged(Editable s) {
    }
  };

  private final MotionSampler motionHandler;
  private final SensorEventForwarder motionListener = new SensorEventForwarder();

  /**
   * Create a new {@code NuDetectListener} instance with a {@link SystemTimeSource}
   * and {@link DefaultEncoder}.
   */
  public NuDetectListener() {
    this(new SystemTimeSource(), new DefaultEncoder());
  }

  private NuDetectListener(TimeSource timeSource, Encoder encoder) {
    this.sdk = NuDetectSDK.getInstance();
    listenerTypes =  EnumSet.allOf(ListenerType.class);
    this.focusListeners = new WeakHashMap<>();
    this.touchListeners = new WeakHashMap<>();
    this.hierarchyListeners = new WeakHashMap<>();
    this.motionHandler = new OrientationSensor(timeSource, encoder);
  }

  @SuppressWarnings("deprecation")
  private void sendScreenSize(Activity activity) {
    // The longer side comes first whatever the orientation, e.g. 1080 by 2340 gives "2340x1080". A
    // null activity sends an empty string.
    StringBuilder builder = new StringBuilder();
    if (activity != null) {
      Display display = activity.getWindowManager().getDefaultDisplay();
      Point size = new Point();
      // Real size includes system bars, so the result does not change when they show or hide.
      display.getRealSize(size);

      int x = size.x;
      int y = size.y;
      builder.append(Math.max(x, y));
      builder.append('x');
      builder.append(Math.min(x, y));
    }
    sdk.setScreenResolution(builder.toString());
  }

  /**
   * Attach the onTouch and onFocus change listener to the specific View.
   *
   * @param view Attach the listener to this view.
   */
  private void attachToView(View view) {

    // Check users activating events listening to
    boolean isTouchListening = listenerTypes.contains(ListenerType.NDS_LISTEN_TOUCH);
    boolean isFocusListening = listenerTypes.contains(ListenerType.NDS_LISTEN_FOCUS);
    boolean isKeydownListening = listenerTypes.contains(ListenerType.NDS_LISTEN_KEYDOWN);

    ViewRegistry.ViewTarget target = new ViewRegistry.ViewTarget(view);

    // Touch is hooked on groups as well as leaf views.
    if (isTouchListening) {
      addOnTouchListener(view, touchForwarder);
    }
    if (view instanceof ViewGroup) {
      registerViewGroup((ViewGroup) view);
    } else if (target.isInput()) {
      if (isFocusListening) {
        // Reports at most one initial focus between unregister calls, for an input that already
        // had focus when attached.
        if (!focusRequested && view.hasFocus()) {
          this.sdk.onFormEvent(NuDetectSDK.EventType.NDS_EVENT_FORM_FIELD_FOCUS, target);
          focusRequested = true;
        }
        addFocusChangeListener(view, focusForwarder);
      }
      if (isKeydownListening) {
        // Assumes every view that isInput accepts is a TextView; anything else would throw
        // ClassCastException here.
        TextView textView = (TextView)view;
        textView.removeTextChangedListener(textForwarder);
        textView.addTextChangedListener(textForwarder);
      }
    }
  }

  /**
   * Remove focus and touch change listeners from a view.
   *
   * @param view The view to remove the listeners from.
   */
  private void detachFromView(View view) {
    // remove touch listeners
    removeOnTouchListener(view, touchForwarder);

    ViewRegistry.ViewTarget target = new ViewRegistry.ViewTarget(view);
    if (view instanceof ViewGroup) {
      unregisterViewGroup((ViewGroup) view);
    } else if (target.isInput()) {
      removeFocusChangeListener(view, focusForwarder);
      TextView textView = (TextView)view;
      textView.removeTextChangedListener(textForwarder);
    }
  }

  /**
   * Attach a new onFocusChanged listener.
   * On first use for a view, the internal dispatcher is installed and any
   * existing listener is kept in front of the added ones.
   *
   * @param v The view to listen to.
   * @param listener The listener to use.
   */
  public void addFocusChangeListener(View v, View.OnFocusChangeListener listener) {
    if (!focusListeners.containsKey(v)) {
      // attach the internal dispatcher if it's not already attached
      List<View.OnFocusChangeListener> listeners = new CopyOnWriteArrayList<>();
      // A listener set before the first add is kept and called before the ones added later.
      View.OnFocusChangeListener existing = v.getOnFocusChangeListener();
      if (existing != null) {
        listeners.add(existing);
      }
      // Copy-on-write lists let listeners be added or removed during dispatch without
      // ConcurrentModificationException.
      focusListeners.put(v, listeners);
      v.setOnFocusChangeListener(focusDispatcher);
    }
    List<View.OnFocusChangeListener> listeners = focusListeners.get(v);
    // Adding the same listener twice has no effect.
    if (listeners != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void addOnHierarchyChangeListener(ViewGroup v, ViewGroup.OnHierarchyChangeListener listener) {
    if (!hierarchyListeners.containsKey(v)) {
      hierarchyListeners.put(v, new CopyOnWriteArrayList<ViewGroup.OnHierarchyChangeListener>());
      // Any hierarchy listener set earlier on the view is replaced, not kept.
      v.setOnHierarchyChangeListener(hierarchyDispatcher);
    }
    List<ViewGroup.OnHierarchyChangeListener> listeners = hierarchyListeners.get(v);
    if (listeners != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Attach a new onTouch listener.
   * On first use for a view, the internal dispatcher is installed on it.
   *
   * @param v Listen for touch events on the view.
   * @param listener The listener to use.
   */
  public void addOnTouchListener(View v, View.OnTouchListener listener) {
    if (!touchListeners.containsKey(v)) {
      touchListeners.put(v, new CopyOnWriteArrayList<View.OnTouchListener>());
      // Any touch listener set earlier on the view is replaced, not kept.
      v.setOnTouchListener(touchDispatcher);
    }
    List<View.OnTouchListener> listeners = touchListeners.get(v);
    if (listeners != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void registerViewGroup(ViewGroup viewGroup) {
    if (viewGroup != null) {
      addOnHierarchyChangeListener(viewGroup, hierarchyForwarder);
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        attachToView(viewGroup.getChildAt(i));
      }
    }
  }

  /**
   * Remove the listener from a view.
   *
   * @param v The view to remove the focus change listener from.
   * @param listener The listener to remove.
   */
  public void removeFocusChangeListener(View v, View.OnFocusChangeListener listener) {
    if (focusListeners.containsKey(v)) {
      List<View.OnFocusChangeListener> listeners = focusListeners.get(v);
      if (listeners != null) {
        // The emptied list and the dispatcher stay in place, so a later add does not recapture the
        // view's current listener.
        listeners.remove(listener);
      }
    }
  }

  /**
   * Remove the listener from a viewgroup.
   *
   * @param v The view to remove the hierarchy change listener from.
   * @param listener The listener to remove.
   */
  public void removeOnHierarchyChangeListener(ViewGroup v, ViewGroup.OnHierarchyChangeListener listener) {
    if (hierarchyListeners.containsKey(v)) {
      List<ViewGroup.OnHierarchyChangeListener> listeners = hierarchyListeners.get(v);
      if (listeners != null) {
        listeners.remove(listener);
      }
    }
  }

  public void removeOnTouchListener(View v, View.OnTouchListener listener) {
    if (touchListeners.containsKey(v)) {
      List<View.OnTouchListener> listeners = touchListeners.get(v);
      if (listeners != null) {
        listeners.remove(listener);
      }
    }
  }

  public void register(Activity activity, Set<ListenerType> types) {
    // The set is kept as given.
    listenerTypes = types;
    register(activity);
  }

  /**
   * Register listeners for user motion and user interaction.
   *
   * @param activity an Android activity
   */
  public void register(Activity activity) {
    if (listenerTypes.contains(ListenerType.NDS_LISTEN_DEVICE_MOTION)) {
      // Started before the sensor listeners are registered, so their first events have a sampler.
      motionListener.start(this.motionHandler);
      motionRegistered = true;

      sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
      if (sensorManager != null) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
          sensorManager.registerListener(motionListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnet != null) {
          sensorManager.registerListener(motionListener, magnet, SensorManager.SENSOR_DELAY_GAME);
        } else {
          // Without a magnetic field sensor, a test sample is sent instead of registering a second
          // sensor.
          motionListener.sendTestSample();
        }
      }
    }

    // The content root holds the activity's own layout, and everything under it is attached
    // recursively.
    View contentView = activity.findViewById(android.R.id.content);
    if (contentView instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) contentView;
      registerViewGroup(viewGroup);
    }

    sendScreenSize(activity);
  }

  /**
   * Unregister listeners that were registered
   */
  public void unregister() {
    // View listeners stay attached after this. Only motion sampling, the initial-focus flag and
    // the view registry are reset.
    if (motionRegistered) {
      motionRegistered = false;
      motionListener.stop();
      if (sensorManager != null) {
        sensorManager.unregisterListener(motionListener);
      }
    }
    focusRequested = false;
    ViewRegistry.clearAll();
  }

  public void unregisterViewGroup(ViewGroup viewGroup) {
    if (viewGroup != null) {
      removeOnHierarchyChangeListener(viewGroup, hierarchyForwarder);
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        detachFromView(viewGroup.getChildAt(i));
      }
    }
  }
}
