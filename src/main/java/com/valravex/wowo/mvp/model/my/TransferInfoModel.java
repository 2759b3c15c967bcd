package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.TransferInfoContract;

/**
 * Has no methods of its own beyond BaseModel.
 */
public class TransferInfoModel extends BaseModel implements TransferInfoContract.Model {



}
