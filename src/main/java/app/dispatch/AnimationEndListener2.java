/*
 * Cleanup listener for a transition animation. When the animation ends it calls
 * LauncherTransitionHolder.prepareForTransition with false on the view and on the Composition. It
 * then resets each view mapped to 1 in layerTypes to layer type 0 (none), clears the controller's
 * holder and finally calls the strategy's onAnimationsEnded. All collaborators arrive through the
 * constructor and are final.
 */
package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

import app.image.LauncherTransitionHolder;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final LauncherTransitionHolder controller;
    public final View view;
    public final Composition secondView;
    /**
     * Keys are views and values are Integer markers; only entries equal to 1 are reset, and a null
     * value would fail when unboxed.
     */
    public final HashMap layerTypes;
    public final AnimationStrategy callback;
    /**
     * Selects the switch branch in onAnimationEnd; all three branches run identical steps, so any
     * value gives the same cleanup.
     */
    public final int kind;
    public AnimationEndListener2(LauncherTransitionHolder controller, View view, Composition value, HashMap layerTypes, AnimationStrategy listener2,int kind) {
        
        super();
        this.kind=kind;
        this.controller = controller;
        this.view = view;
        secondView = value;
        this.layerTypes = layerTypes;
        callback = listener2;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind){
            case 0:
                // getClass() here only forces a NullPointerException when controller is null,
                // before any view is touched.
                controller.getClass();
                LauncherTransitionHolder.prepareForTransition(view, false);
                LauncherTransitionHolder.prepareForTransition(secondView, false);
                HashMap map = layerTypes;
                // HashMap iteration order is unspecified, so layers are cleared in no fixed order.
                for (View view : (Set<View>) map.keySet()) {
                    Integer num = (Integer) map.get(view);
        
                    if (num.intValue() == 1) {
                        View view2 = view;
            
                        view2.setLayerType(0, null);
                    }
        
                }
    
                // The holder is cleared before the callback, so onAnimationsEnded already sees the
                // controller without a holder.
                controller.holder = null;
                callback.onAnimationsEnded();
                break;

            case 1:
                controller.getClass();
                LauncherTransitionHolder.prepareForTransition(view, false);
                LauncherTransitionHolder.prepareForTransition(secondView, false);
                HashMap map1 = layerTypes;
                for (View view1 : (Set<View>) map1.keySet()) {
                    Integer num = (Integer) map1.get(view1);
        
                    if (num.intValue() == 1) {
                        View view2 = view1;
            
                        view2.setLayerType(0, null);
                    }
        
                }
    
                controller.holder = null;
                callback.onAnimationsEnded();
                break;


            default:
            controller.getClass();
                LauncherTransitionHolder.prepareForTransition(view, false);
                LauncherTransitionHolder.prepareForTransition(secondView, false);
                HashMap map2 = layerTypes;
                for (View view2 : (Set<View>) map2.keySet()) {
                    Integer num = (Integer) map2.get(view2);
        
                    if (num.intValue() == 1) {
                        View view22 = view2;
            
                        view22.setLayerType(0, null);
                    }
        
                }
    
                controller.holder = null;
                callback.onAnimationsEnded();
                break;
        
        }
        
    }
}
