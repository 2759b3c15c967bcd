package com.valravex.wowo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the fragments: inflates {@link #getLayoutId()}, binds its views, creates the presenter and
 * model named by the type arguments and joins them to this view, registers with the EventBus, then
 * calls {@link #initView()}.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements IView {
    public Context mContext;
    public T mPresenter;
    public E mModel;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, since the fragment manager adds the returned view to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        // Bound before initView, so @BindView fields are set when a subclass uses them.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = BaseActivity.newTypeArgument(this, 0);
        mModel = BaseActivity.newTypeArgument(this, 1);
        // The model is joined only when a presenter was created.
        if (mPresenter != null) {
            mPresenter.setVM(mContext, this, mModel);
        }
        // EventBus refuses a second registration of the same object, and this method runs again
        // each time the view is remade. EventBus also requires at least one @Subscribe method,
        // which the empty handler below gives every subclass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view is not yet returned, so getView() is still null here. Views must come from the
        // binding or from the inflated view.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration above, so a fragment kept without a view gets no events.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /** Events posted to every open screen; a fragment that acts on them overrides this. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
