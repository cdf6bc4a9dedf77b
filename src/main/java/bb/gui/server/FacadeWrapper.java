/*
 * Sends each request to the server as one serialized ServerAction over HTTP and returns the
 * deserialized reply, keeping a session cookie for each servlet URL between calls. The login,
 * logout, kickOut and server-information methods build a ServerAction with a null first argument,
 * pass it through invoke, and cast the reply to their return type. Each of them wraps any failure
 * in ServerActionException. login, kickOut and a successful logout clear the stored cookies. When
 * the server reports please_login_first while the main window is showing, invoke logs in again
 * with the context's credentials and reports the outcome as an exception.
 */
package bb.gui.server;

import bb.common.BB2Login;
import bb.common.Facade;
import bb.common.ServerAction;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.swing.ExceptionWorker;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.MarshalledObject;
import java.util.Hashtable;
import java.util.Set;
import java.util.TimeZone;

public class FacadeWrapper implements Facade{
    private static final FacadeWrapper instance = new FacadeWrapper();
    /**
     * Maps each full servlet URL string to the cookie text kept from its last Set-Cookie header,
     * that is, the part before the first semicolon. It is a raw Hashtable shared by every call, so
     * values are read back with toString.
     */
    private static Hashtable sessions = new Hashtable();
    /**
     * Port last recorded by invoke. It is set on each successful reply and on a refused connection
     * to a different port, and it starts as the literal text "port". invoke compares it with the
     * current port to decide whether a refused connection prints its stack trace.
     */
    private static String port_flag = "port";

    private FacadeWrapper(){
    }

    public static FacadeWrapper getInstance(){
        return instance;
    }

