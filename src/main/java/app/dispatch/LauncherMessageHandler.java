/*
 * Handler callback with two modes fixed by the constructor. With a Launcher (kind 0), message 1
 * advances each auto-advance widget, staggered 250 ms apart, then re-posts message 1 for 20 s
 * later, so the ticks keep repeating. Without a Launcher (kind 1), it handles message 2 (grid
 * preview reset) and message 3 (host-reset broadcast), but only once the public launcher field has
 * been set. It returns true for every message.
 */
package app.dispatch;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Advanceable;

import com.android.launcher3.Launcher;

import app.launcher.callbacks.ActionRunnable;

public final class LauncherMessageHandler implements Handler.Callback {
    public final int kind;
    public Launcher launcher;
    
	@Override
	public final boolean handleMessage(Message msg) {
        switch (kind){
            case 0:
                if (msg.what == 1) {
                    int i = 0;
                    Launcher launcher = this.launcher;
                    for (Object key: launcher.widgetsToAdvance.keySet()) {
                        View view = (View) key;
                        AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo)launcher.widgetsToAdvance.get(view);
                        View advanceView = view.findViewById(appWidgetProviderInfo.autoAdvanceViewId);
            
                        // The stagger counts every widget in the map, even those without an
                        // Advanceable view: the third entry (i = 2) advances 500 ms after the pass
                        // starts.
                        int delay = i * 250;
                        if (advanceView instanceof Advanceable) {
                            launcher.autoAdvanceHandler.postDelayed(new ActionRunnable(21,advanceView), delay);
                        }
            
                        i++;
                    }
        
                    // Dropping any pending message 1 first keeps only one tick queued.
                    launcher.autoAdvanceHandler.removeMessages(1);
                    launcher.autoAdvanceHandler.sendMessageDelayed(launcher.autoAdvanceHandler.obtainMessage(1), 20000L);
        
                    launcher.autoAdvanceSentTime = System.currentTimeMillis();
        
                }
                return true;
            
            default:
            if (launcher != null) {
                switch (msg.what) {
                    case 2:
                        launcher.resetGridPreview();
                        break;
                    case 3:
                        // obj must be a Context, and a null obj sends nothing; setPackage limits
                        // the broadcast to that context's own package.
                        Context appContext = (Context) msg.obj;
                        if (appContext != null) {
                            Intent intent = new Intent("com.android.launcher3.intent.ACTION_APPWIDGET_HOST_RESET").setPackage(appContext.getPackageName());
                            appContext.sendBroadcast(intent);
                        }
                        break;
                }
            }
            return true;
        }
		
	}

    public LauncherMessageHandler(){
        kind=1;
    }
    
    public LauncherMessageHandler(Launcher launcher){
        kind=0;
        this.launcher = launcher;
    }

}
