/*
 * Declares no members; it only joins BaseModel to TopUpdetailsContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.TopUpdetailsContract;

public class TopUpdetailsModel extends BaseModel implements TopUpdetailsContract.Model {

}
