package app.math;

import kotlin.collections.MapsKt;

import androidx.core.view.WindowCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;

import app.backup.BackupEntry;
import app.backup.BackupFileFilter;
import app.backup.BackupProvider;
import app.backup.LocalBackupProvider;

import com.android.launcher3.backup.BackupListActivity;

import f5.X_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import o6.E_2;
import o6.F_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import pool.FileComparator;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Subclasses supply Typeface creation and caching; the static helpers below use no instance state.
 */
public abstract class CompatUtils {

  public CompatUtils() {
    new ConcurrentHashMap<>();
  }

  public CompatUtils(int variant) {}

  public abstract Typeface createFromFontInfo(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry fontInfo, Resources resources,
      int style);

  public abstract Typeface createFromFonts(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style);

  public abstract void clearCache();

  /**
   * Returns a best matched Font from font families.
   *
   * @param families list of Fonts to match the weight and style
   * @param style weight and italic information represented in bit flags.
   */
  public androidx.core.provider.FontsContractCompat.FontInfo findBestMatch(androidx.core.provider.FontsContractCompat.FontInfo[] families, int style) {
    c7.d_2 scorer = new c7.d_2(10);
    int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
    boolean targetItalic = (style & Typeface.ITALIC) != 0;
    androidx.core.provider.FontsContractCompat.FontInfo bestFont = null;
    int bestScore = Integer.MAX_VALUE;
    for (androidx.core.provider.FontsContractCompat.FontInfo font : families) {
      // Weight distance outweighs style: a 100-unit gap costs 200 and an italic mismatch costs 1,
      // so a bold request (700) scores a 600 non-italic font 200 and a 700 italic font 1.
      int score = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == targetItalic ? 0 : 1);
      // The strict comparison keeps the earliest font on a tie.
      if (bestFont == null || bestScore > score) {
        bestFont = font;
        bestScore = score;
      }
    }
    // Null only when families is empty.
    return bestFont;
  }

  public static volatile int[] sSizes;

  public static volatile J1.d_2 sFontFactory;

  public static volatile J1.c sFontLoader;

  /**
   * Each argument in args is replaced by its string form, so the caller's array changes. Only "%s"
   * is a placeholder: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
   */
  public static String lenientFormat(String template, Object... args) {
    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }
    // Sized for the template plus about 16 characters per argument.
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Skips the two characters of "%s".
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }

  /**
   * Never lets toString throw. Null gives "null"; a throwing object gives "<ClassName@hexIdentity
   * threw ExceptionClass>" and a logged warning.
   */
  private static String lenientToString(Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      String objectToString =
          o.getClass().getName()
              + '@'
              + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .logp(
              Level.WARNING,
              "com.google.common.base.Strings",
              "lenientToString",
              "Exception during lenientFormat for " + objectToString,
              e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }

  /**
   * Compares byteCount bytes of a from segmentOffset against b from segmentPos, with no bounds
   * check. A byteCount of zero returns true.
   */
  public static final boolean rangeEquals(int segmentOffset, int segmentPos, int byteCount,
      byte[] a, byte[] b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    for (int i = 0; i < byteCount; i++) {
      if (a[i + segmentOffset] != b[i + segmentPos]) {
        return false;
      }
    }
    return true;
  }

  public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing the two longs is negative when either is negative. Comparing size - offset avoids
    // overflow in offset + byteCount; size 10, offset 8, byteCount 3 throws because 2 < 3.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
          "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }

  /**
   * With no pending error, a close failure propagates. With one, the close failure is attached to
   * e as suppressed and the caller must rethrow e. A null statement does nothing.
   */
  public static final void closeAndAddSuppressed(X0.c statement,
      Throwable e) {
    try {
      if (statement != null) {
        if (e == null) {
          statement.close();
          return;
        }
        try {
          statement.close();
        } catch (Throwable suppressed) {
          SchemaReader.addSuppressed(e, suppressed);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Matches the given actions only for package: URIs whose scheme-specific part equals this
   * package name exactly (0 is PatternMatcher.PATTERN_LITERAL).
   */
  public static IntentFilter createPackageFilter(String... actions) {
    IntentFilter filter = new IntentFilter();
    for (String action : actions) {
      filter.addAction(action);
    }
    filter.addDataScheme("package");
    filter.addDataSchemeSpecificPart("com.google.android.googlequicksearchbox",
        0);
    return filter;
  }

  public static final long packOverflowDuration(long rawValue) {
    // Static reads keep the duration classes initialized.
    int companionValue = q8.a_2.d;
    int jvmValue = q8.b_2.a;
    // Low bit 1 tags a value stored in milliseconds; durationOfNanos leaves it 0. A 5 ms overflow
    // value becomes 11, while 5 ns becomes 10.
    return (rawValue << 1) + 1L;
  }

  public static final long durationOfMillis(long value) {
    // Inside this range, millis times 1,000,000 still fits as nanoseconds after the one-bit shift.
    // 1500 ms becomes 1,500,000,000 ns, stored as 3,000,000,000. Outside the range the value is
    // kept in milliseconds.
    return (-4611686018426L <= value && value < 4611686018427L) ? durationOfNanos(
        value * 1000000) : packOverflowDuration(kotlin.ranges.RangesKt.coerceIn(value, -4611686018427387903L, 4611686018427387903L));
  }

  public static final long durationOfNanos(long value) {
    // Static reads keep the duration classes initialized.
    int companionValue = q8.a_2.d;
    int jvmValue = q8.b_2.a;
    // Low bit 0 tags nanoseconds. Callers keep the value in range so the shift cannot overflow.
    return value << 1;
  }

  public static Object findComponent(Object rootComponent,
      Class componentClass) {
    // Holders are unwrapped recursively until a GeneratedComponent is reached. The cast throws
    // ClassCastException if that object is not componentClass.
    if (rootComponent instanceof dagger.hilt.internal.GeneratedComponent) {
      return componentClass.cast(rootComponent);
    }
    if (rootComponent instanceof dagger.hilt.internal.GeneratedComponentManager) {
      return findComponent(
          ((dagger.hilt.internal.GeneratedComponentManager) rootComponent).generatedComponent(),
          componentClass);
    }
    throw new IllegalStateException("Given component holder "
        + rootComponent.getClass()
        + " does not implement "
        + dagger.hilt.internal.GeneratedComponent.class + " or " + dagger.hilt.internal.GeneratedComponentManager.class);
  }

  public static boolean isUtf8CharStart(byte b) {
    // As a signed byte, -128..-65 is 0x80..0xBF, the UTF-8 continuation range. 0xBF (-65) is
    // false, while 0xC3 (-61) and any ASCII byte are true.
    return b > -65;
  }

  public static kotlin.Lazy createStrategy(kotlin.LazyThreadSafetyMode callbackType, kotlin.jvm.functions.Function0 runnable) {
    kotlin.Lazy strategy;
    // The choice depends on the constant's position, so reordering R7.d_2 changes the mapping.
    // Ordinals above 2 throw.
    int ordinal = callbackType.ordinal();
    if (ordinal == 0) {
      strategy = kotlin.LazyKt.lazy(runnable);
    } else if (ordinal == 1) {
      kotlin.SafePublicationLazyImpl created = new kotlin.SafePublicationLazyImpl();
      created.a = runnable;
      created.b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      strategy = created;
    } else if (ordinal == 2) {
      kotlin.UnsafeLazyImpl created = new kotlin.UnsafeLazyImpl();
      created.a = runnable;
      created.b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      strategy = created;
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    return strategy;
  }

  /**
   * Creates the backup folder if missing and sorts the files with FileComparator. The FileProvider
   * authority must match the provider declared for this app. A null listing gives no file
   * providers.
   */
  public static List loadBackupList(BackupListActivity backupListActivity) {
    File backupRoot =
        new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS),
            "launcherios/backup");
    StringBuilder localSb = new StringBuilder();
    localSb.append("path: ");
    localSb.append(backupRoot);
    Log.d("LauncheriOSBackup", localSb.toString());
    if (!backupRoot.exists()) {
      backupRoot.mkdirs();
    }
    BackupFileFilter filter = new BackupFileFilter(0);
    File[] files = backupRoot.listFiles(filter);
    List secondaryProviders;
    if (files != null) {
      Iterable files2 =
          (Iterable) kotlin.collections.ArraysKt.sortedWith(files, new FileComparator(25));
      List uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files2, 10));
      Iterator it = files2.iterator();
      while (it.hasNext()) {
        uris.add(
            FileProvider.getUriForFile(backupListActivity,
                "com.ioslauncher.launcherios.provider",
                (File) it.next()));
      }
      secondaryProviders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(uris, 10));
      for (Object uri : (Iterable) uris) {
        // A null Uri falls back to a local provider.
        secondaryProviders.add(uri == null ?
            (BackupProvider) new LocalBackupProvider(backupListActivity, null)
            : new BackupProvider(backupListActivity, (Uri) uri));
      }
    } else {
      secondaryProviders = Collections.EMPTY_LIST;
    }
    BackupProvider localBackupProvider = new LocalBackupProvider(backupListActivity, null);
    BackupEntry backupEntryA = localBackupProvider.getEntry();
    Intrinsics.checkNotNull(backupEntryA);
    // The local provider is listed first, and only when its entry has nonzero flags. getEntry must
    // not return null here.
    return backupEntryA.flags != 0
        ? kotlin.collections.CollectionsKt.plus(
            (Collection) kotlin.collections.CollectionsKt.listOf(localBackupProvider), (Iterable) secondaryProviders)
        : secondaryProviders;
  }

  public static void saveAppLocales(Context context, String appLocales) {
    // An empty value deletes the record instead of storing an empty attribute. readAppLocales
    // treats a missing file as empty too.
    if (appLocales.equals("")) {
      context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      return;
    }
    FileOutputStream fos;
    try {
      // Mode 0 is MODE_PRIVATE, so each save overwrites the whole file. The file name must match
      // the one readAppLocales opens.
      fos = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
    } catch (FileNotFoundException e) {
      Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file" + " for writing ");
      return;
    }
    XmlSerializer serializer = Xml.newSerializer();
    try {
      try {
        serializer.setOutput(fos, null);
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "locales");
        serializer.attribute(null, "application_locales", appLocales);
        serializer.endTag(null, "locales");
        serializer.endDocument();
        Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + appLocales + " persisted successfully.");
      } catch (Exception e2) {
        // Write failures are only logged and never reach the caller.
        Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: " + appLocales, e2);
      }
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {}
      }
    } catch (Throwable th) {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {}
      }
      throw th;
    }
  }

  public static void playTogetherWithPadding(
      AnimatorSet animatorSet, ArrayList animatorList) {
    // The padding animator is inserted into the caller's list. Children (delay 100, duration 200)
    // and (0, 250) give padding 300. An empty list gives zero-length padding.
    int count = animatorList.size();
    long maxDuration = 0;
    for (int i = 0; i < count; i++) {
      Animator anim = (Animator) animatorList.get(i);
      maxDuration = Math.max(maxDuration, anim.getStartDelay() + anim.getDuration());
    }
    // Zero-value animator spanning the longest child, placed first in the set.
    ValueAnimator padding = ValueAnimator.ofInt(0, 0);
    padding.setDuration(maxDuration);
    animatorList.add(0, padding);
    animatorSet.playTogether(animatorList);
  }

  public static m0.b_2 createDataStore(String name, X_2 serializer) {
    m0.a_2 produceMigrations = m0.a_2.i;
    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    kotlinx.coroutines.scheduling.DefaultIoScheduler ioDispatcher = kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE;
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    kotlinx.coroutines.scheduling.DefaultIoScheduler scheduler = ioDispatcher;
    scheduler.getClass();
    // Each call builds a new scope with its own job on the IO dispatcher.
    kotlinx.coroutines.internal.ContextScope scope = (kotlinx.coroutines.internal.ContextScope) CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
    Intrinsics.checkNotNullParameter(name, "name");
    return new m0.b_2(name, serializer, produceMigrations, scope);
  }

  public static V0.i_2 readTableInfo(X0.a_2 connection,
      String tableName) {
    try {
      Intrinsics.checkNotNullParameter(connection, "connection");
      X0.c statement =
          connection.T("PRAGMA table_info(`" + tableName + "`)");
      Map columns;
      try {
        if (statement.N()) {
          int nameIndex = StatementUtils.columnIndex(statement, "name");
          int typeIndex = StatementUtils.columnIndex(statement, "type");
          int notNullIndex = StatementUtils.columnIndex(statement, "notnull");
          int pkIndex = StatementUtils.columnIndex(statement, "pk");
          int defaultValueIndex = StatementUtils.columnIndex(statement, "dflt_value");
          kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder();
          do {
            String name = statement.k(nameIndex);
            String type = statement.k(typeIndex);
            boolean notNull = statement.B(notNullIndex) != 0;
            // 1-based position within the primary key, 0 for columns outside it.
            int primaryKeyPosition = (int) statement.B(pkIndex);
            // A SQL NULL default becomes Java null, distinct from an empty string.
            String defaultValue = statement.K(defaultValueIndex) ? null
                : statement.k(defaultValueIndex);
            builder.put(name,
                new V0.f_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
          } while (statement.N());
          columns = builder.build();
        } else {
          // A table with no rows from table_info gets an empty column map.
          columns = MapsKt.emptyMap();
        }
      } catch (Throwable e) {
        closeAndAddSuppressed(statement, e);
        throw e;
      }
      statement.close();

      X0.c statement2 =
          connection.T("PRAGMA foreign_key_list(`" + tableName + "`)");
      java.util.Set foreignKeys;
      try {
        int idIndex = StatementUtils.columnIndex(statement2, "id");
        int seqIndex = StatementUtils.columnIndex(statement2, "seq");
        int tableIndex = StatementUtils.columnIndex(statement2, "table");
        int onDeleteIndex = StatementUtils.columnIndex(statement2, "on_delete");
        int onUpdateIndex = StatementUtils.columnIndex(statement2, "on_update");
        List resultColumns = SchemaReader.readForeignKeyRows(statement2);
        // readForeignKeyRows consumed the rows, so the statement is rewound before the second
        // pass.
        statement2.reset();
        kotlin.collections.builders.SetBuilder builder2 = new kotlin.collections.builders.SetBuilder();
        while (statement2.N()) {
          // A multi-column key has one row per column. Only its seq 0 row creates the entry, with
          // from/to gathered from every row sharing its id.
          if (statement2.B(seqIndex) != 0) {
            continue;
          }
          int id = (int) statement2.B(idIndex);
          List from = new ArrayList<>();
          List to = new ArrayList<>();
          List matching = new ArrayList<>();
          for (Object next : (Iterable) resultColumns) {
            if (((V0.e_2) next).a == id) {
              matching.add(next);
            }
          }
          for (Object next : matching) {
            V0.e_2 row = (V0.e_2) next;
            from.add(row.c);
            to.add(row.d);
          }
          builder2.add(new V0.g_2(statement2.k(tableIndex),
              statement2.k(onDeleteIndex),
              statement2.k(onUpdateIndex),
              from, to));
        }
        foreignKeys = kotlin.collections.SetsKt.build(builder2);
      } catch (Throwable e) {
        closeAndAddSuppressed(statement2, e);
        throw e;
      }
      statement2.close();

      X0.c statement3 =
          connection.T("PRAGMA index_list(`" + tableName + "`)");
      java.util.Set indices;
      try {
        int nameIndex2 = StatementUtils.columnIndex(statement3, "name");
        int originIndex = StatementUtils.columnIndex(statement3, "origin");
        int uniqueIndex = StatementUtils.columnIndex(statement3, "unique");
        // Without all three columns, indices are reported as unknown (null) rather than empty.
        if (nameIndex2 == -1 || originIndex == -1 || uniqueIndex == -1) {
          indices = null;
        } else {
          kotlin.collections.builders.SetBuilder builder3 = new kotlin.collections.builders.SetBuilder();
          boolean complete = true;
          while (statement3.N()) {
            // Only indexes from CREATE INDEX (origin "c") are kept; primary-key and
            // unique-constraint indexes are skipped.
            if (!"c".equals(statement3.k(originIndex))) {
              continue;
            }
            V0.h_2 index = SchemaReader.readIndex(connection,
                statement3.k(nameIndex2),
                statement3.B(uniqueIndex) == 1);
            if (index == null) {
              // One unreadable index makes the whole index set unknown.
              complete = false;
              break;
            }
            builder3.add(index);
          }
          indices = complete ? kotlin.collections.SetsKt.build(builder3) : null;
        }
      } catch (Throwable e) {
        closeAndAddSuppressed(statement3, e);
        throw e;
      }
      statement3.close();
      return new V0.i_2(tableName, columns, foreignKeys, indices);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns "" when the file is missing, unreadable or has no locales element. An empty result
   * also deletes the file.
   */
  public static String readAppLocales(Context context) {
    FileInputStream fis;
    String appLocales = "";
    try {
      fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
    } catch (FileNotFoundException e) {
      Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      return "";
    }
    try {
      try {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(fis, "UTF-8");
        int depth = parser.getDepth();
        while (true) {
          int type = parser.next();
          // XmlPullParser types: 1 is END_DOCUMENT, 3 END_TAG, 4 TEXT. The loop stops at the first
          // "locales" element or at an end tag at the starting depth.
          if (type == 1) {
            break;
          } else if (type != 3 || parser.getDepth() > depth) {
            if (type != 3 && type != 4) {
              String name = parser.getName();
              if (name.equals("locales")) {
                appLocales = parser.getAttributeValue(null, "application_locales");
                break;
              }
            }
          } else {
            break;
          }
        }
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException ignored) {}
        }
      } catch (XmlPullParserException | IOException e2) {
        Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException ignored) {}
        }
      }
      if (!appLocales.isEmpty()) {
        Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file" + " , appLocales: " + appLocales);
        return appLocales;
      } else {
        context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        return appLocales;
      }
    } catch (Throwable th) {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignored) {}
      }
      throw th;
    }
  }

  public static Executor sequentialExecutor(Executor delegate,
      F_2 strategy) {
    delegate.getClass();
    // E_2.INSTANCE is returned unwrapped. getClass above makes a null delegate fail at once.
    return delegate == E_2.INSTANCE ? delegate : new Y8.M_2(delegate,
        strategy);
  }

  public static void setLightStatusBar(Window window, boolean isLight) {
    // API 30 and above go through WindowCompat.setDecorFitsSystemWindows; older releases edit the decor view's flags directly.
    if (Build.VERSION.SDK_INT >= 30) {
      WindowCompat.setDecorFitsSystemWindows(window, isLight);
      return;
    }
    View view = window.getDecorView();
    int systemUiVisibility = view.getSystemUiVisibility();
    // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
    if (isLight) {
      systemUiVisibility &= ~0x700;
    } else {
      systemUiVisibility |= 0x700;
    }
    view.setSystemUiVisibility(systemUiVisibility);
  }

  public static final long durationOfUnit(int value, kotlin.time.DurationUnit unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // An int of at most seconds always fits as nanoseconds: 2^31 seconds is about 2.1e18 ns, below
    // the 4.6e18 limit.
    return unit.compareTo(kotlin.time.DurationUnit.SECONDS) <= 0
        ? durationOfNanos(kotlin.time.DurationUnitKt.convertDurationUnit(value, unit,
            kotlin.time.DurationUnit.NANOSECONDS)) : durationOfScaled(value, unit);
  }

  public static final long durationOfScaled(long value, kotlin.time.DurationUnit unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // The nanosecond limit expressed in unit, about 1.28 million for HOURS. Values beyond it are
    // stored in milliseconds.
    long edgeScaledValue =
        kotlin.time.DurationUnitKt.convertDurationUnit(4611686018426999999L, kotlin.time.DurationUnit.NANOSECONDS, unit);
    return (-edgeScaledValue <= value && value <= edgeScaledValue) ? durationOfNanos(
        kotlin.time.DurationUnitKt.convertDurationUnit(value, unit, kotlin.time.DurationUnit.NANOSECONDS)) : packOverflowDuration(
        kotlin.ranges.RangesKt.coerceIn(
            kotlin.time.DurationUnit.MILLISECONDS.a.convert(value, unit.a), -4611686018427387903L, 4611686018427387903L));
  }

  public Typeface createFromStream(Context context, InputStream is) {
    // The stream is copied to a temp file so Typeface.createFromFile can read it. The file is
    // deleted on every path, and any failure returns null.
    File tempFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
    if (tempFile == null) {
      return null;
    }
    try {
      if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(tempFile, is)) {
        return null;
      }
      return Typeface.createFromFile(tempFile.getPath());
    } catch (RuntimeException e) {
      return null;
    } finally {
      tempFile.delete();
    }
  }

  public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
    File tmpFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
    if (tmpFile == null) {
      return null;
    }
    try {
      if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
        return null;
      }
      return Typeface.createFromFile(tmpFile.getPath());
    } catch (RuntimeException e) {
      return null;
    } finally {
      tmpFile.delete();
    }
  }

  /**
   * Type erasure lets a checked throwable pass unchanged. The return type lets callers write
   * "throw sneakyThrow(...)" so the compiler sees the exit.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
