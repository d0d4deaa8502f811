/*
 * Records camera video of up to 20 seconds with the legacy `Camera` and `MediaRecorder` into
 * DCIM/Video on external storage, showing a countdown. When recording stops it plays the clip back
 * in the same `SurfaceView`, and finishing returns the file path under `"angel_video"`. The camera
 * is opened in `loadData` or `surfaceCreated` and previewed on the surface. A start tap configures
 * and starts the recorder. Recording stops through a second start tap, the end button or the
 * countdown. `stopAndPlayPreview` releases the recorder and camera before playback, and
 * `surfaceDestroyed` releases all three media objects. The click handlers, the countdown task and
 * the surface callbacks coordinate through the shared fields `mCamera`, `mRecorder`, `mPlayer`,
 * `mRecording`, `mPlayingPreview` and `mVideoPath`.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.obromex.fish.utils.OSSFileUtils;

import java.io.File;

public class VideoRecoActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Reset to 20 on every start, then lowered by one on each countdown tick.
     */
    private int mCountdown = 20;//单位秒
    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;//录制视频的类
    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    private Camera mCamera;//声明相机
    private boolean mRecording = false;//记录是否正在录像,fasle为未录像
    private boolean mReady = true;
    /**
     * Set true once playback begins, so the next start tap first stops and releases the player
     * before recording.
     */
    private boolean mPlayingPreview = false;

    private ImageView mPlayImage;
    private ImageView mStartImage;

    private ImageView mPreviewImage;
    private TextView mEndText;
    private TextView mTimeText;//计时器
    private String mVideoPath;
    private TextView mReRecordText;
    private TextView mFinishText;
    private LinearLayout mButtonContainer;
    /**
     * Created on the main thread with the activity, so the countdown task runs on the UI thread
     * and may update views directly.
     */
    private Handler mHandler = new Handler();

    private Runnable mCountdownTask = new Runnable() {
        @Override
        public void run() {

            // Tracing from 20: ticks one to twenty show 19s down to 0s, and the twenty-first tick,
            // about 21 seconds after start, takes the value to -1 and stops. The recorder's own
            // 20000 ms limit can end the recording before this tick arrives.
            mCountdown--;
            if (mCountdown < 0) {
                mPlayImage.setVisibility(View.VISIBLE);
                mStartImage.setVisibility(View.GONE);
                mButtonContainer.setVisibility(View.VISIBLE);

                mEndText.setVisibility(View.GONE);
                stopAndPlayPreview();
                return;
            }
            mTimeText.setText(mCountdown + "s");
            // Re-posting itself keeps one tick per second until the count goes negative or the
            // callbacks are removed.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 获取SD path
     */
    public String getSDPath() {
        // Returns the external storage root only while it is mounted, and null otherwise; a null
        // result makes the start handler skip recording.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {

            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            return sdDir.toString();

        }

        return null;

    }


    @Override
    protected void initView() {
        //获取窗口对象
        mSurfaceView = (SurfaceView) this.findViewById(R.id.surfaceview);
        mPreviewImage = (ImageView) this.findViewById(R.id.imageview);
        mEndText = (TextView) findViewById(R.id.iv_end);
        mStartImage = (ImageView) findViewById(R.id.iv_start);

        mPlayImage = (ImageView) findViewById(R.id.btnPlayVideo);
        mTimeText = (TextView) findViewById(R.id.time);
        mReRecordText = (TextView) findViewById(R.id.tv_re_record);
        mFinishText = (TextView) findViewById(R.id.tv_finish);
        mButtonContainer = (LinearLayout) findViewById(R.id.ll_container);
        mEndText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the recording early and switches the screen to the playback state with the
                // redo and finish buttons shown.
                mPlayImage.setVisibility(View.VISIBLE);
                mStartImage.setVisibility(View.GONE);
                mEndText.setVisibility(View.GONE);
                mButtonContainer.setVisibility(View.VISIBLE);
                stopAndPlayPreview();
            }
        });
        mReRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only resets the controls; a new file and recorder are created on the next start
                // tap.
                mButtonContainer.setVisibility(View.GONE);
                mPlayImage.setVisibility(View.GONE);
                mStartImage.setVisibility(View.VISIBLE);
                mEndText.setVisibility(View.VISIBLE);
            }
        });

        mFinishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // `mVideoPath` is null here if the last start attempt failed, so the result then
                // carries no path.
                Intent intent = new Intent();
                intent.putExtra("angel_video", mVideoPath);
                setResult(RESULT_OK, intent);
                finish(true);
            }
        });

        mStartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPlayingPreview && mPlayer != null) {
                    mPlayingPreview = false;
                    mPlayer.stop();
                    mPlayer.reset();
                    mPlayer.release();
                    mPlayer = null;
                }
                // Not recording: this tap starts a new take. Recording: the else branch stops it
                // without playback.
                if (!mRecording) {

                    mCountdown = 20;
                    mTimeText.setText(mCountdown + "s");
                    try {
                        if (mRecorder == null)
                            mRecorder = new MediaRecorder();
                        if (mCamera == null)
                            mCamera = Camera.open(0);

                        mCamera.setDisplayOrientation(90);

                        // The camera must be unlocked before `MediaRecorder` can use it.
                        mCamera.unlock();//声明相机可用

                        mRecorder.setCamera(mCamera);//设置相机

                        //第一步：设置音频源
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                        //第二步：设置视频源
                        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                        //第三步：设置输出格式
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                        //第四步：设置音频编码
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        //第五步：设置视频编码
                        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);

                        //第六步：设置视频大小
                        mRecorder.setVideoSize(640, 480);

                        //第七步：设置帧速率
                        mRecorder.setVideoFrameRate(30);
                        // 3 * 1024 * 1024 gives 3,145,728 bits per second.
                        mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);

                        // Tags the output file as rotated by 90 degrees so playback matches the
                        // portrait preview set by `setDisplayOrientation(90)`.
                        mRecorder.setOrientationHint(90);

                        // 20000 ms matches the 20-second countdown.
                        mRecorder.setMaxDuration(20000);
                        mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
                        mVideoPath = getSDPath();
                        if (mVideoPath != null) {
                            // `mkdir` creates only the last level, so this succeeds only if DCIM
                            // already exists.
                            File file = new File(mVideoPath + "/DCIM/Video");
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // Example: `<root>/DCIM/Video/<timestamp>.mp4`, with a new timestamp
                            // for each take, so earlier takes are not overwritten.
                            mVideoPath = file + "/" + OSSFileUtils.getCurrentTimestamp() + ".mp4";
                            //设置视频文件输出的路径
                            mRecorder.setOutputFile(mVideoPath);
                            LogUtils.e(logTag, "path: " + mVideoPath);
                            //准备、开始
                            mRecorder.prepare();
                            mRecorder.start();
                            mRecording = true;
                            // The first countdown tick comes one second after recording starts.
                            mHandler.postDelayed(mCountdownTask, 1000);


                        }
                    } catch (Exception e) {
                        // Any setup failure leaves `mRecording` false and clears the path, so
                        // finishing returns no video.
                        mVideoPath = null;
                        LogUtils.e(logTag, e.toString());
                        e.printStackTrace();
                    }


                } else {
                    stopRecording();
                }

            }
        });

        mPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放视频
                stopAndPlayPreview();
            }
        });
        // The surface callbacks registered here supply `mSurfaceHolder`, which both the recorder
        // preview and playback draw to.
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Restarts the camera preview on the changed surface. When the camera has already been
        // released for playback, the call fails and the exception is only printed.
        this.mSurfaceHolder = holder;


        try {
            //设置预览SurfaceView

            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();//预览
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected int getLayoutId() {
        // `requestWindowFeature` only takes effect before content is set, so it runs as part of
        // reporting the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_video_reco;
    }

    @Override
    protected void loadData() {
        mTimeText.setText(mCountdown + "s");
        if (mRecorder == null) {

            mRecorder = new MediaRecorder();
        }

        try {
            // Opens the back camera (id 0). The parameters are read and written back unchanged,
            // and the recorder is linked to the camera ahead of the first start tap.
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(mSurfaceHolder);//设置预览Surfaceview
            mCamera.startPreview();
            mRecorder.setCamera(mCamera);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;//获取SurfaceHolder对象实例
        try {
            // Opens the camera only if `loadData` or an earlier start has not already done so,
            // then starts the preview on the new surface.
            if (mCamera == null) {
                mCamera = Camera.open(0);
                mCamera.setDisplayOrientation(90);
            }
            mCamera.setPreviewDisplay(holder); //设置预览SurfaceView
            mCamera.startPreview();//预览
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceView = null;
        mSurfaceHolder = null;
        // Removing the countdown first stops its ticks from touching released objects. The
        // recorder, camera and player are then released, so a later start tap has to create them
        // again.
        mHandler.removeCallbacks(mCountdownTask);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
            LogUtils.e(logTag, "surfaceDestroyed release mRecorder");
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Stops the countdown, stops and releases the recorder, and releases the camera so the surface
     * is free. It then plays the file at `mVideoPath` on `mSurfaceHolder`. The same method serves
     * the countdown's end, the end button and the replay button; on replay the recorder and camera
     * are already null, so only the playback part runs.
     */
    private void stopAndPlayPreview() {
        try {
            mHandler.removeCallbacks(mCountdownTask);
            if (mRecorder != null) {
                try {
                    // `stop` throws when the recorder was never started, captured no data or
                    // already stopped at its 20000 ms limit. Catching it here lets `reset` and
                    // `release` still run.
                    mRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            }

            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flags change before playback, so they are correct even if playback fails.
        mRecording = false;
        mPlayingPreview = true;
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            Uri uri = Uri.parse(mVideoPath);
            mPlayer = MediaPlayer.create(activity, uri);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDisplay(mSurfaceHolder);

            mPlayer.prepare();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any playback failure is ignored, so the controls stay usable either way.
        try {
            mPlayer.start();
        } catch (Exception e) {
        }

    }

    private void stopRecording() {
        // Does nothing if no recording is running, so a repeated tap is harmless. Unlike
        // `stopAndPlayPreview`, it releases the recorder and camera without starting playback.
        if (mRecording) {


            try {
                mHandler.removeCallbacks(mCountdownTask);
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mRecording = false;
    }
}
