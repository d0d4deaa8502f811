/*
 * Renders one team's detail page and lets the user act on the team according to their role. On
 * start it reads the team id from the intent, builds adapters for the photo, core-member, member,
 * dynamic and visitor lists, sizes the header to a 4:3 band and fades the title bars while
 * scrolling. loadData fetches the team detail, and showData hands each part to its view, setting
 * the role flags first because later steps read them. Taps and the more-menu lead to edit dialogs,
 * follow, join, quit, share or other screens. Changing the avatar or cover runs gallery or camera,
 * then the system crop into photoFile, then compression and OSS upload, then updateTeamField.
 * isAvatarEdit, set when that chain starts, picks the crop ratio and the field that is written at
 * the end.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.TeamDetailBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.DynamicListActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.MyFisherActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Desc:战队详情
 */
public class TeamDetailActivity extends MVPbaseActivity {

    /**
     * Compared with the "key" intent extra in initIntent. A caller that passes 20 makes the
     * experience-help dialog open as soon as the page starts, before any data has loaded.
     */
    public static final int EVENBUS_SHOW_HELP_DIALOG = 20;
    /**
     * 取相册
     */
    private static final int REQUEST_PICK_IMAGE = 10;
    /**
     * 取拍照
     */
    private static final int REQUEST_CAPTURE_IMAGE = 11;

    /**
     * 裁剪图片
     */
    private static final int REQUEST_CROP_IMAGE = 12;
    /**
     * 上报状态变化的回调请求码
     */
    private static final int REQUEST_REPORT = 13;
    /**
     * Set from the picked gallery image, the camera file or the cropped file. After a logo or
     * cover update succeeds, updateTeamField loads this local path into the header view, so it
     * must hold the file that was just uploaded.
     */
    private String imagePath;// 上传的图片路径
    /**
     * Object key built in uploadCroppedLogo under team/logo/ with a timestamp. After the upload
     * finishes it is sent to the server as the new logo or cover value.
     */
    private String ossPath;// OSS存储路径
    /**
     * Destination of the crop output. takePhoto creates it as a file-provider Uri. The gallery
     * path makes a plain file Uri only when none exists yet, so a Uri left over from an earlier
     * camera run is reused.
     */
    private Uri photoUri;
    /**
     * The same file as photoUri. uploadCroppedLogo reads the cropped image back from here and not
     * from the result intent.
     */
    private File photoFile;

    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;

