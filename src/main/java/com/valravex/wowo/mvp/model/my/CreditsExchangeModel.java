/*
 * Empty model; inherited BaseModel members must satisfy CreditsExchangeContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.CreditsExchangeContract;

public class CreditsExchangeModel extends BaseModel implements CreditsExchangeContract.Model {
}
