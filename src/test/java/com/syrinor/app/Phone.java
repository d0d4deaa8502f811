package com.syrinor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import androidx.fragment.app.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import java.io.*;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Predicate;
import com.google.gson.Gson;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.utils.AppUtils2;
import org.json.JSONObject;
import stub.backend.Backend;

/**
 * Test helper: the app on a phone under Robolectric. It starts activities as the system does (back
 * stack, launch modes, results), settles the app after each user step (main looper, app clock,
 * background threads), finds shown views by id name and reports the screen. Outside apps answer
 * "cancelled", unless the user's allow or pick steps answer a permission or picture request.
 */
public final class Phone {
    private static final class Entry { // an activity on the back stack, started by caller with intent for request req
        ActivityController<? extends Activity> c;
        Entry caller;
        Intent intent;
        int req;
        boolean stopped; // paused and stopped under another one
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity last;
    private int toasts;
    private boolean allow; // the next permission request is allowed
    private final Deque<File> picks = new ArrayDeque<>(); // the pictures for the next picture requests
    private File picked; // the picture last given, for the cropper that follows
    private Gallery gallery;

    /** A fresh phone: blankj's SPUtils would keep an earlier test's preferences in its static cache, */
    public Phone() {
        fresh();
        // and the app's response cache (RetrofitClient's OkHttp cache, max-age=1 s by the app clock, which starts anew each
        // test) would answer this test's requests with an earlier test's answers
        Object api = ReflectionHelpers.getStaticField(com.syrinor.app.api.RetrofitClient.class, "service");
        if (api != null) try { ((okhttp3.OkHttpClient) ReflectionHelpers.<retrofit2.Retrofit>getField(java.lang.reflect.Proxy.getInvocationHandler(api), "this$0").callFactory()).cache().evictAll(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static void fresh() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP").clear();
        // and androidx's FileProvider its roots in an earlier test's storage folders
        ReflectionHelpers.<Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // and an earlier test's screens, never destroyed, would go on running their Rx timers (a draft's auto-save) into this test's app
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** A tap at the view's centre through its window (a click when the centre is outside the window). */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        tap(v, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    private static void tap(View v, float x, float y) {
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) v.performClick();
        else for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * action, action, x, y, 0));
    }

