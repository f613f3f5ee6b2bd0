/*
 * Paints the scalable background behind a folder icon. initialize sizes it from the cell and theme
 * and parses a mask path, animateTo moves scale and alpha toward targets and rebuilds the shape
 * each frame, and drawShadow and drawStroke paint it at the current size. The shape is the mask
 * path scaled from its baseSize box to the current diameter, or a rounded square when no path was
 * parsed. updateShape rebuilds clipPath, which drawShadow uses to keep the shadow outside the
 * shape. All drawing happens in a square of side twice getRadius whose corner is at getDrawX,
 * getDrawY.
 */
package app.folder.shape;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import app.dispatch.AnimationEndListener;
import app.dispatch.AnimatorFactory;
import app.dispatch.IconLayoutConfig;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.util.AppInstanceHolder;
import app.icon2.ShapeInfo;
import app.theme3.ThemeHelper;

import com.android.launcher3.CellLayout;
import com.android.launcher3.folder.FolderIcon;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Processor class for controlling the characteristics of the animated FolderIcon background.
 */
public final class FolderIconBackground {
  public FolderIcon folderIcon;
  public CellLayout cellLayout;

  public int previewCount = 0;

  public float scale = 1f;
  public float alpha = 1f;
  public ValueAnimator scaleAnimator;
  public final Path clipPath = new Path();

  public int offsetX = 0;
  public int offsetY = 0;

  public int iconSize = 0;
  public int extraInsetX = 0;
  public int extraInsetY = 0;
  public int shadowRadius = 0;
  public boolean enabled = true;
  public int cornerRadius = 0;

  public final Matrix scaleMatrix = new Matrix();
  /**
   * Shared by all instances and replaced on each initialize that parses a path; its coordinates
   * span a box of baseSize units.
   */
  public static Path normalizedPath;
  public Path scaledPath;

  /**
   * Set by loadPathData together with the path data it returns, so transformPath scales by the
   * matching factor.
   */
  public static float baseSize = 100;
  public static int baseColor = 245;
  public boolean useCustomPath = false;
  public static Method createPathMethod;

  /**
   * Returns the default path data with baseSize 100 unless ShapeInfo has a non-empty mask path,
   * which then comes with its own size; any exception keeps the default pair.
   */
  public static String loadPathData() {
    String pathData = "M21.484,0L78.516,0A21.484,21.484 0,0 1,100 21.484L100,78.516A21.484,21.484 0,0 1,78.516 100L21.484,100A21.484,21.484 0,0 1,0 78.516L0,21.484A21.484,21.484 0,0 1,21.484 0z";
    baseSize = 100;
    try {
      LauncherApp.getInstance();
      ShapeInfo shapeInfo = AppInstanceHolder.loadShapeInfo(LauncherApp.appContext);
      String maskPath = shapeInfo.maskPath;
      if (TextUtils.isEmpty(maskPath)) return pathData;
      pathData = maskPath;
      baseSize = shapeInfo.size;
    } catch (Exception e) {
    }
    return pathData;
  }

  public final void animateTo(float targetScale, float targetAlpha, Runnable onEnd, Runnable onEnd2) {
    // Start values are captured before cancelling, so a new animation continues from where the old
    // one stopped; e.g. scale 1 to 1.2 at progress 0.5 gives 1.1 over the 100 ms run.
    float startScale = scale;
    float startAlpha = alpha;

    if (scaleAnimator != null) {
      scaleAnimator.cancel();
    }

    scaleAnimator = AnimatorFactory.ofFloat(0, 1);
    scaleAnimator.addUpdateListener(animation -> {
      float progress = (float) animation.getAnimatedValue();
      scale = startScale + (targetScale - startScale) * progress;
      alpha = startAlpha + (targetAlpha - startAlpha) * progress;

      updateShape();
      if (folderIcon != null) folderIcon.invalidate();
      if (cellLayout != null) cellLayout.invalidate();
    });

    scaleAnimator.addListener(new AnimationEndListener(1, this, onEnd, onEnd2));
    scaleAnimator.setDuration(100);
    scaleAnimator.start();
  }

  public final void drawShadow(Canvas canvas, Paint shadowPaint) {
    canvas.save();
    canvas.translate(getDrawX(), getDrawY());

    // Prep the paint.
    shadowPaint.reset();
    shadowPaint.setStyle(Paint.Style.FILL);
    shadowPaint.setXfermode(null);
    shadowPaint.setAntiAlias(true);

    // Alpha 1 gives a fill alpha of 160; the 225 cap only matters above alpha 1.40625.
    int shadowAlpha = (int) Math.min(225f, alpha * 160);
    shadowPaint.setColor(Color.argb(shadowAlpha, baseColor, baseColor, baseColor));

    float radius = getRadius();
    if (useCustomPath) {
      transformPath(radius);
      canvas.drawPath(scaledPath, shadowPaint);
    } else {
      float size = radius * 2;
      canvas.drawRoundRect(0, 0, size, size, cornerRadius, cornerRadius, shadowPaint);
    }

    // Clip out the inner path from the shadow path
    canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

    // Draw the shadow
    shadowPaint.setStyle(Paint.Style.STROKE);
    // Colour 0 is transparent, so only the stroke's shadow layer, offset down by shadowRadius,
    // shows outside the clip.
    shadowPaint.setColor(0);
    shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius, Color.argb(80, 0, 0, 0));

