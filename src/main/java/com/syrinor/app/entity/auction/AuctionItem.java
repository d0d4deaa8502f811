/*
 * Describes one auction item as plain serializable fields and supplies data-binding adapters that
 * turn raw values into images and styled text. The adapters are static and take only the view and
 * the attribute values, so they never read this item's fields; the layout passes values in. An
 * integer state drives both showHeadHint and showTimerHint, and a negative state also swaps the
 * avatar for a placeholder in showHeadimg. Prices stay strings and are concatenated as given,
 * never parsed.
 */
package com.syrinor.app.entity.auction;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;

import java.io.Serializable;

public class AuctionItem implements Serializable {

    private int buy_count;
    private String content;
    private String create_time;
    private String end_time;
    private int goods_id;
    private String goods_img;
    private String goods_name;
    private String headimg;
    private int issue_id;
    private int issue_state;
    private String market_price;
    private int min_count;
    private String nickname;
    private String price;
    private String step_price;
    private int user_count;
    private int user_id;

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStep_price() {
        return step_price;
    }

    public void setStep_price(String step_price) {
        this.step_price = step_price;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Hands the path to Glide unchanged, loading through the view's own context.
     */
    @BindingAdapter(value = {"goods_img"})
    public static void showGoodsImg(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    /**
     * All three attributes must be set for this adapter to apply. In SpanUtils each style call
     * affects the segment appended just before it, so in cases 0 and -1 only the parenthesised
     * minimum-count note is shrunk to 11dp, and in cases 1 and 2 only the nickname is coloured.
     */
    @BindingAdapter(value = {"state", "mincount", "nickname"}, requireAll = true)
    public static void showHeadHint(TextView textView, int state, int mincount, String nickname) {


        switch (state) {

            case 0:
                // Example: mincount 5 gives the note （参与满5人后生效） after the opening text.
                textView.setText(new SpanUtils().append("即将开启").append(String.format("（参与满%d人后生效）", mincount)).setFontSize(11, true).create());
                break;

            case 1:
                textView.setText(new SpanUtils().append(nickname).setForegroundColor(Color.parseColor("#ffd666")).append("正在进行").create());
                break;

            case 2:
                textView.setText(new SpanUtils().append(nickname).setForegroundColor(Color.parseColor("#ffd666")).append("成功捡漏!").create());
                break;

            case -1:
                textView.setText(new SpanUtils().append("等待参与").append(String.format("（参与满%d人后生效）", mincount)).setFontSize(11, true).create());
                break;

            default:
                // Covers every state not listed, including 3 and any larger or other negative
                // values, with plain unstyled text.
                textView.setText("已关闭");

        }

    }


    /**
     * State 0 or above loads the avatar URL; any negative state ignores the URL and loads the
     * bundled un_login_head drawable, boxed as an Integer so Glide treats it as a resource id.
     */
    @BindingAdapter(value = {"headimg", "state"}, requireAll = true)
    public static void showHeadimg(ImageView imageView, String url, int state) {

        if (state >= 0) {

            Glide.with(imageView.getContext()).load(url).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(Integer.valueOf(R.drawable.un_login_head)).into(imageView);
        }


    }

    /**
     * Only the price segment is struck through, because setStrikethrough follows the second
     * append; the empty-string concatenation turns a null price into the text null rather than
     * failing.
     */
    @BindingAdapter(value = {"market_price"})
    public static void showMarketPrice(TextView textView, String price) {
        SpannableStringBuilder spanStr = new SpanUtils().
                append("厂家指导价：¥").
                append("" + price).
                setStrikethrough().create();
        textView.setText(spanStr);
    }

    /**
     * Two segments: the label in black at 13dp, then the amount in red at the view's own size.
     * Example: price 99.00 shows the label followed by a red ¥99.00.
     */
    @BindingAdapter(value = {"price"})
    public static void showPrice(TextView textView, String price) {

        SpannableStringBuilder spanStr = new SpanUtils().append("捡漏价  ")
                .setForegroundColor(Color.BLACK)
                .setFontSize(13, true)
                .append("¥" + price)
                .setForegroundColor(Color.RED)
                .create();
        textView.setText(spanStr);
    }

    /**
     * Only the amount segment, such as ¥5元 for stepPrice 5, is red; the label keeps the view's
     * colour.
     */
    @BindingAdapter(value = {"step_price"})
    public static void showStepPrice(TextView textView, String stepPrice) {

        SpannableStringBuilder spanStr = new SpanUtils()
                .append("加价幅度 ").append("¥" + stepPrice + "元")
                .setForegroundColor(Color.RED)
                .create();
        textView.setText(spanStr);

    }


    /**
     * Single-attribute counterpart of showHeadHint: 1 gives the countdown label and 0 and -1 their
     * own text, while 2 is not a case here and falls into the default ended text with every other
     * value.
     */
    @BindingAdapter(value = {"state"})
    public static void showTimerHint(TextView textView, int state) {

        switch (state) {

            case 0:
                textView.setText("即将开启");
                break;

            case 1:
                textView.setText("距结束还剩：");
                break;

            case -1:
                textView.setText("等待参与");
                break;

            default:
                textView.setText("已结束");

        }

    }

}
