// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Login;
import bb.common.InvokeException;
import bb.common.Reason;
import bb.common.ServerAction;
import bb.common.VersionInformation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the application server (another program): the handler of POST
 * /core/FacadeServlet. It reads the one ServerAction that the client's FacadeWrapper posts and
 * writes back one object, the result or the exception to throw. The facade's own calls (no
 * module) are answered here: login checks the users file (and the users that the security
 * screens stored, CompanyRecords.entry) and opens a session, kept in the
 * JSESSIONID cookie; any call without a session gets the reason please_login_first. The calls for
 * a user's permissions and roles are answered from the users file and the roles given (Permissions);
 * other calls to a module go to the ModuleStore, and each add, update and delete is logged (Logs).
 */
public class FacadeServlet implements HttpHandler {

    private static final String COOKIE = "JSESSIONID";

    private final Properties users;

    private final ModuleStore store;

    private final Permissions permissions;

    private final Logs logs = new Logs();

    // session id -> user name
    private final Map<String, String> sessions = new HashMap<String, String>();

    public FacadeServlet(Properties users, ModuleStore store) {
        this.users = users;
        this.store = store;
        this.permissions = new Permissions(users, store);
    }

    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String newSession = null;
        Object result;
        try {
            ServerAction action = (ServerAction) new ObjectInputStream(exchange.getRequestBody()).readObject();
            String session = getSession(exchange);
            if (action.getModuleName() == null && "login".equals(action.getMethod())) {
                newSession = login((BB2Login) action.getParams()[0]);
                result = Boolean.TRUE;
            } else if (session == null) {
                throw new InvokeException(Reason.getInstance("please_login_first"));
            } else if (action.getModuleName() == null) {
                result = facade(session, action);
            } else {
                Method method = ModuleStore.findMethod(store.getManager(action.getModuleName()), action.getMethod(),
                                                       action.getParamTypes());
                permissions.give(method, action.getParams());
                result = Permissions.answers(method) ? permissions.answer(sessions.get(session), method, action.getParams())
                         : store.invoke(action, sessions.get(session));
                logs.taken(store, action.getModuleName(), method, action.getParams(), result, sessions.get(session));
            }
        } catch (Exception ex) {
            result = ex;
        }
        byte[] body;
        try {
            body = serialize(result);
        } catch (IOException ex) {
            body = serialize(new Exception(String.valueOf(ex)));
        }
        if (newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSession + "; Path=/core");
        }
        exchange.getResponseHeaders().add("Content-Type", "application/x-java-serialized-object");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * The open session that the request's cookie names, or null.
     */
    private String getSession(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        String[] parts = cookie.split(";");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith(COOKIE + "=")) {
                String id = part.substring(COOKIE.length() + 1);
                return sessions.containsKey(id) ? id : null;
            }
        }
        return null;
    }

    /**
     * Opens a session for a user of the users file (name=password,company[,permission...]), or a
     * user stored with its password, and returns its id; a password stored for a user of the
     * users file (updateMyPassword) takes the place of the file's.
     */
    private String login(BB2Login login) throws InvokeException {
        String stored = login.getUserName() == null ? null : CompanyRecords.entry(store, users, login.getUserName());
        String entry = login.getUserName() == null ? null : stored != null ? stored : users.getProperty(login.getUserName());
        String[] passwordAndCompany = entry == null ? new String[0] : entry.split(",");
        if (passwordAndCompany.length < 2
            || !passwordAndCompany[0].trim().equals(login.getPassword())
            || !passwordAndCompany[1].trim().equalsIgnoreCase(login.getCompany())) {
            throw new InvokeException(Reason.getInstance("Wrong user name, password or company"));
        }
        String id = UUID.randomUUID().toString();
        sessions.put(id, login.getUserName());
        store.addUser(login.getUserName(), login.getCompany());
        permissions.store(store);
        return id;
    }

    private Object facade(String session, ServerAction action) throws Exception {
        String method = action.getMethod();
        if (method.equals("logout")) {
            store.signed(sessions.remove(session), false);
        } else if (method.equals("kickOut")) {
            Iterator<String> it = sessions.values().iterator();
            while (it.hasNext()) {
                if (it.next().equals(action.getParams()[0])) {
                    it.remove();
                }
            }
            store.signed(String.valueOf(action.getParams()[0]), false);
        } else if (method.equals("getVersionInfo")) {
            return VersionInformation.getVersionInfo();
        } else if (method.equals("getServerTime")) {
            return Long.valueOf(System.currentTimeMillis());
        } else if (method.equals("getServerTimeZone")) {
            return TimeZone.getDefault();
        } else if (method.equals("getServerHardwareAddress")) {
            Set<String> addresses = getHardwareAddresses();
            return addresses.isEmpty() ? "" : addresses.iterator().next();
        } else if (method.equals("getServerAllHardwareAddress")) {
            return getHardwareAddresses();
        }
        return null;
    }

    /**
     * This machine's network card addresses, each as "00-1A-2B-3C-4D-5E".
     */
    private static Set<String> getHardwareAddresses() throws IOException {
        Set<String> addresses = new LinkedHashSet<String>();
        for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements();) {
            NetworkInterface ni = e.nextElement();
            byte[] mac = ni.getHardwareAddress();
            if (ni.isLoopback() || mac == null || mac.length == 0) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(String.format("%02X", Byte.valueOf(mac[i])));
                if (i < mac.length - 1) {
                    sb.append('-');
                }
            }
            addresses.add(sb.toString());
        }
        return addresses;
    }

    private static byte[] serialize(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return bytes.toByteArray();
    }
}
