/*
 * Contract for objects that supply data once their UI is shown.
 */
package bb.gui.swing;

public interface PickSwingLongTask {

	 public Object getDataAfterUIShow();
}
