package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.ModifyAgeActivity;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.RecommendACT;
import com.syrinor.app.ui.activity.SelectGoodatFieldActivity;
import com.syrinor.app.ui.activity.SetCoverACT;
import com.syrinor.app.ui.activity.UploadCoverPhotoACT;
import com.syrinor.app.ui.activity.WheelInfoActivity;
import com.syrinor.app.ui.activity.jj.SettingAboutMeActivity;
import com.zhihu.matisse.MatisseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileEditTest extends ProfileCase {
    /** Drags a wheel picker up by the given number of rows (40dp each), as a finger does. */
    void drag(View v, int rows) throws Exception {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = rows * 40 * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x, y - dy, 0));
        frames(v);
    }

    @Test
    public void nicknameIsSavedAndTooLongIsRefused() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("rl_nick").type("et_content", "大师级钓鱼人").tap("bt_ok");
        assertEquals("[昵称不能超过8个字]", phone.toasts().toString());
        phone.back().tap("rl_nick").type("et_content", "大师").tap("bt_ok");
        assertEquals("老钓手大师", phone.text("tv_nick"));
        assertTrue(get("user/?model=myinfo&auth_token=tok7").contains("\"nickname\":\"老钓手大师\""));
        open(MyAllPublishActivity.class);
        tab(1);
        assertTrue(shows("老钓手大师")); // my posts carry my new name
    }

    @Test
    public void birthdayFromTheWheels() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("rl_age");
        assertEquals(ModifyAgeActivity.class, phone.top().getClass());
        drag(phone.view("wv_year"), 1);
        phone.tap("bt_ok");
        assertTrue(get("user/?model=myinfo&auth_token=tok7").contains("\"birthday\":\"1991-05-01\""));
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
    }

    @Test
    public void cityFollowsThePick() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("rl_city"); // the picker opens on my city, 湖南 长沙
        View ok = phone.view("android:button1");
        drag(((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(1), 1); // the city wheel: 株洲
        phone.tap("android:button1");
        String me = get("user/?model=myinfo&auth_token=tok7"); // what the next login answers
        assertTrue(me, me.contains("\"cityname\":\"株洲\"") && me.contains("\"cityid\":\"430200\""));
    }

    @Test
    public void selfIntroductionIsSaved() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("et_introduce");
        assertEquals(SettingAboutMeActivity.class, phone.top().getClass());
        phone.type("company_et", "，也爱路亚").tap("right_tv");
        assertEquals("[修改成功]", phone.toasts().toString());
        assertEquals("爱钓鲫鱼，也爱路亚", phone.text("et_introduce"));
        assertTrue(get("user/?model=myinfo&auth_token=tok7").contains("\"angel_detail\":\"爱钓鲫鱼，也爱路亚\"")); // sent encoded twice
    }

    @Test
    public void goodAtFieldsArePickedUpToThree() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("rl_good_field");
        assertEquals(SelectGoodatFieldActivity.class, phone.top().getClass());
        phone.tap("tv_text#1").tap("right_layout"); // 台钓 was chosen: now nothing is
        assertEquals("[请选择擅长领域]", phone.toasts().toString());
        phone.tap("tv_text#2").tap("tv_text#3").tap("tv_text#4").tap("tv_text#5");
        assertEquals("[最多选择3个擅长领域哦~]", phone.toasts().toString());
        phone.tap("right_layout");
        assertEquals("路亚,海钓,野钓", phone.text("tv_good_field"));
        open(MainActivity.class);
        phone.tap("tab_5"); // the me tab reads my info again and keeps it
        open(PersonInfoActivity.class);
        assertEquals("路亚,海钓,野钓", phone.text("tv_good_field"));
    }

    @Test
    public void noGoodAtFieldsYetShowNone() throws Exception {
        SPUtils.getInstance().put("goodat", ""); // a login answer's empty classlist
        open(PersonInfoActivity.class);
        assertEquals("", phone.text("tv_good_field"));
        assertEquals("老钓手", phone.text("tv_nick")); // the rest of my info still shows
    }

    @Test
    public void fishingAgeFromTheWheelPicker() throws Exception {
        open(PersonInfoActivity.class);
        phone.tap("rl_fish_age");
        assertEquals(WheelInfoActivity.class, phone.top().getClass());
        drag(phone.view("wv_wheel"), 5); // from 5 to 10
        phone.tap("commit");
        // rows carry no unit here (the code's own unit text is hidden), so the screen's unit cut leaves "1"
        assertTrue(get("user/?model=myinfo&auth_token=tok7").contains("\"diaoling\":\"1\""));
    }

    @Test
    public void keyWheelWithoutChoicesClosesOnCommit() throws Exception {
        open(PersonInfoActivity.class);
        WheelInfoActivity.showActivity(phone.top(), WheelInfoActivity.KEY, 99); // no list of choices comes with it
        phone.settle();
        phone.tap("commit");
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
    }

    @Test
    public void coverPhotoIsDeleted() throws Exception {
        open(SetCoverACT.class);
        assertEquals(3, ((ViewGroup) phone.view("addcover_gv")).getChildCount()); // two covers and "add"
        phone.tap("iv_goods_del#1").tap("android:button1");
        assertEquals("[封面照片删除成功]", phone.toasts().toString());
        assertEquals(2, ((ViewGroup) phone.view("addcover_gv")).getChildCount());
        assertEquals(1, get("album/?model=photolist&auth_token=tok7").split("photo/").length - 1);
        assertTrue(get("user/?model=myinfo&auth_token=tok7").matches("(?s).*\"photo_count\":1[,}].*")); // the me tab's album mark counts it
    }

    @Test
    public void coverUploadOffersCameraAndAlbum() throws Exception {
        open(SetCoverACT.class);
        until(() -> ((ViewGroup) phone.view("addcover_gv")).getChildCount() == 3);
        // the grid sized its cells before its first layout here (the answer came first), so they are 0 wide: click
        phone.view("eiv_img#3").performClick();
        phone.settle();
        assertEquals(UploadCoverPhotoACT.class, phone.top().getClass());
        phone.step("allow");
        phone.tap("tv_photo_local");
        assertEquals(MatisseActivity.class, phone.top().getClass());
        phone.back().tap("tv_cancel");
        assertEquals(SetCoverACT.class, phone.top().getClass());
    }

    @Test
    public void recommendLinksOpenTheProfile() throws Exception {
        open(RecommendACT.class);
        phone.tap("recommend_2");
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
    }
}
