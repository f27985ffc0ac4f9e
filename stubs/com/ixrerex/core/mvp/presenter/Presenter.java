// Stand-in for the ID-document scanning SDK (not served): the base of its screens' presenters, which
// the screen hosting a presenter gives its view and drives through its life.
package com.ixrerex.core.mvp.presenter;

import android.os.Bundle;

public abstract class Presenter<V> {
    private V view;

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
