package com.syrinor.app.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks checkUrl for the latest version and, when its vercode is newer than the installed one,
 * offers it in a dialog; the APK is then downloaded with ApkDownloader and handed to the
 * installer. A forced update (must "true") cannot be put off or ignored.
 */
public class UpdateHelper {
    private static final String KEY_IGNORED_VERCODE = "UPDATE_IGNORED_VERCODE";

    private final Context context;
    private final String checkUrl;
    private final boolean showLatestHint;
    private final boolean showIgnore;

    private UpdateHelper(Builder builder) {
        context = builder.context;
        checkUrl = builder.checkUrl;
        showLatestHint = builder.showLatestHint;
        showIgnore = builder.showIgnore;
    }

    public void check() {
        new Thread(() -> {
            UpdateInfo info = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(checkUrl).openConnection();
                info = UpdateInfoParser.parseUpdateInfo(connection.getInputStream());
            } catch (Exception e) {
                LogUtils.e("UpdateHelper", e.toString());
            }
            UpdateInfo result = info;
            ThreadUtils.runOnUiThread(() -> onChecked(result));
        }).start();
    }

    private void onChecked(UpdateInfo info) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (info == null) {
            if (showLatestHint) ToastUtils.showShort("检查更新失败");
            return;
        }
        int verCode;
        try {
            verCode = Integer.parseInt(info.getVerCode().trim());
        } catch (NumberFormatException e) {
            verCode = 0;
        }
        if (verCode <= AppUtils.getAppVersionCode()) {
            if (showLatestHint) ToastUtils.showShort("已是最新版本");
            return;
        }
        // a silent check skips the version the user chose to ignore
        if (!showLatestHint && info.getVerCode().equals(SPUtils.getInstance().getString(KEY_IGNORED_VERCODE))) return;
        boolean force = "true".equals(info.getMust());
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(info.getTitle())
                .setMessage("版本：" + info.getVer() + "\n大小：" + info.getSize() + "\n\n" + info.getDesc())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, which) -> download(info));
        if (!force) {
            dialog.setNegativeButton("以后再说", null);
            if (showIgnore) {
                dialog.setNeutralButton("忽略此版本",
                        (d, which) -> SPUtils.getInstance().put(KEY_IGNORED_VERCODE, info.getVerCode()));
            }
        }
        dialog.show();
    }

    private void download(UpdateInfo info) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.setMessage("正在下载新版本");
        progress.show();
        ApkDownloader.getInstance().download(info.getUrl(), 3, new ApkDownloader.DownloadListener2() {
            @Override
            public void onSuccess(String path) {
                ThreadUtils.runOnUiThread(() -> {
                    progress.dismiss();
                    AppUtils.installApp(path);
                    if ("true".equals(info.getMust())) onChecked(info);
                });
            }

            @Override
            public void onError(Exception e) {
                ThreadUtils.runOnUiThread(() -> {
                    progress.dismiss();
                    ToastUtils.showShort("下载失败");
                    if ("true".equals(info.getMust())) onChecked(info);
                });
            }

            @Override
            public void onProgress(int value) {
                ThreadUtils.runOnUiThread(() -> progress.setProgress(value));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String checkUrl;
        private boolean showLatestHint;
        private boolean showIgnore;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
            return this;
        }

        /** Whether a check that finds no newer version says so. */
        public Builder setShowLatestHint(boolean showLatestHint) {
            this.showLatestHint = showLatestHint;
            return this;
        }

        /** Whether the update dialog offers to ignore this version. */
        public Builder setShowIgnore(boolean showIgnore) {
            this.showIgnore = showIgnore;
            return this;
        }

        public UpdateHelper build() {
            return new UpdateHelper(this);
        }
    }
}
