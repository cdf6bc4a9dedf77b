/*
 * Builds ServerAction requests for server modules and sends each one through a single synchronized
 * invokeImpl. The helper methods pack keys, restrictions and paging numbers into parameter and
 * type arrays, then call invokeImpl(action), which routes to the static target server or, when
 * that is null, to the FacadeWrapper instance. Before sending, invokeImpl doubles single quotes in
 * String parameters and maps Integer and Boolean types to primitives. It also attaches the
 * per-thread OrderBy and DynamicSearchFilter and unzips ZippedByteArray results. Callers must set
 * an order or filter on the same thread just before the call, because the next invokeImpl on that
 * thread reads and clears both.
 */
package bb.gui.server;

import bb.common.BB2Util;
import bb.common.BizBoxServer;
import bb.common.DynamicSearchFilter;
import bb.common.OrderBy;
import bb.common.ServerAction;
import bb.common.Spiderman;
import bb.common.ZippedByteArray;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.swing.ExceptionWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ServerActionUtil {
	
	/**
	 * Per-thread sort order: setOrderBy stores it, and getOrderBy reads and removes it during the
	 * next invokeImpl on the same thread.
	 */
	private static final ThreadLocal<OrderBy>  orderBYThreadLocal = new ThreadLocal<OrderBy>();	
	/**
	 * Per-thread search filter with the same one-call lifetime as the sort order above.
	 */
	private static final ThreadLocal<DynamicSearchFilter>  dynamicSearchFilterThreadLocal = new ThreadLocal<DynamicSearchFilter>();	
	
	//Commonly used parameter types
	public static final Class[] TYPE_DOUBLE_INT = new Class[] {int.class, int.class};
	
	//Commonly used parameter values
	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[]{};
	public static final Class[] EMPTY_CLASS_ARRAY = new Class[] {};
	public static final Collection EMPTYCOLLECTION = new HashSet();
	    
	/**
	 * Server used by invokeImpl(ServerAction). It is static rather than per-thread, so
	 * setTargetServer changes the destination of later calls on every thread.
	 */
	private static BizBoxServer targetServer = null; 
    
	/**
	 * A null key returns null without any server call. Otherwise the key's runtime class becomes
	 * the only parameter type, so an Integer key is declared as int by paramsTypeConvertor.
	 */
	static Object getObject(String module, String methodName, Object key) throws ServerActionException {
    		if (key == null) return null;
		ServerAction action = new ServerAction(module, methodName, createRestrictionArrays(key), new Class[]{key.getClass()});
		Object result = invokeImpl(action);
		return result;
	}
	
	/**
	 * Both keys must be non-null because their classes are read first; unlike the two-restriction
	 * count, there is no Object.class fallback.
	 */
	static Object findObjectByRestrictions(String module, String methodName, Object key1, Object key2) throws ServerActionException {
		Class[] types = new Class[]{key1.getClass(), key2.getClass()};
		ServerAction action = new ServerAction(module, methodName, createRestrictionArrays(key1, key2), types);
		return invokeImpl(action);
	}

	/**
	 * The server result is cast to Integer and unboxed, so the called method must return a count.
	 */
	static int getObjectsCount(String module, String methodName) throws ServerActionException {
		ServerAction action = new ServerAction(module, methodName, EMPTY_OBJECT_ARRAY, EMPTY_CLASS_ARRAY);
		return ((Integer)invokeImpl(action)).intValue();
	}
	
	static int getObjectsCountByRestriction(String module, String methodName, Object restriction) throws ServerActionException {
		ServerAction action = new ServerAction(module, methodName, createRestrictionArrays(restriction), new Class[]{restriction.getClass()});
		return ((Integer)invokeImpl(action)).intValue();
	}
	
	/**
	 * A null restriction is declared as Object.class. For example, (null, "abc") is sent with
	 * types {Object, String}.
	 */
	static int getObjectsCountByRestriction(String module, String methodName, Object restriction1, Object restriction2) throws ServerActionException {
		Object[] args = createRestrictionArrays(restriction1, restriction2);
		Class[] types = new Class[2];
		if (restriction1 == null) {
			types[0] = Object.class;
		} else {
			types[0] = restriction1.getClass();
		} 
		if (restriction2 == null) {
			types[1] = Object.class;
		} else {
			types[1] = restriction2.getClass();
		}		
		ServerAction action = new ServerAction(module, methodName, args, types);
		return ((Integer)invokeImpl(action)).intValue();
	}
	
   /**
    * Synchronized on the class, so only one server call runs at a time across all threads. Every
    * failure is wrapped in a ServerActionException carrying the server, except a
    * "please_login_first" reason while the main UI is showing. In that case the exception returned
    * by FacadeWrapper.loginAgain() is thrown instead.
    */
   public static synchronized Object invokeImpl(BizBoxServer anotherServer, ServerAction action) throws ServerActionException {
		// Builds a new ServerAction so the caller's params array keeps its unescaped strings. The
		// caller's type array, however, is converted in place.
		action = new ServerAction(action.getModuleName(), action.getMethod(), escapedStringParamsConvertor(action.getParams()), paramsTypeConvertor(action.getParamTypes()));
		// These getters remove the thread-local values, so each order and filter applies to
		// exactly one call, even one that later fails.
		action.setOrderBy(getOrderBy());
		action.setDynamicSearchFilter(getDynamicSearchFilter()); 
		try {
			Object result = null;
			if (anotherServer == null) {
				result = FacadeWrapper.getInstance().invoke(action);
			} else {
				// A null server means the default facade; otherwise a Spiderman is created per
				// call and destroyed after it, also when the call throws.
				Spiderman man = new Spiderman(anotherServer);
				try {
					result = man.invoke(action);
				} finally {
					man.distroy();
				}
			}
	        
	        // Zipped results are expanded into the real object; a ZippedByteArray whose byte array
	        // is null is returned as it is.
	        if (result instanceof ZippedByteArray) {
	        	ZippedByteArray zippedData = (ZippedByteArray)result;
	        	if (zippedData.getByteArray() != null) {
	        		try {
	        			result = BB2Util.unzipObject(zippedData.getByteArray());
	        		} catch (Exception ex) {
	        			throw new ServerActionException(ex);
	        		}
	        	}
	        	
	        }
	        return result;
		}catch(Exception ex) {
			
			ExceptionWorker worker = new ExceptionWorker(ex);
			
			// Each link of the reason chain is null-checked before the case-insensitive match.
			// Re-login is offered only when the main window exists and is showing; otherwise the
			// error falls through to the generic wrap.
			if( null != worker.getBB2Reason() 
					&& null != worker.getBB2Reason().getReason() 
					&& worker.getBB2Reason().getReason().equalsIgnoreCase("please_login_first") 
					&& AbstractMainUI.isInstanced() 
					&& AbstractMainUI.getInstance().isShowing() ){
				
				throw FacadeWrapper.getInstance().loginAgain();
			}
			
			throw new ServerActionException(ex, anotherServer);
		}
	}
    
    /**
     * Types are derived from the runtime classes of params.
     */
    public static Object invoke(String module, String methodName, Object[] params) throws ServerActionException {
		return invoke(module, methodName, params, null);  
	}
	
	/**
	 * With null types, getObjectTypes types a null param as String and an Integer or Boolean param
	 * as its primitive.
	 */
	public static Object invoke(String module, String methodName, Object[] params, Class[] types) throws ServerActionException {
		if (types == null) {
			types = getObjectTypes(params);
		}
		ServerAction action = new ServerAction(module, methodName, params, types);
		return invokeImpl(action);      
	}
	
	static Object addObject(String module, String methodName, Object value) throws ServerActionException {
		ServerAction action = new ServerAction(module, methodName, createRestrictionArrays(value), new Class[]{value.getClass()});
		return invokeImpl(action);
	}

	/**
	 * A null result becomes an empty ArrayList, whereas the findObjectsWithRestriction variants
	 * return null as is.
	 */
	static Collection findAllObjects(String module, String methodName, int firstIndex, int maxLength) throws ServerActionException {
    	ServerAction action = new ServerAction(module, methodName, createIntegerArrays(firstIndex, maxLength), TYPE_DOUBLE_INT);
        Collection c = (Collection)invokeImpl(action);
        if (c == null) {
        	return new ArrayList();
        } else {
            return c;
        }
	}
	
	static Collection findObjectsWithRestriction(String module, String methodName, Object restriction, int firstIndex, int maxLength) throws ServerActionException {
		Object[] params = createRestrictionAndIntegerArrays(restriction, firstIndex, maxLength);
		ServerAction action = new ServerAction(module, methodName, params, new Class[]{restriction.getClass(), int.class, int.class});
        return (Collection)invokeImpl(action);
	}
	
	static Collection findObjectsWithRestriction(String module, String methodName, Object restriction) throws ServerActionException {
		Object[] params = createRestrictionArrays(restriction);
		ServerAction action = new ServerAction(module, methodName, params, new Class[]{restriction.getClass()});
        return (Collection)invokeImpl(action);
	}
	
	/**
	 * Types come from getObjectTypes, so a null restriction is sent as String and the two paging
	 * Integers as int.
	 */
	static Collection findObjectsWithRestriction(String module, String methodName, Object restriction1, Object restriction2, int firstIndex, int maxLength) throws ServerActionException {
		Object[] params = createRestrictionAndIntegerArrays(restriction1, restriction2, firstIndex, maxLength);
		ServerAction action = new ServerAction(module, methodName, params, getObjectTypes(params));
		return (Collection)invokeImpl(action);
	}
	
	static Collection findObjectsWithRestriction(String module, String methodName, Object restriction1, Object restriction2, Object restriction3, int firstIndex, int maxLength) throws ServerActionException {
		Object[] params = createRestrictionAndIntegerArrays(restriction1, restriction2, restriction3, firstIndex, maxLength);		
		ServerAction action = new ServerAction(module, methodName, params, getObjectTypes(params));		
		return (Collection)invokeImpl(action);
	}
	
	static Integer[] createIntegerArrays(int firstIndex, int maxLength) {
        return new Integer[]{new Integer(firstIndex), new Integer(maxLength)};  
    }

	static Object[] createRestrictionAndIntegerArrays(Object restriction, int firstIndex, int maxLength) {
        return new Object[]{restriction, new Integer(firstIndex), new Integer(maxLength)};  
    }
	
	static Object[] createRestrictionAndIntegerArrays(Object restriction1, Object restriction2, int firstIndex, int maxLength) {
        return new Object[]{restriction1, restriction2, new Integer(firstIndex), new Integer(maxLength)};  
    }
	
	static Object[] createRestrictionAndIntegerArrays(Object restriction1, Object restriction2, Object restriction3, int firstIndex, int maxLength) {

        return new Object[]{restriction1, restriction2, restriction3, new Integer(firstIndex), new Integer(maxLength)};
    }

	static Object[] createRestrictionArrays(Object restriction) {
        return new Object[]{restriction};
    }
	
	static Object[] createRestrictionArrays(Object restriction1, Object restriction2) {
        return new Object[]{restriction1, restriction2};
    }
	
	/**
	 * Returns a new array in which each single quote in a String becomes two, e.g. "it's" becomes
	 * "it''s". Non-String values, nulls included, are copied unchanged.
	 */
	private static Object[] escapedStringParamsConvertor(Object[] params){
		Object[] newParams = new Object[params.length];
		for(int i=0;i<params.length;i++){
			Object obj = params[i];
			
			if(obj instanceof String){
				String tmp = (String)obj;
				String tmp2 = tmp.replaceAll("'","''");
				obj = tmp2;
			}
			
			newParams[i] = obj;
		}
		return newParams;
	}
	
	/**
	 * Rewrites the given array in place and returns it, e.g. {Integer, String} becomes {int,
	 * String}. Every element must be non-null, since equals is called on it.
	 */
	private static Class[] paramsTypeConvertor(Class[] params){
		for(int i =0; i<params.length;i++){
			Class type = params[i];
			if(type.equals(Integer.class)) {
				params[i] = int.class;
			}else if(type.equals(Boolean.class)){
				params[i] = boolean.class;
			}
		}
		return params;
	}
	
	/**
	 * For example, {null, 5, true} yields {String, int, boolean}.
	 */
	public static Class[] getObjectTypes(Object[] objects) {
		Class[] types = new Class[objects.length];
		for (int i = 0; i < types.length; i++) {
			Class type = objects[i] == null ? String.class : objects[i].getClass();
			if(type.equals(Integer.class)) {
				types[i] = int.class;
			}else if(type.equals(Boolean.class)){
				types[i] = boolean.class;
			}else{
			    types[i] = type;
			}
		}		
		return types;
	}

	public static void setOrderBy(OrderBy orderBy) {
		orderBYThreadLocal.set(orderBy);
	}
	
	/**
	 * get the orderBy object from threadlocal.
	 * get the value and remove it from threadLocal
	 */
	private static OrderBy getOrderBy(){
		OrderBy result = orderBYThreadLocal.get();
		orderBYThreadLocal.remove();
		return result ;
	}  
	
	/**
	 * Wraps the raw filter text in a new DynamicSearchFilter for the next server call on this
	 * thread.
	 */
	public static void setDynamicSearchFilter(String filter){
		DynamicSearchFilter dynamicSearchFilter = new DynamicSearchFilter();
		dynamicSearchFilter.setFilter(filter);
		setDynamicSearchFilter(dynamicSearchFilter);
	}
	
	public static void setDynamicSearchFilter(DynamicSearchFilter dynamicSearchFilter){
		dynamicSearchFilterThreadLocal.set(dynamicSearchFilter);
	}
	
	
	/**
	 * Reading the filter also removes it, so calling this outside invokeImpl makes the next server
	 * call go without the filter.
	 */
	public static DynamicSearchFilter getDynamicSearchFilter(){
		DynamicSearchFilter dynamicSearchFilter = dynamicSearchFilterThreadLocal.get();
		dynamicSearchFilterThreadLocal.remove();
		return dynamicSearchFilter ;
	}
	
	/**
	 * Null sends later calls to the default FacadeWrapper.
	 */
	public static void setTargetServer(BizBoxServer server) {
    	ServerActionUtil.targetServer = server;
    }
    
	private static BizBoxServer getTargetServer() {
    	return ServerActionUtil.targetServer;
    }
	
	public static Object beforeInvoke(ServerAction action) throws ServerActionException {
		return null;
	}
	
	/**
	 * Uses whatever server setTargetServer last stored, on any thread.
	 */
	public static Object invokeImpl(ServerAction action) throws ServerActionException {
		return invokeImpl(getTargetServer(), action);
	}
	
	public static Object afterInvoke(ServerAction action) throws ServerActionException {
		return null;
	}
    
    
}
