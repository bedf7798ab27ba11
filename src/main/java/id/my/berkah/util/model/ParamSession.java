package id.my.berkah.util.model;

/**
 * Web-session procedure parameters: the web session id, this server's ip and port and the client's
 * ip, plus the returned error code and message.
 */
public class ParamSession {
	String session;
	String ip;
	String port;
	String ipclient;
	String outMessages;
	/**
	 * 0 on success. Updating or checking a session id that was never inserted, or that has been
	 * deleted, gives 1, so neither call creates the row.
	 */
	int outError;
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getIpclient() {
		return ipclient;
	}
	public void setIpclient(String ipclient) {
		this.ipclient = ipclient;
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
