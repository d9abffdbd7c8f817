/*
 * Values view over a PersistentHashMapBuilder. Size, clear and contains go straight to the
 * builder, adding is refused, and iteration hands a stack of value-yielding iterators to
 * PersistentValuesIterator.
 */
package persistentmap;

import java.util.Iterator;

public final class PersistentValues extends kotlin.collections.k_2 {
  public final PersistentHashMapBuilder map;

  public PersistentValues(PersistentHashMapBuilder map) {
    super(0);
    this.map = map;
  }

  @Override
  public final boolean add(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int c() {
    return this.map.c();
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object element) {
    return this.map.containsValue(element);
  }

  @Override
  public final Iterator iterator() {
    // Eight stack slots are filled before iteration starts, each with a kind 2 iterator that
    // yields values.
    TrieEntryIterator[] p = new TrieEntryIterator[8];
    for (int i = 0; i < 8; ++i) {
      p[i] = new PersistentMapIterator(2);
    }
    return new PersistentValuesIterator(this.map, p);
  }
}
