/*
 * Browser tests that open windows of the index page before and after a login and check the message
 * each one shows. Change password is tried with a wrong retype, then a wrong old password, then a
 * good pair, and the new password is then used to log in. A finally block stores the old
 * password's hash again, so later runs can still log in as tamu. closeWindow finds a ZK window by
 * its header text and clicks its close box.
 */
package id.my.berkah.web;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

/** Change password, and the windows of the index page that need a login. */
public class WindowsIT extends BrowserIT {

	/** Waits for the window with that title, and closes it by its close box. */
	private void closeWindow(final String title) {
		// The lambda returns null until a header with exactly this text appears, which keeps the
		// wait polling.
		WebElement window = waiting().until(d -> {
			for (WebElement each : d.findElements(By.cssSelector(".z-window-header"))) {
				if (each.getText().equals(title)) {
					return each;
				}
			}
			return null;
		});
		window.findElement(By.cssSelector(".z-window-close")).click();
		// Waits until the header leaves the page, so the next step cannot find the window that is
		// closing.
		waiting().until(ExpectedConditions.stalenessOf(window));
	}

	private void changePassword(String oldPassword, String newPassword, String retype) {
		type("oldPassword", oldPassword);
		type("newPassword", newPassword);
		type("retypeNewPassword", retype);
		click("btnSubmit");
	}

	@Test
	public void changePasswordChecksLoginRetypeAndOldPassword() throws Exception {
		login("tamu", "salah");
		message("Wrong user name or password");
		click("btncancel");
		click("password");
		click("btnSubmit");
		message("You are not logged !");
		click("btnClose");
		gone("changePassword");

		click("login");
		login("tamu", "tamu123");
		message("Login successful from address ");
		message("You have no responsibility");
		click("btncancel");
		click("password");
		try {
			changePassword("tamu123", "baru456", "baru457");
			message("New Password not match with Retype New Password !");
			changePassword("salah", "baru456", "baru456");
			message("Old password is wrong");
			changePassword("tamu123", "baru456", "baru456");
			message("Change password successfully");
			gone("changePassword");
			click("login");
			login("tamu", "baru456");
			message("Login successful from address ");
		} finally {
			// Runs even when an assertion above fails, and stores the SHA-256 hash of the old
			// password.
			sql("UPDATE users SET password = SHA2('tamu123', 256) WHERE name = 'tamu'");
		}
	}

	@Test
	public void windowsOfTheIndexPageNeedALogin() {
		login("kasir", "salah");
		message("Wrong user name or password");
		click("btncancel");
		for (String button : new String[] { "SuperiorApp", "responsibility", "businessunit" }) {
			click(button);
			message("Anda belum login.");
		}
		// Fires onClick on the g1 widget through the ZK client API instead of a click, and expects
		// the same not-logged-in message.
		js("zk.Widget.$('$g1').fire('onClick')");
		message("Anda belum login.");
		click("about");
		closeWindow("About");

		click("login");
		loginKasir();
		click("g1");

		// After the kasir login, clicking g1 opens the Users window, which must be closed before
		// SuperiorApp is clicked.
		closeWindow("Users");
		click("SuperiorApp");
		closeWindow("Superior approval");
	}
}
