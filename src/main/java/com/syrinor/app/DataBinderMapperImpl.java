package com.syrinor.app;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.databinding.ActivityAuctionDetailBindingImpl;
import com.syrinor.app.databinding.ActivityPassFreeConfirmBindingImpl;
import com.syrinor.app.databinding.ActivityPassFreeLogBindingImpl;
import com.syrinor.app.databinding.ActivityPassFreeStartBindingImpl;
import com.syrinor.app.databinding.DialogPassfreeNeedknowBindingImpl;
import com.syrinor.app.databinding.DialogPassfreeStartBindingImpl;
import com.syrinor.app.databinding.FragmentHomeMsgBindingImpl;
import com.syrinor.app.databinding.IncludeEquipmentWxHintBindingImpl;
import com.syrinor.app.databinding.IncludePassfreeMallBindingImpl;
import com.syrinor.app.databinding.ItemAuctionDetailTimerHeadBindingImpl;
import com.syrinor.app.databinding.ItemAuctionFightLogBindingImpl;
import com.syrinor.app.databinding.ItemAuctionShowListBindingImpl;
import com.syrinor.app.databinding.ItemAuctionSuccessHintBindingImpl;
import com.syrinor.app.databinding.ItemAuctionSuccessListBindingImpl;
import com.syrinor.app.databinding.ItemBaseAuctionDetailBindingImpl;
import com.syrinor.app.databinding.ItemEmptyPassfeeLogBindingImpl;
import com.syrinor.app.databinding.ItemFishingAwardActionBindingImpl;
import com.syrinor.app.databinding.ItemPassFreeListBindingImpl;
import com.syrinor.app.databinding.ItemPassFreeLogListBindingImpl;
import com.syrinor.app.databinding.PopAuctionBidBindingImpl;
import com.syrinor.app.databinding.PopAuctionChooseAddressBindingImpl;
import com.syrinor.app.databinding.PopAuctionPayBindingImpl;
import com.syrinor.app.databinding.PopPassfreeAllBindingImpl;
import com.syrinor.app.databinding.PopPassfreeGuessSuccessedBindingImpl;
import com.syrinor.app.databinding.PopPassfreeTimeOverBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout to its binding class. A view is bound only when its root tag is
 * "layout/<name>_0", the tag the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /** BR names by id; id 2 is shared by several variables (see BR), its first name is given. */
    private static final String[] BR_NAMES = {"_all", "auctionDetail", "view", "address", "paimai", null, "bidPrice",
            "passFree"};

    static {
        TAGS.put(R.layout.activity_auction_detail, "layout/activity_auction_detail_0");
        TAGS.put(R.layout.activity_pass_free_confirm, "layout/activity_pass_free_confirm_0");
        TAGS.put(R.layout.activity_pass_free_log, "layout/activity_pass_free_log_0");
        TAGS.put(R.layout.activity_pass_free_start, "layout/activity_pass_free_start_0");
        TAGS.put(R.layout.dialog_passfree_needknow, "layout/dialog_passfree_needknow_0");
        TAGS.put(R.layout.dialog_passfree_start, "layout/dialog_passfree_start_0");
        TAGS.put(R.layout.fragment_home_msg, "layout/fragment_home_msg_0");
        TAGS.put(R.layout.include_equipment_wx_hint, "layout/include_equipment_wx_hint_0");
        TAGS.put(R.layout.include_passfree_mall, "layout/include_passfree_mall_0");
        TAGS.put(R.layout.item_auction_detail_timer_head, "layout/item_auction_detail_timer_head_0");
        TAGS.put(R.layout.item_auction_fight_log, "layout/item_auction_fight_log_0");
        TAGS.put(R.layout.item_auction_show_list, "layout/item_auction_show_list_0");
        TAGS.put(R.layout.item_auction_success_hint, "layout/item_auction_success_hint_0");
        TAGS.put(R.layout.item_auction_success_list, "layout/item_auction_success_list_0");
        TAGS.put(R.layout.item_base_auction_detail, "layout/item_base_auction_detail_0");
        TAGS.put(R.layout.item_empty_passfee_log, "layout/item_empty_passfee_log_0");
        TAGS.put(R.layout.item_fishing_award_action, "layout/item_fishing_award_action_0");
        TAGS.put(R.layout.item_pass_free_list, "layout/item_pass_free_list_0");
        TAGS.put(R.layout.item_pass_free_log_list, "layout/item_pass_free_log_list_0");
        TAGS.put(R.layout.pop_auction_bid, "layout/pop_auction_bid_0");
        TAGS.put(R.layout.pop_auction_choose_address, "layout/pop_auction_choose_address_0");
        TAGS.put(R.layout.pop_auction_pay, "layout/pop_auction_pay_0");
        TAGS.put(R.layout.pop_passfree_all, "layout/pop_passfree_all_0");
        TAGS.put(R.layout.pop_passfree_guess_successed, "layout/pop_passfree_guess_successed_0");
        TAGS.put(R.layout.pop_passfree_time_over, "layout/pop_passfree_time_over_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_auction_detail:
                return new ActivityAuctionDetailBindingImpl(component, view);
            case R.layout.activity_pass_free_confirm:
                return new ActivityPassFreeConfirmBindingImpl(component, view);
            case R.layout.activity_pass_free_log:
                return new ActivityPassFreeLogBindingImpl(component, view);
            case R.layout.activity_pass_free_start:
                return new ActivityPassFreeStartBindingImpl(component, view);
            case R.layout.dialog_passfree_needknow:
                return new DialogPassfreeNeedknowBindingImpl(component, view);
            case R.layout.dialog_passfree_start:
                return new DialogPassfreeStartBindingImpl(component, view);
            case R.layout.fragment_home_msg:
                return new FragmentHomeMsgBindingImpl(component, view);
            case R.layout.include_equipment_wx_hint:
                return new IncludeEquipmentWxHintBindingImpl(component, view);
            case R.layout.include_passfree_mall:
                return new IncludePassfreeMallBindingImpl(component, view);
            case R.layout.item_auction_detail_timer_head:
                return new ItemAuctionDetailTimerHeadBindingImpl(component, view);
            case R.layout.item_auction_fight_log:
                return new ItemAuctionFightLogBindingImpl(component, view);
            case R.layout.item_auction_show_list:
                return new ItemAuctionShowListBindingImpl(component, view);
            case R.layout.item_auction_success_hint:
                return new ItemAuctionSuccessHintBindingImpl(component, view);
            case R.layout.item_auction_success_list:
                return new ItemAuctionSuccessListBindingImpl(component, view);
            case R.layout.item_base_auction_detail:
                return new ItemBaseAuctionDetailBindingImpl(component, view);
            case R.layout.item_empty_passfee_log:
                return new ItemEmptyPassfeeLogBindingImpl(component, view);
            case R.layout.item_fishing_award_action:
                return new ItemFishingAwardActionBindingImpl(component, view);
            case R.layout.item_pass_free_list:
                return new ItemPassFreeListBindingImpl(component, view);
            case R.layout.item_pass_free_log_list:
                return new ItemPassFreeLogListBindingImpl(component, view);
            case R.layout.pop_auction_bid:
                return new PopAuctionBidBindingImpl(component, view);
            case R.layout.pop_auction_choose_address:
                return new PopAuctionChooseAddressBindingImpl(component, view);
            case R.layout.pop_auction_pay:
                return new PopAuctionPayBindingImpl(component, view);
            case R.layout.pop_passfree_all:
                return new PopPassfreeAllBindingImpl(component, view);
            case R.layout.pop_passfree_guess_successed:
                return new PopPassfreeGuessSuccessedBindingImpl(component, view);
            case R.layout.pop_passfree_time_over:
                return new PopPassfreeTimeOverBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the layouts has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.size(); i++) if (TAGS.valueAt(i).equals(tag)) return TAGS.keyAt(i);
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
