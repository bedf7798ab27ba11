/*
 * Holds one business-unit row: a code and description, a currency code and description, and two
 * BigInteger ids. Each value is read and written through a plain getter and setter pair, with no
 * checks or conversion.
 */
package id.my.berkah.util.model;

import java.math.BigInteger;

public class LovBusinessUnit {
	private String buCode;
	private String buDescription;
	private String currCode;
	private String currDescription;
	/**
	 * These ids are BigInteger rather than a primitive, so an id that was never set stays null.
	 * Callers must test for null before calling methods on it.
	 */
	private BigInteger primaryWhId;
	private BigInteger buId;
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getBuCode() {
		return buCode;
	}
	public void setBuDescription(String buDescription) {
		this.buDescription = buDescription;
	}
	public String getBuDescription() {
		return buDescription;
	}
	public void setCurrCode(String currCode) {
		this.currCode = currCode;
	}
	public String getCurrCode() {
		return currCode;
	}
	public void setCurrDescription(String currDescription) {
		this.currDescription = currDescription;
	}
	public String getCurrDescription() {
		return currDescription;
	}
	public void setPrimaryWhId(BigInteger primaryWhId) {
		this.primaryWhId = primaryWhId;
	}
	public BigInteger getPrimaryWhId() {
		return primaryWhId;
	}
	public void setBuId(BigInteger buId) {
		this.buId = buId;
	}
	public BigInteger getBuId() {
		return buId;
	}
}
