/*
 * Pairs a user id with a keyword string, both null until set through their setters.
 */
package id.my.berkah.util.model;

public class ParamResponsibility {
	String userId;
	String keyWord;
	public String getUserId() {
		return userId;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
}
