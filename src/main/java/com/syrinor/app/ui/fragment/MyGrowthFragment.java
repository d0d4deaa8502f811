/*
 * Shows a user's experience-point tasks as a list of cards, choosing one of three
 * title/description sets from the "type" argument. initView reads that argument into type and mode
 * and registers for EventBus. onResume and a sticky tab_5 refresh event both call loadGrowthData,
 * which either builds the lists at once or first fetches per-infotype points through DetailApi.
 * buildTaskLists picks the arrays for mode, and buildGuideItems turns them into TaskGuideBean
 * cards handed to GrowthTaskAdapter. The adapter and its listeners read type, perfectScore,
 * loggedIn, taskList and iconResIds straight from this fragment.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.TaskGrowBean;
import com.syrinor.app.entity.TaskGuideBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.DetailApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGrowthFragment extends MVPBaseFragment {


    /**
     * Holds the "type" argument. It decides mode in initView and also steers icon and label choice
     * in GrowthTaskAdapter.
     */
    int type;
    /**
     * Re-read from SPUtils key "perfect" (default 0) on every build; the adapter shows the
     * completed label at 100 or more.
     */
    int perfectScore;
    /**
     * Stores AppUtils2.isAuthKeyEmpty(). When true, no points request is made and
     * TaskActionClickListener shows the visitor login dialog.
     */
    boolean loggedIn;
    /**
     * Replaced by a new list on each build; GrowthTaskAdapter reads it by layout position.
     */
    List<TaskGuideBean> taskList;
    private DetailApi detailApi;
    /**
     * The last points list from the server. While it is null, every item shows 0 points.
     */
    private List<TaskGrowBean.TaskGrowItem> growthInfos;

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private BaseQuickAdapter<TaskGuideBean, BaseViewHolder> adapter;
    /**
     * Selects the description set: 1 register, 2 dynamic, 3 guide. It is also the first argument
     * of loadDetail.
     */
    private int mode =  3;


    /**
     * Sticky delivery lets a refresh posted before registration still arrive. Only an Integer
     * under TYPE_REFRESH equal to tab_5 reloads; any other map content is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(KeyValueHolder keyValueHolder) {
        if (keyValueHolder.getMap() != null) {
            Object refreshValue = keyValueHolder.getMap().get(MainActivity.TYPE_REFRESH);
            if (refreshValue != null && refreshValue instanceof Integer) {
                int refreshTabId = (int) refreshValue;
                if (refreshTabId == R.id.tab_5) {
                    loadGrowthData();
                }
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_recyclerview;
    }
    @Override
    protected void initView() {
        initRecycler();
        initEventBus();
    }

    @Override
    public void onDestroy() {
        // This clears every sticky event on the default bus, so an old refresh is not redelivered
        // to a later registration.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes both the server points and perfectScore.
        loadGrowthData();
    }

    private void loadGrowthData() {
        loggedIn = AppUtils2.isAuthKeyEmpty();
        // With loggedIn true, the cards are built from whatever growthInfos already holds (all
        // zeros if it is null), without a request.
        if ( loggedIn ) {
            buildTaskLists();
        } else{
            // detailApi comes from createPresenter and must exist before this runs. A success
            // stores the info list and rebuilds the cards.
            detailApi.loadDetail(mode, new RequestContract.ResultCallback<TaskGrowBean>() {
                @Override
                public void onSuccessful( TaskGrowBean data) {
                    growthInfos = data.getInfo();
                    buildTaskLists();
                }
                // A failure changes nothing, so the list keeps its previous cards, or stays empty
                // on first load.
                @Override
                public void onFailed(TaskGrowBean baseDto) {
                }
            });
        }
    }

    /**
     * Each title pairs, in order, with one block of guideDescs that starts at a "1、" row; the
     * number of titles must equal the number of such rows.
     */
    private String[] guideTitles = {"添加、完善钓场并经核准","添加、完善渔具店并经核准","邀请好友注册乐钓","钓费线上支付"};
    private String[] guideDescs = {
            "1、添加收费钓场     +5000点/个",
            "2、添加免费钓场     +2000点/个",
            "3、钓场报错并经核准    +500点/个",

            "1、添加渔具店并经核准    +1000点/个",
            "2、渔具店报错并经核准    +300点/个",

            "1、邀请好友注册    +200点/人",
            "2、邀请的好友晋级到三级大师    +300点/人",
            "3、邀请的好友晋级到五级大师    +2000点/人",
            "4、邀请的好友晋级到七级大师    +5000点/人",
            "5、邀请的好友入驻认领钓场    +4000点/人",
            "6、邀请的好友入驻认领渔具店    +400点/人",

            "1、通过乐钓支付钓费，经验值=钓费ｘ10倍"};

    /**
     * Five titles against six rows whose blocks start at rows 0, 1, 3, 4 and 5, so "资料完善" owns
     * rows 1 and 2.
     */
    private String[] registerTitles = {"注册","资料完善","发布服务","全国推荐钓客","发布转让二手装备"};
    private String[] registerDescs = {
            "1、首次注册",
            "1、三张合格封页照",
            "2、资料完善度",
            "1、首次发布服务",
            "1、被平台认可为全国推荐钓客",
            "1、首次发布转让二手装备"};

    /**
     * Five titles whose blocks start at rows 0, 2, 6, 8 and 9 of the eleven rows below.
     */
    private String[] dynamicTitles = {"打卡","发布动态","参与评论", "钓场签到", "完成服务交易"};
    private String[] dynamicDescs = {
            "1、每日打卡    +50~300点/天",
            "2、连续7日打卡    +500~1000点/次",

            "1、发布普通动态    +20点/条",
            "2、发布悬赏动态    +30点/条",
            "3、“祝你爆护”达30人（24h内）    +200点/条",
            "4、动态获得平台奖励    +500~5000点/条",

            "1、评论获得发布者回复    +50点/条",
            "2、参与评论获得发布者打赏    +50点/条 ",

            "1、钓场签到    +100点/次",
            "1、成功出售服务    +300点/次",
            "2、成功购买服务    +300点/次"};

    private String[] actionLabels = {"去完善","去上传","去发布","去购买", "去发布","去邀请","去点评", "去添加"};

    /**
     * GrowthTaskAdapter picks icons by index 0 through 10 of these eleven entries.
     */
    int[] iconResIds = {R.drawable.icon_info_finish,R.drawable.icon_upload_pic,R.drawable.icon_pub_service,
            R.drawable.icon_buy_service,  R.drawable.icon_pub_service,
            R.drawable.icon_join_fisher,R.drawable.icon_comment_field, R.drawable.icon_add_field,
            R.drawable.icon_pub_service, R.drawable.icon_to_daka, R.drawable.icon_to_star};
    /**
     * The block counter used by buildGuideItems; it is reset to 0 at the start of each call and
     * advances with the title index.
     */
    private int guideIndex;


    private void initEventBus() {
        // Bundle.getInt returns 0 when the key is absent, which selects the guide list.
        type = getArguments().getInt("type");

        // Type 0 maps to mode 3, and other values pass straight through, so 1 is register and 2 is
        // dynamic. Any mode outside 1 to 3 builds no cards.
        if( type == 0){
            mode = 3;
        }else{
            mode   = type;
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void buildTaskLists() {
        // A new list is made per build. In the default mode it stays empty and setNewData is not
        // called, so the adapter keeps its earlier data.
        taskList = new ArrayList<>();

        perfectScore = SPUtils.getInstance().getInt("perfect",0);

        switch (mode){
            case 1:
                buildGuideItems(registerTitles, registerDescs);
                break;
            case 2:
                buildGuideItems(dynamicTitles, dynamicDescs);
                break;
            case 3:
                buildGuideItems(guideTitles, guideDescs);
                break;
            default:
                break;
        }
    }

    private void initRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity);
        mSimpleRecycle.setLayoutManager(linearLayoutManager);

        mSimpleRecycle.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        adapter = new GrowthTaskAdapter(this, R.layout.item_mygrowth_rv);
        mSimpleRecycle.setAdapter(adapter);

        // The footer is added after the adapter is attached, so it sits below all cards and never
        // shifts their positions.
        addGrowthFooter();

    }

    private void addGrowthFooter() {
        // Inflated with no parent, so the layout's root parameters are not applied.
        View footer = LayoutInflater.from(activity).inflate(R.layout.item_simple_textview, null);
        TextView textView = (TextView) footer.findViewById(R.id.tv_text);
        footer.setBackgroundColor(Color.WHITE);
        // Padding is 10dp in pixels; e.g. at density 3 that is 30 px, giving 10 px of extra line
        // spacing, 60 px on the left and bottom, and 30 px on the top and right.
        int padding = SizeUtils.dp2px(10);
        textView.setLineSpacing(padding/3,1f);
        // The single-argument setTextSize uses sp units.
        textView.setTextSize(12);
        textView.setPadding(padding*2, padding, padding, padding*2);
        textView.setText(R.string.growth_exp_hint);

        adapter.addFooterView(footer);
    }


    @Override
    protected void loadData() {

    }



    @Override
    protected BasePresenter createPresenter() {
        // detailApi is created here for loadGrowthData; the base class receives null.
        detailApi   = new DetailApi((BaseActivity) getActivity());
        return null;
    }


    /**
     * Splits the descriptions into blocks that each begin at a "1、" row and builds one card per
     * title from its block. Each row's points are looked up by infotype in the latest server data,
     * and the list then goes to the adapter.
     */
    private void buildGuideItems( String[] mTitles,  String[] mDescs){
        // Sized to the row count so idx can never overflow; unused entries stay 0. For guideDescs
        // the block starts come out as 0, 3, 5 and 11.
        int[] indexes = new int[mDescs.length]; //一级标题的位置
        int idx =0;
        for (int i = 0; i < mDescs.length; i++) {
            if (mDescs[i].startsWith("1、")) {
                indexes[idx] = i;
                idx++;
            }
        }
        // Keyed by infotype; when infotypes repeat, the later item's points win. A null or empty
        // growthInfos leaves the map empty, so every row shows 0.
        Map <Integer,Integer> pointsMap = new HashMap<>();
        if(growthInfos!= null && growthInfos.size()>0){
            for(TaskGrowBean.TaskGrowItem item :growthInfos){
                pointsMap.put(item.getInfotype(), item.getPoints());
            }
        }
        guideIndex = 0;

        for (int i = 0; i < mTitles.length; i++) {
            TaskGuideBean taskGuideBean = new TaskGuideBean();
            taskGuideBean.setTitle(mTitles[i]);
            List<TaskGuideBean.TaskGuideItem> items = new ArrayList<>();

            // For example, type 0 with title 2 gives "1"+"2" = 12 (invite), type 1 with title 1
            // gives 21, and type 2 with title 3 gives 33; TaskActionClickListener routes on these
            // values.
            taskGuideBean.setType(Integer.parseInt((type+1) + "" + i));
            //类型由 type+1 与一级标题序号拼成

            int end = 0;
            // The last title runs to the end of the rows, and every other title stops at the next
            // block start. For guideDescs, title 2 covers rows 5 to 10.
            if(i == mTitles.length -1 ){
                end = mDescs.length;
            }else {
                end = indexes[guideIndex +1];
            }

            for (int j = indexes[guideIndex]; j < end; j++) {//每块第二个标题的位置
                TaskGuideBean.TaskGuideItem item = new TaskGuideBean.TaskGuideItem();
                String value = mDescs[j];
                // Keeps the text after the first "、". Without one, indexOf gives -1 and the whole
                // string is kept.
                item.setItemTitle(value.substring(value.indexOf("、") + 1));

                int points = 0;

                // j is the row's index in the whole description array, not within its block, so
                // each case matches the global row. For example, dynamic row 5 is the fourth row
                // of the second block. A key missing from the map leaves points at 0.
                switch (mode){
                    case 1:

                        // Register row 0 adds the points of two infotypes together; every other
                        // register row copies a single infotype.
                        if(j == 0){
                            if(pointsMap.containsKey(1)){
                                points = pointsMap.get(1);
                            }
                            if(pointsMap.containsKey(34)){
                                points += pointsMap.get(34);
                            }
                        }
                        if(j == 1 && pointsMap.containsKey(5)){
                            points = pointsMap.get(5);
                        }
                        if(j == 2 && pointsMap.containsKey(4)){
                            points = pointsMap.get(4);
                        }
                        if(j == 3 && pointsMap.containsKey(6)){
                            points = pointsMap.get(6);
                        }
                        if(j == 4 && pointsMap.containsKey(9)){
                            points = pointsMap.get(9);
                        }
                        if(j == 5 && pointsMap.containsKey(23)){
                            points = pointsMap.get(23);
                        }
                        break;
                    case 2:

                        if(j == 0 && pointsMap.containsKey(2)){
                            points = pointsMap.get(2);
                        }
                        if(j == 1 && pointsMap.containsKey(3)){
                            points = pointsMap.get(3);
                        }
                        if(j == 2 && pointsMap.containsKey(10)){
                            points = pointsMap.get(10);
                        }
                        if(j == 3 && pointsMap.containsKey(11)){
                            points = pointsMap.get(11);
                        }
                        if(j == 4 && pointsMap.containsKey(12)){
                            points = pointsMap.get(12);
                        }
                        // Dynamic row 5 adds up six infotypes, 50 through 55, starting from 0.
                        if(j == 5 ){
                            if(pointsMap.containsKey(50)){
                                points += pointsMap.get(50);
                            }
                            if(pointsMap.containsKey(51)){
                                points += pointsMap.get(51);
                            }
                            if(pointsMap.containsKey(52)){
                                points += pointsMap.get(52);
                            }
                            if(pointsMap.containsKey(53)){
                                points += pointsMap.get(53);
                            }
                            if(pointsMap.containsKey(54)){
                                points += pointsMap.get(54);
                            }
                            if(pointsMap.containsKey(55)){
                                points += pointsMap.get(55);
                            }
                        }
                        if(j == 6 && pointsMap.containsKey(14)){
                            points = pointsMap.get(14);
                        }
                        if(j == 7 && pointsMap.containsKey(15)){
                            points = pointsMap.get(15);
                        }
                        if(j == 8 && pointsMap.containsKey(56)){
                            points = pointsMap.get(56);
                        }
                        if(j == 9 && pointsMap.containsKey(7)){
                            points = pointsMap.get(7);
                        }
                        if(j == 10 && pointsMap.containsKey(8)){
                            points = pointsMap.get(8);
                        }
                        break;
                    case 3:

                        if(j == 0 && pointsMap.containsKey(22)){
                            points = pointsMap.get(22);
                        }
                        if(j == 1 && pointsMap.containsKey(39)){
                            points = pointsMap.get(39);
                        }
                        if(j == 2 && pointsMap.containsKey(21)){
                            points = pointsMap.get(21);
                        }
                        if(j == 3 && pointsMap.containsKey(37)){
                            points = pointsMap.get(37);
                        }
                        if(j == 4 && pointsMap.containsKey(32)){
                            points = pointsMap.get(32);
                        }
                        if(j == 5 && pointsMap.containsKey(33)){
                            points = pointsMap.get(33);
                        }
                        if(j == 6 && pointsMap.containsKey(42)){
                            points = pointsMap.get(42);
                        }
                        if(j == 7 && pointsMap.containsKey(43)){
                            points = pointsMap.get(43);
                        }
                        if(j == 8 && pointsMap.containsKey(44)){
                            points = pointsMap.get(44);
                        }
                        if(j == 9 && pointsMap.containsKey(35)){
                            points = pointsMap.get(35);
                        }
                        if(j == 10 && pointsMap.containsKey(36)){
                            points = pointsMap.get(36);
                        }
                        if(j == 11 && pointsMap.containsKey(62)){
                            points = pointsMap.get(62);
                        }
                        break;
                }

                // Stored as text because GrowthItemTextAdapter puts it straight into the span.
                item.setItemContent(String.valueOf(points));
                items.add(item);
            }

            taskGuideBean.setItemList(items);
            taskList.add(taskGuideBean);
            guideIndex++;
        }

        // Handing over the new list makes the adapter rebind every card.
        adapter.setNewData(taskList);
    }
}
