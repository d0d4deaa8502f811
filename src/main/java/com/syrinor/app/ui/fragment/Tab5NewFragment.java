/*
 * Builds a profile-area screen whose tab pager shows two or three child pages, depending on
 * whether stored management info marks the user as running a field, plus a settings button and a
 * scan-to-pay entry. initView hides the root and creates the adapter once. loadData, the base
 * fragment's load hook and also the handler for a sticky refresh event for this tab, rebuilds the
 * shared fragments list and the hasField flag that the adapter reads. The pay entry asks for
 * permissions and opens a scanner with request code 0. onActivityResult parses the returned JSON
 * and starts a field payment request, whose success opens the payment screen.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.ScanCodeDIYActivity;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.ui.fragment.team.Tab5NewTeamFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab5NewFragment extends MVPBaseFragment{


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Created once in setupViewPager; loadData calls notifyDataSetChanged on it, so initView must
     * run before any loadData.
     */
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * True only for a logged-in user whose stored management info has a non-empty info list and
     * infotype 1; it decides both the extra first page and the title offset.
     */
    private boolean hasField;
    /**
     * The adapter reads this list directly, so loadData clears and refills the same object rather
     * than replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"钓场", "个人", "战队"};
    private ManageInfoBean manageInfo;
    /**
     * Created lazily on the first payment request and reused afterwards.
     */
    private PayApi fieldPayPresenter;
    private boolean hidden;

    /**
     * Shown for every failed or unrecognized scan outcome.
     */
    private void showScanFailed() {
        ToastUtils.showShort("扫描失败");
    }
    /**
     * Appends the two pages every user sees, after the optional field page that loadData may add
     * first.
     */
    private void addFragments(){
        fragments.add(Tab5NewCenterFragment.newInstance());
        fragments.add(Tab5NewTeamFragment.newInstance());
    }

    private void setupViewPager(){
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // without the field tab the titles start at the second entry
                if(!hasField){
                    // With two pages, position 0 reads titles[1] and position 1 reads titles[2].
                    return titles[position+1];
                }
                return titles[position];
            }

            // Returning POSITION_NONE makes each notifyDataSetChanged destroy and recreate every
            // page, so the pager follows a list that switches between two and three entries.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab jumps straight to its page with no scroll animation.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });



    }
    /**
     * An empty id is ignored. A non-numeric id makes Integer.parseInt throw here, before any
     * request is sent, and the caller in onActivityResult catches that and shows the scan-failed
     * toast.
     */
    private void startFieldPay(String fishid) {
        if(TextUtils.isEmpty(fishid)){
            return;
        }
        if (fieldPayPresenter == null) {
            // The cast requires the host activity to be a BaseActivity.
            fieldPayPresenter = new PayApi((BaseActivity) getActivity());
        }
        fieldPayPresenter.requestFieldPay(Integer.parseInt(fishid), new RequestContract.ResultCallback<FieldPayBean>() {

            @Override
            public void onFailed(FieldPayBean result) {
                // A null result gets the same message as a failed scan.
                if(result == null){
                    ToastUtils.showShort("扫描失败");
                    return;
                }
                // Error code 301 is shown in a hint dialog; every other failure shows its message
                // as a short toast.
                if(result.errcode== 301){
                    AppUtils2.getInstance().showHintDialog(activity, "", result.errmsg, "", null);
                }else{
                    ToastUtils.showShort(result.errmsg);
                }
            }

            @Override
            public void onSuccessful(FieldPayBean result) {
                Intent intent = new Intent(activity, FieldPayAcitivty.class);
                // Parsing cannot fail here, since the same string was already parsed before the
                // request was sent.
                intent.putExtra("fishid", Integer.parseInt(fishid));
                intent.putExtra("angel_class", result);
                startActivity(intent);
                // Zero resource ids turn off the default transition animation.
                activity.overridePendingTransition(0,0);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab5_new;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * A sticky subscription on the main thread means a refresh posted before registration in
     * initView is still delivered once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(KeyValueHolder holder){
        if(holder.getMap()!=null) {
            Object object = holder.getMap().get(MainActivity.TYPE_REFRESH);
            // Reloads only when the refresh entry is an Integer equal to this tab's id; any other
            // value leaves the pages untouched.
            if(object!=null&&object instanceof Integer&&(int)object == R.id.tab_5){
                    loadData();
            }


        }
    }

    @Override
    protected void loadData() {
        // Reset first, so that after logout or a change to the stored info the field page is
        // dropped.
        hasField = false;
        if (!AppUtils2.isAuthKeyEmpty()) {
            // Reads management info cached as JSON in shared preferences; the checks below require
            // a parsed object with at least one info entry.
            manageInfo = new Gson().fromJson(SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO), ManageInfoBean.class);
            if (manageInfo != null && manageInfo.getInfo() != null && manageInfo.getInfo().size() > 0 && manageInfo.getInfotype() == 1) {
                hasField = true;
            }
        }
        // Example: a field owner gets [field, center, team] with all three titles; any other user
        // gets [center, team].
        fragments.clear();
        if(hasField){
            fragments.add(Tab5NewMyFieldFragment.newInstance());
        }
        addFragments();
        pagerAdapter.notifyDataSetChanged();
        // Every rebuild returns to the first page.
        mViewPager.setCurrentItem(0);
        // The root stays hidden from initView until this first load completes.
        mLlRoot.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        mLlRoot.setVisibility(View.INVISIBLE);
        setupViewPager();
        // The guard avoids a second registration if the view is created again while the fragment
        // is still registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 0 matches the scanner launch in onClick.
            if (requestCode == 0) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                    // result_type 1 carries decoded text, while 2 reports a decode failure with
                    // two toasts; any other value is ignored.
                    if (bundle.getInt("result_type") == 1) {
                        //扫描成功后调用
                        String result = bundle.getString("result_string");
                        if (!TextUtils.isEmpty(result)) {


                            try {

                                // Malformed JSON, or a wrapper without a payload, throws and is
                                // handled by the catch below.
                                DiaoyuPayload payload = new Gson().fromJson
                                        (result, SyrinorWrapper.class).
                                        getSyrinor();
                                String type = payload.getType();
                                String fishid = payload.getValue();
                                // Only field_pay codes with a non-empty value go on to payment;
                                // anything else counts as a failed scan.
                                if ("field_pay".equals(type) && !TextUtils.isEmpty(fishid)) {
                                    startFieldPay(fishid);
                                    return;
                                }
                                showScanFailed();
                            } catch (Exception e) {
                                showScanFailed();
                            }

                        } else {
                            showScanFailed();
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtils.showShort("解析二维码失败");
                        showScanFailed();
                    }
            }

        }
    }

    @OnClick({R.id.tv_setting, R.id.ll_pay})
    public void onClick(View view) {
        // A single Intent serves both branches, and the permission callback fills it in only after
        // permission is granted.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_setting:
                intent.setClass(context, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pay:
                // Visitors without an auth key get the login dialog instead of the scanner.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else {
                    rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // A denied permission does nothing and shows no message.
                                    if (granted) {
                                        intent.setClass(activity, ScanCodeDIYActivity.class);
                                        startActivityForResult(intent, 0);
                                        smoothEntry();
                                    }
                                }
                            });
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus before unregistering this subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(logTag, "hidden:" + hidden);
        // Records the latest visibility passed in by the framework.
        this.hidden = hidden;
    }

}
