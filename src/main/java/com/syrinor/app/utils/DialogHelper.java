/*
 * Builds and shows the app's modal dialogs and popups: confirmation and payment prompts, a bottom
 * save/QR sheet, a star-grade form, an activity editor with a type grid, a coin-spin transition, a
 * hint popup, a logout prompt and a year-month-day wheel picker. Most AlertDialog variants follow
 * one sequence. They inflate a layout, create and show the dialog, and put the view into its
 * window. They may open the window to the keyboard through adjustWindowForInput and size it
 * through setDialogWidth. Then they wire buttons that dismiss and report to a caller-supplied
 * listener. Instance methods are reached through the getInstance singleton, and several helpers
 * are static. The grade dialog and the time picker store the caller's Context in the static
 * appContext, which highlightGradeButton and the wheel list builders read later, so those helpers
 * only work once one of those two dialogs has set it.
 */
package com.syrinor.app.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.listener.PairCallback;
import com.syrinor.app.listener.StateListener;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.ui.adapter.FieldActTypeAdapter;
import com.syrinor.app.ui.adapter.YujuShopActTypeAdapter;
import com.syrinor.app.view.WheelView;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the grade dialog keeps state in this object: its dialog and views sit in instance fields
 * that the click handlers read when clicked, so opening a second grade dialog on the shared
 * instance replaces what the first dialog's handlers see.
 */
public class DialogHelper {
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static DialogHelper instance;
    /**
     * Context of the latest grade dialog or time picker; highlightGradeButton and the year, month
     * and day list builders read resources through it, so one of those dialogs must have set it
     * first.
     */
    private static Context appContext;
    private static List<TextView> textViewList = new ArrayList<>();
    /**
     * Latest dialog built by showGradeDialog; its cancel and commit handlers dismiss whatever this
     * field holds at click time.
     */
    Dialog dialog = null;

    /*angel评分对话框－－－－－－－－－－－－－－ */
    RatingBar ratingBar;
    /**
     * Filled by findViewById in showGradeDialog and read by its click handlers; the three grade
     * buttons also go into the static gradeButtons array.
     */
    Button gradeLowButton;
    Button gradeMidButton;
    Button gradeHighButton;
    Button cancelButton;
    Button commitButton;
    EditText describeEdit;

    private DialogHelper() {
    }
    /*========== TimePickWheelerDialog ==========*/
    private static String selectedYear;
    /**
     * Month and day text from the wheels with the unit suffix removed, so each is one or two
     * digits; written only when the picker's confirm button is pressed.
     */
    private static String selectedMonth;
    private static String selectedDay;
    /**
     * Wheels of the most recent picker; because they are static, opening another picker rebinds
     * them and any earlier confirm handler then reads the new wheels.
     */
    private static WheelView yearWheel;
    private static WheelView monthWheel;
    private static WheelView dayWheel;

