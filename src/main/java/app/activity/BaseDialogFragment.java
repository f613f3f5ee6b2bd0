package app.activity;

import androidx.fragment.app.DialogFragment;

import app.ads.AdManager;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

/**
 * Base of the dialog fragments: the layout given to the constructor is the dialog's content, and
 * the ad manager is injected on attach.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Injected by the Hilt base of each dialog on attach, so it is null before that.
     */
    public AdManager admobUtils;

    /**
     * The native ad loaded for this dialog. It is destroyed with the fragment.
     */
    public NativeAd nativeAd;

    public BaseDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onDestroy() {
        // nativeAd is destroyed but keeps its reference, as in BaseActivity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
