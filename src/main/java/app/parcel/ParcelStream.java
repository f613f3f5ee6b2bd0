/*
 * Reads and writes keyed fields in a Parcel, each stored as a block of a length int, a key int and
 * the payload. On the write side, startField writes a zero placeholder for the new field and
 * patches the previous field's length. On the read side, seekToField walks blocks forward from
 * position until the key matches. duplicate opens a child stream over the current block that
 * shares this stream's three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.ads2.StringUtils;

import collection.CacheMap;

public final class ParcelStream extends VersionedStream {
    /**
     * Maps each written field key to the parcel position of its length placeholder.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Key of the field being written; -1 means no field is open yet.
     */
    public int currentFieldKey = -1;
    /**
     * Key of the block last read by seekToField; -1 until the first block header is read.
     */
    public int currentKey = -1;
    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public int position;
    public final String indent;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    @Override
    public final ParcelStream duplicate() {
        Parcel p = this.parcel;
        int dataPosition = p.dataPosition();
        int pos = this.position;
        // If no block has been passed yet, the child reaches the parent's end; otherwise it ends
        // at position, the end of the block just found. For example, a block at 100 of length 20
        // leaves position at 120 and the parcel at 108, so the child spans 108 to 120.
        int end = pos == startPos ? endPos : pos;
        // Each nesting level adds two spaces.
        String childIndent = StringUtils.concat(new StringBuilder(), indent, "  ");
        CacheMap writeCache = this.writeCache;
        CacheMap parcelizerCache = this.parcelizerCache;
        return new ParcelStream(p, dataPosition, end, childIndent, readCache, writeCache, parcelizerCache);
    }

    @Override
    public final boolean seekToField(int fieldKey) {
        // Each field is stored as a length-prefixed block followed by its key
        while (this.position < endPos) {
            int key = this.currentKey;
            if (key == fieldKey) {
                return true;
            }
            // Keys are compared as decimal strings. Key 10 sorts before fieldKey 9, so the scan
            // continues, while key 9 sorts after fieldKey 10, so the scan stops.
            if (String.valueOf(key).compareTo(String.valueOf(fieldKey)) > 0) {
                return false;
            }
            int pos = this.position;
            this.parcel.setDataPosition(pos);
            // The stored length counts from the block's start, so adding it to position lands on
            // the next block header; the parcel is left at this block's payload.
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.position += readInt;
        }
        // Covers the last block read in the loop, whose key has not been checked yet.
        return this.currentKey == fieldKey;
    }

    @Override
    public final void startField(int field) {
        int previousField = this.currentFieldKey;
        SparseIntArray offsets = this.offsets;
        if (previousField >= 0) {
            // Write the finished length of the previous field into its placeholder
            int get = offsets.get(previousField);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(get);
            // Length is measured from the placeholder, so it includes the two header ints: a
            // placeholder at 100 with data ending at 120 writes 20.
            this.parcel.writeInt(dataPosition - get);
            this.parcel.setDataPosition(dataPosition);
        }
        this.currentFieldKey = field;
        // The length is written as 0 for now and patched when the next field starts; startField
        // itself never patches the last field.
        offsets.put(field, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(field);
    }

    public ParcelStream(Parcel parcel, int startPos, int endPos, String indent, CacheMap readCache, CacheMap writeCache, CacheMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        // Reading begins at the stream's own start, not wherever the parcel currently sits.
        position = startPos;
        this.indent = indent;
    }
}
