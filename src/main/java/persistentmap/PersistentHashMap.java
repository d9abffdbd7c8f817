/*
 * Immutable hash map made of a TrieNode root plus a cached size; lookups hash the key, with null
 * hashing to 0, and descend the trie from depth 0. The a, b and d views wrap this map with mode
 * numbers 0, 1 and 2. builder() hands out a PersistentHashMapBuilder seeded with this map. remove
 * returns either this same map or a new one over the node in the removal result.
 */
package persistentmap;

import java.util.Collection;
import java.util.Set;

import app.gesture.velocity.PooledBuffer;

public class PersistentHashMap extends kotlin.collections.j_2 implements persistent.PersistentMap {
  public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
  public final TrieNode root;
  public final int size;

  public PersistentHashMap(TrieNode root, int size) {
    super(0);
    this.root = root;
    this.size = size;
  }

  @Override
  public final Set a() {
    return new PersistentMapView(this, 0);
  }

  @Override
  public final Set b() {
    return new PersistentMapView(this, 1);
  }

  @Override
  public persistent.PersistentMapBuilder builder() {
    return this.newBuilder();
  }

  @Override
  public final int c() {
    return this.size;
  }

  @Override
  public boolean containsKey(Object key) {
    int keyHash = key != null ? key.hashCode() : 0;
    return this.root.containsKey(keyHash, 0, key);
  }

  @Override
  public final Collection d() {
    return new kotlin.collections.i_2(this, 2);
  }

  public PersistentHashMapBuilder newBuilder() {
    return new PersistentHashMapBuilder(this);
  }

  @Override
  public Object get(Object key) {
    int hash = key != null ? key.hashCode() : 0;
    return this.root.get(hash, 0, key);
  }

  public final PersistentHashMap remove(Object key, ownership.MutationOwner mutator) {
    int keyHash = key != null ? key.hashCode() : 0;
    PooledBuffer result = this.root.remove(key, keyHash, 0, mutator);
    // On a null result nothing new is built, and the caller gets this same instance back.
    if (result == null) {
      return this;
    } else {
      // The new size is the current size plus the size carried in the removal result.
      return new PersistentHashMap((TrieNode) result.data, this.size + result.size);
    }
  }
}
