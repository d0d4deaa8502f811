/*
 * Turns an update-check JSON stream into an UpdateInfo. The stream is read fully into a string,
 * parsed with org.json, and nine fields are copied across, while title and app name are set to
 * fixed values.
 */
package com.syrinor.app.update;

import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 解析升级实体类
 */

public class UpdateInfoParser {
    /**
     * Copies the stream to its end in 1024-byte chunks and closes the input before returning the
     * collected bytes.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while((len = inputStream.read(buffer))!=-1){
            outputStream.write(buffer,0,len);
        }
        inputStream.close();
        outputStream.close();
        return outputStream.toByteArray();
    }

    public static UpdateInfo parseUpdateInfo(InputStream json) throws Exception{
        /**
         * jsonobj={
         * "ver":"更新的版本名称",
         * "url":"下载连接",
         * "desc":"描述",
         * "must":"true", //必须升级
         * "size":"应用大小"
         * }
         */
        if (json == null){
            // A null stream gives null instead of an exception, so callers must check for both
            // outcomes.
            return null;
        }

        // Decodes the bytes with the platform default charset.
        String tempStr = new String(readStream(json));
        json.close();
        JSONObject jsonObject = new JSONObject(tempStr);
        LogUtils.e(UpdateInfoParser.class.getSimpleName(),
                "jsonObject=" + jsonObject);
        UpdateInfo updateInfo = new UpdateInfo();

        // getString throws a JSONException when a key is absent, so a missing field makes the
        // whole parse fail instead of returning a partly filled object.
        updateInfo.setErrCode(jsonObject.getString("errcode"));
        updateInfo.setErrMsg(jsonObject.getString("errmsg"));
        updateInfo.setUrl(jsonObject.getString("url"));
        updateInfo.setSize(jsonObject.getString("size"));
        updateInfo.setDesc(jsonObject.getString("desc")); //更新内容
        updateInfo.setDatetime(jsonObject.getString("datetime"));

        updateInfo.setMust(jsonObject.getString("must"));
        updateInfo.setVerCode(jsonObject.getString("vercode"));
        updateInfo.setVer(jsonObject.getString("ver"));
        // Title and app name are fixed here instead of being read from the JSON.
        updateInfo.setTitle("有新版本啦");
        updateInfo.setAppName("syrinor");
        return updateInfo;

    }
}
