package db;

/**
 * Schema of the store "mydb", in the order that the pages index it: tables 0 to 48 hold the words
 * of lists 1 to 49, 49 to 97 their lock tables and 98 to 146 their pin tables. fieldNames[i] and
 * fieldTypes[i] are the columns of tables[i].
 */
public class DBParameter {

	/**
	 * 147 is three tables for each of 49 lists.
	 */
	public static String[] tables = new String[147];
	public static String[][] fieldNames = new String[147][];
	public static String[][] fieldTypes = new String[147][];

	static {
		// A list's three tables sit 49 apart. List 20 has its words at 19, its lock at 68 and its
		// pin at 117.
		for (int i = 0; i < 49; i++) {
			// A word's id counts from 1 in list order, as a new list's pinId does.
			tables[i] = "list" + (i + 1);
			fieldNames[i] = new String[] {"id", "word", "chinese"};
			fieldTypes[i] = new String[] {"integer primary key", "text", "text"};
			// One row "yes" once the list has been opened.
			tables[i + 49] = "list" + (i + 1) + "_lock";
			fieldNames[i + 49] = new String[] {"isLocked"};
			fieldTypes[i + 49] = new String[] {"text"};
			// One row: the id of the word the list was left at.
			tables[i + 98] = "list" + (i + 1) + "_pin";
			fieldNames[i + 98] = new String[] {"pinId"};
			fieldTypes[i + 98] = new String[] {"integer"};
		}
	}
}
