/*
 * Declares two operations: setData, which may throw any Exception, and getLayoutLocation.
 */
package bb.gui.base;

public interface ListUIInfoPane {

	public void setData(Object data) throws Exception;
	public String getLayoutLocation();
}
