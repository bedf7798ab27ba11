/*
 * Exercises the stored-procedure wrappers of ProcedureUtilImpl against the seeded database and
 * checks the error codes and out values they return. Helpers build parameter objects with fixed
 * server and client addresses. Tests that sign a user in use web session ids made unique with
 * System.nanoTime and delete those sessions at the end, so a later run does not find the user
 * still signed in. The password test likewise restores the seeded password.
 */
package id.my.berkah.util.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import java.math.BigInteger;

import org.junit.Test;

/** The rules of the stored procedures, through ProcedureUtilImpl, against the seeded database. */
public class ProcedureUtilImplTest {
	private final ProcedureUtilImpl go = new ProcedureUtilImpl();

	private ParamSession session(String id) {
		ParamSession ses = new ParamSession();
		ses.setSession(id);
		ses.setIp("127.0.0.1");
		ses.setPort("8080");
		ses.setIpclient("10.0.0.9");
		return ses;
	}

	/**
	 * Returns the OutWhenLogin that goLogin gives back, not the parameter object.
	 */
	private OutWhenLogin login(String user, String password, String webSessionId) {
		ParamGoLogin log = new ParamGoLogin();
		log.setUserName(user);
		log.setPassword(password);
		log.setIpAddress("10.0.0.9");
		log.setIpServer("127.0.0.1");
		log.setPortServer("8080");
		log.setwebSessionId(webSessionId);
		return go.goLogin(log);
	}

	@Test
	public void loginRefusesWrongPasswordAndUserSignedInElsewhere() {
		String first = "login-a-" + System.nanoTime(), second = "login-b-" + System.nanoTime();
		// A wrong password and an unknown user both give error 1.
		assertEquals(1, login("kasir", "wrong", first).getOutError());
		assertEquals(1, login("nobody", "kasir123", first).getOutError());

		OutWhenLogin ok = login("kasir", "kasir123", first);
		assertEquals(0, ok.getOutError());
		// The success message ends with the client address: from index 30 on it reads 10.0.0.9.
		assertEquals("10.0.0.9", ok.getOutMessages().substring(30));
		assertEquals(BigInteger.valueOf(2), ok.getUserId());
		assertEquals("Kasir Toko", ok.getUserDescription());
		// Signing in again under the same web session id is accepted.
		assertEquals(0, login("kasir", "kasir123", first).getOutError());

		// A second session for a user who is signed in is refused with error 2, and usedSessionId
		// names the first session.
		OutWhenLogin used = login("kasir", "kasir123", second);
		assertEquals(2, used.getOutError());
		assertEquals(first, used.getUsedSessionId());

		// Deleting the first session frees the user, so the second one can sign in. It is then
		// deleted too, leaving the seed user signed out.
		go.goDeleteSession(session(first));
		assertEquals(0, login("kasir", "kasir123", second).getOutError());
		go.goDeleteSession(session(second));
	}

	@Test
	public void sessionIsInsertedUpdatedCheckedAndDeleted() {
		String id = "ses-" + System.nanoTime();
		// Before the insert, update and check both fail with 1, so update does not create a
		// missing session.
		assertEquals(1, ((OutErrMessage) go.goUpdateSession(session(id))).getOutError());
		assertEquals(1, ((OutErrMessage) go.goCheckSession(session(id))).getOutError());
		assertEquals(0, ((OutErrMessage) go.goInsertSession(session(id))).getOutError());
		assertEquals(0, ((OutErrMessage) go.goUpdateSession(session(id))).getOutError());
		assertEquals(0, ((OutErrMessage) go.goCheckSession(session(id))).getOutError());
		assertEquals(0, ((OutErrMessage) go.goDeleteSession(session(id))).getOutError());
		// After the delete, the check fails again.
		assertEquals(1, ((OutErrMessage) go.goCheckSession(session(id))).getOutError());
	}

	private ParamGetDefaultResponsibility defaultResponsibility(String userId) {
		ParamGetDefaultResponsibility param = new ParamGetDefaultResponsibility();
		param.setUserId(userId);
		// The result is cast back to the parameter type, whose out fields hold the outcome.
		return (ParamGetDefaultResponsibility) go.getDefaultResponsibility(param);
	}

	@Test
	public void defaultResponsibilityIsSetOnlyWhenThereIsExactlyOne() {
		// Here 1, not 0, is the case where a default is set. User 2 has exactly one responsibility
		// and gets it in the out fields. User 1 gets 0 with none chosen, and user 3, having none,
		// gets 2 with a message.
		assertEquals(0, defaultResponsibility("1").getOutError());
		ParamGetDefaultResponsibility one = defaultResponsibility("2");
		assertEquals(1, one.getOutError());
		assertEquals("2", one.getOutResponsibilityId());
		assertEquals("Point of Sale", one.getOutResponsibilityName());
		assertEquals("10", one.getOutMenuId());
		assertEquals("2", one.getOutApplicationId());
		ParamGetDefaultResponsibility none = defaultResponsibility("3");
		assertEquals(2, none.getOutError());
		assertEquals("You have no responsibility", none.getOutMessage());
	}

