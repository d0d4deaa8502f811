/*
 * Shows the shipment trace for the order id passed as "ORDER_ID". The list carries an address
 * header, and MallApi.fetchLogistics fills it on load. A successful response fills the trace list,
 * the delivery address, the carrier name and the tracking number. A failed one shows a result
 * toast. The copy button copies whatever tracking number is currently displayed to the clipboard.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.mall.MallLogisticsBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.LogisticsAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.LogisticItemDecoration;

import java.util.List;

/**
 *
 * 查看物流
 *
 */
public class MallLogisticsActivity extends MVPbaseActivity {

    private MallApi mallPresenter;

    private LogisticsAdapter logisticsAdapter;

    private TextView addressView;
    private TextView remarkView;
    private TextView statusView;


    private String orderId;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;


    @BindView(R.id.tv_exp_company)
    TextView mTvExpCompany;
    @BindView(R.id.tv_exp_num)
    TextView mTvExpNum;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept here and null goes to the base class.
        mallPresenter = new MallApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_logistics;
    }

    @Override
    protected void initView() {
        // orderId is read here, before loadData runs, and the list and header are set up before
        // any response can fill them.
        initIntent();
        initList();
        initCopyButton();
    }

    @Override
    protected void loadData() {
        loadLogistics();
    }

    @Override
    protected void initUtils() {
        super.initUtils();
        mTitle.setText("物流信息");
    }


    private void initList() {

        mRVList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before addAddressHeader adds the header to it.
        logisticsAdapter = new LogisticsAdapter(R.layout.item_simple_textview);

        mRVList.setAdapter(logisticsAdapter);

        // Called only after the adapter exists, because the header is added to it.
        addAddressHeader();

    }


    private void addAddressHeader() {

        View headerView = View.inflate(this,R.layout.item_head_address,null);
        addressView = (TextView) headerView.findViewById(R.id.tv_address);
        addressView.setTextColor(Color.BLACK);
        logisticsAdapter.addHeaderView(headerView);
        // Keeps the address header visible even while the list shows its empty state.
        logisticsAdapter.setHeaderAndEmpty(true);
    }


    private void showLogistics(MallLogisticsBean logisticsBean) {
        MallLogisticsBean.MallLogisticsResult result =logisticsBean.getTrace_list();

        // With no trace result, the method returns before touching the list, the address or the
        // tracking fields.
        if(result==null){

            return;
        }

        List<MallLogisticsBean.MallLogisticsResult.MallLogisticsTrace> traceList = result.getTraces();

        // A null trace list clears the list but leaves the address and tracking fields unfilled.
        if(traceList ==null){
            logisticsAdapter.setNewData(null);
            return;
        }

        // The decoration gets the same trace list as the adapter; every successful load adds one
        // more decoration.
        LogisticItemDecoration itemDecoration = new LogisticItemDecoration(activity, traceList);
        mRVList.addItemDecoration(itemDecoration);
        logisticsAdapter.setNewData(traceList);

        MallLogisticsBean.MallLogisticsAddress mallLogisticsAddress =logisticsBean.getUser_address();

        // The address text gets a "[收货地址]" prefix.
        addressView.setText("[收货地址] "+mallLogisticsAddress.getAddress());

        mTvExpCompany.setText(mallLogisticsAddress.getFreight_name());
        mTvExpNum.setText(mallLogisticsAddress.getDelivery_code());

    }

    private void loadLogistics() {

        mallPresenter.fetchLogistics(orderId, new RequestContract.ResultCallback<MallLogisticsBean>() {
            @Override
            public void onFailed(MallLogisticsBean bean) {
                // The failed response is handed to the shared toast helper.
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(MallLogisticsBean bean) {

                showLogistics(bean);
            }
        });

    }

    private void initIntent() {
        // Null when the extra is absent; the value goes unchanged into the request.
        orderId = getIntent().getStringExtra("ORDER_ID");

    }

    private void initCopyButton() {

        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the TextView, so nothing is copied before a load has
                // filled it or when it is blank.
                String expressNumber = mTvExpNum.getText().toString().trim();
                if (!TextUtils.isEmpty(expressNumber)) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip has a null label and carries only the trimmed number.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, expressNumber));
                    ToastUtils.showShort("已成功复制快递单号");

                }
            }
        });
    }
}
