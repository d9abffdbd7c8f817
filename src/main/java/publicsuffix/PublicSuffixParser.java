/*
 * Decodes a packed text form of a suffix trie into an immutable map from suffix to
 * PublicSuffixType. parse joins its parts and calls parseRules for each top-level node until the
 * text is used up. parseRules recurses into child nodes and keeps the reversed labels of the
 * current path on a shared deque, so joining the deque head-first spells the full suffix.
 */
package publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

public abstract class PublicSuffixParser {

    public static final Joiner joiner = Joiner.on("");

    // Parses one trie node starting at start and returns the number of characters consumed.
    public static int parseRules(Deque<CharSequence> deque, String encoded, int start, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int length = encoded.length();
        int index = start;
        char c = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            c = encoded.charAt(index);
            // '!' and '?' add a REGISTRY entry, ':' and ',' add a PRIVATE one, and '&' adds none;
            // '?' and ',' also end the node without children.
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
            index++;
        }
        deque.push(new StringBuilder(encoded.subSequence(start, index)).reverse());
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String suffix = joiner.join(deque);
            if (suffix.length() > 0) {
                builder.put(suffix, c == ':' || c == ',' ? PublicSuffixType.PRIVATE : PublicSuffixType.REGISTRY);
            }
        }
        int next = index + 1;
        if (c != '?' && c != ',') {
            while (next < length) {
                next += parseRules(deque, encoded, next, builder);
                if (encoded.charAt(next) == '?' || encoded.charAt(next) == ',') {
                    next++;
                    break;
                }
            }
        }
        deque.pop();
        // For "ku!.oc??" the root adds "uk". Its child ".oc" adds "co.uk" and returns 4. The
        // trailing '?' then ends the root, which returns 8.
        return next - start;
    }

    public static ImmutableMap<String, PublicSuffixType> parse(CharSequence... parts) {
        String encoded = joiner.join(parts);
        ImmutableMap.Builder builder = ImmutableMap.builder();
        int length = encoded.length();
        int offset = 0;
        while (offset < length) {
            offset += parseRules(Queues.newArrayDeque(), encoded, offset, builder);
        }
        return builder.buildOrThrow();
    }
}
