package com.valravex.wowo.ui.fragment;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.base.BasePresenter;

/**
 * Base of the main screen's tab fragments (shop, my): a {@link BaseFragment}.
 */
public abstract class MainBaseFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
}
