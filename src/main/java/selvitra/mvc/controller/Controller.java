/*
 * Front servlet at /controller that loads a BusinessLogic class named by the logic parameter and
 * hands it the request and response.
 */
package selvitra.mvc.controller;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/controller")
public class Controller extends HttpServlet {
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			String className = "selvitra.mvc.controller." + request.getParameter("logic");
			// The class must sit in this package and have a no-argument constructor; a missing
			// class, a null parameter or a type that is not BusinessLogic throws, and the catch
			// wraps it in a ServletException.
			BusinessLogic logic = (BusinessLogic) Class.forName(className).getDeclaredConstructor().newInstance();
			logic.execute(request, response);
		}
		catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
