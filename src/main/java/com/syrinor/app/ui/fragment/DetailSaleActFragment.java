/*
 * Lists sale activities in a list with dividers and, when the "key" argument allows editing, lets
 * the user add, edit and delete them through dialogs. The type argument decides which request
 * object is built: FishingActivityRequest when type is 1, ActivityRequest otherwise. The add,
 * update and delete methods branch on the same test to pick that object. Each successful change
 * shows a toast and posts a sticky KeyValueHolder with REFRESH_FLAG; the displayed list itself
 * only changes through showSaleActs. Activities passed to the list constructor are stored and
 * shown by loadData once initView has built the adapter. When built with a CustomViewpager, the
 * root view is registered as page 0.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ActivityRequest;
import com.syrinor.app.presenter.FishingActivityRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.DetailSaleActAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailSaleActFragment extends MVPBaseFragment {
    /**
     * Null except when the fragment is built through the CustomViewpager constructor.
     */
    private CustomViewpager viewPager;
    @BindView(R.id.ll_add_root)
    LinearLayout mLlAddActShow;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    @BindView(R.id.tv_add_act)
    DrawableCenterTextView mTvAddAct;

    public DetailSaleActFragment() {
    }

    /**
     * The dialog variant is chosen by type == 1. The type the listener receives is the activity
     * type picked in the dialog, not this fragment's type field, and it goes to addSaleAct as the
     * new activity's type.
     */
    private void showAddDialog() {
        DialogHelper.getInstance().showActivityEditPopupDefault((BaseActivity) activity,
                type == 1, new ItemActionListener() {
            @Override
            public void onItemAction(String title, String detail, int type) {
                addSaleAct(type, title, detail);
            }
        });
    }

    private void setupAddButton() {
        // Relies on canEdit having been read by readArguments, which initView calls first.
        if (canEdit) {
            mLlAddActShow.setVisibility(View.VISIBLE);
            mLlAddActShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddDialog();
                }
            });
        } else {
            mLlAddActShow.setVisibility(View.GONE);
        }

    }


    private DetailSaleActAdapter saleActAdapter;

    /**
     * The -1 start value is overwritten in readArguments; getInt yields 0 if "shopid" were absent.
     */
    private int shopId = -1;

    private void readArguments() {
        type = getArguments().getInt("type");
        shopId = getArguments().getInt("shopid");
        canEdit = getArguments().getBoolean("key");
        // Only one request object is created and the other stays null. For that reason,
        // deleteSaleAct, updateSaleAct and addSaleAct each repeat the type == 1 test to reach the
        // one that exists.
        if (type == 1) {
            productSaleActModel = new FishingActivityRequest((BaseActivity) getActivity());
        } else {
            shopSaleActModel = new ActivityRequest((BaseActivity) getActivity());
        }
    }

    private void initRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity);
        linearLayoutManager.setVerticalScrollEnabled(false);
        mSimpleRecycle.setLayoutManager(linearLayoutManager);
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_gray));
        saleActAdapter = new DetailSaleActAdapter(R.layout.item_pref_sale_action, canEdit, type == 1);
        mSimpleRecycle.setAdapter(saleActAdapter);
        saleActAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_modify child opens the edit dialog; any other child click reported
                // here leads to the delete confirmation.
                if (view.getId() == R.id.iv_modify) {
                    showEditDialog(saleActAdapter.getData().get(position));
                } else {
                    confirmDelete(saleActAdapter.getData().get(position));
                }
            }
        });
    }

    public void showSaleActs(List<YujuShopDetailBean.Activity2> saleActs) {
        // A non-null empty list installs the empty view once; null skips that step and goes
        // straight to setNewData. saleActAdapter must already exist, so this must not run before
        // initView.
        if (saleActs != null && saleActs.size() == 0) {
            if (saleActAdapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, saleActAdapter, "暂无促销活动",
                        SizeUtils.dp2px(120), false);
            }
        }
        saleActAdapter.setNewData(saleActs);

    }

    private List<YujuShopDetailBean.Activity2> saleActs;

    @Override
    protected void loadData() {
        // Shows the list kept by the list constructor. Fragments built through the CustomViewpager
        // factory hold null here and show nothing until showSaleActs is called.
        if (saleActs != null)
            showSaleActs(saleActs);
    }

    @Override
    protected void initView() {
        readArguments();
        setupAddButton();
        initRecycler();
    }

    private ActivityRequest shopSaleActModel;
    private FishingActivityRequest productSaleActModel;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through shopSaleActModel or productSaleActModel
        // instead.
        return null;
    }

    /**
     * Posted as sticky, so the event also reaches subscribers that register after it was sent,
     * until it is removed from the bus.
     */
    public void refreshList() {
        EventBus.getDefault().postSticky(new KeyValueHolder(AppConstants.REFRESH_FLAG));
    }

    /**
     * Read from the "key" argument; it controls the add row and is passed to the adapter.
     */
    private boolean canEdit;
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (null != viewPager) {
            // Index 0 is this page's slot; DetailFisherCommentFragment uses 1.
            viewPager.addPageView(rootView, 0);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sale_act;
    }

    public DetailSaleActFragment(CustomViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public static DetailSaleActFragment newInstance(CustomViewpager viewPager, int type, boolean key, int shopid) {
        DetailSaleActFragment fragment = new DetailSaleActFragment(viewPager);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key", key);
        bundle.putInt("type", type);
        bundle.putInt("shopid", shopid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void confirmDelete(YujuShopDetailBean.Activity2 item) {
        // Only onPositive is overridden, so the delete request runs only from the positive button.
        DialogHelper.getInstance().showMaterialChooseDialog(activity, "确定删除该活动吗?", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                deleteSaleAct(item.getId());
            }
        });
    }

    /**
     * 删除促销活动
     */
    public void deleteSaleAct(int id) {
        // Failure handling differs by branch. Type 1 delegates to AppUtils2.showErrorToast. The
        // other branch builds the toast itself: "errcode,errmsg" when a result arrives, and a
        // fixed failure text when resultBean is null.
        if (type == 1) {
            productSaleActModel.removeFishingActivity(shopId, id, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    AppUtils2.showErrorToast(resultBean);
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("删除成功");
                }
            });
        } else {
            shopSaleActModel.cancelActivity(shopId, id, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    if (resultBean == null) {
                        ToastUtils.showShort("删除失败");

                    } else {
                        ToastUtils.showShort(resultBean.errcode + "," + resultBean.errmsg);
                    }
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("删除成功");

                }
            });
        }
    }

    /**
     * Unlike the CustomViewpager factory, this stores the list for loadData and leaves viewPager
     * null, so the root view is not added to any pager.
     */
    public static DetailSaleActFragment newInstance(List<YujuShopDetailBean.Activity2> saleActs, int type, boolean key, int shopid) {
        DetailSaleActFragment fragment = new DetailSaleActFragment(saleActs);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key", key);
        bundle.putInt("type", type);
        bundle.putInt("shopid", shopid);
        fragment.setArguments(bundle);
        return fragment;
    }


    public DetailSaleActFragment(List<YujuShopDetailBean.Activity2> saleActs) {
        this.saleActs = saleActs;
    }

    private void showEditDialog(YujuShopDetailBean.Activity2 item) {
        // Prefills the dialog with the item's title, detail and act_type. The callback's type
        // parameter shadows the fragment field, so updateSaleAct receives the edited activity
        // type.
        DialogHelper.getInstance().showActivityEditPopup((BaseActivity) activity, item.getTitle(),
                item.getDetail(), item.getAct_type(), type == 1,
                new ItemActionListener() {
                    @Override
                    public void onItemAction(String title, String detail, int type) {
                        updateSaleAct(item.getId(), type, title, detail);
                    }
                });

    }

    public void updateSaleAct(int id, int type, String title, String detail) {
        // this.type chooses the request object, while the parameter type is the activity type
        // handed to the request. For example, with this.type 1 and type 2, the update goes through
        // updateFishingActivity with activity type 2.
        if (this.type == 1) {
            productSaleActModel.updateFishingActivity(shopId, id, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    AppUtils2.showErrorToast(resultBean);
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("修改成功");
                }
            });
        } else {
            shopSaleActModel.updateActivity(shopId, id, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    if (resultBean == null) {
                        ToastUtils.showShort("修改失败");

                    } else {
                        ToastUtils.showShort(resultBean.errcode + "," + resultBean.errmsg);
                    }
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("修改成功");

                }
            });
        }
    }

    public void addSaleAct(int type, String title, String detail) {
        // Same split as updateSaleAct: this.type selects the request object, and type is the new
        // activity's type taken from the dialog.
        if (this.type == 1) {
            productSaleActModel.submitFishingActivity(shopId, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    AppUtils2.showErrorToast(resultBean);
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("添加成功");
                }
            });
        } else {
            shopSaleActModel.submitActivity(shopId, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean resultBean) {

                    if (resultBean == null) {
                        ToastUtils.showShort("添加失败");

                    } else {
                        ToastUtils.showShort(resultBean.errcode + "," + resultBean.errmsg);

                    }
                }

                @Override
                public void onSuccessful(BaseBean resultBean) {
                    refreshList();
                    ToastUtils.showShort("添加成功");

                }
            });
        }
    }


}
