/*
 * Price variant that passes false to the controlled decimal renderer.
 */
package bb.gui.swing;

public class PriceControlledDecimalRenderer extends CostOrPriceControlledDecimalRenderer {
    public PriceControlledDecimalRenderer() {
        super(false);
    }
}
