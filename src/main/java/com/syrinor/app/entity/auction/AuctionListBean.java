/*
 * Holds one row of an auction list and supplies the data-binding adapters that render it:
 * countdowns, a progress bar, state text, participant count, price labels and images.
 * setRemainTime is the only setter that notifies, so each call redraws whatever is bound to
 * remainTime: the timer text, the payment deadline and the progress bar. issue_state selects what
 * most adapters show, with -1, 0, 1 and 2 handled explicitly and higher values hiding or closing
 * widgets.
 */
package com.syrinor.app.entity.auction;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.ExprogressBar;

import java.math.BigDecimal;

public class AuctionListBean extends BaseObservable {


    private String create_time;
    private String end_time;
    private String goods_img;
    private String headimg;

    private String market_price;

    private String nickname;
    private String price;


    private String pay_end_time;

    private int buy_count;
    private int min_count;
    private int user_count;
    /**
     * Starts at -1 so showPayEndTimer keeps the payment deadline hidden until a pay_state of 0 is
     * set.
     */
    private int pay_state=-1;

    private int issue_id;
    private int issue_state;
    /**
     * Every adapter divides it by 1000 before formatting or computing a ratio, so a value under
     * 1000 counts as zero.
     */
    @Bindable
    private long remainTime;

    private int state;


    /**
     * Notifies after assigning so bindings reread getRemainTime and get the new value; without the
     * call the countdown and progress views stay frozen.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        // generated binding id of remainTime
        notifyPropertyChanged(5);

    }

    private String pai_time;
    private String goods_name;
    private int order_id;

    /**
     * Sets the view visible first because an earlier bind with an unlisted state may have hidden
     * it in the default branch. Example: state 1 with remainTime 3725000 passes 3725 to formatHms
     * and shows it in white.
     */
    @BindingAdapter(value = {"remainTime", "issue_state"})
    public static void showJoinRemainTimer(TextView textView, long remainTime, int issue_state) {
        textView.setVisibility(View.VISIBLE);
        switch (issue_state) {

            case 0:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.theme_color));
                textView.setText("即将开启");
                break;

            case 1:
                textView.setTextColor(Color.WHITE);
                textView.setText(AppUtils2.formatHms(remainTime/1000));
                break;

