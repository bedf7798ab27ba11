/*
 * Handles the change-password dialog. Submit first checks that a user name is held in the shared
 * global parameters and that both new-password boxes match. It then sends the user name with the
 * old and new password to a stored-procedure call, and closes the dialog only when that call
 * reports error code 0.
 */
package id.my.berkah.util.controller;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.implement.ProcedureUtilImpl;
import id.my.berkah.util.model.OutErrMessage;
import id.my.berkah.util.model.ParamChangePassword;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class ChangePasswordController extends SelectorComposer<Component>{
	private static final long serialVersionUID = 1L;
	/**
	 * Read once when the composer is built, so a login made after the dialog opens is not seen
	 * here; index 1 holds the user name.
	 */
	private String[] global = ParameterGlobal.getParameterGlobal();
	@Wire
	private Window changePassword;
	@Wire
	private Textbox newPassword;
	@Wire
	private Textbox oldPassword;
	@Wire
	private Textbox retypeNewPassword;
	
	@Listen("onClick = #btnSubmit")
	public void Submit(){
		// "0" counts as not logged in because LoginController writes "0" into the slots before
		// each login attempt.
		if (global[1] == null || global[1].equals("") || global[1].equals("0")){
			Messagebox.show("You are not logged !","PARADISE : Message",Messagebox.OK,Messagebox.EXCLAMATION);
		}else{
			
			// The comparison is exact and case-sensitive, and two empty boxes count as a match.
			if (retypeNewPassword.getText().equals(newPassword.getText())) {
				ParamChangePassword param = new ParamChangePassword();
				param.setUserName(global[1]);
				param.setOldPassword(oldPassword.getText());
				param.setNewPassword(newPassword.getText());
				
				ProcedureUtilImpl proc = new ProcedureUtilImpl();
				OutErrMessage out = (OutErrMessage) proc.goChagePassword(param);
				
				// Any non-zero code keeps the dialog open and shows the message returned with it.
				if (out.getOutError() == 0) {
					Messagebox.show("Change password successfully","PARADISE : Message",Messagebox.OK,Messagebox.EXCLAMATION);
					changePassword.detach();
				}else{
					Messagebox.show(out.getOutMessages(),"PARADISE : Message",Messagebox.OK,Messagebox.EXCLAMATION);
				}
			}else {
				Messagebox.show("New Password not match with Retype New Password !","PARADISE : Message",Messagebox.OK,Messagebox.EXCLAMATION);
			}
		}
	}
	
	@Listen("onClick = #btnClose")
	public void Close(){
		changePassword.detach();
	}
}
