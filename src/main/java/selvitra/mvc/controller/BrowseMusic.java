/*
 * Answers browse requests with small XML documents, drilling down from a starting letter to
 * artists, from an artist to albums, and from an artist plus album to tracks. Which level is
 * produced depends on which request parameters are present. Each branch queries the music table
 * through MusicDAO.getMusics, builds the XML as a string with every text value passed through
 * escapeXml, and writes it as text/xml. If none of the three parameter combinations matches,
 * nothing is written.
 */
package selvitra.mvc.controller;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;

public class BrowseMusic implements BusinessLogic {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String startingLetter = request.getParameter("startingLetter");
		String artistName = request.getParameter("artist");
		String albumName = request.getParameter("album");
		MusicDAO musicDAO = new MusicDAO();
		if (startingLetter != null) {
			// The trailing % makes the like filter a prefix match, so a letter B returns every row
			// whose artist starts with B.
			List<Music> musics = musicDAO.getMusics("artist", startingLetter + "%");
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><artists>";
			if (musics.size() > 0) {
				// Artists repeat once per track, so the set lets each name be emitted only once;
				// output order follows the order of the query rows.
				Set<String> artists = new HashSet<String>();
				for (Music music : musics) {
					if (!artists.contains(music.getArtist())) {
						artists.add(music.getArtist());
						xml += "<artist>" + escapeXml(music.getArtist()) + "</artist>";
					}
				}
			}
			xml += "</artists>";
			response.setContentType("text/xml");
			response.getWriter().println(xml);
		}
		else if (artistName != null && albumName == null) {
			List<Music> musics = musicDAO.getMusics("artist", artistName);
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><albums>";
			if (musics.size() > 0) {
				Set<String> albums = new HashSet<String>();
				for (Music music : musics) {
					if (!albums.contains(music.getAlbum())) { // Don't add the same album twice, in order to show it only once.
						albums.add(music.getAlbum());
						xml += "<album>" + escapeXml(music.getAlbum()) + "</album>";
					}
				}
			}
			xml += "</albums>";
			response.setContentType("text/xml");
			response.getWriter().println(xml);
		}
		else if (artistName != null && albumName != null) {
			List<Music> musics = musicDAO.getMusics("artist", artistName);
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tracks>";
			if (musics.size() > 0) {
				for (Music music : musics) {
					// Rows are fetched by artist only, and the album is filtered here in Java by
					// exact string equality.
					if (albumName.equals(music.getAlbum())) {
						xml += "<track>";
						xml += "<trackId>" + music.getId() + "</trackId>";
						xml += "<trackTitle>" + escapeXml(music.getTitle()) + "</trackTitle>";
						xml += "</track>";
					}
				}
			}
			xml += "</tracks>";
			response.setContentType("text/xml");
			response.getWriter().println(xml);
		}
	}

	/**
	 * Replaces the five XML special characters with entities, so A&B becomes A&amp;B; a null text
	 * becomes the four letters null through String.valueOf.
	 */
	private static String escapeXml(String text) {
		String s = String.valueOf(text);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
