/*
 * Carries a business unit's id, code and description, together with a message and an integer error
 * value, all through plain accessors.
 */
package id.my.berkah.util.model;

import java.math.BigInteger;

public class OutBUDefault {
	BigInteger buId;
	String buCode;
	String buDescription;
	/**
	 * The accessors for this field are named getOutMessages and setOutMessages. Anything that
	 * binds by accessor name therefore sees the property as outMessages, not outMessage.
	 */
	String outMessage;
	int outError;
	public BigInteger getBuId() {
		return buId;
	}
	public void setBuId(BigInteger buId) {
		this.buId = buId;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
	public String getOutMessages() {
		return outMessage;
	}
	public void setOutMessages(String outMessage) {
		this.outMessage = outMessage;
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
}
