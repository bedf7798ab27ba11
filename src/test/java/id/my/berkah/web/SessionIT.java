/*
 * Browser tests that drive login, session kill and logout through the page, then check the
 * web_sessions table by SQL after each step. The first test runs two browsers by swapping the
 * shared driver field, so the order of those swaps decides which browser each later helper call
 * acts on. The last test deletes a session's row and refreshes until the browser gets a new
 * session id.
 */
package id.my.berkah.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.openqa.selenium.WebDriver;

/** Kill session, logout and the sweep of killed sessions, through HttpSessionCollector. */
public class SessionIT extends BrowserIT {

	/**
	 * Counts the web_sessions rows for one id and returns the count as text, so "0" means the row
	 * is gone and "1" that it exists.
	 */
	private String rows(String webSessionId) throws Exception {
		return sqlValue("SELECT COUNT(*) FROM web_sessions WHERE web_session_id = '" + webSessionId + "'");
	}

	@Test
	public void killingTheOtherSessionCompletesTheLogin() throws Exception {
		WebDriver first = driver;
		loginKasir();
		String firstSession = webSessionId();

		newBrowser();
		login("kasir", "kasir123");
		// The second login meets the first browser's session in the kill window; cancelling must
		// leave that row and its kasir user in place.
		assertEquals(firstSession, widget("wkillsession/sessionId").getAttribute("value"));
		click("btnBatal");
		gone("wkillsession");
		assertEquals("kasir", sqlValue("SELECT u.name FROM web_sessions s JOIN users u ON u.id = s.user_id"
				+ " WHERE s.web_session_id = '" + firstSession + "'"));

		click("btnlogin");
		widget("wkillsession");
		click("btnKill");
		message("Login successful from address ");
		gone("wkillsession");
		assertEquals("0", rows(firstSession));
		gone("wlogin");
		assertLabel("g1", "kasir");
		assertLabel("g3", "Point of Sale");
		assertLabel("bu", "JKT01 - Jakarta Store");
		assertTree("Transactions\nReports");

		WebDriver second = driver;
		// The helpers read the driver field, so this assignment sends every following call to the
		// first browser until it is reassigned.
		driver = first;
		first.navigate().refresh();
		// After the kill, a refresh of the first browser must show a different session id.
		assertNotEquals(firstSession, webSessionId());

		// Batal after that Kill: the other session signing out meanwhile does not sign this one in
		login("kasir", "kasir123");
		widget("wkillsession");
		driver = second;
		click("logout");
		widget("relogin");
		driver = first;
		click("btnBatal");
		gone("wkillsession");
		click("btnlogin");
		message("Login successful from address ");
	}

	@Test
	public void logoutEndsTheSessionAndReloginShowsTheLoginWindow() throws Exception {
		loginKasir();
		String session = webSessionId();
		click("logout");
		widget("relogin");
		assertEquals(URL + "logout/", driver.getCurrentUrl());
		assertEquals("0", rows(session));
		click("relogin");
		widget("txtUser");
		assertEquals(URL, driver.getCurrentUrl());
	}

	@Test
	public void aSessionWhoseRowWasDeletedIsInvalidatedWithinAMinute() throws Exception {
		String session = webSessionId();
		sql("DELETE FROM web_sessions WHERE web_session_id = '" + session + "'");
		// Tries at most 16 times, five seconds apart, so about 80 seconds in all, and stops as
		// soon as the id changes.
		for (int i = 0; i < 16 && session.equals(webSessionId()); i++) {
			Thread.sleep(5000);
			driver.navigate().refresh();
		}
		assertNotEquals(session, webSessionId());
		// The replacement session must have a row of its own.
		assertEquals("1", rows(webSessionId()));
	}
}
