/*
 * Plain holder for one responsibility a user may switch to. Every field, ids included, is a
 * String, and no setter checks its value.
 */
package id.my.berkah.util.model;

/**
 * One responsibility of the current user, as listed by the switch-responsibility window.
 */
public class Responsibility {
	String responsibilityId;
	String responsibilityName;
	String responsibilityDescription;
	/**
	 * The menu whose entries the tree shows once this responsibility is active. For Point of Sale
	 * the default-responsibility call returns menu 10, whose entries are Transactions and Reports.
	 */
	String menuId;
	String applicationId;
	public String getResponsibilityId() {
		return responsibilityId;
	}
	public void setResponsibilityId(String responsibilityId) {
		this.responsibilityId = responsibilityId;
	}
	public String getResponsibilityName() {
		return responsibilityName;
	}
	public void setResponsibilityName(String responsibilityName) {
		this.responsibilityName = responsibilityName;
	}
	public String getResponsibilityDescription() {
		return responsibilityDescription;
	}
	public void setResponsibilityDescription(String responsibilityDescription) {
		this.responsibilityDescription = responsibilityDescription;
	}
	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
}
