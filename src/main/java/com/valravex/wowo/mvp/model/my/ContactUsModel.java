/*
 * Empty model; BaseModel's inherited members must fulfil ContactUsContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.ContactUsContract;

public class ContactUsModel extends BaseModel implements ContactUsContract.Model {
}
