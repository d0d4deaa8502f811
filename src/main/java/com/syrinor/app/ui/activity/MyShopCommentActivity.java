/*
 * Lets a user rate and comment on a shop or, when the boolean "type" extra is true, a fishing
 * spot, and attach photos from the camera or gallery. Views are filled from intent extras and then
 * from a saved draft, and the score exists only as text in the score view, which the rating
 * listener writes. Submitting starts compressPictures on a worker thread. After that,
 * uploadHandler and uploadNextImage upload one pair at a time through the shared uploadIndex, and
 * after the last upload doSubmit joins the upload keys and sends the request. onDestroy stores the
 * form as a JSON draft unless a successful submit has turned that off.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.TempCommentBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.CommentRequest;
import com.syrinor.app.presenter.FishingCommentRequest;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的店铺评论
 */
public class MyShopCommentActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.eiv_img)
    EaseImageView mEivImg;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_star_name)
    TextView mTvStarName;
    @BindView(R.id.ratingbar)
    SimpleRatingBar mRatingbar;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    @BindView(R.id.cb_anonymous)
    CheckBox mCbAnonymous;
    @BindView(R.id.ll_hint_show)
    LinearLayout mLlShowHint;
    @BindView(R.id.tv_hint_text)
    TextView mTvHint;
    @BindView(R.id.tv_update_pic_hint)
    TextView mTvUpdatePicHint;
    private String userNickname;
    private String headImageUrl;
    /**
     * Whole-star score parsed by doSubmit from the first character of the score text and sent with
     * either request type.
     */
    private int starScore = 0;
    private int shopId;
    private boolean isPosting;
    /**
     * Set from the "type" extra. It picks the hint texts, the upload key prefix and which request
     * class submits the comment.
     */
    private boolean isFishing;
    /**
     * When true, a successful submit sets RESULT_OK before the activity finishes.
     */
    private boolean needResult;
    /**
     * Target file for the camera intent; onActivityResult checks that it exists before adding it
     * to the list.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * Request codes that let onActivityResult tell camera results apart from gallery picks.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 10;
    private static final int REQUEST_PICK_PHOTO = 11;
    /**
     * Request objects are created on first submit and reused for later attempts.
     */
    private FishingCommentRequest fishingCommentRequest;
    private CommentRequest shopCommentRequest;
    private LoadingDialog loadingDialog;


    /**
     * Turned off only by a successful submit, so onDestroy does not write back the draft that was
     * just emptied.
     */
    private boolean shouldSaveDraft = true;
    private PublishPicAdapter picAdapter;
    /**
     * content and imageUrls are filled by doSubmit and read by the two submit methods, so those
     * methods must run after it.
     */
    private String content;
    private StringBuffer imageUrls;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the launch extras and sets the hint texts, the shown name and the avatar from them.
     * shopId falls back to 0 when the extra is absent.
     */
    private void initIntent() {
        userNickname = getIntent().getStringExtra("nickname");
        headImageUrl = getIntent().getStringExtra("headimg");
        shopId = getIntent().getIntExtra("shopid", 0);
        isFishing = getIntent().getBooleanExtra("type", false);
        needResult = getIntent().getBooleanExtra(AppConstants.EXTRA_NEED_RESULT, false);

        if (isFishing) {
            mEtContent.setHint(getResources().getString(R.string.hint_field_comment));
            mLlShowHint.setVisibility(View.VISIBLE);
            mTvUpdatePicHint.setText("");
        } else {
            mEtContent.setHint(getResources().getString(R.string.hint_yujushop_comment));
            mLlShowHint.setVisibility(View.GONE);
            mTvUpdatePicHint.setText("");
        }

        mTvShopName.setText(userNickname);
        Glide.with(activity).load(headImageUrl).asBitmap().into(mEivImg);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");

        String hintText = getString(R.string.hint_comment_my_shop);
        SpannableString sp = new SpannableString(getString(R.string.hint_comment_my_shop));
        sp.setSpan(new ForegroundColorSpan(Color.RED),
                hintText.indexOf(""),
                hintText.indexOf(""),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvHint.setText(sp);
    }

    @Override
    protected void initView() {
        // initPictureList must run before restoreDraft, because restoreDraft puts saved photos
        // into picAdapter, which would otherwise still be null.
        initIntent();
        initPictureList();//初始化图片选择列表
        restoreDraft();
        mRatingbar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Example: rating 4 gives "4.0" followed by the unit string. onClick, doSubmit and
                // onDestroy read the score back only from this text and take its first character.
                mTvStarScore.setText(AppUtils2.formatDecimalPlaces(Float.valueOf(rating), 1) + getResources().getString(R.string.unit_minute));
            }
        });
    }

    @OnClick({R.id.cb_anonymous, R.id.right_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_layout:
                // Guests get the login dialog before any input is checked.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                String scoreText = mTvStarScore.getText().toString();
                String contentText = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentText)) {
                    ToastUtils.showShort("");
                    return;
                }
                // The score text stays empty until the user rates or a draft restores it, so this
                // check blocks unrated submits.
                if (TextUtils.isEmpty(scoreText)) {
                    ToastUtils.showShort("");
                    return;
                }
                // The dialog is created once and reused. Its key listener returns true and so
                // consumes every key, which means the back key cannot close it while the upload
                // runs.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.show(activity, "");
                    loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            return true;
                        }
                    });
                }
                loadingDialog.show();

                // With photos, compression and uploads run first and the handler calls doSubmit at
                // the end; without photos the request goes out at once.
                List<FileUploadPair> photos = picAdapter.getData();
                if (photos != null && photos.size() > 0) {
                    compressPictures(photos);
                } else {
                    doSubmit(photos);
                }
                break;
            case R.id.cb_anonymous:
                break;
        }
    }




    /**
     * Reads the draft that onDestroy wrote to the same SPUtils file and key. An empty string, as
     * left by a successful submit, means there is no draft to restore.
     */
    private void restoreDraft() {
        String draftJsonString = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                .getString("temp_publish_comment");
        if (!TextUtils.isEmpty(draftJsonString)) {
            TempCommentBean bean = new Gson().fromJson(draftJsonString, TempCommentBean.class);
            String partTitle = bean.getContent();
            String jobName = bean.getScore();
            List<FileUploadPair> partPicList = bean.getPicList();
            mCbAnonymous.setChecked(bean.isAnonymous());
            if (!TextUtils.isEmpty(jobName)) {
                // The draft holds only the first score character, e.g. "4", which becomes rating
                // 4.0 here.
                mRatingbar.setRating(Float.parseFloat(jobName.substring(0, 1)));
            }
            if (!TextUtils.isEmpty(jobName)) {
                mTvStarScore.setText(AppUtils2.formatDecimalPlaces((Object) jobName, 1) + getResources().getString(R.string.unit_minute));
            }
            if (!TextUtils.isEmpty(partTitle)) {
                mEtContent.setText(partTitle);
            }
            if (partPicList != null) {
                picAdapter.setNewData(partPicList);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE_PHOTO) {
                // The camera writes straight into cameraFile, so a missing file means no photo was
                // saved.
                if (cameraFile == null || !cameraFile.exists()) {
                    ToastUtils.showShort("");
                    return;
                }
                capturedPhotoPath = cameraFile.getAbsolutePath();
                final SelectablePath path = new SelectablePath();
                path.setChecked(true);
                path.setOriginalPath(capturedPhotoPath);
                // The key is fixed now from the current timestamp, under comm/fishing/img/ for
                // fishing comments. compressPictures keeps it, so it is the value doSubmit later
                // sends.
                if (isFishing) {
                    uploadKey = "comm/fishing/img/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                } else {
                    uploadKey = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                }
                FileUploadPair pair = new FileUploadPair(capturedPhotoPath, uploadKey);
                // 添加一张图片
                picAdapter.addItem(pair);
                AppUtils2.broadcastMediaScan(cameraFile);
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                if (data == null) {
                    return;
                }
                List<Uri> pathList = Matisse.obtainResult(data);
                if (pathList == null || pathList.size() == 0) {
                    return;
                }
                int index = 0;
                for (Uri uri : pathList) {
                    // The existing local paths are re-read on every pass, so a path already
                    // listed, or one added earlier in this same loop, is skipped.
                    String imagePath = AppUtils2.getPathFromUri(activity, uri);
                    List<String> oldList = picAdapter.getLocalFiles(picAdapter.getData());
                    if (oldList.contains(imagePath)) {
                        continue;
                    }
                    // index counts only the images actually added and is appended after the
                    // timestamp, so keys made in the same instant differ, e.g. T1.jpg and T2.jpg.
                    ++index;
                    if (isFishing) {
                        uploadKey = "comm/fishing/img/" + OSSFileUtils.getCurrentTimestamp() + index + ".jpg";
                    } else {
                        uploadKey = "" + OSSFileUtils.getCurrentTimestamp() + index + ".jpg";
                    }
                    FileUploadPair pair = new FileUploadPair(imagePath, uploadKey);
                    // 每次循环添加一个图片
                    picAdapter.addItem(pair);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Saves text, score, anonymity and the photo pairs unless a successful submit turned
        // shouldSaveDraft off. The score is cut to its first character, e.g. "4.0" plus the unit
        // becomes "4".
        if (shouldSaveDraft) {
            final String score = mTvStarScore.getText().toString();
            final String content = mEtContent.getText().toString().trim();
            // 保存草稿
            TempCommentBean bean = new TempCommentBean();
            bean.setContent(content);
            if (!TextUtils.isEmpty(score)) {
                bean.setScore(score.substring(0, 1));
            }
            bean.setAnonymous(mCbAnonymous.isChecked());
            bean.setPicList(picAdapter.getData());
            String jsonString = new Gson().toJson(bean);
            SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                    .put("temp_publish_comment", jsonString);
        }
        super.onDestroy();
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and
     * handleMessage runs there even though compressPictures posts from a worker thread. what 5
     * means compression finished and starts the first upload; any other what means one upload
     * finished.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<FileUploadPair> pairs = (List<FileUploadPair>) msg.obj;
            // 图片压缩完成,开始上传
            if (msg.what == 5) {
                uploadNextImage(pairs);
                return;
            }
            int maxSeq = pairs.size();
            // Example with three pairs: the third finish raises uploadIndex to 3, which equals the
            // size, so the index resets to 0 and the comment is submitted. Otherwise the pair at
            // the new index is uploaded next.
            uploadIndex++;
            if (uploadIndex == maxSeq) {
                // 上传最后一张图片时,重置uploadIndex防止重复触发提交事件
                uploadIndex = 0;
                // 图片已经上传了,可以继续提交了
                doSubmit(pairs);
                return;
            }
            // 顺序上传下一张图片
            uploadNextImage(pairs);
        }
    };
    /**
     * Position of the pair being uploaded, shared by the handler and uploadNextImage. It is reset
     * to 0 after the last upload, after a failed upload and when the network is down.
     */
    int uploadIndex;

    private String uploadKey;
    private String capturedPhotoPath;

    /**
     * Uploads only the pair at uploadIndex. The finish callback posts what 1 to uploadHandler,
     * which advances the index and calls back here, so the uploads run one after another.
     */
    private void uploadNextImage(final List<FileUploadPair> uploadPairList) {
        if (!NetworkUtils.isConnected()) {
            uploadIndex = 0;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        // An index at or past the end uploads nothing and posts no message.
        if (uploadPairList.size() <= uploadIndex) {
            return;
        }
        FileUploadPair pair = uploadPairList.get(uploadIndex);
        // localFile is the compressed copy; uploadFile is the key chosen when the photo was added.
        OSSFileUtils.getInstance(activity).uploadFile(pair.localFile, pair.uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onFinished(String resultPath) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = uploadPairList;
                uploadHandler.sendMessage(msg);
            }

            @Override
            public void onProgress2(String url, final int uploaded, final int total) {
                // Posted to the UI thread so that the dialog is updated there, whatever thread
                // reports the progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            // Example: 512 of 2048 gives 25.0, which the "###.00" pattern shows as
                            // 25.00%.
                            double num = (double) uploaded / total * 100;
                            java.text.DecimalFormat df = new DecimalFormat("###.00");
                            String msg = getString(R.string.uploading) + df.format(num) + "%";
                            loadingDialog.setMessage(msg);
                        }
                    }
                });
            }

            @Override
            public void onMessage(String msg, String ext) {
                // Treated as a failure. It resets the index so a later submit starts from the
                // first pair, closes the dialog and shows a toast ending with the local path.
                uploadIndex = 0;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("\u672c\u5730\u56fe\u7247\u4e0a\u4f20\u5931\u8d25:" + pair.localFile);
            }
        });
    }

    /**
     * Bottom popup offering camera, album or cancel. The camera and album choices first request
     * runtime permissions and do nothing if they are denied.
     */
    private void showPhotoPopup() {
        final EasyPopup popup2 = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup2.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View inflate = popup2.getContentView();
        TextView camera = inflate.findViewById(R.id.tv_photo_take);
        TextView picture = inflate.findViewById(R.id.tv_photo_local);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        int yOff = -inflate.getMeasuredHeight();
        popup2.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, yOff);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup2.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    takePhoto();
                                }

                            }
                        });

            }
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup2.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openAlbum();
                        }
                    }
                });

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup2.dismiss();
            }
        });
    }

    /**
     * Names the photo after the current timestamp with a .png suffix under DCIM/Camera on external
     * storage, creating that folder if needed. It passes a FileProvider URI as EXTRA_OUTPUT so the
     * camera app writes the image into cameraFile.
     */
    private void takePhoto() {
        String fileName = "";
        fileName = DateUtils.getTimestampStr();
        String cameraPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        fileName+=".png";
        cameraFile = new File(cameraPath, fileName);
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdir();
        }
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        it.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(it, REQUEST_CAPTURE_PHOTO);
    }

    /**
     * The pick limit is nine minus the photos already listed, e.g. three listed leaves six.
     */
    private void openAlbum() {
        Matisse.from(this)
                .choose(MimeType.ofImage())// 选择 mime 的类型
                .countable(true)
                .maxSelectable(9 - (picAdapter.getData() == null ? 0 : picAdapter.getData().size()))//最大可选图片数量
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_PHOTO);
    }

    /**
     * Three-column grid whose footer is the add-photo button that opens showPhotoPopup. Tapping a
     * photo only marks it as the adapter's selected position and redraws the list.
     */
    private void initPictureList() {
        mRecyclePicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);
        mRecyclePicture.setAdapter(picAdapter);
        final View footerView = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(footerView);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
        picAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sends the fishing comment using the fields doSubmit filled; anonymity is sent as 1 or 0.
     */
    private void submitFishingComment() {
        if (fishingCommentRequest == null) {
            fishingCommentRequest = new FishingCommentRequest(this);
        }
        fishingCommentRequest.publishComment(shopId, starScore, mCbAnonymous.isChecked() ? 1 : 0, content, imageUrls.toString(), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response == null) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(response.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                // On success the draft is emptied and shouldSaveDraft is turned off so onDestroy
                // does not save it again. The caller gets RESULT_OK only if it asked for a result.
                shouldSaveDraft = false;
                SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                        .put("temp_publish_comment", "");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("");
                if (needResult) {
                    setResult(RESULT_OK);
                }
                finish(true);
            }
        });
    }

    /**
     * Same flow as submitFishingComment, but the shop comment goes through
     * CommentRequest.submitComment.
     */
    private void submitShopComment() {
        if (shopCommentRequest == null) {
            shopCommentRequest = new CommentRequest(this);
        }
        shopCommentRequest.submitComment(shopId, starScore, mCbAnonymous.isChecked() ? 1 : 0, content, imageUrls.toString(), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response == null) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(response.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                shouldSaveDraft = false;
                SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                        .put("temp_publish_comment", "");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("");
                if (needResult) {
                    setResult(RESULT_OK);
                }
                finish(true);
            }
        });
    }

    /**
     * Reads the content and score, then joins the upload keys of the given pairs, e.g. keys a.jpg
     * and b.jpg become "a.jpg,b.jpg"; a null or empty list gives an empty string. It returns early
     * when the content view is null, as it is after the bindings are cleared.
     */
    private void doSubmit(List<FileUploadPair> imageUrls) {
        if (mEtContent == null) {
            return;
        }
        content = mEtContent.getText().toString().trim();
        String scoreText = mTvStarScore.getText().toString();
        if (!TextUtils.isEmpty(scoreText)) {
            // Only the first character is parsed, e.g. "4.0" plus the unit gives 4.
            starScore = Integer.parseInt(scoreText.substring(0, 1));
        }
        this.imageUrls = new StringBuffer();

        if (imageUrls != null && imageUrls.size() > 0) {
            int size = imageUrls.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    this.imageUrls.append(",");
                }
                this.imageUrls.append(imageUrls.get(i).uploadFile);
            }
        }
        LogUtils.e(logTag, this.imageUrls.toString());
        if (isFishing) {
            submitFishingComment();
        } else {
            submitShopComment();
        }
    }

    /**
     * Runs on a new thread. It checks the network, empties and recreates a cache folder, writes a
     * resized copy of each photo there and posts the list of copies with what 5 to uploadHandler.
     */
    private void compressPictures(final List<FileUploadPair> uploadPairList) {
        new Thread() {
            public void run() {
                if (!NetworkUtils.isConnected()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showShort(R.string.error_net_msg);
                    return;
                }
                List<FileUploadPair> filePairs = new ArrayList<FileUploadPair>();
                final File cacheDir = new File(AppUtils2.getCacheDirPath(0, "diaoyulifetemp", activity));
                try {
                    // Deleting first removes copies from an earlier attempt. mkdirs in finally
                    // recreates the folder even if the deletion threw.
                    FileUtils.delete(cacheDir);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cacheDir.mkdirs();
                }

                for (FileUploadPair oldPair : uploadPairList) {
                    try {
                        String newOutFilePath = new File(cacheDir, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                        BitmapUtils.resizeAndSave(activity, oldPair.localFile, newOutFilePath);
                        // The copy keeps the original pair's upload key, so only the file that is
                        // sent changes.
                        FileUploadPair newPair = new FileUploadPair(newOutFilePath, oldPair.uploadFile);
                        filePairs.add(newPair);
                    } catch (Exception e) {
                        // A photo that cannot be resized closes the dialog, shows a toast and
                        // finishes the activity.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            ToastUtils.showShort("\u627e\u4e0d\u5230\u56fe\u7247\u5b58\u50a8\u8def\u5f84");
                            activity.finish(true);
                        }

                        e.printStackTrace();
                    }
                }
                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = filePairs;
                uploadHandler.sendMessage(msg);
            }
        }.start();
    }
}
