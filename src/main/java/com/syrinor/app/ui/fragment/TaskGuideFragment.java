/*
 * Shows a guide of point-earning tasks for one of three built-in groups, chosen by the "type"
 * argument. initView reads that argument into argType and taskType, then attaches a TaskAdapter to
 * the list. loadData asks DetailApi for the user's points by taskType. A successful reply is
 * stored in growInfos, and buildTaskList then turns the group's title and content arrays into
 * sections through buildTaskItems. Each item shows the points looked up for its line. Each section
 * gets a numeric type that drives TaskAdapter and TaskItemClickListener.
 */
package com.syrinor.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.TaskGrowBean;
import com.syrinor.app.entity.TaskGuideBean;
import com.syrinor.app.presenter.DetailApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskGuideFragment extends MVPBaseFragment {

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    /**
     * Raw "type" argument. Besides choosing taskType, it also forms the leading digit of every
     * section type built in buildTaskItems.
     */
    private int argType;
    /**
     * Package-visible because TaskAdapter reads sections from it by position. It stays null until
     * the first successful load.
     */
    List<TaskGuideBean> taskBeans;
    /**
     * Group whose arrays are shown, 1, 2 or 3; readArguments always overwrites this default.
     */
    private int taskType = 3;

    private BaseQuickAdapter<TaskGuideBean, BaseViewHolder> taskAdapter;

    /**
     * Index into titleIndexs of the section being built. It is reset to 0 at the start of
     * buildTaskItems and advanced once per title.
     */
    private int itemIndex;
    private DetailApi detailApi;

    /**
     * Point records from the last successful load, turned into an info-type map by buildTaskItems;
     * null before then.
     */
    private List<TaskGrowBean.TaskGrowItem> growInfos;

    /**
     * Each content array lists its sections' lines one after another, and each section starts with
     * a line beginning "1、". buildTaskItems relies on the number of such lines equalling the
     * number of titles, which holds here for all three groups: 3, 5 and 6.
     */
    private String[] typeThreeTitles = new String[]{"一、添加、完善钓场并经核准","二、添加、完善渔具店并经核准","三、邀请好友注册乐钓"};
    private String[] typeThreeContents = new String[]{"1、添加收费到场     +5000点经验值/个"
            ,"2、添加免费钓场     +2000点经验值/个"
            ,"3、钓场报错并经核准    +500点经验值/个"
            ,"1、添加渔具店并经核准    +1000点经验值/个"
            ,"2、渔具店报错并经核准    +300点经验值/个"
            ,"1、邀请好友注册    +200点/人"
            ,"2、邀请的好友晋级到三级垂钓大师    +300点/人"
            ,"3、邀请的好友晋级到五级垂钓大师    +300点/人"
            ,"4、邀请的好友晋级到七级垂钓大师    +300点/人"
            ,"5、邀请的好友入驻认领钓场    +4000点/人"
            ,"6、邀请的好友入驻认领渔具店    +400点/人"};
    private String[] typeOneTitles = new String[]{"一、注册","二、资料完善","三、发布服务","四、推荐为明星钓客","五、发布转让二手装备"};
    private String[] typeOneContents = new String[]{"1、首次注册    +50点","1、三张合格封页照    +1000点","2、资料完善度    *1000点"
            ,"1、首次发布服务    +1000点","1、被平台认可推荐为明星    +10000点","1、首次发布转让二手装备    +1000点"};
    private String[] typeTwoTitles = new String[]{"一、打卡","二、发布动态","三、参与评论","四、点评钓场","五、点评渔具店","六、完成服务交易"};
    private String[] typeTwoContents = new String[]{"1、每日打卡    +30-300点/天"
            ,"2、连续7日打卡    +500-1000点/次"
            ,"1、发布普通动态    +20点/条   "
            ,"2、发布悬赏动态    +20点/条"
            ,"3、动态“祝你爆护”达到30人（24小时内）    +200点/条"
            ,"4、动态获得平台奖励    +500-5000点/条"
            ,"1、评论获得发布者回复    +50点/条"
            ,"2、参与评论获得发布者打赏    +50点/条 "
            ,"1、点评钓场    +20点/条"
            ,"2、钓场签到    +100点/次"
            ,"1、点评渔具店    +50点/条"
            ,"1、成功出售服务    +300点/次"
            ,"2、成功购买服务    +300点/次"};

    /**
     * setupRecycler has to run before any successful load, because buildTaskItems pushes its
     * result into taskAdapter.
     */
    @Override
    protected void initView() {
        readArguments();
        setupRecycler();
    }

    private void readArguments() {
        argType = getArguments().getInt("type");
        // Bundle.getInt returns 0 when the key is absent, so a missing argument also selects group
        // 3. Any other value is used as it is.
        if (argType == 0) {
            taskType = 3;
        } else {
            taskType = argType;
        }
    }

    /**
     * Starts a new taskBeans on every load. A taskType other than 1, 2 or 3 leaves it empty and
     * does not update the adapter.
     */
    private void buildTaskList() {
        taskBeans = new ArrayList<>();
        switch (taskType){
            case 1:
                buildTaskItems(typeOneTitles, typeOneContents);
                break;
            case 2:
                buildTaskItems(typeTwoTitles, typeTwoContents);
                break;
            case 3:
                buildTaskItems(typeThreeTitles, typeThreeContents);
                break;
        }
    }

    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(activity));
        taskAdapter = new TaskAdapter(this,R.layout.item_task_guide);
        mSimpleRecycle.setAdapter(taskAdapter);
    }

    @Override
    protected void loadData() {
        // The list is built only from a successful response; a failure just shows a toast.
        detailApi.loadDetail(taskType, new RequestContract.ResultCallback<TaskGrowBean>() {
            @Override
            public void onFailed(TaskGrowBean jb) {
                // A null bean gets a generic retry message; otherwise the server's errmsg is
                // shown.
                if (jb==null){
                    ToastUtils.showShort("加载失败,请重试");
                }else {
                    ToastUtils.showShort(jb.errmsg);
                }
            }

            @Override
            public void onSuccessful(TaskGrowBean jb) {
                // growInfos must be set before buildTaskList, since buildTaskItems reads it to
                // fill in the points.
                growInfos = jb.getInfo();
                buildTaskList();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // detailApi is created only here, and the fragment uses it directly instead of a
        // presenter. The cast requires the host activity to be a BaseActivity.
        detailApi = new DetailApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_recyclerview;
    }

    /**
     * Splits strContents into one TaskGuideBean per title, using the lines that begin with "1、" as
     * section starts. Each item's points are looked up by its index j in the whole content array.
     * For group 1 the starts are 0, 1, 3, 4 and 5, giving sections of 1, 2, 1, 1 and 1 lines.
     */
    private void buildTaskItems(String[] strTitles, String[] strContents){
        // Sized to the content count, so only as many slots as there are titles get filled and the
        // rest stay 0.
        int[] titleIndexs = new int[strContents.length];
        itemIndex = 0;
        int index = 0;
        for (int i = 0; i < strContents.length; i++) {
            if (strContents[i].startsWith("1、")) {
                titleIndexs[index] = i;
                index++;
            }
        }
        // Maps info type to points. If an info type repeats in growInfos, the later entry wins;
        // with no data every item shows 0.
        Map<Integer,Integer> infos = new HashMap<>();
        if (growInfos != null && growInfos.size() > 0){
            for (TaskGrowBean.TaskGrowItem growItem : growInfos) {
                infos.put(growItem.getInfotype(),growItem.getPoints());
            }
        }
        int points;
        for (int i = 0; i < strTitles.length; i++) {
            TaskGuideBean tb = new TaskGuideBean();
            tb.setTitle(strTitles[i]);
            List<TaskGuideBean.TaskGuideItem> items = new ArrayList<>();
            // The type is argType + 1 followed by the zero-based section index, joined as text.
            // For example, argType 0 with i = 2 gives 12, and argType 2 with i = 5 gives 35.
            tb.setType(Integer.parseInt((argType + 1) + "" + i));
            //choose the end index
            int end = i == strTitles.length - 1 ? strContents.length : titleIndexs[itemIndex+1];
            for (int j = titleIndexs[itemIndex];j < end;j++) {
                TaskGuideBean.TaskGuideItem item = new TaskGuideBean.TaskGuideItem();
                item.setItemTitle(strContents[j]);
                // Reset for each item, so a line whose info type is absent shows 0.
                points = 0;
                // Each case maps one content line, by j, to one or more server info types.
                switch (taskType){
                    case 1:
                        if (j == 0 && infos.containsKey(1)) {
                            points = infos.get(1);
                        } else if (j == 1 && infos.containsKey(5)) {
                            points = infos.get(5);
                        } else if (j == 2 && infos.containsKey(4)) {
                            points = infos.get(4);
                        } else if (j == 3 && infos.containsKey(6)) {
                            points = infos.get(6);
                        } else if (j == 4 && infos.containsKey(9)) {
                            points = infos.get(9);
                        } else if (j == 5 && infos.containsKey(23)) {
                            points = infos.get(23);
                        }
                        break;
                    case 2:
                        if (j == 0 && infos.containsKey(2)) {
                            points = infos.get(2);
                        } else if (j == 1 && infos.containsKey(3)) {
                            points = infos.get(3);
                        } else if (j == 2 && infos.containsKey(20)) {
                            points = infos.get(20);
                        } else if (j == 3 && infos.containsKey(11)) {
                            points = infos.get(11);
                        } else if (j == 4 && infos.containsKey(12)) {
                            points = infos.get(12);
                        } else if (j == 5){
                            if (infos.containsKey(50)){
                                points = infos.get(50);
                            }
                            if (infos.containsKey(51)){
                                points += infos.get(51);
                            }
                            if (infos.containsKey(52)){
                                points += infos.get(52);
                            }
                            if (infos.containsKey(53)){
                                points += infos.get(53);
                            }
                            if (infos.containsKey(54)){
                                points += infos.get(54);
                            }
                            if (infos.containsKey(55)){
                                points += infos.get(55);
                            }
                        } else if (j == 6 && infos.containsKey(14)) {
                            points = infos.get(14);
                        } else if (j == 7 && infos.containsKey(15)) {
                            points = infos.get(15);
                        } else if (j == 8){
                            if (infos.containsKey(19)){
                                points += infos.get(19);
                            }
                            if (infos.containsKey(20)){
                                points += infos.get(20);
                            }
                        } else if (j == 9 && infos.containsKey(56)) {
                            points = infos.get(56);
                        } else if (j == 10 && infos.containsKey(31)) {
                            points = infos.get(31);
                        } else if (j == 11 && infos.containsKey(7)) {
                            points = infos.get(7);
                        } else if (j == 12 && infos.containsKey(8)) {
                            points = infos.get(8);
                        }
                        break;
                    case 3:
                        if (j == 0 && infos.containsKey(22)) {
                            points = infos.get(22);
                        } else if (j == 1 && infos.containsKey(39)) {
                            points = infos.get(39);
                        } else if (j == 2 && infos.containsKey(21)) {
                            points = infos.get(21);
                        } else if (j == 3 && infos.containsKey(37)) {
                            points = infos.get(37);
                        } else if (j == 4 && infos.containsKey(32)) {
                            points = infos.get(32);
                        } else if (j == 5 && infos.containsKey(34)) {
                            points = infos.get(34);
                        } else if (j == 6 && infos.containsKey(42)) {
                            points = infos.get(42);
                        } else if (j == 7 && infos.containsKey(43)) {
                            points = infos.get(43);
                        } else if (j == 8 && infos.containsKey(44)) {
                            points = infos.get(44);
                        } else if (j == 9 && infos.containsKey(35)) {
                            points = infos.get(35);
                        } else if (j == 10 && infos.containsKey(36)) {
                            points = infos.get(36);
                        }
                        break;
                }
                item.setItemContent("已获得："+points+"经验值");
                items.add(item);
            }
            tb.setItemList(items);
            taskBeans.add(tb);
            // Advancing here keeps itemIndex on the next section's start for the following title.
            itemIndex++;
        }
        // Hands the adapter the very list stored in taskBeans, which TaskAdapter's position lookup
        // depends on.
        taskAdapter.setNewData(taskBeans);
    }


}
