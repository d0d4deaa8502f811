/*
 * Uploads local files to a fixed Aliyun OSS bucket and deletes objects from it, reporting upload
 * results back to the caller. getInstance builds one shared object, and its constructor creates
 * the client and keeps it in the static storage field. uploadFile and deleteObject then send
 * asynchronous requests through storage.client. Upload progress, success and failure go to the
 * caller's UploadCallback, and each callback method receives the object key. getCurrentTimestamp
 * stands apart and formats the current time as a digit string.
 */
package com.obromex.fish.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obromex.fish.utils.oss.OssConfig;
import com.obromex.fish.utils.oss.OssStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OSSFileUtils {

    /**
     * Lazily created shared instance: it is read without a lock first and only assigned inside the
     * synchronized block of getInstance.
     */
    private static OSSFileUtils instance;

    // Endpoint以杭州为例，其它Region请按实际情况填写
    private static String endpoint = System.getProperty("syrinor.api.host", "http://oss-cn-hangzhou.aliyuncs.com");

    // 访问凭证
    private static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    // bucket，oss服务的存储空间
    private static String bucketName = "diaoyuapp";

    // oss操作工具类
    private static OssStorage storage;

    /**
     * Holds the application context rather than the one passed in, so the long-lived shared
     * instance refers to the process-wide context.
     */
    private Context context;

    public OSSFileUtils (Context context){
        this.context = context.getApplicationContext();
        // Every construction replaces the static storage, so a second direct constructor call
        // switches all instances to the new client.
        storage = createClient(this.context);
    }

    /**
     * Double-checked creation: the context argument is used only by the first call, and later
     * calls return the existing instance whatever context they pass.
     */
    public static OSSFileUtils getInstance(Context context){
        if (instance == null){
            synchronized (OSSFileUtils.class) {
                if (instance == null) {
                    instance = new OSSFileUtils(context);
                }
            }
        }

        return instance;
    }

    /**
     * Wraps a plain-text-credential OSSClient for endpoint with bucketName and a default
     * OssConfig, and also turns on SDK logging for the process. Any exception while building makes
     * this return null, and that null is what lands in storage.
     */
    private OssStorage createClient(Context context) {
        try {
            // 使用明文设置AccessKeyId和AccessKeySecret
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider (accessKeyId, accessKeySecret);
            OSSClient client = new OSSClient(context, endpoint, credentialProvider);
            // 打开调试日志
            OSSLog.enableLog();
            return new OssStorage(client, bucketName, new OssConfig());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The null callback means the deletion result is never reported; only exceptions thrown while
     * submitting the request are caught here.
     */
    public void deleteObject(String objectKey) {
        try {
            storage.client.asyncDeleteObject(new DeleteObjectRequest(bucketName, objectKey), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadFile(String localPath, final String objectKey, final UploadCallback callback) {
        try {
            // A null or empty key returns silently, without calling the callback.
            if (TextUtils.isEmpty(objectKey)) return;

            File uploadFile = new File(localPath);
            // A missing file is logged and shown as a toast but, like the empty-key case, never
            // reaches the callback.
            if (!uploadFile.exists()) {
                Log.w("AsyncPutImage", "FileNotExist");
                ToastUtils.showLong(String.format("本地文件路径找不到：%s", localPath));
                return;
            }

            // 创建上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localPath);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    // Sizes are narrowed to int, so past 2147483647 bytes they wrap: a
                    // 3000000000-byte total arrives as -1294967296.
                    if (callback != null)
                        callback.onProgress2(request.getObjectKey(), (int)currentSize, (int)totalSize);
                }
            });

            // 上传
            storage.client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.d("PutObject", "UploadSuccess");
                    if (callback != null)
                        callback.onFinished(request.getObjectKey());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }

                    if (serviceException != null) {
                        // 服务异常
                        LogUtils.e("ErrorCode", serviceException.getErrorCode());
                        LogUtils.e("RequestId", serviceException.getRequestId());
                        LogUtils.e("HostId", serviceException.getHostId());
                        LogUtils.e("RawMessage", serviceException.getRawMessage());
                    }

                    // Prefers the service exception's raw message, then the client exception's
                    // message, and passes null when neither exists.
                    if (callback != null)
                        callback.onMessage(request.getObjectKey(), serviceException != null ? serviceException.getRawMessage()
                                : (clientExcepion != null ? clientExcepion.getMessage() : null));
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while preparing or submitting are reported through onMessage with
            // the requested key, on the calling thread rather than from the SDK.
            LogUtils.e("OSSFileUtils UploadFile", e.getLocalizedMessage());
            if (callback != null)
                callback.onMessage(objectKey, e.getLocalizedMessage());
        }
    }

    public interface UploadCallback {
        void onFinished(String objectKey);
        void onProgress2(String fileName, int current, int total);
        void onMessage(String fileName, String message);
    }

    /**
     * Always 17 digits: four for the year, two each for month, day, hour, minute and second, and
     * three for milliseconds. Uses the default time zone, and string order matches time order.
     */
    public static String getCurrentTimestamp() {
        Date date = new Date();
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return dateFmt.format(date);
    }

}
