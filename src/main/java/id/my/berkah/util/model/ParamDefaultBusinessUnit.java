/*
 * Holds a user id, a business-unit id and a responsibility id, a business-unit code and
 * description, a currency code and description, and a primaryWhId, all as strings. It also holds a
 * message and an integer error value.
 */
package id.my.berkah.util.model;

public class ParamDefaultBusinessUnit {
	
	String userId;
	String buId;
	String responsibilityId;
	String buCode;
	String buDescription;
	String currCode;
	String currDescription;
	/**
	 * Stored as a String here, while LovBusinessUnit keeps primaryWhId as a BigInteger, so moving
	 * the value between the two classes needs a conversion.
	 */
	String primaryWhId;
	String outMessages;
	int outError;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getResponsibilityId() {
		return responsibilityId;
	}
	public void setResponsibilityId(String responsibilityId) {
		this.responsibilityId = responsibilityId;
	}
	public String getBuId() {
		return buId;
	}
	public void setBuId(String buId) {
		this.buId = buId;
	}
	public String getBuCode() {
		return buCode;
	}
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getBuDescription() {
		return buDescription;
	}
	public void setBuDescription(String buDescription) {
		this.buDescription = buDescription;
	}
	public String getCurrCode() {
		return currCode;
	}
	public void setCurrCode(String currCode) {
		this.currCode = currCode;
	}
	public String getCurrDescription() {
		return currDescription;
	}
	public void setCurrDescription(String currDescription) {
		this.currDescription = currDescription;
	}
	public String getPrimaryWhId() {
		return primaryWhId;
	}
	public void setPrimaryWhId(String primaryWhId) {
		this.primaryWhId = primaryWhId;
	}
	/**
	 * This accessor pair is named getOutMessage and setOutMessage while the field is outMessages.
	 * Binding by accessor name must therefore use the singular outMessage.
	 */
	public String getOutMessage() {
		return outMessages;
	}
	public void setOutMessage(String outMessages) {
		this.outMessages = outMessages;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}

}
