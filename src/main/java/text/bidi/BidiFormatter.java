/*
 * Wraps text so it keeps its direction inside a left-to-right or right-to-left context, using
 * Unicode directionality classes from java.lang.Character. unicodeWrap takes the text's overall
 * direction from the LTR_OPTIONS holder, encloses the text in an embedding when that direction
 * differs from the context, and adds an LRM or RLM before and after it depending on how the text
 * starts and ends. getEntryDirection walks forward and getExitDirection walks backward over a
 * StaticWarning cursor, tracking embedding depth from LRE, LRO, RLE, RLO and PDF characters. The
 * context flag is the only instance field, so one formatter serves any number of calls.
 */
package text.bidi;

import app.common.contract.ObjectHolder;

import android.text.SpannableStringBuilder;

/**
 * Utility class for formatting text for display in a potentially opposite-directionality context
 * without garbling. The directionality of the context is set at formatter creation time and the
 * input text is wrapped using Unicode BiDi formatting characters according to that directionality
 * when the {@link #unicodeWrap} method is called.
 */
public final class BidiFormatter {

    /**
     * U+200E (left-to-right mark) and, below, U+200F (right-to-left mark) as one-character
     * strings; unicodeWrap places them around text in left-to-right and right-to-left contexts
     * respectively.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Shared formatters for the two contexts; their only state is a final flag, so they can be
     * reused freely.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;

    /**
     * Empty string constant.
     */
    private static final String EMPTY_STRING = "";

    /**
     * True when the surrounding context is right-to-left; it picks RLM over LRM and decides
     * whether the text needs an embedding.
     */
    public final boolean isRtl;

    static {
        ObjectHolder defaultHeuristic = BidiConstants.LTR_OPTIONS;
        LRM_STRING = Character.toString('\u200E');
        RLM_STRING = Character.toString('\u200F');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        ObjectHolder defaultHeuristic = BidiConstants.NONE_LTR;
        // Stores the context direction that unicodeWrap compares each text against.
        this.isRtl = isRtlContext;
    }