    public boolean login() throws ServerActionException{
        // Credentials, company, language, local IP and hardware address are all read from
        // ClientContext at call time, so changing the context before the call changes what is
        // sent.
        BB2Login bb2login = new BB2Login(ClientContext.getUserName(),
                                         ClientContext.getPassword(),
                                         ClientContext.getCompany());
        bb2login.setLanguage(ClientContext.getLanguageCode());
        bb2login.setClientIP ( ClientUtil.getLocalIpAddress() );
        bb2login.setClientMAC ( ClientUtil.getHardwareAddress() );
        return login(bb2login);
    }
    /**
     * Logs in again after the server asked for a login; the exception to throw says whether the
     * caller can retry or the login failed.
     */
    ServerActionException loginAgain() throws ServerActionException{
        // If login itself throws, that exception propagates instead of either message. In both
        // returned cases the original action is not repeated, so the caller must retry it.
        if (!login()){
            return new ServerActionException("Login failed. Please login again");
        }
        return new ServerActionException("Connection recovered. Please retry");
    }
		public boolean login(BB2Login bb2login) throws ServerActionException{
				try{
            // Cookies are dropped before sending, so the login request carries no old session id
            // and the Set-Cookie of its reply becomes the stored session.
            sessions.clear();
						ServerAction action = new ServerAction(null,"login",new Object[]{bb2login},new Class[]{BB2Login.class});
						// The reply must be a Boolean. Any other type, or a null reply, fails at
						// the cast or at unboxing and leaves as a ServerActionException.
						return ((Boolean)invoke(action)).booleanValue();
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
		}

    public String getServerHardwareAddress() throws ServerActionException{
        try{
            ServerAction action = new ServerAction (null,"getServerHardwareAddress",new Object[]{},new Class[]{});
            return (String) invoke(action);
        }catch(Exception ex){
            throw new ServerActionException(ex);
        }
    }

    public Set<String> getServerAllHardwareAddress() throws ServerActionException{
        try{
            ServerAction action = new ServerAction (null,"getServerAllHardwareAddress",new Object[]{},new Class[]{});
            // Unchecked cast: only the Set itself is checked here, so an element that is not a
            // String fails later, when the caller reads it.
            return (Set<String>)invoke(action);
        }catch(Exception ex){
            throw new ServerActionException(ex);
        }
    }

		public void logout() throws ServerActionException{
				try{
						ServerAction action = new ServerAction(null,"logout");
						invoke(action);
            // Cleared only after the server call returns; if invoke throws, the stored cookies
            // stay in place.
            sessions.clear();
            return;
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
		}

    public void kickOut(String userName) throws ServerActionException{
        try{
						ServerAction action = new ServerAction(null,"kickOut", new Object[]{userName}, new Class[]{String.class});
						invoke(action);
            // Clears this client's cookies whichever user name was kicked out.
            sessions.clear();
            return;
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
    }

		public String getVersionInfo() throws ServerActionException{
				try{
						ServerAction action = new ServerAction(null,"getVersionInfo");
						return (String)invoke(action);
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
		}

		public long getServerTime() throws ServerActionException{
				try{
						ServerAction action = new ServerAction(null,"getServerTime");
						return ((Long)invoke(action)).longValue();
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
		}

		public TimeZone getServerTimeZone() throws ServerActionException{
				try{
						ServerAction action = new ServerAction(null,"getServerTimeZone");
						return (TimeZone) invoke(action);
				}catch(Exception ex){
						throw new ServerActionException(ex);
				}
		}

    public Object invoke(ServerAction action) throws ServerActionException{
        URL urlServlet = null;
        try{
            String server = ClientContext.getServer();
            String port = ClientContext.getPort();
            // The whole URL string is also the sessions key, so after switching server or port the
            // first request there goes without a cookie.
            String urlString = "http:" + "//"+ server + ":" + port +"/core/FacadeServlet";
            urlServlet = new URL(urlString);
            URLConnection con = urlServlet.openConnection();
            con.setDoInput (true);
            con.setDoOutput (true);
            con.setUseCaches (false);
            con.setRequestProperty ("Content-Type",
                                    "application/x-java-serialized-object");
            // Sends the stored cookie, if any, so the server keeps the same session.
            if (sessions.get(urlString) != null){
                String jsessionID = sessions.get(urlString).toString();
                con.setRequestProperty ("Cookie",jsessionID);
            }

            // The body must be fully written and closed before any response header is read.
            // Reading headers commits the request, and after that the output can no longer be
            // written.
            ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream ());
            out.writeObject(action);
            out.flush();
            out.close ();

            /* Store Session ID from the Set-Cookie header */
            String sessionID = con.getHeaderField ("Set-Cookie");
            if (sessionID != null){
                // Keeps only the text before the first semicolon, e.g. "JSESSIONID=abc;
                // Path=/core" becomes "JSESSIONID=abc". A header with no semicolon, or one
                // starting with it, is stored whole.
                int index = sessionID.indexOf (";");
                if (index > 0){
                    sessionID = sessionID.substring (0, index);
                }
                sessions.put (urlString, sessionID);
            }

            InputStream in = con.getInputStream();
            Object result;
            try{
                ObjectInputStream input = new ObjectInputStream(in);
                result = input.readObject();
            }finally{
                in.close();
            }
						if (result instanceof MarshalledObject){
								MarshalledObject o = (MarshalledObject)result;
						}
            // The server can return an exception object in place of a result. Rethrowing it sends
            // server errors through the same catch handling as transport errors.
            if(result instanceof Exception){
                Exception ex = (Exception) result;
                throw ex;
            }
            port_flag = ClientContext.getPort();
            return result;
        }catch(Exception ex){
            ExceptionWorker worker = new ExceptionWorker(ex);
            // Re-login happens only for the please_login_first reason, matched ignoring case, and
            // only while the main window exists and is showing. The exception from loginAgain
            // replaces the original one; otherwise the error is wrapped below.
            if (worker != null && worker.getBB2Reason() != null
                && worker.getBB2Reason().getReason() != null
                && worker.getBB2Reason().getReason().equalsIgnoreCase("please_login_first")
                && AbstractMainUI.isInstanced()
                && AbstractMainUI.getInstance().isShowing()){
                // login again
                throw FacadeWrapper.getInstance().loginAgain();
            }else{
                // A refused connection on a port other than port_flag updates port_flag and skips
                // the stack trace. E.g. last success on 8080, user switches to 8081 and is
                // refused: no trace is printed and port_flag becomes 8081, so a second refusal on
                // 8081 prints it. Either way the error is wrapped and thrown.
                if(ex!=null && ex.getMessage()!=null
                   && ex.getMessage().startsWith("Connection refused")
                   && !port_flag.equals(ClientContext.getPort())){
                    port_flag = ClientContext.getPort();
                }else{
                    ex.printStackTrace();
                }

                throw new ServerActionException(ex);
            }
        }
    }
}
