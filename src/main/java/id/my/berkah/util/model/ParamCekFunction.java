/*
 * Carries a user id and a responsibility id as strings, a file name and a function name, plus a
 * message and an integer error value that start out as null and 0.
 */
package id.my.berkah.util.model;

public class ParamCekFunction {

	/**
	 * The ids are Strings here, unlike the BigInteger ids in ParamBU, so any numeric conversion is
	 * left to whatever code fills or reads them.
	 */
	String userId;
    String responsibilityId;
    String fileName;
    String functionName;
    
    String outMessages;
    int outError;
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
	public int getOutError() {
		return outError;
	}
	public void setOutError(int outError) {
		this.outError = outError;
	}
	public String getOutMessages() {
		return outMessages;
	}
	public void setOutMessages(String outMessages) {
		this.outMessages = outMessages;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
