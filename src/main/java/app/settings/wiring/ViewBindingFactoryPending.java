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
            case 5: {
                LayoutInflater inflater = ((ThemeActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558446, null, false);
                int id = 2131361992;
                LinearLayoutCompat firstGroup = (LinearLayoutCompat) Preconditions.findChildViewById(id, rootView);
                if (firstGroup != null) {
                    id = 2131361994;
                    AppCompatButton firstButton = (AppCompatButton) Preconditions.findChildViewById(id, rootView);
                    if (firstButton != null) {
                        id = 2131361998;
                        LinearLayoutCompat secondGroup = (LinearLayoutCompat) Preconditions.findChildViewById(id, rootView);
                        if (secondGroup != null) {
                            id = 2131362000;
                            AppCompatButton secondButton = (AppCompatButton) Preconditions.findChildViewById(id, rootView);
                            if (secondButton != null) {
                                id = 2131362053;
                                AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) Preconditions.findChildViewById(id, rootView);
                                if (firstCheckBox != null) {
                                    id = 2131362054;
                                    AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) Preconditions.findChildViewById(id, rootView);
                                    if (secondCheckBox != null) {
                                        id = 2131362091;
                                        if ((NestedScrollView) Preconditions.findChildViewById(id, rootView) != null) {
                                            id = 2131362322;
                                            AppCompatImageView firstImage = (AppCompatImageView) Preconditions.findChildViewById(id, rootView);
                                            if (firstImage != null) {
                                                id = 2131362323;
                                                AppCompatImageView secondImage = (AppCompatImageView) Preconditions.findChildViewById(id, rootView);
                                                if (secondImage != null) {
                                                    id = 2131362578;
                                                    CardView card = (CardView) Preconditions.findChildViewById(id, rootView);
                                                    if (card != null) {
                                                        id = 2131362910;
                                                        if ((LinearLayout) Preconditions.findChildViewById(id, rootView) != null) {
                                                            id = 2131362923;
                                                            if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                                                id = 2131362939;
                                                                View bannerView = Preconditions.findChildViewById(id, rootView);
                                                                if (bannerView != null) {
                                                                    PromoBannerBinding.bind(bannerView);
                                                                    return new OptionsDialogBinding((ConstraintLayout) rootView, firstGroup, firstButton, secondGroup, secondButton, firstCheckBox, secondCheckBox, firstImage, secondImage, card);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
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
