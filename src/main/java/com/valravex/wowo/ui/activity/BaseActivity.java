package com.valravex.wowo.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.MessageEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: shows {@link #getLayoutId()}, binds its views, creates the presenter and
 * model named by the type arguments and joins them to this view, registers with the EventBus,
 * then calls {@link #initView()}.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements IView {
    public T mPresenter;
    public E mModel;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Read from the screen's own declared base: a screen must extend BaseActivity with
        // concrete classes, or both come back null.
        mPresenter = newTypeArgument(this, 0);
        mModel = newTypeArgument(this, 1);
        // Without a presenter the model is still made but joined to nothing.
        if (mPresenter != null) {
            mPresenter.setVM(this, this, mModel);
        }
        // The empty subscriber below lets every screen register, since EventBus refuses a class
        // that has none.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; a screen left registered would keep getting events
        // after it is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /** Events posted to every open screen; a screen that acts on them overrides this. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    /**
     * True for an empty list.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new instance of the index-th type argument that owner's class gives its generic base, or
     * null when it gives none.
     */
    @SuppressWarnings("unchecked")
    public static <X> X newTypeArgument(Object owner, int index) {
        // Only the direct base: a screen extending another screen gets that plain class here, and
        // null back.
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // index must be below the number of type arguments, or this throws.
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            // Needs a no-argument constructor; without one the screen fails to open with
            // IllegalStateException.
            return (X) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
