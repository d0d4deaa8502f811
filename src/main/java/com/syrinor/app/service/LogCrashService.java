/*
 * An IntentService that takes the crash intent from CustomActivityOnCrash and appends the
 * library's full error details to crash.txt in the app's external cache directory. onHandleIntent
 * passes each intent to writeCrashLog, which ignores intents that lack the stack-trace extra. The
 * file keeps growing until it passes 5 MB. At that point it is deleted and started afresh with the
 * next report, and each entry is followed by a blank line.
 */
package com.syrinor.app.service;

import android.app.IntentService;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogCrashService extends IntentService {
    private static final String TAG = LogCrashService.class.getSimpleName();

    public LogCrashService() {
        super(TAG);
    }

    private static final String STACK_TRACE_EXTRA_KEY = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    private void writeCrashLog(Intent intent) {
        // Only intents carrying the library's stack-trace extra produce a log entry.
        if ((intent != null) && (intent.getStringExtra(STACK_TRACE_EXTRA_KEY) != null)) {
            final String res = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent);
            try {
                File logFile = new File(getExternalCacheDir(), "crash.txt");
                // Append to the existing log unless it has grown beyond 5 MB
                boolean logFileExists = true;
                if (logFile.exists()) {
                    if (logFile.length() > 1024 * 1024 * 5L) {
                        // logFileExists also serves as FileWriter's append flag. It is false after
                        // a delete or a fresh create, so the write starts from an empty file.
                        logFileExists = false;
                        logFile.delete();
                    }
                } else {
                    logFileExists = false;
                    logFile.createNewFile();
                }
                LogUtils.e(TAG, logFile.getAbsolutePath() + "\n" + res);
                // close runs in finally so the file handle is released even if the write throws.
                FileWriter filerWriter = new FileWriter(logFile, logFileExists);
                try {
                    filerWriter.write(res + "\n\n");
                } finally {
                    filerWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        writeCrashLog(intent);
    }
}
