/*
 * Exception for failed server actions that can also carry the BizBoxServer the failure relates to.
 */
package bb.gui;

import bb.common.BizBoxServer;
import bb.gui.base.GeneralUtil;

/**
 * Non-checked Exception, include server information.
 * ServerActionException
 *
 */
public class ServerActionException extends ClientException {

    /**
     * Set only by the last constructor; every other constructor leaves it null, so callers of
     * getServerInfo must handle null.
     */
    private BizBoxServer serverInfo = null;

    public ServerActionException() {
        super(GeneralUtil.getString("ServerActionException.failtogetdatafromserver"));
    }

    public ServerActionException(String s) {
        super(s);
    }

    public ServerActionException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public ServerActionException(Throwable throwable) {
        super(throwable);
    }

    public ServerActionException(Throwable throwable, BizBoxServer serverInfo) {
        // Delegates first so the cause goes through ClientException's Throwable constructor, then
        // records the server.
        this(throwable);
        this.serverInfo = serverInfo;
    }

    public BizBoxServer getServerInfo() {
        return serverInfo;
    }
}
