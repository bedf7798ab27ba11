/*
 * Drives the main page. When the main window is created it records the server address, port, web
 * session id and client address through a stored-procedure call, and on success opens the logon
 * dialog as a non-closable modal. The menu listeners open other dialogs modally from ZUL files,
 * and three of them first check that slot 0 of the shared globals (the user id) is set. Logout
 * invalidates the ZK session and then redirects to the logout page.
 */
package id.my.berkah.util.controller;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.implement.ProcedureUtilImpl;
import id.my.berkah.util.model.OutErrMessage;
import id.my.berkah.util.model.ParamSession;

import java.io.IOException;

import javax.servlet.http.HttpSession;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Tree;
import org.zkoss.zul.Window;

public class IndexControl extends SelectorComposer<Component> {
	private static final long serialVersionUID = 1L;
	@Wire
	Tree treemn;

	@Listen("onCreate = #win_main")
	public void initWin() throws IOException {
		 
		    Session session = Sessions.getCurrent();
		    // The native session is the servlet HttpSession, and its id identifies this browser
		    // session to the procedure.
		    HttpSession httpsession = (HttpSession) session.getNativeSession();
		    String ses = httpsession.getId();
		    ProcedureUtilImpl go = new ProcedureUtilImpl();
		    ParamSession param = new ParamSession();
		    // Local address and port are the server's side of the connection; the remote address
		    // below is the client's.
		    param.setIp(Executions.getCurrent().getLocalAddr());
		    param.setPort(Integer.toString(Executions.getCurrent().getLocalPort()));
		    param.setSession(ses);
		    param.setIpclient(Executions.getCurrent().getRemoteAddr());
		    
		    OutErrMessage out = (OutErrMessage) go.goUpdateSession(param);
		    
		    // Only error code 0 leads to the login dialog; any other code shows the returned
		    // message and leaves the page without it.
		    if(out.getOutError() == 0 ){
				final Window w = (Window) Executions.createComponents(
					"/logon/index.zul",null,null);
			
				// Not closable, so the dialog can only be left through its own buttons.
				w.setClosable(false);
				w.doModal();				
			}else{
				Messagebox.show(out.getOutMessages());
			}
		 
	}

	@Listen("onClick = #login")
	public void login() {		
			final Window w = (Window) Executions.createComponents(
				"/logon/index.zul",null,null);
		
			w.setClosable(false);
			w.doModal();
		
	}

	@Listen("onClick = #responsibility")
	public void switch_responsibility() { 
		String[] global = ParameterGlobal.getParameterGlobal();
		// "0" is the placeholder LoginController writes before logging in, so it counts as no
		// user, the same as null or empty.
		if(global[0] != null && !global[0].equals("") && !global[0].equals("0")){
			final Window w = (Window) Executions.createComponents(
					"/fnd/lov/switchresponsibility.zul",null,null);			
			w.doModal();
		}else{
			Messagebox.show("Anda belum login.","Warning",Messagebox.OK,Messagebox.EXCLAMATION);
		}
	}
	
	@Listen("onClick = #businessunit")
	public void switch_businessunit() { 
		String[] global = ParameterGlobal.getParameterGlobal();
		if(global[0] != null && !global[0].equals("") && !global[0].equals("0")){
			final Window w = (Window) Executions.createComponents(
					"/pos/lov/lov_bu.zul",null,null);			
			w.doModal();
		}else{
			Messagebox.show("Anda belum login.","Warning",Messagebox.OK,Messagebox.EXCLAMATION);
		}
	}

	@Listen("onClick = #logout")
	public void logout() {
		Session session = Sessions.getCurrent();
		// The session is invalidated before the browser is sent on to /logout/.
		session.invalidate();
		Executions.getCurrent().sendRedirect("/logout/");
	}

	@Listen("onClick = #about")
	public void about() {
		final Window w = (Window) Executions.createComponents(
				"/about/index.zul",null,null);
			
			w.doModal();
	}
	
	@Listen("onClick = #password")
	public void ChangePassword(){
		// No login check here; ChangePasswordController checks for a user name itself on submit.
		final Window w = (Window) Executions.createComponents(
				"/logon/change_password.zul", null, null);
			w.doModal();
	}
	
	@Listen("onClick = #g1")
	public void userInfo(){
		String[] global = ParameterGlobal.getParameterGlobal();
		// Same not-logged-in test as switch_responsibility, applied before the user form opens.
		if(global[0] != null && !global[0].equals("") && !global[0].equals("0")){
			final Window w = (Window) Executions.createComponents(
					"/um/fnd_users.zul",null,null);			
			w.doModal();
		}else{
			Messagebox.show("Anda belum login.","Warning",Messagebox.OK,Messagebox.EXCLAMATION);
		}
	}
	
	@Listen("onClick = #SuperiorApp")
	public void SuperiorApp(){
		String[] global = ParameterGlobal.getParameterGlobal();
		if(global[0] != null && !global[0].equals("") && !global[0].equals("0")){
			final Window w = (Window) Executions.createComponents(
					"/um/approval_mgr.zul",null,null);			
			w.doModal();
		}else{
			Messagebox.show("Anda belum login.","Warning",Messagebox.OK,Messagebox.EXCLAMATION);
		}
	}
}
