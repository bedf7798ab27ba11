/*
 * Drives a ZK pop-up window that runs caller-supplied SQL text, shows one page of its rows in a
 * grid and copies cells of the chosen row into the caller's textboxes and labels. The caller sets
 * query, queryTotal, column mappings, target components and layout through the setters before the
 * window is composed, because doAfterCompose applies them and then runs execQuery, showDataColumn
 * and showData in that order. execQuery fills listColumnName and data from DynamicQuery, and the
 * show methods turn these into grid columns and rows. A row click records rowSelected, which
 * transferData and chooseData read, while paging, the find box and four optional navigation
 * buttons change startPageNumber and re-run the query.
 */
package id.my.berkah.util.controller;

import id.my.berkah.util.DynamicQuery;
import id.my.berkah.util.dao.MyBatisConnectionFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

public class LovController extends SelectorComposer<Component>{
	/**
	 * The composed window; closing hides it when hidden is true and detaches it otherwise.
	 */
	private Window lov;
	
	@Wire
	private Grid gridLov;
	
	@Wire
	private Columns gridColumnsHeader;
	
	@Wire 
	private Button btnFind;
	
	@Wire 
	private Button btnOk;
	
	@Wire 
	private Button btnTes;
	
	@Wire 
	private Rows rows;
	
	@Wire
	private Textbox txtFind;
	
	@Wire
	private Paging userPaging;
	
	/**
	 * Recreated by every execQuery call, and setTotal depends on it having been created there.
	 */
	private DynamicQuery dynamicQuery;
	
	private String title;
	/**
	 * SQL text for the row count, in which every "?" is replaced by the escaped, upper-cased
	 * search text.
	 */
	private String queryTotal;
	private String queryTotalTemp;
	/**
	 * SQL text for one page, in which "?" becomes the search text and "param1" and "param2" become
	 * the first and last 1-based row numbers of the page.
	 */
	private String query;
	private String queryTemp;
	private String[] hflexColumn = new String[0];
	/**
	 * Zero-based indexes into listColumn; each must be below the column count, or showDataColumn
	 * throws.
	 */
	private int[] hiddenColumn = new int[0];
	/**
	 * Zero-based cell indexes, paired by position with componentTransferData, so that array needs
	 * at least as many entries.
	 */
	private int[] selectedColumn = new int[0];
	/**
	 * Zero-based cell indexes, paired by position with componentTransferDataLabel.
	 */
	private int[] selectedColumnLabel = new int[0];
	private Textbox[] componentTransferData = new Textbox[0];
	private Label[] componentTransferDataLabel = new Label[0];
	private String[] columnWidth = new String[0];
	private List<Column> listColumn = new ArrayList<Column>();
	private List<String> listColumnName = new ArrayList<String>();
	/**
	 * One String array per row of the current page only, refilled by each execQuery.
	 */
	ListModelList<String[]> data = new ListModelList<String[]>();
	private EventListener eventListener;
	
	/**
	 * Index within the current page, -1 when nothing is selected.
	 */
	private int rowSelectedIndex = -1;
	private Row rowSelected;
	private String width = "1000";
	private String height = "500";
	private int startPageNumber = 0;
	private int pageSize = 10;
	/**
	 * 1-based number of the first row on the current page; navigationLov treats 1 as the first
	 * page.
	 */
	private int param1;
	private int param2;
	private int total = 0;
	private boolean hidden = false;
	
	/**
	 * First, previous, next and last navigation buttons, in that order, wired by setButtons.
	 */
	private Button[] buttons = new Button[4];
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		
		lov = (Window) comp;
		lov.setTitle(title);
		lov.setWidth(width);
		gridLov.setHeight(height);
		userPaging.setPageSize(pageSize);
		btnFind.focus();
		
		// execQuery must run first, because it fills listColumnName, which showDataColumn turns
		// into headers.
		execQuery();
		showDataColumn();
		showData();
		
		
		
