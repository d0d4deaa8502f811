package com.syrinor.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Publishing second-hand goods, the form's checks, and editing one of my goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishTest {
    private final Phone phone = new Phone();

    @Before
    public void backend() throws Exception {
        Goods.backend();
    }

    private Phone form(String title, String srcPrice, String price, String desc) throws Exception {
        return phone.type("et_goods_title", title).type("et_price_src", srcPrice).type("et_price_present", price).type("et_goods_desc", desc);
    }

    /** From the market's publish menu: the form with a category, a label and a gallery picture is sent; the goods are the sender's. */
    @Test
    public void publishFromTheMarket() throws Exception {
        phone.login("13900139003", Goods.PWD).open(SecondHandShoppingActivity.class); // 湖畔小李 (8003)
        phone.tap("iv_publish").tap("tv_pb_equipment");
        form("二手鱼竿", "100", "50", "九成新").tap("tv_choose_classify").tap("container#4").type("et_phone", "13900139000");
        phone.tap("stv_label").type("et_content", "包邮").tap("bt_ok");
        phone.step("allow");
        phone.step("pick:static/shop/img/1.png");
        phone.tap("ll_root").tap("tv_photo_local");
        phone.tap("right_layout");
        assertEquals(List.of("发布成功"), phone.toasts());
        assertTrue(phone.top() instanceof SecondHandShoppingActivity);
        JSONObject shop = Goods.ask("shop/?model=view&shop_id=11").getJSONObject("shop");
        assertEquals("二手鱼竿 九成新 11 台钓竿 包邮 50 100", shop.getString("title") + " " + shop.getString("content") + " " + shop.getString("cid") + " " + shop.getString("cname") + " "
                + shop.getString("labels") + " " + shop.getString("price") + " " + shop.getString("orig_price"));
        assertTrue(shop.getJSONArray("photolist").getString(0).matches("shop/img/\\d+1\\.jpg"));
        assertEquals("8003 湖畔小李", shop.getString("userid") + " " + shop.getString("nickname"));
    }

    /** The splash loads the start-up config, whose field types the publish menu's field form offers. */
    @Test
    public void publishMenuFieldFormOffersTheConfiguredTypes() throws Exception {
        phone.launchApp();
        phone.tap("stv_agree");
        phone.login(Goods.PHONE, Goods.PWD).open(SecondHandShoppingActivity.class);
        phone.tap("iv_publish").tap("tv_pb_field").tap("ll_field_type").tap("tv_content#2").tap("right_layout");
        assertEquals("野钓", phone.text("et_field_type"));
    }

    @Test
    public void incompleteFormIsRefused() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD).open(PublishEquipmentActivity.class);
        phone.tap("right_layout");
        assertEquals(List.of("请填写装备名称"), phone.toasts());
        form("二手鱼竿", "100", "50", "九成新").tap("right_layout");
        assertEquals(List.of("请选择装备分类"), phone.toasts());
        phone.tap("tv_choose_classify").tap("container#4").type("et_phone", "1390013900").tap("right_layout");
        assertEquals(List.of("请填写正确的联系电话"), phone.toasts());
        phone.type("et_phone", "0").tap("right_layout");
        assertEquals(List.of("请上传装备图片"), phone.toasts());
        assertEquals(8, Goods.ask("shop/?model=list&ps=20").getJSONArray("list").length()); // nothing was sent
    }

    /** A form left unsent comes back as a draft; once published, the draft is gone. */
    @Test
    public void draftComesBackUntilPublished() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD).open(PublishEquipmentActivity.class);
        phone.step("allow");
        phone.step("pick:static/shop/img/1.png");
        form("二手鱼竿", "100", "50", "九成新").tap("tv_choose_classify").tap("container#4").tap("ll_root").tap("tv_photo_local");
        phone.back().open(PublishEquipmentActivity.class);
        assertEquals("二手鱼竿 台钓竿", phone.text("et_goods_title") + " " + phone.text("tv_choose_classify"));
        phone.type("et_phone", "13900139000").tap("right_layout");
        assertEquals(List.of("发布成功"), phone.toasts());
        phone.open(PublishEquipmentActivity.class);
        assertEquals("", phone.text("et_goods_title"));
    }

    /** A camera shot kept in a draft stays in the phone's camera folder. */
    @Test
    public void draftKeepsTheCameraShot() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD).open(PublishEquipmentActivity.class);
        phone.step("allow");
        phone.step("pick:static/shop/img/1.png");
        form("二手鱼竿", "100", "50", "九成新").tap("ll_root").tap("tv_photo_take");
        phone.back();
        String draft = com.blankj.utilcode.util.SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").getString("temp_publish_equipment");
        String shot = new JSONObject(draft).getJSONArray("pathList").getJSONObject(0).getString("localFile");
        assertTrue(shot, new java.io.File(shot).exists()); // was deleted with the draft's pictures
    }

    /** My goods' edit button opens the form filled from the stand-in; the change is saved. */
    @Test
    public void editMyGoods() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD).open(MyAllPublishActivity.class);
        Goods.tab(phone, "tab_layout", 4);
        phone.tap("tv_edit#1");
        assertEquals("纺车轮 2000型 修改 纺车轮", phone.text("et_goods_title") + " " + phone.text("right_tv") + " " + phone.text("tv_choose_classify"));
        phone.type("et_price_present", "5").tap("right_layout");
        assertEquals(List.of("修改成功"), phone.toasts());
        assertEquals("605", Goods.ask("shop/?model=view&shop_id=8").getJSONObject("shop").getString("price"));
    }
}
