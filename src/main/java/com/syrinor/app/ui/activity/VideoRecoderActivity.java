/*
 * Hosts a `JCameraView` for taking a photo, recording a video, or both, depending on the `"type"`
 * extra. A photo is saved as PNG at the external storage root, and its path becomes the result. A
 * video keeps the path the view reports, which is returned as `"angel_video"` together with a
 * cover bitmap scaled down under `"cover_img"`. Camera errors, a missing recording permission and
 * both side buttons finish the activity without setting a result. The view is paused and resumed
 * together with the activity.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.obromex.fish.utils.OSSFileUtils;

public class VideoRecoderActivity extends BaseActivity {
    private JCameraView mCameraView;
    private int mFeatureType;
    private boolean mCaptureFlag;
    private String mCachedName;
    private String mCachedPath;


    private void initIntent() {
        // Without a `"type"` extra the mode is 259, which allows both photo and video.
        mFeatureType = getIntent().getIntExtra("type", 259);
    }


    @Override
    protected void initView() {
        initIntent();
        initCameraView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    private void initCameraView() {

        mCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径

        String simpleDateFormat = AppUtils2.getCacheDirPathWithSub(activity,2,"record");
        // The variable holds the directory where the view saves recorded videos, a `"record"`
        // folder under the app's cache path.
        mCameraView.setSaveVideoPath(simpleDateFormat);
        //257 仅拍照，258 仅录像，259 录像/拍照
        switch (mFeatureType){
            case 257:
                mCameraView.setTip("轻触拍照");
                break;

            case 258:
                mCameraView.setTip("长按摄像");
                break;

        }
        mCameraView.setFeatures(mFeatureType);
        mCameraView.setMediaQuality(1600000);
        mCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                LogUtils.e(logTag,"打开摄像头失败");
                ToastUtils.showShort("打开摄像头失败");
                finish(true);
            }

            @Override
            public void AudioPermissionError() {
                ToastUtils.showShort("没有录制权限");
                finish(true);
            }
        });
        mCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            //生成图片文件
                String fileName = OSSFileUtils.getCurrentTimestamp() + ".png";
                // The photo is saved as PNG under a name from OSSFileUtils.getCurrentTimestamp(), and its path is
                // returned under AppConstants.EXTRA_PICTURE_PATH.
                String filePath = Environment.getExternalStorageDirectory()+"/"
                    + fileName;
                // If the PNG cannot be written, the activity finishes without setting a result.
                if (!ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG)) {
                    LogUtils.e(logTag, "save failed: " + filePath);
                    activity.finish(true);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(AppConstants.EXTRA_PICTURE_PATH,filePath);
                activity.setResult(RESULT_OK,intent);

                activity.finish(true);
            }

            @Override
            public void recordSuccess(String s, Bitmap b) {
                LogUtils.e(logTag, "url = "+ s);
                Intent intent = new Intent();
                intent.putExtra("angel_video",s);

                // 封面最长边缩到400以内
                float scale =1;
                // Scales the cover so its longer side is at most 400, keeping the aspect ratio.
                // For example, 1280x720 gives scale 3.2 and a 400x225 cover. Square frames are
                // scaled by their width.
                if(b.getWidth()>=b.getHeight() && b.getWidth() > 400){
                    scale = b.getWidth() / 400F;
                }else if(b.getWidth()<b.getHeight() && b.getHeight() > 400){
                    scale = b.getHeight() / 400F;
                }
                if (scale <= 0) {
                    scale = 1;
                }
                // The division is cut down to whole pixels. For example, 1000x333 gives scale 2.5
                // and a cover of 400x133, and a frame of 400 or less on its longer side keeps its
                // size.
                Bitmap bitmap = Bitmap.createScaledBitmap(b, (int)(b.getWidth() / scale), (int)(b.getHeight() / scale), true);
                LogUtils.e(logTag, bitmap.getWidth() + "," +bitmap.getHeight() + ",be: " + scale);
                // The scaled bitmap travels inside the result intent as a `Parcelable` extra.
                intent.putExtra("cover_img", bitmap);
                activity.setResult(RESULT_OK,intent);
                activity.finish(true);
            }
        });


        mCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                LogUtils.e(logTag,"left");
                finish(true);
            }
        });

        mCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                LogUtils.e(logTag,"right");
                finish(true);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recoder;
    }

    @Override
    protected void loadData() {

    }
}
