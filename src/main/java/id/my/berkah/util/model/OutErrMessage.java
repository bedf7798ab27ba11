/*
 * Pairs an integer error value with a message string; outError reads 0 until it is set, while
 * outMessages starts as null.
 */
package id.my.berkah.util.model;

public class OutErrMessage {
	int outError;
	String outMessages;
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
}
