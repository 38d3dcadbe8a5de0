/*
 * Base for table-specific data access objects: every instance holds the one JDBC connection shared
 * across all DAOs, which is opened lazily from database.properties on the class path.
 */
package selvitra.mvc.model;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class DAO {
	private static Connection sharedConnection;

	protected Connection connection;
	protected String tableName;

	public DAO() {
		this.connection = getConnection();
	}

	private static synchronized Connection getConnection() {
		try {
			// Reopens when no connection exists or the current one fails a two-second validity
			// check; being synchronized, concurrent constructors cannot open two at once.
			if (sharedConnection == null || !sharedConnection.isValid(2)) {
				Properties properties = new Properties();
				try (InputStream in = DAO.class.getResourceAsStream("/database.properties")) {
					properties.load(in);
				}
				sharedConnection = DriverManager.getConnection(properties.getProperty("url"), properties);
			}
			return sharedConnection;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
