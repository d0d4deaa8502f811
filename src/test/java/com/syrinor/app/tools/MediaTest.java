package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.CitySelectActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.VideoListActivity;
import com.syrinor.app.ui.activity.VideoRecoActivity;
import com.syrinor.app.ui.activity.VideoRecoderActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

/** Pictures and videos: the full-screen pager, the camera screens (no camera here) and the local video picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaTest extends ToolsCase {

    @Test
    public void pagerShowsTheTappedPictureOfThree() throws Exception {
        BaseActivity host = (BaseActivity) phone.open(CitySelectActivity.class);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "img/cover.png@!thumb", base + "img/cover.png", base + "img/none.png"));
        ImagePagerActivity.show(host, urls, 1);
        phone.settle();
        assertEquals(ImagePagerActivity.class, phone.top().getClass());
        assertEquals("2/3", phone.text("imge_pager_indicator"));
        assertNull(phone.find("image_detail_loading", false)); // the pictures came
        ((ViewPager) phone.view("imge_pager_viewpager")).setCurrentItem(2);
        phone.settle();
        assertEquals("3/3", phone.text("imge_pager_indicator"));
    }

    @Test
    public void cameraScreenReportsNoCameraAndCloses() throws Exception {
        phone.open(CitySelectActivity.class);
        phone.open(intent(VideoRecoderActivity.class).putExtra("type", 257));
        assertTrue(phone.toasts().contains("打开摄像头失败"));
        assertEquals(CitySelectActivity.class, phone.top().getClass());
    }

    @Test
    public void recorderStopsAfterTwentySecondsAndHandsBackTheVideo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity rec = phone.open(VideoRecoActivity.class);
        FakeSurfaceHolder holder = shadowOf((SurfaceView) phone.view("surfaceview")).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder); // the preview surface is ready
        phone.tap("iv_start");
        assertEquals("18s", phone.text("time"));
        for (int i = 0; i < 7; i++) phone.settle(); // 3 s of clock each
        assertEquals(View.VISIBLE, phone.view("ll_container").getVisibility());
        phone.tap("tv_finish");
        String video = shadowOf(rec).getResultIntent().getStringExtra("angel_video");
        assertTrue(video, video.startsWith(Environment.getExternalStorageDirectory() + "/DCIM/Video/") && video.endsWith(".mp4"));
    }

    @Test
    public void localVideosAreListedPickedAndDeleted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        Files.write(new File(dir, "lake.mp4").toPath(), new byte[2048]);
        Files.write(new File(dir, "notes.txt").toPath(), new byte[8]);
        phone.open(VideoListActivity.class);
        assertEquals("lake.mp4", phone.text("tv_title"));
        assertEquals(null, phone.find("tv_title#2", false));
        ((View) phone.view("tv_title").getParent().getParent()).performLongClick();
        phone.settle();
        phone.tap("dialogtool_unwrap_quding");
        assertNull(phone.find("tv_title", false));
        assertTrue(!new File(dir, "lake.mp4").exists());
    }

    @Test
    public void pickedVideoGoesBackWithItsPath() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "river.mp4");
        Files.write(video.toPath(), new byte[2048]);
        Activity list = phone.open(VideoListActivity.class);
        phone.tap("tv_title");
        assertEquals(video.getAbsolutePath(), shadowOf(list).getResultIntent().getStringExtra("path"));
    }

    /** A tapped thumbnail hands the player the video through the app's file provider, readable by it. */
    @Test
    public void tappedThumbnailOpensTheVideoInAPlayer() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/lake.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[2048]);
        Activity list = phone.open(VideoListActivity.class);
        phone.view("eiv_img").performClick();
        Intent play = shadowOf(list).peekNextStartedActivity();
        assertEquals("content", play.getData().getScheme());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