	private OutErrMessage changePassword(String oldPassword, String newPassword) {
		ParamChangePassword param = new ParamChangePassword();
		param.setUserName("tamu");
		param.setOldPassword(oldPassword);
		param.setNewPassword(newPassword);
		return (OutErrMessage) go.goChagePassword(param);
	}

	@Test
	public void changePasswordNeedsTheOldOneAndPersists() {
		String id = "pwd-" + System.nanoTime();
		// The refusal leaves the password unchanged, as the next change from tamu123 succeeds.
		assertEquals("Old password is wrong", changePassword("wrong", "x").getOutMessages());
		assertEquals(0, changePassword("tamu123", "baru456").getOutError());
		// The new password applies at once: the old one now fails login with 1 and the new one
		// succeeds.
		assertEquals(1, login("tamu", "tamu123", id).getOutError());
		assertEquals(0, login("tamu", "baru456", id).getOutError());
		// Restores the seeded password, so other tests and later runs can log in as tamu with
		// tamu123.
		assertEquals(0, changePassword("baru456", "tamu123").getOutError());
		go.goDeleteSession(session(id));
	}

	@Test
	public void functionIsGrantedToAResponsibilityTheUserHolds() {
		ParamCekFunction cf = new ParamCekFunction();
		cf.setUserId("2");
		cf.setResponsibilityId("2");
		cf.setFileName("/pos/sales.zul");
		cf.setFunctionName("SAVE");
		// User 2 holds responsibility 2, which grants SAVE on /pos/sales.zul, so the check returns
		// 0.
		assertEquals(0, ((ParamCekFunction) go.getFunction(cf)).getOutError());
		// Under responsibility 1, the same user is refused SAVE on /um/fnd_users.zul.
		cf.setResponsibilityId("1");
		cf.setFileName("/um/fnd_users.zul");
		assertEquals(1, ((ParamCekFunction) go.getFunction(cf)).getOutError());

		ParamCekFunctionAndTrx cft = new ParamCekFunctionAndTrx();
		cft.setUserId("2");
		cft.setResponsibilityId("2");
		cft.setFileName("/pos/sales.zul");
		cft.setFunctionName("VOID");
		cft.setTrxType("CASH");
		assertEquals(0, ((ParamCekFunctionAndTrx) go.getFunctionAndTrx(cft)).getOutError());
		// Only the transaction type changes, and VOID is now refused.
		cft.setTrxType("CARD");
		ParamCekFunctionAndTrx refused = (ParamCekFunctionAndTrx) go.getFunctionAndTrx(cft);
		assertEquals(1, refused.getOutError());
		// The refusal message names both the function and the page.
		assertEquals("You have no access to VOID of /pos/sales.zul", refused.getOutMessage());
	}

	@Test
	public void defaultBusinessUnitIsTheLowestIdOfTheUsersUnits() {
		ParamDefaultBusinessUnit param = new ParamDefaultBusinessUnit();
		param.setUserId("1");
		param.setResponsibilityId("2");
		ParamDefaultBusinessUnit out = (ParamDefaultBusinessUnit) go.getDefaultBusinessUnit(param);
		assertEquals(0, out.getOutError());
		// The lowest unit id open to user 1 under responsibility 2 is 3, returned with its
		// currency SGD and primary warehouse 103.
		assertEquals("3", out.getBuId());
		assertEquals("SGD", out.getCurrCode());
		assertEquals("103", out.getPrimaryWhId());
		param.setUserId("3");
		out = (ParamDefaultBusinessUnit) go.getDefaultBusinessUnit(param);
		assertEquals(1, out.getOutError());
		// With no unit, the error is 1 and the id stays null.
		assertNull(out.getBuId());

		// A second form of the lookup with BigInteger ids that returns an OutBUDefault. User 2
		// under responsibility 2 gets unit 1, JKT01.
		ParamBUDefault bu = new ParamBUDefault();
		bu.setUserId(BigInteger.valueOf(2));
		bu.setResponsibilityId(BigInteger.valueOf(2));
		OutBUDefault def = (OutBUDefault) go.getDefaultBU(bu);
		assertEquals(BigInteger.ONE, def.getBuId());
		assertEquals("JKT01", def.getBuCode());
		bu.setResponsibilityId(BigInteger.ONE);
		// Under responsibility 1 the same user has no unit and gets error 1.
		assertEquals(1, ((OutBUDefault) go.getDefaultBU(bu)).getOutError());
	}
}
