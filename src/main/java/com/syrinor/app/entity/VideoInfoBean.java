package com.syrinor.app.entity;

import android.graphics.Bitmap;

/**
 * A local video file found by VideoListActivity: name, path, formatted size and thumbnail (b).
 */
public class VideoInfoBean {
    private String title;
    private String filePath;
    private String size;
    private Bitmap b;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Bitmap getB() {
        return b;
    }

    public void setB(Bitmap b) {
        this.b = b;
    }
}
