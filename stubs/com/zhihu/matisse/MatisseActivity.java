// Stand-in for Matisse 0.5.3 (not served): a grid of the device's images/videos (MediaStore) to tick and hand back.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    static SelectionCreator spec;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> types = new ArrayList<>();
    private final ArrayList<Integer> picked = new ArrayList<>();
    private final List<String> accepted = new ArrayList<>();
    private TextView count;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        setRequestedOrientation(spec.orientation);
        for (MimeType t : spec.mimeTypes) accepted.add(t.toString());
        load(spec.showSingleMediaType ? accepted : allTypes());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        count = new TextView(this);
        count.setPadding(32, 0, 0, 0);
        bar.addView(count, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        apply = new Button(this);
        apply.setText("确定");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> u = new ArrayList<>();
                ArrayList<String> p = new ArrayList<>();
                for (int i : picked) {
                    u.add(uris.get(i));
                    p.add(paths.get(i));
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, u)
                        .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, p));
                finish();
            }
        });
        bar.addView(apply);
        root.addView(bar);

        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final Adapter adapter = new Adapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (picked.contains(position)) {
                    picked.remove(Integer.valueOf(position));
                } else if (!accepted.contains(types.get(position))) {
                    Toast.makeText(MatisseActivity.this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
                } else if (picked.size() >= spec.maxSelectable) {
                    Toast.makeText(MatisseActivity.this, "最多只能选择" + spec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
                } else {
                    picked.add(position);
                }
                adapter.notifyDataSetChanged();
                refresh();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
    }

    private static List<String> allTypes() {
        List<String> all = new ArrayList<>();
        for (MimeType t : MimeType.values()) all.add(t.toString());
        return all;
    }

    private void load(List<String> mimes) {
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(mimes.size(), "?")) + ")";
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection,
                mimes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String type = c.getString(1);
                Uri base = type.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                uris.add(ContentUris.withAppendedId(base, c.getLong(0)));
                types.add(type);
                paths.add(c.getString(2));
            }
        }
    }

    private void refresh() {
        count.setText(picked.size() + "/" + spec.maxSelectable);
        apply.setEnabled(!picked.isEmpty());
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Object getItem(int position) {
            return uris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                TextView mark = new TextView(MatisseActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark, new FrameLayout.LayoutParams(64, 64, Gravity.TOP | Gravity.END));
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            spec.imageEngine.loadThumbnail(MatisseActivity.this, Math.max(1, (int) (size * spec.thumbnailScale)),
                    new ColorDrawable(Color.LTGRAY), (ImageView) cell.getChildAt(0), uris.get(position));
            int index = picked.indexOf(position);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setText(index < 0 ? "" : spec.countable ? String.valueOf(index + 1) : "✓");
            mark.setBackgroundColor(index < 0 ? Color.TRANSPARENT : 0xCC1E8AE8);
            return cell;
        }
    }
}