		// Any exception while attaching the caller's listener to btnOk is ignored.
		try{
			if(rowSelected!=null){
				btnOk.addEventListener(Events.ON_CLICK,getEventListener());
			}
		}catch(Exception ex){}
		
	}
	

	public EventListener getEventListener() {
		return eventListener;
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}


	/**
	 * Clears the selection, because after a page change the old row no longer exists.
	 */
	public void refresh(){
		rowSelectedIndex = -1;
		rowSelected = null;
	}
	
	
	
	/**
	 * Adds one sortable column per fetched name, then sets widths by position from columnWidth. An
	 * index past the end of that array is caught and gets hflex "1", so with columnWidth {"100px"}
	 * and three columns, only the first is 100px wide.
	 */
	public void showDataColumn(){
		
		for(String columnName : listColumnName){
			try{
				Column column = new Column();
				
				column.setLabel(columnName);
				column.setSort("auto");
				
			
				listColumn.add(column);
				gridColumnsHeader.appendChild(column);
			}catch(Exception ex){
				Logger.getLogger(LovController.class.getName()).log( Level.SEVERE, null, ex);
			}
		}
		
		int i=0;
		for(Column column : listColumn){
			try{
				column.setWidth(columnWidth[i]);
			}catch(Exception ex){
				column.setHflex("1");
			}
			i++;
		}
		

		
		for(int noColumn:hiddenColumn){
			listColumn.get(noColumn).setVisible(false);
		}
		
		
	}
	//------------- end show dinamic Data column-----------
	
	
	//show data
	public void showData(){
		// Rebuilds every row from data, with one Label per value, so cell indexes match column
		// indexes.
		clearGrid();
		
		for(String[] rowData:data){
			Row row = new Row();
			for(String value:rowData){
						Label label = new Label();
						label.setValue(value);
						row.appendChild(label);
			}
			
			row.addEventListener(Events.ON_DOUBLE_CLICK, new EventListener(){
				
				@Override
				public void onEvent(Event t) throws Exception {
					// transferData reads rowSelected, which this row's click listener sets.
					transferData();
					
					if(hidden){
						lov.setVisible(false);
					}else{
						lov.detach();
					}
					
					
					
				}
				
			});
			
			// The caller's listener also receives the double-click; an exception while adding it
			// is ignored.
			try{
				row.addEventListener(Events.ON_DOUBLE_CLICK, getEventListener());
			}catch(Exception ex){}
			
			row.addEventListener(Events.ON_CLICK, new EventListener(){
						
						@Override
						public void onEvent(Event t) throws Exception {
							revertColor();
							
							Row r = (Row) t.getTarget();
							rowSelectedIndex = r.getIndex();
							rowSelected = r;
							
							rowSelected.setStyle("background:#C5E8FA");
							
							try{
								btnOk.addEventListener(Events.ON_CLICK,getEventListener());
							}catch(Exception ex){}
							
						}
				});
			
			rows.appendChild(row);
			
			// Rows start white, and the selection colour is applied only by a click or by
			// navigation.
			revertColor();
		}
		
		
	}	
	//------------- end show data------------
	
	
	//transfer data
	public void transferData(){
				int i=0;
				for(int noColumn:getSelectedColumn()){
					// Each child of the row is a Label, because showData appends only Labels.
					getComponentTransferData()[i].setValue(((Label)rowSelected.getChildren().get(noColumn)).getValue());
					i++;
				}
				
				i=0;
				for(int noColumn:getSelectedColumnLabel()){
					getComponentTransferDataLabel()[i].setValue(((Label)rowSelected.getChildren().get(noColumn)).getValue());
					i++;
				}
	}
	//------------- end tansfer data------------
	
	
	
	
	//ShowQuery
	public void execQuery(){
		try {
			

			
			dynamicQuery = new DynamicQuery(MyBatisConnectionFactory.getSqlSessionFactory());
			

			
			// Quotes are doubled so the text stays inside a SQL string literal, for example
			// "o'neil" becomes "O''NEIL".
			String findText = escapeLiteral(txtFind.getText().toUpperCase());
			
			queryTotalTemp = queryTotal.replace("?", findText);
			setTotal(queryTotalTemp);
			userPaging.setTotalSize(total);
			
			listColumnName.clear();
			data.clear();
			
			queryTemp = query.replace("?", findText);
			
			// Example: startPageNumber 2 and pageSize 10 give param1 21 and param2 30.
			param1 = startPageNumber*pageSize+1;
			queryTemp = queryTemp.replace("param1", param1+"");
			

			
			param2 = param1+pageSize-1;
			queryTemp = queryTemp.replace("param2", param2+"") ;	
			
			
			
			
			
			dynamicQuery.showData(queryTemp);
			
			
			for(String columnName:dynamicQuery.getColumnNames()){
				listColumnName.add(columnName);
			}
			
			for(Vector<Object> dataRow:dynamicQuery.getData()){
				String[] dataRowArray = new String[dataRow.size()];
				
				int column = 0;
				for(Object object:dataRow){
					try{
						// A null cell throws on toString, and the catch stores an empty string
						// instead.
						dataRowArray[column]=object.toString();
					}catch(Exception ex){
						dataRowArray[column]="";
					}
					column++;
				}
				
				data.add(dataRowArray);
				
				
			}
			
			
		} catch (SQLException ex) {
			// Errors are only logged, and a failure after data.clear leaves the grid with no rows.
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(LovController.class.getName()).log(
					Level.SEVERE, null, ex);
		}
		
	}
	//-----------end Show Query------------
	
	private static String escapeLiteral(String value) {
		// Null input yields an empty string.
		return value == null ? "" : value.replace("'", "''");
	}
	
	
	//clear grid
	public void clearGrid(){

  		// Removes the first child repeatedly until rows is empty.
  		while(rows.getChildren().size()!=0){  
			rows.getChildren().remove(0);
			   		        		
  		}
		
	}
	//------------ clear grid------------
	
	public void revertColor(){
		List<Component> allRows = rows.getChildren();
		
		for(Component component:allRows){
			((Row)component).setStyle("background:#FFFFFF");
		}
		
		
	}
	
	
	@Listen("onPaging = #userPaging")
	public void onPagingUserPaging(PagingEvent pe){
		// The active page is zero-based, as execQuery expects.
		startPageNumber=pe.getActivePage();
		execQuery();
		refresh();
		showData();
	
	}
	
	@Listen("onClick=#btnFind")
	public void showFind(){
		// execQuery recomputes param1 and param2 from startPageNumber, so this restarts the search
		// at the first page.
		param1 = 1;
		param2 = param1+pageSize-1;
		
		startPageNumber = 0;
		userPaging.setActivePage(startPageNumber);
		
		execQuery();
		showData();
		
	}
	
	/**
	 * Pressing Enter in the search box does the same as the find button.
	 */
	@Listen("onOK=#txtFind")
	public void onEnterPressed(){
            
        	param1 = 1;
			param2 = param1+pageSize-1;
			
			startPageNumber = 0;
			userPaging.setActivePage(startPageNumber);
			
			execQuery();
			showData();
        
       
    }
	
	@Listen("onClick=#btnOk")
	public void chooseData(){
		
		if(rowSelected!=null){
			transferData();
			
			if(hidden){
				lov.setVisible(false);
			}else{
				lov.detach();
			}
			
		}else{
			// Without a clicked row, nothing is copied and the window stays open.
			Messagebox.show("No data choosed", "POS : Message", Messagebox.OK, Messagebox.EXCLAMATION);
			
		}
		
		
		
		
	}

	
	
	@Listen("onClick=#btnClose")
	public void closeLov(){
		if(hidden){
			lov.setVisible(false);
		}else{
			lov.detach();
		}
	}

	
	//Get Set
	
	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}


	/**
	 * Runs the count query with the current dynamicQuery and stores the result in total, which
	 * paging and the last-row check in navigationLov use.
	 */
	public int setTotal(String queryTotal) throws SQLException {
		total = dynamicQuery.getTotalData(queryTotal);
		return total;
	}
	
	


	public String getQueryTotal() {
		return queryTotal;
	}

	public void setQueryTotal(String queryTotal) {
		this.queryTotal = queryTotal;
	}

	public String[] getHflexColumn() {
		return hflexColumn;
	}

	public void setHflexColumn(String[] hflexColumn) {
		this.hflexColumn = hflexColumn;
	}

	


	public int[] getHiddenColumn() {
		return hiddenColumn;
	}


	public void setHiddenColumn(int[] hiddenColumn) {
		this.hiddenColumn = hiddenColumn;
	}


	public Textbox[] getComponentTransferData() {
		return componentTransferData;
	}

	public void setComponentTransferData(Textbox[] componentTransferData) {
		this.componentTransferData = componentTransferData;
	}

	

	public int[] getSelectedColumn() {
		return selectedColumn;
	}

	public void setSelectedColumn(int[] selectedColumn) {
		this.selectedColumn = selectedColumn;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}


	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}


	public void setHeight(String height) {
		this.height = height;
	}

	public Label[] getComponentTransferDataLabel() {
		return componentTransferDataLabel;
	}

	public void setComponentTransferDataLabel(
			Label[] componentTransferDataLabel) {
		this.componentTransferDataLabel = componentTransferDataLabel;
	}


	public int[] getSelectedColumnLabel() {
		return selectedColumnLabel;
	}


	public void setSelectedColumnLabel(int[] selectedColumnLabel) {
		this.selectedColumnLabel = selectedColumnLabel;
	}


	public Textbox getTxtFind() {
		return txtFind;
	}


	public void setTxtFind(Textbox txtFind) {
		this.txtFind = txtFind;
	}

	/**
	 * Redraws the current page, highlights row rowSelectedIndex and copies values from data into
	 * componentTransferData only, not into the labels. rowSelectedIndex must lie within the
	 * current page's rows.
	 */
	public void transferDataByNavigation(){
		userPaging.setActivePage(startPageNumber);
		showData();
		
		
		revertColor();
		
		
		rowSelected = (Row)rows.getChildren().get(rowSelectedIndex);
		rowSelected.setStyle("background:#C5E8FA");
		
		String[] dataRow = data.get(rowSelectedIndex);
		
		int i=0;
		for(int noColumn:getSelectedColumn()){
			getComponentTransferData()[i].setValue(dataRow[noColumn]);
			i++;
		}
	}

	public Button[] getButtons() {
		return buttons;
	}

	/**
	 * Needs four non-null buttons, and eventListener should already be set, because eventButtons
	 * reads it now.
	 */
	public void setButtons(Button[] buttons) {
		this.buttons = buttons;
		
		eventButtons();
	}
	
	/**
	 * type 0 selects the first row overall, -1 the previous row, 1 the next row and 2 the last
	 * row. Other values are added to the index and checked like -1 and 1.
	 */
	public void navigationLov(int type){
		
			
			int rowSelectedIndexTemp = rowSelectedIndex;
			
			rowSelectedIndex=rowSelectedIndex+type;
			
			if(type!=0 && type!=2){
				
				// Moving back from row 0 stays put on the first page; otherwise it goes to the
				// last row of the previous page.
				if(rowSelectedIndex < 0){
					if(param1==1){
						rowSelectedIndex=rowSelectedIndexTemp;
						Messagebox.show("This is first Data");
						return;
					}
					
					rowSelectedIndex = pageSize-1;
					startPageNumber--;
					execQuery();
					
				}
				
				// Example: total 25 and pageSize 10, with page 2 at row 4, gives 24, which is
				// allowed; moving next gives 25, which is refused.
				if(startPageNumber*pageSize+rowSelectedIndex >= total){
					Messagebox.show("This is last data");
					rowSelectedIndex=rowSelectedIndexTemp;
					return;
				}
				
				
				// Example: pageSize 10, stepping past row 9 moves to row 0 of the next page.
				if(rowSelectedIndex==pageSize){
					rowSelectedIndex = 0;
					startPageNumber++;
					execQuery();
				}
			}else{
				if(type==0){
					
					rowSelectedIndex = 0;
					startPageNumber=0;
					execQuery();
					
				}else{
					// Example: total 25 and pageSize 10 give page 2, and the row becomes
					// data.size()-1, which is 4.
					startPageNumber=(int) Math.ceil((double) total/pageSize)-1;
					execQuery();
					
					rowSelectedIndex=data.size()-1;
				}
			}
			
			
			
			
		
		transferDataByNavigation();
		
	}
	
	public void eventButtons(){
		
		buttons[0].addEventListener(Events.ON_CLICK,new EventListener() {
			@Override
			public void onEvent(Event t) throws Exception {
				navigationLov(0);
				
			}
		});
		buttons[1].addEventListener(Events.ON_CLICK,new EventListener() {
			@Override
			public void onEvent(Event t) throws Exception {
				navigationLov(-1);
				
			}
		});
		buttons[2].addEventListener(Events.ON_CLICK,new EventListener() {
			@Override
			public void onEvent(Event t) throws Exception {
				navigationLov(1);
				
			}
		});
		buttons[3].addEventListener(Events.ON_CLICK,new EventListener() {
			@Override
			public void onEvent(Event t) throws Exception {
				navigationLov(2);
				
			}
		});

		// The caller's listener is also notified on every navigation click.
		for(int i=0;i<buttons.length;i++){
			buttons[i].addEventListener(Events.ON_CLICK,getEventListener());
		}
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}


	public String[] getColumnWidth() {
		return columnWidth;
	}


	public void setColumnWidth(String[] columnWidth) {
		this.columnWidth = columnWidth;
	}

	

}
