/*
 * Holds values tied to a login: a user description, two session id strings, a BigInteger user id,
 * and an error value with a message. All of them are reached only through getters and setters.
 */
package id.my.berkah.util.model;

import java.math.BigInteger;

public class OutWhenLogin {
	String userDescription;
	String dbSessionId;
	String usedSessionId;
	String outMessages;
	BigInteger userId;
	public String getUserDescription() {
		return userDescription;
	}
	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}
	public String getDbSessionId() {
		return dbSessionId;
	}
	public void setDbSessionId(String dbSessionId) {
		this.dbSessionId = dbSessionId;
	}
	public String getUsedSessionId() {
		return usedSessionId;
	}
	public void setUsedSessionId(String usedSessionId) {
		this.usedSessionId = usedSessionId;
	}
	public String getOutMessages() {
		return outMessages;
	}
	public void setOutMessages(String outMessages) {
		this.outMessages = outMessages;
	}
	public BigInteger getUserId() {
		return userId;
	}
	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
	/**
	 * This field is declared after the accessors that use it, which has no effect on behaviour. As
	 * an int it reads 0 until setOutError is called.
	 */
	int outError;
}
