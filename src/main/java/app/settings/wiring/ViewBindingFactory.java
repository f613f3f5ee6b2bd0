package app.settings.wiring;

import ui.binding.WallpaperBinding;
import ui.binding.PermissionScreenState;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import app.helpers.Preconditions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.launcher3.settings.ui.HomeSettingActivity;

import ui.binding.EmptyRootBinding;
import ui.binding.OptionsDialogBinding;
import ui.binding.PagerScreenBinding;
import ui.binding.RecyclerScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatActivity;

// Inflates the view binding of the host activity selected by kind; a missing view throws with its resource name
public final class ViewBindingFactory implements Function0 {
    public  final int kind;
    public  final AppCompatActivity host;

    public ViewBindingFactory(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LayoutInflater inflater = ((HomeSettingActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558438, null, false);
                ConstraintLayout root = (ConstraintLayout) rootView;
                FragmentContainerView container = (FragmentContainerView) Preconditions.findChildViewById(2131362503, rootView);
                if (container == null) {
                    String missingId = rootView.getResources().getResourceName(2131362503);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                return new EmptyRootBinding(root);
            }
        }
        // The other kinds' activities wait in ViewBindingFactoryPending.
        return null;
        // Kinds whose activities are not in the build yet are in ViewBindingFactoryPending.
        throw new IllegalStateException("kind " + kind);
    }
}
