// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;

/**
 * Stand-in for the application server (another program, with its own database) that the client
 * posts its calls to. It listens on this machine at the port of the system property
 * stubserver.port (8080 when unset, the client's default port), answers POST /core/FacadeServlet
 * and the document files under /bb2/ (Documents), and serves until the process is stopped. Its
 * users and their permissions are in stubserver/users.properties.
 *
 * Start: java -cp CLASSPATH [-Dstubserver.port=8080] stubserver.Main
 */
public class Main {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stubserver.port", "8080"));
        HttpServer server = start(port);
        System.out.println("Application server stand-in listening on http://localhost:"
                           + server.getAddress().getPort() + "/core/FacadeServlet");
    }

    /**
     * Starts serving on the loopback address; port 0 takes a free port, which the returned
     * server's address tells.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ModuleStore store = new ModuleStore();
        server.createContext("/core/FacadeServlet", new FacadeServlet(loadUsers(), store));
        server.createContext("/bb2/", new Documents(store));
        server.start();
        return server;
    }

    /**
     * The users file: one line a user, name=password,company[,permission...].
     */
    static Properties loadUsers() throws IOException {
        Properties users = new Properties();
        InputStream in = Main.class.getResourceAsStream("/stubserver/users.properties");
        if (in != null) {
            try {
                users.load(in);
            } finally {
                in.close();
            }
        }
        return users;
    }
}
