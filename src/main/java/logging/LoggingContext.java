/*
 * Declares lookup of one context value by key and retrieval of the whole context as a Map.
 */
package logging;

import java.util.Map;

public interface LoggingContext {
	String get(String key);

	Map getCopyOfContextMap();
}
