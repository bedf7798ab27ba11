/*
 * Browser tests of the start page and login. Each begins at the login window of a fresh browser,
 * with all seed users signed out.
 */
package id.my.berkah.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Start and login, as the index page and LoginController join them. */
public class LoginIT extends BrowserIT {

	@Test
	public void startRecordsTheSessionAndOpensTheLoginWindow() throws Exception {
		// Opening the start page alone stores a web_sessions row keyed by the JSESSIONID value,
		// holding the server port.
		assertEquals("8080", sqlValue("SELECT server_port FROM web_sessions WHERE web_session_id = '" + webSessionId() + "'"));
	}

	@Test
	public void kasirGetsHisResponsibilityMenuAndBusinessUnit() {
		login("kasir", "salah");
		message("Wrong user name or password");
		loginKasir();
		assertLabel("g1", "kasir");
		assertLabel("g3", "Point of Sale");
		assertLabel("bu", "JKT01 - Jakarta Store");
		assertLabel("curr", "IDR");
		assertTree("Transactions\nReports");
	}

	@Test
	public void adminChoosesAResponsibilityAndTamuHasNone() {
		login("tamu", "tamu123");
		message("Login successful from address 127.0.0.1");
		// tamu signs in but, having no responsibility, gets a second message instead of a menu.
		// admin, with several responsibilities, gets the choice window winres.
		message("You have no responsibility");
		login("admin", "admin123");
		message("Login successful from address 127.0.0.1");
		widget("winres");
	}

	@Test
	public void cancelClosesTheLoginWindow() {
		click("btncancel");
		gone("wlogin");
	}
}
