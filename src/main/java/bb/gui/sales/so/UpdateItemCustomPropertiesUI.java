/*
 * Declares an empty interface with no methods to implement.
 */
package bb.gui.sales.so;

public interface UpdateItemCustomPropertiesUI {}
