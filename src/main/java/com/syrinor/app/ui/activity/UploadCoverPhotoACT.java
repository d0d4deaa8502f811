/*
 * Lets the user take a photo with the camera or pick images from the gallery, then shrinks each
 * one into a temporary cache folder. It uploads them to OSS storage one at a time and sends the
 * joined remote paths to the album API before finishing. The camera and gallery entry points first
 * check permissions, and onRequestPermissionsResult resumes the same action once the missing ones
 * are granted. onActivityResult turns a result into local/remote path pairs for compressPhotos,
 * which runs on a worker thread, stores the shrunk pairs in mUploadList and posts message 1 to
 * mHandler. Each OSS completion advances mUploadedIndex and posts again, so uploads run strictly
 * in sequence; a compression, OSS or server failure shows a toast and finishes.
 */
package com.syrinor.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.obromex.fish.utils.StatusBarUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UploadCoverPhotoACT extends Activity {

	/**
	 * Request code that cropPhoto passes to the crop intent; its branch in onActivityResult does
	 * nothing.
	 */
	private static final int REQUEST_CROP =  259;

	public static final int CAMERA_PHOTO=10002;
	/**
	 * The two permission request codes also tell onRequestPermissionsResult which action to
	 * resume: the camera or the gallery.
	 */
	public static final int REQUEST_PERMISSION_CAMERA = 100;
	public static final int REQUEST_PERMISSION_STORE = 101;
	final int REQUEST_CHOOSE_PHOTO=260;
	/**
	 * Request code the caller gets back through showActivity; a successful server reply sets
	 * result code 10.
	 */
	public static final int UPLOAD_PHOTO = 56;

	/**
	 * Modal progress dialog created by showUploadDialog; the handler writes upload progress into
	 * it and failure paths dismiss it.
	 */
	private LoadingDialog mLoadingDialog;
    /**
     * Remote object key of the most recently prepared pair, in the form
     * "photo/<timestamp>[counter].jpg".
     */
    private String mCurrentUploadPath;
    /**
     * Set true when compression starts and cleared when compression fails or the server answers.
     */
    private boolean mUploading;
    
	private LinearLayout mLlParent;
	/**
	 * Both the camera and the gallery path require all three of these permissions.
	 */
	private String[] mPermissions = {"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
	/**
	 * Rebuilt by checkPermissions with only the missing permissions. onRequestPermissionsResult
	 * compares grantResults against its size, so it must not change between the request and the
	 * callback.
	 */
	private List<String>mDeniedPermissions=new ArrayList<>();

	/**
	 * Target file of the last camera capture; the camera app writes into it through EXTRA_OUTPUT,
	 * and onActivityResult reads it back.
	 */
	public static File cameraFile;
    private List<SelectablePath> mSelectedPhotos=new ArrayList<>();
    /**
     * Maximum number of images the picker allows, taken from the "choosedcount" extra and
     * defaulting to 1.
     */
    private int mChosenCount=1;
    /**
     * Appended to gallery remote keys so picks in one batch that share a timestamp still get
     * distinct names. It is incremented before use, so with timestamp T the first two picks become
     * photo/T2.jpg and photo/T3.jpg.
     */
    int mPhotoCounter=1;
	/**
	 * Compressed pairs published by the worker thread just before it posts message 1; the handler
	 * reads them on the main thread.
	 */
	private ArrayList<FileUploadPair> mUploadList;

	/**
	 * Index of the next pair to upload in mUploadList; each OSS onFinished call advances it by
	 * one.
	 */
	int mUploadedIndex=0;

	private static final int REQUEST_RESERVED = 257;
	private static final int REQUEST_RESERVED_NEXT = 258;

	protected int getLayoutId() {

		return R.layout.activity_upload_cover_photo_act;
	}
    @SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
				WeakReference<UploadCoverPhotoACT>weakRef=new WeakReference<>(UploadCoverPhotoACT.this);
				UploadCoverPhotoACT act = weakRef.get();
            	// With two pairs, the index goes 0 and then 1 to upload each file, and 2 triggers
            	// uploadPhotos. The dialog text reads size then index, so it shows "2/0" and then
            	// "2/1".
            	if (mUploadList.size()>act.mUploadedIndex){
					uploadToOss(mUploadList.get(act.mUploadedIndex));
					act.mLoadingDialog.setMessage(mUploadList.size()+"/"+act.mUploadedIndex);
				}else {
            		uploadPhotos(mUploadList);
				}
            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews so that findViewById can find ll_parent.
		setContentView(getLayoutId());

		initViews();
	}


	@Override
	public void finish() {
		super.finish();
		// Turns off the exit animation, matching the zero-duration entry in showActivity.
		overridePendingTransition(0,0);
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	public void cam(View v){
		if (checkPermissions(REQUEST_PERMISSION_CAMERA)){
			CameraPhoto();
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void local(View v){
		if (checkPermissions(REQUEST_PERMISSION_STORE)){
			openImagePicker();
		}
	}
	/**
	 * Closes without setting a result, so the caller sees a cancel.
	 */
	public void cancel(View v){
		finish();
	}
    /**
     * The file goes in external DCIM/Camera and is named by a second-resolution timestamp, so two
     * shots in the same second would share a name. The result arrives in onActivityResult under
     * CAMERA_PHOTO.
     */
    public void CameraPhoto(){
        String picName = getCharacterAndNumber();
        String filename = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + picName + ".jpg";

        cameraFile=new File(filename);
        Uri uri = AppUtils2.getFileProviderUri(this, cameraFile);		//下面这句指定调用相机拍照后的照片存储的路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent,CAMERA_PHOTO);
    }
	public static String getCharacterAndNumber()
	{
		// Produces a 14-digit local-time string (year through seconds) with no separators.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date d = new Date(System.currentTimeMillis());
		return format.format(d);
	}
    
    /**
     * 相册选择图片
     */
    private void openImagePicker() {
    	// Images only, with numbered selection, up to mChosenCount items (a zero or negative count
    	// falls back to 1); the result returns under REQUEST_CHOOSE_PHOTO.
    	Matisse.from( this)
                .choose(MimeType.ofImage())
                .countable( true)
                .maxSelectable(mChosenCount>0?mChosenCount:1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_CHOOSE_PHOTO);
    }
    private void showUploadDialog() {
        // Hides the chooser panel so that only the progress dialog is visible during compression
        // and upload.
        mLlParent.setVisibility(View.INVISIBLE);
        mLoadingDialog = LoadingDialog.show(UploadCoverPhotoACT.this,
                getString(R.string.upload_per));
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consumes the back key and every key down or up event, so the user cannot dismiss
                // the dialog while work is running.
                if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP || event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true; // 拦截事件
                }
                return false;
            }
        });
        mLoadingDialog.show();
    }
    @Override
    protected void onDestroy() {
        // Removes the compressed copies that compressPhotos wrote into the temp cache directory.
        delTempLocalPhoto();
        // Drops pending messages and nulls the handler. The worker thread and the OSS callback
        // both check mHandler for null, so after destroy they stop driving the upload loop.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        super.onDestroy();
    }

    /**
     * 删除临时图片
     */
    public void delTempLocalPhoto() {
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR,this));
    }
	public static void showActivity(Activity act,int count) {
		// The count travels as the "choosedcount" extra that initViews reads.
		Intent intent = new Intent(act, UploadCoverPhotoACT.class);
		intent.putExtra("choosedcount", count);
		act.startActivityForResult(intent,UPLOAD_PHOTO);
		act.overridePendingTransition(0,0);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch(requestCode){
			case REQUEST_PERMISSION_CAMERA:
				//判断请求code

				/*
		            * 判断授权code是否全部等于0(PackageManager.PERMISSION_GRANTED)=0即为同意授权*/
				boolean isAuthor= grantResults.length == mDeniedPermissions.size();
				// Resumes only if one result came back per requested permission and every one is
				// granted. An interrupted request returns an empty array, which fails the length
				// check.
				for (int i = 0; isAuthor && i < mDeniedPermissions.size(); i++) {
					if (grantResults[i]!= PackageManager.PERMISSION_GRANTED){
						isAuthor=false;
						break;
					}
				}
				if (isAuthor) {
					CameraPhoto();
				}

				break;
			case REQUEST_PERMISSION_STORE:
				// Same all-granted check as the camera case, resuming the gallery picker instead.
				boolean isAuthor2= grantResults.length == mDeniedPermissions.size();
				for (int i = 0; isAuthor2 && i < mDeniedPermissions.size(); i++) {
					if (grantResults[i]!= PackageManager.PERMISSION_GRANTED){
						isAuthor2=false;
						break;
					}
				}
				if (isAuthor2) {
					openImagePicker();
				}

				break;
			default:
				break;
		}


}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Any cancel or failure from the camera or the picker is ignored; nothing has been shown
       // yet, so the chooser stays open.
       if (resultCode!= Activity.RESULT_OK){
           return;
       }
		switch (requestCode) {
			case  CAMERA_PHOTO://拍照
				// The camera can return OK without writing the file, so existence is checked
				// before the upload starts.
				if (cameraFile!=null&&cameraFile.exists()) {
					String filename = cameraFile.getAbsolutePath();
					SelectablePath photoBean = new SelectablePath();
					photoBean.setChecked(true);
					photoBean.setOriginalPath(filename);
					// Camera shots form a one-item batch, so the key needs no counter suffix.
					mCurrentUploadPath="photo/" + OSSFileUtils.getCurrentTimestamp() +  ".jpg";
					mSelectedPhotos.add(photoBean);
					FileUploadPair uploadPair=new FileUploadPair(filename,mCurrentUploadPath);
					ArrayList<FileUploadPair> uploadPairs=new ArrayList<>();
					uploadPairs.add(uploadPair);
					compressPhotos(uploadPairs);
				}else {
					Toast.makeText(this,"获取照片失败",Toast.LENGTH_SHORT).show();
				}
				break;
			case REQUEST_CHOOSE_PHOTO:
				// Returns if the picker gave no data or an empty selection, so compressPhotos is
				// never started with nothing to do.
				if (data==null){
					return;
				}
				List<Uri> uris = Matisse.obtainResult(data);
				if (uris==null||uris.size()==0){
					return;
				}

				ArrayList<FileUploadPair> uploadPairs=new ArrayList<>();
				for (Uri uri : uris) {
					String path = AppUtils2.getPathFromUri(UploadCoverPhotoACT.this, uri);
					mPhotoCounter++;
					mCurrentUploadPath="photo/" + OSSFileUtils.getCurrentTimestamp() + mPhotoCounter +  ".jpg";
					FileUploadPair uploadPair=new FileUploadPair(path,mCurrentUploadPath);
					uploadPairs.add(uploadPair);
				}
				compressPhotos(uploadPairs);
				break;
			case REQUEST_CROP:

				break;
			default:
				break;
		}
	}

	/**
	 * Joins the remote keys with commas, for example ["photo/A.jpg","photo/B.jpg"] becomes
	 * "photo/A.jpg,photo/B.jpg", and sends them with the auth key in the album-edit URL.
	 */
	private void uploadPhotos(ArrayList<FileUploadPair>uploadPairs) {
    	String s="";
    	int counter=0;
        for (FileUploadPair uploadPair : uploadPairs) {
			if (counter==0) {
				s=s+ uploadPair.uploadFile;
				counter++;
			} else {
				s+=","+uploadPair.uploadFile;
			}

        }
        Log.d("CircleDetailActivity", "uploaduploadjj: s"+s);
        String url= ApiUrls.getInstance().getAlbumEditMediaUrl(UploadCoverPhotoACT.this,AppUtils2.getAuthKey(),s);
		ApiUrls.getInstance().sendRequest(UploadCoverPhotoACT.this, url, new JsonCallback() {
			@Override
			public void execute(JSONObject response) {
				try {
					// errcode is compared as a string, so both 200 and "200" count as success. A
					// response without it throws and takes the failure path.
					if (response != null &&response.get("errcode").toString().equals("200")) {
						Toast.makeText(UploadCoverPhotoACT.this,"照片上传成功",Toast.LENGTH_SHORT).show();
						mUploading=false;
						// Result code 10 tells the caller that photos were saved; the failure
						// paths finish without setting a result.
						setResult(10,null);
						finish();
					} else {
						Toast.makeText(UploadCoverPhotoACT.this,"照片上传失败",Toast.LENGTH_SHORT).show();
						mUploading=false;
						finish();
					}
				} catch (Exception e) {
					Toast.makeText(UploadCoverPhotoACT.this,"照片上传失败",Toast.LENGTH_SHORT).show();
					mUploading=false;
					finish();
				}
			}
		});
	}

	protected void initViews() {
		StatusBarUtils.makeStatusBarTransparent(this);
		mLlParent=findViewById(R.id.ll_parent);
		mLlParent.setVisibility(View.VISIBLE);

		// Defaults to 1 when the caller passed no count.
		mChosenCount=getIntent().getIntExtra("choosedcount",1);

	}

	/**
	 * 检测权限
	 */
	private boolean checkPermissions(int requestCode) {
		// Clears the list first so that only the permissions missing right now are requested. It
		// returns true only when nothing is missing.
		mDeniedPermissions.clear();
		for (int i = 0; i < mPermissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this,mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
				mDeniedPermissions.add(mPermissions[i]);
			}
		}
		if (mDeniedPermissions.size() > 0) {
			/**
			 * 请求多个权限，这里可以请求多个权限，申请权限的结果在onRequestPermissionsResult回调方法中获取。
			 * 1、第三个参数。请求码，唯一值
			 */
			ActivityCompat.requestPermissions(this, mDeniedPermissions.toArray(new String[mDeniedPermissions.size()]), requestCode);
			return false;
		}else {
			return true;
		}
	}
    /**
     * 图片裁剪
     */
    private String cropPhoto(Uri uri) {
        // Asks the system crop activity for a square 400x400 JPEG written to a random 8-character
        // file name, and returns that path.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //自定义裁剪框的比例，根据自己项目需要

        intent.setDataAndType(uri, "image/*");

        //设置裁剪属性
        intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        String filename=Environment.getExternalStorageDirectory() + "/DCIM/Camera/"+ AppUtils2.randomString(8) + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filename)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent,REQUEST_CROP);
        return filename;
    }
    
    /**
     * 过压缩过滤照片
     * @param uploadPairs
     */
    private void compressPhotos(final ArrayList<FileUploadPair> uploadPairs) {
    	// Called on the main thread from onActivityResult, so the dialog is up before the worker
    	// starts.
    	showUploadDialog();
        mUploading=true;
        
        new Thread(){
            @Override
            public void run() {
                ArrayList<FileUploadPair>newFileUploadPairs=new ArrayList<>();
              // The cache directory is wiped and then recreated for each batch; the finally block
              // runs mkdirs even when the delete throws.
              File cacheDir = new File(AppUtils2.getCacheDirPath(0,AppConstants.TEMP_CACHE_DIR,UploadCoverPhotoACT.this));
              try {
                  FileUtils.delete(cacheDir);
              } catch (Exception e) {
                  e.printStackTrace();
              }finally {
                  cacheDir.mkdirs();
              }
                for (FileUploadPair uploadPair : uploadPairs) {
                    try {
                        String localFile = uploadPair.localFile;
                        File testFile=new File(cacheDir,OSSFileUtils.getCurrentTimestamp() + ".jpg");
                        String dstFile = testFile.getAbsolutePath();
                        // Writes a shrunk copy into the cache. The new pair keeps the remote key
                        // but points its local path at the copy.
                        BitmapUtils.resizeAndSave(UploadCoverPhotoACT.this,localFile,dstFile);
                        newFileUploadPairs.add(new FileUploadPair(dstFile,uploadPair.uploadFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mUploading=false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                                ToastUtils.showShort("照片压缩失败");
                                finish();
                            }
                        });
                        return;
                    }

                }
				mUploadList=newFileUploadPairs;
				// Reads the field once, because onDestroy may null it on the main thread. After
				// destroy the message is simply not sent.
				Handler handler = mHandler;
				if (handler != null) {
					handler.sendEmptyMessage(1);
				}

            }
        }.start();
    }
	
    /**
     * 上传到oss
     */
    private void uploadToOss(FileUploadPair uploadPair) {
            String localFile = uploadPair.localFile;
            String remotePath = uploadPair.uploadFile;
            // The upload is asynchronous and progress is ignored. onFinished continues the loop
            // through the handler, and onMessage is treated as a failure that ends the activity.
            OSSFileUtils.getInstance(this).uploadFile(localFile,remotePath,new OSSFileUtils.UploadCallback(){

                @Override
                public void onProgress2(String destPath, int percentage, int total) {
                }

                @Override
                public void onFinished(String fileName) {

					// The index must advance before posting, otherwise the handler would upload
					// the same pair again.
					mUploadedIndex++;
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void onMessage(String s, String s1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingDialog!=null){
                                mLoadingDialog.dismiss();
                            }
                            Toast.makeText(UploadCoverPhotoACT.this,"照片上传OSS失败",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            });

    }
}
