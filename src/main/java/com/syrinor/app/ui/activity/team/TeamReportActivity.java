/*
 * Shows today's team check-in screen: it may first send a check-in request for the team, then
 * fetches who has and has not checked in and fills two five-column grids. initView hides the
 * content, reads teamId and hasReported from the Intent and builds both adapters. On its first
 * call, loadData either loads the list directly or calls reportTeam. Both of reportTeam's
 * callbacks go on to loadReportList, and any later loadData call only reloads the list. showReport
 * fills the counts and grids and reveals the content. hasReported is shared with the back paths,
 * which return it to the caller as a result.
 */
package com.syrinor.app.ui.activity.team;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.TeamReportListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.team.TeamReportAdapter;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TeamReportActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_container)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_already_report_num)
    TextView mTvAlreadyReportNum;
    @BindView(R.id.recycler_already_report)
    RecyclerView mRVAlreadyReport;
    @BindView(R.id.tv_unreported_num)
    TextView mTvUnreportedNum;
    @BindView(R.id.recycler_unreported)
    RecyclerView mRVUnreported;
    /**
     * 已报到列表adapter
     */
    private TeamReportAdapter alreadyReportAdapter;

    /**
     * 未报到列表adapter
     */
    private TeamReportAdapter unreportedAdapter;

    /**
     * 战队id
     *
     */
    private int teamId;

    /**
     * 是否已报到， true为已报到
     */
    private boolean hasReported;

    /**
     * Created in createPresenter and used for both network calls, so createPresenter must have run
     * before loadData.
     */
    private FishingApi teamModel;

    /**
     *  是否首次加载界面
     */
    private boolean firstLoad = true;  //是否首次加载界面

    @Override
    protected BasePresenter createPresenter() {
        // The model is built here as a side effect, and null is returned instead of a presenter.
        teamModel = new FishingApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_report;
    }

    private void initIntent() {
        // A missing team_id gives 0. A missing key gives false, which makes the first load send a
        // check-in request.
        teamId = getIntent().getIntExtra("team_id", 0);
        hasReported = getIntent().getBooleanExtra("key", false);
    }

    @Override
    protected void initTitleBar() {
        mTitle.setText("今日报到");
        // Formats the current day in the device's default time zone as year, month and day with
        // Chinese unit characters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String date = format.format(new Date());
        mTvDate.setText(date);

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result is set only once a check-in is known, either passed in or made during
                // this visit: RESULT_CANCELED with key=true. Otherwise no result is set.
                if (hasReported) {
                    Intent intent = new Intent();
                    intent.putExtra("key", hasReported);
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // Kept invisible until showReport has data, so empty grids and counts are never shown.
        mLlRoot.setVisibility(View.INVISIBLE);
        // Fills teamId and hasReported, which loadData's choice between checking in and loading
        // the list depends on.
        initIntent();
        initUnreportedList();
        initReportedList();
    }

    @Override
    protected void loadData() {

        // First load with hasReported=false sends the check-in, and its callbacks then load the
        // list. First load with hasReported=true, and every later call, only loads the list.
        if (firstLoad) {
            if (hasReported) {
                //先请求签到列表
                loadReportList();
            } else {
                //请求签到
                reportTeam();
            }
        } else {
            //请求签到列表
            loadReportList();
        }
        firstLoad = false;
    }

    @Override
    public void onBackPressed() {
        // Same result rule as the title-bar back button: the caller hears about a check-in only
        // when one happened.
        if (hasReported) {
            Intent intent = new Intent();
            intent.putExtra("key", hasReported);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        finish(true);
    }

    private void showReport(TeamReportListBean listBean) {
        // The counts come from the two list sizes and the server total. The grids then receive the
        // same lists, and only then is the content revealed.
        updateCounts(listBean);
        setAlreadyReportData(listBean.getQiandao());
        setUnreportedData(listBean.getNo_qiandao());
        mLlRoot.setVisibility(View.VISIBLE);
    }

    private void initReportedList() {
        // Five cells per row, scrolling vertically; the unreported grid uses the same layout.
        mRVAlreadyReport.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        // Built with true here and false for the unreported grid, sharing one item layout.
        alreadyReportAdapter = new TeamReportAdapter(R.layout.item_team_report, true);
        mRVAlreadyReport.setAdapter(alreadyReportAdapter);

        alreadyReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which each showReport replaces,
                // so the tap always resolves against the latest list.
                FisherInfoBean fisherInfoBean = alreadyReportAdapter.getData().get(position);
                FisherDetailActivity.showActivity(activity, String.valueOf(fisherInfoBean.getUserid()));
            }
        });

    }

    private void initUnreportedList() {
        mRVUnreported.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        unreportedAdapter = new TeamReportAdapter(R.layout.item_team_report, false);
        mRVUnreported.setAdapter(unreportedAdapter);

        unreportedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FisherInfoBean fisherInfoBean = unreportedAdapter.getData().get(position);
                FisherDetailActivity.showActivity(activity, String.valueOf(fisherInfoBean.getUserid()));
            }
        });
    }

    private void loadReportList() {
        // The refresh spinner is shown during the fetch and both callbacks turn it off. The null
        // check covers callbacks that arrive after the views were cleared.
        swipeRefreshLayout.setRefreshing(true);
        teamModel.fetchTeamReports(teamId, new RequestContract.ResultCallback<TeamReportListBean>() {
            @Override
            public void onFailed(TeamReportListBean bean) {
                // The inner if is the body of this unbraced if, so isRefreshing is only called on
                // a non-null layout.
                if (swipeRefreshLayout!=null)
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccessful(TeamReportListBean listBean) {
                if (swipeRefreshLayout!=null)
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The grids update only on success. After a failed first load the content stays
                // invisible.
                showReport(listBean);
            }
        });
    }

    private void reportTeam() {
        teamModel.fetchEntity(teamId, new RequestContract.ResultCallback<BaseEntity>() {

            @Override
            public void onFailed(BaseEntity bean) {
                // A failed check-in still loads the list. hasReported stays false, so leaving
                // sends no result.
                loadReportList();
            }

            @Override
            public void onSuccessful(BaseEntity entity) {
                // Set before the list reloads, so the back paths now return key=true to the
                // caller.
                hasReported = true;
                int exp = entity.points;
                // The reward popup appears only for positive points. Zero or negative points skip
                // it silently, but the list still reloads.
                if (exp > 0) {
                    showSuccessPopup(exp);
                }
                loadReportList();
            }
        });
    }


    private void updateCounts(TeamReportListBean resultBean) {
        // n is the server's total member count, not the sum of both lists. For example, num=20
        // with 12 checked in and 8 not gives "已报到 (12/20)" and "未报到 (8)".
        int n = resultBean.getNum();
        mTvUnreportedNum.setText("未报到" + " (" +resultBean.getNo_qiandao().size()  + ")");
        mTvAlreadyReportNum.setText("已报到" + " (" + resultBean.getQiandao().size() + "/" + n + ")");
    }

    private void setAlreadyReportData(List<FisherInfoBean> resultBeanX) {
        alreadyReportAdapter.setNewData(resultBeanX);
    }

    private void setUnreportedData(List<FisherInfoBean> resultBeansY) {
        unreportedAdapter.setNewData(resultBeansY);
    }

    private void showSuccessPopup(int exp) {
        //设置contentView
        final EasyPopup easyPopup = new EasyPopup(TeamReportActivity.this)
                .setContentView(R.layout.item_show_look_detail, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupAnimation)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        easyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = easyPopup.getContentView();
        final ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView tvVal = contentView.findViewById(R.id.tv_value);
        final TextView tvHint = contentView.findViewById(R.id.tv_hint);
        final TextView stvLook = contentView.findViewById(R.id.stv_look);

        // The shared popup layout is reused: the value view is hidden and the hint view carries
        // the whole message.
        tvVal.setVisibility(View.INVISIBLE);
        tvHint.setTextColor(Color.BLACK);
        tvHint.setTextSize(15);
        tvHint.setText("战队报到成功，获得" + exp + "经验值");

        stvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                // The popup closes before the experience-detail screen opens for the same teamId.
                Intent intent = new Intent(activity, TeamExpDetailActivity.class);
                intent.putExtra("team_id",teamId);
                startActivity(intent);
                smoothEntry();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
    }

}
