/*
 * Browser tests of what follows login. Admin picks and switches responsibility in winres, kasir
 * switches business unit in win_list_bu, and the menu tree loads an entry's children when it is
 * opened. Lists are checked by their visible rows, one line per row; the rows helper waits for
 * them and then hands back the row elements for clicking.
 */
package id.my.berkah.web;

import java.util.List;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Switch responsibility, switch business unit and the menu tree. */
public class NavigationIT extends BrowserIT {

	/** Waits until the list box shows those rows, one line each, and returns them. */
	private List<WebElement> rows(final String listbox, final String expected) {
		// Waiting for the whole text first makes sure the returned rows are those of the finished
		// search, not of the list before it.
		waiting().until(d -> expected.equals(text(listbox, ".z-listitem")));
		return widget(listbox).findElements(By.cssSelector(".z-listitem"));
	}

	@Test
	public void adminSwitchesResponsibility() {
		login("admin", "admin123");
		message("Login successful from address ");
		rows("listbox", "Point of Sale Cashier work\nSystem Administrator Users and approvals");
		// A newline runs the search just as the search button does. Submit without a selected row
		// shows a message and keeps the window open.
		type("keywordBox", "ADMIN\n");
		rows("listbox", "System Administrator Users and approvals");
		click("submit");
		message("Silahkan pilih dulu Responsibility");
		type("keywordBox", "point");
		click("searchButton");
		rows("listbox", "Point of Sale Cashier work").get(0).click();
		click("submit");
		gone("winres");
		assertLabel("g3", "Point of Sale");
		// Switching fills the header labels from the chosen row and moves the business unit to
		// SGP01 with currency SGD.
		assertLabel("g2", "2");
		assertLabel("g8", "10");
		assertLabel("bu", "SGP01 - Singapore Store");
		assertLabel("curr", "SGD");
		waiting().until(d -> "Point of Sale".equals(js("return zk.Widget.$('$west').getTitle();")));
		assertTree("Transactions\nReports");

		click("responsibility");
		doubleClick(rows("listbox", "Point of Sale Cashier work\nSystem Administrator Users and approvals").get(1));
		gone("winres");
		assertLabel("g3", "System Administrator");
		assertLabel("bu", "JKT01 - Jakarta Store");
		assertTree("User Management\nCashier\nAbout");
		// Opening the second entry, Cashier, inserts its own children, Transactions and Reports,
		// beneath it.
		widget("tree").findElements(By.cssSelector(".z-tree-icon")).get(1).click();
		assertTree("User Management\nCashier\nTransactions\nReports\nAbout");
		click("responsibility");
		click("cancel");
		gone("winres");
	}

	@Test
	public void kasirSwitchesBusinessUnit() {
		loginKasir();
		click("businessunit");
		// kasir may choose between two units, the JKT01 of his login and BDG01.
		rows("listbox", "BDG01 Bandung Store IDR\nJKT01 Jakarta Store IDR");
		type("keywordBox", "bdg");
		click("searchButton");
		rows("listbox", "BDG01 Bandung Store IDR");
		click("submit");
		message("Silahkan pilih dulu Business Unit");
		// A newline in the emptied box searches with no text, which shows both units again.
		type("keywordBox", "\n");
		doubleClick(rows("listbox", "BDG01 Bandung Store IDR\nJKT01 Jakarta Store IDR").get(0));
		gone("win_list_bu");
		assertLabel("bu", "BDG01 - Bandung Store");
		assertLabel("g5", "2");

		click("businessunit");
		type("keywordBox", "jakarta\n");
		rows("listbox", "JKT01 Jakarta Store IDR").get(0).click();
		click("submit");
		assertLabel("bu", "JKT01 - Jakarta Store");
		click("businessunit");
		click("close");
		gone("win_list_bu");
	}

	@Test
	public void menuTreeOpensEntriesWithTheirOwnChildren() {
		loginKasir();
		assertTree("Transactions\nReports");
		// Opening Reports first loads only Daily Sales. Opening Transactions afterwards inserts
		// Sales and Returns under it and leaves Reports' child in place.
		widget("tree").findElements(By.cssSelector(".z-tree-icon")).get(1).click();
		assertTree("Transactions\nReports\nDaily Sales");
		widget("tree").findElements(By.cssSelector(".z-tree-icon")).get(0).click();
		assertTree("Transactions\nSales\nReturns\nReports\nDaily Sales");
	}
}
