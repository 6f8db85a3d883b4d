package com.drarerex.schoolskins.Presenters;

/**
 * Holds the screen that a presenter reports to. view is null while no screen is attached.
 */
public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
