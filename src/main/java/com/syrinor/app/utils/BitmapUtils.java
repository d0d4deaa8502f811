package com.syrinor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for uploads: decoding upright by the EXIF orientation, and writing a scaled-down
 * JPEG copy.
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 1080;

    /** The image at path turned upright, or null when it cannot be decoded. */
    public static Bitmap decodeWithExifRotation(String path) {
        return rotateBitmap(BitmapFactory.decodeFile(path), exifDegrees(path));
    }

    /**
     * Writes path (a file path or content:// uri) upright as a JPEG of quality 80 to outPath,
     * subsampled so that its longer side comes near 1080 px.
     */
    public static void resizeAndSave(Context context, String path, String outPath) throws IOException {
        if (path.startsWith("content://")) {
            path = UriPathUtils.getPathFromUri(context, Uri.parse(path));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = rotateBitmap(BitmapFactory.decodeFile(path, options), exifDegrees(path));
        if (bitmap == null) {
            throw new FileNotFoundException(path);
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
    }

    /** A copy of bitmap turned clockwise by degrees; bitmap itself when there is nothing to do. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static int exifDegrees(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
