package bb.common;

import java.io.Serializable;

/**
 * One call that the client posts to the server: the module that serves it (null for the facade
 * itself), the method name, the arguments and their types. The order-by and the dynamic search
 * filter, when set, apply to this call only.
 */
public class ServerAction implements Serializable {

	private String moduleName;

	private String method;

	private Object[] params;

	private Class[] paramTypes;

	private OrderBy orderBy;

	private DynamicSearchFilter dynamicSearchFilter;

	/**
	 * The arrays are kept as given; params and paramTypes must have the same length.
	 */
	public ServerAction(String moduleName, String method, Object[] params, Class[] paramTypes) {
		this.moduleName = moduleName;
		this.method = method;
		this.params = params;
		this.paramTypes = paramTypes;
	}

	/**
	 * A call without arguments.
	 */
	public ServerAction(String moduleName, String method) {
		this(moduleName, method, new Object[0], new Class[0]);
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getMethod() {
		return method;
	}

	public Object[] getParams() {
		return params;
	}

	public Class[] getParamTypes() {
		return paramTypes;
	}

	public OrderBy getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(OrderBy orderBy) {
		this.orderBy = orderBy;
	}

	public DynamicSearchFilter getDynamicSearchFilter() {
		return dynamicSearchFilter;
	}

	public void setDynamicSearchFilter(DynamicSearchFilter dynamicSearchFilter) {
		this.dynamicSearchFilter = dynamicSearchFilter;
	}

	public String toString() {
		return (moduleName == null ? "" : moduleName + ".") + method;
	}
}
