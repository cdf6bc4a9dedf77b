/*
 * Base for per-module client proxies that turn local method calls into remote server actions
 * through ServerActionUtil. Each protected helper forwards three things: the subclass's module
 * name, the name of the subclass method that called it, and the arguments in a shape the helper
 * fixes (a single value, a key, a paging window, one to three restrictions, or a raw parameter
 * list). The operation name is read from the call stack. A helper must therefore be called
 * directly from the public method whose name the server should receive; going through an extra
 * method would send that method's name instead.
 */
package bb.gui.server;

import bb.gui.ServerActionException;

import java.util.Collection;

/**
 * <p>Title: AbstractServerActionManager</p>
 * <p>AbstractServerActionManager defines all useful functionalities to be used by the gui
 * Notice: the method name won't be carried on as an variable. The method identifying routines
 * will assume that the invocation are only comes from the methods defined in the subclass
 *</p>
 */
public abstract class AbstractServerActionManager {
    /**
     * Module name sent with every call a subclass makes; the concrete managers return a constant.
     */
    protected abstract String getModuleName();

    /**
     * Unchecked cast of the server reply to whatever type the caller assigns it to, so a
     * mismatched reply fails with ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    protected <T> T addObject(Object value) throws ServerActionException {
        return (T) ServerActionUtil.addObject(this.getModuleName(), this.getInvokerMethodName(), value);
    }

    protected boolean isObjectExistent(Object pk) throws ServerActionException {
        // The reply is cast to Boolean and unboxed, so a null reply throws NullPointerException.
        return ((Boolean) ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), new Object[] {pk})).booleanValue();
    }

    @SuppressWarnings("unchecked")
    protected <T> T updateObject(Object value) throws ServerActionException {
        // The update travels through the generic invoke path as a one-element array.
        Object[] params = {value};
        return (T) ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), params);
    }

    /**
     * The reply is discarded; only a thrown ServerActionException reports failure.
     */
    protected void deleteObject(Object value) throws ServerActionException {
        ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), new Object[] {value});
    }

    /**
     * firstIndex and maxLength are passed on unchanged; no range check happens here.
     */
    protected Collection findAllObjects(int firstIndex, int maxLength) throws ServerActionException {
        return ServerActionUtil.findAllObjects(this.getModuleName(), this.getInvokerMethodName(), firstIndex, maxLength);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getObject(Object key) throws ServerActionException {
        return (T) ServerActionUtil.getObject(this.getModuleName(), this.getInvokerMethodName(), key);
    }

    /**
     * Makes the same ServerActionUtil.findObjectByRestrictions call as the method below; only the
     * caller name read from the stack differs.
     */
    protected Object getObjectByRestrictions(Object key1, Object key2) throws ServerActionException {
        return ServerActionUtil.findObjectByRestrictions(this.getModuleName(), this.getInvokerMethodName(), key1, key2);
    }

    protected Object findObjectByRestrictions(Object key1, Object key2) throws ServerActionException {
        return ServerActionUtil.findObjectByRestrictions(this.getModuleName(), this.getInvokerMethodName(), key1, key2);
    }

    protected int getAllCount() throws ServerActionException {
        return ServerActionUtil.getObjectsCount(this.getModuleName(), this.getInvokerMethodName());
    }

    protected int getObjectsCountByRestriction(Object restriction) throws ServerActionException {
        return ServerActionUtil.getObjectsCountByRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction);
    }

    protected int getObjectsCountByRestriction(Object restriction1, Object restriction2) throws ServerActionException {
        return ServerActionUtil.getObjectsCountByRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction1, restriction2);
    }

    /**
     * Restrictions are positional; what each value means is decided by the server operation named
     * after the caller.
     */
    protected Collection findObjectsWithRestriction(Object restriction, int firstIndex, int maxLength) throws ServerActionException {
        return ServerActionUtil.findObjectsWithRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction, firstIndex, maxLength);
    }

    protected Collection findObjectsWithRestriction(Object restriction) throws ServerActionException {
        return ServerActionUtil.findObjectsWithRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction);
    }

    protected Collection findObjectsWithRestriction(Object restriction1, Object restriction2, int firstIndex, int maxLength) throws ServerActionException {
        return ServerActionUtil.findObjectsWithRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction1, restriction2, firstIndex, maxLength);
    }

    protected Collection findObjectsWithRestriction(Object restriction1, Object restriction2, Object restriction3,
                                                    int firstIndex, int maxLength)
            throws ServerActionException {
        return ServerActionUtil.findObjectsWithRestriction(this.getModuleName(), this.getInvokerMethodName(), restriction1,
                                                           restriction2, restriction3, firstIndex, maxLength);
    }


    /**
     * Varargs form: an explicit Object[] argument is handed over as the parameter list itself,
     * which is how the subclasses' invoke(new Object[]{...}) calls arrive here without a type
     * array.
     */
    @SuppressWarnings("unchecked")
    protected <T> T invoke(Object... params) throws ServerActionException {
        return (T) ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), params);
    }

    /**
     * Values and declared types are both positional, so the two arrays must match in length and
     * order.
     */
    protected Object invoke(Object[] params, Class[] types) throws ServerActionException {
        return ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), params, types);
    }

    // method without parameters
    @SuppressWarnings("unchecked")
    protected <T> T invoke() throws ServerActionException {
        // Sends empty value and type arrays; a call written as invoke(new Object[]{}) resolves to
        // the varargs form instead, which sends no type array.
        return (T) ServerActionUtil.invoke(this.getModuleName(), this.getInvokerMethodName(), new Object[] {}, new Class[] {});
    }

    // name of the subclass method that called one of the helpers above (two frames up the stack)
    private String getInvokerMethodName() {
        // The Throwable is never thrown; it only captures the current stack.
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();
        // Index 0 is this method and index 1 the helper, so index 2 is the subclass method, e.g.
        // findDueIncidents calling findAllObjects yields "findDueIncidents". Only the bare name is
        // returned, so overloads share one operation name.
        StackTraceElement element = elements[2];
        return element.getMethodName();
    }
}
