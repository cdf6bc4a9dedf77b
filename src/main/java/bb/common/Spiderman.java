package bb.common;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls another BizBox server, such as a subcompany's, on the client's behalf. The first call logs
 * in with the server's access user, password and system; each call posts the serialized
 * ServerAction to the server's facade servlet and reads back the result, which is thrown when it
 * is an exception. distroy logs out.
 */
public class Spiderman {

	private BizBoxServer server;

	/**
	 * The session cookie that the server handed out at login; null until then.
	 */
	private String session = null;

	private boolean loggedIn = false;

	public Spiderman(BizBoxServer server) {
		this.server = server;
	}

	/**
	 * Logs in first when this is the first call.
	 */
	public Object invoke(ServerAction action) throws Exception {
		if (!loggedIn) {
			login();
		}
		return post(action);
	}

	public long getServerTime() throws Exception {
		return ((Long) invoke(new ServerAction(null, "getServerTime"))).longValue();
	}

	/**
	 * Logs out of the other server, if a login took place; later calls log in again.
	 */
	public void distroy() throws Exception {
		if (!loggedIn) {
			return;
		}
		try {
			post(new ServerAction(null, "logout"));
		} finally {
			loggedIn = false;
			session = null;
		}
	}

	private void login() throws Exception {
		BB2Login login = new BB2Login(server.getAccessUserName(), server.getAccessPassword(),
				server.getSystem());
		Object result = post(new ServerAction(null, "login", new Object[] {login},
				new Class[] {BB2Login.class}));
		if (!Boolean.TRUE.equals(result)) {
			throw new Exception("Login refused by " + server.getIpAddress());
		}
		loggedIn = true;
	}

	/**
	 * The address may carry a port, as in "host:8080".
	 */
	private Object post(ServerAction action) throws Exception {
		URL url = new URL("http://" + server.getIpAddress() + "/core/FacadeServlet");
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setDoInput(true);
		con.setDoOutput(true);
		con.setUseCaches(false);
		con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
		if (session != null) {
			con.setRequestProperty("Cookie", session);
		}
		ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
		try {
			out.writeObject(action);
			out.flush();
		} finally {
			out.close();
		}
		String cookie = con.getHeaderField("Set-Cookie");
		if (cookie != null) {
			int index = cookie.indexOf(";");
			session = index > 0 ? cookie.substring(0, index) : cookie;
		}
		Object result;
		ObjectInputStream input = new ObjectInputStream(con.getInputStream());
		try {
			result = input.readObject();
		} finally {
			input.close();
		}
		if (result instanceof Exception) {
			throw (Exception) result;
		}
		return result;
	}
}
