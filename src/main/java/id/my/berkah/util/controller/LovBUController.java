/*
 * Backs the business-unit lookup dialog. On creation the list gets every business unit for the
 * user id and responsibility id in the shared globals, and the search button or Enter filters it
 * by the typed code. Submit or double-click writes the chosen unit into the globals and closes the
 * dialog.
 */
package id.my.berkah.util.controller;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.implement.LovImpl;
import id.my.berkah.util.model.LovBusinessUnit;
import id.my.berkah.util.model.ParamBU;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovBUController extends SelectorComposer<Component> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Read when the composer is built; slots 0 and 2 must hold numeric text, or the BigInteger
	 * constructors below throw.
	 */
	private String[] global = ParameterGlobal.getParameterGlobal();

	@Wire
    private Window win_list_bu;
	 
	@Wire
	Window win_perso;
	@Wire
	Page pg_perso;
    @Wire
    private Textbox keywordBox;
    @Wire
    private Listbox listbox;
    
    @Listen("onCreate = #listbox")
    public void initListBox(){
    	ParamBU param = new ParamBU();
		param.setUserId(new BigInteger(global[0]));
		param.setResponsibilityId(new BigInteger(global[2]));
		
		LovImpl list = new LovImpl();
        List<LovBusinessUnit> result = list.selectBUAll(param);
        
        // Each call replaces the model, so any earlier selection is lost.
        listbox.setModel(new ListModelList(result));
    	
    }
    @Listen("onClick = #searchButton")
    public void search() {
        String keyword = keywordBox.getValue();
        ParamBU param = new ParamBU();
		param.setUserId(new BigInteger(global[0]));
		param.setResponsibilityId(new BigInteger(global[2]));
		// Only the code is sent as a filter, and how it is matched is left to selectBUByWhere.
		param.setBuCode(keyword);
		
		LovImpl list = new LovImpl();        
        List<LovBusinessUnit> result = list.selectBUByWhere(param);
        
        listbox.setModel(new ListModelList(result));
    }

    @Listen("onOK = #keywordBox")
    public void onEnterPressed() {
        // Same query as search(), so Enter and the button give the same list.
        String keyword = keywordBox.getValue();
        ParamBU param = new ParamBU();
		param.setUserId(new BigInteger(global[0]));
		param.setResponsibilityId(new BigInteger(global[2]));
		param.setBuCode(keyword);
		
		LovImpl list = new LovImpl();
        List<LovBusinessUnit> result = list.selectBUByWhere(param);
        
        listbox.setModel(new ListModelList(result));
    }
    
    @Listen("onClick = #close")
    public void close() {
    	win_list_bu.detach();
    }

    @Listen("onClick = #submit")
    public void submit() {
       
    	selected();
    }

    @Listen("onDoubleClick = #listbox")
    public void doubleClick() {
       selected();
    }
    
    void selected(){
    	// The cast relies on the model being a ListModelList, as set above, which implements
    	// Selectable.
    	Set<LovBusinessUnit> selection = ((Selectable<LovBusinessUnit>) listbox.getModel()).getSelection();
        if (selection != null && !selection.isEmpty()) {
        	// When several rows are selected, only the first returned by the set's iterator is
        	// used.
        	LovBusinessUnit selected = selection.iterator().next();
        	
        	// Only slots 5, 6, 7 and 11 are filled; the other slots stay null.
        	String[] par = new String[14];
			par[5] = selected.getBuId().toString();
			par[6] = selected.getBuCode();
			par[7] = selected.getBuDescription();
			par[11] = selected.getCurrCode();
        	ParameterGlobal.setParameterGlobal(par);
        	
        	
        	
        	win_list_bu.detach();
        } else {
            // An empty selection keeps the dialog open.
            Messagebox.show("Silahkan pilih dulu Business Unit");
        }
    }
}
