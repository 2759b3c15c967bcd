package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.SettingContract;

/**
 * function:设置
 */
public class SettingPresenter extends SettingContract.Presenter {
}
