/*
 * Empty model: BaseModel's inherited members alone must satisfy ActivityCenterContract.Model for
 * this class to compile.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.ActivityCenterContract;

public class ActivityCenterModel extends BaseModel implements ActivityCenterContract.Model {
}
