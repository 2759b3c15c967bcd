/*
 * Empty model; BaseModel alone must satisfy GainContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.GainContract;

public class GainModel extends BaseModel implements GainContract.Model {
}
