package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.GroupContract;

/**
 * function:团购列表（排队）
 *
 */
public class GroupPresenter extends GroupContract.Presenter {

}
