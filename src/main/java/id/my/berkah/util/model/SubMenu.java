/*
 * Describes one menu entry by five int fields (menuId, menuDtlId, subMenuId, formId and id) and by
 * a prompt, a description and a zulFilename string. Each value is read and written through plain
 * accessors.
 */
package id.my.berkah.util.model;

public class SubMenu {
	/**
	 * The int fields start at 0, so an entry whose ids were never set reads 0 rather than null.
	 */
	int menuId;
	int menuDtlId;
	int subMenuId;
	int formId;
	int id;
	public int getMenuId() {
		return menuId;
	}
	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}
	public int getMenuDtlId() {
		return menuDtlId;
	}
	public void setMenuDtlId(int menuDtlId) {
		this.menuDtlId = menuDtlId;
	}
	public int getSubMenuId() {
		return subMenuId;
	}
	public void setSubMenuId(int subMenuId) {
		this.subMenuId = subMenuId;
	}
	public int getFormId() {
		return formId;
	}
	public void setFormId(int formId) {
		this.formId = formId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMenuPrompt() {
		return menuPrompt;
	}
	public void setMenuPrompt(String menuPrompt) {
		this.menuPrompt = menuPrompt;
	}
	public String getMenuDescription() {
		return menuDescription;
	}
	public void setMenuDescription(String menuDescription) {
		this.menuDescription = menuDescription;
	}
	public String getZulFilename() {
		return zulFilename;
	}
	public void setZulFilename(String zulFilename) {
		this.zulFilename = zulFilename;
	}
	/**
	 * The string fields sit after the accessors, which has no effect on behaviour, and they stay
	 * null until set.
	 */
	String menuPrompt;
	String menuDescription;
	String zulFilename;
}
