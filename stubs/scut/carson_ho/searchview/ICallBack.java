package scut.carson_ho.searchview;

/**
 * Stand-in for carson_ho SearchView's ICallBack (scut.carson_ho.searchview, not served by any
 * registry): told the typed text when a search is started.
 */
public interface ICallBack {
    void SearchAciton(String string);
}
