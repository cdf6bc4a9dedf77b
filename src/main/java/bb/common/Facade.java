package bb.common;

import java.util.Set;
import java.util.TimeZone;

/**
 * The operations that the client calls on the server. Each one travels as a ServerAction of the
 * same name; invoke carries any other ServerAction.
 */
public interface Facade {

	public boolean login(BB2Login bb2login) throws Exception;

	public void logout() throws Exception;

	public void kickOut(String userName) throws Exception;

	public String getServerHardwareAddress() throws Exception;

	public Set<String> getServerAllHardwareAddress() throws Exception;

	public String getVersionInfo() throws Exception;

	public long getServerTime() throws Exception;

	public TimeZone getServerTimeZone() throws Exception;

	public Object invoke(ServerAction action) throws Exception;
}
