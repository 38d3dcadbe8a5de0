/*
 * Checks a login form against the stored user, forwarding to the home page on success, or to the
 * invalid-login page with the submitted login echoed back on failure.
 */
package selvitra.mvc.controller;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import selvitra.mvc.model.User;
import selvitra.mvc.model.UserDAO;

public class Login implements BusinessLogic {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		UserDAO userDAO = new UserDAO();
		User user = userDAO.getUser(request.getParameter("login"));
		RequestDispatcher rd;
		// The part of the stored password before the first colon is passed as the salt, so
		// rehashing the submitted password must reproduce the stored string exactly.
		if (user != null && user.getPassword().compareTo(User.hashPassword(request.getParameter("password"), user.getPassword().split(":")[0])) == 0) {
			HttpSession session = request.getSession();
			// Gives the now authenticated session a new id before the user is stored in it.
			request.changeSessionId();
			session.setAttribute("sessionUser", user);

			rd = request.getRequestDispatcher("/index.jsp");
		}
		else {
			request.setAttribute("login", request.getParameter("login"));
			rd = request.getRequestDispatcher("/invalidLogin.jsp");
		}
		rd.forward(request, response);
	}
}
