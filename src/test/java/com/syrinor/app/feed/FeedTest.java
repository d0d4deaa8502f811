package com.syrinor.app.feed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrinor.app.net.ApiUrls;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Shared by the feed tests: the data file and a login as the login screens do it. */
final class FeedTest {
    static final File DATA = new File("src/test/resources/backend/feed.json");

    private FeedTest() {}

    /** Saves the data file's login answer through ApiUrls.saveUserInfo, as the login screens do. */
    static void login() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(DATA.toPath()), "UTF-8")).getAsJsonObject();
        JSONObject user = new JSONObject(data.getAsJsonObject("routes").getAsJsonObject("user/mobilelogin").get("body").toString());
        ApiUrls.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user.put("errcode", 200).put("errmsg", "ok"));
    }
}
