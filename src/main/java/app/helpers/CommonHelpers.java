/*
 * Static helpers for unrelated jobs: filtering a flag map, parsing HTTP and ICY status lines,
 * parsing JSON with Gson, pulling the EXIF orientation out of a JPEG stream, tinting and wiring
 * text-field icons, showing launcher remove badges, resolving themed resources, listing
 * image-picker activities, running one SQL statement, capturing a TLS handshake, tagged logging
 * and enqueuing WorkManager requests. Most methods stand alone, but a few chains exist: parseJson
 * delegates to parseJsonReader, readOrientationFromJpeg ends in getExifRotation, both log methods
 * build their tag through buildLogTag, and rethrowUnchecked rethrows checked exceptions from the
 * JPEG and SQL paths. The instance method enqueue assumes the object is a WorkManagerImpl.
 */
package app.helpers;

import app.ui5.ViewAnimations;

import codec.JsonException;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import common.EntryFlags;
import common.ListCallable;

import app.math.CompatUtils;

import coroutines.ViewSequence;

import app.dispatch.PendingWidgetView;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.drawable.DrawableCompat;

import http.CipherSuite;
import http.Handshake;
import http.Protocol;
import http.TlsVersion;

import httputil.CertificateUtils;

import app.util.CloseableUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.internal.Streams;

import androidx.appcompat.content.res.AppCompatResources;

import sequences.ViewIterator;

import app.util.AppInstanceHolder;

import sqlite.driver.Connection;
import sqlite.driver.Statement;

import statusline.StatusLine;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import app.ads2.StringUtils;

import tags.ViewTagHolder;

import kotlin.text.StringsKt;

import viewsupport.ViewCompat;
import viewsupport.ViewDescendants;

