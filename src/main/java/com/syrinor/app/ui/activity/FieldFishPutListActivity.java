/*
 * Shows the paged list of fish-release records, filtered by the "fishid" and "type" intent extras.
 * initView reads the extras and builds the adapter. loadData fetches page 1 through
 * FishPutPresenter.loadFishRecords, and the adapter's load-more listener fetches the later pages,
 * with AppUtils2.loadPageData moving mIndex on. Tapping a row opens FishPutDetailActviity for that
 * record.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ActivityInfo2;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

/**
 * 垂钓场放鱼列表
 *
 *
 */

public class FieldFishPutListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private FishPutPresenter fishPutPresenter;
    private int fishId = 0;
    /**
     * Record type sent with every request. The "type" extra replaces it, and 40 is used when the
     * extra is absent.
     */
    private int type = 40;


    /**
     * Returns null, so the base class gets no presenter, and requests go through fishPutPresenter
     * instead.
     */
    @Override
    protected BasePresenter createPresenter() {
        fishPutPresenter = new FishPutPresenter(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }


    private BaseQuickAdapter<ActivityInfo2, BaseViewHolder> adapter;


    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        adapter = new BaseQuickAdapter<ActivityInfo2, BaseViewHolder>(R.layout.item_fish_put_list) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityInfo2 item) {
                //发布日期
                TextView tv_publish_date = helper.getView(R.id.tv_publish_date);
                //创建者
                TextView tv_creater = helper.getView(R.id.tv_creater);
                //标题
                TextView tv_content = helper.getView(R.id.tv_content);
                //放鱼日期
                TextView tv_fish_date = helper.getView(R.id.tv_fish_date);
                //详情
                TextView tv_detail = helper.getView(R.id.tv_detail);
                tv_publish_date.setText("发布日期：" + item.getAdd_time());

                String nickname = item.getNickname();
                // An empty or null nickname shows as "无".
                tv_creater.setText("创建者：" + (TextUtils.isEmpty(nickname) ? "无" : nickname));
                tv_content.setText(EaseSmileUtils.getSmiledText(mContext, item.getTitle(), SizeUtils.dp2px(14)));
                String fishdate = item.getFy_date();
                //去掉00:00:00
                if (TextUtils.isEmpty(fishdate)) {
                    fishdate = "暂无";
                } else {
                    // Removes a trailing midnight time. For example, "D 00:00:00" becomes "D "
                    // with its trailing space kept, while any other time is shown in full.
                    if (fishdate.endsWith("00:00:00")) {
                        fishdate = fishdate.substring(0, fishdate.lastIndexOf("00:00:00"));
                    }
                }
                tv_fish_date.setText(new SpanUtils().appendImage(R.drawable.icon_fish_date, 2)
                        .append(" 放鱼时间：").append(fishdate).create());

                // If the converted detail is empty, the row shows "暂无" instead.
                CharSequence detail = EaseSmileUtils.getSmiledText(mContext, item.getDetail(), SizeUtils.dp2px(13));

                tv_detail.setText(new SpanUtils().appendImage(R.drawable.icon_fish_detail, 2)
                        .append(" 鱼讯详情：").append(TextUtils.isEmpty(detail) ? "暂无" : detail).create());
            }
        };
        mRVList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is read from the adapter's current data at the tapped position.
                ActivityInfo2 info = (ActivityInfo2) adapter.getData().get(position);
                int id = info.getId();
                Intent intent = new Intent(activity, FishPutDetailActviity.class);
                // The "fishid" extra carries the record's own id here, not the field id this list
                // was opened with.
                intent.putExtra("fishid", id);
                startActivity(intent);
                smoothEntry();
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load more continues from the current mIndex, which the last successful load
                // set through showData.
                loadData(true);
            }
        }, mRVList);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("鱼讯列表");
    }

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
        type = getIntent().getIntExtra("type", 40);
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        // A plain load is always a refresh from page 1.
        loadData(false);
    }


    private void showData(List<ActivityInfo2> data) {
        // loadPageData receives the page index just requested and returns the index the next load
        // more will ask for.
        mIndex = AppUtils2.loadPageData(this, adapter, data, mIndex, "还没有活动哦~");
    }

    private void loadData(boolean isAddMore) {
        if (!isAddMore) {
            showRefreshProgress();
        }

        // A refresh resets mIndex to 1 before the call, while a load more sends the current index.
        // For example, after page 1 loads and 2 is returned, the next load more asks for page 2.
        fishPutPresenter.loadFishRecords(type, fishId, isAddMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean<ActivityInfo2>>() {
            @Override
            public void onFailed(BaseBean<ActivityInfo2> error) {
                hideRefreshProgress();
                // Only a failed load more tells the adapter, so it can show its retry state. A
                // failed refresh keeps the current rows.
                if (isAddMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean<ActivityInfo2> result) {
                hideRefreshProgress();
                showData(result.list);
            }
        });
    }

    @OnClick({R.id.iv_totop})
    public void onClick() {
    }

}
