/*
 * Collects independent static helpers plus a small abstract base for building a Typeface: lenient
 * %s formatting, byte-range and bounds checks, a package-event IntentFilter, Hilt component
 * lookup, loading backup providers from a Documents folder, saving and reading the app-locales XML
 * record, padding an AnimatorSet, adjusting decor system-UI flags, and loading fonts through a
 * temporary file. The static helpers share no state with each other. saveAppLocales and
 * readAppLocales use the same private file name and the same locales element with an
 * application_locales attribute, so a value written by one is returned by the other. In both
 * methods an empty value deletes the file.
 */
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


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import pool.FileComparator;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class CompatUtils {

  public CompatUtils() {
    new ConcurrentHashMap<>();
  }

  public CompatUtils(int variant) {}

  /**
   * Subclass hook; together with createFromFonts and clearCache it is what a concrete subclass
   * must supply, while the stream and resource loaders below are shared.
   */
  public abstract Typeface createFromFontInfo(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry fontInfo, Resources resources,
      int style);

  public abstract Typeface createFromFonts(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style);

  public abstract void clearCache();


  public static volatile int[] sSizes;

  /**
   * Replaces each %s in template, left to right, with the next argument's string form. Arguments
   * are converted first and written back into the caller's array. Example: template "a %s b %s"
   * with args 1, 2, 3 gives "a 1 b 2 [3]"; with only the arg 1 it gives "a 1 b %s", since
   * unmatched placeholders stay literal.
   */
  public static String lenientFormat(String template, Object... args) {
    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }
    // Capacity allows 16 characters per argument; it only avoids early regrowth of the builder.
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
      // Skip the two characters of %s so the next search starts after this placeholder.
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());
    // Arguments left over once the template has no more placeholders are appended in square
    // brackets, comma separated.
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
   * Turns null into "null". If toString throws an Exception, it is logged at WARNING and a marker
   * of the form <ClassName@hexIdentityHash threw ExceptionClass> is returned instead, so a failing
   * argument does not abort the whole format call.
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
   * Compares byteCount bytes of a starting at segmentOffset with b starting at segmentPos,
   * stopping at the first mismatch; byteCount 0 returns true. Indexes are not range-checked here,
   * so the caller must keep both windows inside their arrays or an ArrayIndexOutOfBoundsException
   * follows. Example: a = {1,2,3}, b = {9,2,3}, offsets 1 and 1, count 2 gives true.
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
    // OR-ing offset and byteCount yields a negative number if either is negative, since the sign
    // bit survives. Comparing size - offset with byteCount, instead of adding offset + byteCount,
    // cannot overflow. Example: size 10, offset 4, byteCount 7 gives 6 < 7 and throws; byteCount 6
    // passes.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
          "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }


  /**
   * Builds a filter for package broadcasts: every given action is added, the data scheme is
   * package, and the scheme-specific part must equal one fixed package name (pattern type 0 is
   * PatternMatcher.PATTERN_LITERAL), so the filter matches events for that package only.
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
    // Reached when the object is neither kind; a null rootComponent fails both instanceof tests
    // and then throws NullPointerException on getClass instead.
    throw new IllegalStateException("Given component holder "
        + rootComponent.getClass()
        + " does not implement "
        + dagger.hilt.internal.GeneratedComponent.class + " or " + dagger.hilt.internal.GeneratedComponentManager.class);
  }

  /**
   * Java bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF read as -128 to -65 and fail
   * the test, while ASCII and lead bytes pass. Example: 0x80 (-128) gives false, 0xC3 (-61) and
   * 'A' (65) give true.
   */
  public static boolean isUtf8CharStart(byte b) {
    return b > -65;
  }


  /**
   * Builds the list of backup providers for the activity: one provider per file found in the
   * backup folder under the public Documents directory, ordered by FileComparator, preceded by a
   * LocalBackupProvider when its entry has nonzero flags.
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
    // mkdirs creates the folder on first use so listFiles below sees a directory; listFiles still
    // returns null if the folder cannot be listed, which the else branch turns into an empty list.
    if (!backupRoot.exists()) {
      backupRoot.mkdirs();
    }
    BackupFileFilter filter = new BackupFileFilter(0);
    File[] files = backupRoot.listFiles(filter);
    List secondaryProviders;
    if (files != null) {
      Iterable files2 =
          (Iterable) kotlin.collections.ArraysKt.sortedWith(files, new FileComparator(25));
      // collectionSizeOrDefault uses the Iterable's size when it is a Collection and 10 otherwise,
      // only as a capacity hint.
      List uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files2, 10));
      Iterator it = files2.iterator();
      while (it.hasNext()) {
        // Each file becomes a content URI under the app's FileProvider authority; getUriForFile
        // throws IllegalArgumentException if the file lies outside the paths that provider is
        // configured to serve.
        uris.add(
            FileProvider.getUriForFile(backupListActivity,
                "com.ioslauncher.launcherios.provider",
                (File) it.next()));
      }
      secondaryProviders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(uris, 10));
      for (Object uri : (Iterable) uris) {
        // A null URI falls back to a LocalBackupProvider; otherwise the provider wraps the file's
        // URI.
        secondaryProviders.add(uri == null ?
            (BackupProvider) new LocalBackupProvider(backupListActivity, null)
            : new BackupProvider(backupListActivity, (Uri) uri));
      }
    } else {
      secondaryProviders = Collections.EMPTY_LIST;
    }
    BackupProvider localBackupProvider = new LocalBackupProvider(backupListActivity, null);
    BackupEntry backupEntryA = localBackupProvider.getEntry();
    // The local entry must exist; a null entry throws NullPointerException here.
    Intrinsics.checkNotNull(backupEntryA);
    // Nonzero flags put the local provider first, ahead of the file-based ones; zero leaves it
    // out.
    return backupEntryA.flags != 0
        ? kotlin.collections.CollectionsKt.plus(
            (Collection) kotlin.collections.CollectionsKt.listOf(localBackupProvider), (Iterable) secondaryProviders)
        : secondaryProviders;
  }

  /**
   * Persists the locale string as a one-element XML document in app-private storage. An empty
   * string deletes the record instead; a null string throws NullPointerException at equals.
   */
  public static void saveAppLocales(Context context, String appLocales) {
    if (appLocales.equals("")) {
      context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      return;
    }
    FileOutputStream fos;
    try {
      // Mode 0 is MODE_PRIVATE, which overwrites any previous record.
      fos = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
    } catch (FileNotFoundException e) {
      Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file" + " for writing ");
      return;
    }
    XmlSerializer serializer = Xml.newSerializer();
    try {
      try {
        serializer.setOutput(fos, null);
        // Writes a locales element with an application_locales attribute under a UTF-8 standalone
        // declaration, the format readAppLocales looks for.
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "locales");
        serializer.attribute(null, "application_locales", appLocales);
        serializer.endTag(null, "locales");
        serializer.endDocument();
        Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + appLocales + " persisted successfully.");
      } catch (Exception e2) {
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

  /**
   * Plays every animator in the list at once, plus a padding animator whose duration is the latest
   * end time among them, so the set runs for at least that long. Example: children with delay 100
   * and duration 300, and delay 0 and duration 250, give a padding of 400 ms. The caller's list is
   * changed in place by the insertion; an empty list gets a padding of 0 ms.
   */
  public static void playTogetherWithPadding(
      AnimatorSet animatorSet, ArrayList animatorList) {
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


  /**
   * Returns the stored locale string, or "" when the file is missing, cannot be parsed or has no
   * locales element; an empty result also deletes the record file.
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
        // Depth at the start is the document level; an end tag back at or above it ends the scan.
        int depth = parser.getDepth();
        while (true) {
          int type = parser.next();
          // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 3 END_TAG, 4 TEXT.
          if (type == 1) {
            break;
          } else if (type != 3 || parser.getDepth() > depth) {
            // Since next() only returns start tags, end tags, text and end of document, this
            // branch sees start tags; the first one named locales supplies the attribute, at
            // whatever depth it appears.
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
      // Only the three layout bits change; every other system-UI flag already set on the decor
      // view is kept.
      systemUiVisibility &= ~0x700;
    } else {
      systemUiVisibility |= 0x700;
    }
    view.setSystemUiVisibility(systemUiVisibility);
  }


  /**
   * Copies the stream into a fresh temporary file and loads the Typeface from that file. It
   * returns null when no temp file can be made, the copy fails, or createFromFile throws a
   * RuntimeException; once the temp file exists it is deleted on the way out, after the Typeface
   * has been created from it.
   */
  public Typeface createFromStream(Context context, InputStream is) {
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

  /**
   * Same temp-file route as createFromStream, but the bytes come from the raw resource id.
   */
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
   * The cast to T is erased at runtime, so any Throwable, checked or not, leaves without a
   * matching throws clause; the RuntimeException return type lets a caller write throw
   * sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
