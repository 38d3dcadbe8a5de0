/*
 * Creates a user from the registration form, stores it through UserDAO, logs the new user in and
 * forwards to the users list page.
 */
package selvitra.mvc.controller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

public class RegisterUser implements BusinessLogic {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		UserDAO userDAO = new UserDAO();
		User user = new User();
		user.setName(request.getParameter("name"));
		user.setLogin(request.getParameter("login"));
		// Each user gets a random UUID as salt for the password hash; Login later takes the salt
		// back from the stored password to verify.
		user.setPassword(User.hashPassword(request.getParameter("password"), UUID.randomUUID().toString()));
		user.setEmail(request.getParameter("email"));

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// The birthdate must be day/month/year, such as 07/03/1990; anything else makes parse
		// throw, which leaves execute before anything is persisted.
		Date date = sdf.parse(request.getParameter("birthdate"));
		user.setBirthdate(date);

		userDAO.persist(user);

		request.getSession().invalidate(); // Invalidate anyone that happens to be logged in.
		// getSession after invalidate creates a fresh session to hold the new user.
		request.getSession().setAttribute("sessionUser", user); // Log in the registered user.
		RequestDispatcher rd = request.getRequestDispatcher("/usersList.jsp");
		rd.forward(request, response);
	}
}