            case -1:
                textView.setText("等待参与");
                textView.setTextColor(Color.BLACK);
                break;
            default:
                textView.setVisibility(View.GONE);
        }


    }


    public String getPay_end_time() {
        return pay_end_time;
    }

    public void setPay_end_time(String pay_end_time) {
        this.pay_end_time = pay_end_time;
    }


    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Shown only while pay_state is 0, as the formatted remaining time followed by 后失效; every
     * other pay_state, including the default -1, hides it.
     */
    @BindingAdapter(value = {"remainTime", "pay_state"})
    public static void showPayEndTimer(TextView textView, long remainTime, int pay_state) {

        if(pay_state==0){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format("%s后失效", AppUtils2.formatHms(remainTime/1000)));

        }else{
            textView.setVisibility(View.GONE);
        }

    }


    /**
     * States 2 and above hide the bar. In state 1 the total span is end_time minus the create_time
     * bound to start_time, both via parseDateTime, and the bar gets remaining over total after
     * dividing each by 1000 and truncating to int; example: a 3600000 span with remainTime 900000
     * passes 900 and 3600. State 0 and negative states show an empty bar.
     */
    @BindingAdapter(value = {"issue_state", "end_time", "create_time", "remainTime"})
    public static void showProgressTimer(ExprogressBar expressBar, int issue_state, String end_time, String start_time, long remainTime) {
        if (issue_state >= 2) {
            expressBar.setVisibility(View.GONE);
        } else {

            expressBar.setVisibility(View.VISIBLE);

            if (issue_state == 1) {
                long totalTime = AppUtils2.parseDateTime(end_time) - AppUtils2.parseDateTime(start_time);
                expressBar.setProgressByRatio((int) (remainTime / 1000), (int) (totalTime / 1000));


            } else {
                expressBar.setProgressValue(0.0F);
            }

        }

    }

    @BindingAdapter(value = {"issue_state", "nickname"})
    public static void showCurrentState(TextView textView, int issue_state, String nickname) {
        // Starts as an empty builder so state 3, or any other unlisted state, clears the text
        // instead of leaving the previous text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // In states 0 to 2 only the nickname takes auction_base_color; for -1 the whole prompt is
        // coloured and for 4 the text is plain.
        switch (issue_state) {
            case -1:
                spannableStringBuilder = new SpanUtils().append("宝贝刚上架，赶紧去抢~").setForegroundColor(textView.getContext().getResources().getColor(R.color.auction_base_color)).create();
                break;
            case 0:
                spannableStringBuilder = new SpanUtils().append(nickname).setForegroundColor(textView.getContext().getResources().getColor(R.color.auction_base_color)).append("已参与").create();
                break;
            case 1:
                spannableStringBuilder = new SpanUtils().append(nickname).setForegroundColor(textView.getContext().getResources().getColor(R.color.auction_base_color)).append("即将获得").create();
                break;
            case 2:
                spannableStringBuilder = new SpanUtils().append(nickname).setForegroundColor(textView.getContext().getResources().getColor(R.color.auction_base_color)).append("成功捡漏").create();
                break;
            case 4:
                spannableStringBuilder = new SpanUtils().append("已关闭").create();
                break;
        }

        textView.setText(spannableStringBuilder);
    }

    /**
     * When user_count has reached min_count only the count is red; otherwise both numbers are red,
     * e.g. 3 and 5 produce 3人参与，满5人后开启. Equal counts such as 5 of 5 take the first branch.
     */
    @BindingAdapter(value = {"min_count", "user_count"}, requireAll = true)
    public static void showJoinNum(TextView textView, int min_count, int user_count) {
        if (user_count >= min_count) {
            textView.setText(new SpanUtils().append(String.valueOf(user_count)).setForegroundColor(Color.RED).append("人正在参与").create());

        } else {
            textView.setText(new SpanUtils().append(String.valueOf(user_count)).setForegroundColor(Color.RED).append("人参与，满")
                    .append(String.valueOf(min_count)).setForegroundColor(Color.RED).append("人后开启").create());

        }
    }


    /**
     * BigDecimal keeps decimal strings exact: market 199.00 minus price 99.50 shows ¥99.50. A null
     * or non-numeric string throws from the constructor, and a price above market gives a negative
     * amount.
     */
    @BindingAdapter(value = {"market_price", "price"})
    public static void showDiscountDiff(TextView textView, String market, String price) {

        textView.setText("¥" + new BigDecimal(market).subtract(new BigDecimal(price)).toString());

    }


    /**
     * Uses the img attribute, distinct from the goods_img attribute AuctionItem binds for the same
     * view type.
     */
    @BindingAdapter(value = {"img"})
    public static void showGoodsImg(ImageView imageView, String img) {
        Glide.with(imageView.getContext()).load(img).into(imageView);
    }

    @BindingAdapter(value = {"headimg"})
    public static void showHeadImg(ImageView imageView, String img) {
        Glide.with(imageView.getContext()).load(img).into(imageView);
    }


    /**
     * Unlike AuctionItem.showMarketPrice, label and price form one segment, so the strikethrough
     * covers the whole text.
     */
    @BindingAdapter(value = {"marketprice"})
    public static void showMarketPrice(TextView textView, String price) {
        SpannableStringBuilder spanStr = new SpanUtils().
                append("厂家指导价：¥" + price).
                setStrikethrough().create();
        textView.setText(spanStr);
    }

    /**
     * setFontSize follows the label, so the label is 12dp; the amount is bold and red at the
     * view's own size.
     */
    @BindingAdapter("auprice")
    public static void showPrice(TextView textView, String price) {

        SpannableStringBuilder spanStr = new SpanUtils().append("捡漏价  ").
                setFontSize(12, true).append("¥" + price)
                .setBold()
                .setForegroundColor(Color.RED)
                .create();
        textView.setText(spanStr);
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIssue_id() {
        return issue_id;
    }

    public void setIssue_id(int issue_id) {
        this.issue_id = issue_id;
    }

    public int getIssue_state() {
        return issue_state;
    }

    public void setIssue_state(int issue_state) {
        this.issue_state = issue_state;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getMin_count() {
        return min_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPai_time() {
        return pai_time;
    }

    public void setPai_time(String pai_time) {
        this.pai_time = pai_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    /**
     * Second accessor pair over the same goods_name field, so both getters always return the same
     * value.
     */
    public String getGoodsName() {
        return goods_name;
    }

    public void setGoodsName(String goods_name) {
        this.goods_name = goods_name;
    }
    
    }
