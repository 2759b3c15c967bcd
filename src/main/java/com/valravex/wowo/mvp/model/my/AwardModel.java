package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.AwardContract;

/**
 * Empty model: AwardContract needs no data calls here.
 */
public class AwardModel extends BaseModel implements AwardContract.Model {
}
