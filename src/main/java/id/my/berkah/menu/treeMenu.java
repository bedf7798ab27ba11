/*
 * Holds one menu entry: its ids, prompt text, description and the file name of its page, with
 * plain getters and setters. menuModel builds one of these per SubMenu row. It uses subMenuId both
 * to fetch a node's children and, when the value is 0, to mark the node as a leaf.
 */
package id.my.berkah.menu;

public class treeMenu {
	private int id = 0;
	private int menuId = 0;
	private int menuDtlId = 0;
	/**
	 * Only the one-argument constructor keeps this "Root" prompt and the zero and null defaults,
	 * which suits the root node handed to menuModel.
	 */
	private String menuPrompt = "Root";
	private int subMenuId = 0;
	private int formId = 0;
	private String menuDescription = null;
	private String fileName = null;

	public treeMenu(int subMenuId) {
		this.subMenuId = subMenuId;
	}

	/**
	 * menuModel fills this form field by field from a SubMenu row, and its zulFilename value
	 * arrives here as fileName.
	 */
	public treeMenu(int id, int menuId, int menuDtlId, String menuPrompt, int subMenuId,
			int formId, String menuDescription, String fileName) {
		this.id = id;
		this.menuId=menuId;
		this.menuDtlId = menuDtlId;
		this.menuPrompt = menuPrompt;
		this.subMenuId=subMenuId;
		this.formId = formId;
		this.menuDescription=menuDescription;
		this.fileName = fileName;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public int getMenuDtlId() {
		return this.menuDtlId;
	}

	public void setMenuDtlId(int menuDtlId) {
		this.menuDtlId = menuDtlId;
	}

	public String getMenuPrompt() {
		return menuPrompt;
	}

	public void setMenuPrompt(String menuPrompt) {
		this.menuPrompt = menuPrompt;
	}
	
	public int getSubMenuId() {
		return subMenuId;
	}

	public void setSubMenuId(int subMenuId) {
		this.subMenuId = subMenuId;
	}

	public int getFormId() {
		return this.formId;
	}

	public void setFormId(int formId) {
		this.formId = formId;
	}
	
	public String getMenuDescription() {
		return menuDescription;
	}

	public void setMenuDescription(String menuDescription) {
		this.menuDescription = menuDescription;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
