/*
 * Shows the user's paged list of activity messages, with pull-to-refresh for the first page and
 * scroll-to-bottom loading for later pages. Both paths go through loadMessages, which builds a
 * page URL from pageSize and pageIndex. Its callback then either replaces or appends to the shared
 * messages list that the adapter displays. A loading flag stops a second page request while one is
 * outstanding, and a deleting flag does the same for the clear-all request. Tapping a message
 * opens either a chat room or a detail screen, chosen by its subtitle text.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.AskMessageBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.GcMessageAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.LoadListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GcMessageActivity extends BaseActivity implements LoadListView.OnLoadListener {
  
  private static final String TAG = "GcMessageActivity";
  private GcMessageAdapter adapter;
  
  
  /**
   * Backing list handed to the adapter in initAdapter; it is changed in place and then
   * notifyDataSetChanged is called, so replacing it with a new list would leave the adapter
   * showing the old one.
   */
  private List<AskMessageBean> messages = new ArrayList<>();
  /**
   * True from the moment a page request is sent until its callback runs; while true, further
   * loadMessages calls only end the pull or load-more animation and return.
   */
  private boolean loading = false;
  private TextView leftTv, titleTv, rightTv;
  
  private LoadListView listView;
  private TextView emptyView;
  private PtrClassicFrameLayout refreshLayout;
  
  private List<AskMessageBean> pageItems;
  /**
   * 当前页码
   */
  private int pageIndex = 1;
  /**
   * 每页返回item数
   */
  private int pageSize = 10;
  
  private void initTitle() {
    titleTv = findViewById(R.id.title);
    rightTv = findViewById(R.id.right_tv);
    rightTv.setText("清空");
    rightTv.setTextSize(15);
    titleTv.setText("动态消息");
    rightTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback ignores its two string arguments and starts the clear-all request.
        DialogHelper.getInstance().showConfirmDialogWithButtons(GcMessageActivity.this, "确认提示", "确定要删除所有消息吗?", "确定", "取消", AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
          @Override
          public void onClick(String confirmValue, String cancelValue) {
            deleteAllMessages();
  
          }
        });
      }
    });
  
  }
  
  /**
   * Launcher helper: starts this screen from the given activity, then calls smoothEntry on that
   * activity.
   */
  public static void show(BaseActivity activity) {
    activity.startActivity(new Intent(activity, GcMessageActivity.class));
    activity.smoothEntry();
  }
  
  @Override
  protected void initView() {
    initTitle();
    initMessageList();
    // Refreshing through the layout shows the pull header and lets onRefreshBegin do the first
    // load. The posted task runs after initView returns, so initAdapter below has already attached
    // the adapter.
    refreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (refreshLayout != null)
          refreshLayout.autoRefresh();
      }
    }, 100);
    initAdapter();
  }
  
  
  
  /**
   * Left empty because the first page is loaded by the auto-refresh posted in initView.
   */
  @Override
  protected void loadData() {
  
  }


  
  @Override
  public void onLoad() {
    // Called by LoadListView when the user reaches the end of the list; continues from the current
    // pageIndex.
    loadMessages(true);
  }
  
  public void onLoadComplete() {
    listView.finishLoading();
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_gc_message;
    
  }
  
  /**
   * Both observer callbacks reset this flag, so a failed request makes the clear button usable
   * again.
   */
  private boolean deleting; //防重复点击
  
  private void deleteAllMessages() {
    if (deleting) {
      return;
    } else {
      ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
        @Override
        public void loadError(BaseBean result) {
          //变为可点击状态
          deleting = false;
          AppUtils2.getInstance().showResultToast(result);
          
        }
        
        @Override
        public void loadSucessful(BaseBean entity) {
          deleting = false;
          // After a successful clear, reloads as a refresh rather than a load-more, so the list is
          // replaced by the server's current result instead of appended to.
          loadMessages(false);
        }
      };
      
      // Set before subscribing, so a second tap before the response arrives is ignored.
      deleting = true;
      
      // The request runs on the io scheduler and the observer callbacks run on the main thread,
      // where they may touch views.
      RetrofitClient.getService()
              .clearNotices(1)
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(observer);
    }
    
  }
  
  private void initMessageList() {
    
    emptyView = findViewById(R.id.wait_help_no_data);
    listView = findViewById(R.id.wait_help_listview);
    listView.setOnLoadListener(this);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Subtitles containing "answer" or "follow-up question" open the chat room with the
        // question id and the sender's id and nickname. All other messages go to the dynamic
        // detail screen. The click position is used directly as an index into messages.
        if (messages.get(i).getSubtitle().contains("回答") || messages.get(i).getSubtitle().contains("追问")) {
          Intent intent = new Intent(GcMessageActivity.this, ChatRoomActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("PROBLEM_ID", messages.get(i).getAsk_id());
          bundle.putInt("ANSWER_USER_ID", messages.get(i).getForm_userid());
          bundle.putString("ANSWER_NICK_NAME", messages.get(i).getForm_nickname());
          bundle.putString("SUBTITLE", messages.get(i).getSubtitle());
          intent.putExtras(bundle);
          startActivity(intent);
  
        } else { //动态详情
          int ask_id = messages.get(i).getAsk_id();
          // An ask id of zero or less means there is no detail to open, so only a toast is shown.
          if (ask_id > 0) {
            openDynamicDetail(ask_id);
          } else {
            ToastUtils.showShort("该动态不存在");
          }
          
        }
      }
    });
    refreshLayout = findViewById(R.id.wait_help_frame);
    refreshLayout.setLastUpdateTimeRelateObject(this);
    refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list view rather than the passed content view, so a pull starts only when the
        // list cannot scroll further up.
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
      }
      
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        pageIndex = 1;
        loadMessages(false);
      }
    });
    refreshLayout.disableWhenHorizontalMove(true);
    refreshLayout.setKeepHeaderWhenRefresh(true);
  }
  
  /**
   * Sent after each successful page load as a broadcast with action UN_READ_MESSAGE and no extras.
   */
  private void sendUnreadBroadcast() {
    Intent intent2 = new Intent();
    intent2.setAction("UN_READ_MESSAGE");
    sendBroadcast(intent2);
  }
  
  private void initAdapter() {
    adapter = new GcMessageAdapter(messages, this);
    listView.setAdapter(adapter);
  }
  
  private void openDynamicDetail(int askid) {
    Intent intent = new Intent(this, DynamicDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("ASK_ID", askid);
    intent.putExtras(bundle);
    startActivity(intent);
  }
  
  
  /**
   * 获取用户的动态消息的列表
   *
   * @param isLoadMore
   */
  private void loadMessages(boolean isLoadMore) {
    // Each early exit must still end the running pull or load-more animation, otherwise the header
    // or footer stays in its loading state.
    synchronized (this) {
      if (loading) {
        if (isLoadMore) {
          onLoadComplete();
        } else {
          refreshLayout.refreshComplete();
        }
        return;
      }
      DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject response) {
          // Ends the matching animation and clears loading first, even when the response is null
          // or fails to parse.
          if (isLoadMore) {
            onLoadComplete();
          } else {
            refreshLayout.refreshComplete();
          }
          
          loading = false;
          if (response != null) {
            LogUtils.e(TAG, response.toString());
            try {
              // Only errcode "200" counts as success; other codes toast the failed-login string
              // followed by errmsg. Missing keys or unparsable JSON land in the catch and are only
              // logged.
              if (response.get("errcode").toString().equals("200")) {
                String glist = response.get("list").toString();
                String pageindexStr = response.get("pageindex").toString();
                Gson gson = new Gson();
                
                if (isLoadMore) {
                  pageItems = gson.fromJson(glist, new TypeToken<List<AskMessageBean>>() {
                  }.getType());
                  // An empty page on load-more leaves messages and pageIndex unchanged, so the
                  // next scroll requests the same page again.
                  if (pageItems != null && pageItems.size() >= 1) {
                    pageIndex = Integer.parseInt(pageindexStr) + 1;
                    messages.addAll(pageItems);
                    adapter.notifyDataSetChanged();
                  }
                } else {
                  pageItems = gson.fromJson(glist, new TypeToken<List<AskMessageBean>>() {
                  }.getType());
                  // A refresh clears the list even when the new page is empty, so an empty result
                  // shows the empty view.
                  messages.clear();
                  if (pageItems != null && pageItems.size() >= 1) {
                    pageIndex = Integer.parseInt(pageindexStr) + 1;
                    messages.addAll(pageItems);
                  }
                  adapter.notifyDataSetChanged();
                }
                if (messages != null && messages.size() >= 1) {
                  emptyView.setVisibility(View.GONE);
                } else {
                  emptyView.setVisibility(View.VISIBLE);
                }
                sendUnreadBroadcast();
                
              } else {
                String errmsg = response.get("errmsg").toString();
                ToastUtils.showShort(getString(R.string.Login_failed) + errmsg);
              }
            } catch (Exception e) {
              LogUtils.e("MainActivity", e.getLocalizedMessage());
            }
            
          }
        }
      };
      if (NetworkUtils.isConnected()) {
        String authkeyEncode = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getListAllUrl(this, authkeyEncode, pageSize + "", pageIndex + "");
        LogUtils.e(TAG, "url=" + url);
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, dataCallback, false));
        // Set only when a request is actually sent; with no connection it stays false and the
        // animation is ended straight away.
        loading = true;
      } else {
        ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        if (isLoadMore) {
          onLoadComplete();
        } else {
          refreshLayout.refreshComplete();
        }
      }
    }
    
    
  }
  

  
  
  
  
  
}
