/*
 * Shows a ZK dialog listing responsibilities that can be filtered by keyword. Picking one writes
 * its fields into the shared ParameterGlobal array and updates the main page's label, west panel
 * title and tree menu. The list is loaded in full when the listbox is created and reloaded by the
 * search button or by Enter. Submit and double-click both go through selected, which also fetches
 * the default business unit when a menu id is present.
 */
package id.my.berkah.util.controller;

import id.my.berkah.menu.menuModel;
import id.my.berkah.menu.treeMenu;
import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.implement.ProcedureUtilImpl;
import id.my.berkah.util.implement.ResponsibilityImpl;
import id.my.berkah.util.model.ParamDefaultBusinessUnit;
import id.my.berkah.util.model.Responsibility;

import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Tree;
import org.zkoss.zul.West;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovResponsibilityController extends SelectorComposer<Component>  {

	private static final long serialVersionUID = 1L;
	@Wire
	private Window winres;
	
	@Wire
	private Textbox keywordBox;
	
	@Wire
	private Listbox listbox;
	
	@Listen("onCreate = #listbox")
	public void initListBox() {
		ResponsibilityImpl list = new ResponsibilityImpl();
		List<Responsibility> result = list.getResponsibilityAll();
		listbox.setModel(new ListModelList<Responsibility>(result));
	}
	
	
	@Listen("onClick = #searchButton") 
	public void search() {
	    String keyword = keywordBox.getValue(); 
	    ResponsibilityImpl list = new ResponsibilityImpl();
		// The keyword is passed on unchanged, even when empty.
		List<Responsibility> result = list.getResponsibilityByWhere(keyword);
		listbox.setModel(new ListModelList<Responsibility>(result));
	}
	
	@Listen("onOK = #keywordBox")
	public void onEnterPressed() {
	    String keyword = keywordBox.getValue();
	    ResponsibilityImpl list = new ResponsibilityImpl();
	    List<Responsibility> result = list.getResponsibilityByWhere(keyword);
	    listbox.setModel(new ListModelList<Responsibility>(result));
	}
	
	@Listen("onClick = #cancel")
	public void close() {
	    winres.detach();
	}
	
	@Listen("onClick = #submit") 
	public void submit() throws InterruptedException{
		selected();
	}
	
	@Listen("onDoubleClick = #listbox")
	public void doubleClick() throws InterruptedException {
		selected();
	    
	}
	
	/**
	 * Uses only the first element the model's selection set yields, and shows a message when
	 * nothing is selected.
	 */
	void selected() throws InterruptedException{
		Set<Responsibility> selection = ((Selectable<Responsibility>)listbox.getModel()).getSelection();
		
		if(selection!=null && !selection.isEmpty()){
			Responsibility selected = selection.iterator().next();
			// Slots 2, 3, 4, 8 and 9 hold id, name, description, menu id and application id, and
			// the other slots stay null here; the array is then read back from ParameterGlobal.
			String[] par = new String[14];
			par[2] = selected.getResponsibilityId();
			par[3] = selected.getResponsibilityName();
			par[4] = selected.getResponsibilityDescription();
			par[8] = selected.getMenuId();
			par[9] = selected.getApplicationId();
			
			ParameterGlobal.setParameterGlobal(par);
			
			//=== UPDATE RESPONS DI INDEX ===
			par = ParameterGlobal.getParameterGlobal();
			// The paths resolve the components g3, west and tree inside window win_main on page
			// pg_index, and each cast requires the matching component type.
			Path parent = new Path("//pg_index/win_main");
			Label responsId = (Label) new Path(parent,"g3").getComponent();
			responsId.setValue(par[3]);
			
			// UPDATE RESPON DI INDEX
			West west = (West) new Path(parent,"west").getComponent();
			west.setTitle(par[3]);
			// set tree menu
			if(par[8]!=null && !par[8].equals("")) {
				Tree tree = (Tree) new Path(parent,"tree").getComponent();
				//set tree menu
				tree.setModel(new menuModel(new treeMenu(Integer.parseInt(par[8]))));
				
				// determine default business unit
				String[] global = ParameterGlobal.getParameterGlobal();
				// The lookup uses the user id from slot 0 and the responsibility id from slot 2.
				// The result fills slots 5, 6, 7 and 11 and is stored again, so out and its bu id
				// must be non-null.
				ProcedureUtilImpl proc = new ProcedureUtilImpl();
				ParamDefaultBusinessUnit param = new ParamDefaultBusinessUnit();
				param.setUserId(global[0]);
				param.setResponsibilityId(global[2]);
				ParamDefaultBusinessUnit out = (ParamDefaultBusinessUnit) proc.getDefaultBusinessUnit(param);
				par[5] = out.getBuId().toString();
				par[6] = out.getBuCode();
				par[7] = out.getBuDescription();
				par[11] = out.getCurrCode();			
				ParameterGlobal.setParameterGlobal(par);
			}
			
			winres.detach();
		}
		else{
			Messagebox.show("Silahkan pilih dulu Responsibility");
		}
	}

}
