package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.TempReportBoxActivity;
import com.syrinor.app.ui.activity.PublishFishPutActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.TempFishPutBoxActivity;
import com.syrinor.app.ui.activity.TempBoxActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The draft boxes of the publish pages (local greenDAO tables): posts, fishing reports, fish-puts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DraftsTest extends ToolsCase {

    /** A post draft saved on the publish page, then its draft box opened from there. */
    private void postDraft(String text) throws Exception {
        login();
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        phone.type("rich_edit", text);
        phone.tap("stv_save_data");
        assertTrue(phone.toasts().contains("已保存至草稿箱"));
        phone.tap("stv_my_temp_box");
        assertEquals(TempBoxActivity.class, phone.top().getClass());
    }

    @Test
    public void savedPostDraftIsListedAndDeleted() throws Exception {
        postDraft("东湖钓点记录");
        View row = (View) find("东湖钓点记录").getParent();
        Phone.tap(row.findViewById(R.id.tv_delete));
        phone.settle();
        assertNull(find("东湖钓点记录"));
    }

    @Test
    public void postDraftOpensInThePublishPage() throws Exception {
        postDraft("西湖夜钓");
        tapText("西湖夜钓");
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        assertTrue(shows("西湖夜钓"));
    }

    @Test
    public void reportDraftsAreAllDeletedAfterAsking() throws Exception {
        login();
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        ((TabLayout) phone.view("tab_layout")).getTabAt(1).select();
        phone.settle();
        phone.type("et_title", "东湖作钓");
        phone.tap("stv_save_temp_box");
        phone.tap("stv_entry_temp_box");
        assertEquals(TempReportBoxActivity.class, phone.top().getClass());
        assertTrue(shows("东湖作钓"));
        phone.tap("right_tv");
        assertTrue(shows("确定要全部删除草稿箱内容吗?"));
        phone.tap("dialogtool_unwrap_quding");
        assertNull(phone.find("tv_content", false));
    }

    @Test
    public void fishPutDraftIsListedInItsBox() throws Exception {
        login();
        phone.open(PublishFishPutActivity.class);
        phone.type("rich_edit", "鲫鱼放流三百斤");
        phone.tap("stv_save_temp_box");
        assertTrue(phone.toasts().contains("已保存至草稿箱"));
        phone.tap("stv_entry_temp_box");
        assertEquals(TempFishPutBoxActivity.class, phone.top().getClass());
        assertTrue(shows("鲫鱼放流三百斤"));
    }
}
