package com.frame.zxmvp.base;

import android.content.Context;

/**
 * Stand-in for the zxmvp framework's presenter base: holds the view, the model and the context
 * that the screen joins to it through {@link #setVM}.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {
    public Context mContext;
    public V mView;
    public M mModel;

    public void setVM(Context context, V view, M model) {
        this.mContext = context;
        this.mView = view;
        this.mModel = model;
    }
}
