package scut.carson_ho.searchview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for carson_ho's SearchView (scut.carson_ho.searchview, not served by any registry): a
 * bar with a back button, a text field and a search button. The keyboard's search key, Enter or
 * the search button hands the typed text to the setOnClickSearch callback; the back button calls
 * the setOnClickBack one.
 */
public class SearchView extends LinearLayout {
    private final TextView back;
    private final EditText input;
    private final TextView search;
    private ICallBack searchCallBack;
    private bCallBack backCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);

        back = new TextView(context);
        back.setText("返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCallBack != null) {
                    backCallBack.BackAciton();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setHint("输入查询的关键字");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search();
                    return true;
                }
                return false;
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        search = new TextView(context);
        search.setText("搜索");
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        search.setPadding(pad, pad, pad, pad);
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(search, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called with the typed text (trimmed) when a search is started. */
    public void setOnClickSearch(ICallBack callBack) {
        this.searchCallBack = callBack;
    }

    /** Called when the back button is tapped. */
    public void setOnClickBack(bCallBack callBack) {
        this.backCallBack = callBack;
    }

    /**
     * Starting a search here only hides the keyboard and passes the trimmed text to the callback.
     * It keeps no search history, unlike carson_ho's SearchView, which saves each search and lists
     * earlier ones below the field.
     */
    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        if (searchCallBack != null) {
            searchCallBack.SearchAciton(input.getText().toString().trim());
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
