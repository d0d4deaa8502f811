/*
 * Connects AwardOrderDetailActivity's annotated fields to views in its layout, and routes taps on
 * the logistics, delete and customer-service views to its onClick. The constructor looks up each
 * id under the given root, casts it to the field's type and stores it on the target. If a required
 * id is missing from the layout, the constructor fails at once instead of leaving a null field.
 * unbind later clears every field and listener, and it may run only once.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class AwardOrderDetailActivity_ViewBinding implements Unbinder {

    private AwardOrderDetailActivity target;

    /**
     * Kept so unbind can detach the listener set on this view.
     */
    private View logisticsView;

    private View deleteView;
    /**
     * The customer-service view has no field on the activity; it is held here only for its click
     * listener.
     */
    private View rightView;
    @UiThread
    public AwardOrderDetailActivity_ViewBinding(AwardOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardOrderDetailActivity_ViewBinding(final AwardOrderDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mStvAwardStage = Utils.findRequiredViewAsType(source, R.id.stv_award_stage, "field 'mStvAwardStage'", SuperTextView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvGoodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_txt, "field 'mTvGoodsTypeTxt'", TextView.class);
        target.mTvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTvGoodsType'", TextView.class);
        target.mTvGoodsNumTxt = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_txt, "field 'mTvGoodsNumTxt'", TextView.class);
        target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
        target.mTvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'mTvJoinTime'", TextView.class);
        target.mTvReceivePhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone_num, "field 'mTvReceivePhoneNum'", TextView.class);
        target.mRVJoinNums = Utils.findRequiredViewAsType(source, R.id.rv_join_nums, "field 'mRVJoinNums'", RecyclerView.class);
        target.mTvLuckyState = Utils.findRequiredViewAsType(source, R.id.tv_lucky_state, "field 'mTvLuckyState'", TextView.class);
        // This view serves as both a field and a click source, so it is looked up once and then
        // cast separately.
        logisticsView = Utils.findRequiredView(source, R.id.tv_look_logistics, "field 'mTvLookLogistics' and method 'onClick'");
        target.mTvLookLogistics = Utils.castView(logisticsView, R.id.tv_look_logistics, "field 'mTvLookLogistics'", TextView.class);
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a quick double tap does not open two screens.
        logisticsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRVMultiGoods = Utils.findRequiredViewAsType(source, R.id.rv_multi_goods, "field 'mRVMultiGoods'", RecyclerView.class);
        target.mTvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg, "field 'mTvLeaveMsg'", TextView.class);
        target.mGroupLeaveMsg = Utils.findRequiredViewAsType(source, R.id.group_leave_msg, "field 'mGroupLeaveMsg'", Group.class);
        deleteView = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'mTvDeleteOrder' and method 'onClick'");
        target.mTvDeleteOrder = Utils.castView(deleteView, R.id.tv_delete_order, "field 'mTvDeleteOrder'", TextView.class);
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up without a cast because the field is typed as a plain View.
        target.mLlBottomContainer = Utils.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
        target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mGroupDesc'", Group.class);
        target.mTvMultiDesc = Utils.findRequiredViewAsType(source, R.id.tv_multi_desc, "field 'mTvMultiDesc'", TextView.class);
        // Bound only for its click, since the target has no field for this view.
        rightView = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardOrderDetailActivity target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field means the activity holds no views from this binding after unbind.
        target.mTitle = null;
        target.mRightTitle = null;
        target.mTvNick = null;
        target.mTvAddress = null;
        target.mStvAwardStage = null;
        target.mRvGoods = null;
        target.mTvGoodsTypeTxt = null;
        target.mTvGoodsType = null;
        target.mTvGoodsNumTxt = null;
        target.mTvGoodsNum = null;
        target.mTvJoinTime = null;
        target.mTvReceivePhoneNum = null;
        target.mRVJoinNums = null;
        target.mTvLuckyState = null;
        target.mTvLookLogistics = null;
        target.mRVMultiGoods = null;
        target.mTvLeaveMsg = null;
        target.mGroupLeaveMsg = null;
        target.mTvDeleteOrder = null;
        target.mLlBottomContainer = null;
        target.mGroupDesc = null;
        target.mTvMultiDesc = null;

        // Detaching each listener removes its reference to the target before the view references
        // are dropped.
        logisticsView.setOnClickListener(null);
        logisticsView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
