/*
 * Builds the view binding for the settings screen that kind selects, each time invoke runs. It
 * inflates that screen's layout from the host's LayoutInflater, checks required child views one by
 * one, and wraps the root plus the kept children in a binding object. The checks run in a fixed
 * order and stop at the first null result, which becomes a NullPointerException carrying that
 * view's resource name. Several views are checked only for presence and never reach the binding,
 * and two screens also bind a nested banner whose result is discarded. Kind 6 leaves all lookups
 * to WallpaperBinding.bind, and nothing here caches a result, so each invoke inflates a fresh
 * tree.
 */
package app.settings.wiring;

import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;
import ui.binding.WidgetSettingBinding;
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
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.splash.SplashView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ui.binding.EmptyRootBinding;
import ui.binding.OptionsDialogBinding;
import ui.binding.PagerScreenBinding;
import ui.binding.ProgressCardBinding;
import ui.binding.PromoBannerBinding;
import ui.binding.RecyclerScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatActivity;

// Inflates the view binding of the host activity selected by kind; a missing view throws with its resource name
public final class ViewBindingFactory implements Function0 {
    /**
     * Selects the inflate branch; values 0 to 6 have their own cases, and any other value uses the
     * widget-settings default.
     */
    public  final int kind;
    /**
     * Cast to the activity class of the chosen branch only to reach its LayoutInflater; a
     * mismatched kind and host throws ClassCastException on invoke.
     */
    public  final AppCompatActivity host;

