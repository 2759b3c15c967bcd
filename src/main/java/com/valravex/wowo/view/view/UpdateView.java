package com.valravex.wowo.view.view;

/**
 * A cart screen that shows the live totals of its selection: whether every item is selected,
 * how many are selected and what they cost together.
 */
public interface UpdateView {

    /**
     * @param isSelectAll whether every item in the cart is selected
     * @param count       number of selected pieces
     * @param money       total price of the selected pieces
     */
    void update(boolean isSelectAll, int count, double money);
}
