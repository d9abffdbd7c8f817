/*
 * Steps through a flat key/value buffer two slots at a time and yields a pair, the key or the
 * value, depending on the kind fixed at construction.
 */
package persistentmap;

import androidx.collection.F_2;

public final class PersistentMapIterator extends TrieEntryIterator {
  // 0: key/value pair, 1: key, otherwise: value
  public final int kind;

  public PersistentMapIterator(int i) {
    super();
    this.kind = i;
  }

  @Override
  public final Object next() {
    switch (kind) {
      case 0: {
        int index = this.index;
        this.index = index + 2;
        Object[] b = this.buffer;
        Object key = b[index];
        Object value = b[index + 1];
        return new F_2(1, key, value);
      }
      case 1: {
        int index = this.index;
        this.index = index + 2;
        return this.buffer[index];
      }
      default: {
        int index = this.index;
        this.index = index + 2;
        // Any kind other than 0 or 1 reads the value slot that follows the key; PersistentValues
        // passes 2 to get this case.
        return this.buffer[index + 1];
      }
    }
  }
}
