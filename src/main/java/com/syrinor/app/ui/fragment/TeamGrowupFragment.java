/*
 * Shows one tab of a team's growth-task guide. The arguments give the team and a task kind from 1
 * to 3, and loadData asks FishingApi for the team's task points. populateGuides then turns the
 * reply into TaskGuideBean groups built from fixed title and detail string arrays. Each group row
 * gets an icon, an action button that opens another screen, and a nested list pairing each detail
 * line with the points earned for it. createPresenter must run before loadData, since it creates
 * the API object. setupRecycler must run before any reply arrives, since buildGroups hands its
 * result straight to guideAdapter.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.TaskGrowBean;
import com.syrinor.app.entity.TaskGuideBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.AddFishFieldActivity;
import com.syrinor.app.ui.activity.AddFishShopActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamReportActivity;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 战队内任务指南
 */

public class TeamGrowupFragment extends MVPBaseFragment {
    /**
     * 全员报到等
     */
    private String detailsType1[] = {"1、每日签到 +200点经验值/个", "2、战队全体成员全部报到，经验值=战队人数*200*2倍"};
    /**
     * 为战队助力
     */
    private String detailsType2[] = {"1、战队成员为提升战队级别直接助力经验值"};
    /**
     * 发布动态
     */
    private String detailsType3[] = {"1、战队成员发布被平台评定为3星以上的的动态可获得1500~2500经验值奖励"};
    /**
     * 团队作战指南类型
     */
    private int type;
    /**
     * 战队id
     */
    private int teamId;
    /**
     * 战队名
     */
    private String teamName;
    /**
     * Groups shown by guideAdapter, rebuilt on every reply. convert also reads it by row position,
     * so it must be the same list the adapter holds.
     */
    private List<TaskGuideBean> guideList;
    private BaseQuickAdapter<TaskGuideBean, BaseViewHolder> guideAdapter;
    /**
     * 按占位加一规则，下标用来指示内容的位置
     */
    private int groupIndex;
    /**
     * Looked up by fixed index in convert, and labels and icons are not paired by index: type 1
     * uses icon 0 with label 3, and type 3 row 0 uses icon 4 with label 0.
     */
    private static final String[] actionLabels = {"去发布", "去添加", "去支付", "去报到", "去助力"};
    private static final int[] actionIcons = {R.drawable.icon_quanyuanbaodao, R.drawable.icon_zhanduizhuli,
            R.drawable.icon_buy_service, R.drawable.icon_add_field, R.drawable.icon_pub_service};
    private List<TaskGrowBean.TaskGrowItem> growTasks = new ArrayList<>();
    /**
     * 战队内导航类型对应的份数(item)
     */
    private String titlesType1[] = {"全员报到"};
    /**
     * Each title makes one group, and each group's details start at a detail line beginning with
     * "1、".
     */
    private String titlesType2[] = {"为战队直接助力"};
    private String titlesType3[] = {"发布动态"};

    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    private int unusedFlag;
    private List<TaskGuideBean.TaskGuideItem> guideItemsType1 = new ArrayList<>();
    private List<TaskGuideBean.TaskGuideItem> guideItemsType2 = new ArrayList<>();
    private List<TaskGuideBean.TaskGuideItem> guideItemsType3 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_recyclerview;
    }

    private void gotoPublishDynamic() {
        Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("team_name", teamName);
        startActivity(intent);

        smoothEntry();
    }

    private void gotoAddField() {
        Intent intent = new Intent(activity, AddFishFieldActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    private void gotoAddShop() {
        Intent intent = new Intent(activity, AddFishShopActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 为战队助力
     */
    private void gotoTeamDetail() {
        Intent intent = new Intent(activity, TeamDetailActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("key", 20);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 全员报到
     */
    private void gotoTeamReport() {
        Intent intent = new Intent(activity, TeamReportActivity.class);
        intent.putExtra("team_id", teamId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Maps a server infotype to its points, rebuilt from each reply in populateGuides and read by
     * buildGroups.
     */
    private ArrayMap<Integer, Integer> pointsByType;

    /**
     * Requires an arguments bundle, since getArguments() is used without a null check. "position"
     * is the zero-based tab index, so tab 0 becomes type 1.
     */
    private void readArguments() {
        Bundle args = getArguments();
        teamId = args.getInt("team_id", 0);
        teamName = args.getString("team_name");
        type = args.getInt("position", 0) + 1;
    }

    private void setupRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // Outer adapter with one row per group. Each row holds its own nested RecyclerView for
        // that group's detail lines.
        guideAdapter = new BaseQuickAdapter<TaskGuideBean, BaseViewHolder>(R.layout.item_mygrowth_rv) {

            @Override
            protected void convert(BaseViewHolder holder, TaskGuideBean item) {
                // The bean is taken from guideList by layout position rather than from the item
                // argument.
                int position = holder.getLayoutPosition();
                TaskGuideBean mTaskGuideBean = guideList.get(position);
                ImageView mIVPublishImg = (ImageView) holder.getView(R.id.iv_img);
                TextView mTVTitle = (TextView) holder.getView(R.id.tv_title);
                SuperTextView mStvFinishedTips = (SuperTextView) holder.getView(R.id.stv_tofinish);
                RecyclerView mRVList = (RecyclerView) holder.getView(R.id.recyclerview);
                // The type picks the icon, button text and target screen. For type 3 the row
                // position picks them instead.
                switch (type) {
                    case 1:
                        mIVPublishImg.setImageResource(actionIcons[0]);
                        mStvFinishedTips.setText(actionLabels[3]);
                        mStvFinishedTips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoTeamReport();
                            }
                        });
                        break;
                    case 2://为战队直接助力
                        mIVPublishImg.setImageResource(actionIcons[1]);
                        mStvFinishedTips.setText(actionLabels[4]);
                        mStvFinishedTips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoTeamDetail();
                            }
                        });
                        break;
                    case 3:
                        if (position == 0) {//发布动态
                            mIVPublishImg.setImageResource(actionIcons[4]);
                            mStvFinishedTips.setText(actionLabels[0]);
                            mStvFinishedTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoPublishDynamic();
                                }
                            });
                        } else if (position == 1) {//添加捕捞场
                            mIVPublishImg.setImageResource(actionIcons[3]);
                            mStvFinishedTips.setText(actionLabels[1]);
                            mStvFinishedTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoAddField();
                                }
                            });
                        } else if (position == 2) {//添加店铺
                            mIVPublishImg.setImageResource(actionIcons[3]);
                            mStvFinishedTips.setText(actionLabels[1]);
                            mStvFinishedTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoAddShop();
                                }
                            });
                        } else if (position == 3) {
                            mIVPublishImg.setImageResource(actionIcons[2]);
                            // INVISIBLE hides the button but keeps its layout space.
                            mStvFinishedTips.setVisibility(View.INVISIBLE);
                        }

                        break;
                    default:
                        break;
                }
                //每一项成就列表
                mRVList.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<TaskGuideBean.TaskGuideItem, BaseViewHolder> attainmentAdapter = new BaseQuickAdapter<TaskGuideBean.TaskGuideItem, BaseViewHolder>(R.layout.item_text_two_line) {

                    @Override
                    protected void convert(BaseViewHolder helper, TaskGuideBean.TaskGuideItem item) {
                        TextView mTVLabel = helper.getView(R.id.tv_one);
                        TextView mTVContent = helper.getView(R.id.tv_two);
                        mTVLabel.setText(item.getItemTitle());
                        //已获 点经验值
                        mTVContent.setText(new SpanUtils()
                                .append("已获得：").append(item.getItemContent())
                                .setForegroundColor(Color.parseColor("#FF6C33"))
                                .append("点经验值")
                                .create());
                    }
                };
                mRVList.setAdapter(attainmentAdapter);
                mTVTitle.setText(mTaskGuideBean.getTitle());
                attainmentAdapter.setNewData(mTaskGuideBean.getItemList());
            }
        };
        mRVList.setAdapter(guideAdapter);
    }

    @Override
    protected void initView() {
        readArguments();
        setupRecycler();
    }

    private FishingApi growthRepository;

    @Override
    protected BasePresenter createPresenter() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        growthRepository = new FishingApi((BaseActivity) getActivity());
        // No presenter is returned; all requests go through growthRepository instead.
        return null;
    }

    private void populateGuides(List<TaskGrowBean.TaskGrowItem> list) {
        // Both collections are replaced on every reply, so data from an earlier reply never
        // carries over.
        guideList = new ArrayList<>();
        pointsByType = new ArrayMap<>();
        // A null or empty reply leaves the map empty, and every item then shows 0 points.
        if (list != null && list.size() > 0) {
            for (TaskGrowBean.TaskGrowItem mTaskGrowItem : list) {
                // If two items share an infotype, the later one's points overwrite the earlier
                // one's.
                pointsByType.put(mTaskGrowItem.getInfotype(), mTaskGrowItem.getPoints());
            }
        }
        switch (type) {
            case 1:
                buildGroups(titlesType1, detailsType1);
                break;
            case 2:
                buildGroups(titlesType2, detailsType2);
                break;
            case 3:
                buildGroups(titlesType3, detailsType3);
                break;
            default:
                break;
        }
    }

    private void onTasksLoaded(List<TaskGrowBean.TaskGrowItem> list) {
        populateGuides(list);
    }

    @Override
    protected void loadData() {
        // The tab's type is sent to the server along with the team id.
        growthRepository.fetchTaskGrowth(teamId, type, new RequestContract.ResultCallback<TaskGrowBean>() {
            @Override
            public void onSuccessful(TaskGrowBean rspData) {
                onTasksLoaded(rspData.getInfo());
            }

            // On failure nothing is built, so the list keeps whatever it showed before.
            @Override
            public void onFailed(TaskGrowBean rspData) {

            }
        });
    }

    /**
     * 内容，标题分组
     * 分组类型为 type 与组下标拼接而成
     */
    private void buildGroups(String[] titles, String[] details) {
        //获得"1、"的位置
        int[] ids = new int[details.length];
        int index = 0;
        for (int i = 0; i < details.length; i++) {
            if (details[i].startsWith("1、")) {
                ids[index++] = i;
            }
        }
        // groupIndex moves in step with ig, choosing each group's start in ids and, for all but
        // the last group, its end.
        groupIndex = 0;
        for (int ig = 0; ig < titles.length; ig++) {
            TaskGuideBean grp = new TaskGuideBean();
            grp.setTitle(titles[ig]);
            List<TaskGuideBean.TaskGuideItem> list = new ArrayList<>();//组内项目
            // The group type is the type and group index joined as digits, for example type 3 and
            // group 0 give "30", which is 30.
            grp.setType(Integer.parseInt("" + type + ig));
            int endIdx = (ig == titles.length - 1 ? details.length : ids[groupIndex + 1]);//组内末尾
            for (int id = ids[groupIndex]; id < endIdx; ++id) {
                TaskGuideBean.TaskGuideItem taskItem = new TaskGuideBean.TaskGuideItem();
                String item = details[id];
                // Keeps the text after the first "、". With no "、", indexOf returns -1, so the
                // whole line is kept.
                item = item.substring(item.indexOf("、") + 1);//“1、”后面的字符串
                taskItem.setItemTitle(item);
                int points = 0;
                switch (type) {
                    case 1:
                        if (id == 0 && pointsByType.containsKey(3)) {
                            points = pointsByType.get(3);
                        } else if (id == 1 && pointsByType.containsKey(4)) {
                            points = pointsByType.get(4);
                        }
                        break;
                    case 2:
                        if (id == 0 && pointsByType.containsKey(5)) {
                            points = pointsByType.get(5);
                        }
                        break;
                    case 3:
                        // The first type 3 line adds up every infotype from 6 to 8 that is
                        // present, for example 6 → 100 and 8 → 50 give 150.
                        if (id == 0) {
                            if (pointsByType.containsKey(6)) {
                                points += pointsByType.get(6);
                            }
                            if (pointsByType.containsKey(7)) {
                                points += pointsByType.get(7);
                            }
                            if (pointsByType.containsKey(8)) {
                                points += pointsByType.get(8);
                            }
                        } else if (id == 1) {
                            if (pointsByType.containsKey(9)) {
                                points = pointsByType.get(9);
                            }
                        } else if (id == 2) {
                            if (pointsByType.containsKey(10)) {
                                points = pointsByType.get(10);
                            }
                        } else if (id == 3) {
                            if (pointsByType.containsKey(11)) {
                                points = pointsByType.get(11);
                            }
                        } else if (id == 4) {
                            if (pointsByType.containsKey(12)) {
                                points = pointsByType.get(12);
                            }
                        } else if (id == 5) {
                            if (pointsByType.containsKey(13)) {
                                points = pointsByType.get(13);
                            }
                        } else if (id == 6) {
                            if (pointsByType.containsKey(14)) {
                                points = pointsByType.get(14);
                            }
                        }
                    default:
                        break;
                }
                // Points are stored as text and shown inside the nested row's span.
                taskItem.setItemContent(String.valueOf(points));
                list.add(taskItem);
            }
            grp.setItemList(list);
            guideList.add(grp);
            groupIndex++;
        }
        // Replaces the outer adapter's data, which rebinds every group row.
        guideAdapter.setNewData(guideList);
    }
}
