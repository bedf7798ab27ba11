/*
 * Runs the login dialog. login() resets the shared global array and sends user name, password,
 * client and server addresses and the web session id to a login procedure, then acts on its error
 * code. Code 0 stores the user data in the globals and looks up a default responsibility. That
 * lookup either opens the responsibility chooser or stores the returned responsibility and builds
 * the menu tree. Code 2 offers to kill the other session and then retries once.
 */
package id.my.berkah.util.controller;

import id.my.berkah.menu.menuModel;
import id.my.berkah.menu.treeMenu;
import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.implement.ProcedureUtilImpl;
import id.my.berkah.util.model.OutWhenLogin;
import id.my.berkah.util.model.ParamDefaultBusinessUnit;
import id.my.berkah.util.model.ParamGetDefaultResponsibility;
import id.my.berkah.util.model.ParamGoLogin;

import java.util.HashMap;

import javax.servlet.http.HttpSession;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Tree;
import org.zkoss.zul.West;
import org.zkoss.zul.Window;

public class LoginController extends SelectorComposer<Component>{

	private static final long serialVersionUID = 1L;
	@Wire private Window wlogin;
	@Wire Textbox txtUser;
	@Wire Textbox txtPassword;
	/**
	 * Holds the session id returned by the login procedure so it can be passed on to the
	 * kill-session dialog.
	 */
	@Wire Textbox sessionId;
	
	
	@Listen("onClick = #btnlogin")
	public void submitlogin(){
		login();
	}
	
	@Listen("onClick = #btncancel")
	public void cancel(){
		wlogin.detach();
	}
	
	@Listen("onOK = #txtUser")
	public void txtUserEnter(){
		// Enter in the user box only moves focus to the password box; it does not submit.
		txtPassword.setFocus(true);
	}
	
	@Listen("onOK = #txtPassword")
	public void txtPasswordEnter(){
		login();
	}
	
