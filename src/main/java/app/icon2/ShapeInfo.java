/*
 * Immutable value describing an icon shape choice: mask path, saved preference, size, and whether
 * the round icon is used. The XML attribute name is derived from the round flag. Equality, hashing
 * and the text form all cover the same five fields.
 */
package app.icon2;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeInfo {
    public final String maskPath;
    public final String savedPref;
    public final int size;
    public final boolean useRoundIcon;
    public final String xmlAttrName;

    public ShapeInfo(int size, String maskPath, String savedPref, boolean useRoundIcon) {
        // Derived from useRoundIcon, so two instances with equal other fields always agree on this
        // one too.
        this.xmlAttrName = useRoundIcon ? "roundIcon" : "icon";
        this.maskPath = maskPath;
        this.savedPref = savedPref;
        this.size = size;
        this.useRoundIcon = useRoundIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShapeInfo)) {
            return false;
        } else {
            ShapeInfo info = (ShapeInfo) other;
            // Compares with Intrinsics.areEqual, which treats two nulls as equal and never throws
            // on null.
            if (!Intrinsics.areEqual(this.maskPath, info.maskPath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.savedPref, info.savedPref)) {
                return false;
            } else if (this.size != info.size) {
                return false;
            } else if (this.useRoundIcon != info.useRoundIcon) {
                return false;
            } else {
                return Intrinsics.areEqual(this.xmlAttrName, info.xmlAttrName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step,
        // so equal instances hash alike.
        int result = this.maskPath.hashCode();
        result = this.savedPref.hashCode() + result * 31;
        result = this.size + result * 31;
        result = Boolean.hashCode(this.useRoundIcon) + result * 31;
        return this.xmlAttrName.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShapeInfo(maskPath=");
        builder.append(this.maskPath);
        builder.append(", savedPref=");
        builder.append(this.savedPref);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", useRoundIcon=");
        builder.append(this.useRoundIcon);
        builder.append(", xmlAttrName=");
        builder.append(this.xmlAttrName);
        builder.append(")");
        return builder.toString();
    }
}