    if (useCustomPath) {
      canvas.drawPath(scaledPath, shadowPaint);
    } else {
      float size = radius * 2;
      canvas.drawRoundRect(0, 0, size, size, cornerRadius, cornerRadius, shadowPaint);
    }

    canvas.restore();
  }

  public final void drawStroke(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getDrawX(), getDrawY());

    // Prep the paint.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(Color.argb(255, baseColor, baseColor, baseColor));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(shadowRadius);

    float radius = getRadius();
    if (useCustomPath) {
      // One pixel inside the radius, matching the mask path that updateShape clips with.
      transformPath(radius - 1);
      canvas.drawPath(scaledPath, paint);
    } else {
      float size = radius * 2;
      canvas.drawRoundRect(0, 0, size, size, cornerRadius, cornerRadius, paint);
    }

    canvas.restore();
  }

  public final int getDrawX() {
    // Shifts left by how far the radius exceeds half the icon, keeping the shape centred on it;
    // e.g. offsetX 20, iconSize 96 and radius 52 give 20 - (52 - 48) = 16.
    return offsetX - (getRadius() - iconSize / 2);
  }

  public final int getDrawY() {
    return offsetY - (getRadius() - iconSize / 2);
  }

  public final int getRadius() {
    // Half the icon size uses integer division and the product is truncated; e.g. iconSize 96 at
    // scale 1.1 gives 52.
    return (int) (scale * (iconSize / 2));
  }

  public final void updateShape() {
    int radius = getRadius();
    clipPath.reset();
    if (useCustomPath) {
      // Mask paths clip one pixel inside the radius; otherwise the clip is a full-radius circle
      // centred in the square.
      radius--;
      transformPath(radius);
      clipPath.addPath(scaledPath);
    } else {
      clipPath.addCircle(radius, radius, radius, Path.Direction.CW);
    }
    if (folderIcon != null) folderIcon.invalidate();
    if (cellLayout != null) cellLayout.invalidate();
  }

  public final void transformPath(float radius) {
    Matrix matrix = scaleMatrix;
    // E.g. radius 48 with baseSize 100 gives factor 0.96. It needs both paths from initialize, so
    // callers use it only when useCustomPath is true.
    matrix.setScale(2 * radius / baseSize, 2 * radius / baseSize);
    normalizedPath.transform(matrix, scaledPath);
  }

  public final void initialize(Context context, DisplayMetrics metrics, IconLayoutConfig layout,
      FolderIcon icon, int cellWidth, int paddingTop) {
    if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 2) != 0)
      context = new ContextThemeWrapper(context, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]);
    baseColor = ThemeUtils.getAttrColor(context, 2130969205);
    folderIcon = icon;

    int cellHeightWithGap = layout.cellHeightWithGap;
    int gapY = layout.gapY;
    previewCount = layout.previewCount;

    // E.g. cell height 120, gapY 8 and width 110 give iconSize 104 and offsetX (110 - 104) / 2 =
    // 3.
    iconSize = Math.min(cellHeightWithGap - gapY * 2, cellWidth);

    offsetX = (cellWidth - iconSize) / 2;
    offsetY = layout.topPadding + gapY + paddingTop;

    shadowRadius = (int) ThemeUtils.dpToPx(0, metrics);
    cornerRadius = (int) ThemeUtils.dpToPx(11f, metrics);
    // If reflection fails, useCustomPath keeps its previous value and drawing falls back to the
    // rounded square and circular clip.
    try {
      if (createPathMethod == null) {
        ClassLoader classLoader = FolderIconBackground.class.getClassLoader();
        Objects.requireNonNull(classLoader);
        createPathMethod = classLoader.loadClass("android.util.PathParser")
                .getDeclaredMethod("createPathFromPathData", String.class);
      }
      // Parsed from the same data that set baseSize and shared by all instances. Each instance
      // parses its own scaledPath, because transformPath writes into it.
      String pathData = loadPathData();
      normalizedPath = (Path) createPathMethod.invoke(null, pathData);
      scaledPath = (Path) createPathMethod.invoke(null, pathData);
      useCustomPath = true;
    } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
    }

    updateShape();
  }
}
