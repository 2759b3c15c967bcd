/*
 * Declares nothing; whatever WebContract.Model requires comes from BaseModel.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.WebContract;

public class WebModel extends BaseModel implements WebContract.Model {




}
