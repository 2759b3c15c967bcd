/*
 * Empty model; BaseModel's inherited members must fulfil GainIntegralContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.GainIntegralContract;

public class GainIntegralModel extends BaseModel implements GainIntegralContract.Model {
}
