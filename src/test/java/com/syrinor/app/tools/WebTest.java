package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.syrinor.app.ui.activity.CitySelectActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.view.JJWebView;
import com.tencent.smtt.sdk.WebView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The in-app web page. Without the X5 core (downloaded at run time on a phone) the X5 WebView runs on the
 * system WebView, which has no renderer here: a page is "loaded" by URL, and a link the page follows is
 * handed to the page client as the renderer would hand it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebTest extends ToolsCase {

    private android.webkit.WebView page() {
        return (android.webkit.WebView) ((WebView) phone.view("wv_webview")).getView();
    }

    private void openLink(String link) throws Exception {
        phone.open(CitySelectActivity.class);
        phone.step("route:" + link);
        phone.settle();
        assertEquals(JJWebView.class, phone.top().getClass());
    }

    @Test
    public void homeBannerOpensItsPageWithTheAppParameters() throws Exception {
        login();
        phone.open(MainActivity.class);
        ViewPager pager = (ViewPager) ((ViewGroup) phone.view("banner")).getChildAt(0); // the banners turn every 2 s
        String link = pager.getCurrentItem() == 0 ? "http://example.test/news.html?id=3" : "http://example.test/class.html?id=1";
        phone.tap("banner");
        assertEquals(JJWebView.class, phone.top().getClass());
        assertEquals(link + "&os=android&auth_token=tok15&ver=" + com.blankj.utilcode.util.AppUtils.getAppVersionName(), page().getUrl());
        phone.tap("activity_webview_return");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void appLinkInThePageOpensTheNativeScreen() throws Exception {
        openLink("http://example.test/topic.html");
        phone.step("link:syrinor://ask?ask_id=21");
        phone.settle();
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
        phone.back();
        phone.step("link:syrinor://mall_quan_goods"); // not taken for a topic ("quan")
        phone.settle();
        assertEquals(VoucherAwardHomeActivity.class, phone.top().getClass());
    }

    @Test
    public void otherLinksStayInThePage() throws Exception {
        openLink("http://example.test/a.html");
        phone.step("link:http://example.test/b.html");
        phone.settle();
        assertEquals(JJWebView.class, phone.top().getClass());
        assertEquals("http://example.test/b.html", page().getUrl());
    }

    @Test
    public void buyLinkWithoutTheServiceSaysSoAndStays() throws Exception {
        openLink("http://example.test/service.html");
        phone.step("link:syrinor://buyservice_online?id=4");
        phone.settle();
        assertEquals(Arrays.asList("参数错误,缺少线上数据"), phone.toasts());
        assertEquals(JJWebView.class, phone.top().getClass());
    }

    @Test
    public void pageWithoutAnAddressCloses() throws Exception {
        phone.open(CitySelectActivity.class);
        JJWebView.show(phone.top(), ""); // as a caller with an empty address does
        phone.settle();
        assertEquals(Arrays.asList("未传网址"), phone.toasts());
        assertEquals(CitySelectActivity.class, phone.top().getClass());
    }

    @Test
    public void pageWithNoAddressAtAllCloses() throws Exception {
        phone.open(CitySelectActivity.class);
        JJWebView.show(phone.top(), (String) null); // a link the server left out
        phone.settle();
        assertEquals(Arrays.asList("未传网址"), phone.toasts());
        assertEquals(CitySelectActivity.class, phone.top().getClass());
    }
}
