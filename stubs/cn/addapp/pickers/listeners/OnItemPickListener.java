package cn.addapp.pickers.listeners;

/**
 * Stand-in for AndroidPicker's OnItemPickListener (cn.addapp.pickers, not served by any registry):
 * told the position and item confirmed in a single-choice picker.
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
