/*
 * Declares nothing; whatever WebViewfiveContract.Model requires comes from BaseModel.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.WebViewfiveContract;

public class WebViewfiveModel extends BaseModel implements WebViewfiveContract.Model {



}
