/*
 * Holds a user id, a business-unit id and a responsibility id as BigInteger values, plus a code, a
 * description, a message and an integer error value, each behind a getter and setter.
 */
package id.my.berkah.util.model;

import java.math.BigInteger;

/**
 * Default business-unit parameters, with the same fields and accessors as ParamBU.
 */
public class ParamBUDefault {
	/**
	 * This class does not extend ParamBU or share a type with it. An instance of one cannot be
	 * used where the other is declared, and editing one class leaves the other unchanged.
	 */
	BigInteger userId;
	BigInteger buId;
	BigInteger responsibilityId;
	String buCode;
	String buDescription;
	String outMessages;
	int outError;
	
	
	public BigInteger getUserId() {
		return userId;
	}
	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}
	public BigInteger getBuId() {
		return buId;
	}
	public void setBuId(BigInteger buId) {
		this.buId = buId;
	}
	public BigInteger getResponsibilityId() {
		return responsibilityId;
	}
	public void setResponsibilityId(BigInteger responsibilityId) {
		this.responsibilityId = responsibilityId;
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
	public String getOutMessages() {
		return outMessages;
	}
	public void setOutMessages(String outMessages) {
		this.outMessages = outMessages;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
	
}
