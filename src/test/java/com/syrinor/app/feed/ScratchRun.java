package com.syrinor.app.feed;

import com.syrinor.app.Phone;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchRun {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start(new File(System.getProperty("data", "src/test/resources/backend/feed.json")));
    }

    @Test
    public void run() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("target/scratch-log.txt"));
        Phone phone = new Phone();
        File out = new File("target/scratch");
        out.mkdirs();
        for (File f : out.listFiles()) f.delete();
        if (System.getProperty("login") != null) FeedTest.login();
        android.content.Intent in = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), Class.forName(System.getProperty("open", "com.syrinor.app.ui.activity.MainActivity")));
        String ex = System.getProperty("extras", "");
        for (String kv : ex.split(";")) if (kv.contains("=")) { String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.startsWith("i:")) in.putExtra(k, Integer.parseInt(v.substring(2))); else in.putExtra(k, v); }
        phone.open(in);
        int n = 0;
        phone.report(new File(out, "step-00.png"));
        for (String s : System.getProperty("steps", "").split(",")) {
            if (s.trim().isEmpty()) continue;
            System.out.println("[step] " + s);
            phone.step(s.trim());
            phone.settle();
            phone.report(new File(out, String.format("step-%02d.png", ++n)));
        }
    }
}
