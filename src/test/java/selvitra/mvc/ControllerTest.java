/*
 * End-to-end tests that drive the Controller servlet with Spring mock requests against the real
 * database: browsing stored music as XML, rejecting an unknown action name, and registering and
 * logging in users. Each test builds unique artist or login names from System.nanoTime so rows
 * left by earlier runs do not collide.
 */
package selvitra.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import selvitra.mvc.controller.Controller;
import selvitra.mvc.model.Music;
import selvitra.mvc.model.MusicDAO;
import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

public class ControllerTest {
	/**
	 * Treats the varargs as name/value pairs set on the request, so an odd count throws
	 * ArrayIndexOutOfBoundsException; it calls service directly, exercising the class-name lookup
	 * and the exception wrapping.
	 */
	static MockHttpServletResponse run(MockHttpServletRequest request, String... parameters) throws Exception {
		for (int i = 0; i < parameters.length; i += 2)
			request.setParameter(parameters[i], parameters[i + 1]);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new Controller().service(request, response);
		return response;
	}

	/**
	 * Expects an XML content type and strips the XML declaration, so assertions compare only the
	 * element tree.
	 */
	static String browse(String... parameters) throws Exception {
		MockHttpServletResponse response = run(new MockHttpServletRequest(), parameters);
		assertEquals("text/xml", response.getContentType());
		return response.getContentAsString().trim().replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
	}

	static String register(MockHttpServletRequest request, String login) throws Exception {
		// Returns the URL the action forwarded to; the birthdate is given in day/month/year order.
		return run(request, "logic", "RegisterUser", "name", "Ann", "login", login, "password", "pw", "email", "a@b.c", "birthdate", "31/12/1990").getForwardedUrl();
	}

	@Test
	public void browsesArtistsAlbumsAndTracks() throws Exception {
		String artist = "Zq" + System.nanoTime();
		MusicDAO musicDAO = new MusicDAO();
		for (String track : new String[] { "First/One", "Second/Rock & Roll", "Second/Three" }) {
			Music music = new Music();
			music.setArtist(artist);
			music.setAlbum(track.split("/")[0]);
			music.setTitle(track.split("/")[1]);
			musicDAO.persist(music);
		}
		// Index 1 is expected to be the Rock & Roll track, and the assertions below expect Three
		// to have the next id.
		int id = musicDAO.getMusics("artist", artist).get(1).getId();

		assertEquals("<artists><artist>" + artist + "</artist></artists>", browse("logic", "BrowseMusic", "startingLetter", artist));
		assertEquals("<albums><album>First</album><album>Second</album></albums>", browse("logic", "BrowseMusic", "artist", artist));
		// The ampersand in the title must come out escaped as &amp; in the XML, while the DAO
		// returns it raw.
		assertEquals("<tracks><track><trackId>" + id + "</trackId><trackTitle>Rock &amp; Roll</trackTitle></track><track><trackId>"
				+ (id + 1) + "</trackId><trackTitle>Three</trackTitle></track></tracks>",
				browse("logic", "BrowseMusic", "artist", artist, "album", "Second"));
		assertEquals("Rock & Roll", musicDAO.getMusic(id).getTitle());
		assertNull(musicDAO.getMusic(-1));
	}

	/**
	 * The name resolves to no class, so the test passes only because the controller wraps the
	 * lookup failure in a ServletException.
	 */
	@Test(expected = ServletException.class)
	public void unknownLogicFails() throws Exception {
		run(new MockHttpServletRequest(), "logic", "NoSuchLogic");
	}

	@Test
	public void registersAndLogsIn() throws Exception {
		String login = "u" + System.nanoTime();
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertEquals("/usersList.jsp", register(request, login));
		assertEquals(login, ((User) request.getSession().getAttribute("sessionUser")).getLogin());
		User stored = new UserDAO().getUser(login);
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("31/12/1990"), stored.getBirthdate());
		assertNotEquals("pw", stored.getPassword());

		request = new MockHttpServletRequest();
		String sessionId = request.getSession().getId();
		assertEquals("/index.jsp", run(request, "logic", "Login", "login", login, "password", "pw").getForwardedUrl());
		// A successful login is expected to give the session a new id.
		assertNotEquals(sessionId, request.getSession().getId());
		assertEquals(login, ((User) request.getSession().getAttribute("sessionUser")).getLogin());
		request = new MockHttpServletRequest();
		// A wrong password forwards to the error page, keeps the login as a request attribute and
		// leaves no user in the session.
		assertEquals("/invalidLogin.jsp", run(request, "logic", "Login", "login", login, "password", "bad").getForwardedUrl());
		assertEquals(login, request.getAttribute("login"));
		assertNull(request.getSession().getAttribute("sessionUser"));

		register(new MockHttpServletRequest(), login + "b");
		// Anonymous subclass whose initializer uses the inherited protected connection to delete
		// the first user; registering again afterwards must still succeed.
		new UserDAO() {{
			PreparedStatement statement = this.connection.prepareStatement("delete from user where login = ?");
			statement.setString(1, login);
			statement.execute();
		}};
		register(new MockHttpServletRequest(), login + "c");
	}
}
