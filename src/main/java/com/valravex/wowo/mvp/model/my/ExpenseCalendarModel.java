/*
 * Empty model, separate from ExpenseCelendarModel, which does make a call. BaseModel must satisfy
 * ExpenseCalendarContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.ExpenseCalendarContract;

public class ExpenseCalendarModel extends BaseModel implements ExpenseCalendarContract.Model {
}
