/*
 * Takes a search key from the search bar, fetches matching goods through the app's Retrofit
 * ApiService and lists them, opening a goods screen on tap. The search bar's callback calls
 * search(). Its Rx subscriber passes the list, or null on error, to showResults(). showResults()
 * refills the one results list that both the adapter and the click handler index, then shows or
 * hides the status text. Nothing changes results except showResults(), which calls
 * notifyDataSetChanged right after.
 */
package com.valravex.wowo.view.tool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.app.MyApplication;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.widget.adapter.HomeSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;

/**
 * The mall search screen (opened from the mall tab's search bar): the typed key is sent to
 * POST shop/search and the goods found are listed (thumbnail, title, price); a tap opens the
 * goods by its kind like the other mall lists: class "0" the goods page, "1" the pre-sale page,
 * any other the group-buy page. The bar's back button closes the screen.
 */
public class SearchDemox extends AppCompatActivity implements IView {

    /**
     * The adapter is built on this very instance, and the field is final, so it is only cleared
     * and refilled, never replaced; a new list would leave the adapter showing stale rows.
     */
    private final List<ShopBean> results = new ArrayList<>();
    private HomeSearchAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_demox);
        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        ListView listView = (ListView) findViewById(R.id.lv_search_result);
        // This one TextView serves both as the "searching" status and as the no-results message.
        emptyView = (TextView) findViewById(R.id.tv_search_empty);

        adapter = new HomeSearchAdapter(this, results);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes results directly, which relies on the adapter's rows
                // following the order of the list it was built on.
                openGoods(results.get(position));
            }
        });

        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                search(string);
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    /** Sends the key to shop/search and shows what comes back. */
    private void search(String key) {
        // A null or empty key only shows a prompt: no request is sent and the previous results
        // stay on screen.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
            return;
        }
        // The status text stays up until showResults() replaces it or hides it.
        emptyView.setText("正在搜索…");
        emptyView.setVisibility(View.VISIBLE);
        // The request body is built from the key, and the three compose steps are applied in
        // order, handleResult first, so the subscriber receives a List<ShopBean>;
        // bindToLifecycle(this) ties the call to this activity.
        MyApplication.appComponent
                .repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getshopsearch(ApiParamUtil.getSearchBody(key))
                .compose(RxHelper.<List<ShopBean>>handleResult())
                .compose(RxSchedulers.<List<ShopBean>>io_main())
                .compose(RxHelper.<List<ShopBean>>bindToLifecycle(this))
                .subscribe(new RxSubscriber<List<ShopBean>>(this) {
                    @Override
                    protected void _onNext(List<ShopBean> list) {
                        showResults(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the old results are cleared as well, so the empty message
                        // appears rather than results from an earlier key.
                        showResults(null);
                        showToast(message);
                    }
                });
    }

    /**
     * Null counts as empty: null or an empty list leaves results empty and shows the message; a
     * list of 3 gives 3 rows and hides the text.
     */
    private void showResults(List<ShopBean> list) {
        results.clear();
        if (list != null) {
            results.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (results.isEmpty()) {
            emptyView.setText("没有找到相关商品");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /** Opens the goods page that fits the item's kind (classX, or type when classX is absent). */
    private void openGoods(ShopBean bean) {
        // classX wins whenever it is non-null, even when empty. classX null with type "1" opens
        // BookGoodsDetailsActivity, while classX "" with type "0" falls to the last branch.
        String kind = bean.getClassX() != null ? bean.getClassX() : bean.getType();
        if ("0".equals(kind)) {
            GoodsActivity.startAction(this, false, bean.getId(), "0");
        } else if ("1".equals(kind)) {
            BookGoodsDetailsActivity.startAction(this, false, bean.getId());
        } else {
            BookGoodsPuzzleActivity.startAction(this, false, bean.getId());
        }
    }

    /**
     * Short toast; search() uses it for the empty-key prompt and for error messages.
     */
    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
