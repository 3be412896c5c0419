/*
 * Builds cluster marker bitmaps: a scaled group icon followed by the count drawn in white text
 * with a black shadow. The icon, paint, width and anchor are computed once in a static block from
 * the globe's scale factor, then reused for every bitmap.
 */
package gov.welvovel.core.globe.render;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import gov.welvovel.R;
import gov.welvovel.Raptor;

public class ClusterDrawable {
    private static final int ICON_SIZE = 32;
    private static final int TEXT_BASE_SZ = 24;
    public static final int TEXT_GAP = 2;
    private static final Rect textBounds = new Rect();
    private static final BitmapDrawable cluster;
    private static final Paint textPaint;    
    private static final int totalWidth;
    private static final float anchorX;
    private static final int SHADOW_BASE_SZ = 5;
    
    static {
        Resources resources = Raptor.getApplicationResources();
        float scaleFactor = Raptor.getServiceManager().getRaptorGlobe().getScaleFactor();
        // All sizes scale with the globe; at factor 1.5 the icon is 48 pixels square.
        int scaledSize = (int)(ICON_SIZE * scaleFactor);
        
        cluster = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.track_point_group));
        cluster.setBounds(0, 0, scaledSize, scaledSize);
        
        float textSize = TEXT_BASE_SZ * scaleFactor;
        float shadowRadius = SHADOW_BASE_SZ * scaleFactor;      
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
        // The width is measured on six digits, so counts of up to six digits fit the bitmap's
        // width.
        textPaint.getTextBounds("999999", 0, 6, textBounds);
        
        totalWidth = scaledSize + TEXT_GAP + textBounds.width();
        // Fraction of the width at the icon's center: at factor 1 with text 60 pixels wide, 16 /
        // 94 ≈ 0.17.
        anchorX = (scaledSize / 2f) / totalWidth;
    }
    
    public float getAnchorX() {
        return anchorX;
    }
    
    public Bitmap makeBitmap(int count) {
        Bitmap b = Bitmap.createBitmap(totalWidth, cluster.getBounds().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        cluster.draw(canvas);        
        Rect bounds = cluster.getBounds();       
        int h = bounds.height();
        // Text is centered vertically on the icon; the offset is never negative, even if the text
        // is taller than the icon.
        int textOffset = Math.max(0, (h - textBounds.height()) / 2);
        canvas.drawText(String.valueOf(count), bounds.right + TEXT_GAP, h - textOffset, textPaint);
        return b;      
    }
}