    /**
     * Estimates the direction at the start of the text: -1 for left-to-right, 1 for
     * right-to-left, 0 if none is found.
     */
    public static int getEntryDirection(CharSequence str) {
        // StaticWarning serves as a cursor over str: charIndex is the read position, length the
        // end, lastChar the last char read.
        StaticWarning staticWarning = new StaticWarning(str);
        staticWarning.charIndex = 0;
        // firstNonEmptyEmbeddingLevel turns nonzero once a non-embedding char is met inside an
        // embedding, which ends the forward scan; embeddingLevelDir remembers the direction of the
        // latest opener and is reset to 0 by a PDF.
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;

        while (true) {
            int index = staticWarning.charIndex;
            if (index >= staticWarning.length || firstNonEmptyEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = staticWarning.text;
            byte directionality;
            // A high surrogate is combined with its partner so the whole code point's class is
            // used and the cursor moves past both chars.
            if (Character.isHighSurrogate(staticWarning.lastChar = text.charAt(index))) {
                int codePoint = Character.codePointAt(text, staticWarning.charIndex);
                int current = staticWarning.charIndex;
                staticWarning.charIndex = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            } else {
                staticWarning.charIndex++;
                char lastChar = staticWarning.lastChar;
                // characters below U+0700 are looked up in a precomputed table
                if (lastChar < '\u0700') {
                    directionality = StaticWarning.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Classes from java.lang.Character: 0 is strong left-to-right, 1 and 2 strong
            // right-to-left, 9 boundary neutral, 14 and 15 open left-to-right embeddings or
            // overrides, 16 and 17 right-to-left ones, 18 pops one level.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        // Boundary neutrals are skipped without recording a level.
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingLevelDir = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingLevelDir = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingLevelDir = 0;
                            continue;
                        default:
                            // Any other class, such as digits or other neutrals, falls through to
                            // record the current level.
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    // A strong right-to-left char outside every embedding decides the answer at
                    // once; inside an embedding it only records the level.
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                // A strong left-to-right char at depth 0 returns -1 immediately.
                return -1;
            }
            // At depth 0 this stays 0 and the scan continues; at a positive depth it stops the
            // loop. Example: RLE then a strong left-to-right char gives depth 1 at that char, the
            // loop stops, and the result is embeddingLevelDir, which is 1.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }

        // If a PDF cleared embeddingLevelDir, the cursor moves backward from the stop point
        // looking for the opener at the recorded depth; PDFs passed raise the depth and
        // non-matching openers lower it. Example: LRE, RLE, PDF, then a strong left-to-right char
        // stops at depth 1 with direction 0; backward, PDF raises depth to 2, RLE does not match
        // and drops it to 1, LRE matches and returns -1.
        if (firstNonEmptyEmbeddingLevel != 0) {
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            while (staticWarning.charIndex > 0) {
                switch (staticWarning.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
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

        // Reached for empty text, for text with only neutrals at depth 0, or when the backward
        // scan finds no matching opener.
        return 0;
    }

    /**
     * Estimates the direction at the end of the text: -1 for left-to-right, 1 for
     * right-to-left, 0 if none is found.
     */
    public static int getExitDirection(CharSequence str) {
        // The cursor starts at the end and moves backward, so the last strong char outside any
        // embedding decides the result.
        StaticWarning staticWarning = new StaticWarning(str);
        staticWarning.charIndex = staticWarning.length;
        int embeddingLevel = 0;

        // Re-entering this loop with continue scan happens only while lastNonEmptyEmbeddingLevel
        // is 0, so the first non-embedding char met inside an embedding fixes the depth that later
        // openers must match.
        scan:
        while (true) {
            // Example: LRE, a strong left-to-right char, PDF: the PDF makes depth 1, the char
            // re-enters the loop with recorded depth 1, and the LRE then matches it and returns
            // -1.
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (staticWarning.charIndex > 0) {
                // Going backward, a PDF (18) increases the depth and an opener (14 to 17)
                // decreases it, mirroring the forward scan.
                byte directionality = staticWarning.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    // An opener at the recorded depth encloses the last decisive
                                    // char, so the opener's kind gives the answer.
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyEmbeddingLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    // A strong right-to-left char at depth 0 returns 1 immediately.
                    return 1;
                }
                // A strong left-to-right char at depth 0 returns -1 immediately.
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyEmbeddingLevel == 0) {
                    continue scan;
                }
            }
            // The start of the text was reached without a decision.
            return 0;
        }
    }

    /**
     * Returns the text with direction marks around it and, where its direction differs from the
     * context, wrapped in embedding characters. Returns null for null input.
     *
     * @param str The input text.
     * @return The input text wrapped with the appropriate Unicode switches.
     */
    public final SpannableStringBuilder unicodeWrap(
            CharSequence str) {
        // The text's overall direction always comes from the LTR_OPTIONS holder; the formatter's
        // context flag is not involved in detecting it.
        ObjectHolder textDir = BidiConstants.LTR_OPTIONS;
        if (str == null) {
            return null;
        }
        boolean isRtl = textDir.isRtlText(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The holder matching the detected direction is asked again; its answer decides the
        // leading mark, with getEntryDirection as a fallback.
        boolean isEntryRtl = (isRtl ? BidiConstants.NONE_RTL : BidiConstants.NONE_LTR).isRtlText(str, str.length());
        // LRM goes in front in a left-to-right context, RLM in a right-to-left one, otherwise
        // nothing; because || short-circuits, getEntryDirection runs only when the holder's answer
        // alone does not settle it. Example: in a left-to-right context, text whose entry
        // direction is 1 gets an LRM in front.
        result.append(
                !this.isRtl && (isEntryRtl || BidiFormatter.getEntryDirection(str) == 1)
                        ? LRM_STRING
                        : this.isRtl && (!isEntryRtl || BidiFormatter.getEntryDirection(str) == -1)
                        ? RLM_STRING
                        : EMPTY_STRING);
        // Text whose direction differs from the context is enclosed in RLE (U+202B) or LRE
        // (U+202A) and closed with PDF (U+202C), so it keeps its own direction; text matching the
        // context is appended unchanged.
        if (isRtl != this.isRtl) {
            result.append(isRtl ? '\u202B' : '\u202A');
            result.append(str);
            result.append('\u202C');
        } else {
            result.append(str);
        }
        // The trailing mark follows the same rule as the leading one but falls back to
        // getExitDirection, so the end of the text is judged apart from its start.
        boolean textDirectionHeuristic1 = (isRtl ? BidiConstants.NONE_RTL : BidiConstants.NONE_LTR).isRtlText(str, str.length());
        result.append(
                !this.isRtl && (textDirectionHeuristic1 || BidiFormatter.getExitDirection(str) == 1)
                        ? LRM_STRING
                        : this.isRtl
                        && (!textDirectionHeuristic1 || BidiFormatter.getExitDirection(str) == -1)
                        ? RLM_STRING
                        : EMPTY_STRING);

        return result;
    }
}
