/*
 * Application class that, in the main process only, sets up utility libraries and the Umeng
 * pre-init and fills task queues with startup tasks. In any other process it only gives WebView a
 * data directory for that process. It also lazily builds one shared HTTP proxy cache server behind
 * a static accessor, and installs MultiDex before onCreate runs.
 */
package com.syrinor.app.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.syrinor.app.initTask.CrashTask;
import com.syrinor.app.initTask.IMTask;
import com.syrinor.app.initTask.JpushTask;
import com.syrinor.app.initTask.OtherIdleTask;
import com.syrinor.app.initTask.UMTask;
import com.syrinor.app.initTask.X5webTask;
import com.syrinor.app.utils.AppUtils2;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class App extends MultiDexApplication {
	public static String TAG = "App";

	public static App app;
	/**
	 * onCreate fills queueMainTask and queueAsynTask; nothing in this class adds to queueIdleTask
	 * or takes tasks out of any queue.
	 */
	public LinkedBlockingQueue<Runnable> queueIdleTask = new LinkedBlockingQueue<Runnable>();
	public LinkedBlockingQueue<Runnable> queueMainTask = new LinkedBlockingQueue<Runnable>();
	public LinkedBlockingQueue<Runnable> queueAsynTask = new LinkedBlockingQueue<Runnable>();
	private HttpProxyCacheServer proxyCacheServer;

	private void addAsyncTasks() {
		queueAsynTask.offer(new JpushTask(this));
		queueAsynTask.offer(new UMTask(this));

	}

	/**
	 * Called after addImTask in onCreate, so the main queue order is IMTask, CrashTask, X5webTask,
	 * OtherIdleTask.
	 */
	private void addMainTasks() {
		queueMainTask.offer(new CrashTask(this));//初始化崩溃日志
		queueMainTask.offer(new X5webTask(this));
		queueMainTask.offer(new OtherIdleTask(this));//其他任务

	}
	private void addImTask() {
		queueMainTask.offer(new IMTask(this));

	}




	/**
	 * Builds the server on the first call and reuses it afterwards; it reads App.app, which
	 * onCreate sets, so a call before onCreate throws NullPointerException.
	 */
	public static HttpProxyCacheServer getProxy(Context context) {
		App app = App.app;
		return app.proxyCacheServer == null ? (app.proxyCacheServer = app.createProxyCacheServer()) : app.proxyCacheServer;
	}

	private HttpProxyCacheServer createProxyCacheServer() {
		return new HttpProxyCacheServer(this);
	}





	private RefWatcher refWatcher;

	public static RefWatcher getRefWatcher(Context context) {
		com.syrinor.app.base.App application = (com.syrinor.app.base.App) context.getApplicationContext();
		return application.refWatcher;
	}

	private RefWatcher createRefWatcher() {
		// Inside LeakCanary's own analyzer process the disabled watcher is returned, so leak
		// detection is not installed there.
		return LeakCanary.isInAnalyzerProcess(this) ? RefWatcher.DISABLED : LeakCanary.install(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		// Installs the secondary dex files before onCreate, so classes outside the primary dex can
		// load.
		MultiDex.install(this);
	}


	@SuppressLint("RestrictedApi")
	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		// The process name decides the branch; a null name from a failed lookup takes the non-main
		// path and skips the WebView suffix.
		String processName = getCurrentProcessName(this);
		if (processName != null && processName.equals("com.syrinor.app")) {
			Utils.init(this);
			AppUtils2.setAppContext(this);
			LogUtils.getConfig().setLogSwitch(false);
			// 在主进程初始化
			String appkey = "YOUR_UMENG_APPKEY";
			String channel = "";
			UMConfigure.preInit(app, appkey, channel);
			addImTask();
			addAsyncTasks();
			addMainTasks();
		} else {
			if (android.os.Build.VERSION.SDK_INT >= 28 && processName != null) {
				// From API 28 each process that uses WebView needs its own data directory, so the
				// process name serves as the suffix.
				WebView.setDataDirectorySuffix(processName);
			}
		}
	}

	private String getCurrentProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
		// Returns null when the system gives no process list or when no entry matches this pid.
		if (runningAppProcessInfos == null) {
			return null;
		}
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfos) {
			if (info.pid == pid && info.processName != null) {
				return info.processName;
			}
		}
		return null;
	}
}
