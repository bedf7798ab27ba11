/*
 * Declares list-of-values lookups: business units selected with a ParamBU filter, and sub-menus
 * selected by a numeric menu id.
 */
package id.my.berkah.util.dao;

import id.my.berkah.util.model.LovBusinessUnit;
import id.my.berkah.util.model.ParamBU;
import id.my.berkah.util.model.SubMenu;

import java.util.List;

public interface LovMapper{
	
	public List<LovBusinessUnit> selectBUAll(ParamBU param);
	
	public List<LovBusinessUnit> selectBUByWhere(ParamBU param);
	
	public List<SubMenu> getSubMenuByWhere(int menuId);
}
