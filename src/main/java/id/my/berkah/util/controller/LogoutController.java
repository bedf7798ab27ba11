/*
 * Backs the logged-out page; its relogin button sends the browser back to the application root.
 */
package id.my.berkah.util.controller;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;

public class LogoutController extends SelectorComposer<Component>{
	private static final long serialVersionUID = 1L;
	
	@Listen("onClick = #relogin")
	public void relogin(){
		Executions.getCurrent().sendRedirect("/");	
	}
}
