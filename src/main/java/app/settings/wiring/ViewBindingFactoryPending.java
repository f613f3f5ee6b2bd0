package app.settings.wiring;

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
import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import com.android.launcher3.settings.ui.splash.SplashView;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ui.binding.EmptyRootBinding;
import ui.binding.OptionsDialogBinding;
import ui.binding.PagerScreenBinding;
import ui.binding.PermissionScreenState;
import ui.binding.ProgressCardBinding;
import ui.binding.PromoBannerBinding;
import ui.binding.RecyclerScreenBinding;
import ui.binding.WallpaperBinding;
import ui.binding.WidgetSettingBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatActivity;

// Own ViewBindingFactory cases moved out unchanged, with their kind numbers, until their activities compile.
// Inflates the view binding of the host activity selected by kind; a missing view throws with its resource name
public final class ViewBindingFactoryPending implements Function0 {
    public  final int kind;
    public  final AppCompatActivity host;

    public ViewBindingFactoryPending(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                LayoutInflater inflater = ((WidgetSettingActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558448, null, false);
                int id = 2131361987;
                AppCompatTextView firstText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                if (firstText != null) {
                    id = 2131361994;
                    AppCompatTextView secondText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                    if (secondText != null) {
                        id = 2131362578;
                        CardView card = (CardView) Preconditions.findChildViewById(id, rootView);
                        if (card != null) {
                            id = 2131362983;
                            if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                id = 2131362984;
                                if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                    id = 2131363100;
                                    RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(id, rootView);
                                    if (recyclerView != null) {
                                        return new WidgetSettingBinding((ConstraintLayout) rootView, firstText, secondText, card, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
