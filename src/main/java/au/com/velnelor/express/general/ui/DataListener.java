/*
 * Receives one serializable data value through a single callback method.
 */
package au.com.velnelor.express.general.ui;

import android.annotation.SuppressLint;

import java.io.Serializable;

@SuppressLint("NewApi")
public interface DataListener<Data extends Serializable> {
    void onData(Data data);
}
