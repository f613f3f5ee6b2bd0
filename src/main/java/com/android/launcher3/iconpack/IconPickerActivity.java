package com.android.launcher3.iconpack;

import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupRestoreTask;
import app.icon.EditWidgetAdapter;
import app.iconpicker.IconPack;
import app.iconpicker.IconPackXml;

import com.android.launcher3.R;

import java.util.ArrayList;

/**
 * Every icon of one pack, by the categories of its drawable.xml (BackupRestoreTask mode 2 reads
 * them); a tap returns "packageName" and "resource" (IconPickerItemHolder). Started with the
 * pack's "packageName" and "resolveInfo" (ResolveInfoHolder).
 */
public class IconPickerActivity extends AppCompatActivity {

    /** The pack shown and its name. */
    public static final class PackInfo {
        public final IconPack iconPack;
        public final CharSequence label;

        public PackInfo(IconPack iconPack, CharSequence label) {
            this.iconPack = iconPack;
            this.label = label;
        }
    }

    public PackInfo packInfo;
    public EditWidgetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        IconPack pack = packageName == null ? null : IconPackXml.load(this, packageName);
        if (pack == null) {
            finish();
            return;
        }
        ResolveInfo resolveInfo = getIntent().getParcelableExtra("resolveInfo");
        packInfo = new PackInfo(pack, resolveInfo != null ? resolveInfo.loadLabel(getPackageManager()) : packageName);
        setTitle(packInfo.label);
        setContentView(R.layout.activity_icon_picker);

        adapter = new EditWidgetAdapter(1);
        adapter.host = new ArrayList();
        adapter.colorEntries = this;
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new BackupRestoreTask(this).execute(new Void[0]);
    }
}