    /**
     * The scroll content stays invisible until showContent runs after the first successful load,
     * so role-dependent sections never show in their default state. The intent is read before the
     * lists are built so that teamId is set before anything uses it.
     */
    @Override
    protected void initView() {
        mScrollView.setVisibility(View.INVISIBLE);
        initIntent();
        setupPictureList();
        setupCoreMemberList();
        setupMemberList();
        setupDynamicList();
        setupVisitorList();
        setupBackgroundSize();
        setupScrollListener();
       // The group-chat entry starts hidden in the layout and is revealed only when IM entry is
       // enabled. The click handler checks the same switch again.
       if(AppUtils2.isImEntryEnabled()){
           findViewById(R.id.tv_bottom_chat_group).setVisibility(View.VISIBLE);
       }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    /**
     * The first load shows the swipe-refresh spinner. Every later reload in this class calls
     * loadData(false) and refreshes without the spinner.
     */
    @Override
    protected void loadData() {
        loadData(true);
    }

    /**
     * Result codes drive three image steps. A gallery pick or a camera shot leads into the system
     * crop, and the crop result leads to the upload. After that switch, and whatever the result
     * code, request 3 from the member list reloads the page and REQUEST_REPORT reads the sign-in
     * state back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选取图片回调，然后跳转裁剪图片
                case REQUEST_PICK_IMAGE:
                    // Matisse returns the selection inside the result intent. Without it there is
                    // nothing to crop.
                    if (data == null) {
                        return;
                    }
                    List<Uri> uriList = Matisse.obtainResult(data);
                    if (uriList != null && uriList.size() != 0) {
                        // Only the first Uri is used, which matches pickImage limiting the
                        // selection to one image.
                        imagePath = AppUtils2.getPathFromUri(activity, uriList.get(0));
                        // When no camera run has set photoUri yet, a timestamped .png under
                        // DCIM/Camera is prepared as the crop output. mkdir creates only the last
                        // missing directory level.
                        if (photoUri == null) {
                            String timestampStr = DateUtils.getTimestampStr();
                            String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            String fullName = timestampStr + ".png";
                            photoFile = new File(basePath, fullName);
                            if (!photoFile.exists()) {
                                photoFile.getParentFile().mkdir();
                            }
                        }
                        // The crop output is a plain file Uri for photoFile. It never equals the
                        // picked content Uri, so startPhotoZoom adds no grant flags on this path.
                        photoUri = Uri.fromFile(photoFile);
                        startPhotoZoom(uriList.get(0));
                    } else {
                        return;
                    }
                    break;
                // 拍照回调，然后跳转裁剪图片
                case REQUEST_CAPTURE_IMAGE:
                    // The camera writes straight into photoFile through EXTRA_OUTPUT, so the
                    // file's existence is the success check. The crop then starts on that same
                    // Uri. uploadCroppedLogo returns at once when the camera's result intent is
                    // null.
                    if (photoFile != null && photoFile.exists()) {
                        imagePath = photoFile.getAbsolutePath();
                        startPhotoZoom(photoUri);
                        uploadCroppedLogo(data);
                    } else {
                        ToastUtils.showShort("");
                        uploadCroppedLogo(data);
                    }
                    break;
                // 裁剪图片回调，设置显示并上传
                case REQUEST_CROP_IMAGE:
                    // The crop wrote its output into photoFile. uploadCroppedLogo only checks that
                    // the intent and its extras are present, then uploads that file.
                    uploadCroppedLogo(data);
                    break;
            }
        }
        // A result code of 256 from any request triggers a quiet reload.
        if (resultCode == 256) {
            loadData(false);
        }
        // Request 3 is REQUEST_CAR from openMemberList. Coming back from the member list reloads
        // the page whatever the result code, so member and role data are fetched again.
        if (requestCode == 3) {
            loadData(false);
        } else if (requestCode == REQUEST_REPORT) {
            if (data != null) {
                isCheckedIn = data.getBooleanExtra("key", false);
                if (isCheckedIn) {
                    mTvBottomReport.setText("");
                }
            }
        }
    }

    /**
     * Cover, avatar and team-name taps are guarded here by isAdmin. The text-field edit icons
     * depend on showEditIcons having made them visible. The role flags are set only when a load
     * arrives, so before the first load these admin actions do nothing.
     */
    @OnClick({R.id.activity_common_return, R.id.tv_team_growup, R.id.tv_bottom_chat_group,
            R.id.tv_bottom_apply_join, R.id.ll_team_pic, R.id.tv_bottom_attend, R.id.ll_team_member, R.id.tv_team_member,
            R.id.tv_bottom_contribute, R.id.tv_bottom_report, R.id.iv_more, R.id.iv_declarate_modify,
            R.id.iv_introduce_modify, R.id.iv_join_condition_modify, R.id.iv_notice_modify,
            R.id.rl_exp_contain, R.id.iv_team_name_modify, R.id.rl_dynamic_root, R.id.iv_background,
            R.id.eiv_head, R.id.tv_bottom_help})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.activity_common_return:
                // finish(true) is the base class's finish variant, also used after quitting the
                // team.
                finish(true);
                break;
            case R.id.iv_background:
                if (isAdmin)
                    editBackground();
                break;
            case R.id.iv_declarate_modify:
                editDeclarate();
                break;
            case R.id.iv_introduce_modify:
                editIntroduce();
                break;
            case R.id.iv_join_condition_modify:
                editJoinCondition();
                break;
            case R.id.iv_notice_modify:
                editNotice();
                break;
            case R.id.eiv_head:
                if (isAdmin)
                    editAvatar();
                break;
            case R.id.iv_team_name_modify:
                if (isAdmin)
                    editTeamName();
                break;
            case R.id.tv_bottom_contribute:
                openContribute();
                break;
            case R.id.tv_team_growup:
                openGrowUp();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.tv_team_member:
                // 添加成员
                if (!isVisitor) {
                    // Visitors cannot invite. Founders, members and admins open the invite screen.
                    inviteFishers();
                }
                break;
            case R.id.tv_bottom_report:
                // Without an auth key, the report screen is skipped with no message.
                if (AppUtils2.isAuthKeyEmpty())
                    return;
                openReport();
                break;
            case R.id.rl_dynamic_root:
                openDynamicList();
                break;
            case R.id.tv_bottom_apply_join:
                applyJoin();
                break;
            case R.id.rl_exp_contain:
                openRankList();
                break;
            case R.id.tv_bottom_attend:
                // One button both follows and unfollows. isFavorite from the last load picks the
                // call, and each success reloads so the flag and label are fetched again.
                if (isFavorite) {
                    unfollowTeam();
                } else {
                    followTeam();
                }
                break;
            case R.id.tv_bottom_chat_group:
                // teamInfo is null until the first load, and the group id comes from it. Before
                // the first load a tap does nothing.
                if (teamInfo != null) {
                    if(AppUtils2.isImEntryEnabled()){
                        ChatActivity.showActivity(activity, teamInfo.getGroup_id(), 2);
                    }else{
                        ToastUtils.showLong(getString(R.string.im_upgrade_hint));
                    }
                }
                break;
            case R.id.tv_bottom_help:
                // 提交战队经验
                showExpDialog();
                break;
            case R.id.ll_team_pic:
                openPicManage();
                break;
            case R.id.ll_team_member:
                openMemberList();
                break;
        }
    }

    private LoadingDialog loadingDialog;
    /**
     * Raw role code from the server: 0 founder, 1 member, 2 admin, anything else visitor. It is
     * passed on to the member list and picture screens as "key". The role flags below are set to
     * true only in applyUserStatus and are never reset to false in this class, so a reload after a
     * role change keeps the earlier true values as well.
     */
    private int infoType;
    /**
     * 是否是该战队的管理员
     */
    private boolean isAdmin;
    /**
     * 是否是普通成员
     */
    private boolean isMember;
    /**
     * 是否是队长
     */
    private boolean isFounder;
    /**
     * 是否是访客
     */
    private boolean isVisitor;
    /**
     * 是否已关注
     */
    private boolean isFavorite;
    /**
     * 是否已签到
     */
    private boolean isCheckedIn;
    @BindView(R.id.fisher_detail_exp_contain)
    LinearLayout mFisherDetailExpContain;
    @BindView(R.id.fisher_detail_exp_value)
    TextView mFisherDetailExpValue;
    @BindView(R.id.fisher_detail_exp_rank)
    TextView mFisherDetailExpRank;
    @BindView(R.id.tv_team_grade)
    TextView mTvTeamGrade;
    @BindView(R.id.tv_team_name)
    TextView mTvTeamName;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title_white)
    RelativeLayout mRlTitleWhite;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_team_rank)
    TextView mTvTeamRank;
    @BindView(R.id.tv_fisher_dynamic)
    TextView mTvFisherDynamic;
    @BindView(R.id.tv_visitor)
    TextView mTvVisitor;
    /**
     * From the "team_id" extra, 0 when missing. Every API call and child screen in this class uses
     * it.
     */
    private int teamId;
    private int ownerUserId;
    /**
     * Dialog titles looked up by showEditDialog's index, 0 to 4, in the same order as the first
     * five fieldKeys.
     */
    private String[] editTitles = new String[]{"", "", "", "", ""};
    /**
     * Server field names. Indices 0 to 4 match showEditDialog's index (slogan, intro, notice,
     * join_points, name), and 5 and 6 are logo and coverimg, used after an image upload.
     * updateTeamField maps a key back to its index to choose the view to refresh, so this order
     * must stay in step with both switches.
     */
    private String[] fieldKeys = new String[]{"slogan", "intro", "notice", "join_points", "name","logo","coverimg"};
    /**
     * Team info from the last load. It is null before the first load, which the chat and grow-up
     * handlers check.
     */
    private TeamDetailBean.TeamInfo teamInfo;

    /**
     * intentKey defaults to -1 when the extra is missing, so it matches EVENBUS_SHOW_HELP_DIALOG
     * only when a caller passes 20. The help dialog needs only teamId, so it can open before any
     * data has loaded.
     */
    private void initIntent() {
        teamId = getIntent().getIntExtra("team_id", 0);
        intentKey = getIntent().getIntExtra("key", -1);
        if (EVENBUS_SHOW_HELP_DIALOG == intentKey) {
            showExpDialog();
        }
    }

    /**
     * Lets content draw under a transparent status bar with dark icons. The fake_status_bar view
     * stands in for the bar and fades in as the page scrolls.
     */
    @Override
    protected void initUtils() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The fake status bar and the white title bar both start fully transparent, so only the dark
     * title over the cover image shows at first.
     */
    private void setupScrollListener() {
        mStatuesView.setAlpha(0);
        mRlTitleWhite.setAlpha(0);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int screenWidth = ScreenUtils.getScreenWidth();
                // 页眉的高度
                int dy = (int) (screenWidth * 0.75F);
                // Inside the header the dark title fades out linearly while the white bar and
                // status view fade in only past half the header. Example: on a 1080px-wide screen
                // dy is 810. At scrollY 405 the ratio is 0.5, so the white bar's alpha is 0 and
                // the dark title's is 0.5. At scrollY 729 the white bar's alpha is 0.4.
                if (scrollY < dy) {
                    mStatuesView.setAlpha((float) (scrollY * 1.0 / dy) - 0.5F);
                    mRlTitle.setAlpha(1 - (float) (scrollY * 1.0 / dy));
                    mRlTitleWhite.setAlpha((float) (scrollY * 1.0 / dy) - 0.5F);
                    mViewLine.setVisibility(View.INVISIBLE);
                } else if (mRlTitleWhite.getAlpha() < 1) {
                    // Past the header the final state is set once. The alpha check skips repeating
                    // it on every later scroll event, and the divider line appears only here.
                    mStatuesView.setAlpha(1);
                    mRlTitle.setAlpha(0);
                    mRlTitleWhite.setAlpha(1);
                    mViewLine.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * No presenter is used: every request goes through teamApi, which is created here with the
     * loading dialog that the follow, upload and update calls reuse.
     */
    @Override
    protected BasePresenter createPresenter() {
        teamApi = new FishingApi(this);
        loadingDialog = LoadingDialog.show(this, "");
        return null;
    }

    private int intentKey;
    private BaseQuickAdapter<String, BaseViewHolder> pictureAdapter;
    private BaseQuickAdapter<TeamDetailBean.UserManageItem, BaseViewHolder> coreMemberAdapter;
    private BaseQuickAdapter<TeamDetailBean.UserListItem, BaseViewHolder> memberAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> dynamicAdapter;
    private FishingApi teamApi;
    /**
     * Share data from the last load, read by shareTeam.
     */
    private TeamDetailBean.ShareInfo shareInfo;
    @BindView(R.id.tv_declarate)
    TextView mTvDeclarate;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_inner_notice)
    TextView mTvInnerNotice;
    @BindView(R.id.tv_join_condition)
    TextView mTvJoinCondition;
    @BindView(R.id.tv_visitor_num)
    TextView mTvVisitorNum;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.recycle_picture)
    RecyclerView mRVPicture;
    @BindView(R.id.recycle_team_core_member)
    RecyclerView mRVTeamCoreMember;
    @BindView(R.id.recycle_dynamic)
    RecyclerView mRVDynamic;
    @BindView(R.id.recycle_team_member)
    RecyclerView mRVTeamMember;
    @BindView(R.id.iv_declarate_modify)
    ImageView mIvModifyDeclarate;
    @BindView(R.id.iv_introduce_modify)
    ImageView mIvModifyIntroduce;
    @BindView(R.id.iv_notice_modify)
    ImageView mIvModifyNotice;
    @BindView(R.id.iv_join_condition_modify)
    ImageView mIvModifyJoinCondition;
    @BindView(R.id.tv_bottom_report)
    TextView mTvBottomReport;
    @BindView(R.id.rl_dynamic_root)
    LinearLayout mRlDynamicRoot;
    @BindView(R.id.iv_team_name_modify)
    ImageView mIvModifyTeamName;
    @BindView(R.id.tv_bottom_attend)
    TextView mTvBottomAttend;
    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    @BindView(R.id.recycle_visitor)
    RecyclerView mRVVisitor;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.ll_container_member)
    LinearLayout mLlContainerMember;
    @BindView(R.id.ll_container_visitor)
    LinearLayout mLlContainerVisiter;
    @BindView(R.id.ll_inner_notice)
    LinearLayout mLlInnerNotice;
    @BindView(R.id.view_line_notice)
    View mViewLineNotice;
    private BaseQuickAdapter<TeamDetailBean.ViewUserItem, BaseViewHolder> visitorAdapter;
    @BindView(R.id.iv_background)
    ImageView mIvBackGround;
    @BindView(R.id.rl_background)
    RelativeLayout mRlBackGround;

    /**
     * Sizes both the header container and the cover image to screen width by three quarters of it.
     * That 4:3 band matches the cover crop ratio in startPhotoZoom. The avatar sits 215dp above
     * the band's bottom edge. Example: a 1080px width gives an 810px header, and at 3x density
     * 215dp is 645px, so the avatar's top margin is 165px.
     */
    private void setupBackgroundSize() {
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams rlp = mRlBackGround.getLayoutParams();
        rlp.width = screenWidth;
        int dy = (int) (screenWidth * 0.75F);
        rlp.height = dy;
        mRlBackGround.setLayoutParams(rlp);
        ViewGroup.LayoutParams ivLP = mIvBackGround.getLayoutParams();
        ivLP.width = screenWidth;
        ivLP.height = dy;
        mIvBackGround.setLayoutParams(ivLP);
        int topMargin = dy - SizeUtils.dp2px(215);
        RelativeLayout.LayoutParams marginLP = (RelativeLayout.LayoutParams) mEivHead.getLayoutParams();
        marginLP.topMargin = topMargin;
        mEivHead.setLayoutParams(marginLP);
    }

    private void setFullscreenFlags() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(windowParams);
    }

    /**
     * Reveals the page, which initView hid. Visitors get the total-visitor panel and no internal
     * notice. Everyone else gets the member panel and the notice. Founders skip showEditIcons, and
     * admins and members get the icons it picks.
     */
    private void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
        if (isVisitor) {
            toggleMemberPanel(false);
            // 隐藏内部通知
            mLlInnerNotice.setVisibility(View.GONE);
            mViewLineNotice.setVisibility(View.GONE);
        } else {
            mLlInnerNotice.setVisibility(View.VISIBLE);
            mViewLineNotice.setVisibility(View.VISIBLE);
            toggleMemberPanel(true);
            if (!isFounder)
                showEditIcons();
        }
    }

    /**
     * 切换总访客视图和成员视图
     *
     * @param isMemberMode 是否成员模式 true 成员 ，false 总访客
     */
    private void toggleMemberPanel(boolean isMemberMode) {
        if (isMemberMode) {
            mLlContainerMember.setVisibility(View.VISIBLE);
            mLlContainerVisiter.setVisibility(View.GONE);
        } else {
            mLlContainerMember.setVisibility(View.GONE);
            mLlContainerVisiter.setVisibility(View.VISIBLE);
        }
    }

    private void setupCoreMemberList() {
        // Horizontal row of managers. Tapping one opens FisherDetailActivity with the user id
        // passed as a String.
        mRVTeamCoreMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        coreMemberAdapter = new BaseQuickAdapter<TeamDetailBean.UserManageItem, BaseViewHolder>(R.layout.item_team_core_member) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TeamDetailBean.UserManageItem managerItem) {
                LinearLayout layoutContainer = baseViewHolder.getView(R.id.ll_root);
                SuperTextView tvJob = baseViewHolder.getView(R.id.stv_manage_pos);
                EaseImageView ivHead = baseViewHolder.getView(R.id.eiv_head);
                TextView tvName = baseViewHolder.getView(R.id.tv_name);
                int screenWidth = ScreenUtils.getScreenWidth();
                // Each item's root is 30% of the screen width, so about three managers fit across
                // before the row scrolls.
                int itemWidth = (int) (screenWidth * 0.3F);
                ViewGroup.LayoutParams rlp = layoutContainer.getLayoutParams();
                rlp.width = itemWidth;
                layoutContainer.setLayoutParams(rlp);
                tvName.setText(managerItem.getNickname());
                Glide.with(mContext).load(managerItem.getHeadimg()).override(150, 150).into(ivHead);
                tvJob.setText(managerItem.getUserlevelname());
            }
        };
        coreMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int userid = coreMemberAdapter.getData().get(i).getUserid();
                Intent intent = new Intent(activity, FisherDetailActivity.class);
                intent.putExtra("userId", String.valueOf(userid));
                startActivity(intent);
                smoothEntry();
            }
        });
        mRVTeamCoreMember.setAdapter(coreMemberAdapter);
    }

    private void setupDynamicList() {
        mRVDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list cannot take focus and the touch listener below consumes every event, so the
        // thumbnails cannot be scrolled or tapped one by one. Lifting a finger anywhere on them
        // opens the full dynamic list.
        mRVDynamic.setFocusableInTouchMode(false);
        mRVDynamic.setFocusable(false);
        final int rightMargin = SizeUtils.dp2px(3);

        dynamicAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String itemImgPath) {
                EaseImageView imgContain = baseViewHolder.getView(R.id.eiv_img);
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) imgContain.getLayoutParams();
                // Each thumbnail is a square of screen width divided by 6.5, e.g. 166px on a
                // 1080px screen, with a 3dp gap on its right.
                rlp.width = (int) (ScreenUtils.getScreenWidth() / 6.5);
                rlp.height = (int) (ScreenUtils.getScreenWidth() / 6.5);
                rlp.rightMargin = rightMargin;
                imgContain.setLayoutParams(rlp);
                Glide.with(activity).load(itemImgPath).asBitmap().override(150, 150).into(imgContain);
            }

            @Override
            public int getItemCount() {
                // At most four thumbnails show, however many the server sends.
                int maxImg = 4;
                return super.getItemCount() > maxImg ? maxImg : super.getItemCount();
            }
        };
        mRVDynamic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    openDynamicList();
                }
                return true;
            }
        });
        mRVDynamic.setAdapter(dynamicAdapter);
    }

    private void setupMemberList() {
        // Five-column grid of members. The last item for non-visitors is the invite cell that
        // showMembers appends.
        mRVTeamMember.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        memberAdapter = new BaseQuickAdapter<TeamDetailBean.UserListItem, BaseViewHolder>(R.layout.item_star_fisher) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TeamDetailBean.UserListItem userListItem) {
                EaseImageView ivHead = baseViewHolder.getView(R.id.riv_star_head);
                TextView tvName = baseViewHolder.getView(R.id.tv_star_name);
                int screenWidth = ScreenUtils.getScreenWidth();
                // Each item is one sixth of the screen width, so five columns leave some slack
                // across the row.
                int itemWidth = (int) (screenWidth / 6F);
                ViewGroup.LayoutParams rlp = ((ViewGroup) ivHead.getParent()).getLayoutParams();
                rlp.width = itemWidth;
                ((ViewGroup) ivHead.getParent()).setLayoutParams(rlp);

                int userid = userListItem.getUserid();
                // A userid of 0 marks the invite cell. It shows the add icon with no name, and
                // tapping it opens the invite screen instead of a profile.
                if (userid == 0) {
                    tvName.setText("");
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_tran_add)).override(150, 150).into(ivHead);
                } else {
                    tvName.setText(userListItem.getNickname());
                    Glide.with(mContext).load(userListItem.getHeadimg()).override(150, 150).into(ivHead);
                }
            }
        };
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int userid = memberAdapter.getData().get(i).getUserid();
                if (userid == 0) {
                    inviteFishers();
                } else {
                    Intent intent = new Intent(activity, FisherDetailActivity.class);
                    intent.putExtra("userId", String.valueOf(userid));
                    startActivity(intent);
                    smoothEntry();
                }
            }
        });
        mRVTeamMember.setAdapter(memberAdapter);
    }

    private void setupPictureList() {
        // Three-column grid, capped at three photos by getItemCount.
        mRVPicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        pictureAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_pic_list) {
            @Override
            public int getItemCount() {
                int maxImageSize = 3;
                int size = super.getItemCount();
                return size > maxImageSize ? maxImageSize : size;
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, String imageUrl) {
                EaseImageView imageView = baseViewHolder.getView(R.id.eiv_img);
                ImageView delView = baseViewHolder.getView(R.id.iv_goods_del);

                delView.setVisibility(View.GONE);
                int screenWidth = ScreenUtils.getScreenWidth();
                int paddingLeft = SizeUtils.dp2px(12);
                // The cell side fits three squares and four 12dp gaps. Example: at 3x density the
                // gap is 36px, so on a 1080px screen the side is (1080 - 144) / 3 = 312px. Glide
                // loads the image at that same size.
                int jianJu = (screenWidth - 4 * paddingLeft) / 3;

                // The position is taken at bind time and passed to the pager together with the
                // whole data list, so the pager can also show photos beyond the three in the grid.
                final int position = baseViewHolder.getLayoutPosition();
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                rlp.width = jianJu;
                rlp.height = jianJu;
                imageView.setLayoutParams(rlp);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position);
                    }
                });
                Glide.with(activity).load(imageUrl).asBitmap().override(jianJu, jianJu).into(imageView);
            }
        };
        mRVPicture.setAdapter(pictureAdapter);
    }

    private void setupVisitorList() {
        // Horizontal row of 40dp round avatars (shape type 1) with 5dp margins. A missing or
        // failed image falls back to the not-logged-in head drawable. Tapping one opens that
        // user's profile.
        mRVVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRVVisitor.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        visitorAdapter = new BaseQuickAdapter<TeamDetailBean.ViewUserItem, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TeamDetailBean.ViewUserItem userItem) {
                EaseImageView imgContain = baseViewHolder.getView(R.id.eiv_img);
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) imgContain.getLayoutParams();
                rlp.width = SizeUtils.dp2px(40);
                rlp.height = SizeUtils.dp2px(40);
                imgContain.setLayoutParams(rlp);
                imgContain.setShapeType(1);
                Glide.with(activity).load(userItem.getHeadimg()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(imgContain);
            }
        };
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String userid = String.valueOf(visitorAdapter.getData().get(i).getUserid());
                FisherDetailActivity.showActivity(activity, userid);
            }
        });
        mRVVisitor.setAdapter(visitorAdapter);
    }

    // ------------------------------------ 与Url对应的功能方法------------------------------------------

    /**
     * 加载数据的网络接口
     */

    private void loadData(boolean showSwipe) {
        if (showSwipe) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Fetches the team detail through fetchFishingLog. Both callbacks stop the spinner if it
        // is running, and only success updates the page. After a failed first load the content
        // stays hidden, because showContent has not run.
        teamApi.fetchFishingLog(teamId, new RequestContract.ResultCallback<BaseEntity<TeamDetailBean>>() {
            @Override
            public void onSuccessful(BaseEntity<TeamDetailBean> teamDetailBean) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                showData(teamDetailBean.info);
            }

            @Override
            public void onFailed(BaseEntity<TeamDetailBean> baseEntity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Order matters here. applyUserStatus sets the role flags and reveals the content before
     * showMembers, which uses isVisitor to decide whether to add the invite cell. showTeamHeader
     * stores the teamInfo that the chat and grow-up handlers read, and shareInfo is replaced last.
     */
    public void showData(TeamDetailBean teamDetailBean) {
        applyUserStatus(teamDetailBean.getLoginuserinfo());
        showTeamHeader(teamDetailBean.getTeam_info());
        showPictures(teamDetailBean.getPhotolist());
        showCoreMembers(teamDetailBean.getUser_manages());
        showMembers(teamDetailBean.getUser_list());
        bindTeamDetail(teamDetailBean.getTeam_info());
        showDynamics(teamDetailBean.getAsklist());
        showVisitors(teamDetailBean.getViewuserlist());
        shareInfo = teamDetailBean.getShare();
    }

    /**
     * Request code for the member list. onActivityResult reloads the page when it returns.
     */
    private static final int REQUEST_CAR = 3;
    /**
     * 是否裁剪的是头像
     */
    private boolean isAvatarEdit;

    /**
     * 裁剪照片
     *
     * @param uri 需要裁剪的图片
     */
    public void startPhotoZoom(Uri uri) {
        // Uses the system crop action. With return-data false the result is written to photoUri,
        // not returned inside the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = (int) (0.75F * ScreenUtils.getScreenWidth());
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if (isAvatarEdit) {
            // The avatar crops square. The cover crops 4:3 to match the header band sized in
            // setupBackgroundSize.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        } else {
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 3);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", screenWidth);
        // Output is screen width wide. The avatar is square, and the cover is three quarters as
        // tall, e.g. 1080x1080 or 1080x810 on a 1080px screen.
        intent.putExtra("outputY", isAvatarEdit ? screenWidth : screenHeight);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (uri.equals(photoUri)) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // the camera's photo, through our provider
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // The result comes back to onActivityResult as REQUEST_CROP_IMAGE, which starts the
        // upload.
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    // 邀请渔民
    private void inviteFishers() {
        // Opens MyFisherActivity in invite mode for this team. It is started without a result, so
        // no reload follows.
        Intent intent = new Intent(activity, MyFisherActivity.class);
        intent.putExtra("type", "invite");
        intent.putExtra("team_id", teamId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 裁切背景图
     */
    private void editBackground() {
        // Clears isAvatarEdit before the popup, so the crop is 4:3 and the upload writes the
        // coverimg field.
        isAvatarEdit = false;
        showEditPhotoPopup(1);

    }

    // 宣言
    private void editDeclarate() {
        // Index 0 is the slogan. The text currently on screen is the dialog's starting value.
        showEditDialog(0, mTvDeclarate.getText().toString().trim());
    }

    // 简介
    private void editIntroduce() {
        showEditDialog(1, mTvIntroduce.getText().toString().trim());
    }

    // 要求 - 入队经验值
    private void editJoinCondition() {
        // Index 3 is the join-points field, edited as a number and checked in showEditDialog to
        // lie between 500 and 10000.
        String initialValue = mTvJoinCondition.getText().toString().trim();
        showEditDialog(3, initialValue.substring(0, initialValue.indexOf("")));
    }

    // 内部公告
    private void editNotice() {
        showEditDialog(2, mTvInnerNotice.getText().toString().trim());
    }

    // 更换战队头像
    private void editAvatar() {
        // Sets isAvatarEdit before the popup, so the crop is square and the upload writes the logo
        // field.
        isAvatarEdit = true;
        showEditPhotoPopup(0);

    }

    // 修改战队名称
    private void editTeamName() {
        // Index 4 is the team name, limited in showEditDialog to 8 characters.
        showEditDialog(4, mTvTeamName.getText().toString().trim());
    }

    // 退出战队
    private void quitTeam() {
        // Calls fetchTaskList with the team id. On success it shows the server's message, or a
        // default when there is none, and closes the page. A failure shows the result toast and
        // the page stays open.
        teamApi.fetchTaskList(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                if (TextUtils.isEmpty(baseBean.errmsg)) {
                    ToastUtils.showShort("成功退出战队");
                } else {
                    ToastUtils.showShort(baseBean.errmsg);
                }
                finish(true);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    // 战队签到
    private void checkIn() {
        teamApi.fetchEntity(teamId, new RequestContract.ResultCallback<BaseEntity>() {
            @Override
            public void onSuccessful(BaseEntity baseBean) {
                isCheckedIn = true;
                mTvBottomReport.setText("");
                if (TextUtils.isEmpty(baseBean.errmsg)) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(baseBean.errmsg);
                }
            }

            @Override
            public void onFailed(BaseEntity baseBean) {
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    // 分享战队
    private void shareTeam() {
        // Builds the share sheet from shareInfo of the last load, passing the current user id and
        // -1 along with the url, title, text, image and mini-program fields.
        UMShare umShare = new UMShare(this);
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(), -1, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getText(), shareInfo.getImg(), shareInfo.getMiniweixin_appid(), shareInfo.getMiniweixin_url());
        umShare.show();
    }

    // 显示编辑图标
    private void showEditIcons() {
        // Admins get all five edit icons. Other non-founders who reach this, who are members, get
        // only the notice icon.
        if (isAdmin) {
            mIvModifyDeclarate.setVisibility(View.VISIBLE);
            mIvModifyIntroduce.setVisibility(View.VISIBLE);
            mIvModifyNotice.setVisibility(View.VISIBLE);
            mIvModifyJoinCondition.setVisibility(View.VISIBLE);
            mIvModifyTeamName.setVisibility(View.VISIBLE);
        } else {
            mIvModifyNotice.setVisibility(View.VISIBLE);
        }
    }

    private EasyPopup popupMenu;

    // 右上角 更多菜单
    private void showMoreMenu() {
        // A new popup is built on every open. Only the row position decides the action, so the
        // list sizes set below (5 for admins, 2 for founders and members, 3 for others) must stay
        // in step with the switch cases.
        popupMenu = new EasyPopup(this)
                .setBackgroundDimEnable(true)
                .setDimValue(.5f)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setContentView(R.layout.item_recycler, (int) (ScreenUtils.getScreenWidth() * .85f), ViewGroup.LayoutParams.WRAP_CONTENT).createPopup();

        View contentView = popupMenu.getContentView();
        RecyclerView mSimpleRecycle = contentView.findViewById(R.id.simple_recycle);
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line, true));
        BaseQuickAdapter<String, BaseViewHolder> simpleAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, String s) {
                // The position is captured at bind time. The list is set once, right after the
                // adapter, and never reordered.
                final int position = baseViewHolder.getLayoutPosition();
                TextView tvText = baseViewHolder.getView(R.id.tv_text);
                tvText.getLayoutParams().height = SizeUtils.dp2px(42);
                tvText.requestLayout();
                tvText.setText(s);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupMenu.dismiss();
                        // Admin rows: 0 share, 1 member list, 2 cover, 3 avatar, 4 team name. The
                        // admin check comes first, so an admin never sees the quit row.
                        if (isAdmin) {
                            switch (position) {
                                case 1:
                                    openMemberList();
                                    break;
                                case 2:
                                    editBackground();
                                    break;
                                case 3:
                                    editAvatar();
                                    break;
                                case 4:
                                    editTeamName();
                                    break;
                                case 0:
                                    shareTeam();
                                    break;
                            }
                        } else if (isFounder || isMember) {
                            // Founder and member rows: 0 share, 1 quit team.
                            switch (position) {
                                case 0:
                                    shareTeam();
                                    break;
                                case 1:
                                    // 退出战队
                                    quitTeam();
                                    break;
                            }
                        } else {
                            // Visitor rows: 0 share, 1 apply to join, 2 follow or unfollow, chosen
                            // by isFavorite from the last load.
                            switch (position) {
                                case 0:
                                    shareTeam();
                                    break;
                                case 1:
                                    // 申请加入
                                    applyJoin();
                                    break;
                                case 2:
                                    // 是否关注
                                    if (isFavorite) {
                                        unfollowTeam();
                                    } else {
                                        followTeam();
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
        };

        mSimpleRecycle.setAdapter(simpleAdapter);
        // The list length follows the same role order as the click switch above, so each position
        // leads to the action its row stands for.
        if (isAdmin) {
            simpleAdapter.setNewData(Arrays.asList(new String[]{"", "", "", "", ""}));
        } else if (isFounder || isMember) {
            simpleAdapter.setNewData(Arrays.asList(new String[]{"", ""}));
        } else {
            simpleAdapter.setNewData(Arrays.asList(new String[]{"", "", isFavorite ? "" : ""}));
        }

        // Shown in the centre of the window at 85% of the screen width, with a half-black dim
        // behind it.
        popupMenu.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * For non-visitors, a list of ten or more loses the entry at index 9, and then an empty
     * UserListItem is added as the invite cell. Example: with exactly 10 members nine remain plus
     * the invite cell, which fills two rows of five. With 12 members 11 remain plus the invite
     * cell. Visitors get the list unchanged.
     */
    private void showMembers(List<TeamDetailBean.UserListItem> memberList) {
        if (!isVisitor) {
            if (null != memberList && memberList.size() >= 10) {
                memberList.remove(9);
            }
            memberList.add(new TeamDetailBean.UserListItem());
        }
        memberAdapter.setNewData(memberList);
    }

    private void showVisitors(List<TeamDetailBean.ViewUserItem> viewuserlist) {
        visitorAdapter.setNewData(viewuserlist);
    }

    // 取消关注战队
    private void unfollowTeam() {
        // Shows the shared loading dialog and calls fetchOrderStatus. Both outcomes dismiss the
        // dialog, and only success reloads, so isFavorite and the bottom label are fetched again.
        loadingDialog.show();
        teamApi.fetchOrderStatus(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (TextUtils.isEmpty(baseBean.errmsg)) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(baseBean.errmsg);
                }
                loadData(false);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    // 关注战队
    private void followTeam() {
        // Works like unfollowTeam, but calls fetchUserProfile. The quiet reload on success updates
        // isFavorite, so the next tap unfollows.
        loadingDialog.show();
        teamApi.fetchUserProfile(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (TextUtils.isEmpty(baseBean.errmsg)) {
                    ToastUtils.showShort("成功关注该战队!");
                } else {
                    ToastUtils.showShort(baseBean.errmsg);
                }
                loadData(false);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    /**
     * 战队贡献
     */
    private void openContribute() {
        // Passes only the team id and starts the screen without a result.
        Intent intent = new Intent(this, TeamContributeActivity.class);
        intent.putExtra("team_id", teamId);
        startActivity(intent);
        smoothEntry();
    }


    //动态列表
    private void openDynamicList() {
        // Opens the dynamic list for this team, passing 8 and an empty string as the other two
        // arguments. It is reached both from the section header and from any touch on the
        // thumbnails.
        DynamicListActivity.showActivity(activity, teamId, 8, "");
    }

    //成员列表
    private void openMemberList() {
        // Passes the role code as "key" and waits for REQUEST_CAR, so returning from the list
        // reloads this page.
        Intent intent = new Intent(this, TeamMemberListActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("key", infoType);
        startActivityForResult(intent, REQUEST_CAR);
        smoothEntry();

    }

    private void openGrowUp() {
        // Needs loaded teamInfo, which is passed whole as the "angel_class" extra. Visitors get a
        // refusal toast and nothing opens.
        if (teamInfo == null) return;
        if (isVisitor) {
            ToastUtils.showShort("您不是该战队成员，不能查看战队成长!");
            return;
        }
        Intent intent = new Intent(this, TeamGrowUpActivity.class);
        intent.putExtra("angel_class", teamInfo);
        startActivity(intent);
        smoothEntry();
    }

    private void openPicManage() {
        // Passes the team id and the role code as "key". It is started without a result, so photo
        // changes made there are not reloaded here.
        Intent intent = new Intent(this, TeamPicManageActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("key", infoType);
        startActivity(intent);
        smoothEntry();
    }

    //排行榜列表
    private void openRankList() {
        startActivity(new Intent(this, TeamRankListActivity.class));
        smoothEntry();
    }

    //上报
    private void openReport() {
        // Sends the current sign-in state as "key". onActivityResult reads the updated state back
        // under the same key.
        Intent intent = new Intent(this, TeamReportActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("key", isCheckedIn);
        startActivityForResult(intent, REQUEST_REPORT);
        smoothEntry();
    }

    /**
     * 通过相机拍照生成文件的Uri
     */
    private void takePhoto() {
        // Prepares a timestamped .png under DCIM/Camera as the camera's target. The same photoUri
        // later serves as both the input and the output of the crop.
        String timestampStr = DateUtils.getTimestampStr();
        String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fullName = timestampStr + ".png";
        photoFile = new File(basePath, fullName);
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdir();
        }
        // A file-provider Uri lets the camera app write into this file. startPhotoZoom adds the
        // read and write grant flags when it crops this same Uri.
        photoUri = AppUtils2.getFileProviderUri(this, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * 从相册选择照片
     */
    private void pickImage() {
        // Single-image gallery picker with Glide thumbnails at 0.85 scale. The result returns as
        // REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }


    /**
     * Needs an auth key, or nothing opens. The dialog cannot be cancelled, so only submit or the
     * delete icon closes it.
     */
    private void showExpDialog() {
        if (AppUtils2.isAuthKeyEmpty())
            return;
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_info, false).cancelable(false).build();
        materialDialog.show();
        View customView = materialDialog.getCustomView();

        final MaterialDialog dialog = materialDialog;
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        ImageView ivDelete = customView.findViewById(R.id.iv_delete);
        Button btSubmit = customView.findViewById(R.id.bt_ok);
        final EditText etContent = customView.findViewById(R.id.et_content);
        tvTitle.setText("");
        etContent.setHint("请输入本次为战队助力的经验值");
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        ivDelete.setVisibility(View.VISIBLE);

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input returns before the final dismiss, so the dialog stays open.
                // Non-numeric or out-of-int-range input makes parseInt throw. The exception is
                // swallowed, and the dialog then closes without any request.
                String expValue = etContent.getText().toString().trim();
                try {
                    if (TextUtils.isEmpty(expValue)) {
                        return;
                    }
                    final int value = Integer.parseInt(expValue);
                    // fetchFishingPage sends the entered amount for this team. Success shows the
                    // server's message or a text built around the value, and failure shows the
                    // result toast.
                    teamApi.fetchFishingPage(teamId, value, new RequestContract.ResultCallback<BaseBean>() {
                        @Override
                        public void onSuccessful(BaseBean baseBean) {
                            dialog.dismiss();
                            if (TextUtils.isEmpty(baseBean.errmsg)) {
                                ToastUtils.showShort("" + value + "");
                            } else {
                                ToastUtils.showShort(baseBean.errmsg);
                            }
                        }

                        @Override
                        public void onFailed(BaseBean baseBean) {
                            dialog.dismiss();
                            AppUtils2.getInstance().showResultToast(baseBean);
                        }
                    });
                } catch (Exception e) {
                }
                dialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * An empty list installs an empty-view message, moved 15dp left. The adapter's data is not
     * replaced in that branch. Otherwise the new list is set, and getItemCount shows at most four
     * of it.
     */
    private void showDynamics(List<String> asklist) {
        if (asklist.size() == 0) {
            AppUtils2.getInstance().setEmptyView(this, dynamicAdapter, "还没有战队动态哦~", SizeUtils.dp2px(30), true, Gravity.CENTER_VERTICAL);
            dynamicAdapter.getEmptyView().setTranslationX(SizeUtils.dp2px(-15));
        } else {
            dynamicAdapter.setNewData(asklist);
        }
    }

    /**
     * The dialog is 95% of the screen width. The confirm button calls fetchOrderDetail for this
     * team, shows a toast and does not reload the page.
     */
    private void applyJoin() {
        String joinCondition = mTvJoinCondition.getText().toString().trim();
        int screenWidth = ScreenUtils.getScreenWidth();
        int dialogWidth = (int) (screenWidth * 0.95F);
        // The message quotes the join-condition text without its last two characters, so that text
        // needs at least two characters or substring throws. Example: a 6-character text
        // contributes its first 4.
        DialogHelper.getInstance().showConfirmDialogWithButtons(this, "",
                "您正在申请加入战队，申请通过后将贡献" + joinCondition.substring(0, joinCondition.length() - 2) + "，作为战队经验值。",
                "", "", dialogWidth, new DialogClickListener() {
                    @Override
                    public void onClick(String s, String s1) {
                        teamApi.fetchOrderDetail(teamId, new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onSuccessful(BaseBean baseBean) {
                                if (TextUtils.isEmpty(baseBean.errmsg)) {
                                    ToastUtils.showShort("");
                                } else {
                                    ToastUtils.showShort(baseBean.errmsg);
                                }
                            }

                            @Override
                            public void onFailed(BaseBean baseBean) {
                                AppUtils2.getInstance().showResultToast(baseBean);
                            }
                        });
                    }
                });
    }

    /**
     * 战队详情头部的展示
     */
    private void bindTeamDetail(TeamDetailBean.TeamInfo teamInfo) {
        // Fills the text sections from the team info. The join-condition view holds only the
        // number here, and applyJoin and editJoinCondition later read their values back from that
        // view.
        mFisherDetailExpValue.setText(teamInfo.getPoints() + "");
        mFisherDetailExpRank.setText("" + teamInfo.getRank() + "");
        mTvDeclarate.setText(teamInfo.getSlogan());
        mTvIntroduce.setText(teamInfo.getIntro());
        mTvInnerNotice.setText(teamInfo.getNotice());
        mTvJoinCondition.setText(teamInfo.getJoin_points() + "");
        mTvVisitorNum.setText(teamInfo.getViews() + "");
        // The member count shows as current/maximum, e.g. 8/20.
        mTvMemberNum.setText(teamInfo.getNum() + "/" + teamInfo.getMax_num());
    }

    /**
     * Same empty handling as showDynamics, with a 60dp message and no horizontal shift. At most
     * three photos show in the grid.
     */
    private void showPictures(List<String> picList) {
        if (picList.size() == 0) {
            AppUtils2.getInstance().setEmptyView(this, pictureAdapter, "还没有战队相册哦~", SizeUtils.dp2px(60), true);
        } else {
            pictureAdapter.setNewData(picList);
        }
    }


    /**
     * Stores teamInfo for the chat and grow-up handlers, then loads the logo and the cover. The
     * cover falls back to a placeholder drawable while loading or on error.
     */
    private void showTeamHeader(TeamDetailBean.TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
        ownerUserId = teamInfo.getUserid();
        mTvLocation.setText(teamInfo.getCityname());
        // 头像
        Glide.with(this).load(teamInfo.getLogo()).into(mEivHead);
        //背景
        Glide.with(this).load(teamInfo.getCoverimg()).placeholder(R.drawable.person_centerpage).error(R.drawable.person_centerpage).into(mIvBackGround);
        //名称
        mTvTeamName.setText(teamInfo.getName());

        // Only levels 1 to 9 have a badge. Any other level leaves iconId at 0, and getDrawable(0)
        // below would throw.
        int iconId = 0;
        switch (teamInfo.getLevel()) {
            case 1:
                iconId = R.mipmap.icon_banji;
                break;
            case 2:
                iconId = R.mipmap.icon_paiji;
                break;
            case 3:
                iconId = R.mipmap.icon_lianji;
                break;
            case 4:
                iconId = R.mipmap.icon_yingji;
                break;
            case 5:
                iconId = R.mipmap.icon_tuanji;
                break;
            case 6:
                iconId = R.mipmap.icon_lvji;
                break;
            case 7:
                iconId = R.mipmap.icon_shiji;
                break;
            case 8:
                iconId = R.mipmap.icon_junji;
                break;
            case 9:
                iconId = R.mipmap.icon_siji;
                break;
        }
        // The grade line is the level badge, then the level name in large bold red between 10dp
        // spaces.
        int interval = SizeUtils.dp2px(10);
        // 展示等级和经验值
        SpannableStringBuilder builder = new SpanUtils().appendImage(getResources().getDrawable(iconId))
                .append("").appendSpace(interval).append(teamInfo.getLevelname())
                .setFontSize(20, true).setBold().setForegroundColor(Color.RED).appendSpace(interval).append("").create();
        mTvTeamGrade.setText(builder);

        // The rank line uses the same layout: a trophy, then the rank number with the same
        // emphasis.
        SpannableStringBuilder builder2 = new SpanUtils().appendImage(getResources().getDrawable(R.drawable.icon_jiangbei))
                .append("").appendSpace(interval).append(String.valueOf(teamInfo.getRank())).setFontSize(20, true).setBold().setForegroundColor(Color.RED).appendSpace(interval)
                .append("").create();
        mTvTeamRank.setText(builder2);

    }

    /**
     * Maps infotype to one role flag, with any code other than 0, 1 or 2 treated as a visitor. It
     * copies the follow and sign-in state into the flags and bottom labels, then calls
     * showContent, which reads these flags.
     */
    private void applyUserStatus(TeamDetailBean.LoginUserInfo teamInfo) {
        infoType = teamInfo.getInfotype();
        switch (infoType) {
            case 0:
                isFounder = true;
                break;
            case 1:
                isMember = true;
                break;
            case 2:
                isAdmin = true;
                break;
            default:
                isVisitor = true;
                break;
        }
        isFavorite = teamInfo.isIs_favorite();
        isCheckedIn = teamInfo.isIs_qiandao();
        if (isFavorite) {
            mTvBottomAttend.setText("");
        } else {
            mTvBottomAttend.setText("");
        }

        if (isCheckedIn) {
            mTvBottomReport.setText("");
        } else {
            mTvBottomReport.setText("");
        }
        showContent();
    }


    /**
     * 战队核心成员
     *
     * @param userManageList 核心成员列表
     */
    private void showCoreMembers(List<TeamDetailBean.UserManageItem> userManageList) {
        coreMemberAdapter.setNewData(userManageList);
    }

    /**
     * index picks the title, the input rules and the field key. 0 is the slogan, at most 50
     * characters. 1 is the intro, at most 100. 2 is the notice, at most 500. 3 is the join points,
     * a number from 500 to 10000. 4 is the name, at most 8 characters.
     */
    private void showEditDialog(final int index, final String value) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_info, false).cancelable(false).build();
        materialDialog.show();
        View customView = materialDialog.getCustomView();
        final MaterialDialog dialog = materialDialog;
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        ImageView ivDelete = customView.findViewById(R.id.iv_delete);
        Button btSubmit = customView.findViewById(R.id.bt_ok);
        final EditText etContent = customView.findViewById(R.id.et_content);
        tvTitle.setText(editTitles[index]);
        etContent.setText(value);
        ivDelete.setVisibility(View.VISIBLE);
        etContent.setMaxHeight(SizeUtils.dp2px(300));
        // Only the join-points dialog limits input to digits and narrows the field to 5 ems.
        if (index == 3) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setMaxEms(5);
        }

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, or a length or range failure, returns before the final dismiss, so
                // the dialog stays open for a correction. A parse failure is swallowed, and the
                // dialog then closes without saving. Example: 400 for join points shows the range
                // toast and keeps the dialog open, while 10000 passes.
                String content = etContent.getText().toString().trim();
                try {
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    switch (index) {
                        case 0:
                            if (content.length() > 50) {
                                ToastUtils.showShort("宣言限在50个字以内");
                                return;
                            }
                            break;
                        case 1:
                            if (content.length() > 100) {
                                ToastUtils.showShort("简介限在100个字以内");
                                return;
                            }
                            break;
                        case 2:
                            if (content.length() > 500) {
                                ToastUtils.showShort("内部公告限在500个字以内");
                                return;
                            }
                            break;
                        case 3:
                            int value = Integer.parseInt(content);
                            if (value > 10000 || value < 500) {
                                ToastUtils.showShort("经验值限在500~10000之间");
                                return;
                            }
                            break;
                        case 4:
                            if (content.length() > 8) {
                                ToastUtils.showShort("战队名称限制8个字以内");
                                return;
                            }
                            break;
                    }

                    // Valid content goes to updateTeamField under the fieldKeys entry at the same
                    // index. The dialog closes whether or not that request later succeeds.
                    updateTeamField(fieldKeys[index], content);
                } catch (Exception e) {
                }
                dialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新战队头像或封面
     *
     * @param path           图片路径
     * @param uploadFilePath 上传OSS的文件路径
     */
    private void uploadTeamImage(String path, final String uploadFilePath) {
        // Checks the connection first. It then compresses path into a new timestamped .jpg under
        // DCIM/Camera and uploads that file under uploadFilePath. When the upload finishes, the
        // field update runs on the UI thread, with logo or coverimg chosen by isAvatarEdit.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.network_error));
            return;
        }
        String photoPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + DateUtils.getTimestampStr() + ".jpg";
        //显示进度条
        loadingDialog.show();
        try {
            AppUtils2.compressImage(path, photoPath);
            OSSFileUtils.getInstance(activity).uploadFile(photoPath, uploadFilePath, new OSSFileUtils.UploadCallback() {

                @Override
                public void onFinished(String key) {
                    // The dialog is dismissed before the update is posted to the UI thread.
                    // updateTeamField then shows it again while the field request runs.
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                    LogUtils.e(logTag, "onSuccessFileUpload:" + Thread.currentThread().getName());
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            updateTeamField(fieldKeys[isAvatarEdit ? 5 : 6], uploadFilePath);
                        }
                    });
                }

                @Override
                public void onProgress2(String key, int currentSize, int totalSize) {

                }

                // onMessage is treated as a failed upload: a toast, the dialog closes and no field
                // update follows.
                @Override
                public void onMessage(String msg, String key) {
                    ToastUtils.showShort("图片上传失败.");
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }

            });
        } catch (FileNotFoundException e) {
            // If compression cannot find the source file, the flow stops here with only the dialog
            // closed.
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * 更新战队信息 方法
     *
     * @param key   更新字段
     * @param value 更新的值
     */
    private void updateTeamField(final String key, final String value) {
        // Recreates the dialog if it is missing and shows it if it is hidden. The key and value
        // are then sent through submitComment.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        teamApi.submitComment(teamId, key, value, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                // If the dialog is gone, the callback returns early, and the view update and toast
                // are skipped.
                if (loadingDialog == null) return;
                loadingDialog.dismiss();
                int length = fieldKeys.length;
                int index = 0;
                // Linear search for the key's position in fieldKeys. If no key matches, index
                // stays 0.
                for (int i = 0; i < length; i++) {
                    if (fieldKeys[i].equals(key)) {
                        index = i;
                        break;
                    }
                }
                switch (index) {
                    case 0:
                        mTvDeclarate.setText(value);
                        break;
                    case 1:
                        mTvIntroduce.setText(value);
                        break;
                    case 2:
                        mTvInnerNotice.setText(value);
                        break;
                    case 3:
                        mTvJoinCondition.setText(value + "");
                        break;
                    case 4:
                        mTvTeamName.setText(value);
                        break;
                    case 5:
                        // A fresh random signature makes Glide load the local file again instead
                        // of reusing its cached image for the same path.
                        Glide.with(activity).load(imagePath).signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString())).into(mEivHead);
                        break;
                    case 6:
                        Glide.with(activity).load(imagePath).signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString())).into(mIvBackGround);
                        break;
                }
                if (!TextUtils.isEmpty(baseBean.errmsg)) {
                    ToastUtils.showShort(baseBean.errmsg);
                } else {
                    ToastUtils.showShort("");
                }

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                if (loadingDialog == null) return;
                loadingDialog.dismiss();
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    /**
     * 更换头像或封面的popup
     */
    private void showEditPhotoPopup(final int index) {
        // index 0 titles the popup for the avatar, and any other value for the cover. The caller
        // has already set isAvatarEdit. It is shown at the bottom of the window with a slide-in
        // style.
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true).createPopup();
        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        final View contentView = popup.getContentView();
        final TextView mTvPhotoTake = contentView.findViewById(R.id.tv_photo_take);
        final TextView mTvPhotoLocal = contentView.findViewById(R.id.tv_photo_local);
        final TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        View viewLine = contentView.findViewById(R.id.view_line_title);
        tvTitle.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        tvTitle.setText(index == 0 ? "更换战队头像" : "更换战队封面");
        // 显示窗口
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());
        mTvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // The camera needs camera and storage permissions. If they are refused, nothing
                // happens.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            takePhoto();
                        }
                    }
                });

            }
        });
        mTvPhotoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // The gallery needs only the storage permission. If it is refused, nothing
                // happens.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        }
                    }
                });
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
    }

    /**
     * 裁剪完成后，显示图片并上传OSS
     *
     * @param data 裁剪结果
     */
    private void uploadCroppedLogo(Intent data) {
        // Needs a non-null result with extras. The image itself is read from photoFile, where the
        // crop wrote it, and not from the intent.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (extras != null) {
            //设置裁剪过的图片路径
            imagePath = photoFile.getAbsolutePath();
            //上传OSS
            ossPath = "team/logo/" + OSSFileUtils.getCurrentTimestamp() + ".png";
            // The object key goes under team/logo/ with a timestamp and .png, whether the avatar
            // or the cover is being changed. isAvatarEdit alone decides which server field
            // receives it.
            uploadTeamImage(imagePath, ossPath);
        }
    }

    private void onPathSelected(String path) {

    }

}
