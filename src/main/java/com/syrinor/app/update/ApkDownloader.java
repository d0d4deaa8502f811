/*
 * Downloads a URL asynchronously with OkHttp into a folder picked by a numeric file type. The
 * response is streamed to disk while whole-percent progress goes to a DownloadListener2, followed
 * by either the saved path or the error. A single lazily created instance holds the one
 * OkHttpClient that every download reuses. The listener is called from OkHttp's background
 * callback thread, not the caller's thread.
 */
package com.syrinor.app.update;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.syrinor.app.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloader {

    /**
     * Set on the first getInstance call; every later call returns this same object and its client.
     */
    private static ApkDownloader instance;

    //后缀
    private static final String APK_SUFFIX = ".apk";
    //apk保存的路径(通常在sdcard中)
    private static final String APK_PATH_KEY = "APK_PATH";
    //app名称
    private static final String APP_NAME_KEY = "APP_NAME";
    private HashMap<String, String> params = new HashMap<>();
    private final OkHttpClient client;
    /**私有构造器*/
    private ApkDownloader(){
        client = new OkHttpClient();
    }
    public static ApkDownloader getInstance(){
        if (instance == null){
            instance = new ApkDownloader();
        }
        return instance;
    }
    /**
     * Resolves fPath under the external storage root and returns its absolute path. When mkdirs
     * returns false, as it does for a folder that already exists, createNewFile is tried; the path
     * is returned either way.
     */
    private String createStorageDir(String fPath) throws IOException {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), fPath);

        if (!mediaStorageDir.mkdirs()) {
            mediaStorageDir.createNewFile();
        }
        return mediaStorageDir.getAbsolutePath();
    }
    /**
     * fileType 0 saves to syrinor/video, 1 to syrinor/picture, 2 to the app cache folder pf_img,
     * and any other value to syrinor/others. The file name is the last segment of the URL.
     */
    public void download(final String url, final int fileType, final DownloadListener2 listener){

        Request request = new  Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no response arrives at all, for example when there is no
                // connection; nothing has been written yet, so the error is passed straight on.
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;

                File outFile = null;
                byte[] buffer = new byte[2048];

                try {


                    /**------------------选择文件夹路径开始-------------------------*/
                    String path = "";
                    //video/picture/others
                    switch (fileType){
                        case 0:path = createStorageDir("syrinor/video/");
                            break;
                        case 1:path = createStorageDir("syrinor/picture/");
                            break;
                        case 2:
                            // Type 2 uses the app's private cache directory from App.app instead
                            // of external storage.
                            File fl = new File(App.app.getCacheDir(), "pf_img");
                            if (!fl.mkdirs()) {
                                fl.createNewFile();
                            }
                            path = fl.getAbsolutePath();
                            break;
                        default :path = createStorageDir("syrinor/others/");
                            break;
                    }
                    /**------------------选择文件夹路径结束-------------------------*/

                    outFile = new File(path, getFileName(url));
                    inputStream = response.body().byteStream();
                    // A non-2xx status becomes an IOException so that the catch below reports it
                    // through onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long total = response.body().contentLength();
                    outputStream = new FileOutputStream(outFile);
                    long sum = 0;
                    int len = 0;
                    int lastProgress = 0;
                    while ((len = inputStream.read(buffer)) != -1){
                        outputStream.write(buffer,0, len);
                        sum+=len;
                        // Worked example: 1024 bytes read of a total of 4096 gives 25. onProgress
                        // fires only when the percentage rises, so repeated values are skipped.
                        int progress = (int)(sum*1.0f/total*100);
                        if (lastProgress < progress){
                            lastProgress = progress;
                            listener.onProgress(progress);
                        }

                    }
                    outputStream.flush();
                    // Success is reported only after the whole body has been written and flushed.
                    listener.onSuccess(outFile.getAbsolutePath());

                }catch (Exception e){
                    //要删除不完整的文件
                    if (FileUtils.isFileExists(outFile)) {
                        FileUtils.delete(outFile);
                    }
                    listener.onError(e);

                }finally {
                    // Errors while closing are swallowed so they cannot trigger a second onSuccess
                    // or onError call.
                    if (inputStream != null){
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (outputStream != null){
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }
        });
    }


    @NonNull
    private String getFileName(String url) {
        // For a URL with no slash, lastIndexOf gives -1, so +1 is 0 and the whole URL is used as
        // the name.
        return url.substring(url.lastIndexOf("/")+1);
    }

    public interface DownloadListener2{
        void onSuccess(String path);

        void onError(Exception e);

        void onProgress(int progress);
    }


}
