/*
 * End-of-animation cleanup that repeats AnimationEndListener2's steps and also hides a view. It
 * calls prepareForTransition with false on the view and on the Composition, and makes hiddenView
 * INVISIBLE. It then resets the views mapped to 1 in layerTypes to layer type 0, clears the holder
 * and calls onAnimationsEnded.
 */
package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

import app.image.LauncherTransitionHolder;

public final class ViewFadeEndListener extends AnimatorListenerAdapter {
    public final LauncherTransitionHolder controller;
    public final View view;
    public final View hiddenView;
    public final Composition secondView;
    public final HashMap layerTypes;
    public final AnimationStrategy callback;
    /**
     * Note the argument order: the Composition comes before the view to hide.
     */
    public ViewFadeEndListener(LauncherTransitionHolder loadAnimator, View view, Composition value, View view1, HashMap map, AnimationStrategy listener2) {
        controller = loadAnimator;
        this.view = view;
        secondView = value;
        hiddenView = view1;
        layerTypes = map;
        callback = listener2;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        LauncherTransitionHolder loadAnimator = controller;
        // Fails with a NullPointerException here when no controller was given.
        loadAnimator.getClass();
        LauncherTransitionHolder.prepareForTransition(view, false);
        LauncherTransitionHolder.prepareForTransition(secondView, false);
        // INVISIBLE keeps the view's layout space, unlike GONE.
        hiddenView.setVisibility(View.INVISIBLE);
        HashMap map = layerTypes;
        Iterator iterator;
        iterator = map.keySet().iterator();
        
        // drop the layers of the views marked with 1
        do{
            if (!iterator.hasNext()) {
                break;
            }
            View view = (View)iterator.next();
            Integer num = (Integer)map.get(view);
            if (num.intValue() == 1) {
                View view2 = view;
                view2.setLayerType(0, null);
            }
        }while(true);
        // Cleared before the callback runs.
        loadAnimator.holder = null;
        callback.onAnimationsEnded();
    }
}
