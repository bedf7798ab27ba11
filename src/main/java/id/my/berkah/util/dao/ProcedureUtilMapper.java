/*
 * Declares calls that each take one parameter object and return Object. ProcedureUtilImpl runs a
 * database statement for each one and returns a new object built from the values the call wrote
 * back. That object's class differs per method (OutErrMessage for the session and password calls,
 * OutWhenLogin for goLogin), so callers must cast it.
 */
package id.my.berkah.util.dao;

import id.my.berkah.util.model.ParamBUDefault;
import id.my.berkah.util.model.ParamCekFunction;
import id.my.berkah.util.model.ParamCekFunctionAndTrx;
import id.my.berkah.util.model.ParamChangePassword;
import id.my.berkah.util.model.ParamDefaultBusinessUnit;
import id.my.berkah.util.model.ParamGetDefaultResponsibility;
import id.my.berkah.util.model.ParamGoLogin;
import id.my.berkah.util.model.ParamSession;

public interface ProcedureUtilMapper{
	
	public Object getFunction(ParamCekFunction cf);
	
	public Object goLogin(ParamGoLogin login);
	
	public Object getDefaultBusinessUnit(ParamDefaultBusinessUnit param);
	
	public Object goInsertSession(ParamSession sess);
	
	public Object goUpdateSession(ParamSession sess);
	
	public Object goDeleteSession(ParamSession sess);
	
	public Object goCheckSession(ParamSession sess);
	
	public Object getDefaultBU(ParamBUDefault defaultBU);
	
	public Object goChagePassword(ParamChangePassword cp);
	
	public Object getDefaultResponsibility(ParamGetDefaultResponsibility param);
	
	public Object getFunctionAndTrx(ParamCekFunctionAndTrx cft);
	
}
