/*
 * Declares no members; it only joins BaseModel to RewardPointsContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.RewardPointsContract;

public class RewardPointsModel extends BaseModel implements RewardPointsContract.Model {


}
