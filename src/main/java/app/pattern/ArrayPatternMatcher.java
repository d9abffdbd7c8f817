/*
 * Matches an int array against a fixed pattern whose first four values are held in fields and the
 * remainder in tailValues. Only the length-and-array overload can succeed; the single-value and
 * index-value overloads return false.
 */
package app.pattern;

public final class ArrayPatternMatcher extends PatternMatcher {
   public final int first;
   public final int second;
   public final int third;
   public final int fourth;
   public final int[] tailValues;
   public final int patternLength;

   public ArrayPatternMatcher(String name, int matchKind, int first, int second, int third, int fourth, int[] tailValues, int patternLength) {
      super(name, matchKind);
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.tailValues = tailValues;
      this.patternLength = patternLength;
   }

   @Override
   public final boolean matches(int kind) {
      return false;
   }

   @Override
   public final boolean matches(int index, int value) {
      return false;
   }

   @Override
   public final boolean matches(int length, int[] elements) {
      // The length must equal patternLength before any element is read, and past that check
      // elements must hold at least four entries.
      if (length != this.patternLength) {
         return false;
      } else if (elements[0] != this.first) {
         return false;
      } else if (elements[1] != this.second) {
         return false;
      } else if (elements[2] != this.third) {
         return false;
      } else if (elements[3] != this.fourth) {
         return false;
      } else {
         int expectedLength = this.patternLength;
         int[] tail = this.tailValues;
         // Lengths 4 to 8 compare the tail entries unrolled, last first; for example, length 6
         // checks elements[5] against tail[1], then elements[4] against tail[0].
         switch (length) {
            case 4:
               return true;
            case 5:
               return elements[4] == tail[0];
            case 6:
               return elements[5] == tail[1] && elements[4] == tail[0];
            case 7:
               return elements[6] == tail[2] && elements[5] == tail[1] && elements[4] == tail[0];
            case 8:
               return elements[7] == tail[3] && elements[6] == tail[2] && elements[5] == tail[1] && elements[4] == tail[0];
            default:
               // the first four values are held in their own fields, the rest in tailValues
               int tailLength = expectedLength - 4;

               for (int i = 0; i < tailLength; i++) {
                  if (elements[i + 4] != tail[i]) {
                     return false;
                  }
               }

               return true;
         }
      }
   }
}
