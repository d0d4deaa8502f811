package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.ScanCodeActivity;
import com.syrinor.app.ui.activity.ScanCodeDIYActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scanners (no camera here): the user picks a picture of the code, the screen hands back what it says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanTest extends ToolsCase {
    private static final String PAY_CODE = "{\"syrinor\":{\"type\":\"field_pay\",\"value\":\"3\"}}";

    /** Taps the scanner's picture button; the gallery answers with a picture of a QR code saying text. */
    private void pickCode(String text) throws Exception {
        Phone.tap(find("从相册选择二维码图片"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(phone.top()).getNextStartedActivityForResult().intent; // answered before the phone would cancel it
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (OutputStream out = new FileOutputStream(png)) { CodeUtils.createImage(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(phone.top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        phone.settle();
    }

    @Test
    public void scannerHandsBackTheCodeText() throws Exception {
        Activity scan = phone.open(ScanCodeActivity.class);
        assertEquals("扫码", phone.text("title"));
        pickCode("SF1234567890");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SF1234567890", shadowOf(scan).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void payScannerHandsBackAFieldPayCode() throws Exception {
        Activity scan = phone.open(ScanCodeDIYActivity.class);
        pickCode(PAY_CODE);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(PAY_CODE, shadowOf(scan).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void payScannerRefusesOtherCodesAndKeepsScanning() throws Exception {
        Activity scan = phone.open(ScanCodeDIYActivity.class);
        pickCode("http://example.test/");
        assertTrue(shows("扫码失败，请扫描该钓场老板的乐钓收款二维码！"));
        phone.tap("stv_close");
        assertEquals(scan, phone.top());
        assertTrue(shows("从相册选择二维码图片"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
