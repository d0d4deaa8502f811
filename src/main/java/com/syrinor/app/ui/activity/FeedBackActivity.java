/*
 * Shows a feedback form above a paged list of earlier feedback. loadData asks FeedbackRequest2 for
 * page one, and the adapter's load-more listener asks for later pages. showData then decides
 * whether each response replaces the list, extends it, shows the empty view or ends paging.
 * Submitting sends the trimmed text through ApiUrls, and an errcode of 200 reloads page one so the
 * history is fetched again.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FeedBackDate;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.FeedbackRequest2;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.FeedBackAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends MVPbaseActivity implements View.OnClickListener{
    private List<FeedBackDate> feedbacks = new ArrayList<>();

    private EditText feedbackEdit; // 反馈内容
    private TextView submitButton, noView; // 提交按钮
    private TextView titleView;
    private FeedbackRequest2 feedbackRequest;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView; // 反馈历史列表

    private FeedBackAdapter feedbackAdapter;
    private boolean firstPage = true;

    private LoadingDialog pageSource;
    /**
     * True while a page request is in flight. loadFeedback ignores calls while it is set, so a
     * refresh asked for during a load-more is dropped, not queued.
     */
    private boolean loading;


    private void findViews() {
        feedbackEdit = (EditText) findViewById(R.id.activity_personal_center_feedback_edit);  // 输入内容
        submitButton = (TextView) findViewById(R.id.activity_personal_center_feedback_fasong); // 发送
        titleView = (TextView) findViewById(R.id.title);     // 标题
        titleView.setText("意见反馈");
        noView = (TextView) findViewById(R.id.activity_personal_center_feedback_no); // 没有记录

        submitButton.setOnClickListener(this);
    }



    private void initRecycler() {
        // The third argument reverses the layout, so adapter position 0 is drawn at the bottom of
        // the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_split_line_gray));
        feedbackAdapter = new FeedBackAdapter(R.layout.item_feedback);
        mRecyclerView.setAdapter(feedbackAdapter);
        feedbackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFeedback(true);
            }
        });
    }

    private void loadFeedback(boolean isLoadMore) {
        if (loading) return;
        loading = true;
        // Load-more asks for the page held in mIndex, which showData advances after each non-empty
        // page; a refresh resets it to 1. Example: after pages 1 and 2 arrive, mIndex is 3, so the
        // next load-more requests page 3.
        int page = isLoadMore ? mIndex : 1;
        if (!isLoadMore) {
            mIndex = 1;
        }
        feedbackRequest.loadFeedbackDetail(page, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                loading = false;
                // A failed refresh leaves the current list as it is and shows nothing.
                if (isLoadMore) feedbackAdapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                loading = false;
                showData(bean.list);
            }
        });
    }

    private void showData(List list) {
        // A null list is treated as a load-more failure, so the adapter's load-more footer reports
        // failure instead of ending.
        if (list == null) {
            feedbackAdapter.loadMoreFail();
            return;
        }
        // An empty first page clears the list and adds the no-feedback empty view.
        // getEmptyViewCount keeps repeated refreshes from adding it twice. An empty later page
        // ends paging.
        if (list.size() == 0) {
            if (mIndex == 1) {
                feedbackAdapter.setNewData(null);
                if (feedbackAdapter.getEmptyViewCount() == 0)
                    AppUtils2.getInstance().setEmptyView(this, feedbackAdapter,
                            getString(R.string.jj_no_yijianfankui));
            } else {
                feedbackAdapter.loadMoreEnd(true);
            }
        } else {
            // The post-increment compares the old value. With mIndex 1 the page replaces the data
            // and mIndex becomes 2; with 2 the page is appended and mIndex becomes 3.
            if (mIndex++ == 1) {
                feedbackAdapter.setNewData(list);
                // Stops load-more when the first page does not fill the recycler view.
                feedbackAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                mRecyclerView.scrollToPosition(0);
            } else {
                feedbackAdapter.addData(list);
            }
            feedbackAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitypersonal_center_feedback;
    }

    @Override
    protected BasePresenter createPresenter() {
        // feedbackRequest must be set here, before loadData, because loadFeedback uses it. The null
        // return means no base presenter is used.
        feedbackRequest = new FeedbackRequest2(this);
        return null;
    }

    @Override
    protected void initView() {
        findViews();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadFeedback(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_personal_center_feedback_fasong: // 提交反馈
                submitFeedback();
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        // The text is trimmed, so input of only spaces counts as empty and shows the prompt toast
        // instead of being sent.
        String feedbackText = feedbackEdit.getText().toString().trim(); // 反馈文本

        if (feedbackText.isEmpty()) { // 反馈文本非空判断
            ToastUtils.showShort(getResources().getString(R.string.target_feedback));
            return;
        }

        String authKey = AppUtils2.getAuthKey(); // 令牌

        String feedbackUrl = ApiUrls.getInstance().getFeedbackUrl(this, authKey, feedbackText);

        // DialogCallbackWrapper hands the response JSON to jsonCallback below.
        ApiUrls.getInstance().sendRequest(this,
                feedbackUrl, new DialogCallbackWrapper(this, jsonCallback, true));
    }

    /**
     * 提交反馈的结果
     */
    DialogCallbackWrapper.DataCallback jsonCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject jsonObject) {
            // The input box is cleared as soon as any JSON response arrives, even when errcode
            // reports an error.
            if (jsonObject != null) {
                try {

                    feedbackEdit.setText("");

                    // errcode is compared as text, so both a numeric 200 and the string "200"
                    // count as success; any other value shows errmsg. A missing key throws
                    // JSONException, which is only printed.
                    String result = jsonObject.get("errcode").toString();

                    if (!result.equals("200")) {
                        ToastUtils.showShort(jsonObject.get("errmsg").toString());
                    } else {
                        // Reloads from page one. The loading guard skips this if a page load is
                        // still running.
                        loadData();
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    };
}
