/*
 * Shows the users tied to an ask id, passed in by show as an intent extra. initView checks the id,
 * sets the title, starts the list request and attaches an adapter over yyyItems. On errcode 200
 * the callback hides the progress bar, refills yyyItems in place and notifies the adapter, which
 * reads that same list. Each row shows a nickname and head image and opens FisherDetailActivity
 * for that user's id.
 */
package com.syrinor.app.ui.activity.jj;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.YYYBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JJCalback;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class YouYingYangACT extends BaseActivity {

    @BindView(R.id.activity_you_ying_yang_act)
    LinearLayout mActivityYouYingYangAct;

    @BindView(R.id.title)
    TextView mActivityCommonTitle;
    @BindView(R.id.youyingyang_lv)
    ListView mYouyingyangLv;
    @BindView(R.id.yyy_pg)
    ProgressBar mYyyPg;
    /**
     * The adapter holds this exact list object. loadList must change it in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<YYYBean.YYYUser> yyyItems = new ArrayList<>();
    private YouYingYangAdapter adapter;

    public static void show(Activity activity, int ask_id) {
        Intent intent = new Intent(activity, YouYingYangACT.class);
        intent.putExtra("ask_id", ask_id);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which is treated as no id.
        int ask_id = getIntent().getIntExtra("ask_id", 0);
        if (ask_id == 0) {
            ToastUtils.showShort("列表ID为空");
            finish();
        }
        mActivityCommonTitle.setText("赞同爆护的人");
        loadList(ask_id);
        //加载列表
        adapter = new YouYingYangAdapter(this, yyyItems);
        mYouyingyangLv.setAdapter(adapter);
    }

    private void loadList(final int ask_id) {
        // When offline, nothing is requested: the progress bar stays visible and no message is
        // shown.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        String givelistUrl = ApiUrls.getInstance().getYingyangListUrl(this, ask_id, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(this, givelistUrl, new JJCalback<YYYBean>() {
            @Override
            public void onSuccess(YYYBean yyyResult, String msg, int errcode) {
                // Only 200 fills the list. 401 shows a toast with the server message, while other
                // codes and failures leave the progress bar showing.
                if (200 == errcode) {
                    mYyyPg.setVisibility(View.GONE);
                    mYouyingyangLv.setVisibility(View.VISIBLE);
                    // addAll needs list to be non-null; a null list would throw here.
                    List<YYYBean.YYYUser> yyyUserList = yyyResult.list;
                    yyyItems.clear();
                    yyyItems.addAll(yyyUserList);
                    adapter.notifyDataSetChanged();
                } else if (401 == errcode) {
                    ToastUtils.showShort("登陆失败" + msg);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_ying_yang_act;
    }

    @Override
    protected void loadData() {

    }

    private class YouYingYangAdapter extends BaseAdapter {

        private Activity context;
        private List<YYYBean.YYYUser> items = null;

        public YouYingYangAdapter(Activity context, List<YYYBean.YYYUser> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id; no stable ids come from the data.
            return position;
        }

        class ViewHolder {
            public TextView nameView;
            public EaseImageView headView;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;

            // A new row is inflated only when no recycled view is given, and its holder is kept in
            // the tag for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_yyy_list, parent, false);
                holder.nameView = (TextView) view.findViewById(R.id.tv_name);
                holder.headView = (EaseImageView) view.findViewById(R.id.eiv_head);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final YYYBean.YYYUser user = items.get(position);
            holder.nameView.setText(user.nickname);
            // An empty headimg skips the image call and shows the default head.
            if (!user.headimg.isEmpty()) {
                // Decodes at 150x150 and shows the default head both while loading and on error.
                Glide.with(context).load(user.headimg).override(150,150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headView);
            } else {
                // Cancels any earlier load on a recycled view, so a previous user's image can't
                // land on this row later.
                Glide.clear(holder.headView);
                holder.headView.setImageResource(R.drawable.un_login_head);
            }

            // The listener is set on every bind so a recycled row opens the current user. The cast
            // holds because the adapter is built with this activity, which extends BaseActivity.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FisherDetailActivity.showActivity((BaseActivity) context, String.valueOf(user.userid));
                }
            });

            return view;
        }
    }
}
