/*
 * Runs the list-of-values selects through MyBatis with one short-lived session per call. The
 * constructor takes the shared SqlSessionFactory from MyBatisConnectionFactory. Each method opens
 * a session, runs the statement named by its string id in the UtilMapper namespace, and closes the
 * session in finally. The connection is therefore released even when the select throws.
 */
package id.my.berkah.util.implement;

import id.my.berkah.util.dao.LovMapper;
import id.my.berkah.util.dao.MyBatisConnectionFactory;
import id.my.berkah.util.model.LovBusinessUnit;
import id.my.berkah.util.model.ParamBU;
import id.my.berkah.util.model.SubMenu;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class LovImpl implements LovMapper{

	private SqlSessionFactory sqlSessionFactory;
	

	public LovImpl() {
		sqlSessionFactory = MyBatisConnectionFactory.getSqlSessionFactory();
	}

	@Override
	public List<LovBusinessUnit> selectBUAll(ParamBU param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			// The statement is found by this string id, not through the LovMapper interface, so
			// renaming the mapped statement breaks this call only at run time.
			List<LovBusinessUnit> list=session.selectList("id.my.berkah.util.dao.UtilMapper.getBUAll",param);
			return list;
		} finally {
			session.close();
		}
	}

	@Override
	public List<LovBusinessUnit> selectBUByWhere(ParamBU param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			List<LovBusinessUnit> list=session.selectList("id.my.berkah.util.dao.UtilMapper.getBUByWhere",param);
			return list;
		} finally {
			session.close();
		}
	}

	@Override
	public List<SubMenu> getSubMenuByWhere(int submenuId) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			List<SubMenu> list=session.selectList("id.my.berkah.util.dao.UtilMapper.getSubMenuByWhere",submenuId);
			return list;
		} finally {
			session.close();
		}
	}
	
	
}
