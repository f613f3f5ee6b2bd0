package app.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.actions.CallbackDispatcher;
import app.ads.AdManager;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

/**
 * Base of the settings and intro fragments, the fragment counterpart of BaseActivity: the layout
 * given to the constructor is inflated as the fragment's view, the ad manager is injected on
 * attach, and activity results come back through onActivityForResult.
 */
public abstract class BaseLayoutFragment extends Fragment {

    /**
     * Injected by the Hilt base of each fragment on attach, so it is null before that.
     */
    public AdManager admobUtils;

    /**
     * The native ad loaded for this screen. It is destroyed with the fragment.
     */
    public NativeAd nativeAd;

    /**
     * Registered during construction, because registerForActivityResult must run before the
     * fragment is created.
     */
    public final ActivityResultLauncher<Intent> startActivityForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(3, this));

    public BaseLayoutFragment(int layoutId) {
        super(layoutId);
    }

    public AdManager getAdmobUtils() {
        return admobUtils;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public ActivityResultLauncher<Intent> getStartActivityForResult() {
        return startActivityForResult;
    }

    public void onActivityForResult(ActivityResult result) {}

    @Override
    public void onDestroy() {
        // nativeAd is destroyed but keeps its reference, as in BaseActivity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