import androidx.work.Logger;
import androidx.work.WorkRequest;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.utils.EnqueueRunnable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.TintTypedArray;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.folder.FolderIcon;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.ProtocolException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import com.google.gson.JsonIOException;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public abstract class CommonHelpers {
    /**
     * Works in two passes and keeps the map's iteration order throughout. The first pass keeps
     * entries whose EntryFlags are neither disabled nor hidden. The second pass returns the
     * surviving keys that the predicate accepts, cast to String. For example, {a: enabled, b:
     * disabled, c: hidden} with a predicate that accepts everything yields [a].
     */
    public static final ArrayList filterKeysWhere(Map map, Function1 predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // LinkedHashMap keeps the source order, so the returned list follows the map's order.
        LinkedHashMap kept = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            EntryFlags value = (EntryFlags) entry.getValue();
            Boolean disabled;
            if (value != null) {
                disabled = value.disabled;
            } else {
                disabled = null;
            }
            // A null entry value leaves disabled null, so this check throws at that point; every
            // value must be a non-null EntryFlags.
            Intrinsics.checkNotNull(disabled);
            if (!disabled && !value.hidden) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        // Only the keys are needed from here on; each key must be a String, because it is cast for
        // the predicate.
        Iterable iterable = (Iterable) kept.keySet();
        ArrayList list = new ArrayList<>();
        for (Object entryKey : iterable) {
            Object key;
            Object key1 = key = entryKey;
            // The predicate must return a Boolean; the unboxing fails on null.
            if ((Boolean) predicate.invoke((String) key)) {
                list.add(key1);
            }
        }
        return list;
    }

    /**
     * Accepts "HTTP/1.0", "HTTP/1.1" and "ICY" lines. For "HTTP/1.1 200 OK" the minor digit at
     * index 7 is '1', which gives HTTP_1_1, the code is the text at 9..12, "200", and the message
     * is "OK". For "ICY 200 OK" the code starts at 4 and the protocol stays HTTP_1_0.
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        // The prefix check is case-sensitive (ignoreCase false), so "http/1.1" falls through to
        // the ICY branch and is rejected there.
        boolean isHttp = StringsKt.startsWith(statusLine, "HTTP/1.", false);
        Protocol protocol = Protocol.HTTP_1_0;
        int codeOffset;
        if (isHttp) {
            int length = statusLine.length();
            // "HTTP/1.x " takes nine characters, so the three-digit code starts at index 9 and
            // index 8 must hold the separating space.
            codeOffset = 9;
            if (length < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
            }
            // Subtracting 48 ('0') turns the minor-version character into its digit; only 0 and 1
            // are accepted.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
                }
                protocol = Protocol.HTTP_1_1;
            }
        }
        else {
            if (!StringsKt.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
            }
            // "ICY " is four characters, so the code starts at index 4.
            codeOffset = 4;
        }
        int length = statusLine.length();
        // The status code is always exactly three characters; shorter lines are rejected before
        // parsing.
        int codeEnd = codeOffset + 3;
        if (length < codeEnd) {
            throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
        }
        int code;
        try {
            String codeText = statusLine.substring(codeOffset, codeEnd);
            Intrinsics.checkNotNullExpressionValue(codeText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            code = Integer.parseInt(codeText);
        }
        catch (NumberFormatException e) {
            throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
        }
        String message;
        // A line that ends right after the code is valid and gets an empty message; otherwise a
        // space must follow the code.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException(Intrinsics.stringPlus(statusLine, "Unexpected status line: "));
            }
            // codeOffset + 4 skips the three code digits and the space, so "HTTP/1.1 404 Not
            // Found" yields "Not Found".
            message = statusLine.substring(codeOffset + 4);
            Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
        } else {
            message = "";
        }
        return new StatusLine(protocol, code, message);
    }

    /**
     * Parses one JSON value from the reader with the reader's strictness temporarily changed.
     * Stack overflow or out-of-memory errors during deep or huge input are turned into a
     * JsonParseException that names the reader.
     */
    public static JsonElement parseJsonReader(JsonReader reader) {
        int previous = reader.strictness;
        // Strictness value 2 is replaced by 1 only for the duration of this parse; other values
        // are left unchanged.
        if (previous == 2) {
            reader.strictness = 1;
        }
        try {
            return Streams.parse(reader);
        }
        catch (StackOverflowError | OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        }
        finally {
            // Runs in finally, so the caller's strictness is restored even when parsing throws.
            reader.setStrictness(previous);
        }
    }

    /**
     * Parses a complete JSON document from a string. Malformed input and bad numbers surface as
     * JsonSyntaxException. Any I/O error from the reader becomes a JsonIOException.
     */
    public static JsonElement parseJson(String json) {
        StringReader reader = new StringReader(json);
        JsonElement element;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            element = parseJsonReader(jsonReader);
            // Dereferences the result, so a null element fails here rather than being returned.
            element.getClass();
            // Unless the top-level value is JsonNull, the next token must be END_DOCUMENT. Any other token
            // is reported as not consuming the entire document.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        }
        catch (MalformedJsonException | NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        catch (IOException e) {
            // I/O failures are wrapped in JsonIOException rather than JsonSyntaxException.
            throw new JsonIOException(e);
        }
        return element;
    }

    // Copies the APP1 (EXIF) segments of a JPEG into a temporary file and reads the orientation from it.
    public static int readOrientationFromJpeg(BufferedInputStream input, Context context) {
        // Every failure path below closes the input and output and deletes whichever temp file it
        // holds. I/O errors return orientation 0, and other throwables are rethrown unchecked.
        try {
            File tempFile = null;
            DataOutputStream output = null;
            Object outputFileRef = null;
            Object previousTempFile = null;
            ioFailure: {
                Throwable error;
                otherFailure: {
                    notJpeg: {
                        DataInputStream dataInput;
                        int offset;
                        short marker;
                        Object outputStream;
                        try {
                            // The first short must be the JPEG start-of-image marker; read as a
                            // signed short it is -40.
                            dataInput = new DataInputStream(input);
                            // 0xFFD8: start of image
                            if (dataInput.readShort() != -40) {
                                tempFile = null;
                                break notJpeg;
                            }
                            marker = dataInput.readShort();
                            // offset counts bytes consumed so far: 2 for the start-of-image marker
                            // plus 2 for the first segment marker.
                            offset = 4;
                            outputStream = null;
                        }
                        catch (IOException ioe) {
                            break ioFailure;
                        }
                        catch (Throwable t) {
                            error = t;
                            break otherFailure;
                        }
                        while (true) {
                            segmentFailure: {
                                int segmentLength;
                                IOException ioe1;
                                nextMarker: {
                                    copySegment: {
                                        reuseOutput: {
                                            openOutput: {
                                                int orientation;
                                                try {
                                                    // APPn markers (0xFFE0..0xFFEF) within the first 128 KiB
                                                    if (marker >= -32 && marker <= -17 && offset < 131072) {
                                                        // The segment length counts its own two length
                                                        // bytes, so a length of 2 means an empty body and
                                                        // anything smaller is corrupt.
                                                        segmentLength = dataInput.readUnsignedShort();
                                                        if (segmentLength < 2) {
                                                            throw new IOException("Invalid header size");
                                                        }
                                                        // Only segments with a body are copied or skipped;
                                                        // an empty segment goes straight to reading the next
                                                        // marker.
                                                        if (segmentLength > 2) {
                                                            // 0xFFE1: APP1 (EXIF)
                                                            if (marker == -31) {
                                                                // The temp file and its stream are created on the
                                                                // first APP1 segment only; later APP1 segments reuse
                                                                // the same stream.
                                                                if (outputFileRef == null) {
                                                                    tempFile = File.createTempFile("ExifOrientation",
                                                                            ".jpg", context.getCacheDir());
                                                                    outputFileRef = tempFile;
                                                                    output = new DataOutputStream(new FileOutputStream(tempFile));
                                                                    break openOutput;
                                                                }
                                                                break reuseOutput;
                                                            }
                                                            // Non-EXIF APPn segments are skipped: the length
                                                            // minus its own two bytes.
                                                            dataInput.skip(segmentLength - 2);
                                                        }
                                                        break nextMarker;
                                                    }
                                                    // Reached at the first non-APPn marker or once
                                                    // offset passes 128 KiB. If no APP1 was ever copied,
                                                    // the loop exits and the method returns 0.
                                                    if (outputStream == null) {
                                                        output = (DataOutputStream) outputStream;
                                                        outputFileRef = output;
                                                        break;
                                                    }
                                                    // Close the copy with an empty start-of-scan (0xFFDA) and end of image (0xFFD9)
                                                    ((DataOutputStream) outputStream).writeShort(-38);
                                                    ((DataOutputStream) outputStream).writeShort(2);
                                                    ((DataOutputStream) outputStream).writeShort(-39);
                                                    ((OutputStream) outputStream).close();
                                                    // The temp file now holds start-of-image, the APP1
                                                    // segments and a minimal end sequence, which is
                                                    // enough for ExifInterface to read the orientation.
                                                    orientation = getExifRotation(tempFile.getAbsolutePath());
                                                }
                                                catch (IOException ioe2) {
                                                    ioe1 = ioe2;
                                                    previousTempFile = outputFileRef;
                                                    output = (DataOutputStream) outputStream;
                                                    outputFileRef = output;
                                                    break ioFailure;
                                                }
                                                catch (Throwable t2) {
                                                    error = t2;
                                                    break segmentFailure;
                                                }
                                                // Success path: input and output are closed and the
                                                // temp file is deleted before the rotation in
                                                // degrees is returned.
                                                CloseableUtils.closeQuietly(input);
                                                CloseableUtils.closeQuietly((Closeable) outputStream);
                                                tempFile.delete();
                                                return orientation;
                                            }
                                            try {
                                                // The newly opened copy must begin with the
                                                // start-of-image marker (-40) before any segment is
                                                // written into it.
                                                output.writeShort(-40);
                                                previousTempFile = outputFileRef;
                                                outputFileRef = output;
                                                break copySegment;
                                            }
                                            catch (IOException ioe2) {
                                                previousTempFile = outputFileRef;
                                                outputFileRef = output;
                                                break ioFailure;
                                            }
                                            catch (Throwable t2) {
                                                error = t2;
                                                previousTempFile = outputFileRef;
                                                outputFileRef = output;
                                                break otherFailure;
                                            }
                                        }
                                        previousTempFile = outputFileRef;
                                        output = (DataOutputStream) outputStream;
                                        outputFileRef = output;
                                    }
                                    try {
                                        // Copies the segment exactly as read: its marker, its
                                        // length, then length minus 2 body bytes.
                                        output.writeShort(marker);
                                        output.writeShort(segmentLength);
                                        byte[] segment = new byte[segmentLength - 2];
                                        dataInput.readFully(segment);
                                        output.write(segment);
                                        outputStream = outputFileRef;
                                        tempFile = (File) previousTempFile;
                                        outputFileRef = tempFile;
                                    }
                                    catch (IOException ioe2) {
                                        break ioFailure;
                                    }
                                    catch (Throwable t2) {
                                        error = t2;
                                        break otherFailure;
                                    }
                                }
                                try {
                                    // Advances offset past the segment body and its length field
                                    // plus the next 2-byte marker. For example, a length of 100 at
                                    // offset 4 moves offset to 106.
                                    int nextOffset = offset + segmentLength;
                                    marker = dataInput.readShort();
                                    offset = nextOffset + 2;
                                    continue;
                                }
                                catch (IOException ioe2) {
                                    ioe1 = ioe2;
                                    previousTempFile = outputFileRef;
                                    output = (DataOutputStream) outputStream;
                                    outputFileRef = output;
                                    break ioFailure;
                                }
                                catch (Throwable t2) {
                                    error = t2;
                                }
                            }
                            previousTempFile = outputFileRef;
                            output = (DataOutputStream) outputStream;
                            outputFileRef = output;
                            break otherFailure;
                        }
                    }
                    // Not a JPEG, or no EXIF segment was found: clean up and report orientation 0.
                    CloseableUtils.closeQuietly(input);
                    CloseableUtils.closeQuietly(output);
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    return 0;
                }
                // Non-I/O failure: clean up, then rethrow the original throwable.
                CloseableUtils.closeQuietly(input);
                CloseableUtils.closeQuietly(output);
                if (previousTempFile != null) {
                    ((File) previousTempFile).delete();
                }
                throw error;
            }
            // I/O failure: clean up and treat the orientation as unknown (0).
            CloseableUtils.closeQuietly(input);
            CloseableUtils.closeQuietly(output);
            if (previousTempFile != null) {
                ((File) previousTempFile).delete();
            }
            return 0;
        }
        catch (Throwable thrown) {
            // Rethrows checked throwables without wrapping them, so callers see the original
            // exception type.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Maps the EXIF Orientation tag to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
     * Every other value gives 0, including a missing tag (default 0) and an unreadable file.
     */
    public static int getExifRotation(String path) {
        int attributeInt;
        try {
            attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 0);
        }
        catch (IOException e) {
            return 0;
        }
        if (attributeInt != 3) {
            if (attributeInt != 6) {
                if (attributeInt != 8) {
                    return 0;
                }
                return 270;
            }
            return 90;
        }
        return 180;
    }

    /**
     * Tints the end icon with one color picked for the combined state of the layout and the
     * button. The tint is a fixed color, not a state list, so it must be reapplied when either
     * state changes.
     */
    public static void applyEndIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList list) {
        Drawable drawable = button.getDrawable();
        if (button.getDrawable() != null && list != null && list.isStateful()) {
            // Concatenates the layout's drawable states followed by the button's. For example,
            // layout [focused] and button [pressed] give [focused, pressed].
            int[] drawableState = layout.getDrawableState();
            int[] buttonDrawableState = button.getDrawableState();
            int length = drawableState.length;
            int[] states = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
            System.arraycopy(buttonDrawableState, 0, states, length, buttonDrawableState.length);
            int colorForState = list.getColorForState(states, list.getDefaultColor());
            // mutate gives the button its own drawable state, so the tint does not spread to other
            // users of the same drawable.
            Drawable mutated = drawable.mutate();
            DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState));
            button.setImageDrawable(mutated);
        }
    }

    /**
     * Derives the button's interaction flags only from whether listeners exist; the long-click
     * listener itself is not installed here. With no click listeners and a null listener, the
     * button becomes unfocusable, unclickable and hidden from accessibility.
     */
    public static void updateClickableState(CheckableImageButton button, View.OnLongClickListener listener) {
        WeakHashMap tags = ViewCompat.tagMap;
        boolean hasOnClickListeners = button.hasOnClickListeners();
        boolean focusable = false;
        int important = 1;
        boolean longClickable;
        if (listener != null) {
            longClickable = true;
        }
        else {
            longClickable = false;
        }
        // Focus is granted if either kind of click is possible, so keyboard and accessibility
        // users can reach the button.
        if (hasOnClickListeners || longClickable) {
            focusable = true;
        }
        button.setFocusable(focusable);
        button.setClickable(hasOnClickListeners);
        button.setPressable(hasOnClickListeners);
        button.setLongClickable(longClickable);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
        button.setImportantForAccessibility(!focusable ? 2 : important);
    }

    /**
     * Never returns normally. For example, code 5 with message "busy" throws SQLException("Error
     * code: 5, message: busy"), and a null message leaves off the message part.
     */
    public final static void throwSqlError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error code: " + code);
        if (message != null) {
            builder.append(", message: ".concat(message));
        }
        String fullMessage = builder.toString();
        throw new SQLException(fullMessage);
    }

    /**
     * Applies a tint list and an optional blend mode to the icon. A stateful list is reduced to
     * the single color for the merged layout and button state, while a non-stateful or null list
     * is passed through unchanged.
     */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList list, PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            // The state arrays are merged the same way as in applyEndIconTint, with layout states
            // first.
            if (list != null && list.isStateful()) {
                int[] drawableState = layout.getDrawableState();
                int[] buttonDrawableState = button.getDrawableState();
                int length = drawableState.length;
                int[] states = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
                System.arraycopy(buttonDrawableState, 0, states, length, buttonDrawableState.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(list.getColorForState(states, list.getDefaultColor())));
            }
            else {
                // Without state variation, the list is used directly as the tint.
                DrawableCompat.setTintList(drawable, list);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // mutate may return a new instance; only then does it need to be installed on the button.
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }
    }

    /**
     * Shows or hides the remove badge according to the kind of launcher view. BubbleTextView only
     * toggles its badge flag, and FolderIcon wobbles or stops and then takes its CellLayout's
     * child scale. PendingWidgetView toggles the badge, wobbles and reapplies its scale-to-fit.
     * Other views are left untouched.
     */
    public static void setBadgeShown(View view, boolean shown) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view instanceof BubbleTextView) {
            ((BubbleTextView) view).setRemoveBadgeShown(shown);
        }
        else if (!(view instanceof FolderIcon)) {
            // Reached only for views that are neither a BubbleTextView nor a FolderIcon.
            if (view instanceof PendingWidgetView) {
                PendingWidgetView pending = (PendingWidgetView) view;
                pending.setRemoveBadgeShown(shown);
                if (shown) {
                    ViewAnimations.startWobble(view, 2.4F);
                }
                else {
                    ViewAnimations.stopWobble(view);
                }
                // Setting scale-to-fit to its current value reapplies the widget's scaling after
                // the wobble state changes.
                pending.setScaleToFit(pending.getScaleToFit());
                return;
            }
            return;
        }
        // Only FolderIcon views reach this point.
        if (shown) {
            ViewAnimations.startWobble(view, 2.4F);
        }
        else {
            ViewAnimations.stopWobble(view);
        }
        // The icon's grandparent is checked for a CellLayout; a detached icon, or one in another
        // container, keeps its current scale.
        ViewParent parent = view.getParent();
        CellLayout layout = null;
        ViewParent grandParent;
        if (parent != null) {
            grandParent = parent.getParent();
        }
        else {
            grandParent = null;
        }
        if (grandParent instanceof CellLayout) {
            layout = (CellLayout) grandParent;
        }
        if (layout != null) {
            view.setScaleX(layout.getChildrenScale());
            view.setScaleY(layout.getChildrenScale());
            return;
        }
    }

    // Visits the view and all its descendants, attaching a tag holder where missing.
    public static final void clearViewTags(View view) {
        // The receiver must be non-null; the descendant walk starts at this view itself.
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewSequence sequence = new ViewDescendants(view, null);
        ViewIterator iterator = new ViewIterator();
        // The iterator's next step must be wired to the sequence before hasNext is called, or the
        // walk yields nothing.
        iterator.nextStep = sequence.create(iterator, iterator);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // The holder is stored under one fixed tag key, so later visits find and reuse the
            // same holder.
            ViewTagHolder tag = (ViewTagHolder) child.getTag(2131362654);
            if (tag == null) {
                tag = new ViewTagHolder();
                child.setTag(2131362654, tag);
            }
            ArrayList children = tag.items;
            int index = CollectionsKt.getLastIndex(children);
            if (-1 < index) {
                children.get(index).getClass();
                throw new ClassCastException();
            }
        }
    }

    /**
     * The key is checked first, so an entry where both are null reports the key. For example, (k,
     * null) gives "null value in entry: k=null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero is allowed; only values below zero throw, with the name and value in the message.
     */
    public static void checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Checks the lower bound before the upper bound, so if min exceeds max, a value below min
     * returns min and any other value returns max.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Same bound order as clampFloat. For example, clampInt(15, 0, 10) returns 10 and clampInt(-3,
     * 0, 10) returns 0.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Maps integer codes 0, 1, 2, 3, 5 and 6 to FIT_XY, FIT_START, FIT_CENTER, FIT_END,
     * CENTER_CROP and CENTER_INSIDE. Any other value, including 4, falls back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 5) {
                            if (value != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Level 3 is Log.DEBUG; the message is formatted only when that level is enabled for the tag,
     * so disabled logging costs no formatting.
     */
    public static void logDebug(String tag, String format, Object arg) {
        String logTag = buildLogTag(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /**
     * Level 6 is Log.ERROR; the exception is passed through so its stack trace is logged with the
     * message.
     */
    public static void logError(String tag, String message, Exception e) {
        String logTag = buildLogTag(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, e);
        }
    }

    /**
     * Wraps an enum's values array as an EnumEntries list; the array must be non-null.
     */
    public static final EnumEntries enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * Prepares the SQL, steps it once and closes the statement. If stepping fails, the statement
     * is still closed, with any close failure added as suppressed, and the original error is
     * rethrown unchecked.
     */
    public static final void executeSql(Connection connection, String sql) {
        try {
            Intrinsics.checkNotNullParameter(connection, "<this>");
            Intrinsics.checkNotNullParameter(sql, "sql");
            Statement statement = connection.prepare(sql);
            try {
                statement.step();
            }
            catch (Throwable e) {
                try {
                    throw e;
                }
                finally {
                    // Runs in finally, so the statement is closed before the stepping error leaves
                    // this block.
                    CompatUtils.closeAndAddSuppressed(statement, e);
                }
            }
            statement.close();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds a Handshake from a live SSL session. A missing cipher suite or protocol throws
     * IllegalStateException, and the null-cipher names or the protocol "NONE" throw IOException.
     * An unverified peer yields an empty peer certificate list instead of an error.
     */
    public static Handshake handshakeFromSession(SSLSession session) throws IOException {
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        // These two names mean no cipher was negotiated, so the session has no usable handshake.
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") ? true : cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException(Intrinsics.stringPlus(cipherSuite, "cipherSuite == "));
        }
        CipherSuite suite = CipherSuite.registry.forName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        // The protocol string, such as "TLSv1.2", is converted to a TlsVersion through
        // AppInstanceHolder.
        TlsVersion tlsVersion = AppInstanceHolder.tlsVersionOf(protocol);
        List peerCertificates;
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
        // authenticated; that case is treated as no certificates.
        try {
            Certificate[] certificates = session.getPeerCertificates();
            if (certificates != null) {
                peerCertificates = CertificateUtils.toImmutableList(Arrays.copyOf(certificates, certificates.length));
            }
            else {
                peerCertificates = emptyList;
            }
        }
        catch (SSLPeerUnverifiedException e) {
            peerCertificates = emptyList;
        }
        Certificate[] localCertificates;
        // Local certificates are copied into an immutable list, or empty when the session reports
        // none; the peer list is handed over inside a ListCallable.
        return new Handshake(tlsVersion, suite, (localCertificates = session.getLocalCertificates()) != null ? CertificateUtils.toImmutableList(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList, new ListCallable(4, peerCertificates));
    }

    /**
     * Prefers loading the attribute's resource id through AppCompatResources. It falls back to the
     * typed array's own color state list when the attribute is missing, is not a resource
     * reference (id 0) or cannot be loaded.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            // An id of 0 means the attribute holds a literal value, such as an inline color,
            // rather than a resource reference.
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Same lookup order as resolveColorStateList, for the AppCompat TintTypedArray wrapper.
     */
    public static ColorStateList resolveTintColorStateList(Context context, TintTypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * If the attribute points at another theme attribute (TYPE_ATTRIBUTE), that attribute is
     * resolved against the context's current theme; otherwise the array's own dimension is used.
     * defaultValue is returned when neither holds a dimension.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray themed = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int dimensionPixelSize = themed.getDimensionPixelSize(0, defaultValue);
            // The temporary styled array must be recycled once the value is read.
            themed.recycle();
            return dimensionPixelSize;
        }
        return array.getDimensionPixelSize(index, defaultValue);
    }

    /**
     * Prefers AppCompatResources for the drawable's resource id, falling back to the typed array's
     * own drawable when there is no usable reference.
     */
    public static Drawable resolveDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    public static ArrayList queryImagePickerIntents(PackageManager manager, String action) {
        ArrayList list = new ArrayList<>();
        Intent intent;
        // GET_CONTENT is built without a data URI; every other action targets the external images
        // content URI.
        if ("android.intent.action.GET_CONTENT".equals(action)) {
            intent = new Intent(action);
        }
        else {
            intent = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.setType("image/*");
        for (ResolveInfo info : manager.queryIntentActivities(intent, 0)) {
            // Copying the template means each returned intent has its own component, leaving the
            // template unchanged.
            Intent target = new Intent(intent);
            ActivityInfo activityInfo;
            target.setComponent(new ComponentName((activityInfo = info.activityInfo).packageName, activityInfo.name));
            target.setPackage(info.activityInfo.packageName);
            list.add(target);
        }
        // The loop breaks right after removing, because continuing a for-each after removal would
        // throw ConcurrentModificationException.
        for (Intent target : (ArrayList<Intent>) list) {
            if (target.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                list.remove(target);
                break;
            }
        }
        return list;
    }

    /**
     * Returns the contained value when present, otherwise defaultValue, which may be null.
     */
    public final static Object getOrDefault(Optional optional, Object defaultValue) {
        Intrinsics.checkNotNullParameter(optional, "<this>");
        if (optional.isPresent()) {
            return optional.get();
        }
        return defaultValue;
    }

    /**
     * Unwraps to the contained value or null.
     */
    public final static Object getOrNull(Optional optional) {
        Intrinsics.checkNotNullParameter(optional, "<this>");
        return optional.orElse(null);
    }

    public abstract int decodeBlock(byte[] bytes, int offset, int length);

    public abstract String decodeText(byte[] bytes, int offset, int length) throws JsonException;

    /**
     * Prefixes the tag with "TRuntime.". Below API 26, log tags are limited to 23 characters, so
     * the result is cut there; the 9-character prefix leaves room for 14 characters of the
     * caller's tag.
     */
    public static String buildLogTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String logTag = "TRuntime.".concat(tag);
            // For example, a 20-character tag gives 29 characters, which are truncated to 23.
            return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * The threshold is inclusive: a font scale of 1.3 counts as large and 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Wraps the single request in a WorkContinuationImpl and runs an EnqueueRunnable for it on the
     * work task executor's background thread. If the continuation is already enqueued, nothing
     * runs and only a warning listing its ids is logged.
     */
    public void enqueue(WorkRequest workRequest) {
        List list = Collections.singletonList(workRequest);
        // The receiver must be a WorkManagerImpl; any other subclass fails with ClassCastException
        // here.
        WorkManagerImpl workManager = (WorkManagerImpl) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl runnable = new WorkContinuationImpl(workManager, list);
        // Only a continuation that is not yet enqueued is scheduled, so the same work is not
        // inserted twice.
        if (!runnable.isEnqueued()) {
            EnqueueRunnable workRunnable = new EnqueueRunnable(runnable);
            workManager.getWorkTaskExecutor().executeOnBackgroundThread(workRunnable);
        }
        else {
            // An empty Throwable array means the warning is logged without a stack trace.
            Logger logger = Logger.get();
            String message = StringUtils.concat("Already enqueued work ids (", TextUtils.join(", ", runnable.getIds()), ")");
            Throwable[] throwables = new Throwable[0];
            logger.warning(WorkContinuationImpl.TAG, message, throwables);
        }
    }

    // Throws any throwable without having to declare it.
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave without a throws clause; the declared
        // return type lets callers write "throw rethrowUnchecked(e)" so the compiler sees the path
        // ends.
        throw (T) thrown;
    }
}
