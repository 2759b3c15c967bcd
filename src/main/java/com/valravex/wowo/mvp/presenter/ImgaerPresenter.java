/*
 * Presenter for ImgaerContract with no members of its own.
 */
package com.valravex.wowo.mvp.presenter;

import com.valravex.wowo.mvp.contract.ImgaerContract;

public class ImgaerPresenter extends ImgaerContract.Presenter {
}
