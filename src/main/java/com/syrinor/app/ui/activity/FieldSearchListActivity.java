/*
 * Searches fishing spots by keyword and shows paged results in a list. A search from the keyboard
 * or the search button stores the keyword, resets the page index to 1 and asks the presenter for
 * results. showData, given a result bean, replaces or appends the list and advances the index, and
 * scrolling to the bottom requests the next page with the same keyword. An empty first page shows
 * a message with a link to add a spot. Tapping a result either opens its detail screen or returns
 * it to the caller, depending on the 'type' extra.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.SearchFieldBean;
import com.syrinor.app.mvp.FieldSearchListPresenter;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

//钓场搜索列表
public class FieldSearchListActivity extends MVPbaseActivity<FieldSearchListPresenter> {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.stv_search)
    TextView mStvSearch;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Last submitted search text; load-more requests reuse it, and the first load runs with the
     * empty string.
     */
    private String keyword = "";
    private BaseQuickAdapter<FieldListBean, BaseViewHolder> adapter;
    private int searchType;//1：打开钓场详情，其他：返回选中的钓场

    /**
     * A missing 'type' extra gives 0, so results are returned to the caller; the 'title' extra
     * replaces the title text only when non-empty.
     */
    private void initIntent() {
        searchType = getIntent().getIntExtra("type",0);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
    }


    @Override
    protected int getLayoutId() {
       return R.layout.activity_field_search_list;
    }

    @Override
    protected FieldSearchListPresenter createPresenter() {
        return new FieldSearchListPresenter(this);
    }

    /**
     * Stops the refresh indicator; showProgress turns it on only while isUserRefreshing is true.
     */
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sets a fixed title, which initIntent may replace with the caller's title text.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("关联钓场");
    }

    @Override
    protected void initView() {
        // The adapter is built here before any search can be triggered, since showData and the
        // load-more listener write into it.
        initIntent();
        initRecycler();
        initSearchListeners();
    }

    @Override
    protected void loadData() {
        // The assignment inside the call resets the page index to 1 and passes 1, so the first
        // page replaces any existing data.
        presenter.loadSearchResults(keyword, mIndex=1);
    }

    /**
     * Expects a SearchFieldBean, or the cast throws ClassCastException. mIndex is the next page to
     * request. After a new search it is 1, so a page of 10 items is set as new data and mIndex
     * becomes 2. Load-more then asks for page 2, appends it and moves to 3, and an empty page 3
     * ends load-more.
     */
    public void showData(BaseBean baseBean) {
        SearchFieldBean mBean = (SearchFieldBean) baseBean;
        List<FieldListBean> info = mBean.info;
        int items = info.size();
        if (items==0){
            // An empty first page clears the list and installs the empty view only if none exists
            // yet, so repeated empty searches do not inflate it again.
            if(mIndex==1){
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount()==0)initEmptyView();

            }else {
                adapter.loadMoreEnd(false);//设置这个会导致再次到底部事件失效
            }

            return;
        }
        // The post-increment compares the old value, so the index advances after either branch.
        if (mIndex++ == 1) adapter.setNewData(info);
        else adapter.addData(info);
        // Lets the adapter fire the load-more callback again on the next scroll to the bottom.
        adapter.loadMoreComplete();
    }

    public void showProgress() {
        swipeRefreshLayout.setRefreshing(isUserRefreshing);


    }

    /**
     * Builds the no-results text with a clickable link that opens AddFishFieldActivity.
     */
    private void initEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout
                .item_nodata, null);
        TextView tvNoData = (TextView) emptyView.findViewById(R.id.tv_no_data);
        SpanUtils span = new SpanUtils();
        span.append("没有搜到你要找的钓场哦~")
                .appendLine()
                .append("添加钓场")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(activity, AddFishFieldActivity.class);
                        startActivity(intent);
                        smoothEntry();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colors the link in the theme color instead of the default link color.
                        ds.setColor(getResources().getColor(R.color.theme_color));
                    } }).setUnderline().setForegroundColor(getResources().getColor(R.color
                .theme_color));
        SpannableStringBuilder spannableStringBuilder = span.create();
        tvNoData.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvNoData.setMovementMethod(LinkMovementMethod.getInstance());
        adapter.setEmptyView(emptyView);
    }


    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        // Reuses a shared list item layout and hides its labels, badges and label list, which
        // search results do not fill.
        adapter = new BaseQuickAdapter<FieldListBean, BaseViewHolder>(R.layout.black_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, FieldListBean item) {
                EaseImageView eivHead = (EaseImageView) helper.getView(R.id.eiv_head);
                TextView tvName =(TextView) helper.getView(R.id.tv_name);
                TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
                helper.setVisible(R.id.iv_label,false);
                helper.setVisible(R.id.tv_lv_label,false);
                helper.setVisible(R.id.stv_fish_age,false);
                helper.setVisible(R.id.stv_fish_honor,false);
                helper.setVisible(R.id.recycle_label,false);
                tvDesc.setText(item.getAddress());
                tvDesc.setTextSize(12);
                eivHead.setShapeType(2);
                // Thumbnails are decoded at 150 by 150 and fall back to the default head image on
                // error.
                Glide.with(activity)
                        .load(item.getThumb())
                        .asBitmap()
                        .override(150,150)
                        .error(R.drawable.un_login_head)
                        .into(eivHead);
                tvName.setMaxEms(20);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_title));
                tvName.setMaxLines(1);
                tvName.setText(item.getName());
            }
        };
        mRecycleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FieldListBean item = adapter.getData().get(i);
                // A null entry is ignored.
                if (item == null) return;

                // Type 1 opens the spot's detail screen. Any other value returns the chosen spot
                // to the caller with result code 2, carrying its name, id and the whole bean,
                // which therefore must be Serializable or Parcelable for putExtra to accept it.
                if (searchType==1){
                    FieldDetailActivity.showActivity(activity,item.getFishing_id());
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("title",item.getName());
                    intent.putExtra("tid",item.getFishing_id());
                    intent.putExtra("angel_class",item);
                    setResult(2,intent);
                    finish(true);
                }
            }
        });
        // Load-more requests the current mIndex with the last keyword; showData advances mIndex
        // only on a non-empty page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadSearchResults(keyword,mIndex);
            }
        }, mRecycleList);//显示加载更多的回调
    }


    private void initSearchListeners() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed, even when the text is
                // empty; other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text=mEtSearch.getText().toString().trim();
                    // Empty input leaves the previous keyword and results untouched.
                    if (!TextUtils.isEmpty(text)){
                        keyword=text;
                        presenter.loadSearchResults(keyword, mIndex=1);
                        hideSoftKeyboard();
                    }

                    return true;
                }

                return false;
            }
        });

        // The search button repeats the editor action's logic.
        mStvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text=mEtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(text)){
                    keyword=text;
                    presenter.loadSearchResults(keyword, mIndex=1);
                    hideSoftKeyboard();
                }
            }
        });
    }
}
