/*
 * Shows the per-round log of a pass-free challenge for the order id passed in the ORDER_ID extra.
 * initView hides the root, reads the id, builds the list with a column header row and dividers,
 * and fills in the rule text. loadData then requests the log through PassFreeRequest. On success
 * the summary total and rows are shown; on failure a toast appears and the screen closes. When
 * there are no rows and the summary status is 0, the empty view offers a button that opens
 * PassFreeConfirmActivity, and returning from it with request code 3 reloads the log.
 */
package com.syrinor.app.ui.activity.passfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.databinding.ActivityPassFreeLogBinding;
import com.syrinor.app.databinding.ItemPassFreeLogListBinding;
import com.syrinor.app.entity.passfree.PassFreeLogBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.PassFreeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;

import java.util.List;

public class PassFreeLogActivity extends MVPbaseActivity {
    private String orderId;
    private BaseDataBindingAdapter<ItemPassFreeLogListBinding,PassFreeLogBean.PassFreeAnswerLog, BaseViewHolder> adapter;
    /**
     * Summary status from the last successful load; it stays 0 until then, and 0 is the only value
     * for which the empty view shows the start button.
     */
    private int status;

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is created here as a side effect, and loadLog relies on it being set
        // before loadData runs.
        passFreeRequest = new PassFreeRequest(this);
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_free_log;
    }

    @Override
    protected void onBindingCreated(ViewDataBinding viewBinding) {
        binding = (ActivityPassFreeLogBinding)viewBinding;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title text is set on the R.id.title view inside the empty-view layout, not on the
        // activity's own title.
        TextView emptyTitle = binding.emptyView.findViewById(R.id.title);
        emptyTitle.setText("闯关记录");
    }
    @Override
    protected void initView() {
        hideRootView();
        initIntent();
        initLogList();
        showRulesText();
    }

    private void showRulesText() {
        binding.titleText.setText("1、如果第一局正确，平台返还此笔订单25%的实付金额；\n" +
                "2、如果第二局正确，平台返还此笔订单50%的实付金额；\n" +
                "3、如果第三局正确，平台返还此笔订单100%的实付金额；\n" +
                "4、闯关中途可以随时选择不再继续，领取已获得的奖励离场；\n" +
                "5、如果任一局错误，则直接退出闯关活动，失去免单资格；\n" +
                "6、支付成功后请在6小时内参与闯关免单，超时视为放弃免单福利。");
    }


    @Override
    protected void loadData() {
        loadLog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 3 matches startActivityForResult in setEmptyView, and resultCode is not
        // checked, so any return from that screen reloads the log.
        if(requestCode == 3){
            loadLog();
        }
    }

    private void initLogList(){

        binding.logList.setLayoutManager(new LinearLayoutManager(this));
        binding.logList.addItemDecoration(new RecyclerView.ItemDecoration() {
            Drawable divider = getResources().getDrawable(R.drawable.shape_split_line);

            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Adapter positions include the header, so position 0 is the header row. With a
                // header and three rows, itemCount is 4, and positions 0 and 3 get bottom space
                // for the divider.
                if (childAdapterPosition == 0 || childAdapterPosition == state.getItemCount()-1) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            }

            @Override
            public void onDraw(@androidx.annotation.NonNull Canvas c, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                // divider under the first and the last visible child
                int dividerLeft = parent.getPaddingLeft();
                int dividerRight = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (i == 0 || i == parent.getChildCount()-1) {
                        View child = parent.getChildAt(i);
                        // The divider starts at the child's bottom edge, filling the gap that
                        // getItemOffsets reserves below the matching rows.
                        int dividerTop = child.getBottom();
                        int dividerBottom = dividerTop + divider.getIntrinsicHeight();
                        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                        divider.draw(c);
                    }
                }
            }
        });

        adapter = new BaseDataBindingAdapter<ItemPassFreeLogListBinding,PassFreeLogBean.PassFreeAnswerLog, BaseViewHolder>(R.layout.item_pass_free_log_list) {
            @Override
            protected void convertItem(BaseViewHolder helper, PassFreeLogBean.PassFreeAnswerLog item,int position) {

                String result;
                String rate = "0%";
                String moneyValue = getResources().getString(R.string.RMB) + item.getAmount();
                String phase = null;
                // Phases 1 to 3 map to a label and the refund rate from the rules text. Any other
                // phase leaves the label null and the rate at 0%.
                switch (item.getPhase()){
                    case 1:phase = "第一局";rate = "25%";break;
                    case 2:phase = "第二局";rate = "50%";break;
                    case 3:phase = "第三局";rate = "100%";break;
                }
                // Status 1 keeps the phase rate, while status 2 forces 0%. Any other status shows
                // a dash for money, result and rate but keeps the phase label. For example, phase
                // 2 with status 2 shows 第二局, 错误 and 0%, with the money in red.
                switch (item.getStatus()){
                    case 1:result = "正确";viewBinding.tvMoney.setTextColor(Color.RED);break;
                    case 2:result = "错误";rate = "0%";viewBinding.tvMoney.setTextColor(Color.RED);break;
                    default:
                        moneyValue = result = rate = "—";
                        viewBinding.tvMoney.setTextColor(getResources().getColor(R.color.color_desc));
                        break;
                }
                viewBinding.tvPhase.setText(phase);
                viewBinding.tvResult.setText(result);
                viewBinding.tvRate.setText(rate);
                viewBinding.tvMoney.setText(moneyValue);
                // Colours are set on every bind, including tvMoney in each branch, so a recycled
                // row never keeps a colour from its earlier item.
                viewBinding.tvPhase.setTextColor(getResources().getColor(R.color.color_desc));
                viewBinding.tvResult.setTextColor(getResources().getColor(R.color.color_desc));
                viewBinding.tvRate.setTextColor(getResources().getColor(R.color.color_desc));
            }
        };
        binding.logList.setAdapter(adapter);

        // The header reuses the row layout so its columns line up with the data rows. It is sized
        // 42dp high and filled with the column titles.
        View header = View.inflate(this, R.layout.item_pass_free_log_list, null);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(42f)));
        ItemPassFreeLogListBinding headerBinding = DataBindingUtil.bind(header);
        headerBinding.tvPhase.setText("局数");
        headerBinding.tvResult.setText("结果");
        headerBinding.tvRate.setText("返现");
        headerBinding.tvMoney.setText("金额");

        adapter.addHeaderView(header);
        // With this flag false, the column header is not displayed while the empty view is
        // showing.
        adapter.setHeaderAndEmpty(false);
    }

    private PassFreeRequest passFreeRequest;
    private ActivityPassFreeLogBinding binding;

    private void initIntent(){
        Intent intent = getIntent();
        // This may be null if the extra is missing, and it is passed on unchanged to the request
        // and to the confirm screen.
        orderId = intent.getStringExtra("ORDER_ID");
    }

    private void loadLog(){
        passFreeRequest.loadPassFreeLog(orderId, new RequestContract.ResultCallback<PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog>>() {
            @Override
            public void onFailed(PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog> data) {
                // A failed load shows the response as a toast and closes this screen, so the
                // hidden root is never revealed.
                AppUtils2.getInstance().showResultToast(data);
                finish(true);
            }

            @Override
            public void onSuccessful(PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog> data) {
                showLog(data);
            }
        });
    }

    /**
     * Builds the empty view from the current status field, so status has to be set before this
     * call; showLog does that first.
     */
    public  void setEmptyView(Context context, BaseQuickAdapter baseQuickAdapter, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_passfee_log, null);
        TextView titleText = view.findViewById(R.id.tv_title);
        SuperTextView jumpBut = view.findViewById(R.id.stv_jump);
        titleText.setText(title);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if(status != 0){
            jumpBut.setVisibility(View.INVISIBLE);
        }else {
            jumpBut.setText("闯关免单");
            jumpBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(activity,PassFreeConfirmActivity.class);
                    intent.putExtra("ORDER_ID",orderId);
                    // Request code 3 is the value onActivityResult checks to trigger a reload.
                    startActivityForResult(intent,3);
                }
            });
        }
        baseQuickAdapter.setEmptyView(view);
    }

    private void showLog(PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog> data) {
        showRootView();
        PassFreeLogBean.PassFreeSummary summaryInfo = data.info;
        // Stored before the list is examined, so setEmptyView below reads this load's status.
        status = summaryInfo.getStatus();
        SpannableStringBuilder builder = new SpanUtils()
                .append("返现总金额：")
                .append(getResources().getString(R.string.RMB) + summaryInfo.getAmount())
                .setForegroundColor(Color.RED)
                .create();
        binding.countText.setText(builder);
        binding.countText.setVisibility(View.VISIBLE);

        List<PassFreeLogBean.PassFreeAnswerLog> list = data.list;
        if(list == null || list.size() <= 0){
            // The empty view is created only when the adapter has none, so later reloads keep the
            // first empty view and its button state.
            if(adapter.getEmptyViewCount() == 0){
                setEmptyView(activity,adapter,"尚未找到您的闯关记录，快去参与吧~");
            }
            // The total line is hidden when there are no entries, even though it was just made
            // visible.
            binding.countText.setVisibility(View.GONE);
        }else if(list.size() < 3){
           int count = list.size();
           while (count < 3){
               PassFreeLogBean.PassFreeAnswerLog phone = new PassFreeLogBean.PassFreeAnswerLog();
               phone.setPhase(++count);
               list.add(phone);
           }
        }

        // The list passed here is the one from the response, possibly null or padded, and it
        // replaces all rows below the header.
        adapter.setNewData(list);
    }
}
