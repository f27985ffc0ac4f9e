/*
 * Describes a navigation to an Activity: the target class, Serializable arguments, an optional
 * list of SmartCallAction types and a request code. Everything except the request code is fixed at
 * construction, and setRequestCode returns the same instance so it can be chained onto the
 * constructor.
 */
package au.com.velnelor.express.moa.navigation;

import android.app.Activity;

import au.com.velnelor.express.moa.service.SmartCallAction;

import java.io.Serializable;
import java.util.List;

public class ActivityNavAction implements NavAction {

    private final Class<? extends Activity> activityClass;
    private final Serializable[] args;
    private final List<SmartCallAction.Type> dataTypes;
    /**
     * Not final, and stays 0 until setRequestCode is called.
     */
    private int requestCode;

    public ActivityNavAction(Class<? extends Activity> activityClass, List<SmartCallAction.Type> dataTypes, Serializable... args) {
        this.activityClass = activityClass;
        this.dataTypes = dataTypes;
        this.args = args;
    }

    public ActivityNavAction(Class<? extends Activity> activityClass, Serializable... args) {
        // Passes null for the data types, so getDataTypes returns null for actions built this way.
        this(activityClass, null, args);
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Serializable[] getArgs() {
        return args;
    }

    public List<SmartCallAction.Type> getDataTypes() {
        return dataTypes;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ActivityNavAction setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
