/*
 * Shows a vertical list of freight entries fetched through MallApi.fetchBaseInfo, and hands the
 * tapped entry back to the calling screen before closing. initView builds the adapter before
 * loadData fills it, so showData always has an adapter to update. The selection travels back in
 * the result Intent under the key "angel_label" with result code RESULT_EXPRESS.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.Freight;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.ExpresssCompanyAdapter;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 *
 * 选择快递公司
 *
 */
public class MallExpressCompanyListActivity extends MVPbaseActivity {

    private MallApi mallPresenter;

    private ExpresssCompanyAdapter companyAdapter;

    /**
     * Passed to setResult as the result code, so a caller must compare resultCode, not
     * requestCode, against 32 to detect a chosen company.
     */
    public static final int RESULT_EXPRESS =32;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept in this field and null is handed to the base class, so the base
        // class holds no presenter for this screen.
        mallPresenter = new MallApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected void loadData() {

        mallPresenter.fetchBaseInfo(new RequestContract.ResultCallback<BaseBean>() {


            // A failed request is ignored, so the list simply stays empty and no message is shown.
            @Override
            public void onFailed(BaseBean data) {

            }


            @Override
            public void onSuccessful(BaseBean data) {
                showData(data.list);
            }
        });
    }

    @Override
    protected void initUtils() {
        super.initUtils();
        mTitle.setText("快递公司");
    }

    private void initRecycler() {

        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this,LinearLayoutManager.VERTICAL,R.drawable.shape_split_line_gray));
        companyAdapter = new ExpresssCompanyAdapter(R.layout.item_simple_textview);

        mRVList.setAdapter(companyAdapter);

        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes straight into the adapter data because this adapter has no
                // header view.
                Freight checkedFreight = companyAdapter.getData().get(position);
                returnResult(checkedFreight);
            }
        });

    }


    private void showData(List<Freight> freightList) {
        companyAdapter.setNewData(freightList);
    }


    private void returnResult(Freight freight){

        Intent intent =new Intent();
        // putExtra only accepts Freight here if it is Parcelable or Serializable, and the receiver
        // must read the same "angel_label" key.
        intent.putExtra("angel_label", freight);
        setResult(RESULT_EXPRESS,intent);
        finish(true);
    }


}
