/*
 * Carries the inputs of an access check that adds a transaction type to a function check, and
 * receives the outcome. ProcedureUtilImplTest passes it to getFunctionAndTrx and casts the result
 * back to this type to read outError and outMessage.
 */
package id.my.berkah.util.model;

/**
 * Function-check parameters of ParamCekFunction plus a transaction type, with the returned error
 * code and message.
 */
public class ParamCekFunctionAndTrx {
	String userId;
	String responsibilityId;
	String fileName;
	String functionName;
	/**
	 * Narrows the grant. In the tests, user 2 under responsibility 2 may VOID on /pos/sales.zul
	 * for CASH but is refused for CARD.
	 */
	String trxType;
	String outMessage;
	/**
	 * Written back by the call: 0 in the tests when the function is granted, 1 when it is refused.
	 */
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
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFunctionName() {
		return functionName;
	}
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	public String getTrxType() {
		return trxType;
	}
	public void setTrxType(String trxType) {
		this.trxType = trxType;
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
