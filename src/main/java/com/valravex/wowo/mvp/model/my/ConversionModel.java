/*
 * Empty model; BaseModel alone must satisfy ConversionContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.ConversionContract;

public class ConversionModel extends BaseModel implements ConversionContract.Model {
}
