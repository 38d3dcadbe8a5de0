/*
 * One request action, run by the controller after loading it by name.
 */
package selvitra.mvc.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface BusinessLogic {
	void execute(HttpServletRequest request, HttpServletResponse response) throws Exception;
}
