/*
 * Turns a DiaoyuPayload built from a mac and an account into a QR code. The payload is serialized
 * to JSON with Gson and encoded by ZXing, and each matrix cell is painted black or white.
 * createQrBitmap returns an in-memory bitmap made with ZXing's default hints. saveQrCode uses
 * UTF-8 and error correction H, can put a logo scaled to a fifth of the width in the center, and
 * writes the result as a quality-100 JPEG to a path.
 */
package com.syrinor.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.entity.DiaoyuPayload;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 二维码 工具类
 *
 */

public class QrCodeUtils {


    private static final int COLOR_WHITE = Color.WHITE;
    private static final int COLOR_BLACK = Color.BLACK;
    private static final List<String> pendingList = new ArrayList<>();
    /**
     * @param width   二维码宽度
     * @param height  二维码长度
     * @return 二维码bitmap
     */
    public static Bitmap createQrBitmap(String mac, String account, int width, int height) {

        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            DiaoyuPayload diaoyuPayload = new DiaoyuPayload(mac, account);
            String diaoyuJson = new Gson().toJson(diaoyuPayload);
            // Passes no hints, so ZXing's default character set and error-correction level apply.
            BitMatrix matrix = writer.encode(diaoyuJson,
                BarcodeFormat.QR_CODE,
                width,
                height);

            // Reads the size from the matrix rather than the request, since ZXing may return a
            // larger matrix when the requested size is below the code's minimum.
            int qr_width = matrix.getWidth();
            int qr_height = matrix.getHeight();

            int[] pixels = new int[qr_width * qr_height];
            for (int y = 0; y < qr_height; y++) {
                for (int x = 0; x < qr_width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: at width 200, cell (3, 2) goes to index
                        // 2*200+3 = 403.
                        pixels[y * qr_width + x] = COLOR_BLACK;
                    } else {
                        pixels[y * qr_width + x] = COLOR_WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(qr_width, qr_height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qr_width, 0, 0, qr_width, qr_height);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtils.e("QRCodeUtils", e);
            return null;
        }
        return bitmap;
    }
    /**
     * Returns false for an empty account before any encoding, and false when encoding, drawing or
     * writing the file fails.
     */
    public boolean saveQrCode(String mac,String account,int qrWidth, int qrHeight,Bitmap logo, String qrPath) {
        try {
            //生成二维码
            boolean isSuccess;
            if (TextUtils.isEmpty(account)) {
                return false;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            //内容所使用编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is ZXing's highest level, so more of the code can be covered, as by a centered
            // logo, and still decode.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            DiaoyuPayload diaoyuPayload = new DiaoyuPayload(mac, account);
            String diaoyuJson = new Gson().toJson(diaoyuPayload);
            BitMatrix matrix = new QRCodeWriter().encode(diaoyuJson,
                BarcodeFormat.QR_CODE,
                qrWidth,
                qrHeight,
                hints);
            // The pixel buffer and loops use the requested qrWidth and qrHeight.
            int[] pixels = new int[qrWidth * qrHeight];
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrWidth + x] = COLOR_BLACK;
                    } else {
                        pixels[y * qrWidth + x] = COLOR_WHITE;
                    }
                }
            }
            Bitmap qrImg = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            qrImg.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            // The logo is optional; without it the plain code is saved.
            if (logo != null) {
                qrImg = overlayLogo(qrImg, logo);
            }

            isSuccess = false;
            if (qrImg != null) {
                try (FileOutputStream out = new FileOutputStream(qrPath)) {
                    // JPEG stores no alpha, and compress reports whether writing succeeded; the
                    // stream is closed by try-with-resources.
                    isSuccess = qrImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            return isSuccess;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 二维码 嵌入头像
     *
     * @param qrBitmap  二维码bitmap
     * @param logoAvatar 图片bitmap
     * @return bitmap
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoAvatar) {

        // A null QR bitmap gives null; a null logo returns the code unchanged.
        if (qrBitmap == null) {
            return null;
        } else if (logoAvatar == null) {
            return qrBitmap;
        }


        int qr_width = qrBitmap.getWidth();
        int qr_height = qrBitmap.getHeight();
        int avatar_width = logoAvatar.getWidth();
        int avatar_height = logoAvatar.getHeight();

        // A zero-size code gives null, but a zero-size logo keeps the plain code.
        if (qr_width == 0 || qr_height == 0) {
            return null;
        }
        if (avatar_width == 0 || avatar_height == 0) {
            return qrBitmap;
        }

        // logo大小为二维码整体大小的1/5
        float scaleFactor = qr_width * 1.0f / 5 / avatar_width;

        Bitmap mBgBitmap = Bitmap.createBitmap(qr_width, qr_height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(mBgBitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the code's center keeps a logo that is centered in unscaled
            // coordinates centered: with the numbers above, it is drawn at 150 and then shrinks
            // toward 250.
            canvas.scale(scaleFactor, scaleFactor, qr_width / 2, qr_height / 2);
            canvas.drawBitmap(logoAvatar, (qr_width - avatar_width) / 2, (qr_height - avatar_height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure returns null, which saveQrCode reports as not saved.
            mBgBitmap = null;
            e.getStackTrace();
        }

        return mBgBitmap;
    }
}
