/*
 * Pairs a user id with out-prefixed fields for a responsibility id, name and description, an
 * application id, a menu id and a message, all strings, plus an integer error value.
 */
package id.my.berkah.util.model;

public class ParamGetDefaultResponsibility {
	/**
	 * userId is the only field without the out prefix. Every field other than outError is a String
	 * and stays null until its setter runs.
	 */
	String userId;
	String outResponsibilityId;
	String outResponsibilityName;
	String outResponsibilityDescription;
	String outApplicationId;
	String outMenuId;
	String outMessage;
	/**
	 * Reads 0 until it is set, so a zero cannot be told apart from a value that was never written.
	 */
	int outError;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getOutResponsibilityId() {
		return outResponsibilityId;
	}
	public void setOutResponsibilityId(String outResponsibilityId) {
		this.outResponsibilityId = outResponsibilityId;
	}
	public String getOutResponsibilityName() {
		return outResponsibilityName;
	}
	public void setOutResponsibilityName(String outResponsibilityName) {
		this.outResponsibilityName = outResponsibilityName;
	}
	public String getOutResponsibilityDescription() {
		return outResponsibilityDescription;
	}
	public void setOutResponsibilityDescription(String outResponsibilityDescription) {
		this.outResponsibilityDescription = outResponsibilityDescription;
	}
	public String getOutApplicationId() {
		return outApplicationId;
	}
	public void setOutApplicationId(String outApplicationId) {
		this.outApplicationId = outApplicationId;
	}
	public String getOutMenuId() {
		return outMenuId;
	}
	public void setOutMenuId(String outMenuId) {
		this.outMenuId = outMenuId;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
	public String getOutMessage() {
		return outMessage;
	}
	public void setOutMessage(String outMessage) {
		this.outMessage = outMessage;
	}
}
