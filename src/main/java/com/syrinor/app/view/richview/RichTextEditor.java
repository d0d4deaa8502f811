/*
 * Builds a scrolling editor from a vertical LinearLayout whose children are EditText text blocks
 * and inflated RelativeLayout image blocks. A focus listener remembers the last focused EditText.
 * Inserting images splits that EditText's text at its cursor and places image blocks, with
 * EditTexts between them, at computed child indexes. A DEL key listener on each EditText deletes
 * the block before it, or merges two EditTexts, when the cursor is at the start. getContentData
 * returns one ContentItem per child in order, and removeImageView relies on that index alignment.
 */
package com.syrinor.app.view.richview;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Size;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器
 * <ul>
 * <p>
 * <li>该编辑器使用{@link EditText}与插入其中的{@link DataImageView}来展示所见即所得的富文本内容
 * <li>编辑器支持插入本地图片。
 * </ul>
 */
public class RichTextEditor extends ScrollView {
    
    /**
     * 所有子view的容器，RichtextEditor的实质是一个scrollview
     */
    private LinearLayout allLayout;
    
    /**
     * 图片删除点击事件
     */
    private View.OnClickListener clickListener;
    private LayoutTransition layoutTransition;
    /**
     * Both block layouts are inflated without a parent, so they get layout params only when added
     * to allLayout.
     */
    private LayoutInflater inflater;
    /**
     * 最近一次删除的图片所在的位置
     */
    private int clickedIndex = 0;
    /**
     * One instance is shared by every EditText from createEditText; it returns false, so the
     * EditText's own DEL handling still runs.
     */
    private View.OnKeyListener keyListener;
    /**
     * Updates lastFocusEdit only on gaining focus, so the field keeps the last EditText that had
     * focus.
     */
    private View.OnFocusChangeListener focusListener;
    /**
     * 最后获得焦点的EditText，插入图片时以它和其中的光标位置为准
     */
    private EditText lastFocusEdit;
    /**
     * EditText的左右内边距
     */
    private int editPadding = 0;
    /**
     * 插入图片时的计数，tag对其编号，确定tag的唯一性
     */
    private int tagCounter = 1;
    public RichTextEditor(Context context) {
        this(context, null);
    }
    
    /**
     * 生成一个imageView布局
     */
    private RelativeLayout createImageLayout() {
        RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        // Each call takes one tagCounter value, a counter shared with createEditText, so tags are
        // unique across text and image blocks.
        imageLayout.setTag(tagCounter++);
        View closeView = imageLayout.findViewById(R.id.image_close);
        closeView.setTag(imageLayout.getTag());
        // The click listener removes the close view's parent, so image_close must be a direct
        // child of the inflated RelativeLayout.
        closeView.setOnClickListener(clickListener);
        return imageLayout;
    }
    
