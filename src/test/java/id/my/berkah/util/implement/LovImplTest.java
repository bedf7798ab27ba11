/*
 * Checks LovImpl's business-unit and sub-menu lookups, and DynamicQuery, against the seeded
 * database. Ordered lists are compared as one string of codes.
 */
package id.my.berkah.util.implement;

import static org.junit.Assert.assertEquals;

import id.my.berkah.util.DynamicQuery;
import id.my.berkah.util.dao.MyBatisConnectionFactory;
import id.my.berkah.util.model.LovBusinessUnit;
import id.my.berkah.util.model.ParamBU;
import id.my.berkah.util.model.SubMenu;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

/** Business-unit and sub-menu lookups through LovImpl, and the queries that LovController runs. */
public class LovImplTest {
	private final LovImpl lov = new LovImpl();

	/**
	 * Joins the codes with single spaces, e.g. "BDG01 JKT01 SGP01", so a whole ordered list
	 * compares at once. An empty list gives an empty string.
	 */
	private String codes(List<LovBusinessUnit> units) {
		StringBuilder codes = new StringBuilder();
		for (LovBusinessUnit unit : units) {
			codes.append(unit.getBuCode()).append(' ');
		}
		return codes.toString().trim();
	}

	@Test
	public void businessUnitsAreTheUsersForTheResponsibilityFoundByCodeOrDescription() {
		ParamBU param = new ParamBU();
		param.setUserId(BigInteger.ONE);
		param.setResponsibilityId(BigInteger.ONE);
		List<LovBusinessUnit> all = lov.selectBUAll(param);
		assertEquals("BDG01 JKT01 SGP01", codes(all));
		assertEquals("SGD", all.get(2).getCurrCode());
		assertEquals(BigInteger.valueOf(103), all.get(2).getPrimaryWhId());
		// The lower-case text jkt still finds JKT01.
		param.setBuCode("jkt");
		assertEquals("JKT01", codes(lov.selectBUByWhere(param)));
		// Under responsibility 2, STORE gives only SGP01, although the Bandung and Jakarta units
		// are also named Store, so the responsibility narrows the result as well as the text.
		param.setBuCode("STORE");
		param.setResponsibilityId(BigInteger.valueOf(2));
		assertEquals("SGP01", codes(lov.selectBUByWhere(param)));
	}

	@Test
	public void subMenusAreTheEntriesOfThatMenuInOrder() {
		List<SubMenu> entries = lov.getSubMenuByWhere(10);
		assertEquals(2, entries.size());
		assertEquals("Transactions", entries.get(0).getMenuPrompt());
		assertEquals(11, entries.get(0).getSubMenuId());
		List<SubMenu> leaves = lov.getSubMenuByWhere(11);
		// Returns is an entry with sub-menu id 0 and a page of its own, while Transactions carries
		// 11, the menu that holds its entries.
		assertEquals(0, leaves.get(1).getSubMenuId());
		assertEquals("/pos/returns.zul", leaves.get(1).getZulFilename());
		// An unknown menu gives an empty list, not null.
		assertEquals(0, lov.getSubMenuByWhere(99).size());
	}

	@Test
	public void dynamicQueryCountsAndKeepsColumnsAndRows() throws Exception {
		DynamicQuery query = new DynamicQuery(MyBatisConnectionFactory.getSqlSessionFactory());
		assertEquals(3, query.getTotalData("select count(*) from business_units"));
		// The alias Code becomes the column label, while curr_code keeps its own name. Rows follow
		// id order, which puts BDG01 second among the IDR units.
		query.showData("select code as Code, curr_code from business_units where curr_code = 'IDR' order by id");
		assertEquals("[Code, curr_code]", query.getColumnNames().toString());
		assertEquals(2, query.getData().size());
		assertEquals("BDG01", query.getData().get(1).get(0));
	}
}
