/*
 * Single-method interface exposing an identifier string through getID.
 */
package bb.gui.swing;

public interface CustomerVendorContactListUI {
	String getID();
}
