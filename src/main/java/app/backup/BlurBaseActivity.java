/*
 * Base activity that wraps each subclass layout in a shared frame with a toolbar and, where
 * supported, a blurred-wallpaper background. onCreate installs activity_blur_base, and the three
 * setContentView overrides redirect subclass content into its base_container, replacing whatever
 * was there.
 */
package app.backup;

import androidx.appcompat.app.AppCompatActivity;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.math.MathUtils;
import app.theme3.ThemeHelper;
import launcher.wallpaper.BlurDrawable;
import launcher.wallpaper.WallpaperBlurManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public abstract class BlurBaseActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle onSavedInstanceState) {
		ThemeHelper.applyTheme(this);
		// Both the framework and the AppCompat no-title features are requested before
		// super.onCreate, because window features must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(onSavedInstanceState);
		// This calls super's setContentView directly, since the overrides below look for
		// base_container, which doesn't exist yet.
		super.setContentView(R.layout.activity_blur_base);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		// Blur is skipped when themeIndex is 2 or blur isn't supported, and the content then keeps
		// its default background.
		if (ThemeHelper.themeIndex != 2 && WallpaperBlurManager.blurSupported) {
			// The overlay is the theme's primary color at alpha 220 of 255, about 86% opaque.
			int background = MathUtils.withAlpha(ThemeUtils.getAttrColor(this, R.attr.primary), 220);
			BlurDrawable drawable = LauncherApp.getInstance().appComponent.blurWallpaperProvider.createAnimator();
			drawable.setOverlayColor(background);
			findViewById(android.R.id.content).setBackground(drawable);
		}
	}

	@Override
	public void setContentView(View view) {
		ViewGroup parent = findViewById(R.id.base_container);
		// Removing existing children makes repeated calls replace content instead of stacking it.
		parent.removeAllViews();
		parent.addView(view);
	}

	@Override
	public final void setContentView(int layoutRes) {
		ViewGroup parent = findViewById(R.id.base_container);
		parent.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(layoutRes, parent);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		ViewGroup parent = findViewById(R.id.base_container);
		parent.removeAllViews();
		parent.addView(view, params);
	}
}
