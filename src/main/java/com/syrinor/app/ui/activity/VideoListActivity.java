/*
 * Shows the `.mp4` files found on external storage in a list, each with a thumbnail, file name and
 * formatted size. `initRecycler` builds the adapter and its click handlers, and `loadLocalVideos`
 * fills that adapter later with the result of the static recursive scan `getVideoFile`, which runs
 * on an io thread. Tapping a thumbnail opens the video in another app through a file provider URI.
 * Tapping the rest of a row returns its path and cover bitmap as the activity result, but only for
 * sizes the 30 MB text check accepts. Long-pressing a row asks for confirmation, then deletes the
 * file and its row.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.VideoInfoBean;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.hyphenate.easeui.widget.EaseImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private BaseQuickAdapter<VideoInfoBean, BaseViewHolder> mAdapter;
    /**
     * Holds the list from the latest scan; the same list object is handed to the adapter, so later
     * adapter removals act on it too.
     */
    private ArrayList<VideoInfoBean> mVideoList;

    /**
     * Scans the whole external storage tree on an io thread, then replaces the adapter data on the
     * main thread, unless the screen is destroyed first. It runs from loadData, after initView has
     * built mAdapter. The empty text is set before the data, so an empty scan shows the message.
     */
    private void loadLocalVideos() {

        Observable.create(new ObservableOnSubscribe<ArrayList<VideoInfoBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<VideoInfoBean>> emitter) throws Exception {
                ArrayList<VideoInfoBean> videoList = new ArrayList<>();
                // The scan starts at the external storage root and walks the whole tree, so its
                // cost grows with the number of files on the device.
                getVideoFile(videoList, Environment.getExternalStorageDirectory());
                emitter.onNext(videoList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ArrayList<VideoInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<VideoInfoBean>>() {
                    @Override
                    public void accept(ArrayList<VideoInfoBean> videoList) throws Exception {
                        mVideoList = videoList;
                        if (mVideoList.size() == 0) {
                            AppUtils2.getInstance().setEmptyView(activity, mAdapter, "还没有本地视频文件");
                        }
                        mAdapter.setNewData(mVideoList);
                    }
                });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("本地视频");

    }


    /**
     * Must run before `loadLocalVideos` delivers its result, because the subscriber uses
     * `mAdapter` without a null check.
     */
    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<VideoInfoBean, BaseViewHolder>(R.layout.item_video_list) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoInfoBean item) {
                ImageView view = (EaseImageView) helper.getView(R.id.eiv_img);
                TextView title = helper.getView(R.id.tv_title);
                TextView content = helper.getView(R.id.tv_content);
                // A null thumbnail means no frame could be extracted; the `ImageView` is then left
                // as it is.
                if (item.getB() != null) {
                    view.setImageBitmap(item.getB());
                }
                title.setText(item.getTitle());
                content.setText(item.getSize());
                // The thumbnail has its own click listener, so tapping it opens the player and
                // does not trigger the row's item click that returns a result.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The file is shared through a content URI from the file provider, and the
                        // read-grant flag lets the receiving player open it.
                        intent.setDataAndType(AppUtils2.getFileProviderUri(activity, new File(item.getFilePath())), "video/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                });

            }
        };
        mSimpleRecycle.setAdapter(mAdapter);

        // `position` is captured when the long press happens and is read again only after the user
        // confirms in the dialog.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogHelper.getInstance().showUnwrapDialog(activity, "确定删除该视频吗?",
                        new VoidCallback() {
                            @Override
                            public void invoke() {
                                // The row is removed only if the file was really deleted;
                                // otherwise the list stays unchanged and a short error toast
                                // appears.
                                if (FileUtils.delete(mAdapter.getData().get(position).getFilePath())) {
                                    mAdapter.remove(position);
                                } else {
                                    ToastUtils.showShort("删除失败");
                                }
                            }
                        });
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String path = mAdapter.getData().get(position).getFilePath();
                Bitmap b = mAdapter.getData().get(position).getB();
                // An empty path ends the click with a toast and sets no result.
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShort("路径异常");
                    return;
                }
                // The size is the formatted text from FileUtils.getSize, so the 30 MB limit is
                // checked by unit suffix, not by bytes. Any G or T size is rejected outright. For
                // MB, "12.5MB" parses to 12.5 and passes, while "45.0MB" is rejected. B and KB
                // sizes always pass.
                String size = mAdapter.getData().get(position).getSize();
                //1G = 1024M
                if (size.contains("G") || size.contains("T")) {
                    ToastUtils.showShort("请选择不超过30MB的视频文件");
                } else if (size.contains("MB") &&
                        Double.parseDouble(
                                size.substring(0, size.lastIndexOf("MB"))
                        ) > 30) {

                    ToastUtils.showShort("请选择不超过30MB的视频文件");
                } else {
                    // The result carries the file path under `"path"` and the thumbnail `Bitmap`
                    // as a `Parcelable` extra under `"coverpath"`, which may be null.
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("coverpath", b);
                    setResult(RESULT_OK, intent);
                    finish(true);
                }
            }
        });
    }


    /**
     * 获取手机上的视频文件们
     */
    public static void getVideoFile(final List<VideoInfoBean> list, File path) {

        // `listFiles` is used only for its filter callback, which adds each matching file to
        // `list` as a side effect. Each match gets a 300x300 mini-kind thumbnail and its size text
        // from `FileUtils.getSize`. The caller passes in an empty list, and the recursion fills it
        // depth-first.
        path.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                // sdCard找到视频名称
                String name = file.getName();
                // The suffix is taken from the first dot in the name, and only a suffix equal to
                // `.mp4`, ignoring case, counts as a video. For example, `clip.MP4` gives `.MP4`
                // and is accepted.
                int i = name.indexOf('.');
                if (i != -1) {
                    name = name.substring(i);
                    if (name.equalsIgnoreCase(".mp4")) {
                        VideoInfoBean info = new VideoInfoBean();
                        info.setTitle(file.getName());
                        info.setFilePath(file.getAbsolutePath());
                        info.setB(getVideoThumbnail(file.getAbsolutePath(), 300, 300, MediaStore.Video.Thumbnails.MINI_KIND));
                        info.setSize(FileUtils.getSize(file));
                        list.add(info);
                        return true;
                    }
                } else if (file.isDirectory()) {
                    getVideoFile(list, file);
                }
                return false;
            }
        });
    }


    /**
     * Returns null when no frame can be decoded. Otherwise the frame is center-cropped and scaled
     * to exactly `width` by `height`, and `OPTIONS_RECYCLE_INPUT` recycles the full-size frame
     * once the crop is made.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                           int kind) {

        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }


        return bitmap;
    }

    @Override
    protected void initView() {

        // All list setup happens here, so the adapter exists before `loadData` starts the scan.
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadLocalVideos();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the `title` and `simple_recycle` views that the generated binder
        // looks up.
        return R.layout.activity_simple_recycler;
    }
}
