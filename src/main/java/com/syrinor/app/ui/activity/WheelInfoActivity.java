/*
 * A full-screen picker that shows one list of strings on a wheel and hands the chosen string back
 * to the screen that opened it. showActivity starts it for a result, passing a type code. initView
 * calls initWheel, which fills the wheel for that type. initWheel also tracks the index where
 * scrolling stops. On commit, the entry at that index goes into the result intent under CONTENT.
 * Tapping the backdrop closes the picker without setting a result. Opening and closing both
 * suppress the transition animation.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.view.WheelView;
import com.obromex.fish.utils.StatusBarUtils;

import java.util.ArrayList;

public class WheelInfoActivity extends BaseActivity {

    /**
     * These four codes are the values callers pass as "type". initWheel and the commit handler
     * both switch on them. SHOURU fills no list and returns no CONTENT.
     */
    public static final int FisherAge = 11;
    public static final int Sex = 22;
    public static final int SHOURU = 33;
    public static final int KEY = 44;
    public static final String CONTENT = "content";
    @BindView(R.id.wv_wheel)
    WheelView mWheelView;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.rl_wheel_root)
    RelativeLayout mRlRoot;
    ArrayList<String> ageList = new ArrayList<>();
    ArrayList<String> incomeList = new ArrayList<>();
    ArrayList<String> sexList = new ArrayList<>();
    /**
     * Read from the "goodat" string-list extra, so it is null when the caller did not supply it.
     */
    ArrayList<String> goodAtList;
    private int type;
    /**
     * Changed only when a scroll ends, so it keeps the preset default until the user moves the
     * wheel.
     */
    int selectedIndex;


    /**
     * The caller reads CONTENT from the returned intent in its onActivityResult. The zero
     * animations pair with the override in finish.
     */
    public static void showActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, WheelInfoActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }



    void initWheel() {

        // Closing here skips setResult, so the caller receives no CONTENT.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type", -1);
        goodAtList = getIntent().getStringArrayListExtra("goodat");

        // A missing "type" extra yields -1.
        if (type == -1) {
            ToastUtils.showShort("" );
            finish();
        }
        switch (type) {
            case FisherAge:
                for (int i = 1; i <= 50; i++) {
                    ageList.add(i + "");
                }
                // The blank entry at index 0 makes index i hold age i. The list has 51 entries, so
                // the default index 5 shows "5" and returns it.
                ageList.add(0, "");
                mWheelView.setData(ageList);
                selectedIndex = 5;
                mWheelView.setDefault(5);
                break;

            case SHOURU:
                break;

            case Sex:
                sexList.add("");
                sexList.add("");
                mWheelView.setData(sexList);
                selectedIndex = 0;
                mWheelView.setDefault(0);
                break;
            case KEY:

                // Data is set only for a non-empty list; otherwise the wheel is given no data.
                if (goodAtList != null && goodAtList.size() > 0) {
                    mWheelView.setData(goodAtList);
                }
                mWheelView.setDefault(0);
                break;
        }

        mWheelView.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void endSelect(int i, String content) {
                selectedIndex = i;
            }

            @Override
            public void selecting(int i, String s) {

            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (type) {
                    case Sex:
                        // selectedIndex must index the same list that initWheel gave the wheel for
                        // this type.
                        intent.putExtra(CONTENT, sexList.get(selectedIndex));
                        break;

                    case SHOURU:
                        break;

                    case FisherAge:
                        intent.putExtra(CONTENT, ageList.get(selectedIndex));
                        break;

                    case KEY:
                        if (goodAtList != null && goodAtList.size() > 0) {
                            intent.putExtra(CONTENT, goodAtList.get(selectedIndex));
                        }
                        break;
                }
                // Every commit returns result code 10, including SHOURU, whose intent carries no
                // CONTENT.
                setResult(10, intent);
                finish();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // This removes the exit animation for every close path: backdrop tap, commit and the
        // missing-type case.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color), 0);
        // initWheel needs the bound view fields, which are already assigned by the time initView
        // runs.
        initWheel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wheel;
    }

    @Override
    protected void loadData() {

    }

}
