package com.syrinor.app.ui.activity.jj;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video on the device for a chat message, newest first. The result carries its "path" and
 * its duration "dur" in seconds.
 */
public class ImageGridActivity extends BaseActivity {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ease_activity_image_grid;
    }

    @Override
    protected void initView() {
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.ease_choose_griditem, parent, false);
                }
                int seconds = durations.get(position);
                ((TextView) convertView.findViewById(R.id.tv_duration)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
                Glide.with(ImageGridActivity.this).load(new File(paths.get(position))).into((ImageView) convertView.findViewById(R.id.iv_thumb));
                return convertView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position)).putExtra("dur", durations.get(position)));
            finish();
        });
    }

    @Override
    protected void loadData() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                    durations.add((int) (cursor.getLong(1) / 1000));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