    /**
     * Animates blocks as they are added to or removed from allLayout, with each transition lasting
     * 300 ms.
     */
    private void initLayoutTransition() {
        layoutTransition = new LayoutTransition();
        allLayout.setLayoutTransition(layoutTransition);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup containerView, View view, int transitionType) {
            }
            
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup containerView, View view, int transitionType) {
                if (transition.isRunning()){return;}
            }
        });
        layoutTransition.setDuration(300);
    }
    
    
    
    /**
     * 在光标处插入图片
     *
     * @param imagePath 图片的路径
     * @param index     未使用
     */
    public void insertImage(final String imagePath, int index) {
        insertImageAtCursor(null, imagePath);
    }
    
    
    /**
     * 清除数据
     */
    public void clearAllViews() {
        allLayout.removeAllViews();
    }
    
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses lastFocusEdit's window token; flags 0 hide the keyboard however it was shown.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏键盘，否则会有输入法在界面上“悬浮”显示
        imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
        
    }
    
    public LinearLayout getAllLayout() {
        return allLayout;
    }
    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }
    
    /**
     * The child count is one past the last valid index, so it serves as an append position: with
     * three blocks it returns 3.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }
    
    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public RichTextEditor(Context context, AttributeSet attrs, int defStyle) {
        // Instance field initializers such as hintText run before this body, so hintText is
        // already set when the first EditText is created below; the listeners must exist before
        // createEditText, which attaches them.
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        // 1. 初始化allLayout
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // 设置子布局增删时的动画
        initLayoutTransition();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        allLayout.setPadding(40,15,40,15);
        addView(allLayout, layoutParams);
        
        keyListener = new OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        EditText edit = (EditText) v;
                        RichTextEditor.this.onBackspaceAtStart(edit);
                    }
                }
                return false;
            }
        };
        
        clickListener = new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                RelativeLayout parentView = (RelativeLayout) v.getParent();
                RichTextEditor.this.removeImageView(parentView);
            }
        };
        
        focusListener = new OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        };
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        EditText firstEdit = createEditText(hintText, dipToPx(context, DEFAULT_MARGIN));
        allLayout.addView(firstEdit, editParams);
        lastFocusEdit = firstEdit;
    }
    
    /**
     * 在特定位置插入ImageView
     *
     * @param index    位置
     * @param imgPath  图片的路径
     */
    public void insertImageView(int index, String imgPath) {
        RelativeLayout imageLayout = createImageLayout();
        DataImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        // Glide loads the picture into the view asynchronously; the height below comes separately,
        // from the file's own dimensions.
        Glide.with(getContext()).load(imgPath).error(R.drawable.picture_load_error).crossFade().fitCenter()
                .into(imageView);
        imageView.setAbsolutePath(imgPath);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 调整imageView的高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int imageHeight = 0;
        try {
            // Keeps the image's aspect ratio at the container's width after the Exif rotation.
            // Example: width 1000 and a 4000x3000 file tagged ROTATE_90 become 3000x4000, giving
            // 1000 * 4000 / 3000 = 1333. Before allLayout has been laid out, its width is 0, and
            // the result is 0.
            Size orientedSize = getOrientedSize(imgPath, options.outWidth, options.outHeight);
            imageHeight = (int) (allLayout.getWidth() * 1.0 * orientedSize.getHeight() / orientedSize.getWidth());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the orientation or computing the size falls back to 500
            // px.
            imageHeight = 500;
        }
        LogUtils.i(allLayout.getMeasuredWidth() + ", imageHeight: " + imageHeight);
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.height = imageHeight;
        imageParams.bottomMargin = dipToPx(getContext(),5);
        imageParams.topMargin = dipToPx(getContext(),5);
        imageView.setLayoutParams(imageParams);
        allLayout.addView(imageLayout, index);
    }
    
    /**
     * @param dp dp值
     */
    public int dipToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14.
        float scale = context.getResources().getDisplayMetrics().density;
        
        return (int) (dp * scale + 0.5f);
    }
    
    // 监听退格键
    private void onBackspaceAtStart(EditText currentEdit) {
        // The key listener calls this on every DEL press, and it acts only when the cursor is at
        // position 0.
        if (currentEdit.getSelectionStart() == 0) {
            // For the first block, indexOfChild - 1 is -1, getChildAt returns null, and nothing
            // happens.
            View preView = allLayout.getChildAt(allLayout.indexOfChild(currentEdit) - 1); //上一个View
            if (null != preView) {
                if (preView instanceof RelativeLayout) {
                    // 光标位于文字开头、上一个View为图片：删除该图片
                    removeImageView(preView);
                } else if (preView instanceof EditText) {
                    // 光标位于文字开头、上一个View为EditText：删除当前并将当前内容附加到上一个EditText的后面
                    String currentText = currentEdit.getText().toString();
                    EditText preEdit = (EditText) preView;
                    String previousText = preEdit.getText().toString();
                    // The current EditText leaves the layout before the merge, and the merged text
                    // is set as a plain string with the cursor at the join. Example: previous "ab"
                    // and current "cd" give "abcd" with the cursor at 2.
                    allLayout.removeView(currentEdit);
                    
                    // 文本合并
                    preEdit.setText(previousText + currentText);
                    preEdit.requestFocus();
                    preEdit.setSelection(previousText.length(), previousText.length());
                    lastFocusEdit = preEdit;
                }
            }
        }
    }
    
    private void removeImageView(View view) {
        int index = allLayout.indexOfChild(view);
        // getContentData's list is indexed like allLayout's children, so get(index) is the item
        // for this block.
        clickedIndex = index;
        String imagePath = getContentData().get(index).imagePath;
        allLayout.removeView(view);
    }
    
    /**
     * 默认hint词语、边距
     */
    private String hintText = "可按实际情况进行作钓过程记录描述、最终鱼获以及本次垂钓心得体会或是其他钓友的建议等(支持图文混排)";
    private static final int DEFAULT_MARGIN = 5;
    
    /**
     * 生成文本输入框
     *
     * @param hintStr   hint词
     * @param paddingPx 上下边距
     */
    public EditText createEditText(String hintStr, int paddingPx) {
        // The inflated root must be an EditText. Each call takes one tagCounter value and attaches
        // the shared key and focus listeners.
        EditText editText = (EditText) inflater.inflate(R.layout.rich_edittext, null);
        editText.setOnKeyListener(keyListener);
        editText.setTag(tagCounter++);
        editText.setPadding(editPadding, paddingPx, editPadding, paddingPx);
        editText.setHint(hintStr);
        
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Height is the line height times the line count, plus vertical padding. Example: line
                // height 50 with padding 14 + 14 over 3 lines gives 50 * 3 + 28 = 178.
                int lineHeight = editText.getLineHeight();
                int lineCount = editText.getLineCount();
                // Calculate lines each time
                ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                // An EditText inflated without a parent has no layout params until it is added to
                // allLayout, so text set before that, as in insertTextAt, skips this resize.
                if (layoutParams == null) {
                    return;
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = lineHeight* lineCount + editText.getPaddingBottom() + editText.getPaddingTop();
                editText.setLayoutParams(layoutParams);

            }
        });
        return editText;
    }
    
    
    /**
     * Reads the dimensions first, then decodes once with sample size 1 + width / targetWidth when
     * the width exceeds targetWidth. Example: 4000 px with target 1000 gives 5, which
     * BitmapFactory rounds down to the power of two 4, for a 1000 px result. targetWidth must be
     * positive; a width at or below it decodes at full size.
     */
    public Bitmap decodeSampledBitmap(String pathName, int targetWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        int sampleSize = 1;
        if (opts.outWidth > targetWidth) {
            sampleSize = sampleSize + opts.outWidth / targetWidth;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(pathName, opts);
    }
    
    /**
     * 插入一张图片
     *
     * @param imagePath  图片的路径
     * @param bitmap     未使用
     */
    public void insertImageAtCursor(Bitmap bitmap, String imagePath) {
        String lastEditStr = lastFocusEdit.getText().toString();
        int cursorIndex = lastFocusEdit.getSelectionStart();
        //光标前面的文字
        String editStr1 = lastEditStr.substring(0, cursorIndex).trim();
        int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);

        // trim makes a prefix of only whitespace count as empty. With an empty prefix the image
        // goes at the EditText's own index, above it, and the EditText keeps all its text.
        // Otherwise, for "hello world" with the cursor at 5, the EditText keeps "hello", the image
        // goes at index + 1 and the trimmed "world" becomes a new EditText at index + 2.
        if (lastEditStr.length() == 0 || editStr1.length() ==0) {
            // 如果EditText为空，或者光标前没有文字，直接在EditText前添加图片
            insertImageView( lastEditIndex, imagePath);
        } else {
            // 光标之前的文字留在当前EditText，其后插入图片，再把光标之后的文字放进新的EditText
            lastFocusEdit.setText(editStr1);
            String editStr2 = lastEditStr.substring(cursorIndex).trim();

            if (editStr2.length()==0){
                // 如果光标为编辑器文字的末尾，则直接图片插入即可
                editStr2 = "";
            }
            insertImageView( lastEditIndex + 1, imagePath);
            lastFocusEdit.requestFocus();
            lastFocusEdit.setSelection(editStr1.length(), editStr1.length());
            if (!TextUtils.isEmpty(editStr2)){
                // Only a non-empty remainder gets its own EditText, so with the cursor at the end
                // only the image is added.
                insertTextAt(lastEditIndex + 2, editStr2);
            }
        }
        hideKeyboard();
    }

    
    /**
     * 插入多张图片
     *
     * @param paths         图片的路径
     * @param remainingPath 光标在文字末尾时，最后新增的EditText的提示文字
     */
    public void insertImages(List<String> paths, String remainingPath) {
        if (paths == null) return;
        String lastEditStr = lastFocusEdit.getText().toString();
        int cursorIndex = lastFocusEdit.getSelectionStart();
        String editStr1 = lastEditStr.substring(0, cursorIndex).trim();
        String editStr2 = lastEditStr.substring(cursorIndex, lastEditStr.length()).trim();

        int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);
        int subStringType; //0光标在末尾 1光标在文字中间 2文字为空或光标在开头
        int indexOffset;//偏移的坐标
        // A cursor at the end gives type 0, inside the text type 1, and empty text or a cursor at
        // 0 type 2. Types 0 and 1 start inserting below the EditText; type 2 inserts at its own
        // index, above it.
        if (lastEditStr.length() != 0 && cursorIndex != 0) {
            if (cursorIndex > 0 && cursorIndex < lastEditStr.length()) {
                // 光标在文字中间，当前EditText只保留光标之前的文字
                lastFocusEdit.setText(editStr1);
                // Posting defers the resize until the view's queued work has run, so the height
                // uses the shortened text's line count.
                lastFocusEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = lastFocusEdit.getLayoutParams();
                        layoutParams.height = lastFocusEdit.getLineHeight() * lastFocusEdit.getLineCount()+lastFocusEdit.getPaddingTop()+lastFocusEdit.getPaddingBottom();
                        lastFocusEdit.setLayoutParams(layoutParams);
                    }
                });
                subStringType = 1;
            } else {
                subStringType = 0;
            }
            indexOffset = 1;
        } else {
            // 如果EditText为空，或者光标在文字开头，直接在EditText前添加图片
            subStringType = 2;
            indexOffset = 0;
        }

        // Each pass puts an image at lastEditIndex + indexOffset + i and then raises indexOffset,
        // so positions advance by two per image and leave a slot for the empty EditText. Example:
        // EditText at 0, type 1, two paths give image 1, EditText 2, image 3, and a lastPosition
        // of 4 for the trailing text.
        int listsize = paths.size();
        for (int i = 0; i < listsize; i++) {
            insertImageView( lastEditIndex + indexOffset + i, paths.get(i));
            indexOffset++;
            
            if (i != listsize - 1) {
                //不是最后一张图的话，图片之间补一个空的EditText
                insertEditTextAt( lastEditIndex + indexOffset + i, "");
            } else {
                int lastPosition = lastEditIndex + indexOffset + i;
                if (lastPosition <= (getLastIndex() - 1)) {
                    View view = allLayout.getChildAt(lastPosition);
                    // A new EditText is inserted when an image block follows, or when an EditText
                    // follows and the text after the cursor was cut. Otherwise nothing is added.
                    if (view instanceof RelativeLayout) {
                        if (subStringType != 0) {
                            insertTextAt(lastPosition, (CharSequence) editStr2);
                        } else {
                            insertEditTextAt( lastPosition, remainingPath);
                        }
                    } else if (subStringType == 1) {
                        insertTextAt(lastPosition, (CharSequence) editStr2);
                    }
                    
                } else if (subStringType != 0) {
                    // Nothing follows the last image, and index -1 makes addView append the
                    // remaining text as the last block.
                    insertTextAt(-1, (CharSequence) editStr2);
                } else {
                    // 已到末尾，补一个EditText在最后
                    insertEditTextAt( getLastIndex(), remainingPath);
                }
                
            }
        }
        hideKeyboard();
    }

    /**
     * Creates the block with an empty hint and 5 px of vertical padding, given in pixels rather
     * than dp. Its text comes from EaseSmileUtils.getSmiledText with a size of 1.5 times the text
     * size.
     */
    public void insertTextAt(int index, CharSequence editStr) {
        EditText preEdit = createEditText("", 5);
        preEdit.setText(EaseSmileUtils.getSmiledText(getContext(),editStr,(int)(preEdit.getTextSize()*1.5)));
        preEdit.setOnFocusChangeListener(focusListener);
        allLayout.addView(preEdit, index);
    }
    /**
     * 在特定位置添加EditText
     *
     * @param index   位置
     * @param editStr EditText的提示文字
     */
    public void insertEditTextAt( int index, String editStr) {
        EditText editText2 = createEditText(editStr, dipToPx(getContext(), DEFAULT_MARGIN));
        editText2.setOnFocusChangeListener(focusListener);
        allLayout.addView(editText2, index);
    }
    
    /**
     * Only ROTATE_90 and ROTATE_270 swap the two values; every other orientation, including the
     * NORMAL returned for unreadable files, keeps them as given. Example: 4000x3000 with
     * ROTATE_270 returns 3000x4000.
     */
    public  Size getOrientedSize(String path, int width, int height){
    
        int exifOrientation = getExifOrientation(path);
    
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return new Size(height, width);
        }
    
        return new Size(width, height);
    }
    
    /**
     * Reads the Exif Orientation tag and returns ORIENTATION_NORMAL when the tag is absent or
     * reading the file throws IOException.
     */
    public static  int getExifOrientation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            return exifInterface.getAttributeInt("Orientation",ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
    
    /**
     * 按顺序获取编辑器中每一项的文字或图片路径
     */
    public List<ContentItem> getContentData() {
        // Each child yields one item in child order, so list indexes match allLayout indexes; a
        // child that is neither EditText nor RelativeLayout yields an item with both fields null.
        List<ContentItem> dataList = new ArrayList<>();
        ContentItem contentItem;
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            contentItem = new ContentItem();
            if (itemView instanceof EditText) {
                contentItem.text = ((EditText) itemView).getText().toString();
            } else if (itemView instanceof RelativeLayout) {
                contentItem.imagePath = ((DataImageView) itemView.findViewById(R.id.edit_imageView)).getAbsolutePath();
            }
            dataList.add(contentItem);
        }
        return dataList;
    }
    
    /**
     * 编辑器中的一项内容，文字或图片路径
     */
    public class ContentItem {
        
        /**
         * text is filled for EditText blocks and imagePath for image blocks, and the other field
         * stays null.
         */
        public String text;// 文字内容
        public String imagePath;
        public ContentItem() {
        }
    }
    
}
