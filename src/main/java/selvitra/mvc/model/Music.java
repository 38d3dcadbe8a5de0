/*
 * Plain mutable holder for one track: an id, descriptive tags, a path name and a user id, read and
 * written only through its accessors.
 */
package selvitra.mvc.model;

public class Music {
	private int id;
	private String title;
	private String artist;
	private String album;
	private String genre;
	/**
	 * Numeric fields default to zero and strings to null when their setter is never called, as for
	 * the tracks the test stores with only artist, album and title.
	 */
	private int year;
	private String pathname;
	private int userId;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArtist() {
		return this.artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getAlbum() {
		return this.album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getGenre() {
		return this.genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getPathname() {
		return this.pathname;
	}

	public void setPathname(String pathname) {
		this.pathname = pathname;
	}

	public int getUserId() {
		return this.userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
