/*
 * One ValueAnimator update listener shared by many unrelated views and drawables. The kind chosen
 * at construction decides how target is cast and which property each animation frame pushes.
 * Several cases read the animated value as a Float, cases 4 and 7 read it as an Integer color, and
 * case 2 uses the animated fraction instead. Any kind above 12 only invalidates a shimmer
 * drawable. A kind paired with a target of another type fails with a ClassCastException on the
 * first frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.android.launcher3.AppWidgetResizeFrame;
import com.android.launcher3.BaseRecyclerViewFastScrollBar;
import com.android.launcher3.ButtonDropTarget;
import com.android.launcher3.Hotseat;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.applibrary.view.AZWaveSideBarView;
import com.android.launcher3.dragndrop.DragLayer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import fading.FadeOverlay;
import fading.ResultListener;
import app.image.LauncherTransitionHolder;
import shape.ShapeBackground;
import transition.DrawableFactory;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
	// Selects which target type and update onAnimationUpdate applies.
	public final int kind;
	public final Object target;

	public AnimatorUpdateHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		Object obj = target;
		switch (kind) {
			case 0:
				float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				ShapeBackground shapeBackground = ((BottomSheetBehavior) obj).i;
				if (shapeBackground != null) {
					shapeBackground.setInterpolation(interpolation);
				}
				break;
			case 1:
				// Scales a 0..1 value to an 8-bit alpha by truncation, so 0.5 gives 127. Both
				// layers share that alpha, and the host view is invalidated so the change gets
				// drawn.
				int intValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
				FadeOverlay overlay = (FadeOverlay) obj;
				overlay.firstLayer.setAlpha(intValue);
				overlay.secondLayer.setAlpha(intValue);
				overlay.hostView.invalidate();
				break;
			case 2:
				((ResultListener) obj).progress = valueAnimator.getAnimatedFraction();
				break;
			case 3:
				((AppWidgetResizeFrame) obj).requestLayout();
				break;
			case 4:
				BaseRecyclerViewFastScrollBar baseRecyclerViewFastScrollBar = (BaseRecyclerViewFastScrollBar) obj;
				baseRecyclerViewFastScrollBar.thumbPaint.setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
				View view = baseRecyclerViewFastScrollBar.recyclerView;
				Point point = baseRecyclerViewFastScrollBar.thumbOffset;
				int x = point.x;
				int y = point.y;
				// Redraws only the thumb rectangle rather than the whole list. For example, an
				// offset of (10, 40) and a 6x80 thumb invalidate (10, 40)-(16, 120).
				view.invalidate(x, y, baseRecyclerViewFastScrollBar.thumbWidth + x, baseRecyclerViewFastScrollBar.thumbHeight + y);
				break;
			case 5:
				ButtonDropTarget buttonDropTarget = (ButtonDropTarget) obj;
				// Builds a fresh ColorMatrixColorFilter from colorMatrix as it stands on this
				// frame and applies it to the icon.
				buttonDropTarget.iconDrawable.setColorFilter(new ColorMatrixColorFilter(buttonDropTarget.colorMatrix));
				buttonDropTarget.invalidate();
				break;
			case 6:
				float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				DrawableFactory drawableFactory = (DrawableFactory) obj;
				float progress;
				// In layout mode 0 with snapToTarget set, position jumps straight to the target
				// (progress 1), while the scale below still follows the raw animated value.
				if (drawableFactory.layoutMode == 0 && drawableFactory.snapToTarget) {
					progress = 1.0f;
				} else {
					progress = floatValue;
				}
				// Linear blend from start to target. With startX 0, targetX 200 and progress 0.25,
				// this gives 0 * 0.75 + 200 * 0.25 = 50.
				float f = (drawableFactory.startX * (1.0f - progress)) + (drawableFactory.targetX * progress);
				float f2 = drawableFactory.targetScale;
				float f3 = drawableFactory.startScale;
				float f4 = (floatValue * f2) + ((1.0f - floatValue) * f3);
				drawableFactory.view.setTranslationX(f);
				drawableFactory.view.setTranslationY((progress * drawableFactory.targetY) + ((1.0f - progress) * drawableFactory.startY));
				drawableFactory.view.setScaleX(f4);
				drawableFactory.view.setScaleY(f4);
				break;
			case 7:
				((ColorDrawable) ((Hotseat) obj).backgroundDrawable).setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
				break;
			case 8:
				DragLayer dragLayer = ((Launcher) ((LauncherTransitionHolder) obj).owner).dragLayer;
				// The drag layer is redrawn only while its scrim alpha is above zero, so frames
				// with no visible scrim cause no invalidation.
				if (dragLayer.scrimAlpha > 0.0f) {
					dragLayer.invalidate();
					break;
				}
				break;
			case 9:
				float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				Rect rect = Workspace.tempRect;
				((Workspace) obj).setTransitionProgress(floatValue2, 2);
				break;
			case 10:
				((DragLayer) obj).setBackgroundAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
				break;
			case 11:
				AZWaveSideBarView aZWaveSideBarView = (AZWaveSideBarView) obj;
				aZWaveSideBarView.animProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
				// The selection moves to targetIndex only on the frame where progress is exactly
				// 1.0, and only if targetIndex differs from currentIndex and lies within letters.
				// An out-of-range target leaves selectedIndex as it was, while the view still
				// redraws on every frame.
				if (aZWaveSideBarView.animProgress == 1.0f) {
					int currentIndex = aZWaveSideBarView.currentIndex;
					int targetIndex = aZWaveSideBarView.targetIndex;
					if (currentIndex != targetIndex && targetIndex >= 0 && targetIndex < aZWaveSideBarView.letters.size()) {
						aZWaveSideBarView.selectedIndex = aZWaveSideBarView.targetIndex;
					}
				}
				aZWaveSideBarView.invalidate();
				break;
			case 12:
				TextInputLayout textInputLayout = (TextInputLayout) obj;
				textInputLayout.v0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
				break;
			default:
				((ShimmerDrawable) obj).invalidateSelf();
				break;
		}
	}
}
