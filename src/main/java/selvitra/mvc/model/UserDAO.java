/*
 * Inserts and looks up rows of the user table over the connection inherited from DAO, copying
 * columns to and from User objects.
 */
package selvitra.mvc.model;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class UserDAO extends DAO {
	public UserDAO() {
		super();
		// Set after super(), which has already taken the shared connection.
		this.tableName = "user";
	}

	public void persist(User user) throws SQLException {
		String sql = "insert into user (name, login, password, email, birthdate) values (?,?,?,?,?)";
		PreparedStatement preparedStatement = this.connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		preparedStatement.setString(1, user.getName());
		preparedStatement.setString(2, user.getLogin());
		preparedStatement.setString(3, user.getPassword());
		preparedStatement.setString(4, user.getEmail());
		// A birthdate is required: a null one throws before the insert runs; its millisecond time
		// is copied into a java.sql.Date for the parameter.
		preparedStatement.setDate(5, new Date(user.getBirthdate().getTime()));
		preparedStatement.execute();
		ResultSet keys = preparedStatement.getGeneratedKeys();
		// Assumes the insert produced a generated key; its first column becomes the user's id, so
		// the caller's object matches the new row.
		keys.next();
		user.setId(keys.getInt(1));
		preparedStatement.close();
	}

	public User getUser(String login) throws SQLException {
		PreparedStatement preparedStatement = this.connection.prepareStatement("select * from user where login = ?");
		preparedStatement.setString(1, login);
		ResultSet rs = preparedStatement.executeQuery();
		User user = null;
		// Only the first matching row is read; no match leaves the result null, so callers must
		// check for it.
		if (rs.next()) {
			user = new User();
			user.setId(rs.getInt("id"));
			user.setName(rs.getString("name"));
			user.setLogin(rs.getString("login"));
			user.setPassword(rs.getString("password"));
			user.setEmail(rs.getString("email"));
			user.setBirthdate(rs.getDate("birthdate"));
		}
		rs.close();
		preparedStatement.close();
		return user;
	}
}
