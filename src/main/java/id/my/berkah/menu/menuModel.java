package id.my.berkah.menu;

import id.my.berkah.util.implement.LovImpl;
import id.my.berkah.util.model.SubMenu;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zul.AbstractTreeModel;

/**
 * Builds the menu tree lazily, fetching the children of a node from the database by its sub-menu
 * id.
 */
public class menuModel extends AbstractTreeModel<treeMenu> {
	/**
	 * A single list shared by every node: it always holds the children of the node most recently
	 * counted or looked up.
	 */
	private List<treeMenu> treeChild = new ArrayList<treeMenu>();
	/**
	 * The sub-menu id whose children treeChild holds now.
	 */
	private int treeChildOf;

	public menuModel(treeMenu root) {
		super(root);
		treeChild = getTreeChild(root.getSubMenuId());
	}

	@Override
	public boolean isLeaf(treeMenu node) {
		// A sub-menu id of 0 marks an item with no children.
		return node.getSubMenuId() == 0;
	}

	@Override
	public treeMenu getChild(treeMenu parent, int index) {
		// Refills the shared list only when another node's count or lookup has refilled it.
		if (parent.getSubMenuId() != treeChildOf) {
			getTreeChild(parent.getSubMenuId());
		}
		return treeChild.get(index);
	}

	@Override
	public int getChildCount(treeMenu parent) {
		
		// Refills the shared list for this parent on every call, so each count queries the
		// database.
		treeChild = getTreeChild(parent.getSubMenuId());
		return treeChild.size();
	}

	private  List<treeMenu> getTreeChild(int subMenuId) {
		// Cleared and refilled in place, so any list handed out earlier by getData changes with
		// it.
		treeChild.clear();
		treeChildOf = subMenuId;
		LovImpl list = new LovImpl();
		List<SubMenu> result = list.getSubMenuByWhere(subMenuId);
		for (int i = 0; i < result.size(); i++)
			treeChild.add(new treeMenu(
					result.get(i).getId(), 
					result.get(i).getMenuId(), 
					result.get(i).getMenuDtlId(),
					result.get(i).getMenuPrompt(),
					result.get(i).getSubMenuId(),
					result.get(i).getFormId(),
					result.get(i).getMenuDescription(),
					result.get(i).getZulFilename()
					));
		return treeChild;
	}
	
	public List<treeMenu> getData(){
		return treeChild;
	}
}