    public ViewBindingFactory(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Returns Object because Function0 is used raw, so callers cast to the binding type of the
     * kind they built. Each branch inflates with a null parent and attachToRoot false, so the root
     * comes back unattached and without parent layout params, and nothing here attaches it.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LayoutInflater inflater = ((HomeSettingActivity) host).getLayoutInflater();
                // Throws NullPointerException with this text as its message if getLayoutInflater
                // returned null.
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558438, null, false);
                // The layout's root must be a ConstraintLayout; any other root type fails here
                // with ClassCastException, before any child lookup.
                ConstraintLayout root = (ConstraintLayout) rootView;
                // The container is only tested for presence. EmptyRootBinding keeps the root
                // alone, but a layout lacking this child still fails at inflation.
                FragmentContainerView container = (FragmentContainerView) Preconditions.findChildViewById(2131362503, rootView);
                if (container == null) {
                    // getResourceName yields the fully qualified package:type/entry name, so the
                    // message identifies the view although only a numeric id is held.
                    String missingId = rootView.getResources().getResourceName(2131362503);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                return new EmptyRootBinding(root);
            }
            case 1: {
                LayoutInflater inflater = ((IntroActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558434, null, false);
                // If the found view is not a ViewPager2, the cast throws ClassCastException
                // instead of the missing-view error; the same holds for every typed lookup below.
                ViewPager2 pager = (ViewPager2) Preconditions.findChildViewById(2131362636, rootView);
                if (pager == null) {
                    String missingId = rootView.getResources().getResourceName(2131362636);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // The root is cast only here, so a non-ConstraintLayout root in this layout fails
                // after the pager check rather than before it.
                return new PagerScreenBinding((ConstraintLayout) rootView, pager);
            }
            case 2: {
                LayoutInflater inflater = ((LanguageActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558435, null, false);
                // id always holds the lookup in progress, because each success overwrites it with
                // the next id before searching. When any lookup returns null, the nest unwinds
                // with id still naming the missing view. For example, if both buttons are found
                // but the card is absent, id is 2131362578 on reaching the throw.
                int id = 2131361994;
                AppCompatButton firstButton = (AppCompatButton) Preconditions.findChildViewById(id, rootView);
                if (firstButton != null) {
                    id = 2131362000;
                    AppCompatButton secondButton = (AppCompatButton) Preconditions.findChildViewById(id, rootView);
                    if (secondButton != null) {
                        id = 2131362578;
                        CardView card = (CardView) Preconditions.findChildViewById(id, rootView);
                        if (card != null) {
                            id = 2131362686;
                            RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(id, rootView);
                            if (recyclerView != null) {
                                id = 2131362923;
                                // This text view and the LinearLayoutCompat after it are required
                                // but not kept in RecyclerScreenBinding.
                                if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                    id = 2131362928;
                                    if ((LinearLayoutCompat) Preconditions.findChildViewById(id, rootView) != null) {
                                        id = 2131362939;
                                        View bannerView = Preconditions.findChildViewById(id, rootView);
                                        if (bannerView != null) {
                                            // The banner binding returned here is discarded, so
                                            // the screen binding does not expose it; any exception
                                            // bind throws still propagates out of invoke.
                                            PromoBannerBinding.bind(bannerView);
                                            // The root cast happens only at construction, after
                                            // all seven lookups have passed.
                                            return new RecyclerScreenBinding((ConstraintLayout) rootView, firstButton, secondButton, card, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when some lookup returned null, since every success path returns
                // inside the nest.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 3: {
                LayoutInflater inflater = ((RequestPermissionActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                // Twenty lookups run in order; eleven of the views go into PermissionScreenState
                // and nine are presence checks only.
                View rootView = inflater.inflate(2131558545, null, false);
                int id = 2131361954;
                if ((FrameLayout) Preconditions.findChildViewById(id, rootView) != null) {
                    id = 2131361991;
                    AppCompatTextView textView = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                    if (textView != null) {
                        id = 2131362156;
                        // This lookup has no cast, so any view type satisfies it.
                        if (Preconditions.findChildViewById(id, rootView) != null) {
                            id = 2131362334;
                            if ((AppCompatImageView) Preconditions.findChildViewById(id, rootView) != null) {
                                id = 2131362338;
                                if ((AppCompatImageView) Preconditions.findChildViewById(id, rootView) != null) {
                                    id = 2131362347;
                                    if ((AppCompatImageView) Preconditions.findChildViewById(id, rootView) != null) {
                                        id = 2131362350;
                                        if ((AppCompatImageView) Preconditions.findChildViewById(id, rootView) != null) {
                                            id = 2131362359;
                                            if ((AppCompatImageView) Preconditions.findChildViewById(id, rootView) != null) {
                                                id = 2131362476;
                                                // The five rows and, below, the five toggles are
                                                // passed to the constructor in the order they are
                                                // looked up, which is ascending id order.
                                                RelativeLayout firstRow = (RelativeLayout) Preconditions.findChildViewById(id, rootView);
                                                if (firstRow != null) {
                                                    id = 2131362477;
                                                    RelativeLayout secondRow = (RelativeLayout) Preconditions.findChildViewById(id, rootView);
                                                    if (secondRow != null) {
                                                        id = 2131362478;
                                                        RelativeLayout thirdRow = (RelativeLayout) Preconditions.findChildViewById(id, rootView);
                                                        if (thirdRow != null) {
                                                            id = 2131362479;
                                                            RelativeLayout fourthRow = (RelativeLayout) Preconditions.findChildViewById(id, rootView);
                                                            if (fourthRow != null) {
                                                                id = 2131362480;
                                                                RelativeLayout fifthRow = (RelativeLayout) Preconditions.findChildViewById(id, rootView);
                                                                if (fifthRow != null) {
                                                                    id = 2131362847;
                                                                    ToggleButton firstToggle = (ToggleButton) Preconditions.findChildViewById(id, rootView);
                                                                    if (firstToggle != null) {
                                                                        id = 2131362848;
                                                                        ToggleButton secondToggle = (ToggleButton) Preconditions.findChildViewById(id, rootView);
                                                                        if (secondToggle != null) {
                                                                            id = 2131362854;
                                                                            ToggleButton thirdToggle = (ToggleButton) Preconditions.findChildViewById(id, rootView);
                                                                            if (thirdToggle != null) {
                                                                                id = 2131362856;
                                                                                ToggleButton fourthToggle = (ToggleButton) Preconditions.findChildViewById(id, rootView);
                                                                                if (fourthToggle != null) {
                                                                                    id = 2131362857;
                                                                                    ToggleButton fifthToggle = (ToggleButton) Preconditions.findChildViewById(id, rootView);
                                                                                    if (fifthToggle != null) {
                                                                                        id = 2131362925;
                                                                                        if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                                                                            id = 2131362926;
                                                                                            if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                                                                                // Built only after all twenty lookups have
                                                                                                // succeeded; the last two text views are required
                                                                                                // but not stored.
                                                                                                return new PermissionScreenState((ConstraintLayout) rootView, textView, firstRow, secondRow, thirdRow, fourthRow, fifthRow, firstToggle, secondToggle, thirdToggle, fourthToggle, fifthToggle);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if the third row 2131362478 is missing, the lookups for the first
                // two rows have already passed and the message names 2131362478.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 4: {
                LayoutInflater inflater = ((SplashView) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                // Five lookups follow, and all five views are kept in ProgressCardBinding in the
                // order they are found.
                View rootView = inflater.inflate(2131558445, null, false);
                int id = 2131361934;
                AppCompatTextView firstText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                if (firstText != null) {
                    id = 2131362025;
                    CardView card = (CardView) Preconditions.findChildViewById(id, rootView);
                    if (card != null) {
                        id = 2131362305;
                        AppCompatImageView image = (AppCompatImageView) Preconditions.findChildViewById(id, rootView);
                        if (image != null) {
                            id = 2131362484;
                            LinearProgressIndicator progress = (LinearProgressIndicator) Preconditions.findChildViewById(id, rootView);
                            if (progress != null) {
                                id = 2131363045;
                                AppCompatTextView secondText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                                if (secondText != null) {
                                    return new ProgressCardBinding((ConstraintLayout) rootView, firstText, card, image, progress, secondText);
                                }
                            }
                        }
                    }
                }
                // Reached with id at the first missing view of the five; for instance, a missing
                // image leaves id at 2131362305.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 5: {
                LayoutInflater inflater = ((ThemeActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                // Thirteen lookups follow: nine views are kept in OptionsDialogBinding, three are
                // presence checks, and the banner is bound and discarded.
                View rootView = inflater.inflate(2131558446, null, false);
                int id = 2131361992;
                LinearLayoutCompat firstGroup = (LinearLayoutCompat) Preconditions.findChildViewById(id, rootView);
                if (firstGroup != null) {
                    // Ids 2131361994, 2131362000, 2131362578, 2131362923 and 2131362939 are also
                    // looked up in kind 2. Each search runs only within the tree inflated in its
                    // own branch, so sharing ids does not mix the screens.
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
                                        // The NestedScrollView, the LinearLayout at 2131362910 and
                                        // the text view at 2131362923 are checked for presence and
                                        // not stored.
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
                                                                    // As in kind 2, the banner binding is built only as
                                                                    // a check and then dropped.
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
                // Example: with both groups and both buttons present but the first checkbox
                // missing, id is 2131362053 here.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 6: {
                LayoutInflater inflater = ((WallpaperActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558541, null, false);
                // No ids are checked in this branch; how WallpaperBinding.bind treats absent views
                // decides any failure, and its result is returned as is.
                return WallpaperBinding.bind(rootView);
            }
            default: {
                // Any kind other than 0 to 6 lands here and casts host to WidgetSettingActivity.
                LayoutInflater inflater = ((WidgetSettingActivity) host).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                View rootView = inflater.inflate(2131558448, null, false);
                int id = 2131361987;
                AppCompatTextView firstText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                if (firstText != null) {
                    id = 2131361994;
                    // 2131361994 is read as an AppCompatTextView here but as an AppCompatButton in
                    // kinds 2 and 5; each cast applies only to the layout inflated in its own
                    // branch.
                    AppCompatTextView secondText = (AppCompatTextView) Preconditions.findChildViewById(id, rootView);
                    if (secondText != null) {
                        id = 2131362578;
                        CardView card = (CardView) Preconditions.findChildViewById(id, rootView);
                        if (card != null) {
                            id = 2131362983;
                            // The two text views at 2131362983 and 2131362984 are required but not
                            // kept in WidgetSettingBinding.
                            if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                id = 2131362984;
                                if ((AppCompatTextView) Preconditions.findChildViewById(id, rootView) != null) {
                                    id = 2131363100;
                                    RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(id, rootView);
                                    if (recyclerView != null) {
                                        // Four of the six checked views reach the binding, after
                                        // the root.
                                        return new WidgetSettingBinding((ConstraintLayout) rootView, firstText, secondText, card, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached with id at the first absent view, e.g. 2131363100 when only the
                // RecyclerView is missing.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
