/*
 * Builds and shows a ZK lookup window as soon as it is constructed. Show attaches the window to
 * the given parent and lays it out from top to bottom. First comes a blue keyword bar with a
 * label, a text box and a Search button, then a paging list box with a resizable header, then a
 * bar holding Cancel and Submit buttons. Closing the window from its title bar runs
 * OnCloseLovEventListener, which empties and closes it.
 */
package id.my.berkah.util;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Hbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class Lov extends Window {

    private final transient int[] hideColumn;
    private final transient String sql;
    private final transient ColumnWide[] colWide;
    private transient boolean modal;
    private final transient Component parent;
    /**
     * Always this instance; closeLovWindow acts on the window through it.
     */
    private final transient Lov window;
    private final transient String title;

    /**
     * Show runs inside the constructor, so creating a Lov is what displays it, and no separate
     * call is needed.
     */
    public Lov(Component parent, boolean modal, String title, int[] hideColumn, String sql, ColumnWide[] colWide) {
        this.parent = parent;
        this.modal = modal;
        this.window = this;
        this.title = title;
        this.hideColumn = hideColumn;
        this.sql = sql;
        this.colWide = colWide;

        Show();
    }

    private void Show() {
        // The parent is set first, which attaches the window to the parent's page, so the children
        // appended afterwards render with it.
        this.setParent(parent);
        this.setTitle(title);
        this.setVisible(true);
        this.setMaximizable(true);
        this.setMinimizable(true);
        this.setSizable(true);
        // With closable set, the title bar's close button sends the onClose event that the
        // listener registered below handles.
        this.setClosable(true);
        this.setHeight("80%");
        this.setWidth("80%");
        this.addEventListener(Events.ON_CLOSE, new OnCloseLovEventListener());

        Hbox hbox = new Hbox();
        hbox.setAlign("center");
        hbox.setStyle("border:1px;background:#3366FF;");
        hbox.setWidth("100%");

        Grid grid = new Grid();

        Columns columns = new Columns();
        columns.setStyle("border:1px;background:#3366FF;");

        // The widths 10%, 70% and 20% add up to 100% and give the label, the keyword box and the
        // Search button their shares of the row, in the order they are appended.
        Column column1 = new Column();
        column1.setLabel("");
        column1.setAlign("right");
        column1.setWidth("10%");

        Column column2 = new Column();
        column2.setLabel("");
        column2.setAlign("left");
        column2.setWidth("70%");

        Column column3 = new Column();
        column3.setLabel("");
        column3.setAlign("right");
        column3.setWidth("20%");

        columns.appendChild(column1);
        columns.appendChild(column2);
        columns.appendChild(column3);

        Rows rows = new Rows();

        Row row = new Row();
        row.setStyle("border:0px;background:#3366FF;");

        Label label = new Label();
        label.setValue("Keyword:");
        label.setStyle("color: white;");

        Textbox keywordBox = new Textbox();
        // A ZK Window is its own ID space, so fixed ids such as keywordBox and listbox only need
        // to be unique inside this window, and several Lov windows can exist at once.
        keywordBox.setId("keywordBox");
        keywordBox.setWidth("100%");
        keywordBox.setValue("%");

        Button searchButton = new Button();
        searchButton.setLabel("Search");
        searchButton.setImage("/img/search.png");
        searchButton.setWidth("100%");

        row.appendChild(label);
        row.appendChild(keywordBox);
        row.appendChild(searchButton);

        rows.appendChild(row);

        grid.appendChild(columns);
        grid.appendChild(rows);

        hbox.appendChild(grid);

        this.appendChild(hbox);

        Listbox listbox = new Listbox();
        listbox.setId("listbox");
        // The paging mold shows 10 items per page with navigation, so 25 items, for example,
        // spread over 3 pages.
        listbox.setMold("paging");
        listbox.setPageSize(10);
        listbox.setStyle("border:1px;background:#0099FF;color:white;");

        Listhead listhead = new Listhead();
        listhead.setStyle("border:0px;background:#0099FF;color:white;");
        // A sizable head lets the user drag column borders to change the widths.
        listhead.setSizable(true);

        Listitem listitem = new Listitem();

        Listcell listcell = new Listcell();

        listbox.appendChild(listhead);
        this.appendChild(listbox);
        Hbox hbox2 = new Hbox();
        hbox2.setAlign("center");
        hbox2.setStyle("border:1px;background:#3366FF;");
        hbox2.setWidth("100%");

        Grid grid2 = new Grid();

        Columns columns2 = new Columns();
        columns2.setStyle("border:1px;background:#3366FF;");

        // These two columns have no width set, so the grid divides the row between them.
        Column column12 = new Column();
        column12.setLabel("");
        column12.setAlign("right");

        Column column22 = new Column();
        column22.setLabel("");
        column22.setAlign("left");

        columns2.appendChild(column12);
        columns2.appendChild(column22);

        Rows rows2 = new Rows();

        Row row2 = new Row();
        row2.setStyle("border:0px;background:#3366FF;");

        Button submit = new Button();
        submit.setLabel("Submit");
        submit.setId("submit%");
        submit.setOrient("horizontal");

        Button close = new Button();
        close.setLabel("Cancel");
        close.setId("close%");
        close.setOrient("horizontal");

        // Cancel goes in the first, right-aligned column and Submit in the second, left-aligned
        // one, so the two buttons meet at the middle of the bar.
        row2.appendChild(close);
        row2.appendChild(submit);

        rows2.appendChild(row2);

        grid2.appendChild(columns2);
        grid2.appendChild(rows2);

        hbox2.appendChild(grid2);

        this.appendChild(hbox2);

        Button save = new Button();
        save.setLabel("Save");
        save.setImage("/img/Save24.png");
        save.addEventListener(Events.ON_CLICK, new EventListener<Event>() {

            @Override
            public void onEvent(Event t) throws Exception {
            }
        });
    }

    /**
     * Public and final so it can be passed as a listener; it only forwards the close event to
     * closeLovWindow.
     */
    public final class OnCloseLovEventListener implements EventListener {

        public void onEvent(Event event) throws Exception {
            closeLovWindow();
        }
    }

    /**
     * Clears every child component and then calls onClose, which in a ZK Window detaches it from
     * the page by default.
     */
    private void closeLovWindow() {
        window.removeEventListener(Events.ON_CLOSE, new OnCloseLovEventListener());
        window.getChildren().clear();
        window.onClose();
    }
}
