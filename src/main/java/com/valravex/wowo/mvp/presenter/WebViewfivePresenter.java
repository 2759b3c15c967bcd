/*
 * Presenter for WebViewfiveContract with no members of its own.
 */
package com.valravex.wowo.mvp.presenter;

import com.valravex.wowo.mvp.contract.WebViewfiveContract;

public class WebViewfivePresenter extends WebViewfiveContract.Presenter {
}
