/*
 * Deletes text around a collapsed cursor so that emoji spans are removed whole, and writes a GIF
 * drawable's data to a file as a Glide encoder. deleteSpanAtCursor turns the before and after
 * lengths into a range, counted in chars or in whole code points. It then widens that range to
 * cover every overlapping EmojiSpan and deletes it in one batch edit. If no span overlaps, it
 * returns false and leaves the text unchanged. encode and getEncodeStrategy share no state with
 * that helper.
 */
package ru.mibetec.model.debtorders;

import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import androidx.emoji2.text.EmojiSpan;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * Holds a static helper that deletes whole emoji spans at a collapsed cursor, plus the Glide
 * encoder methods encode and getEncodeStrategy.
 */
public final class GifDrawableEncoder implements ResourceEncoder {

    /* delete spans at the current cursor position */
    public static boolean deleteSpanAtCursor(
            android.view.inputmethod.InputConnection ic,
            Editable text,
            int beforeLength,
            final int afterLength,
            boolean inCodePoints
    ) {
        if (text == null || beforeLength < 0 || afterLength < 0) return false;

        int cursorPos = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        // Only a collapsed cursor is handled: a selection such as 3..5, or -1 for no selection,
        // returns false without editing.
        if (cursorPos == -1 || selectionEnd == -1 || cursorPos != selectionEnd) {
            return false;
        }

        int deleteBeforeCursorPos;
        int deleteAfterCursorPos;
        if (inCodePoints) {
            // count the surrogate pairs in both sides also as 1 code point
            deleteBeforeCursorPos = -1;
            if (cursorPos >= 0 && cursorPos <= text.length()) {
                int beforeIndex = cursorPos;
                int remainingBefore = beforeLength;
                boolean waitingHighSurrogate = false;
                // Walks left and counts one per complete code point; a low surrogate sets
                // waitingHighSurrogate and is only counted together with the high surrogate before
                // it. For example, with "a", then a pair, and the cursor at 3 with beforeLength 1,
                // index 2 is the low half and index 1 the high half, so the start is 1.
                while (true) {
                    if (remainingBefore == 0) {
                        deleteBeforeCursorPos = beforeIndex;
                        break;
                    }
                    beforeIndex--;
                    // Asking for more code points than exist clamps the start to 0, e.g.
                    // beforeLength 5 with two plain chars before the cursor.
                    if (beforeIndex < 0) {
                        // a low surrogate without its high surrogate is invalid
                        if (!waitingHighSurrogate) {
                            deleteBeforeCursorPos = 0;
                        }
                        break;
                    }
                    char c = text.charAt(beforeIndex);
                    if (waitingHighSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        }
                        waitingHighSurrogate = false;
                        remainingBefore--;
                    } else if (!Character.isSurrogate(c)) {
                        remainingBefore--;
                    } else if (Character.isHighSurrogate(c)) {
                        break;
                    } else {
                        waitingHighSurrogate = true;
                    }
                }
            }

            deleteAfterCursorPos = -1;
            int textLength = text.length();
            if (selectionEnd >= 0 && selectionEnd <= textLength) {
                int afterIndex = selectionEnd;
                int remainingAfter = afterLength;
                boolean waitingLowSurrogate = false;
                // Mirrors the left walk: a high surrogate advances and waits for its low half, and
                // a code point counts once it is complete. For example, a cursor just before a
                // pair with afterLength 1 ends two chars later.
                while (true) {
                    if (remainingAfter == 0) {
                        deleteAfterCursorPos = afterIndex;
                        break;
                    }
                    if (afterIndex >= textLength) {
                        // a high surrogate without its low surrogate is invalid
                        if (!waitingLowSurrogate) {
                            deleteAfterCursorPos = textLength;
                        }
                        break;
                    }
                    char c = text.charAt(afterIndex);
                    if (waitingLowSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            break;
                        }
                        waitingLowSurrogate = false;
                        remainingAfter--;
                        afterIndex++;
                    } else if (!Character.isSurrogate(c)) {
                        remainingAfter--;
                        afterIndex++;
                    } else if (Character.isLowSurrogate(c)) {
                        break;
                    } else {
                        afterIndex++;
                        waitingLowSurrogate = true;
                    }
                }
            }

            // the cursor is not in the position of valid code point range
            if (deleteBeforeCursorPos == -1 ||
                    deleteAfterCursorPos == -1) {
                return false;
            }
        } else {
            // Char mode only clamps to the text, e.g. cursor 2 with beforeLength 5 gives a start
            // of 0.
            deleteBeforeCursorPos = Math.max(cursorPos - beforeLength, 0);
            deleteAfterCursorPos = Math.min(selectionEnd + afterLength, text.length());
        }

        // find the span between the range
        EmojiSpan[] spans = text.getSpans(deleteBeforeCursorPos, deleteAfterCursorPos, EmojiSpan.class);

        if (spans != null && (spans.length > 0)) {
            // if found
            // ensure all become one deleting Range
            for (EmojiSpan span : spans) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                // Spans can only widen the range: a range 4..5 overlapping a span 2..6 becomes
                // 2..6, so no emoji is cut in half.
                deleteBeforeCursorPos = Math.min(spanStart, deleteBeforeCursorPos);
                deleteAfterCursorPos = Math.max(spanEnd, deleteAfterCursorPos);
            }

            deleteBeforeCursorPos = Math.max(deleteBeforeCursorPos, 0);
            deleteAfterCursorPos = Math.min(deleteAfterCursorPos, text.length());

            // The batch edit groups the deletion into one update for the input method.
            ic.beginBatchEdit();
            text.delete(deleteBeforeCursorPos, deleteAfterCursorPos);
            ic.endBatchEdit();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        // The resource must wrap a GifDrawable; any other type throws ClassCastException here,
        // outside the try.
        final GifDrawable gifDrawable = (GifDrawable) ((Resource) resource).get();
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
            return true;
        } catch (IOException exception) {
            // A failed write is logged only if the GifEncoder tag allows WARN, and is reported as
            // false instead of thrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
            }
            return false;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE declares the written bytes to Glide as source data.
        return EncodeStrategy.SOURCE;
    }
}
