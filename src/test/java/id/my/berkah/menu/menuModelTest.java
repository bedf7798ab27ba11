/*
 * Builds the tree model over seeded menu 10 and checks child counts and prompts on two levels.
 */
package id.my.berkah.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The menu tree model over the seeded menus. */
public class menuModelTest {

	@Test
	public void aParentKeepsItsChildrenWhileAChildIsRenderedBetweenLookups() {
		menuModel model = new menuModel(new treeMenu(10));
		treeMenu root = model.getRoot();
		assertEquals(2, model.getChildCount(root));
		treeMenu transactions = model.getChild(root, 0);
		assertEquals(2, model.getChildCount(transactions));
		// Reading the root's second child after descending into its first checks that the earlier
		// lookup left the root's children in place.
		assertEquals("Reports", model.getChild(root, 1).getMenuPrompt());
		assertEquals("Returns", model.getChild(transactions, 1).getMenuPrompt());
	}
}
