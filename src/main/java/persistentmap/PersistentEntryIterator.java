/*
 * Walks a flat buffer of alternating keys and values, returning each pair as a PersistentMapEntry
 * tied to the owner given at construction.
 */
package persistentmap;

import mapentry.EntryOwner;

public final class PersistentEntryIterator extends TrieEntryIterator {
  public final EntryOwner owner;

  public PersistentEntryIterator(EntryOwner owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final Object next() {
    int index = this.index;
    // Each entry takes two slots, so the index moves by two.
    this.index = index + 2;
    Object[] b = this.buffer;
    Object key = b[index];
    Object value = b[index + 1];
    EntryOwner owner = this.owner;
    return new PersistentMapEntry(owner, key, value);
  }
}
