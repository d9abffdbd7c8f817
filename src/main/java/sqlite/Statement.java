/*
 * A prepared statement that binds parameters, steps through rows and reads columns by index.
 */
package sqlite;

public interface Statement extends AutoCloseable {
	boolean step();

	void bindLong(int index, long value);

	/**
	 * The value comes before the index here, unlike the other bind methods.
	 */
	void bindDouble(double value, int index);

	void bindNull(int index);

	int getColumnCount();

	String getColumnName(int i);

	double getDouble(int i);

	long getLong(int i);

	boolean isNull(int i);

	void reset();

	String getString(int i);

	void bindString(int i, String value);
}
