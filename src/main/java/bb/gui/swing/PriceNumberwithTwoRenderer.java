/*
 * Cost-or-price "with two" renderer constructed with false.
 */
package bb.gui.swing;

public class PriceNumberwithTwoRenderer extends CostOrPriceNumberwithTwoRenderer {
    public PriceNumberwithTwoRenderer() {
        super(false);
    }

}
