/*
 * Presenter for WebContract with no members of its own.
 */
package com.valravex.wowo.mvp.presenter;

import com.valravex.wowo.mvp.contract.WebContract;

public class WebPresenter extends WebContract.Presenter {

}
