/*
 * Empty model; inherited BaseModel members must satisfy IntegralRecordContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.IntegralRecordContract;

public class IntegralRecordModel extends BaseModel implements IntegralRecordContract.Model {
}
