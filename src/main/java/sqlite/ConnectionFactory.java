/*
 * Opens a Connection for a given file name.
 */
package sqlite;

public interface ConnectionFactory {
	Connection open(String fileName);
}
