package com.syrinor.app;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stub.backend.Backend;

/**
 * The start command (README "Start command"; not run by `mvn test`): the backend stand-in with -Ddata,
 * the app from its launcher as on a phone, then the user's -Dsteps; after each it settles the app,
 * writes target/start/step-NN.png and prints the activity, the visible fragments and new toasts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {
    private static final String CONSENT = "stv_agree"; // accept view of the splash's privacy popup
    private static final File OUT = new File("target/start");

    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("[start] backend " + Backend.start(new File(System.getProperty("data", "src/test/resources/backend/start.json"))));
    }

    @Test
    public void start() throws Exception {
        Phone phone = new Phone();
        OUT.mkdirs();
        for (File f : OUT.listFiles()) f.delete();
        List<String> steps = new ArrayList<>();
        for (String s : System.getProperty("steps", "").split(",")) if (!s.trim().isEmpty()) steps.add(s.trim());
        phone.launchApp();
        report(phone, 0, "start");
        if (phone.top() != null && (steps.isEmpty() || !steps.get(0).startsWith("tap:stv_")) && phone.find(CONSENT, false) != null) steps.add(0, "tap:" + CONSENT);
        for (int i = 0; i < steps.size(); i++) {
            if (phone.top() == null && !steps.get(i).equals("relaunch")) throw new AssertionError("no screen left for step " + steps.get(i));
            phone.step(steps.get(i));
            phone.settle();
            report(phone, i + 1, steps.get(i));
        }
    }

    private static void report(Phone phone, int n, String step) throws Exception {
        File png = new File(OUT, String.format("step-%02d.png", n));
        System.out.println(String.format("[start] %02d %s -> %s", n, step, png));
        phone.report(png);
    }
}
