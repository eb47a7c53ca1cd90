/*
 * Converts dp values to pixels in two ways and scales bitmaps to an exact size. Both converters
 * read the DisplayMetrics from the context's resources. The results differ by 0.5: at density 2.0,
 * 10dp gives 20.5 from dpToPx and 20.0 from dpToPxByMetrics.
 */
package com.lorroza.zyaolibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtil {
    /**
     * dp 换算 Pixel（像素或分辨率）
     * 屏幕像素密度为120dpi时：dpi(dots per inch)即每英寸所含的像素，pixel=dp * dpi/160
     * 屏幕像素密度为160dpi时：pixel=dp * 160/160
     */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The 0.5f suits rounding when the caller casts to int, because the float is returned
        // unrounded. For example, density 1.5 and 3dp gives 5.0, which casts to 5.
        return metrics.density * dp + 0.5f;
    }

    /**
     * 根据宽高缩放bitmap
     *
     * @return 缩放后的bitmap，bitmap为null时返回null
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        Bitmap scaledBitmap = null;
        if (null != bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The scale factors are kept separate, so the aspect ratio can change. A 200x100
            // bitmap scaled to 100x100 uses sx 0.5 and sy 1.0.
            float sx = (float) w / width;
            float sy = (float) h / height;
            matrix.postScale(sx, sy);
            // The final true turns on bitmap filtering while scaling.
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return scaledBitmap;
    }

    /**
     * 通过TypedValue将dp换算为像素
     */
    public static float dpToPxByMetrics(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
