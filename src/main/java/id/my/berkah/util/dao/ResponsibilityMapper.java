/*
 * Declares responsibility lookups, unfiltered or narrowed by a keyword; ResponsibilityImpl limits
 * both to one user id.
 */
package id.my.berkah.util.dao;

import id.my.berkah.util.model.Responsibility;

import java.util.List;

public interface ResponsibilityMapper{
	
	public List<Responsibility> getResponsibilityAll();
	
	public List<Responsibility> getResponsibilityByWhere(String keyword);
}
