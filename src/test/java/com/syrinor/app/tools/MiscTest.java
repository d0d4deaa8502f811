package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.jj.EditActivity;
import com.syrinor.app.ui.fragment.mall.MallTabClassifyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fragment host, the text editor and the signed-in user's 我的 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiscTest extends ToolsCase {

    @Test
    public void hostShowsTheFragmentItWasGivenUnderItsTitle() throws Exception {
        Bundle brand = new Bundle();
        brand.putInt("brandid", 2);
        phone.open(intent(FragmentContainerActivity.class).putExtra("key", brand).putExtra("title", "达瓦").putExtra("type", MallTabClassifyFragment.class)); // as a mall brand row does
        assertEquals("达瓦", phone.text("title"));
        assertTrue(phone.fragments().contains(MallTabClassifyFragment.class.getName()));
    }

    @Test
    public void editorHandsBackTheEditedText() throws Exception {
        Activity edit = phone.open(intent(EditActivity.class).putExtra("title", "签名").putExtra("data", "爱钓鱼"));
        assertEquals("签名", phone.text("tv_title_1"));
        phone.type("edittext", "，更爱路亚");
        phone.tap("btn_save");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("爱钓鱼，更爱路亚", shadowOf(edit).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void meTabShowsTheUserAndHisGrowth() throws Exception {
        login();
        phone.launchApp();
        phone.tap("stv_agree").tap("tab_5");
        assertEquals("钓友十五", phone.text("tv_name")); // the header shows only once user/myinfo answers
        phone.tap("iv_task"); // 任务
        assertEquals("钓手 全国排名第 1 位", phone.text("stv_label") + " " + phone.text("tv_rank")); // his level's honor; no user has more points
    }
}
