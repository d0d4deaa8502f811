/*
 * Shows a paged list of "fans" user profiles from the server, with pull-to-refresh and load-more.
 * initView sets up the title and the RecyclerView adapter once. loadData resets paging and calls
 * loadFriends, and the adapter's load-more listener calls loadFriends again for later pages. Each
 * loadFriends call sends one request for the current pageIndex. Its callback either replaces the
 * list (first page) or appends to it, and advances pageIndex only when a non-empty page arrives;
 * tapping a row opens that user's detail screen.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.UserProfile;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

import org.json.JSONObject;

/**
 * @desc 关注我的
 */

public class AttendMeActivity extends BaseActivity{

    /**
     * List type sent with every request; it is set in initTitle, so initTitle must run before the
     * first loadFriends call.
     */
    private String listType;
    /**
     * Next page to request, starting at 1; loadData resets it and the callback increments it after
     * each non-empty page.
     */
    private int pageIndex = 1;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRecycleView;

    /**
     * Adapter holding the loaded profiles; built in initFriendList and filled only by the
     * loadFriends callback.
     */
    private BaseQuickAdapter<UserProfile, BaseViewHolder> fansAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> ff;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    private void initTitle() {
        mTitle.setText("");
        listType="fans";
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        initTitle();
        initFriendList();
    }

    @Override
    protected void loadData() {
        // Back to page 1 so the callback treats the next response as a fresh first page and
        // replaces the existing rows instead of appending.
        pageIndex = 1;
        swipeRefreshLayout.setRefreshing(true);
        loadFriends();
    }

    private void initFriendList() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new MyDividerItemDecoration(this,
                DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray));
        fansAdapter = new BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.black_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, UserProfile item) {
                EaseImageView iv_avatar = (EaseImageView) helper.getView(R.id.eiv_head);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
                Glide.with(activity)
                        .load(item.getHeadimg())
                        .error(R.drawable.un_login_head)
                        .into(iv_avatar);
                tv_name.setText(item.getNickname());
                // A non-zero VIP flag draws the name red; any other value sets it back to gray,
                // which matters because row views are recycled between users.
                if (item.getIs_vip() != 0) {
                    tv_name.setTextColor(Color.RED);
                } else {
                    tv_name.setTextColor(Color.GRAY);
                }
                helper.setText(R.id.tv_lv_label, item.getLevel() + "");
                // Codes 1, 2 and 3 show the certification label; any other code hides it, so a
                // recycled row does not keep a previous user's label.
                switch (item.getReal_cer()) {
                    case 1:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "");
                        break;
                    case 2:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "");
                        break;
                    case 3:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "");
                        break;
                    default:
                        helper.setVisible(R.id.stv_rel_name, false);
                        break;
                }
                helper.setText(R.id.stv_fish_honor, item.getHonor());
                String diaoling = item.getDiaoling();
                // An empty or null value hides the age label rather than showing a blank one.
                if (TextUtils.isEmpty(diaoling)) {
                    helper.setVisible(R.id.stv_fish_age, false);
                } else {
                    helper.setVisible(R.id.stv_fish_age, true);
                    helper.setText(R.id.stv_fish_age, diaoling);
                }
                if (item.getChuanbo() != 0) {
                    helper.setVisible(R.id.iv_label, true);
                } else {
                    helper.setVisible(R.id.iv_label, false);
                }
                // Commas are stripped from the label string, so "a,b" shows as "ab".
                tv_desc.setText(item.getLabels().replace(",", ""));


            }
        };
        mRecycleView.setAdapter(fansAdapter);
        // Fires when the user scrolls to the end; loadFriends then sends the pageIndex already
        // advanced by the previous response.
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFriends();
            }
        });
        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfile userProfile = fansAdapter.getItem(position);
                // Passes the user id as a string, e.g. id 42 becomes "42".
                FisherDetailActivity.showActivity(activity, userProfile.getUserid() + "");
            }
        });
    }

    private void loadFriends() {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Stops the refresh spinner on every response, including null and error ones.
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.e("TAG", "" + jsonObject);
                if (jsonObject == null) {
                    return;
                }
                try {
                    // Only errcode "200" counts as success; the "list" value is then parsed by
                    // Gson into UserProfile objects.
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        String list = jsonObject.get("list").toString();
                        Gson gson = new Gson();
                        List<UserProfile> event = gson.fromJson(list, new TypeToken<List<UserProfile>>() {
                        }.getType());
                        // A null or empty page means there is no more data, and loadMoreEnd(true)
                        // ends paging for this list.
                        if (event == null || event.size() == 0) {
                            fansAdapter.loadMoreEnd(true);
                        } else {
                            // Compares, then increments. With pageIndex 1 the page replaces the
                            // data and pageIndex becomes 2, so the next load-more asks for page 2.
                            // A later page is appended and moves pageIndex to 3, and so on.
                            if (pageIndex++ == 1) {
                                fansAdapter.setNewData(event);
                                // Turns off load-more when the first page does not fill the
                                // screen, so a short list does not trigger extra requests.
                                fansAdapter.disableLoadMoreIfNotFullPage(mRecycleView);
                            } else {
                                fansAdapter.addData(event);
                            }
                            fansAdapter.loadMoreComplete();
                        }
                    }else {
                        // Only a load-more request (page above 1) has a pending footer to mark as
                        // failed; a first-page error just shows the server message.
                        if (pageIndex > 1) fansAdapter.loadMoreFail();
                        ToastUtils.showShort(jsonObject.get("errmsg").toString());
                    }
                } catch (Exception e) {
                }
            }
        };
        // Without a connection no request is sent and only a toast is shown.
        if (NetworkUtils.isConnected()) {
            String authKey = AppUtils2.getAuthKey();
            String url = ApiUrls.getInstance().getFriendsUrl(activity, authKey, listType,pageIndex);
            LogUtils.e("FansFragment", "" + url);
            ApiUrls.getInstance().sendRequest(activity, url,
                    new DialogCallbackWrapper(activity, callback, false));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }


}