	private void login(){
		
		// Fourteen slots; indexes 12 and 13 stay null here and are filled only after a successful
		// login.
		String[] par = new String[14];
		par[0] = "0";//user id
		par[1] = "0";//nama user	
		par[2] = "0";//responsi id
		par[3] = "0";//nama responsi
		par[4] = "0";//description
		par[5] = "0";//buid
		par[6] = "0";//bu code
		par[7] = "0";//bu desc
		par[8] = "0";//menuid
		par[9] = "0";//appid
		par[10] = "0"; //pegawai desc
		par[11] = "0";//currcode
		// Stored before the procedure call, so a failed attempt leaves the globals holding "0"
		// placeholders, which other controllers read as not logged in.
		ParameterGlobal.setParameterGlobal(par);
		
		
		try {
			String ipserver = Executions.getCurrent().getLocalAddr();
			String port = Integer.toString(Executions.getCurrent().getLocalPort());
			Session session = Sessions.getCurrent();
		    HttpSession httpsession = (HttpSession) session.getNativeSession();
		    
			String strUserName = txtUser.getValue();
			String strPassword = txtPassword.getValue();

		    
		    ParamGoLogin log = new ParamGoLogin();
		    log.setUserName(strUserName);
		    log.setIpAddress(Executions.getCurrent().getRemoteAddr());
		    log.setIpServer(ipserver);
		    log.setPortServer(port);
		    log.setPassword(strPassword);
		    log.setwebSessionId(httpsession.getId());
		   
		    ProcedureUtilImpl go = new ProcedureUtilImpl();
		    OutWhenLogin outLog = go.goLogin(log);
			// Set before the error code is checked, because the code 2 branch reads it back from
			// this box.
			sessionId.setText(outLog.getUsedSessionId());
				
			if (outLog.getOutError() == 0){
				 
					// Finds the main page's window by its ZK path so that its label g1 can show
					// the user name.
					Path parent = new Path("//pg_index/win_main");
					Label userId = (Label) new Path(parent, "g1").getComponent();
					userId.setValue(strUserName); 
					
					par[0] = outLog.getUserId().toString();
					par[1] = strUserName;
					par[10] = outLog.getUserDescription();
					par[12] = outLog.getDbSessionId();
					
					// Slot 13 takes everything in the returned message after its first 30
					// characters.
					String iptampil = outLog.getOutMessages().substring(30);
					par[13] = iptampil;
					
					ParameterGlobal.setParameterGlobal(par);
					
					Messagebox.show(outLog.getOutMessages() == null ? "Try" : outLog.getOutMessages(),"Login",Messagebox.OK,Messagebox.EXCLAMATION);
					 
				 
					String[] global = ParameterGlobal.getParameterGlobal();
					
					// Slot 0 now holds the returned user id, so this test fails when that id is
					// "0" or empty.
					if (!global[0].equals("") && global[0] != null && !global[0].equals("0")){
				    	
						ParamGetDefaultResponsibility param = new ParamGetDefaultResponsibility();
								param.setUserId(par[0]);
								
						ParamGetDefaultResponsibility out = (ParamGetDefaultResponsibility) go.getDefaultResponsibility(param);
						// Code 0 closes the login dialog and opens the non-closable responsibility
						// chooser; code 1 uses the responsibility returned by this lookup
						// directly.
						if (out.getOutError() == 0){
							wlogin.detach();
							final Window w = (Window) Executions.createComponents(
								"/fnd/lov/switchresponsibility.zul",null,null);
							w.setClosable(false);
							w.doModal();
						}else if(out.getOutError() == 1){
							// A fresh array with only slots 2, 3, 4, 8 and 9 filled; how
							// ParameterGlobal combines it with the stored values is decided there.
							String[] par2 = new String[14];
							par2[2] = out.getOutResponsibilityId();
							par2[3] = out.getOutResponsibilityName();
							par2[4] = out.getOutResponsibilityDescription();
							par2[8] = out.getOutMenuId();
							par2[9] = out.getOutApplicationId();
							ParameterGlobal.setParameterGlobal(par2);
							 
							// Must come after setParameterGlobal(par2), because createTreeMenu
							// reads the responsibility name and menu id back from the globals.
							createTreeMenu();
							
							wlogin.detach();
						}else{
							Messagebox.show(out.getOutMessage() == null ? "Try" : out.getOutMessage(),"Login",Messagebox.OK,Messagebox.EXCLAMATION);
						}
	 
				 	}
				
				 
			}else if (outLog.getOutError() == 2){ //sudah login 
 
				HashMap<String,Object> map = new HashMap<String,Object>();
	            // The kill dialog gets the other session's id through its creation args.
	            map.put("sessionId", sessionId.getText());
	            Window w = (Window) Executions.createComponents(
	            	"/logon/killsession.zul",null,map);
	            w.setClosable(false);
	            w.doModal();
	            
	            // The flag is read as soon as doModal returns and is 1 only after the kill button
	            // ran without an exception.
	            if (((KillSessionController) w.getAttribute("$composer")).SUCCESS_INVALIDATE == 1) { 
					// Sends the same login request again, and this branch then repeats the code 0
					// handling above.
					outLog = go.goLogin(log);
					if(outLog.getOutError() == 0){
						Path parent = new Path("//pg_index/win_main");
					    Label userId = (Label) new Path(parent, "g1").getComponent();
					    userId.setValue(strUserName); 
					    
					    par[0] = outLog.getUserId().toString();
						par[1] = strUserName;
						par[10] = outLog.getUserDescription();
						par[12] = outLog.getDbSessionId();
						
						String iptampil = outLog.getOutMessages().substring(30);
						par[13] = iptampil;
						
						ParameterGlobal.setParameterGlobal(par);
						
						Messagebox.show(outLog.getOutMessages() == null ? "Try" : outLog.getOutMessages(),"Login",Messagebox.OK,Messagebox.EXCLAMATION);
						
						String[] global = ParameterGlobal.getParameterGlobal();
						
						if (!global[0].equals("") && global[0] != null && !global[0].equals("0")){
					    	
							ParamGetDefaultResponsibility param = new ParamGetDefaultResponsibility();
									param.setUserId(par[0]);
									
							ParamGetDefaultResponsibility out = (ParamGetDefaultResponsibility) go.getDefaultResponsibility(param);
							if (out.getOutError() == 0){
								wlogin.detach();
								w = (Window) Executions.createComponents(
									"/fnd/lov/switchresponsibility.zul",null,null);
								w.setClosable(false);
								w.doModal();
							}else if(out.getOutError() == 1){
								String[] par2 = new String[14];
								par2[2] = out.getOutResponsibilityId();
								par2[3] = out.getOutResponsibilityName();
								par2[4] = out.getOutResponsibilityDescription();
								par2[8] = out.getOutMenuId();
								par2[9] = out.getOutApplicationId();
								ParameterGlobal.setParameterGlobal(par2);
								 
								createTreeMenu();
								
								wlogin.detach();
							}else{
								Messagebox.show(out.getOutMessage() == null ? "Try" : out.getOutMessage(),"Login",Messagebox.OK,Messagebox.EXCLAMATION);
							}
		 
					 	}
					}
				}
				
			}else{				
				// Any code other than 0 or 2 only shows the message, and the globals keep their
				// "0" placeholders.
				Messagebox.show(outLog.getOutMessages() == null ? "Try" : outLog.getOutMessages(),"Login",Messagebox.OK,Messagebox.EXCLAMATION);				
			}
		}catch (WrongValueException e){
			// WrongValueException is the exception raised when a textbox value fails its
			// constraint.
			Messagebox.show("WrongValueException "+ e.getMessage());
			
		}
	}
	
	
	/**
	 * Shows the current responsibility name in label g3 and as the west panel title. When a menu
	 * id is present it loads that menu into the tree. It then fetches the default business unit
	 * for the user and responsibility, writing its id, code, description and currency into slots
	 * 5, 6, 7 and 11.
	 */
	void createTreeMenu(){
		String[] par = ParameterGlobal.getParameterGlobal();
		Path parent = new Path("//pg_index/win_main");
		Label responsId = (Label) new Path(parent, "g3").getComponent();
		responsId.setValue(par[3]);
		
		West west = (West) new Path(parent, "west").getComponent();
		west.setTitle(par[3]);
		
		//TREEEEE
		if (par[8] == null || par[8].equals("")){
			
		}else{				
			Tree tree = (Tree) new Path(parent, "tree").getComponent();
			// Integer.parseInt throws if slot 8 does not hold a whole number.
			tree.setModel(new menuModel(new treeMenu(Integer.parseInt(par[8]))));
			
			String[] global = ParameterGlobal.getParameterGlobal();
			
			ProcedureUtilImpl proc = new ProcedureUtilImpl();
			  
			ParamDefaultBusinessUnit param = new ParamDefaultBusinessUnit();
			param.setUserId(global[0]);
			param.setResponsibilityId(global[2]);
			
			ParamDefaultBusinessUnit out = (ParamDefaultBusinessUnit) proc.getDefaultBusinessUnit(param);
			// Changes the array read at the start of this method, then stores it back whole.
			par[5] = out.getBuId().toString();//buid
			par[6] = out.getBuCode();//bu code
			par[7] = out.getBuDescription();//bu desc
			par[11] = out.getCurrCode();//currcode
			
			ParameterGlobal.setParameterGlobal(par);
			
		}
	}

}
