/*
 * Shows the user's payment QR code and lets it be saved to the photo gallery. initView reads a
 * fish id and a field title from the intent. showQrCode then makes the image square at 70% of the
 * screen width and encodes a JSON wrapper holding a "field_pay" payload with that id. It draws the
 * code once Glide has either loaded the stored avatar, which becomes the logo, or failed to load
 * it. A long press opens a dialog whose callback draws a card with the current QR bitmap and the
 * title into a bitmap and saves it as a JPEG.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.GlideRoundTransform;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    /**
     * Read from the "fishid" extra and 0 when that extra is missing; it is written as a string
     * into the encoded payload.
     */
    private int fishId;
    /**
     * Read from the "FIELD_TITLE" extra and printed on the saved card; it is not shown on screen.
     */
    private String fieldTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    /**
     * Builds the card to be saved from its own layout and copies in the bitmap that mIvQrcode is
     * currently showing. It therefore depends on one of the Glide callbacks in showQrCode having
     * already set that bitmap.
     */
    private View createSaveView() {
        View view = View.inflate(activity, R.layout.item_create_qrcode_2_boss, null);
        ImageView img = view.findViewById(R.id.iv_img);
        TextView tvFieldName = view.findViewById(R.id.tv_field_name);
        tvFieldName.setText(fieldTitle);
        BitmapDrawable drawable = (BitmapDrawable) mIvQrcode.getDrawable();
        Bitmap qrCode = drawable.getBitmap();
        img.setImageBitmap(qrCode);
        return view;
    }

    private void showSaveDialog() {
        DialogHelper.showSaveCancelDialog(this, new DialogClickListener() {
            @Override
            public void onClick(String tag1, String tag2) {
                try {
                    View view = createSaveView();
                    // Measuring with UNSPECIFIED gives the card's natural height, which becomes
                    // the bitmap height. The width is fixed at 80% of the screen, for example 864
                    // px on a 1080 px wide screen.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                    int height = view.getMeasuredHeight();
                    Bitmap bitmap = AppUtils2.getInstance().getViewBitmap(view, width, height);
                    String suffix = ".jpg";
                    // A millisecond timestamp as the name keeps repeated saves from overwriting
                    // one another, unless two saves happen in the same millisecond.
                    String fileName = System.currentTimeMillis() + suffix;
                    boolean b = AppUtils2.getInstance().saveBitmapToGallery(activity, bitmap, fileName);
                    String tips = b ? "已将二维码保存至相册" : "保存失败";
                    ToastUtils.showShort(tips);
                } catch (Exception e) {
                    LogUtils.e("MyQRCodeActivity", e);
                    ToastUtils.showShort("保存失败");
                    finish(true);
                }
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的收款二维码");
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSaveDialog();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
        fieldTitle = getIntent().getStringExtra("FIELD_TITLE");
    }

    @Override
    protected void initView() {
        initIntent();
        // 0.7 sets the side of the QR code to 70% of the screen width, for example 756 px on a
        // 1080 px screen.
        showQrCode(fishId, 0.7f);
    }

    private void showQrCode(int fishId, float wdRatio) {
        final int size = (int) (ScreenUtils.getScreenWidth() * wdRatio);
        // The cast requires mIvQrcode to sit in a RelativeLayout. The square size set here matches
        // the size of the bitmap generated below.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvQrcode.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mIvQrcode.setLayoutParams(lp);
        SyrinorWrapper wrapper = new SyrinorWrapper();
        // The payload type "field_pay" and the id are what a scanner reads back from the JSON
        // string built next.
        DiaoyuPayload payload = new DiaoyuPayload("field_pay", String.valueOf(fishId));
        wrapper.setSyrinor(payload);
        Gson gson = new Gson();
        final String json = gson.toJson(wrapper);
        LogUtils.e("QRCodeUtils", json);
        // Both Glide callbacks capture the same json and size, so the encoded content is identical
        // with or without the avatar.
        String headimage = SPUtils.getInstance().getString("headimage");
        // The rounded avatar is used as the logo in the middle of the QR code
        Glide.with(this).load(headimage).asBitmap().transform(new BitmapTransformation[]{new GlideRoundTransform(this, 3)}).override(150, 150)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The QR code is drawn with the avatar once the bitmap arrives. If the
                        // avatar fails to load, onLoadFailed draws it without a logo.
                        Bitmap qr = CodeUtils.createImage(json, size, size, resource);
                        mIvQrcode.setImageBitmap(qr);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Bitmap qr = CodeUtils.createImage(json, size, size, null);
                        mIvQrcode.setImageBitmap(qr);
                    }
                });
    }

    /**
     * Nothing is fetched here, because the code is built only from intent extras and the stored
     * avatar URL.
     */
    @Override
    protected void loadData() {

    }
}
