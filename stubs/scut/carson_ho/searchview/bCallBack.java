package scut.carson_ho.searchview;

/**
 * Stand-in for carson_ho SearchView's bCallBack (scut.carson_ho.searchview, not served by any
 * registry): told when the search bar's back button is tapped.
 */
public interface bCallBack {
    void BackAciton();
}
