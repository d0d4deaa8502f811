/*
 * Shows a paged list of fishing-gear shops for one area, optionally filtered by a search keyword,
 * and offers a publishing popup to signed-in users. Coordinates and the city come from the
 * SP_LOC_INFO preferences. initView reads the coordinates and sets up the list and the city label.
 * Every shop fetch goes through loadShops, which passes page mIndex to NearbyApi and hands the
 * result to showShops. mIndex is shared state: a fresh load resets it to 1 and each non-empty page
 * advances it, so load-more requests ask for the next page. Picking a city through
 * CityListActivity stores the new id and reloads from page one.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.presenter.NearbyApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class AllFishShopActivity extends MVPbaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    /**
     * Text shown in mTvCity. It starts as the stored city name or a fixed default, and is replaced
     * by the name returned from the city picker.
     */
    private String cityName;

    private NearbyApi nearbyApi;
    private NearbyStoreAdapter adapter;
    /**
     * Coordinates cached in SP_LOC_INFO and read once in initView. They are empty strings when
     * nothing has been stored, and they are passed to the API with longitude first, then latitude.
     */
    String latitude;
    String longitude;

    /********
     * 分类
     * ****/
    String category = "";
    /********
     * 地区码
     * ****/
    String cityCountyId;
    /****
     * 搜索关键字
     * ****/
    String keyword;
    /**
     * Page size sent with every request. showShops never compares a page against it; paging ends
     * only on a null or empty page, or when the first page does not fill the view.
     */
    int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_fish_shop;
    }

    @Override
    protected void initView() {
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "");

        initShopList();
        mEtContent.setHint("搜索您感兴趣的渔具店");

        mEtContent.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and is consumed. Other actions
                // return false, so the input method handles them as usual.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    return true;
                }
                return false;
            }
        });
        // Only onTextChanged does any work here. Clearing the field resets the keyword for the
        // next load but does not reload by itself.
        mEtContent.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除内容后清空搜索关键字
                if(TextUtils.isEmpty(s)){
                    keyword="";
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The city id used here is the one prepared in initShopList, and keyword is still null
        // on the first load.
        loadShops(category, longitude, latitude, cityCountyId, keyword, pageSize, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 0 matches the city picker launched from tv_city. resultCode is not checked,
        // so any returned intent with a non-empty name is applied.
        if (data != null && requestCode == 0) {
            cityName = data.getStringExtra("cityname");
            if (!TextUtils.isEmpty(cityName)) {
                mTvCity.setText(cityName);
                // A missing cityid extra becomes "0". This id is stored and sent exactly as
                // returned; it is cut to four characters plus "00" only when initShopList reads it
                // back on a later start.
                cityCountyId = String.valueOf(data.getLongExtra("cityid",0));
                SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityCountyId);
                SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);
                // Reloads from page 1 with the current keyword.
                loadShops(category, longitude, latitude, cityCountyId, keyword, pageSize, false);
            }
        }
    }

    @OnClick({R.id.tv_city, R.id.tv_serach, R.id.iv_add_store,R.id.iv_to_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_store://入驻
                // Visitors without an auth key get the login dialog instead of the popup.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(this);
                } else {
                    // Cached manage info in the default preferences is used directly. When it is
                    // absent it is fetched first, and the fetched copy is kept only in the
                    // manageInfo field; nothing here writes it back.
                    String s = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);
                    if (TextUtils.isEmpty(s)) {
                        loadManageInfoAndShowPublish();
                    } else {
                        manageInfo = new Gson().fromJson(s, ManageInfoBean.class);
                        showPublishPopup();
                    }
                }
                break;

            case R.id.iv_to_top:
                mRecycleList.scrollToPosition(0);
                break;
            case R.id.tv_city:
                Intent intent = new Intent(this, CityListActivity.class);
                startActivityForResult(intent, 0);
                smoothEntry(false);
                break;
            case R.id.tv_serach:
                //显示搜索结果
                search();
                break;
            default:
        }

    }

    private void initShopList() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);

        AppUtils2.getInstance().setGlideScrollListener(activity,mRecycleList);
        //初始化城市id
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO")
                .getString("CITY_COUNTY_ID","430104");
        // Keeps the first four characters and appends "00". For example, the default "430104"
        // becomes "430100".
        if (cityCountyId.length()>1) {
            cityCountyId = cityCountyId.substring(0, 4) + "00";
        }
        //地区
        cityName = SPUtils.getInstance("SP_LOC_INFO")
                .getString("city","长沙");
        mTvCity.setText(cityName);

        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayout.VERTICAL, R.drawable.touying));
        mRecycleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, FishShopDetailActivity.class);
                // The item is looked up by position in the activity's adapter field, and its
                // yujudian_id goes to the detail screen as the "shopid" extra.
                intent.putExtra("shopid", AllFishShopActivity.this.adapter.getData().get(position).getYujudian_id());
                startActivity(intent);
                smoothEntry();
            }
        });

        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing true makes loadShops send the current mIndex instead of resetting it to
                // 1.
                loadShops(category, longitude, latitude, cityCountyId, keyword, pageSize, true);
            }
        });
    }

    private void loadManageInfoAndShowPublish() {
        String myInfoUrl = ApiUrls.getInstance().getMyInfoUrl(activity, AppUtils2.getAuthKey());
        LogUtils.e(logTag, "点击发布获取用户信息:" + myInfoUrl);
        ApiUrls.getInstance().sendRequest(activity, myInfoUrl, new JsonCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    // errcode is compared as text, so both a numeric 200 and the string "200"
                    // pass. JSONObject.get throws when a key is missing. That throw, and any parse
                    // error, lands in the catch, which only prints the trace, so neither the popup
                    // nor a toast appears.
                    Object data = jsonObject.get("errcode");
                    String errcode = data.toString();
                    if ("200".equals(errcode)) {
                        Object manageinfo = jsonObject.get("manageinfo");
                        String manageInfo = manageinfo.toString();
                        Gson gson = new Gson();
                        // The outer field is set before showPublishPopup runs, because the popup
                        // reads it to decide whether to show the manage row.
                        AllFishShopActivity.this.manageInfo = gson.fromJson(manageInfo, ManageInfoBean.class);

                        showPublishPopup();
                    } else {
                        // The toast shows the code and message joined by a comma, for example
                        // "500,<errmsg>".
                        ToastUtils.showShort(errcode + "," + jsonObject.get("errmsg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Manage rights of the signed-in user, filled from preferences or from the server. It stays
     * null until the add-store button has been used once.
     */
    private ManageInfoBean manageInfo;

    /**
     * 搜索
     */
    private void search() {
        // Blank or whitespace-only input leaves both keyword and the list untouched. Otherwise the
        // trimmed text becomes the keyword and the list reloads from page 1.
        String key = mEtContent.getText().toString().trim();
        if(TextUtils.isEmpty(key)){
            return;
        }
        keyword=key;
        hideSoftKeyboard();
        loadShops(category, longitude, latitude, cityCountyId, keyword, pageSize, false);
    }

    /**
     * 展示 可发布的类型
     */
    private void showPublishPopup() {

        // A full-width popup anchored to the bottom of the window's decor view. It dims the rest
        // of the screen to half opacity, and touching outside it dismisses it.
        final EasyPopup popup = new EasyPopup(activity)
                .setWidth(ScreenUtils.getScreenWidth())
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setContentView(R.layout.item_all_publish_show)
                .setAnimationStyle(R.style.Popup_bottom_entry)//设置动画
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//popwindow相对某个v的位置
        View popupView = popup.getContentView();

        ImageView ivCancel = (ImageView) popupView.findViewById(R.id.iv_cancel);
        TextView tvPbDynamic = (TextView) popupView.findViewById(R.id.tv_pb_dynamic);
        TextView tvPbSaleService = (TextView) popupView.findViewById(R.id.tv_pb_sale_service);
        TextView tvPbEquipment = (TextView) popupView.findViewById(R.id.tv_pb_equipment);
        TextView tvPbField = (TextView) popupView.findViewById(R.id.tv_pb_field);
        TextView tvPbYujushop = (TextView) popupView.findViewById(R.id.tv_pb_yujushop);
        TextView tvPbFishReport = (TextView) popupView.findViewById(R.id.tv_pb_fish_report);
        ImageView ivFishMsg = (ImageView) popupView.findViewById(R.id.iv_fish_msg);
        ImageView ivFieldOrShop = (ImageView) popupView.findViewById(R.id.iv_field_or_shop);
        ImageView ivPublishAct = popupView.findViewById(R.id.iv_publish_act);
        RelativeLayout llShowPb = (RelativeLayout) popupView.findViewById(R.id.ll_show_pb);
        View viewLine = popupView.findViewById(R.id.view_line);

        // The manage row and its divider appear only when the user manages at least one place.
        // Every manage action then uses only the first entry of the info list.
        if (manageInfo != null && manageInfo.getInfo() != null && manageInfo.getInfo().size() != 0) {//有管理权限
            llShowPb.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            int infotype = manageInfo.getInfotype();
            final List<ManageInfoBean.ManageInfoItem> infoList = manageInfo.getInfo();
            // infotype 1 offers three actions for a fishing ground: open its detail page, write a
            // rich post that carries the entry as the "angel_class" extra, and open the detail
            // page with the extra argument 1. Any other infotype shows only the shop-detail icon.
            if (infotype == 1) {//只有 钓场
                ivFishMsg.setVisibility(View.VISIBLE);
                ivFieldOrShop.setImageResource(R.drawable.manage_field);
                ivPublishAct.setVisibility(View.VISIBLE);
                ivFieldOrShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        FieldDetailActivity.showActivity(AllFishShopActivity.this.activity, infoList.get(0).getId());
                    }
                });
                ivFishMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
                        intent.putExtra("angel_class", (Serializable) infoList.get(0));
                        startActivity(intent);
                        smoothEntry();
                    }
                });
                ivPublishAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        FieldDetailActivity.showActivity(AllFishShopActivity.this.activity, infoList.get(0).getId(), 1);
                    }
                });


            } else {//只有渔具店
                ivFishMsg.setVisibility(View.GONE);
                ivPublishAct.setVisibility(View.GONE);
                ivFieldOrShop.setImageResource(R.drawable.icon_pb_my_yujushop);
                ivFieldOrShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        FishShopDetailActivity.showActivity(AllFishShopActivity.this.activity, infoList.get(0).getId());
                    }
                });
            }
        } else {
            llShowPb.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // The options from here on are wired for every signed-in user, whatever manageInfo holds.
        tvPbFishReport.setOnClickListener(new View.OnClickListener() {//鱼口 公共
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PublishFishReportActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });

        tvPbDynamic.setOnClickListener(new View.OnClickListener() {//发布动态
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });

        tvPbSaleService.setOnClickListener(new View.OnClickListener() {//出让/服务/考证
            @Override
            public void onClick(View v) {
                popup.dismiss();
                PublishServiceActivity.showActivity(activity);
            }
        });

        tvPbEquipment.setOnClickListener(new View.OnClickListener() {//装备

            @Override
            public void onClick(View v) {
                popup.dismiss();
                PublishEquipmentActivity.showActivity(activity);
            }
        });

        tvPbField.setOnClickListener(new View.OnClickListener() {//钓场

            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, AddFishFieldActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });

        tvPbYujushop.setOnClickListener(new View.OnClickListener() {//渔具店

            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, AddFishShopActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * 不绑定生命周期使用Presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        // Returning null keeps the presenter out of the base lifecycle binding. nearbyApi must
        // exist before any loadShops call.
        nearbyApi = new NearbyApi(this);
        return null;
    }

    private void loadShops(String categry, String lng, String lat, String cityid, String keyword,
                           int pagesise, final boolean isLoadMore) {
        // The refresh spinner shows only for a fresh load; load-more relies on the adapter's
        // footer instead.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // For a fresh load, mIndex is reset to 1 inside the argument, so page 1 is requested and
        // showShops later sees mIndex 1. Load-more sends the current value unchanged.
        nearbyApi.loadNearbyByKey(categry, lng, lat, cityid, keyword, pagesise, isLoadMore?mIndex:(mIndex = 1), new RequestContract.ResultCallback<BaseBean<NearbyShopListBean>>() {
            @Override
            public void onFailed(BaseBean<NearbyShopListBean> data) {
                // Failure stops the spinner and marks a failed load-more as failed; mIndex is
                // left unchanged.
                swipeRefreshLayout.setRefreshing(false);
                if (isLoadMore) adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean<NearbyShopListBean> data) {
                swipeRefreshLayout.setRefreshing(false);
                // data.list may be null, and showShops treats that as the end of paging.
                List<NearbyShopListBean> list = data.list;

                showShops(list);
            }
        });
    }

    /**
     * Trace for pages of 10, 4 and 0 items. The fresh load sees mIndex 1, replaces the data and
     * leaves mIndex at 2. The next page is appended and leaves mIndex at 3. The empty third page
     * calls loadMoreEnd and leaves mIndex unchanged.
     */
    private void showShops(List<NearbyShopListBean> list) {
        // A null list ends paging even on a fresh load, and the items already on screen stay.
        if (list == null) {
            adapter.loadMoreEnd();
            return;
        }
        // An empty first page installs the empty view only once and clears the list with
        // setNewData.
        if(list.size() == 0 && mIndex==1) {
            if (adapter.getEmptyViewCount() == 0) {
                //使用自定义空布局
                AppUtils2.getInstance().setEmptyView(activity, adapter, "暂无渔具店信息哦~");
            }
            adapter.setNewData(list);
            return;
        }


        if (list.size() == 0) {
            adapter.loadMoreEnd();
            return;
        }

        // The post-increment compares the page that was just loaded, then advances mIndex for the
        // next load-more.
        if (mIndex++ == 1) {
            adapter.setNewData(list);

            // Scrolling to the top after replacing the data opens a new search or city at its
            // first item. After that, the adapter turns load-more off if the first page does not
            // fill the view.
            mRecycleList.scrollToPosition(0);

            //设置是否允许加载更多
            adapter.disableLoadMoreIfNotFullPage(mRecycleList);
        } else {
            adapter.addData(list);
        }

        // Each non-empty page that succeeds re-arms the load-more footer for the next request.
        adapter.loadMoreComplete();
    }

}
