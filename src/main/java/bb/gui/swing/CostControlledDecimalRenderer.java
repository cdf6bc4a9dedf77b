/*
 * Cost variant: passing true ties visibility to the inventory-cost permission.
 */
package bb.gui.swing;

public class CostControlledDecimalRenderer extends CostOrPriceControlledDecimalRenderer {
	
	public CostControlledDecimalRenderer(){
		super(true);
	}

}
