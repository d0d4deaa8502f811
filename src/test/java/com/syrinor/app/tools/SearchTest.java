package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.SingleSearchShowActivity;
import com.syrinor.app.view.LoadRecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Global search: the results by kind (fishers, posts, fields, shops) and each kind's full list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends ToolsCase {

    private void search(String key) throws Exception {
        phone.open(FindAngelActivity.class);
        phone.type("find_angel_edit", key);
        phone.tap("find_angel_find_sure");
    }

    /** Taps "查看更多" of the result block with this title. */
    private void more(String title) throws Exception {
        RecyclerView blocks = (RecyclerView) phone.view("recycle_search");
        for (int i = 0; i < blocks.getAdapter().getItemCount(); i++) {
            blocks.scrollToPosition(i);
            phone.settle();
            View block = blocks.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) block.findViewById(R.id.tv_title)).getText().toString())) {
                Phone.tap(block.findViewById(R.id.tv_look_more));
                phone.settle();
                return;
            }
        }
        throw new AssertionError("no block " + title);
    }

    @Test
    public void resultsComeByKind() throws Exception {
        search("湖");
        assertTrue(shows("钓友") && shows("湖边老张") && shows("动态") && shows("东湖今天爆护"));
        more("钓场");
        assertEquals(SingleSearchShowActivity.class, phone.top().getClass());
        assertEquals("湖", phone.text("find_angel_edit"));
        assertTrue(shows("东湖钓场") && shows("西湖鱼塘"));
    }

    /** A search the server refused runs again when the same key is sent again (was kept as done). */
    @Test
    public void refusedSearchRunsAgain() throws Exception {
        File refusing = new File("target/test-classes/backend/tools-no-search.json");
        Files.write(refusing.toPath(), new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8).replace("\"search/index\":", "\"search/off\":").getBytes(StandardCharsets.UTF_8));
        Backend.start(refusing);
        search("湖");
        Backend.start(DATA);
        phone.tap("find_angel_find_sure");
        assertTrue(shows("湖边老张"));
    }

    /** Every kind answers only what matches the key: a shop's name here. */
    @Test
    public void resultsMatchTheKey() throws Exception {
        search("老李");
        assertTrue(shows("老李渔具"));
        assertFalse(shows("湖边老张") || shows("东湖今天爆护") || shows("湖边渔具"));
    }

    /** A post row's counter is lit where the searcher voted (空军 on 西湖, not 12's 爆护 on 东湖); the post opens with its comment. */
    @Test
    public void postsListOpensThePost() throws Exception {
        login();
        search("湖");
        more("动态");
        View xihu = find("西湖路亚试竿"), donghu = find("东湖今天爆护");
        while (!(xihu.getParent() instanceof RecyclerView)) xihu = (View) xihu.getParent();
        while (!(donghu.getParent() instanceof RecyclerView)) donghu = (View) donghu.getParent();
        assertTrue(xihu.findViewById(R.id.tv_kongjun_num).isEnabled() && !donghu.findViewById(R.id.tv_baohu_num).isEnabled());
        tapText("东湖今天爆护");
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
        assertEquals("什么饵？", phone.text("circle_detail_answer_item_content#1"));
    }

    /** A fisher, a field and a shop of the results each open their page, showing the result (were empty: no routes). */
    @Test
    public void resultsOpenTheirPages() throws Exception {
        Phone.saveInitConfig(); // the field page reads the field types the splash caches
        search("湖");
        tapText("湖边老张");
        assertEquals(FisherDetailActivity.class, phone.top().getClass());
        assertEquals("湖边老张 钓手 长沙", phone.text("tv_name") + " " + phone.text("stv_fish_grade") + " " + phone.text("tv_location"));
        phone.back();
        more("钓场");
        tapText("西湖鱼塘");
        assertEquals(FieldDetailActivity.class, phone.top().getClass());
        assertEquals("西湖鱼塘 西湖路2号", phone.text("tv_shop_name") + " " + phone.text("tv_location"));
        phone.back().back();
        more("渔具店");
        tapText("湖边渔具");
        assertEquals(FishShopDetailActivity.class, phone.top().getClass());
        assertEquals("湖边渔具 解放路8号", phone.text("tv_shop_name") + " " + phone.text("tv_location"));
    }

    @Test
    public void fieldListLoadsThePageAfter() throws Exception {
        phone.open(intent(SingleSearchShowActivity.class).putExtra("findkey", "湖").putExtra("type", 6));
        LoadRecyclerView list = (LoadRecyclerView) phone.view("recycleview");
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        ((SingleSearchShowActivity) phone.top()).onLoadListener();
        phone.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Once the home's city picker has located the phone, results come with their distance from it. */
    @Test
    public void shopsComeWithTheirDistanceFromThePhone() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tv_city").back().tap("ll_left_input").type("find_angel_edit", "渔具").tap("find_angel_find_sure");
        assertEquals("2.0", phone.text("tv_distance#1")); // 湖边渔具, some 2 km east
    }

    @Test
    public void newKeyNarrowsTheList() throws Exception {
        phone.open(intent(SingleSearchShowActivity.class).putExtra("findkey", "渔具").putExtra("type", 7));
        assertTrue(shows("湖边渔具") && shows("老李渔具"));
        ((EditText) phone.view("find_angel_edit")).setText("");
        phone.type("find_angel_edit", "老李");
        ((EditText) phone.view("find_angel_edit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertTrue(shows("老李渔具") && !shows("湖边渔具"));
    }
}
