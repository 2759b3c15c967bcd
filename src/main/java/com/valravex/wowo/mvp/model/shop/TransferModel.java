/*
 * Model for TransferContract with no members of its own beyond BaseModel.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.TransferContract;

public class TransferModel extends BaseModel implements TransferContract.Model {
}
