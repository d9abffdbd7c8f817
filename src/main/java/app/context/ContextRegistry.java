/*
 * Pairs an Android Context with a string key, next to one static map shared across all instances.
 */
package app.context;

import android.content.Context;

import java.util.HashMap;

public final class ContextRegistry {

  public static final HashMap cache = new HashMap();

  public final Context context;
  public final String key;

  public ContextRegistry(Context c, String k) {
    context = c; key = k;
  }
}
