/*
 * Backs the dialog shown when a user is already logged in elsewhere. It takes the session id
 * passed in the creation args, and the kill button closes the dialog, asks HttpSessionCollector to
 * kill that session and sets SUCCESS_INVALIDATE to 1 for LoginController to read.
 */
package id.my.berkah.util.controller;

import id.my.berkah.UserSession.HttpSessionCollector;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class KillSessionController extends SelectorComposer<Component> {	
	/**
	 * Public so LoginController can read it through the composer; 0 means nothing was killed.
	 */
	public int SUCCESS_INVALIDATE = 0;
	@Wire
	Window wkillsession;
	@Wire
	Textbox sessionId;

	private String usedSessionId;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// If the "sessionId" arg is absent, usedSessionId stays null.
		Object arg = Executions.getCurrent().getArg().get("sessionId");
		if (arg != null) {
			usedSessionId = arg.toString();
		}
	}

	@Listen("onClick = #btnBatal")
	public void cancel(){		
		wkillsession.detach();
	}

	@Listen("onClick = #btnKill")
	public void btnKill(){		 
	    try {
	      wkillsession.detach();
	      HttpSessionCollector.KillSession(usedSessionId);
	      // Reached only if KillSession returns without throwing.
	      SUCCESS_INVALIDATE = 1; 
	     
	    }catch(Exception e){ 
	    } 
	} 

}
