/*
 * Looks up optional widget classes by name, once per instance, and caches them, so subclasses can
 * get RecyclerView or BottomNavigationView types without a compile-time dependency.
 */
package abbi.io.abbisdk;

import android.widget.TextView;

public abstract class ViewClassResolver {
    private Class recyclerViewClass;
    private Class bottomNavigationViewClass;

    protected Class getRecyclerViewClass() {
        if(recyclerViewClass == null) {
            try {
                recyclerViewClass = Class.forName("androidx.recyclerview.widget.RecyclerView");
            } catch (Exception e) {
                Logger.errorFormat("Couldn't find RecyclerView class. error: %s",e.getMessage());
                // The cached fallback is TextView, so the lookup is not retried and callers never
                // get null.
                recyclerViewClass = TextView.class;
            }
        }
        return recyclerViewClass;
    }

    protected Class getBottomNavigationViewClass() {
        if(bottomNavigationViewClass == null) {
            try {
                bottomNavigationViewClass = Class.forName("com.google.android.material.bottomnavigation.BottomNavigationView");
            } catch (Exception e) {
                Logger.errorFormat("Couldn't find RecyclerView class. error: %s",e.getMessage());
                bottomNavigationViewClass = TextView.class;
            }
        }
        return bottomNavigationViewClass;
    }
}
