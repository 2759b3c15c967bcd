/*
 * Declares nothing; whatever ImgaerContract.Model requires comes from BaseModel.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.ImgaerContract;

public class ImgaerModel extends BaseModel implements ImgaerContract.Model {



}
