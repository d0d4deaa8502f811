/*
 * Fills a drag-card list with ten square cards labelled 0 to 9, then calls into a native library.
 * The library loads when the class is initialized, so a missing library fails before any activity
 * code runs.
 */
package com.syrinor.app.ui.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.carddragrvview.CardDragLayoutManager;
import com.syrinor.app.view.carddragrvview.CardRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TestCardDrawActivity extends BaseActivity {


    @BindView(R.id.card_rv)
    CardRecyclerView mCardRv;
    private BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carddraw_recyclerview;
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    private void initRecycler() {
        mCardRv.setLayoutManager(new CardDragLayoutManager());
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_scroll) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The view is cast to SuperTextView, so the layout must use that class under
                // tv_text.
                TextView tv = (SuperTextView) helper.getView(R.id.tv_text);
                ViewGroup.LayoutParams params = tv.getLayoutParams();
                // The square side is 30% of the screen width; for example, 1080 px gives 324 px.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.3f);
                params.height = params.width;
                tv.setLayoutParams(params);
                // TextView.setTextSize takes scaled pixels by default.
                tv.setTextSize(40);
                tv.setText(item);
            }
        };
        mCardRv.setAdapter(adapter);
    }

    public native int  sendData();

    static {
        // loadLibrary throws UnsatisfiedLinkError here if the library cannot be found.
        System.loadLibrary("jniHello");
    }

    @Override
    protected void loadData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }
        adapter.setNewData(list);
        // This native call is made after the cards are set, and its int result is not used here.
        sendData();
    }
}
