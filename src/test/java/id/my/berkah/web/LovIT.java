/*
 * Drives the caller page that LovCaller composes. Each test loads lovcaller.zul, opens a list,
 * finds, pages and chooses rows. It then checks the values moved into the code box and name label,
 * and how first, back, next and last step from them.
 */
package id.my.berkah.web;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** LovController and Lov, opened by the caller page that only the tests serve. */
public class LovIT extends BrowserIT {

	@Before
	public void openCaller() {
		driver.get(URL + "lovcaller.zul");
		widget("open");
	}

	/**
	 * Waits until the expected text appears, then returns the row whose whole text equals it. A
	 * contains match alone would be fooled, since "11 Item 11" contains "1 Item 1". A row seen
	 * only inside a longer one ends in AssertionError.
	 */
	private WebElement row(final String expected) {
		waiting().until(d -> text("gridLov", ".z-row").contains(expected));
		for (WebElement row : widget("gridLov").findElements(By.cssSelector(".z-row"))) {
			if (row.getText().replace('\n', ' ').equals(expected)) {
				return row;
			}
		}
		throw new AssertionError(expected);
	}

	private void assertCode(final String expected) {
		waiting().until(d -> expected.equals(js("return zk.Widget.$('$code').getValue();")));
	}

	@Test
	public void findPageChooseAndNavigate() {
		click("open");
		row("10 Item 10");
		click("btnOk");
		// OK with no row selected shows a message and keeps the list open.
		message("No data choosed");
		type("txtFind", "1\n");
		row("18 Item 18");
		// Item 19 is the eleventh match for 1, so it is on the second page.
		widget("userPaging").findElement(By.cssSelector(".z-paging-next")).click();
		row("19 Item 19").click();
		click("btnOk");
		gone("gridLov");
		assertCode("19");
		assertLabel("name", "Item 19");

		// The buttons walk the filtered rows, not all twenty: after 1 comes 10, and back from 1 is
		// refused.
		click("first");
		assertCode("1");
		click("next");
		assertCode("10");
		click("back");
		assertCode("1");
		click("back");
		message("This is first Data");
		click("last");
		assertCode("19");
	}

	@Test
	public void doubleClickChoosesAndLastIsTheEndOfAFullPage() {
		click("open");
		type("txtFind", "");
		click("btnFind");
		doubleClick(row("2 Item 2"));
		gone("gridLov");
		assertCode("2");
		assertLabel("name", "Item 2");
		// With an empty filter the last value is 20, and next beyond it is refused.
		click("last");
		assertCode("20");
		click("next");
		message("This is last data");

		click("open");
		click("btnClose");
		gone("gridLov");
	}

	@Test
	public void navigationKeepsAConfiguredPageSize() {
		// Page size 5 reaches the controller, and the buttons still step one value at a time: 5,
		// 6, back to 5, then 20 at the end.
		type("size", "5");
		click("open");
		doubleClick(row("5 Item 5"));
		gone("gridLov");
		click("next");
		assertCode("6");
		click("back");
		assertCode("5");
		click("last");
		assertCode("20");
	}

	@Test
	public void lovOpensOverItsParentWithItsPagedListAndItsCloseBoxClosesIt() {
		click("openLov");
		WebElement lov = waiting().until(d -> d.findElement(By.xpath("//div[contains(@class,'z-window-header') and text()='Find']/..")));
		// The keyword box starts holding %, the LIKE pattern that matches everything.
		waiting().until(d -> "%".equals(js("return zk.Widget.$('$keywordBox').getValue();")));
		lov.findElement(By.xpath(".//button[contains(.,'Search')]/img[contains(@src,'/img/search.png')]"));
		lov.findElement(By.cssSelector(".z-listbox .z-listbox-paging-bottom"));
		lov.findElement(By.xpath(".//button[text()='Submit']"));
		lov.findElement(By.xpath(".//button[text()='Cancel']"));
		// The window's close box, not Cancel, closes it here.
		lov.findElement(By.cssSelector(".z-window-close")).click();
		gone("keywordBox");
	}
}
