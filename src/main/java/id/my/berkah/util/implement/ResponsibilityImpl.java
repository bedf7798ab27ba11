/*
 * Loads responsibilities for one user through MyBatis. Both queries build a ParamResponsibility
 * whose user id is the first element of the array from ParameterGlobal. Each then opens a session,
 * runs a UtilMapper statement and closes the session in finally.
 */
package id.my.berkah.util.implement;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.dao.MyBatisConnectionFactory;
import id.my.berkah.util.dao.ResponsibilityMapper;
import id.my.berkah.util.model.ParamResponsibility;
import id.my.berkah.util.model.Responsibility;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class ResponsibilityImpl implements ResponsibilityMapper{

	private SqlSessionFactory sqlSessionFactory;
	/**
	 * This is fetched once per instance, while fields are initialised and before the constructor
	 * body runs. It must have at least one element, or global[0] throws when a query runs.
	 */
	private String[] global = ParameterGlobal.getParameterGlobal();

	public ResponsibilityImpl() {
		sqlSessionFactory = MyBatisConnectionFactory.getSqlSessionFactory();
	}

	@Override
	public List<Responsibility> getResponsibilityAll() {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamResponsibility param = new ParamResponsibility();
			param.setUserId(global[0]);
			List<Responsibility> list=session.selectList("id.my.berkah.util.dao.UtilMapper.getResponsibilityAll",param);
			return list;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Responsibility> getResponsibilityByWhere(String keyWord) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamResponsibility param = new ParamResponsibility();
			param.setUserId(global[0]);
			// The keyword is passed on as given; a null keyword reaches the statement unchanged.
			param.setKeyWord(keyWord);
			List<Responsibility> list=session.selectList("id.my.berkah.util.dao.UtilMapper.getResponsibilityByWhere",param);
			return list;
		} finally {
			session.close();
		}
	}
}
