/*
 * Shows one of five per-user lists in a single XListView: questions asked, answers given, saved
 * questions, evaluations given and evaluations received, chosen by the int FROM extra in the
 * launching Intent. initView finds the views, then initListByType reads FROM and TITLE, picks the
 * empty-state text, binds the matching adapter to its backing list and sends one network load. For
 * the three question-based types it also installs a swipe-to-delete menu. Each load or delete goes
 * through ApiUrls.sendRequest with a DialogCallbackWrapper whose callback checks errcode "200",
 * changes the backing list in place, notifies the adapter and calls updateEmptyView. fromType, set
 * once in initListByType, is the switch that both item clicks and swipe-menu clicks consult.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.AskCommentInfo;
import com.syrinor.app.entity.AskQuestion;
import com.syrinor.app.entity.QuestionDetail;
import com.syrinor.app.entity.StarReviewInfo;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.EvaluationAdapter;
import com.syrinor.app.ui.adapter.ProblemAdapter;
import com.syrinor.app.ui.adapter.QuestionAdapter;
import com.syrinor.app.ui.adapter.UserAnswerAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.swipmenu.SwipeMenu;
import com.syrinor.app.widget.swipmenu.SwipeMenuCreator;
import com.syrinor.app.widget.swipmenu.SwipeMenuItem;
import com.syrinor.app.widget.swipmenu.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.DataTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The launching Intent is expected to carry FROM and TITLE extras; with no extras at all the list
 * gets no adapter and nothing is loaded.
 */
public class XListViewActivity extends BaseActivity {


    public static final String TAG = "XListViewActivity";
    /**
     * Codes accepted in the FROM extra. Any other value, including the default 0, falls to the
     * default branches, so no adapter is bound, nothing loads, and taps and swipes do nothing.
     */
    public static final int MY_ASK       = 34;
    public static final int MY_ANSWER    = 35;
    public static final int MY_COLLECTION    = 36;
    public  static final int MY_TO_OTHER_PINGJIA    = 37;
    public  static final int MY_RECIVER_PINGJIA    = 38;

    /**
     * Extra keys read by initListByType: FROM holds an int code and TITLE the header text, which
     * also selects the empty-state message.
     */
    public static final String FROM = "FROM";
    public static final String TITLE = "TITLE";
    /**
     * Set from the FROM extra and read at click time by both listeners to choose the backing list
     * and the endpoint an action targets.
     */
    private int fromType=0;


    private TextView emptyView;
    private TextView titleView;

    private XListView listView;
    /**
     * Each type has three fields: the last parse result (askResponse), the backing list the
     * adapter was built over (asks), and the adapter. Callbacks clear and refill that same list
     * object and then call notifyDataSetChanged, so the adapter and the list must stay paired.
     */
    private List<QuestionDetail> askResponse;
    private List<QuestionDetail> asks = new ArrayList<>();
    private QuestionAdapter askAdapter;
    private List<AskCommentInfo> answerResponse;
    private List<AskCommentInfo> answers = new ArrayList<>();
    private UserAnswerAdapter answerAdapter;
    private List<AskQuestion> collectionResponse;
    private List<AskQuestion> collections = new ArrayList<>();
    private ProblemAdapter collectionAdapter;

    /**
     * Used by both evaluation types; because fromType does not change, one instance only ever
     * shows one of the two.
     */
    private List<StarReviewInfo> evaluationResponse;
    private List<StarReviewInfo> evaluations = new ArrayList<>();
    private EvaluationAdapter evaluationAdapter;


