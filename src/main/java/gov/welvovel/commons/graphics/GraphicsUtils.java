/*
 * Draws an octagon or triangle into a square of the given size as a closed path, either on a
 * caller's canvas or on a new ARGB_8888 bitmap. overlay and resize compose bitmaps: the top image
 * is scaled without distortion and centred over the bottom one.
 */
package gov.welvovel.commons.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class GraphicsUtils
{

   public static void drawOctagon(Canvas canvas, int size, Paint paint)
   {
      // side length h such that h * (1 + 2 sin 45) equals size
      int h = (int) (size / (1 + 2 * Math.sin(Math.toRadians(45))));
      // With size 100, h is (int)(100 / 2.414) = 41 and s is (int)(41 * 0.707) = 28, so the x
      // points are 0, 28, 69, 100, 100, 69, 28, 0; truncation leaves the s + h + s span at 97, not
      // 100.
      int s = (int) (h * (Math.sin(Math.toRadians(45))));
      int[] xpoints =
      { 0, s, s + h, size, size, s + h, s, 0 };
      int[] ypoints =
      { s, 0, 0, s, s + h, size, size, s + h };
      Path path = makePath(xpoints, ypoints);
      canvas.drawPath(path, paint);
   }

   // size is height of bounding square
   public static Bitmap makeOctagon(int size, Paint paint)
   {
      Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(b);
      drawOctagon(c, size, paint);
      return b;
   }

   // size is base width of bounding square
   public static void drawTriangle(Canvas canvas, int size, Paint paint)
   {
      int[] xpoints =
      { 0, size / 2, size };
      int[] ypoints =
      { size, 0, size };
      Path path = makePath(xpoints, ypoints);
      canvas.drawPath(path, paint);
   }

   // size is base width of bounding square
   public static Bitmap makeTriangle(int size, Paint paint)
   {
      Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(b);
      drawTriangle(c, size, paint);
      return b;
   }

   /**
    * Both arrays must have the same length and at least one point; the final lineTo back to the
    * first point closes the outline.
    */
   private static Path makePath(int[] xPoints, int[] yPoints)
   {
      Path path = new Path();
      path.moveTo(xPoints[0], yPoints[0]);
      for (int i = 1; i < xPoints.length; i++)
         path.lineTo(xPoints[i], yPoints[i]);
      path.lineTo(xPoints[0], yPoints[0]);
      return path;
   }

   public static Bitmap overlay(Bitmap bottom, Bitmap top, float ratio)
   {
      int baseWidth = bottom.getWidth();
      int baseHeight = bottom.getHeight();
      Bitmap combinedBitmap = Bitmap.createBitmap(baseWidth, baseHeight, bottom.getConfig());
      Canvas canvas = new Canvas(combinedBitmap);
      canvas.drawBitmap(bottom, new Matrix(), null);
      // The top bitmap is fitted into a box that is ratio times the bottom's size, keeping its
      // aspect ratio.
      Bitmap resizedTop = resize(top, baseWidth * ratio, baseHeight * ratio);
      // Integer division centres it, rounding the offset down by up to half a pixel.
      canvas.drawBitmap(resizedTop, (baseWidth - resizedTop.getWidth()) / 2, (baseHeight - resizedTop.getHeight()) / 2, null);
      return combinedBitmap;
   }

   public static Bitmap resize(Bitmap original, float newWidth, float newHeight)
   {
      int originalWidth = original.getWidth();
      int originalHeight = original.getHeight();
      float scaleWidth = newWidth / originalWidth;
      float scaleHeight = newHeight / originalHeight;
      // use the smallest so as not to distort the image
      float scale = Math.min(scaleWidth, scaleHeight);
      // CREATE A MATRIX FOR THE MANIPULATION
      Matrix matrix = new Matrix();
      // RESIZE THE BIT MAP
      matrix.postScale(scale, scale);
      // "RECREATE" THE NEW BITMAP
      return Bitmap.createBitmap(original, 0, 0, originalWidth, originalHeight, matrix, true);
   }

   public enum Shape
   {
      CIRCLE, TRIANGLE, OCTAGON
   }

   private GraphicsUtils()
   {
   }

}
