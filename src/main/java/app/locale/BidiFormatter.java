/*
 * Adds direction marks and embedding characters around a string so it displays correctly inside a
 * left-to-right or right-to-left context. unicodeWrap classifies the text with the locale
 * heuristic, then chooses a leading mark from getEntryDirection. It wraps text whose direction
 * differs from the context, then chooses a trailing mark from getExitDirection. Both scanners walk
 * the text with a TextScanner and return -1 for left-to-right, 1 for right-to-left and 0 when no
 * strong character decides. DEFAULT_LTR and DEFAULT_RTL are shared instances for the two contexts.
 */
package app.locale;

import android.text.SpannableStringBuilder;

import app.ui.DirectionHeuristic;

@SuppressWarnings("unused")
public final class BidiFormatter {
    /**
     * Direction of the surrounding context, not of any wrapped text; it decides which mark
     * unicodeWrap may add.
     */
    public final boolean isRtl;

    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter DEFAULT_LTR;
    public static final BidiFormatter DEFAULT_RTL;

    static {
        DirectionHeuristic heuristic = BidiHeuristics.LOCALE_LTR_HEURISTIC;
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        DEFAULT_LTR = new BidiFormatter(false);
        DEFAULT_RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristic heuristic = BidiHeuristics.LTR_HEURISTIC;
        this.isRtl = isRtlContext;
    }

    // Scans forward for the first strong character outside of embeddings, then falls back to
    // the direction of the first embedding that contains text.
    public static int getEntryDirection(CharSequence str) {
        TextScanner scanner = new TextScanner(str);
        scanner.position = 0;
        int firstEmbeddingLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = scanner.position;
            // The loop stops at the end of the text or once a character has been classified inside
            // an embedding. firstEmbeddingLevel records that nesting depth and stays 0 while only
            // top-level neutrals are seen.
            if (position >= scanner.length || firstEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            byte directionality;
            // A high surrogate advances by Character.charCount of its code point, so a
            // supplementary character is classified once. Other chars below U+0700 use
            // TextScanner's cached table instead of Character.getDirectionality.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(position))) {
                int codePoint = Character.codePointAt(text, scanner.position);
                int current = scanner.position;
                scanner.position = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.position++;
                char lastChar = scanner.lastChar;
                if (lastChar < '\u0700') {
                    directionality = TextScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Codes are Character directionality constants: 0 is strong left-to-right, 1 and 2 are
            // strong right-to-left, and 9 is boundary neutral, skipped without ending the scan. 14
            // and 15 open left-to-right embeddings or overrides, 16 and 17 open right-to-left
            // ones, and 18 pops. A strong character at level 0 decides at once; for example, "abc"
            // returns -1 at its first char.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for a strong character inside an embedding or for any other neutral. At
            // level 0 this leaves firstEmbeddingLevel at 0 and the scan goes on; at a deeper level
            // it ends the loop.
            firstEmbeddingLevel = embeddingLevel;
        }
        if (firstEmbeddingLevel != 0) {
            // If the last embedding code seen was an opener, its direction is the answer. A pop
            // sets embeddingDirection back to 0 and forces the backward search.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walks back from where the forward scan stopped, raising the level on each pop and
            // lowering it after each opener. An opener found at the recorded depth gives its
            // direction.
            while (scanner.position > 0) {
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty text, text of only top-level neutrals, or no matching opener yields 0.
        return 0;
    }

    // Scans backward for the last strong character at the outermost level with text.
    public static int getExitDirection(CharSequence str) {
        TextScanner scanner = new TextScanner(str);
        // Starts past the last char and reads backward through previousDirectionality.
        scanner.position = scanner.length;
        int embeddingLevel = 0;
        // lastEmbeddingLevel is the depth of the innermost text found so far. Restarting the
        // labelled loop when text is first seen inside an embedding records that depth, so the
        // opener enclosing it can answer.
        scan: while (true) {
            int lastEmbeddingLevel = embeddingLevel;
            while (scanner.position > 0) {
                byte directionality = scanner.previousDirectionality();
                // Strong characters at level 0 decide: code 0 gives -1, and codes 1 or 2 give 1.
                // Inside an embedding they only mark the level, like neutrals, and an opener at
                // that level later returns its own direction. Code 9 is skipped, and 18 raises the
                // level because the walk is backward.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastEmbeddingLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastEmbeddingLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastEmbeddingLevel == 0) {
                    continue scan;
                }
            }
            // Reaching the start of the text without a decision, including for empty text, yields
            // 0.
            return 0;
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        DirectionHeuristic dirHeuristic = BidiHeuristics.LOCALE_LTR_HEURISTIC;
        // Null input gives null rather than an empty builder.
        if (str == null) return null;

        // The text's own direction comes from the locale-based heuristic over its full length,
        // independent of this formatter's context.
        boolean isRtl = dirHeuristic.isRtlText(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();

        boolean isRtlRun =
                (isRtl ? BidiHeuristics.RTL_HEURISTIC : BidiHeuristics.LTR_HEURISTIC)
                        .isRtlText(str, str.length());
        // In a left-to-right context, LRM_STRING is added when the run tests right-to-left or the
        // text enters right-to-left. In a right-to-left context, RLM_STRING is added when the run
        // tests left-to-right or the text enters left-to-right. Otherwise nothing is added.
        // Example: DEFAULT_LTR with "abc" gives isRtlRun false and entry -1, so no mark.
        String mark =
                !this.isRtl
                        && (isRtlRun || getEntryDirection(str) == 1)
                        ? LRM_STRING
                        : this.isRtl
                        && (!isRtlRun || getEntryDirection(str) == -1)
                        ? RLM_STRING
                        : "";
        result.append(mark);

        // Only text whose direction differs from the context is enclosed, between an embedding
        // character picked by that direction and a closing character. Text that matches the
        // context is appended unchanged.
        if (isRtl != this.isRtl) {
            char embeddingChar = isRtl ? '\u202B' : '\u202A';
            result.append(embeddingChar).append(str).append('\u202C');
        } else {
            result.append(str);
        }

        isRtlRun =
                (isRtl ? BidiHeuristics.RTL_HEURISTIC : BidiHeuristics.LTR_HEURISTIC)
                        .isRtlText(str, str.length());
        // The trailing mark follows the same rule as the leading one but uses getExitDirection, so
        // it depends on how the text ends rather than how it starts.
        mark =
                !this.isRtl
                        && (isRtlRun || getExitDirection(str) == 1)
                        ? LRM_STRING
                        : this.isRtl
                        && (!isRtlRun || getExitDirection(str) == -1)
                        ? RLM_STRING
                        : "";
        result.append(mark);

        return result;
    }
}
