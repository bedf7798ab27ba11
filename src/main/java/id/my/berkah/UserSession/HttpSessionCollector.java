/*
 * Keeps a static, id-keyed map of live HTTP sessions and mirrors it into database records through
 * ProcedureUtilImpl. When a session is created, its entry is added and a record is inserted. When
 * a session is destroyed, its entry is removed and the record is deleted. A daemon timer started
 * with the web application runs ClearSessionUnManage each minute; it asks the database about every
 * tracked id and invalidates the sessions it flags. KillSession and find let other code end or
 * look up a session by id.
 */
package id.my.berkah.UserSession;

import id.my.berkah.util.implement.ProcedureUtilImpl;
import id.my.berkah.util.model.OutErrMessage;
import id.my.berkah.util.model.ParamSession;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.zkoss.zk.ui.http.HttpSessionListener;

public class HttpSessionCollector extends HttpSessionListener {

    /**
     * Static and shared by all listener instances; a ConcurrentHashMap, so concurrent creation,
     * destruction and cleanup can touch it while the cleanup iterates.
     */
    private static final Map<String, HttpSession> sessions = new ConcurrentHashMap<String, HttpSession>();

    /**
     * Starts ClearSessionUnManage once a minute, on a daemon timer, when the web application starts.
     */
    @Override
    public void contextInitialized(ServletContextEvent event) {
        // The ZK listener's own startup runs first, so the timer is added on top of its normal
        // initialisation.
        super.contextInitialized(event);
        // A daemon timer thread does not keep the JVM alive at shutdown. The first run comes 60000
        // ms after startup and then every 60000 ms.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                ClearSessionUnManage();
            }
        }, 60000, 60000);
    }

    @Override
    public void sessionCreated(HttpSessionEvent event) {
        // Any failure, including a failed database insert, is logged and swallowed, so session
        // creation itself never fails here.
        try {
            HttpSession session = event.getSession();
            // The map entry is added before the database insert, so a session whose insert fails
            // is still tracked and still checked by the cleanup.
            sessions.put(session.getId(), session);
            ProcedureUtilImpl go = new ProcedureUtilImpl();
            ParamSession ses = new ParamSession();
            ses.setSession(session.getId());
            go.goInsertSession(ses);
        } catch (Exception e) {
            Logger.getLogger(HttpSessionCollector.class.getName()).log(Level.SEVERE, "Exception : " + e.getMessage());
        }

    }

    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        // Unlike sessionCreated, this callback has no try block, so an exception from the delete
        // reaches whoever invoked it.
        sessions.remove(event.getSession().getId());
        Logger.getLogger(HttpSessionCollector.class.getName()).log(Level.SEVERE, "Destroy : " + event.getSession().getId());
        ProcedureUtilImpl go = new ProcedureUtilImpl();
        ParamSession ses = new ParamSession();
        ses.setSession(event.getSession().getId());
        go.goDeleteSession(ses);
    }

    /**
     * Returns null for an id that is not tracked.
     */
    public static HttpSession find(String sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * Returns the shared map itself, so any change a caller makes alters the tracking used by
     * every method here.
     */
    public static Map<String, HttpSession> getSessions() {
        return sessions;
    }

    /**
     * Returns 0 when the record was deleted and the tracked session was invalidated. If anything
     * throws, the catch branch deletes the record again, drops the map entry and returns 1. An
     * untracked id is one such case, because the null session fails on invalidate.
     */
    public static int KillSession(String SessionId) throws SQLException {
        try {
            ProcedureUtilImpl go = new ProcedureUtilImpl();
            ParamSession ses = new ParamSession();
            ses.setSession(SessionId);
            go.goDeleteSession(ses);
            HttpSession sess = sessions.get(SessionId);
            sess.invalidate();
            sessions.remove(SessionId);
            Logger.getLogger(HttpSessionCollector.class.getName()).log(Level.SEVERE, "Delete data session : " + SessionId);
            return 0;
        } catch (Exception e) {
            ProcedureUtilImpl go = new ProcedureUtilImpl();
            ParamSession ses = new ParamSession();
            ses.setSession(SessionId);
            go.goDeleteSession(ses);
            Logger.getLogger(HttpSessionCollector.class.getName()).log(Level.SEVERE, "Delete data session : " + SessionId);
            sessions.remove(SessionId);
            return 1;
        }
    }

    /**
     * Each run reads ip and port from paradise.properties on the classpath and passes them with
     * each session id to goCheckSession. An outError of 1 removes that session from the map and
     * invalidates it. A missing file or a failing check is caught and logged, which ends the pass
     * for the remaining ids and keeps the exception from cancelling the Timer.
     */
    public void ClearSessionUnManage() {
        try {
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("paradise.properties");
            final Properties properties = new Properties();
            properties.load(inputStream);
            inputStream.close();
            String ipserver = properties.getProperty("ip");
            String port = properties.getProperty("port");
            ProcedureUtilImpl go = new ProcedureUtilImpl();
            // ConcurrentHashMap iterators tolerate concurrent puts and removes, so sessions
            // created or destroyed during the pass do not cause a ConcurrentModificationException.
            Iterator iterator = sessions.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                ParamSession ses = new ParamSession();
                ses.setSession(key.toString());
                ses.setIp(ipserver);
                ses.setPort(port);
                OutErrMessage out = (OutErrMessage) go.goCheckSession(ses);
                if (out.getOutError() == 1) {
                    HttpSession sess = sessions.get(key.toString());
                    // The entry is removed before invalidating. In a listener registered with the
                    // container, invalidate then leads to sessionDestroyed, whose map remove finds
                    // nothing and whose delete clears the record.
                    iterator.remove();
                    sess.invalidate();
                }
            }
        } catch (Exception e) {
            Logger.getLogger(HttpSessionCollector.class.getName()).log(Level.SEVERE, "Cleanup unmanage session : " + e.getMessage());
        }
    }

}
