/*
 * Composer of the test-only caller page. The open handler builds a LovController from the page's
 * widgets and shows lov.zul modally, passing the controller as the lovController argument. The
 * openLov handler opens a Lov over the caller window.
 */
package id.my.berkah.web;

import id.my.berkah.util.ColumnWide;
import id.my.berkah.util.Lov;
import id.my.berkah.util.controller.LovController;

import java.util.Collections;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

/** The composer of lovcaller.zul: configures a LovController as a form would, and opens a Lov. */
public class LovCaller extends SelectorComposer<Component> {
	private static final long serialVersionUID = 1L;
	@Wire
	private Window caller;
	@Wire
	private Textbox code;
	@Wire
	private Label name;
	@Wire
	private Intbox size;
	@Wire
	private Button first, back, next, last;

	@Listen("onClick = #open")
	public void open() {
		LovController lov = new LovController();
		lov.setTitle("Items");
		// The count and page queries share one filter and number the rows with ROW_NUMBER, so a
		// page is the range param1 to param2. With find text 1 the filter keeps 1 and 10 to 19,
		// eleven rows, so with pages of ten, Item 19 is alone on the second page, as LovIT
		// expects.
		lov.setQueryTotal("SELECT COUNT(*) FROM seq_1_to_20 WHERE CONCAT('ITEM ', seq) LIKE '%?%'");
		lov.setQuery("SELECT Code, Name FROM (SELECT ROW_NUMBER() OVER (ORDER BY seq) AS rn, seq AS Code,"
				+ " CONCAT('Item ', seq) AS Name FROM seq_1_to_20 WHERE CONCAT('ITEM ', seq) LIKE '%?%') t"
				+ " WHERE rn BETWEEN param1 AND param2");
		// Column 0, Code, goes to the code box and column 1, Name, to the name label when a row is
		// chosen.
		lov.setSelectedColumn(new int[] { 0 });
		lov.setComponentTransferData(new Textbox[] { code });
		lov.setSelectedColumnLabel(new int[] { 1 });
		lov.setComponentTransferDataLabel(new Label[] { name });
		lov.setEventListener(new EventListener<Event>() {
			// Empty, so the tests check only the transferred values.
			public void onEvent(Event event) {
			}
		});
		// These buttons step through the filtered rows from the chosen value. With filter 1, next
		// after 1 gives 10.
		lov.setButtons(new Button[] { first, back, next, last });
		// Read when the list opens, so a test sets the size box first.
		lov.setPageSize(size.getValue());
		Window window = (Window) Executions.createComponents("/fnd/lov/lov.zul", null,
				Collections.<String, Object> singletonMap("lovController", lov));
		window.doModal();
	}

	@Listen("onClick = #openLov")
	public void openLov() {
		// A Lov over the caller window, titled Find, with no column widths, listing business-unit
		// codes.
		new Lov(caller, true, "Find", new int[0], "SELECT code FROM business_units", new ColumnWide[0]);
	}
}