    /**
     * The layout must contain activity_xlist_no_data, title and activity_xlist_view, which
     * initView looks up by id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xlist_view;
    }


    @Override
    protected void loadData() {


    }

    @Override
    protected void initView() {
        emptyView = (TextView) findViewById(R.id.activity_xlist_no_data);

        titleView = (TextView) findViewById(R.id.title);

        listView = (XListView) findViewById(R.id.activity_xlist_view);
        // Pull-to-refresh and pull-to-load are both off, so each list is loaded once, from
        // initListByType.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        // Must run after the three findViewById calls above, since it writes to emptyView and
        // titleView and sets listView's adapter.
        initListByType();


        // The click handler reads fromType only when a row is tapped, so by then it holds the code
        // taken from the Intent.
        initItemClick();


    }

    // 点击列表项打开对应问题的详情
    private void initItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Only the three question-based types open DynamicDetailActivity; both evaluation
                // lists fall to default and ignore taps.
                switch (fromType){
                    case MY_ASK:


                        Intent intent = new Intent(XListViewActivity.this,DynamicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The click position runs one ahead of the backing-list index, so a tap
                        // reported at position 1 opens asks.get(0). The swipe-menu handler passes
                        // its position to the delete methods without this offset.
                        bundle.putInt("ASK_ID",asks.get(position-1).getAsk_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case MY_ANSWER:
                        Intent intent1 = new Intent(XListViewActivity.this,DynamicDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        // The detail screen is opened with the answer's getAsk_id, while
                        // deleteAnswer sends the answer's getId.
                        bundle1.putInt("ASK_ID",answers.get(position-1).getAsk_id());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case MY_COLLECTION:
                        Intent intent2 = new Intent(XListViewActivity.this,DynamicDetailActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("ASK_ID",collections.get(position-1).getAsk_id());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;


                    default:
                        break;
                }


            }
        });
    }


    // 设置左滑删除菜单
    private void initSwipeMenu() {

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // One delete action with a red background, a width of 67 dp converted to pixels by
                // DataTools.dip2px, and a white title of size 14 taken from R.string.delete.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF0,
                        0x45, 0x4B)));
                deleteItem.setWidth(DataTools.dip2px(XListViewActivity.this, 67
                ));
                deleteItem.setTitle(getResources().getString(R.string.delete));
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                // The creator adds a single item, so the click handler below ignores index and
                // acts on position alone.
                menu.addMenuItem(deleteItem);
            }
        };


        // initSwipeMenu is called only for MY_ASK, MY_ANSWER and MY_COLLECTION, so the evaluation
        // lists have no swipe menu.
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new XListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position goes straight to the delete method, which reads the item at that
                // index in the backing list before sending the request.
                switch (fromType){
                    case MY_ASK:

                        deleteAsk(position);
                        break;
                    case MY_ANSWER:

                        deleteAnswer(position);
                        break;
                    case MY_COLLECTION:

                        deleteCollection(position);
                        break;
                    default:
                        break;

                }
            }
        });
    }



    // 根据传入的类型和标题初始化列表
    private   void initListByType() {

        // Null extras skip everything below, leaving the title, the empty-state text and the
        // adapter unset.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            fromType = bundle.getInt(FROM, 0);

            String title = bundle.getString(TITLE);

            // The empty-state text is chosen by comparing TITLE with localized string resources.
            // The title must equal one of these strings for the message to change; otherwise
            // emptyView keeps its current text. A null title never matches, because equals is
            // called on the resource string.
            if (getString(R.string.recerive_pingjia).equals(title)){
                emptyView.setText("你还没有收到评价哦~");
            }

            if (getString(R.string.my_pingjia).equals(title)){
                emptyView.setText("你还没有评价过别人哦~");
            }



            if (getString(R.string.my_tiwen).equals(title)){
                emptyView.setText("你还没有提过问题哦~");
            }

            if (getString(R.string.my_huida).equals(title)){
                emptyView.setText("你还没有帮助过TA人哦~");
            }

            if (getString(R.string.my_collection).equals(title)){
                emptyView.setText("你还没有收藏的问题哦~");
            }


            // TITLE is shown as passed, even when it matched none of the strings above.
            titleView.setText(title);
            switch (fromType){
                case MY_ASK:


                    // Each branch binds the adapter before starting the load, so the callback's
                    // notifyDataSetChanged goes to the adapter already attached to listView.
                    askAdapter = new QuestionAdapter(asks,this);
                    listView.setAdapter(askAdapter);
                    loadAsks(true,false);
                    initSwipeMenu();
                    break;
                case MY_ANSWER:

                    answerAdapter = new UserAnswerAdapter(answers,this);
                    listView.setAdapter(answerAdapter);
                    loadAnswers(true,false);


                    initSwipeMenu();
                    break;
                case MY_COLLECTION:

                    collectionAdapter  = new ProblemAdapter(collections,this);
                    listView.setAdapter(collectionAdapter);
                    loadCollections(true,false);
                    initSwipeMenu();
                    break;



                case MY_TO_OTHER_PINGJIA:

                    evaluationAdapter = new EvaluationAdapter(this,evaluations);
                    listView.setAdapter(evaluationAdapter);
                    // Both evaluation types share evaluations and evaluationAdapter; they differ
                    // only in the flag passed to loadEvaluations.
                    loadEvaluations(true,false,1);
                    break;
                case MY_RECIVER_PINGJIA:

                    evaluationAdapter = new EvaluationAdapter(this,evaluations);
                    listView.setAdapter(evaluationAdapter);
                    loadEvaluations(true,false,0);
                    break;


                default:
                    break;
            }

        }


    }

    /**
     * Shows the empty-state TextView when the list is null or has no items and hides it otherwise.
     * For example, size 0 shows it and size 1 hides it. Callbacks call it after each response they
     * can parse, on the success and the error branch alike.
     */
    private void updateEmptyView(List<? extends Object> list) {
        if(list !=null  && list.size() >=1 ){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }



    private  void deleteAsk(final int position){
        // Captured now, before the request goes out, so the callback removes this object instead
        // of relying on a position that may point elsewhere by the time the response arrives. A
        // position outside the list throws here and no request is sent.
        final QuestionDetail item = asks.get(position);
        DialogCallbackWrapper.DataCallback deleteCallback=new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response != null) {
                    LogUtils.e(TAG, response.toString());
                    try {
                        // errcode is compared through toString, so a numeric 200 and the string
                        // "200" both count as success. A missing errcode or errmsg key makes
                        // JSONObject.get throw; the catch logs it, and updateEmptyView is then
                        // skipped.
                        if (response.get("errcode").toString().equals("200")){

                            // This removes the item that was sent for deletion; the row goes only
                            // after the server returns errcode 200, and any other code keeps it
                            // and shows errmsg.
                            asks.remove(item);
                            askAdapter.notifyDataSetChanged();
                        }else {
                            String error_msg = response.get("errmsg").toString();

                            Toast.makeText(XListViewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both branches, so the empty view also matches the list after a
                        // failed delete.
                        updateEmptyView(asks);
                    } catch (Exception e) {
                        LogUtils.e("MainActivity", e.getLocalizedMessage());
                    }


                }
            }
        };

        if (NetworkUtils.isConnected()) {
            String auth_key = AppUtils2.getAuthKey();
            // The ask id is sent as a decimal string. Deletes pass false to the wrapper where the
            // loads pass showDialog.
            String urlPath = ApiUrls.getInstance().getDelAskUrl(this,auth_key,asks.get(position).getAsk_id()+"");
            ApiUrls.getInstance().sendRequest(this, urlPath,
                    new DialogCallbackWrapper(this, deleteCallback, false));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }


    private  void deleteCollection(final int position){
        final AskQuestion item = collections.get(position);
        DialogCallbackWrapper.DataCallback deleteCallback=new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response != null) {
                    LogUtils.e(TAG, response.toString());
                    try {
                        // Same handling as deleteAsk: only errcode 200 removes the captured entry
                        // from collections, and any other code shows errmsg.
                        if (response.get("errcode").toString().equals("200")){

                            collections.remove(item);
                            collectionAdapter.notifyDataSetChanged();
                        }else {
                            String error_msg = response.get("errmsg").toString();

                            Toast.makeText(XListViewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                        updateEmptyView(collections);
                    } catch (Exception e) {
                        LogUtils.e("MainActivity", e.getLocalizedMessage());
                    }


                }
            }
        };

        if (NetworkUtils.isConnected()) {
            String auth_key = AppUtils2.getAuthKey();
            // The favourite delete is keyed by the question's getAsk_id, the same id an item click
            // opens.
            String urlPath = ApiUrls.getInstance().getDelFavUrl(this,auth_key,collections.get(position).getAsk_id()+"");
            ApiUrls.getInstance().sendRequest(this, urlPath,
                    new DialogCallbackWrapper(this, deleteCallback, false));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }


    private  void deleteAnswer(final int position){
        // Unlike the other two deletes, this one sends the AskCommentInfo's getId, not getAsk_id.
        final AskCommentInfo item = answers.get(position);
        DialogCallbackWrapper.DataCallback deleteCallback=new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response != null) {
                    LogUtils.e(TAG, response.toString());
                    try {
                        if (response.get("errcode").toString().equals("200")){

                            answers.remove(item);
                            answerAdapter.notifyDataSetChanged();
                        }else {
                            String error_msg = response.get("errmsg").toString();

                            Toast.makeText(XListViewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                        updateEmptyView(answers);
                    } catch (Exception e) {
                        LogUtils.e("MainActivity", e.getLocalizedMessage());
                    }


                }
            }
        };

        if (NetworkUtils.isConnected()) {
            String auth_key = AppUtils2.getAuthKey();
            String urlPath = ApiUrls.getInstance().getDelCommentUrl(this,auth_key,answers.get(position).getId()+"");
            ApiUrls.getInstance().sendRequest(this, urlPath,
                    new DialogCallbackWrapper(this, deleteCallback, false));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }



    private void loadAsks(final boolean showDialog,final boolean isLoadMore) {
        // Synchronized on the activity, so load calls from different threads cannot build and send
        // their requests at the same time.
        synchronized (this){




            final DialogCallbackWrapper.DataCallback dataCallback=new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject dataresponse) {
                    if(dataresponse != null){
                        LogUtils.e(TAG, dataresponse.toString());
                        try {
                            if (dataresponse.get("errcode").toString().equals("200")){

                                // This local String shadows the asks field, which is why the lines
                                // below reach the field as XListViewActivity.this.asks. At the
                                // updateEmptyView call further down the local is out of scope, so
                                // asks there is the field again.
                                String asks = dataresponse.get("list").toString();
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson builds QuestionDetail objects. A missing "list" key
                                // throws before this line and lands in the catch.
                                askResponse = gson.fromJson(asks,
                                        new TypeToken< List<QuestionDetail>>() {}.getType());
                                // A null or empty result leaves asks as it was instead of clearing
                                // it. On the single load from initListByType the list is still
                                // empty, so updateEmptyView then shows the empty view.
                                if (askResponse != null && askResponse.size() >= 1) {
                                    XListViewActivity.this.asks.clear();

                                    XListViewActivity.this.asks.addAll(askResponse);
                                    askAdapter.notifyDataSetChanged();

                                }
                            }else {
                                String error_msg = dataresponse.get("errmsg").toString();

                                // The failure text here is the Login_failed string with errmsg
                                // appended; loadCollections and loadEvaluations show errmsg alone.
                                Toast.makeText(XListViewActivity.this, getString(R.string.Login_failed)+error_msg, Toast.LENGTH_SHORT).show();
                            }
                            updateEmptyView(asks);
                        } catch (Exception e) {
                            LogUtils.e("MainActivity", e.getLocalizedMessage());
                        }
                    }
                }

            };

            if (NetworkUtils.isConnected()) {
                String auth_key = AppUtils2.getAuthKey();
                String user_id = SPUtils.getInstance().getString("userId");
                // The numeric arguments are sent as strings, 500 and 1, together with the userId
                // read from SPUtils.
                String urlPath = ApiUrls.getInstance().getUserListUrl(this,auth_key,500+"",1+"",user_id);

                ApiUrls.getInstance().sendRequest(this, urlPath,
                        new DialogCallbackWrapper(this, dataCallback, showDialog));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            }
        }
    }




    private void loadCollections(final boolean showDialog,final boolean isLoadMore) {
        synchronized (this){




            final DialogCallbackWrapper.DataCallback dataCallback=new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject dataresponse) {
                    if(dataresponse != null){
                        LogUtils.e(TAG, dataresponse.toString());
                        try {
                            if (dataresponse.get("errcode").toString().equals("200")){

                                // No local name shadows collections in this callback, so the field
                                // is used directly.
                                String favouritesJson = dataresponse.get("list").toString();
                                Gson gson = new Gson();
                                collectionResponse = gson.fromJson(favouritesJson,
                                        new TypeToken< List<AskQuestion>>() {}.getType());
                                if (collectionResponse != null && collectionResponse.size() >= 1) {
                                    // As in loadAsks, the list is replaced only when the parsed
                                    // result has at least one entry.
                                    collections.clear();
                                    collections.addAll(collectionResponse);
                                    collectionAdapter.notifyDataSetChanged();


                                }
                            }else {
                                String error_msg = dataresponse.get("errmsg").toString();

                                Toast.makeText(XListViewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                            }
                            updateEmptyView(collections);
                        } catch (Exception e) {
                            LogUtils.e("MainActivity", e.getLocalizedMessage());
                        }
                    }
                }

            };

            if (NetworkUtils.isConnected()) {
                String auth_key = AppUtils2.getAuthKey();
                // Unlike the ask and answer loads, no userId is sent; the request carries only the
                // auth key and the two numeric arguments.
                String urlPath = ApiUrls.getInstance().getFavUrl(this,auth_key,500+"",1+"");

                ApiUrls.getInstance().sendRequest(this, urlPath,
                        new DialogCallbackWrapper(this, dataCallback, showDialog));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            }
        }
    }

    private void loadAnswers(final boolean showDialog,final boolean isLoadMore) {
        synchronized (this){




            final DialogCallbackWrapper.DataCallback dataCallback=new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject dataresponse) {
                    if(dataresponse != null){
                        LogUtils.e(TAG, dataresponse.toString());
                        try {
                            if (dataresponse.get("errcode").toString().equals("200")){

                                // This local shadows the answers field just as in loadAsks.
                                // XListViewActivity.this.answers reaches the field, and the
                                // updateEmptyView call below also sees the field.
                                String answers = dataresponse.get("list").toString();
                                Gson gson = new Gson();
                                answerResponse = gson.fromJson(answers,
                                        new TypeToken< List<AskCommentInfo>>() {}.getType());
                                if (answerResponse != null && answerResponse.size() >= 1) {
                                    XListViewActivity.this.answers.clear();

                                    XListViewActivity.this.answers.addAll(answerResponse);
                                    answerAdapter.notifyDataSetChanged();

                                }
                            }else {
                                String error_msg = dataresponse.get("errmsg").toString();

                                // On failure the message is prefixed with Login_failed, the same
                                // as in loadAsks.
                                Toast.makeText(XListViewActivity.this, getString(R.string.Login_failed)+error_msg, Toast.LENGTH_SHORT).show();
                            }
                            updateEmptyView(answers);
                        } catch (Exception e) {
                            LogUtils.e("MainActivity", e.getLocalizedMessage());
                        }
                    }
                }

            };

            if (NetworkUtils.isConnected()) {
                String auth_key = AppUtils2.getAuthKey();
                String user_id = SPUtils.getInstance().getString("userId");
                // Same arguments as the ask load, sent to getUserRelistUrl instead.
                String urlPath = ApiUrls.getInstance().getUserRelistUrl(this,auth_key,500+"",1+"",user_id);

                ApiUrls.getInstance().sendRequest(this, urlPath,
                        new DialogCallbackWrapper(this, dataCallback, showDialog));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            }
        }
    }


    private void loadEvaluations(final boolean showDialog,final boolean isLoadMore,int flag) {
        synchronized (this){




            final DialogCallbackWrapper.DataCallback dataCallback=new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject dataresponse) {
                    if(dataresponse != null){
                        LogUtils.e(TAG, dataresponse.toString());
                        try {
                            if (dataresponse.get("errcode").toString().equals("200")){

                                // Named answers, but it holds the evaluation JSON. No field is
                                // shadowed, so evaluations is used directly.
                                String answers = dataresponse.get("list").toString();
                                Gson gson = new Gson();
                                evaluationResponse = gson.fromJson(answers,
                                        new TypeToken< List<StarReviewInfo>>() {}.getType());
                                if (evaluationResponse != null && evaluationResponse.size() >= 1) {
                                    evaluations.clear();

                                    evaluations.addAll(evaluationResponse);
                                    // Both evaluation types refill this shared list, so only the
                                    // type the activity was opened with ever fills it.
                                    evaluationAdapter.notifyDataSetChanged();
                                }
                            }else {
                                String error_msg = dataresponse.get("errmsg").toString();

                                Toast.makeText(XListViewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                            }
                            updateEmptyView(evaluations);

                        } catch (Exception e) {
                            LogUtils.e("YY", e.getLocalizedMessage());
                        }
                    }
                }

            };

            if (NetworkUtils.isConnected()) {

                String user_id = SPUtils.getInstance().getString("userId");
                // flag is 1 for evaluations given and 0 for evaluations received, as set in
                // initListByType; this request carries no auth key, unlike the other loads.
                String urlPath = ApiUrls.getInstance().getListUrl(this,flag+"",user_id, 10000+"",1+"");
                // Same wrapper and showDialog flag as the other loads; the response goes through
                // the errcode check above.
                ApiUrls.getInstance().sendRequest(this, urlPath,
                        new DialogCallbackWrapper(this, dataCallback, showDialog));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            }
        }
    }

}
