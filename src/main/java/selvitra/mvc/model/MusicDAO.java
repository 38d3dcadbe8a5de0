/*
 * Reads and writes rows of the music table over the connection inherited from DAO, mapping each
 * column to a Music property. getMusics is the single query path, and getMusic builds on it for
 * lookup by id.
 */
package selvitra.mvc.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicDAO extends DAO {
	public MusicDAO() {
		super();
		this.tableName = "music";
	}

	/**
	 * Inserts the Music fields other than id, which is not set here.
	 */
	public void persist(Music music) throws SQLException {
		String sql = "insert into music (title, artist, album, genre, year, pathname, userId) values (?,?,?,?,?,?,?)";
		PreparedStatement preparedStatement = this.connection.prepareStatement(sql);
		preparedStatement.setString(1, music.getTitle());
		preparedStatement.setString(2, music.getArtist());
		preparedStatement.setString(3, music.getAlbum());
		preparedStatement.setString(4, music.getGenre());
		preparedStatement.setInt(5, music.getYear());
		preparedStatement.setString(6, music.getPathname());
		preparedStatement.setInt(7, music.getUserId());
		preparedStatement.execute();
		preparedStatement.close();
	}

	public List<Music> getMusics(String field, String value) throws SQLException {
		String sql = "select * from music";
		// Both field and value must be non-null to filter; otherwise all rows are returned. Only
		// the value is bound as a parameter, while the field name goes into the SQL text.
		boolean filtered = field != null && value != null;
		if (filtered)
			sql += " where " + field + " like ?";
		PreparedStatement preparedStatement = this.connection.prepareStatement(sql);
		if (filtered)
			preparedStatement.setString(1, value);
		ResultSet rs = preparedStatement.executeQuery();
		List<Music> musics = new ArrayList<Music>();
		while (rs.next()) {
			Music music = new Music();
			music.setId(rs.getInt("id"));
			music.setTitle(rs.getString("title"));
			music.setArtist(rs.getString("artist"));
			music.setAlbum(rs.getString("album"));
			music.setGenre(rs.getString("genre"));
			music.setYear(rs.getInt("year"));
			music.setPathname(rs.getString("pathname"));
			music.setUserId(rs.getInt("userId"));
			musics.add(music);
		}
		rs.close();
		preparedStatement.close();
		return musics;
	}

	public Music getMusic(int id) throws SQLException {
		// The id is matched as a string through like, so 42 becomes '42'; any result count other
		// than one yields null.
		List<Music> musics = getMusics("id", Integer.toString(id));
		if (musics.size() == 1)
			return musics.get(0);
		else
			return null;
	}
}
