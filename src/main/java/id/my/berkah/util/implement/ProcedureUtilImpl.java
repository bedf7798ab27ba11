/*
 * Calls database procedures through MyBatis and repackages their results. Each method opens a
 * session from the shared factory and runs its UtilMapper statement with the caller's parameter
 * object. It ignores the list that selectList returns and copies selected fields from that same
 * parameter object onto a new result object. The session is closed in finally. Because the results
 * land in the caller's object, that object still holds them after the method returns.
 */
package id.my.berkah.util.implement;

import id.my.berkah.util.dao.MyBatisConnectionFactory;
import id.my.berkah.util.dao.ProcedureUtilMapper;
import id.my.berkah.util.model.OutBUDefault;
import id.my.berkah.util.model.OutErrMessage;
import id.my.berkah.util.model.OutWhenLogin;
import id.my.berkah.util.model.ParamBUDefault;
import id.my.berkah.util.model.ParamCekFunction;
import id.my.berkah.util.model.ParamCekFunctionAndTrx;
import id.my.berkah.util.model.ParamChangePassword;
import id.my.berkah.util.model.ParamDefaultBusinessUnit;
import id.my.berkah.util.model.ParamGetDefaultResponsibility;
import id.my.berkah.util.model.ParamGoLogin;
import id.my.berkah.util.model.ParamSession;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class ProcedureUtilImpl implements ProcedureUtilMapper {

	/**
	 * Sessions are opened from this factory per call and never kept between calls.
	 */
	private SqlSessionFactory sqlSessionFactory;

	public ProcedureUtilImpl() {
		sqlSessionFactory = MyBatisConnectionFactory.getSqlSessionFactory();
	}

	// The stored procedures return their results through the OUT fields of the parameter object.
	@Override
	public OutWhenLogin goLogin(ParamGoLogin login) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutWhenLogin outlogin = new OutWhenLogin();
			// The list is discarded; the setters below must stay after this call, since they read
			// what it left in login.
			session.selectList("id.my.berkah.util.dao.UtilMapper.goLogin", login);
			outlogin.setOutError(login.getOutError());
			outlogin.setOutMessages(login.getOutMessages());
			outlogin.setDbSessionId(login.getDbSessionId());
			outlogin.setUserId(login.getUserId());
			outlogin.setUserDescription(login.getUserDescription());
			outlogin.setUsedSessionId(login.getUsedSessionId());
			
			// OutWhenLogin is the only concrete return type a signature here exposes; the other
			// methods are declared as returning Object.
			return outlogin;
		} finally {
			session.close();
		}
	}

	/**
	 * The result is a fresh ParamCekFunction with only outError and outMessages set; every other
	 * field keeps its default value.
	 */
	@Override
	public Object getFunction(ParamCekFunction cf) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamCekFunction errmsg = new ParamCekFunction();
			session.selectList("id.my.berkah.util.dao.UtilMapper.getFunction", cf);
			errmsg.setOutError(cf.getOutError());
			errmsg.setOutMessages(cf.getOutMessages());
			
			return errmsg;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns an OutBUDefault carrying the business unit id, code and description plus error and
	 * messages read back from param.
	 */
	@Override
	public Object getDefaultBU(ParamBUDefault param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutBUDefault out = new OutBUDefault();
			session.selectList("id.my.berkah.util.dao.UtilMapper.getDefaultBU",param);
			out.setBuId(param.getBuId());
			out.setBuCode(param.getBuCode());
			out.setBuDescription(param.getBuDescription());
			out.setOutError(param.getOutError());
			out.setOutMessages(param.getOutMessages());
			return out;
		} finally {
			session.close();
		}
	}

	/**
	 * Reuses ParamDefaultBusinessUnit as the result type and fills it with currency code and
	 * description and primaryWhId besides the business unit fields. Its message field is the
	 * singular outMessage.
	 */
	@Override
	public Object getDefaultBusinessUnit(ParamDefaultBusinessUnit param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamDefaultBusinessUnit out = new ParamDefaultBusinessUnit();
			session.selectList("id.my.berkah.util.dao.UtilMapper.getDefaultBusinessUnit",param);
			out.setBuId(param.getBuId());
			out.setBuCode(param.getBuCode());
			out.setBuDescription(param.getBuDescription());
			out.setCurrCode(param.getCurrCode());
			out.setCurrDescription(param.getCurrDescription());
			out.setPrimaryWhId(param.getPrimaryWhId());
			out.setOutError(param.getOutError());
			out.setOutMessage(param.getOutMessage());
			return out;
		} finally {
			session.close();
		}
	}
	
	/**
	 * All four session calls share this shape: a ParamSession input and an OutErrMessage with only
	 * error and messages, differing just in the statement id.
	 */
	@Override
	public Object goInsertSession(ParamSession ses) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutErrMessage outSess = new OutErrMessage();
			session.selectList("id.my.berkah.util.dao.UtilMapper.goInsertSession", ses);
			outSess.setOutError(ses.getOutError());
			outSess.setOutMessages(ses.getOutMessages());
			return outSess;
		} finally {
			session.close();
		}
	}
	

	@Override
	public Object goDeleteSession(ParamSession ses) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutErrMessage outSess = new OutErrMessage();
			session.selectList("id.my.berkah.util.dao.UtilMapper.goDeleteSession", ses);
			outSess.setOutError(ses.getOutError());
			outSess.setOutMessages(ses.getOutMessages());
			
			return outSess;
		} finally {
			session.close();
		}
	}


	/**
	 * ParamChangePassword offers getOutMessage (singular), which is copied into OutErrMessage's
	 * outMessages, so callers read the same field as for the session calls.
	 */
	@Override
	public Object goChagePassword(ParamChangePassword param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutErrMessage out = new OutErrMessage();
			session.selectList("id.my.berkah.util.dao.UtilMapper.goChagePassword",param);
			out.setOutError(param.getOutError());
			out.setOutMessages(param.getOutMessage());
			return out;
		} finally {
			session.close();
		}
	}

	/**
	 * Copies application id, menu id, and responsibility id, name and description, plus error and
	 * message, into a fresh ParamGetDefaultResponsibility. Its input fields stay unset.
	 */
	@Override
	public Object getDefaultResponsibility(ParamGetDefaultResponsibility param) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamGetDefaultResponsibility out = new ParamGetDefaultResponsibility();
			session.selectList("id.my.berkah.util.dao.UtilMapper.getDefaultResponsibility",param);
			out.setOutApplicationId(param.getOutApplicationId());
			out.setOutMenuId(param.getOutMenuId());
			out.setOutResponsibilityDescription(param.getOutResponsibilityDescription());
			out.setOutResponsibilityId(param.getOutResponsibilityId());
			out.setOutResponsibilityName(param.getOutResponsibilityName());
			out.setOutError(param.getOutError());
			out.setOutMessage(param.getOutMessage());
			return out;
		} finally {
			session.close();
		}
	}

	/**
	 * Like getFunction, but the result is a new ParamCekFunctionAndTrx, whose message field is the
	 * singular outMessage.
	 */
	@Override
	public Object getFunctionAndTrx(ParamCekFunctionAndTrx cf) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ParamCekFunctionAndTrx out = new ParamCekFunctionAndTrx();
			session.selectList("id.my.berkah.util.dao.UtilMapper.getFunctionAndTrx", cf);
			out.setOutError(cf.getOutError());
			out.setOutMessage(cf.getOutMessage());
			return out;
		} finally {
			session.close();
		}
	}

	/**
	 * The check's outcome is reported only through outError and outMessages; no boolean is
	 * returned.
	 */
	@Override
	public Object goCheckSession(ParamSession ses) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutErrMessage outSess = new OutErrMessage();
			session.selectList("id.my.berkah.util.dao.UtilMapper.goCheckSession", ses);
			outSess.setOutError(ses.getOutError());
			outSess.setOutMessages(ses.getOutMessages());
			
			return outSess;
		} finally {
			session.close();
		}
	}

	@Override
	public Object goUpdateSession(ParamSession ses) {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			OutErrMessage outSess = new OutErrMessage();
			session.selectList("id.my.berkah.util.dao.UtilMapper.goUpdateSession", ses);
			outSess.setOutError(ses.getOutError());
			outSess.setOutMessages(ses.getOutMessages());
			
			return outSess;
		} finally {
			session.close();
		}
	}
	
}