    /**
     * 单例模式，获取当前的dialog类
     */
    public static DialogHelper getInstance() {
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both saw null from each building an instance.
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * =========提示确认对话框=============
     */
    public Dialog showUnwrapDialog(Context context, String text,
                                   final VoidCallback callback) {
        // The width is 78% of AppConstants.DISPLAY_WIDTH and is written to the window directly,
        // bypassing setDialogWidth and its screen-width fallback.
        int dialogWidth = (int) (AppConstants.DISPLAY_WIDTH * 0.78);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_unwrap, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and a later setContentView replaces it.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = dialogWidth;
        window.setAttributes(layoutParams);
        Button cancel = view.findViewById(R.id.dialogtool_unwrap_mquxioa);
        Button sure = view.findViewById(R.id.dialogtool_unwrap_quding);
        TextView mText = view.findViewById(R.id.dialogtool_unwrap_context);
        mText.setText(text);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm dismisses first and then runs the callback, which may be null; the cancel button
        // only dismisses and reports nothing.
        sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (callback != null) {
                    callback.invoke();
                }

            }
        });

        return dialog;
    }

    /**
     * =========保存 取消 二维码对话框
     */

    public static Dialog showSaveCancelDialog(Context context,
                                              final DialogClickListener listener) {
        // Scale factor 1, so the width is DISPLAY_WIDTH itself. It becomes the full screen width if
        // DISPLAY_WIDTH is zero or less.
        int dialogWidth = AppConstants.DISPLAY_WIDTH;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_setsaveandcancel, null);
        Button Save = view.findViewById(R.id.dialogtool_setsaveanddel_save);
        Button cancel = view
                .findViewById(R.id.dialogtool_setsaveanddel_cancel);
        Button qr_code = view
                .findViewById(R.id.dialogtool_setsaveanddel_qrcode);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // Posts the QR button view itself to the default EventBus before the dialog is shown, so
        // subscribers receive the view object and can change it before the user sees it.
        org.greenrobot.eventbus.EventBus.getDefault().post(qr_code);
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Anchors the window at the bottom of the screen, so the dialog opens as a bottom sheet
        // rather than a centred box.
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        setDialogWidth(dialogWidth, window, 1);

        // Each button dismisses before notifying: save reports ("save", "save"), the QR button
        // reports ("qrcode", "") and cancel reports nothing; the listener must be non-null.
        Save.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick("save", "save");
            }
        });

        qr_code.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                listener.onClick("qrcode", "");
            }
        });

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;

    }


    /**
     * =========选择类型 对话框=============
     */
    public void showMaterialChooseDialog(final Context context, String title, final MaterialDialog.ButtonCallback listener) {
        // The false argument keeps the custom layout out of a scroll wrapper, and the title shown
        // is the TextView inside that layout, not a MaterialDialog title.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_choose_type,false)
                .build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView mTitle = (TextView) view
                .findViewById(R.id.tv_title);
        TextView sure = (TextView) view
                .findViewById(R.id.tv_sure);
        TextView cancel = (TextView) view
                .findViewById(R.id.tv_cancel);
        mTitle.setText(title);
        // Both buttons dismiss before handing the dialog to the callback, so onPositive and
        // onNegative receive a dialog that is already closed; the listener must be non-null.
        sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPositive(dialog);
            }
        });
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onNegative(dialog);
            }
        });
    }
    /**
     * =========评分 对话框
     */
    public void showGradeDialog(Context context,
                                               final PairCallback callback) {
        // Stored before highlightGradeButton runs below, because that static method reads its
        // colors through appContext.
        appContext = context;
        int dialogWidth = AppConstants.DISPLAY_WIDTH;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_angel_grade_context, null);
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        // The dialog holds a description EditText, so the window is opened to the keyboard.
        adjustWindowForInput(dialog.getWindow());

        // Width is 80% of DISPLAY_WIDTH, for example 1080 gives 864; zero or less falls back to
        // the screen width.
        setDialogWidth(dialogWidth, dialog.getWindow(), 0.8);

        gradeLowButton = (Button) view.findViewById(R.id.dialogtool_angel_grade_chapin);
        gradeMidButton = (Button) view.findViewById(R.id.dialogtool_angel_grade_zhongpin);
        gradeHighButton = (Button) view.findViewById(R.id.dialogtool_angel_grade_haopin);
        ratingBar = (RatingBar) view.findViewById(R.id.dialogtool_angel_grade_artingbar);
        cancelButton = (Button) view.findViewById(R.id.dialogtool_angel_grade_cancel);
        commitButton = (Button) view.findViewById(R.id.dialogtool_angel_grade_commit);
        describeEdit = (EditText) view.findViewById(R.id.calibration_record_layout_describe);

        // Registers the three choices that highlightGradeButton loops over; it must be set before
        // the first highlight call just below.
        gradeButtons = new TextView[]{gradeLowButton, gradeMidButton, gradeHighButton};
        // Starts at five stars with the high button marked, so a commit without any tap reports
        // "5.0".
        ratingBar.setRating(5f);
        highlightGradeButton(gradeHighButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The three buttons map to 1, 3 and 5 stars and move the highlight to themselves, keeping
        // the bar and the buttons in step.
        gradeLowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.setRating(1f);
                highlightGradeButton(gradeLowButton);
            }
        });

        gradeMidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.setRating(3f);
                highlightGradeButton(gradeMidButton);
            }
        });

        gradeHighButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.setRating(5f);
                highlightGradeButton(gradeHighButton);
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    // The float rating is joined to an empty string, so five stars arrive as "5.0"
                    // and one star as "1.0"; the description is passed as typed and may be empty.
                    callback.onPair(describeEdit.getText().toString(), ratingBar.getRating() + "");
                }
            }
        });

    }

    /**
     * Shared by all grade dialogs; showGradeDialog overwrites it with the current dialog's
     * buttons.
     */
    private static TextView [] gradeButtons;
    /**
     * Marks the chosen button with the pink stroke and accent text color and resets every other
     * entry to the tint stroke and dialog_font color. Matching is by reference, so a button not in
     * gradeButtons leaves all three reset.
     */
    private static void highlightGradeButton(Button goal){
        for (int j = 0; j < gradeButtons.length; j++) {
            if (goal==gradeButtons[j]){
                goal.setBackgroundResource(R.drawable.stroke_button_pink);
                goal.setTextColor(Color.parseColor("#Febe00"));
            }else {
                gradeButtons[j].setBackgroundResource(R.drawable.stroke_button_tint);
                gradeButtons[j].setTextColor(appContext.getResources().getColor(R.color.dialog_font));
            }
        }
    }


    /***========= yujushop活动添加的 选择活动类型
     * @param activity
     * @param title
     * @param content
     * @param selectedId
     * @param isFishAct
     */
    public void showActivityEditPopup(final BaseActivity activity, String title, String content, final int selectedId, boolean isFishAct, final ItemActionListener listener) {
        // Popup is 90% of the screen width and as tall as its content, with a black dim behind it,
        // and is shown centred over the activity's decor view.
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_pref_act, (int) (ScreenUtils.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View view = popup.getContentView();
        final EditText et_title = view.findViewById(R.id.et_title);
        final EditText et_content = view.findViewById(R.id.et_content);
        Button commit = view.findViewById(R.id.bt_commit);
        RecyclerView labelRecycler = view.findViewById(R.id.recycle_label);
        // Reads the text at the moment of the long press for the copy action. Returning false
        // leaves the event unconsumed, so the EditText's own long-press handling still runs.
        et_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String copy = et_title.getText().toString();
                showPasteDialog(activity,copy,et_title);
                return false;
            }
        });
        et_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String copy = et_content.getText().toString();
                showPasteDialog(activity,copy,et_content);
                return false;
            }
        });


        // Both branches have the same shape and differ in the stored key, the item type, the
        // adapter and whether the keyboard is hidden on commit.
        if (isFishAct){
            // The type list is JSON kept in the sp_init store. If Gson yields null, the method
            // returns before the commit handler and the initial title and content are set, leaving
            // the popup open with empty fields.
            String typeStr = SPUtils.getInstance("sp_init").getString("Field_ACT");
            List<InitInfoBean.InitData.FieldActType> types = new Gson().fromJson(typeStr,new TypeToken<List<InitInfoBean.InitData.FieldActType>>(){}.getType());
            if (types==null){
              return;
            }
            // Removes the first entry whose value is 放鱼. The break is required: continuing the
            // for-each after remove would make the list iterator throw
            // ConcurrentModificationException.
            for (InitInfoBean.InitData.FieldActType type : types) {
                if ("放鱼".equals(type.getValue())){
                    types.remove(type);
                    break;
                }
            }
            // Up to five types sit in one row, with one column per type (minimum 1, for an empty
            // list); more types wrap into four columns. For example, 3 types give 3 columns and 7
            // types give 4 columns over 2 rows.
            if (types.size() <= 5) {
                labelRecycler.setLayoutManager(new GridLayoutManager(activity, Math.max(1, types.size()), RecyclerView.VERTICAL, false));
            } else {
                labelRecycler.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
            }
            // selectedId pre-selects a type; showActivityEditPopupDefault passes -1 for none.
            final FieldActTypeAdapter adapter = new FieldActTypeAdapter(R.layout.item_act_type, selectedId);
            labelRecycler.setAdapter(adapter);
            adapter.setNewData(types);
            commit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: title, content, then type, each stopping with a toast;
                    // the listener receives trimmed text.
                    String title = et_title.getText().toString().trim();
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showShort("活动标题不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("活动内容不能为空");
                        return;
                    }
                    int id = adapter.getSelectedId();
                    // A negative id counts as no type chosen, so a popup opened with -1 cannot
                    // commit until a type is tapped.
                    if (id < 0) {
                        ToastUtils.showShort("请选择活动类型");
                        return;
                    }
                    // Hides the keyboard before the callback, then closes the popup only after the
                    // listener returns.
                    hideKeyboard(activity);
                    listener.onItemAction(title, content, id);
                    popup.dismiss();
                }
            });
        }else {
            // Same flow as the fish branch, but it reads a different key and keeps every stored
            // type.
            String typeStr = SPUtils.getInstance("sp_init").getString("FishSHOP_ACT_TYPE_ID");
            List<InitInfoBean.InitData.ActTypeBean> types = new Gson().fromJson(typeStr,new TypeToken<List<InitInfoBean.InitData.ActTypeBean>>(){}.getType());
            if (types==null){
                return;
            }
            if (types.size() <= 5) {
                labelRecycler.setLayoutManager(new GridLayoutManager(activity, Math.max(1, types.size()), RecyclerView.VERTICAL, false));
            } else {
                labelRecycler.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
            }
            final YujuShopActTypeAdapter adapter = new YujuShopActTypeAdapter(R.layout.item_act_type, selectedId);
            labelRecycler.setAdapter(adapter);
            adapter.setNewData(types);
            commit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = et_title.getText().toString().trim();
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showShort("活动标题不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("活动内容不能为空");
                        return;
                    }
                    // Unlike the fish branch, this path does not hide the keyboard before
                    // reporting.
                    int id = adapter.getSelectedId();
                    if (id < 0) {
                        ToastUtils.showShort("请选择活动类型");
                        return;
                    }
                    listener.onItemAction(title, content, id);
                    popup.dismiss();
                }
            });
        }

        // Fields are filled last, after the adapter and commit handler exist; the early returns
        // above skip this.
        et_title.setText(title);
        et_content.setText(content);
    }

    /**
     * Closes the soft keyboard unless the activity's softInputMode equals SOFT_INPUT_STATE_HIDDEN.
     */
    public void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if(activity.getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            // Prefers the focused view's window token and falls back to the decor view's token
            // when nothing has focus.
            if(activity.getCurrentFocus()!=null){
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }else if (activity.getWindow().getDecorView() != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
    /**
     * Opens a long-press menu for one EditText. The copy action uses the text captured when the
     * long press began, not the current field content.
     */
    private void showPasteDialog(final Context context, final String copy, final  EditText editText) {
            CircleLongClickDialog dialog = new CircleLongClickDialog(context, "粘贴");
            dialog.setActionListener(new CircleLongClickDialog.LongClickListener() {
                @Override
                public void onCopyClick() {
                    // Empty captured text shows a toast and leaves the clipboard unchanged.
                    if (TextUtils.isEmpty(copy)) {
                        ToastUtils.showShort("没有可复制内容");
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, copy);
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.showShort("复制成功");
                }

                @Override
                public void onDeleteClick() {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard.hasPrimaryClip()){
                        LogUtils.e("22",clipboard.getPrimaryClip().toString());
                        // Takes only the first clip item, coerced to text, and appends it after
                        // the existing text rather than at the cursor.
                        String pasteText = clipboard.getPrimaryClip().getItemAt(0).coerceToText(context).toString();
                        editText.getText().append(pasteText);
                    } else {
                        ToastUtils.showShort("粘贴板中暂无数据,请先复制文本内容");
                    }
                }
            });
            dialog.show();
    }

    public void showActivityEditPopupDefault(final BaseActivity activity, boolean isFishAct,final ItemActionListener listener) {
        // Opens the editor with empty title and content and no pre-selected type.
        showActivityEditPopup(activity, "", "", -1,isFishAct, listener);
    }

    /**
     * =========支付信息 对话框=============
     */
    public Dialog showPayMoneyDialog(Context context, String title, String content,

                                     int dialogWidth, final DialogClickListener listener) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_paymoney, null);
        TextView mTitle = (TextView) view
                .findViewById(R.id.tv_title_1);
        TextView mcontent = (TextView) view
                .findViewById(R.id.tv_desc_1);
        mTitle.setText(title);
        mcontent.setText(content);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);

        // Opens the window to the keyboard and sizes it to 85% of the given width, or of the
        // screen width when dialogWidth is zero or less.
        adjustWindowForInput(dialog.getWindow());

        setDialogWidth(dialogWidth, window, 0.85);

        TextView sure_2 = (TextView) view
                .findViewById(R.id.dialog_complete_ok);
        TextView cancel_2 = (TextView) view
                .findViewById(R.id.dialog_complete_cancel);
        cancel_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm calls the listener with nulls and only then dismisses; cancel dismisses without
        // notifying.
        sure_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(null, null);
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * =========选择类型 对话框=============
     */
    public Dialog showChooseTypeDialog(Context context, String determine,

                                       final DialogClickListener listener) {
        // Empty title, OK and cancel texts keep the layout's defaults, and width 0 makes
        // setDialogWidth use 85% of the screen width; the dialog is cancelable.
        return showConfirmDialogWithButtons(context, "",
                determine, "", "", 0, listener);
    }


    /**
     * =========自定义的 显示对话框=============
     *
     * @param context
     * @param title
     * @param contents
     * @param okText
     * @param cancelText
     * @param dialogWidth
     * @param listener
     * @return
     */
    public Dialog showConfirmDialogWithButtons(Context context, String title,
                                               String contents, String okText, String cancelText, int dialogWidth,
                                               final DialogClickListener listener) {
        // Same as showConfirmDialogFull with cancelable fixed to true.
        return showConfirmDialogFull(context, title, contents, okText,
                cancelText, dialogWidth, true, listener);
    }

    /**
     * =========自定义的 显示对话框=============
     *
     * @param context
     * @param title
     * @param contents
     * @param okText
     * @param cancelText
     * @param dialogWidth
     * @param cancelable
     * @param listener
     * @return
     */
    public Dialog showConfirmDialogFull(Context context, String title, String contents,
                                        String okText, String cancelText, int dialogWidth,
                                        boolean cancelable, final DialogClickListener listener) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_confirm, null);
        TextView mTitle = (TextView) view
                .findViewById(R.id.tv_title_1);
        TextView mcontent = (TextView) view
                .findViewById(R.id.tv_desc_1);
        // An empty or null title keeps the layout's own title text, while contents is always
        // applied.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        mcontent.setText(contents);

        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // When false, the back key cannot close the dialog, so only the two buttons can.
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(view);
        adjustWindowForInput(dialog.getWindow());
        setDialogWidth(dialogWidth, window, 0.85);

        TextView sure_2 = (TextView) view
                .findViewById(R.id.dialog_complete_ok);
        TextView cancel_2 = (TextView) view
                .findViewById(R.id.dialog_complete_cancel);

        // Empty or null labels keep the layout's button texts.
        if (!TextUtils.isEmpty(okText)) {
            sure_2.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancel_2.setText(cancelText);
        }

        // Both buttons notify before dismissing: cancel calls onCancelClick and confirm calls
        // onClick, each with null arguments; the listener must be non-null.
        cancel_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onCancelClick(null, null);
                dialog.dismiss();
            }
        });

        sure_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(null, null);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /*=========== 操作红包 ==========*/
    public Dialog showRedPacketDialog(final Context context, final Intent intent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_redpacket, null);
        ImageView coinImage = (ImageView) view.findViewById(R.id.iv_coin_rotate);

        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Not cancelable, so the animation end is the only path that closes it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(view);
        adjustWindowForInput(dialog.getWindow());

        // 75% of DISPLAY_WIDTH, for example 1080 gives 810, with the screen-width fallback when it
        // is zero or less.
        setDialogWidth(AppConstants.DISPLAY_WIDTH,
                window,
                0.75
        );

        // Spins the coin about its vertical axis from -30 to 360 degrees, a 390-degree turn, in
        // one linear one-second run.
        ObjectAnimator iconImageAnim = ObjectAnimator.ofFloat(coinImage, "rotationY", -30,360);
        iconImageAnim.setDuration(1000);
        iconImageAnim.setInterpolator(new LinearInterpolator());
        iconImageAnim.start();

        // Attaching the listener after start() still catches the end, because the animation
        // finishes on a later frame.
        iconImageAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismisses the dialog before starting the caller's Intent from the given Context,
                // so the new screen opens without the dialog over it.
                dialog.dismiss();
                context.startActivity(intent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return dialog;
    }


    public EasyPopup showIosHintPopup(Activity activity, String title, String content, String okText, View.OnClickListener listener) {
        // Popup is 80% of the screen width and as tall as its content, centred over the activity's
        // decor view, with no dim configured.
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_hint_ios, (int) (ScreenUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupAnimation)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View v = popup.getContentView();
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView stv_look = (TextView) v.findViewById(R.id.stv_look);

        // TextUtils.isEmpty treats null and empty alike, so either shows the default title.
        tv_title.setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        tv_content.setText(content);
        stv_look.setText(okText);
        // The action button closes the popup and then calls the listener, which may be null; the
        // close icon only closes.
        stv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        return popup;
    }


    /**
     * =========退出登录对话框=============
     */
    public static Dialog showLogoutDialog(Context context,final StateListener listener) {

        // 70% of AppConstants.DISPLAY_WIDTH, set directly on the window without the screen-width
        // fallback.
        int dialogWidth = (int) (AppConstants.DISPLAY_WIDTH * 0.7);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialogtool_logout, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = dialogWidth;
        window.setAttributes(layoutParams);
        TextView cancel = (TextView) view
                .findViewById(R.id.dialogtool_logout_guanbi);
        TextView sure = (TextView) view
                .findViewById(R.id.dialogtool_logout_tuichu);

        // One listener serves both buttons and branches on view id: the close button calls onStart
        // and the other calls onStop. Neither branch dismisses, so the caller closes the returned
        // Dialog; the listener must be non-null.
        View.OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialogtool_logout_guanbi:
                         listener.onStart();
                        break;

                    case R.id.dialogtool_logout_tuichu:
                       listener.onStop();
                        break;
                }
            }

        };
        cancel.setOnClickListener(clickListener);
        sure.setOnClickListener(clickListener);

        return dialog;
    }


    /**
     * Let the window take focus and show the soft keyboard.
     */
    public static void adjustWindowForInput(Window window) {
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM on its window when its built-in layout has no
        // text field. Clearing it and FLAG_NOT_FOCUSABLE lets EditTexts in the replaced content
        // reach the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to show as soon as the window takes focus, so it opens together
        // with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * 时间选择器
     *
     * @param context
     * @param listener
     * @param birthday yyyy-MM-dd
     * @return
     */

    public static Dialog showTimePickerDialog(final Context context, final DialogClickListener listener, String birthday) {
        // Set before inflation and before the list builders, which read their unit strings through
        // appContext.
        appContext = context;
        int dialogWidth = AppConstants.DISPLAY_WIDTH;
        View view = LayoutInflater.from(appContext).inflate(
                R.layout.dialogtool_time_picker, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可以指定弹窗位置
        window.setContentView(view);

        setDialogWidth(dialogWidth, window, 0.85);

        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);

        // Wheel indexes follow the lists: the year index is the year minus 1900, and the month and
        // day indexes are the value minus 1.
        yearWheel.setData(buildYearList());
        monthWheel.setData(buildMonthList());
        dayWheel.setData(buildDayList());

        // birthday is dereferenced directly, so callers pass an empty string for no date; that
        // selects 1900, month 1 and day 1.
        if (!birthday.isEmpty()) {
            try {
                // Expects yyyy-MM-dd; a parse failure or too few parts lands in the catch and
                // resets all three wheels to index 0.
                int[] arr = AppUtils2.splitToIntArray(birthday, "-");
                String defYear = arr[0] + "";
                // Turns a four-digit year into an index from 1900. For 1985, century is 19 and
                // year is 85, neither branch fires, and the index is 85. For 2003, century 20
                // gives 100 + 3 = 103, and 1900 stays 0.
                int century = Integer.parseInt(defYear.substring(0, 2));
                int year = Integer.parseInt(defYear.substring(2, 4));
                if (year == 0 && century < 20) {
                    year = 0;//1900
                } else if (century > 19) {
                    year = 100 + year;//2000-2099
                }
                yearWheel.setDefault(year);
                monthWheel.setDefault(arr[1] - 1);
                dayWheel.setDefault(arr[2] - 1);
            } catch (Exception e) {
                yearWheel.setDefault(0);
                monthWheel.setDefault(0);
                dayWheel.setDefault(0);
            }
        } else {
            yearWheel.setDefault(0);
            monthWheel.setDefault(0);
            dayWheel.setDefault(0);
        }

        Button button = (Button) view.findViewById(R.id.dialogtool_time_select_sure);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Strips the unit suffix appended by the list builders, leaving bare digits such
                // as "1985", "7" and "12".
                selectedYear = yearWheel.getSelectedText().replace(appContext.getResources().getString(R.string.unit_year), "");
                selectedMonth = monthWheel.getSelectedText().replace(appContext.getResources().getString(R.string.unit_month), "");
                selectedDay = dayWheel.getSelectedText().replace(appContext.getResources().getString(R.string.unit_ri), "");


                String respYear = "";
                // Pads month and day to two digits: 1985, 7 and 12 become "1985-07-12". Lengths
                // other than one or two match no branch and leave the result empty.
                if (selectedMonth.length() == 1 && selectedDay.length() == 1) {
                    respYear = selectedYear + "-0" + selectedMonth + "-0" + selectedDay;
                } else if (selectedMonth.length() == 2 && selectedDay.length() == 1) {
                    respYear = selectedYear + "-" + selectedMonth + "-0" + selectedDay;
                } else if (selectedMonth.length() == 2 && selectedDay.length() == 2) {
                    respYear = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                } else if (selectedMonth.length() == 1 && selectedDay.length() == 2) {
                    respYear = selectedYear + "-0" + selectedMonth + "-" + selectedDay;
                }
                // Reports under the key "timesure" before dismissing; the listener must be
                // non-null.
                listener.onClick("timesure", respYear);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 设置Dialog宽度
     */
    public static void setDialogWidth(int dialogWidth, Window window,
                                      double size) {

        // Zero or less means no width was given, so the screen width is used instead.
        if (dialogWidth <= 0) {
            dialogWidth = ScreenUtils
                    .getScreenWidth();
        }
        WindowManager.LayoutParams layoutParams = window
                .getAttributes();
        // The product is cut to an int, for example 1080 × 0.85 gives 918.
        layoutParams.width = (int) (dialogWidth * size);
        window.setAttributes(layoutParams);
    }

    /**
     * get day List
     *
     * @return
     */
    private static ArrayList<String> buildDayList() {

        ArrayList<String> list = new ArrayList<>();
        // Always 31 entries, "1" to "31" plus the day unit, whatever month is chosen.
        for (int i = 1; i < 32; i++) {
            list.add(String.valueOf(i) + appContext.getResources().getString(R.string.unit_ri));
        }

        return list;
    }

    /**
     * get month List
     *
     * @return
     */
    private static ArrayList<String> buildMonthList() {
        ArrayList<String> list = new ArrayList<>();
        // Twelve entries, "1" to "12" plus the month unit; the month index is the month minus 1.
        for (int i = 1; i <= 12; i++) {
            list.add(String.valueOf(i) + appContext.getResources().getString(R.string.unit_month));
        }

        return list;
    }

    /**
     * get year List
     *
     * @return
     */
    private static ArrayList<String> buildYearList() {

        ArrayList<String> list = new ArrayList<>();
        // Runs from 1900 through the current year inclusive, so index 0 is 1900, which the
        // picker's default and its index arithmetic rely on.
        for (int i = 1900; i <= AppUtils2.getCurrentYear(); i++) {
            list.add(String.valueOf(i) + appContext.getResources().getString(R.string.unit_year));
        }

        return list;
    }

}
