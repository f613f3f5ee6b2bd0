package app.library.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;

import app.binding.FragmentHolder;
import app.library.db.CategoryWithApps;

/**
 * The App Library settings' category picker for one app: the categories listed, a tap on one
 * files the app there (GenericClickListener kind 3); the app's current category only closes it.
 */
public final class SettingCategoryDialog extends DialogFragment {
    public final ArrayList items;
    /** The category the app is in now. */
    public final CategoryWithApps current;
    public final AppInfo appInfo;
    public final FragmentHolder listener;

    public SettingCategoryDialog(ArrayList items, CategoryWithApps current, AppInfo appInfo, FragmentHolder listener) {
        this.items = items;
        this.current = current;
        this.appInfo = appInfo;
        this.listener = listener;
    }

    /** Used when the system recreates the picker; without its app and categories it closes. */
    public SettingCategoryDialog() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new CategoryPickerAdapter(this, listener, items));
        return list;
    }
}
