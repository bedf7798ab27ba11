package id.my.berkah.web;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Drives the running application (http://localhost:8080/) in headless Chromium; widgets are found
 * by their zul ids through ZK's client API.
 */
public abstract class BrowserIT {
	protected static final String URL = "http://127.0.0.1:8080/";
	private final List<WebDriver> drivers = new ArrayList<WebDriver>();
	protected WebDriver driver;

	@Before
	public void openBrowser() throws SQLException {
		// the seed users that earlier tests left signed in are signed out
		sql("UPDATE web_sessions SET user_id = NULL");
		newBrowser();
	}

	@After
	public void closeBrowsers() {
		for (WebDriver each : drivers) {
			each.quit();
		}
	}

	/** A new browser, with a session of its own, showing / with its login window. */
	protected void newBrowser() {
		ChromeOptions options = new ChromeOptions();
		// The system Chromium is used. The flags let it run headless without a display, GPU or
		// large shared memory, and stop background traffic.
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run",
				"--window-size=1400,900");
		WebDriver browser = new ChromeDriver(options);
		drivers.add(browser);
		browser.get(URL);
		// The helpers act on the newest browser.
		driver = browser;
		// A test starts only once the login user box is visible.
		widget("txtUser");
	}

	private static Connection connect() throws SQLException {
		// Direct JDBC to the application's database, to set up rows and to check what the server
		// stored.
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/paradise", "paradise", "paradise");
	}

	protected static void sql(String update) throws SQLException {
		Connection connection = connect();
		try {
			connection.createStatement().executeUpdate(update);
		} finally {
			connection.close();
		}
	}

	protected static String sqlValue(String query) throws SQLException {
		Connection connection = connect();
		try {
			ResultSet rs = connection.createStatement().executeQuery(query);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			connection.close();
		}
	}

	/** The web session id that the server holds for the current browser. */
	protected String webSessionId() {
		// Everything from the first dot is dropped, e.g. "ABC123.node1" becomes "ABC123", the form
		// the server stores.
		return driver.manage().getCookieNamed("JSESSIONID").getValue().replaceAll("\\..*", "");
	}

	protected FluentWait<WebDriver> waiting() {
		// Stale elements are ignored while waiting, since a re-rendered widget gets a new DOM
		// node.
		return new WebDriverWait(driver, Duration.ofSeconds(15)).ignoring(StaleElementReferenceException.class);
	}

	protected Object js(String script) {
		return ((JavascriptExecutor) driver).executeScript(script);
	}

	/** The DOM node of the visible widget with that zul id ("window/id" inside a window), once there is one. */
	protected WebElement widget(final String id) {
		final String[] path = id.split("/");
		// "wlogin/btn" gives zk.Widget.$('$wlogin'), w = w && w.$f('btn'), which finds btn in
		// wlogin's id space.
		final String find = "zk.Widget.$('$" + path[0] + "')" + (path.length > 1 ? ", w = w && w.$f('" + path[1] + "')" : "");
		return waiting().until(d -> (WebElement) js("var w = " + find + ";"
				+ " return w && w.isRealVisible() && !zAu.processing() ? w.$n() : null;"));
	}

	protected boolean present(String id) {
		// Checks once, without waiting. gone polls this until the widget has left its desktop.
		return (Boolean) js("var w = zk.Widget.$('$" + id + "'); return !!(w && w.desktop);");
	}

	protected void gone(final String id) {
		waiting().until(d -> !present(id));
	}

	protected void click(String id) {
		widget(id).click();
	}

	protected void doubleClick(WebElement element) {
		new Actions(driver).doubleClick(element).perform();
	}

	protected void type(String id, String text) {
		WebElement input = widget(id);
		input.clear();
		input.sendKeys(text);
	}

	/** The text of the rows (css) inside a widget, a line each. */
	protected String text(String id, String css) {
		StringBuilder text = new StringBuilder();
		for (WebElement row : widget(id).findElements(By.cssSelector(css))) {
			// Line breaks inside a row become spaces, so each row is one line.
			text.append(text.length() > 0 ? "\n" : "").append(row.getText().replace('\n', ' '));
		}
		return text.toString();
	}

	/** The value of a label, once it is the one expected. */
	protected void assertLabel(final String id, final String expected) {
		waiting().until(d -> expected.equals(js("return zk.Widget.$('$" + id + "').getValue();")));
	}

	/** Waits until the menu tree shows those entries, one line each. */
	protected void assertTree(final String expected) {
		waiting().until(d -> expected.equals(text("tree", ".z-treerow")));
	}

	/** Waits for a message box showing that text, and closes it. */
	protected void message(final String text) {
		WebElement box = waiting().until(d -> {
			for (WebElement each : d.findElements(By.cssSelector(".z-messagebox-window"))) {
				// A part of the text is enough, e.g. "Login successful from address " with no
				// address.
				if (each.getAttribute("textContent").contains(text)) {
					return each;
				}
			}
			return null;
		});
		box.findElement(By.cssSelector(".z-button")).click();
		// Waits for the box to leave the page, so the next step does not hit it.
		waiting().until(ExpectedConditions.stalenessOf(box));
	}

	protected void login(String user, String password) {
		type("txtUser", user);
		type("txtPassword", password);
		click("btnlogin");
	}

	/** Logs kasir in: his one responsibility is set at once. */
	protected void loginKasir() {
		login("kasir", "kasir123");
		message("Login successful from address ");
		// Later steps need the login window gone.
		gone("wlogin");
	}
}
