/*
 * Declares how a table exposes its quantity and location keys.
 */
package bb.gui.ware;

public interface ITrackingNumerTable {
	String getQtyKey();

	String getLocationKey();
}
