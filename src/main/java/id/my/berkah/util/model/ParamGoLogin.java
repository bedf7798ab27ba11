/*
 * Carries one login attempt to goLogin: the credentials, the client address, the server address
 * and port, and the web session being signed in. In the tests the outcome is read from the
 * returned OutWhenLogin, where outError is 0 on success, 1 for a wrong password or an unknown
 * user, and 2 when the user already holds another web session.
 */
package id.my.berkah.util.model;

import java.math.BigInteger;

/**
 * Login parameters: user name, password, the client's and this server's address and the web session
 * id, plus the OUT values that goLogin writes back.
 */
public class ParamGoLogin {
	String userName;
	String password;
	String ipAddress;
	String ipServer;
	String portServer;
	/**
	 * Logging in again under the same id is accepted. A different id for a user who is already
	 * signed in is refused, and the session holding the user is reported back.
	 */
	String webSessionId;
	String outMessages;
	String dbSessionId;
	String userDescription;
	String usedSessionId;
	/**
	 * BigInteger, matching the numeric key the login returns; for the seeded cashier it is 2.
	 */
	BigInteger userId;
	/**
	 * A primitive int, so it reads 0 until the call writes a code.
	 */
	int outError;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getIpServer() {
		return ipServer;
	}
	public void setIpServer(String ipServer) {
		this.ipServer = ipServer;
	}
	public String getPortServer() {
		return portServer;
	}
	public void setPortServer(String portServer) {
		this.portServer = portServer;
	}
	public String getWebSessionId() {
		return webSessionId;
	}
	public void setwebSessionId(String webSessionId) {
		this.webSessionId = webSessionId;
	}
	public String getOutMessages() {
		return outMessages;
	}
	public void setOutMessages(String outMessages) {
		this.outMessages = outMessages;
	}
	public String getDbSessionId() {
		return dbSessionId;
	}
	public void setDbSessionId(String dbSessionId) {
		this.dbSessionId = dbSessionId;
	}
	public String getUserDescription() {
		return userDescription;
	}
	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}
	public String getUsedSessionId() {
		return usedSessionId;
	}
	public void setUsedSessionId(String usedSessionId) {
		this.usedSessionId = usedSessionId;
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
}
