package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.AddFishFieldActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldItemListActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MapSearchPoiActivity;
import com.syrinor.app.ui.activity.MyNearListActivity;
import com.syrinor.app.ui.activity.SearchFieldIsExistActivity;
import com.syrinor.app.ui.fragment.Tab1NewFieldFragment;
import com.syrinor.app.utils.AppConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** Field lists, search, publishing a field, "my nearby" and the fields map (driven through its field search). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FieldListTest {
    private Phone p;

    @Before
    public void user() throws Exception {
        p = Fields.loggedIn();
    }

    @Test
    public void categoryLinksListFieldsAndTheFilterPopupNarrowsThem() throws Exception {
        p.open(MainActivity.class);
        p.step("route:fishing_cate:1");
        p.settle();
        assertTrue(p.top() instanceof FieldItemListActivity);
        assertEquals(2, Fields.count(p, "tv_res_name"));
        p.back();
        p.step("route:fishing_cate:0");
        p.settle();
        assertEquals(3, Fields.count(p, "tv_res_name"));
        p.tap("tv_sort").tap("filter_name#3");
        assertEquals("东湖二号塘", p.text("tv_res_name#1"));
        p.tap("tv_choose");
        for (int n = 1; p.find("tv_text#" + n, false) != null; n++) { // each filter cell has room for its one line
            TextView cell = (TextView) p.view("tv_text#" + n);
            assertTrue(cell.getText() + "", cell.getLineCount() == 1 && cell.getLineHeight() <= cell.getHeight() - cell.getCompoundPaddingTop() - cell.getCompoundPaddingBottom());
        }
        p.tap("tv_text#3").tap("bt_sure");
        assertEquals(1, Fields.count(p, "tv_res_name"));
        assertEquals("东湖钓场", p.text("tv_res_name"));
        assertEquals("周六放鱼", p.text("tv_act#1")); // its promotions, from field_acts
        p.tap("tv_choose").tap("tv_text#1").tap("tv_text#10").tap("bt_sure"); // any price, 路亚
        assertEquals(1, Fields.count(p, "tv_res_name"));
        assertEquals("西山水库", p.text("tv_res_name"));
        p.tap("tv_choose").tap("tv_text#8").tap("bt_sure").tap("tv_distance").tap("filter_name#2"); // any way, within 5km
        assertEquals(2, Fields.count(p, "tv_res_name"));
        assertEquals("东湖钓场", p.text("tv_res_name#2"));
        assertEquals("1.0", p.text("tv_distance#3")); // from the phone's position (the data says 1.2)
        p.tap("tv_distance").tap("tv_nearby_area").tap("filter_name#4"); // 岳麓区 (countyid)
        assertEquals(1, Fields.count(p, "tv_res_name"));
        assertEquals("西山水库", p.text("tv_res_name"));
    }

    @Test
    public void theFilterPopupOpensBeforeTheFieldTypesAreCached() throws Exception {
        SPUtils.getInstance("sp_init").remove("Field_TYPE"); // the splash got no init config
        p.open(MainActivity.class);
        p.step("route:fishing_cate:0");
        p.settle();
        p.tap("tv_choose").tap("bt_sure");
        assertEquals(3, Fields.count(p, "tv_res_name"));
    }

    @Test
    public void fieldTabListsFieldsAndOpensOne() throws Exception {
        p.open(MainActivity.class);
        ((MainActivity) p.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new Tab1NewFieldFragment()).commitNow();
        p.settle();
        assertEquals(2, Fields.count(p, "tv_res_name")); // the located county's (芙蓉区)
        p.tap("tv_res_name#2");
        assertTrue(p.top() instanceof FieldDetailActivity);
    }

    @Test
    public void publishingAFieldNeedsItsNameChecksItIsNewThenListsIt() throws Exception {
        Fields.open(p, AddFishFieldActivity.class);
        p.tap("right_layout");
        assertTrue(p.top() instanceof AddFishFieldActivity);
        p.tap("ll_field_type").tap("tv_content#2").tap("right_layout");
        assertEquals("野钓", p.text("et_field_type"));
        p.type("et_name", "东湖").tap("stv_search_field");
        assertTrue(p.top() instanceof SearchFieldIsExistActivity);
        assertEquals(2, Fields.count(p, "tv_name"));
        p.back();
        fieldForm();
        p.tap("right_layout");
        assertTrue(Fields.get("fishing/?model=list&fishing_type=2&diaofa=1").contains("\"name\":\"东湖\""));
        p.open(MainActivity.class);
        p.step("route:fishing_cate:2");
        p.settle();
        assertEquals("东湖", p.text("tv_res_name#2")); // the list screen shows it after 西山水库
        p.tap("tv_res_name#2");
        assertEquals("18元/斤", p.text("tv_charge")); // the charge picked, with its group's unit
        assertEquals("老钓", p.text("tv_nick")); // its publisher, the token's user
    }

    /** The new field's form past its type and name, with three gallery pictures. */
    private void fieldForm() throws Exception {
        p.type("et_feature", "鲫鱼多").type("et_phonenum", "13900000002").type("et_rule", "每人两竿").type("et_introduce", "新开的塘");
        p.tap("ll_field_charge").tap("tv_text#3").tap("right_layout"); // 按斤's second option, 18元
        p.tap("ll_fish_type").tap("tv_text#1").tap("right_layout");
        p.tap("ll_allow_fish_method").tap("tv_text#2").tap("right_layout");
        p.step("allow");
        p.tap("ll_location").tap("right_layout"); // the place the map picks
        p.step("allow");
        for (String f : new String[] {"g1", "g2", "g3"}) p.step("pick:static/m/" + f + ".png");
        p.tap("ll_root#1").tap("tv_photo_local");
    }

    /** The add-field screen with a new field, 南湖, filled in. */
    private void southLakeForm() throws Exception {
        Fields.open(p, AddFishFieldActivity.class);
        p.tap("ll_field_type").tap("tv_content#2").tap("right_layout");
        p.type("et_name", "南湖");
        fieldForm();
    }

    /** After an upload that failed, a picture added is uploaded with the others: the field names each uploaded picture. */
    @Test
    public void aPictureAddedAfterAFailedUploadIsUploadedToo() throws Exception {
        southLakeForm();
        uploadHost("http://127.0.0.1:9/"); // out of reach: the upload fails
        p.tap("right_layout");
        uploadHost(System.getProperty(Backend.PROPERTY));
        p.step("pick:static/m/b.png");
        p.tap("ll_root#1").tap("tv_photo_local").tap("right_layout");
        JSONArray album = new JSONObject(Fields.get("fishing/?model=list&fishing_type=2&diaofa=1")).getJSONArray("list").getJSONObject(0).getJSONArray("album");
        assertEquals(4, album.length());
        for (int i = 0; i < album.length(); i++) Fields.get(album.getString(i)); // on the upload host: a missing one answers 404, which throws
    }

    /** Points the app's upload client at url, as a new client would reach it. */
    private static void uploadHost(String url) {
        ReflectionHelpers.setStaticField(OSSFileUtils.class, "endpoint", url);
        ReflectionHelpers.setStaticField(OSSFileUtils.class, "instance", null);
    }

    /** A field submitted without network leaves the screen free, and is published once the network is back. */
    @Test
    public void aFieldSubmittedWithoutNetworkIsPublishedOnceItIsBack() throws Exception {
        southLakeForm();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        p.tap("right_layout"); // was a loading dialog that stayed, Back only leaving the screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        p.tap("right_layout");
        assertTrue(Fields.get("fishing/?model=list&fishing_type=2&diaofa=1").contains("\"name\":\"南湖\""));
    }

    @Test
    public void nearbyButtonOpensMyNearbyWhosePagesListFieldsAndShopsNearestFirst() throws Exception {
        p.open(MainActivity.class);
        p.tap("iv_near");
        assertTrue(p.top() instanceof MyNearListActivity);
        assertEquals("我的附近", p.text("title"));
        assertEquals(Arrays.asList("东湖钓场", "东湖二号塘", "西山水库"), shownNames());
        Phone.tap(((ViewGroup) ((ViewGroup) p.view("tab_layout")).getChildAt(0)).getChildAt(3));
        p.settle();
        assertEquals(Arrays.asList("渔乐渔具店", "钓友之家", "东湖渔具行"), shownNames());
        p.step("route:fishing_map");
        p.settle();
        assertTrue(p.top() instanceof MapSearchPoiActivity);
    }

    /** The row names of the nearby page shown (the pager holds its neighbours too). */
    private List<String> shownNames() {
        Fragment page = ((FragmentActivity) p.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + ((ViewPager) p.view("viewpager")).getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recycle_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_res_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void mapSearchMarksTheFieldAndATapOpensIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PERMISSIONS_LOCATION); // located once, not followed
        p.open(MainActivity.class);
        p.step("route:fishing_map");
        p.settle();
        p.tap("tv_search");
        assertEquals("搜索钓场", p.text("title"));
        p.type("et_search", "东湖钓场").tap("stv_search").tap("tv_name#1");
        assertEquals("东湖钓场", p.text("tv_field_name"));
        View card = (View) p.view("iv_close").getParent().getParent();
        assertEquals("1.0", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString()); // from the phone (the data says 1.2)
        Phone.tap(card.findViewById(R.id.tv_res_name));
        p.settle();
        assertTrue(p.top() instanceof FieldDetailActivity);
    }
}
