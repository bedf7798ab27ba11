/*
 * Holds the input for goChagePassword. In the tests the outcome is read from the returned
 * OutErrMessage, not from this object's out fields.
 */
package id.my.berkah.util.model;

/**
 * Change-password parameters: user name, old and new password, plus the returned error code and
 * message.
 */
public class ParamChangePassword {
	String userName;
	/**
	 * Must match the stored password, otherwise the message is "Old password is wrong". After a
	 * change succeeds, login with the old value fails and login with the new one succeeds.
	 */
	String oldPassword;
	String newPassword;
	String outMessage;
	int outError;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getOldPassword() {
		return oldPassword;
	}
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	public String getOutMessage() {
		return outMessage;
	}
	public void setOutMessage(String outMessage) {
		this.outMessage = outMessage;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
}
