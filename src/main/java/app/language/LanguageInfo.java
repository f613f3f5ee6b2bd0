package app.language;

import java.util.Objects;

/** One row of the language screen: the name shown, the language code stored, and whether it is picked. */
public final class LanguageInfo {
    public final String name;
    public final String code;
    public boolean selected;

    public LanguageInfo(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    /** A separate object with the same values, so a submitted list does not share rows with the old one. */
    public static LanguageInfo copy(LanguageInfo info) {
        return new LanguageInfo(info.name, info.code, info.selected);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo info = (LanguageInfo) other;
        return name.equals(info.name) && code.equals(info.code) && selected == info.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, code, selected);
    }
}
