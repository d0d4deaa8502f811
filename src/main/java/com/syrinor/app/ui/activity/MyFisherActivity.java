/*
 * Shows the user's friends in a paged, refreshable list, and when started with a positive team_id
 * extra turns into an invite picker: it adds a search bar and a radio button on each row, and
 * wires the right-hand title action to send the selected ids. A refresh, a search edit and a
 * load-more all go through requestFisherList. That method snapshots pageNo and keyword, fetches
 * JSON, parses its list into UserProfile objects, then replaces or appends the adapter data. Row
 * selection is kept in each UserProfile's tag flag, which inviteFishers later reads. teamId,
 * pageNo and keyword are shared by all of these paths.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.UserProfile;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

import org.json.JSONObject;

public class MyFisherActivity extends BaseActivity {

    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.simple_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Request type sent with every list fetch; it stays null until initTitle sets it.
     */
    private String listType;

    private BaseQuickAdapter<UserProfile, BaseViewHolder> adapter;
    /**
     * Next page to request; loadData and each search edit reset it to 1, and it advances only when
     * a fetch returns rows.
     */
    private int pageNo = 1;
    /**
     * Current search text; a response is kept only if the keyword it was requested with still
     * equals this.
     */
    private String keyword = "";
    /**
     * Created only in invite mode; otherwise it stays null.
     */
    private EditText searchBar;
    //所属团队,大于0时为邀请模式
    private int teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra gives 0, which leaves the screen in plain list mode with no invite
        // action, search bar or radio buttons.
        teamId = intent.getIntExtra("team_id", 0);
    }

    private void initTitle() {
        mTitle.setText("我的钓友");
        listType = "friend";
        // The right-hand action gets a click listener only in invite mode.
        if (teamId > 0) {
            mRightTv.setText("邀请");
            mRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteFishers();

                }
            });
        }
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });

    }

    @Override
    protected void initView() {
        // Order matters: initTitle and the row binding read teamId, and setupSearchBar calls into
        // the adapter, so the intent is read first and the search bar comes last.
        initIntent();
        initTitle();
        initAdapter();
        // 邀请模式下显示搜索栏
        if (teamId > 0) {
            setupSearchBar();
        }
    }

    @Override
    protected void loadData() {
        // A refresh always restarts at page 1 with the current keyword, so its response replaces
        // the list instead of appending to it.
        pageNo = 1;
        swipeRefreshLayout.setRefreshing(true);
        requestFisherList();
    }

    private void setupSearchBar() {
        // Inflated without a parent, so it has no layout params until addView below gives it the
        // parent's defaults.
        searchBar = (EditText) LayoutInflater.from(activity).inflate(R.layout.et_search_bar, null);
        ViewGroup parent = (ViewGroup) swipeRefreshLayout.getParent();
        // Index 1 puts the bar right after the parent's first child; the cast below needs that
        // parent to be a LinearLayout.
        parent.addView(searchBar, 1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBar.getLayoutParams();
        // The sides get the full step and the top half of it; e.g. if dp2px gives 30, the margins
        // are 30px at the sides and 15px on top, and an odd value rounds down when halved.
        int interval = SizeUtils.dp2px(15);
        layoutParams.topMargin = interval/2;
        layoutParams.leftMargin = interval;
        layoutParams.rightMargin = interval;
        searchBar.setLayoutParams(layoutParams);
        adapter.setHeaderAndEmpty(true);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a page-1 fetch: typing "ab" sends one request for "a" and
                // one for "ab", and the callback drops the "a" reply if it arrives after keyword
                // has become "ab".
                keyword = searchBar.getText().toString();
                pageNo = 1;
                requestFisherList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));

        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray);
        mRecycleView.addItemDecoration(divider);
        adapter = new BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.black_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, UserProfile item) {

                EaseImageView ivHead = helper.getView(R.id.eiv_head);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvDesc = helper.getView(R.id.tv_desc);
                RadioButton radioButton = helper.getView(R.id.rb_choose);

                // The checked state comes from the item's tag flag, so it survives view recycling,
                // and inviteFishers reads that same flag; a click flips the button and the flag
                // together.
                if (teamId > 0) {
                    radioButton.setChecked(item.isTag());
                    radioButton.setVisibility(View.VISIBLE);
                    radioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean tag = item.isTag();
                            radioButton.setChecked(!tag);
                            item.setTag(!tag);
                        }
                    });
                }

                // Falls back to the default head image if loading fails.
                Glide.with(activity)
                        .load(item.getHeadimg())
                        .error(R.drawable.un_login_head)
                        .into(ivHead);
                tvName.setMaxEms(6);
                tvName.setText(item.getNickname());
                // VIP names are shown in red and all others in gray.
                if (item.getIs_vip() != 0) {
                    //vip会员

                    tvName.setTextColor(Color.RED);
                } else {
                    tvName.setTextColor(Color.GRAY);
                }
                helper.setText(R.id.tv_lv_label, "Lv" + item.getLevel());

                // Codes 1 to 3 show the verification badge, each with its own label; any other
                // value hides the badge.
                switch (item.getReal_cer()) {
                    case 1:
                        //实名认证
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "实名");
                        break;
                    case 2:
                        //钓场认证，塘主
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "塘主");
                        break;
                    case 3:
                        //钓具店，认证店主
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "店主");
                        break;
                    default:
                        //未认证
                        helper.setVisible(R.id.stv_rel_name, false);
                }
                helper.setText(R.id.stv_fish_honor, item.getHonor());

                String diaoling = item.getDiaoling();
                // An empty or null value hides this tag instead of showing it blank.
                if (TextUtils.isEmpty(diaoling)) {
                    helper.setVisible(R.id.stv_fish_age, false);
                } else {
                    helper.setVisible(R.id.stv_fish_age, true);
                    helper.setText(R.id.stv_fish_age, diaoling);
                }
                // Any nonzero value shows the extra label icon.
                if (item.getChuanbo() != 0) {
                    //有船
                    helper.setVisible(R.id.iv_label, true);
                } else {
                    helper.setVisible(R.id.iv_label, false);
                }

                String labels = item.getLabels();
                // Swaps ASCII commas for full-width commas before display.
                tvDesc.setText(labels.replace(",", "，"));
            }
        };

        mRecycleView.setAdapter(adapter);

        // Load-more uses pageNo, which the last fetch that returned rows already moved to the next
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestFisherList();
            }
        }, mRecycleView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is named
                // explicitly; the user id is passed on as a string.
                FisherDetailActivity.showActivity(activity, String.valueOf(MyFisherActivity.this.adapter.getItem(position).getUserid()));
            }
        });
    }

    private void inviteFishers() {
        // Joins the ids of every tagged row with commas; e.g. tagged users 12 and 40 give "12,40".
        StringBuffer stringBuffer = new StringBuffer();
        List<UserProfile> data = adapter.getData();
        for (UserProfile user : data) {
            if (user.isTag()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(user.getUserid());
            }
        }
        // When no row is selected, this warns the user and sends no request.
        if (stringBuffer.length() == 0) {
            ToastUtils.showShort("请选择要邀请的钓友");
            return;
        }
        FishingApi fishingApi = new FishingApi(activity);
        // Sends the team id together with the joined ids; on success it shows a toast and closes
        // the screen, and on failure it shows a toast and stays open so the user can try again.
        fishingApi.fetchPointsHistory(teamId, stringBuffer.toString(), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToastWithMessage(data, "操作失败");
            }
            @Override
            public void onSuccessful(BaseBean data) {
                AppUtils2.getInstance().showResultToastWithMessage(data, "已成功邀请");
                finish(true);
            }
        });
    }

    private void requestFisherList() {
        // The page and keyword are captured now because later edits or replies can change the
        // fields before this response arrives.
        final int requestPage = pageNo;
        final String requestKeyword = keyword;
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {

                // The refresh spinner is stopped before the stale check, so a dropped reply still
                // ends the refresh.
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.e("TAG", "" + response);
                // A null reply, or one for an outdated keyword, changes nothing, not even pageNo.
                if (response == null || !requestKeyword.equals(keyword)) {
                    return;
                }
                try {
                    String resultCode = response.get("errcode").toString();
                    if (resultCode.equals("200")) {

                        // Gson parses the whole list array into UserProfile objects.
                        String list = response.get("list").toString();
                        Gson gson = new Gson();
                        List<UserProfile> dataList = gson.fromJson(list, new TypeToken<List<UserProfile>>() {
                        }.getType());

                        // An empty page ends paging; on page 1 it also replaces the old rows, so a
                        // search with no hits leaves the list empty.
                        if (dataList == null || dataList.size() == 0) {
                            //服务器加载完成
                            if (requestPage == 1) {
                                adapter.setNewData(dataList);
                            }
                            adapter.loadMoreEnd(true);
                        } else {
                            // Page 1 replaces the data and moves pageNo to 2.
                            // Later pages append, and each one advances pageNo past the requested page.
                            pageNo = requestPage + 1;
                            if (requestPage == 1) {
                                adapter.setNewData(dataList);
                                // Turns load-more off when the first page does not fill the
                                // screen.
                                adapter.disableLoadMoreIfNotFullPage(mRecycleView);
                            } else {
                                adapter.addData(dataList);
                            }
                            adapter.loadMoreComplete();

                        }
                    } else {
                        // Any code other than "200" shows the server's message and leaves the list
                        // and pageNo as they were.
                        String msg = response.get("errmsg").toString();
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtils.e("TAG", e);
                    // A parse error or missing key marks the load-more as failed.
                    adapter.loadMoreFail();
                }
            }
        };
        // When offline, only a toast is shown and no callback runs.
        if (NetworkUtils.isConnected()) {
            String authKey = AppUtils2.getAuthKey();
            // The URL reads the live pageNo and keyword, which at this point equal the captured
            // values.
            String fansUrl = ApiUrls.getInstance().getFriendsByKeyUrl(activity, authKey, listType, keyword, pageNo);
            LogUtils.e("FansFragment", "" + fansUrl);
            ApiUrls.getInstance().sendRequest(activity, fansUrl, new DialogCallbackWrapper(activity, callback, false));

        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }


}
