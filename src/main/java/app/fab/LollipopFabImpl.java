/*
 * Floating action button behaviour built on the platform's own view elevation. A StateListAnimator
 * moves elevation and translationZ as the view's state changes. The background is a RippleDrawable
 * around a shape drawable, with an optional border layer beneath it. Padding applies only when the
 * viewDelegate target's k is set or a small button must grow to the minimum touch target;
 * getPadding and shouldAddPadding test the same conditions. The compat shadow, state and pre-draw
 * hooks are empty here.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.motion.swipe.MultiWrapper;
import compat.ContextColorHelper;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopFabImpl extends FloatingActionButtonImpl {
   public StateListAnimator stateAnimator;

   public LollipopFabImpl(FloatingActionButton button, MultiWrapper viewDelegate) {
      super(button, viewDelegate);
   }

   public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
      // Elevation jumps to its value at once while translationZ animates over 100 ms, both in one
      // set with the shared elevation interpolator.
      AnimatorSet set = new AnimatorSet();
      FloatingActionButton view = this.view;
      set.play(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
      set.setInterpolator(FloatingActionButtonImpl.ELEVATION_INTERPOLATOR);
      return set;
   }

   @Override
   public final float getElevation() {
      return this.view.getElevation();
   }

   @Override
   public final void getPadding(Rect rect) {
      if (((FloatingActionButton)this.viewDelegate.target).k) {
         super.getPadding(rect);
      } else if (this.ensureMinTouchTargetSize && this.view.getSizeDimension() < this.minTouchTargetSize) {
         // Example: a 40 px button with a 48 px minimum gets 4 px on every side; integer division
         // makes a 41 px button get 3.
         int inset = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
         rect.set(inset, inset, inset, inset);
      } else {
         rect.set(0, 0, 0, 0);
      }

   }

   @Override
   public final void onCompatShadowChanged() {
   }

   @Override
   public final void onElevationsChanged() {
      this.updatePadding();
   }

   @Override
   public final void onStateChanged(int[] state) {
   }

   @Override
   public final void setElevations(float elevation, float hoverFocusTranslationZ, float pressedTranslationZ) {
      int sdkInt = Build.VERSION.SDK_INT;
      View view = this.view;
      // The animator is rebuilt only while the view still carries the one this class last
      // installed, which starts as null, so a StateListAnimator set on the view from elsewhere is
      // left in place.
      if (view.getStateListAnimator() == this.stateAnimator) {
         StateListAnimator animator = new StateListAnimator();
         AnimatorSet set = this.createElevationAnimator(elevation, pressedTranslationZ);
         // StateListAnimator uses the first state set that matches. Pressed therefore comes first,
         // then hovered and focused, focused, hovered, plain enabled, and finally EMPTY_STATE_SET
         // as the fallback that drops both values to 0.
         animator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, set);
         set = this.createElevationAnimator(elevation, hoverFocusTranslationZ);
         animator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, set);
         set = this.createElevationAnimator(elevation, hoverFocusTranslationZ);
         animator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, set);
         set = this.createElevationAnimator(elevation, hoverFocusTranslationZ);
         animator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, set);
         // Enabled state: elevation is set at once, then translationZ settles to 0 over 100 ms. On
         // SDK 24 and lower, an extra 100 ms step to the translationZ held when the animator was
         // built plays first.
         set = new AnimatorSet();
         ArrayList animators = new ArrayList();
         animators.add(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(0L));
         if (sdkInt <= 24) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(100L));
         }

         animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
         set.playSequentially((Animator[])animators.toArray(new Animator[0]));
         set.setInterpolator(FloatingActionButtonImpl.ELEVATION_INTERPOLATOR);
         animator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);
         set = this.createElevationAnimator(0.0F, 0.0F);
         animator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, set);
         this.stateAnimator = animator;
         view.setStateListAnimator(animator);
      }

      // Padding is refreshed on every call, whether or not the animator was rebuilt, as long as
      // padding applies.
      if (this.shouldAddPadding()) {
         this.updatePadding();
      }

   }

   @Override
   public final void setRippleColor(ColorStateList rippleColor) {
      Drawable ripple = this.rippleDrawable;
      // After createBackground this is a RippleDrawable; otherwise the base class handles the
      // color.
      if (ripple instanceof RippleDrawable) {
         ((RippleDrawable)ripple).setColor(RippleUtils.convertToRippleDrawableColor(rippleColor));
      } else {
         super.setRippleColor(rippleColor);
      }

   }

   @Override
   public final boolean shouldAddPadding() {
      return ((FloatingActionButton)this.viewDelegate.target).k || this.ensureMinTouchTargetSize && this.view.getSizeDimension() < this.minTouchTargetSize;
   }

   @Override
   public final void createBackground(ColorStateList backgroundTint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
      ShapeAppearanceModel shapeModel = this.shapeModel;
      Objects.requireNonNull(shapeModel);
      MaterialShapeDrawable shape = new StatefulShapeDrawable(shapeModel);
      this.shapeDrawable = shape;
      shape.setTintList(backgroundTint);
      // A null shape model has already thrown NullPointerException above, and a null tint mode
      // keeps the drawable's default mode.
      if (tintMode != null) {
         this.shapeDrawable.setTintMode(tintMode);
      }

      this.shapeDrawable.initializeElevationOverlay(this.view.getContext());
      Drawable background;
      if (borderWidth > 0) {
         Context context = this.view.getContext();
         BorderDrawable border = new BorderDrawable(Objects.requireNonNull(this.shapeModel));
         // The four stroke colors, for the top and bottom outer and inner edges, come from color
         // resources.
         int topOuterColor = ContextColorHelper.getColor(context, 2131099908);
         int topInnerColor = ContextColorHelper.getColor(context, 2131099907);
         int bottomOuterColor = ContextColorHelper.getColor(context, 2131099905);
         int bottomInnerColor = ContextColorHelper.getColor(context, 2131099906);
         border.topOuterStrokeColor = topOuterColor;
         border.topInnerStrokeColor = topInnerColor;
         border.bottomOuterStrokeColor = bottomOuterColor;
         border.bottomInnerStrokeColor = bottomInnerColor;
         float width = borderWidth;
         if (border.borderWidth != width) {
            border.borderWidth = width;
            // Stroke width is borderWidth times 1.3333, so a 3 px border strokes at about 4 px;
            // the shader is flagged for rebuilding.
            border.paint.setStrokeWidth(width * 1.3333F);
            border.invalidateShader = true;
            border.invalidateSelf();
         }

         if (backgroundTint != null) {
            // The border color follows the tint for the border's current state and keeps its
            // previous color when the tint has none for that state.
            border.currentBorderTintColor = backgroundTint.getColorForState(border.getState(), border.currentBorderTintColor);
         }

         border.borderTint = backgroundTint;
         border.invalidateShader = true;
         border.invalidateSelf();
         this.borderDrawable = border;
         BorderDrawable borderLayer = this.borderDrawable;
         // These getClass() calls throw NullPointerException if either layer is null. The border
         // becomes the lower layer, and the shape is drawn over it.
         borderLayer.getClass();
         MaterialShapeDrawable shapeLayer = this.shapeDrawable;
         shapeLayer.getClass();
         background = new LayerDrawable(new Drawable[]{borderLayer, shapeLayer});
      } else {
         this.borderDrawable = null;
         background = this.shapeDrawable;
      }

      ColorStateList convertedRippleColor = RippleUtils.convertToRippleDrawableColor(rippleColor);
      // The ripple wraps the shape or the layered background with no mask, and the same object
      // serves as both rippleDrawable and contentBackground.
      RippleDrawable ripple = new RippleDrawable(convertedRippleColor, background, null);
      this.rippleDrawable = ripple;
      this.contentBackground = ripple;
   }

   @Override
   public final void onPreDraw() {
   }
}
