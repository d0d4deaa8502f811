/*
 * Shows the paged list of discount activities for one fishing field, chosen by the "fishid" intent
 * extra. initView reads the intent extras and the cached activity types, then builds the adapter.
 * loadData fetches page 1 through FishPutPresenter.loadFishRecords, and the adapter's load-more
 * listener fetches the following pages, with AppUtils2.loadPageData moving mIndex on. When
 * "isangle" is true, each row also shows its review status and modify and delete icons. The
 * dialogs behind those icons call modify or delete through FishingActivityRequest, and on success
 * the list is reloaded from page 1.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ActivityInfo2;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.FishingActivityRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

/**
 * 垂钓场优惠活动列表
 *
 *
 */

public class FieldDiscountActListActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    /**
     * The two request objects are created in createPresenter, so every load, modify and
     * delete below depends on that having run first.
     */
    private FishPutPresenter fishPutPresenter;
    private FishingActivityRequest actPresenter;
    /**
     * Comes from the "fishid" extra and stays 0 when the extra is absent.
     */
    private int fishId = 0;
    /**
     * Parsed from the "Field_ACT" entry of the "sp_init" preferences. Every row bind walks this
     * list to find the label that matches the row's act_type.
     */
    private List<InitInfoBean.InitData.FieldActType> actTypes;
    /**
     * Comes from the "isangle" extra and switches rows into management mode, with status text and
     * edit and delete icons.
     */
    private boolean angleMode;

    /**
     * Returns null, so the base class gets no presenter, and the two request objects live only in
     * this activity's fields.
     */
    @Override
    protected BasePresenter createPresenter() {
        fishPutPresenter = new FishPutPresenter(this);
        actPresenter = new FishingActivityRequest(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }


    /**
     * 删除垂钓场优惠活动
     */
    public void delete(int fishingId, int fieldActId) {
        // A successful delete reloads from the first page so the removed row goes away. A failure
        // only shows the error toast and leaves the list as it is.
        actPresenter.removeFishingActivity(fishingId, fieldActId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean error) {
                AppUtils2.showErrorToast(error);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                loadData();
                ToastUtils.showShort("删除成功");
            }
        });
    }


    /**
     * Record type sent with every loadFishRecords call. It comes from the "type" extra and
     * defaults to 0.
     */
    private int type = 0;

    private BaseQuickAdapter<ActivityInfo2, BaseViewHolder> adapter;


    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        adapter = new BaseQuickAdapter<ActivityInfo2, BaseViewHolder>(R.layout.item_pref_sale_action) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityInfo2 item) {
                ImageView ivModify = helper.getView(R.id.iv_modify);
                ImageView ivDelete = helper.getView(R.id.iv_delete);
                TextView tv_failed_reason = helper.getView(R.id.tv_failed_reason);
                TextView tv_staute = helper.getView(R.id.tv_staute);
                //优惠活动名称
                TextView tv_title = helper.getView(R.id.tv_title);
                //活动详情
                TextView tv_content = helper.getView(R.id.tv_content);
                SuperTextView stv_label = helper.getView(R.id.stv_label);
                //添加日期
                TextView tv_addtime = helper.getView(R.id.tv_addtime);
                // All four management views get their visibility set here on every bind, so a
                // recycled row starts from a known state before the status switch below.
                if (angleMode) {
                    ivModify.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    tv_failed_reason.setVisibility(View.GONE);
                    tv_staute.setVisibility(View.VISIBLE);
                } else {
                    ivModify.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    tv_failed_reason.setVisibility(View.GONE);
                    tv_staute.setVisibility(View.GONE);
                }
                //status: 1待审核 2拒绝 其他为审核成功
                if (angleMode) {
                    int color = 0;
                    String text = "";
                    // For example, status 2 with a non-empty errmsg shows the red "审核失败" label and
                    // puts the reason line back into view.
                    switch (item.getStatus()) {
                        case 1:
                            //待审核
                            text = "审核中";
                            color = mContext.getResources().getColor(R.color.theme_color);
                            break;
                        case 2:
                            //拒绝
                            text = "审核失败";
                            color = Color.RED;
                            String errmsg = item.getErrmsg();
                            // An empty reject message keeps the reason line hidden, as set
                            // above.
                            if (TextUtils.isEmpty(errmsg)) {
                                tv_failed_reason.setVisibility(View.GONE);
                            } else {
                                tv_failed_reason.setVisibility(View.VISIBLE);
                                tv_failed_reason.setText(errmsg);
                            }
                            break;
                        default:
                            //同意
                            text = "审核成功";
                            color = mContext.getResources().getColor(R.color.color_green_success);
                            break;
                    }
                    tv_staute.setTextColor(color);
                    tv_staute.setText(text);
                }

                tv_title.setText(EaseSmileUtils.getSmiledText(mContext, item.getTitle(), SizeUtils.dp2px(14)));
                tv_content.setText(EaseSmileUtils.getSmiledText(mContext, item.getDetail(), SizeUtils.dp2px(14)));
                // Keeps only the text before the first space. A value such as "day time" shows as
                // "day", and a value with no space leaves the text view unchanged.
                if (!TextUtils.isEmpty(item.getAdd_time()) && item.getAdd_time().contains(" ")) {
                    tv_addtime.setText(item.getAdd_time().split(" ")[0]);
                }

                // Uses the first cached type whose id equals the row's act_type. Its color is
                // prefixed with "#" for Color.parseColor, which throws on a string it cannot
                // parse. When no type matches, the label is left unchanged.
                for (InitInfoBean.InitData.FieldActType type : actTypes) {
                    if (type.getId() == item.getAct_type()) {
                        stv_label.setSolid(Color.parseColor("#" + type.getColor()));
                        stv_label.setText(type.getValue());
                        break;
                    }
                }

                // Listeners are set again on each bind so they act on this row's item and not on
                // an item the recycled view showed earlier.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(item);
                    }
                });
                ivModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showModifyDialog(item);
                    }
                });
            }
        };
        mRVList.setAdapter(adapter);


        // A load more continues from the current mIndex, which the last successful load set
        // through showData.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("钓场活动");
    }

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
        angleMode = getIntent().getBooleanExtra("isangle", false);
        type = getIntent().getIntExtra("type", 0);
        //从本地缓存读取活动类型
        actTypes = new Gson().fromJson(SPUtils.getInstance("sp_init").getString("Field_ACT"), new TypeToken<List<InitInfoBean.InitData.FieldActType>>() {
        }.getType());
    }

    @Override
    protected void initView() {
        // Intent values and activity types are read before the adapter exists, so they are already
        // in place when the first row binds.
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
        // more will ask for. It is also given the text to show when the list is empty.
        mIndex = AppUtils2.loadPageData(this, adapter, data, mIndex, "还没有活动哦~");
    }

    /**
     * A successful change reloads from page 1 so the row shows the edited title, detail and type.
     */
    public void modify(int fishingId, int fieldActId, int actType, String tle, String detail) {
        actPresenter.updateFishingActivity(fishingId, fieldActId, actType, tle, detail, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean error) {
                AppUtils2.showErrorToast(error);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                loadData();
                ToastUtils.showShort("修改成功");
            }
        });
    }

    private void loadData(boolean isAddMore) {
        if (!isAddMore) {
            showRefreshProgress();
        }
        // A refresh resets mIndex to 1 before the call, while a load more sends the current index.
        // For example, if page 1 loaded and loadPageData returned 2, the next load more asks for
        // page 2.
        fishPutPresenter.loadFishRecords(type, fishId, isAddMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean<ActivityInfo2>>() {
            @Override
            public void onFailed(BaseBean<ActivityInfo2> error) {
                // Only a failed load more tells the adapter, so it can show its retry state. A
                // failed refresh just hides the progress and keeps the current rows.
                hideRefreshProgress();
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

    /**
     * 修改
     */
    private void showModifyDialog(ActivityInfo2 item) {
        //修改
        DialogHelper.getInstance().showActivityEditPopup(activity, item.getTitle(), item.getDetail(), item.getAct_type(), true, new ItemActionListener() {
            @Override
            public void onItemAction(String title, String detail, int act_type) {
                // The dialog supplies the edited title, detail and type, while the fishing id and
                // activity id come from the original item.
                modify(item.getFishing_id(), item.getId(), act_type, title, detail);
            }
        });
    }


    /**
     * 删除垂钓场活动
     */
    private void confirmDelete(ActivityInfo2 item) {
        //删除
        DialogHelper.getInstance().showMaterialChooseDialog(activity, "确定删除该活动吗?", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Only the positive button deletes. Dismissing the dialog in any other way leaves
                // the activity in place.
                delete(item.getFishing_id(), item.getId());
            }
        });
    }
}
