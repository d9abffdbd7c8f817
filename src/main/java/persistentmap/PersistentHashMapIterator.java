/*
 * Starts a TrieNodeIterator walk from the given node with a prepared stack.
 */
package persistentmap;

public final class PersistentHashMapIterator extends TrieNodeIterator {
  public PersistentHashMapIterator(TrieNode node, TrieEntryIterator[] stack) {
    super(node, stack);
  }
}