    /** The N-th (from 1) shown view with id name ID ("ID#N"; "android:ID" for the platform's) in the top-most window having one. */
    public View find(String spec, boolean must) {
        int h = spec.lastIndexOf('#'), n = h > 0 ? Integer.parseInt(spec.substring(h + 1)) : 1;
        String name = h > 0 ? spec.substring(0, h) : spec;
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
            List<View> hits = new ArrayList<>();
            collect(roots.get(i), id, hits, null);
            if (hits.size() >= n) return hits.get(n - 1);
            if (!hits.isEmpty() && must) throw new AssertionError("only " + hits.size() + " views '" + name + "' on screen");
        }
        if (!must) return null;
        Set<String> ids = new TreeSet<>();
        for (View r : roots) collect(r, 0, null, ids);
        throw new AssertionError("no view '" + name + "' on screen; shown ids: " + ids);
    }

    private void collect(View v, int id, List<View> hits, Set<String> ids) { // shown views: hits with the id, or all id names
        if (!v.isShown()) return;
        if (hits != null && v.getId() == id) hits.add(v);
        if (ids != null && v.getId() > 0) try { ids.add(app.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, hits, ids);
    }

    /** The top activity's windows, bottom first: its decor, then the popups and dialogs added after it. */
    private List<View> roots() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), out = new ArrayList<>();
        for (int i = Math.max(all.indexOf(top().getWindow().getDecorView()), 0); i < all.size(); i++) if (all.get(i).isShown()) out.add(all.get(i));
        return out;
    }

    private Entry entry() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    public Activity top() { return stack.isEmpty() ? null : entry().c.get(); }

    /** Runs the main looper and -Dclock ms (default 3000) of app clock, then waits till background threads and the looper are quiet. */
    public void settle() throws Exception {
        ShadowLooper looper = shadowOf(app.getMainLooper());
        long clock = Long.getLong("clock", 3000), start = System.currentTimeMillis(), quiet = start;
        for (long now = start; now - quiet < 600 && now - start < 30000; now = System.currentTimeMillis()) {
            boolean busy = !looper.isIdle() || clock > 0;
            run(looper, clock > 0 ? 100 : 0);
            clock -= 100;
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) busy |= (e.getKey().getState() == Thread.State.RUNNABLE || Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals("android.os.ConditionVariable"))) // the pay SDK waits on one for its answer
                    && (e.getKey().getName().matches("(Rx|OkHttp|AsyncTask|glide).*") || e.getKey().getClass().getName().startsWith("com.android.volley")); // Volley's threads are unnamed
            if (sync() | busy) quiet = System.currentTimeMillis();
            Thread.sleep(20);
        }
    }

    /** Runs the tasks due within ms of app clock; a task due at once again and again (a scroller reposting itself) gets 16 ms of clock per 100 runs, as time passes on a phone. */
    private static void run(ShadowLooper looper, long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        for (int n = 1; !looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0 && looper.getNextScheduledTaskTime().toMillis() <= end; n++) {
            if (n % 100 == 0 && !looper.isIdle()) ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    }

    /** Launches the activities the app started and closes the finished ones; true if any. */
    private boolean sync() throws Exception {
        boolean changed = false;
        for (boolean again = true; again; changed |= again) {
            again = false;
            List<ShadowActivity.IntentForResult> starts = new ArrayList<>(); // Robolectric hands the latest start first; the system launches them in order
            for (ShadowActivity.IntentForResult f; last != null && (f = shadowOf(last).getNextStartedActivityForResult()) != null; again = true) starts.add(0, f);
            for (ShadowActivity.IntentForResult f : starts) start(f.intent, f.requestCode);
            again |= tickPicks();
            for (int i = stack.size() - 1; i >= 0; i--) if (stack.get(i).c.get().isFinishing()) { close(i); again = true; }
        }
        return changed;
    }

    /** An activity start as the system does it: launch modes, CLEAR_TOP, CLEAR_TASK, SINGLE_TOP. */
    private void start(Intent in, int req) throws Exception {
        ComponentName cn = in.getComponent() != null ? in.getComponent() : in.resolveActivity(app.getPackageManager());
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            answer(in, req);
            return;
        }
        int mode = ActivityInfo.LAUNCH_MULTIPLE, fl = in.getFlags(), at = -1;
        try { mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode; } catch (Exception ignored) { }
        for (int i = 0; i < stack.size() && (fl & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0; i++) if (stack.get(i).c.get().getClass().getName().equals(cn.getClassName())) at = i;
        boolean singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || (fl & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((fl & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || at >= 0 && ((fl & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK || at == stack.size() - 1 && singleTop)) {
            while (stack.size() > at + 1) kill(stack.remove(stack.size() - 1));
            if (at >= 0 && !singleTop) kill(stack.remove(at));
            else if (at >= 0) { // the same instance gets the intent
                entry().c.newIntent(in);
                if (entry().stopped) entry().c.restart().resume();
                entry().stopped = false;
                return;
            }
        }
        launch(in, entry(), req);
    }

    private void launch(Intent in, Entry caller, int req) throws Exception {
        if (caller != null) caller.c.pause();
        Entry e = new Entry();
        e.c = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class), in).setup();
        e.caller = caller;
        e.intent = in;
        e.req = req;
        stack.add(e);
        last = e.c.get();
        if (caller != null) { caller.c.stop(); caller.stopped = true; }
    }

    private void close(int i) {
        Entry e = stack.remove(i), below = i == stack.size() && i > 0 && !stack.get(i - 1).c.get().isFinishing() ? stack.get(i - 1) : null; // the system resumes no finishing one
        if (!e.stopped) e.c.pause();
        if (below != null) below.c.restart();
        if (e.req >= 0 && stack.contains(e.caller)) shadowOf(e.caller.c.get()).receiveResult(e.intent, shadowOf(e.c.get()).getResultCode(), shadowOf(e.c.get()).getResultIntent());
        if (below != null) { below.c.resume(); below.stopped = false; }
        if (!e.stopped) e.c.stop();
        e.c.destroy();
    }

    private static void kill(Entry e) {
        if (!e.stopped) e.c.pause().stop();
        e.c.destroy();
    }

    /**
     * An intent that leaves the app: the user comes back without a result, unless allow answers a permission request
     * (granted, as the system's dialog does) or a pick a picture request (camera, gallery, cropper: the picture where
     * EXTRA_OUTPUT asks, else in the result as those apps give it).
     */
    private void answer(Intent in, int req) throws Exception {
        String act = String.valueOf(in.getAction());
        boolean crop = act.equals("com.android.camera.action.CROP"), capture = act.startsWith("android.media.action.") && act.endsWith("_CAPTURE");
        File f = crop && picks.isEmpty() ? picked : crop || capture || act.equals(Intent.ACTION_PICK) || act.equals(Intent.ACTION_GET_CONTENT) ? picks.poll() : null;
        Uri out = f != null ? in.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        Intent data = null;
        if (act.equals(PackageManager.ACTION_REQUEST_PERMISSIONS) && allow) {
            String[] names = in.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app).grantPermissions(names);
            data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
            allow = false;
        } else if (out != null && out.getScheme().equals("content")) { // written through the app's provider that granted it, into
            new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").mkdirs(); // the phone's camera folder
            try (OutputStream o = app.getContentResolver().openOutputStream(out)) { Files.copy(f.toPath(), o); }
            if (crop) data = new Intent(out.toString()).putExtras(new Bundle()); // the cropper, as below, an action naming its output
        } else if (out != null) { // the camera answers no data; the platform's cropper an action naming its output
            new File(out.getPath()).getParentFile().mkdirs();
            Files.copy(f.toPath(), Paths.get(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
            if (crop) data = new Intent(out.toString()).putExtras(new Bundle());
        } else if (f != null) {
            data = crop || act.equals(MediaStore.ACTION_IMAGE_CAPTURE) ? new Intent("inline-data").putExtra("data", BitmapFactory.decodeFile(f.getPath())) : new Intent().setData(gallery.uri(f));
        }
        if (f != null) picked = crop ? null : f;
        System.out.println("[start]   leaves the app: " + in + (data != null || f != null ? " (answered)" : ""));
        if (req >= 0 && top() != null) shadowOf(top()).receiveResult(in, data != null || f != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    /** In the picture picker (the Matisse stand-in), ticks the picked pictures it shows and applies, as the user does; true if it did. */
    private boolean tickPicks() {
        Activity a = top();
        if (picks.isEmpty() || a == null || a.isFinishing() || !a.getClass().getName().equals("com.zhihu.matisse.MatisseActivity")) return false;
        ShadowLooper looper = shadowOf(app.getMainLooper());
        run(looper, 100); // laid out on the next frames
        List<String> shown = ReflectionHelpers.getField(a, "paths");
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        AbsListView grid = (AbsListView) root.getChildAt(1);
        if (!shown.contains(picks.peek().getPath())) return false;
        int[] at = new int[2];
        grid.getLocationInWindow(at); // a tick rebinds the cells, which then report no place in the window
        for (File f; (f = picks.peek()) != null && shown.contains(f.getPath()); picked = picks.poll()) {
            View cell = grid.getChildAt(shown.indexOf(f.getPath()) - grid.getFirstVisiblePosition());
            tap(grid, at[0] + cell.getLeft() + cell.getWidth() / 2f, at[1] + cell.getTop() + cell.getHeight() / 2f);
            run(looper, 300); // the grid takes the tap as a click after the tap timeout and the pressed state
        }
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(1));
        return true;
    }

    /** The phone's gallery (MediaStore): the picked pictures, newest first, with their id, type and path. */
    public static class Gallery extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        Uri uri(File f) {
            return ContentUris.withAppendedId(type(f).startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.indexOf(f) + 1);
        }

        private static String type(File f) { return URLConnection.guessContentTypeFromName(f.getName()); }

        private File file(Uri u) { return u.getLastPathSegment().matches("\\d+") ? files.get(Integer.parseInt(u.getLastPathSegment()) - 1) : null; } // null for the whole collection

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA});
            for (int i = files.size() - 1; i >= 0; i--) {
                File f = files.get(i);
                if (file(u) != null ? file(u) == f : args == null || Arrays.asList(args).contains(type(f))) c.addRow(new Object[] {i + 1, type(f), f.getPath()});
            }
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException { return ParcelFileDescriptor.open(file(u), ParcelFileDescriptor.MODE_READ_ONLY); }
        @Override public String getType(Uri u) { return file(u) != null ? type(file(u)) : null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }


    /** Launches the app from its launcher, as the home screen does. */
    public Activity launchApp() throws Exception {
        return open(launcher());
    }

    private Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        return main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Opens a screen as another app's intent would (on top of what is shown), then settles. */
    public Activity open(Intent in) throws Exception {
        if (in.getComponent() == null) in.setComponent(in.resolveActivity(app.getPackageManager()));
        launch(in, entry(), -1);
        settle();
        return top();
    }

    public Activity open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(app, screen));
    }

    /** The n-th shown view with this id name ("ID#N"); fails when there is none. */
    public View view(String spec) {
        return find(spec, true);
    }

    /** The text of a shown TextView with this id name. */
    public String text(String spec) {
        return ((TextView) view(spec)).getText().toString();
    }

    /** Taps, types or goes back like step(), then settles. */
    public Phone tap(String spec) throws Exception { step("tap:" + spec); settle(); return this; }

    public Phone type(String spec, String text) throws Exception { step("type:" + spec + "=" + text); settle(); return this; }

    public Phone back() throws Exception { step("back"); settle(); return this; }

    /** Logs in on the app's phone login screen (the data file's route user/mobilelogin answers), which then closes. */
    public Phone login(String phone, String pwd) throws Exception {
        open(new Intent().setClassName(app, "com.syrinor.app.ui.activity.LoginForPhoneActivity"));
        return type("log_phonenumber", phone).type("log_pwd", pwd).tap("tv_wx_hint").tap("bt_login");
    }

    /** Saves the backend stand-in's answer at url (a login or user info answer; a path is taken from the stand-in's base) through ApiUrls.saveUserInfo, as the login screens do. */
    public static JSONObject saveLogin(String url) throws Exception {
        try (InputStream in = new URL(url.startsWith("http") ? url : System.getProperty(Backend.PROPERTY) + url).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ApiUrls.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), json);
            return json;
        }
    }

    /** Caches the backend stand-in's init config through AppUtils2.saveInitInfo, as the splash does. */
    public static void saveInitConfig() throws Exception {
        try (InputStream in = new URL(System.getProperty(Backend.PROPERTY) + "init/?model=config").openStream()) {
            AppUtils2.saveInitInfo(new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), InitInfoBean.class).getData());
        }
    }

    /** The toasts shown since the last call (or the last report). */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) out.add(text(shown.get(toasts)));
        return out;
    }

    /** The visible fragments of the top activity (class names). */
    public List<String> fragments() {
        List<String> frags = new ArrayList<>();
        if (top() instanceof FragmentActivity) fragments(((FragmentActivity) top()).getSupportFragmentManager(), frags);
        return frags;
    }

    /** The shown views that match, in the top-most window having some. */
    private List<View> shown(Predicate<View> p) {
        List<View> roots = roots(), hits = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0 && hits.isEmpty(); i--) match(roots.get(i), p, hits);
        return hits;
    }

    private static void match(View v, Predicate<View> p, List<View> hits) {
        if (!v.isShown()) return;
        if (p.test(v)) hits.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) match(((ViewGroup) v).getChildAt(i), p, hits);
    }

    /** A finger's drag up the view's part on screen, from a tenth above its bottom to a tenth below its top. */
    private static void drag(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, action, r.centerX(), r.top + r.height() * (0.9f - 0.08f * Math.min(i, 10)), 0));
        }
    }

    /** The phone's frames after a drag: its window drawn (computeScroll moves a fling on) every 16 ms of clock while the view asks to be drawn again (at most 10 s). */
    private static void frames(View v) {
        View root = v.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int f = 0; f < 625; f++) {
            run(shadowOf(Looper.getMainLooper()), 16);
            if (!v.isDirty()) break;
            root.draw(canvas);
        }
    }

    private static boolean scrolls(View v) { // the view or a scrolling parent can go further down
        return v.canScrollVertically(1) || v.getParent() instanceof View && scrolls((View) v.getParent());
    }

    /** One user step: tap:ID[#N], tap:"TEXT", type:ID=TEXT, back, route:LINK, relaunch, allow, pick:FILE, swipe:ID or link:URL. */
    public void step(String step) throws Exception {
        String verb = step.replaceAll(":.*", ""), arg = step.substring(Math.min(verb.length() + 1, step.length()));
        int eq = arg.indexOf('=');
        if (verb.equals("tap") && arg.startsWith("\"")) {
            String text = arg.substring(1, arg.length() - 1);
            List<View> hits = shown(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.getGlobalVisibleRect(new Rect()));
            if (hits.isEmpty()) throw new AssertionError("no text " + arg + " on screen");
            tap(hits.get(0));
        } else if (verb.equals("tap")) {
            tap(find(arg, true));
        } else if (verb.equals("type") && eq > 0) {
            View v = find(arg.substring(0, eq), true);
            if (v instanceof EditText && !v.isFocused()) ((EditText) v).setSelection(((EditText) v).length()); // cursor where a tap puts it
            v.requestFocus();
            InputConnection ic = v.onCreateInputConnection(new EditorInfo());
            if (ic == null) throw new AssertionError(step + ": the view takes no text");
            ic.commitText(arg.substring(eq + 1), 1);
        } else if (verb.equals("back")) {
            View root = null; // the top-most window that takes keys
            for (View r : roots()) if ((((WindowManager.LayoutParams) r.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) root = r;
            long t = SystemClock.uptimeMillis();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) root.dispatchKeyEvent(new KeyEvent(t, t + 50 * action, action, KeyEvent.KEYCODE_BACK, 0));
        } else if (verb.equals("route")) {
            Class.forName("com.syrinor.app.utils.AppUtils2", true, getClass().getClassLoader())
                    .getMethod("handleRouteLink", Context.class, String.class, String.class, boolean.class).invoke(null, top(), arg, "", false);
        } else if (verb.equals("relaunch")) { // the process ends (its screens go, what it stored stays) and the launcher starts it again
            while (!stack.isEmpty()) kill(stack.remove(stack.size() - 1));
            fresh();
            launch(launcher(), null, -1);
        } else if (verb.equals("allow")) {
            allow = true;
        } else if (verb.equals("pick")) { // a copy of the data file folder's FILE goes into the gallery, for the next picture request
            File f = new File((File) ReflectionHelpers.getStaticField(Backend.class, "dir"), arg), copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), f.getName());
            copy.getParentFile().mkdirs();
            Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (gallery == null) gallery = Robolectric.setupContentProvider(Gallery.class, "media");
            gallery.files.add(copy);
            picks.add(copy);
        } else if (verb.equals("swipe")) { // drags till the list goes no further, then once more at its end
            View list = find(arg, true);
            for (int i = 0; i < 30; i++) {
                boolean more = scrolls(list);
                drag(list);
                frames(list);
                if (!more) break;
            }
        } else if (verb.equals("link")) { // the renderer hands a tapped link to the page's client, and loads it when the client leaves it
            List<View> pages = shown(v -> v instanceof android.webkit.WebView);
            if (pages.isEmpty()) throw new AssertionError("no web page on screen");
            android.webkit.WebView page = (android.webkit.WebView) pages.get(0);
            if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, arg)) page.loadUrl(arg);
        } else {
            throw new AssertionError("unknown step '" + step + "' (tap:ID[#N], tap:\"TEXT\", type:ID=TEXT, back, route:LINK, relaunch, allow, pick:FILE, swipe:ID, link:URL)");
        }
    }

    /** Writes the screen shown to png and prints the activity, the visible fragments and new toasts. */
    public void report(File png) throws Exception {
        Activity a = top();
        if (a == null) System.out.println("[start]   no activity: the app has left the screen");
        else {
            int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            List<View> roots = roots();
            for (View r : roots) { // each window where the window manager puts it, dimming what is behind if asked
                WindowManager.LayoutParams p = (WindowManager.LayoutParams) r.getLayoutParams();
                if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
                Rect to = new Rect();
                Gravity.apply(p.gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, w, h), p.x, p.y, to);
                canvas.save();
                canvas.translate(to.left, to.top);
                r.draw(canvas);
                canvas.restore();
            }
            try (OutputStream o = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
            List<String> frags = fragments();
            System.out.println("[start]   activity: " + a.getClass().getName() + (roots.size() > 1 ? " (+" + (roots.size() - 1) + " popup/dialog)" : ""));
            System.out.println("[start]   fragments: " + (frags.isEmpty() ? "-" : String.join(", ", frags)));
        }
        for (String t : toasts()) System.out.println("[start]   toast: " + t);
    }

    private static void fragments(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) if (f.isVisible() && f.getView().getGlobalVisibleRect(new Rect())) {
            out.add(f.getClass().getName());
            fragments(f.getChildFragmentManager(), out);
        }
    }

    private static String text(Toast t) {
        String s = ReflectionHelpers.getField(Shadow.extract(t), "text");
        return s != null || t.getView() == null ? s : texts(t.getView(), new StringBuilder()).toString().trim();
    }

    private static StringBuilder texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        return b;
    }
}
