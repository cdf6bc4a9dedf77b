package bb.gui.company.acc.setup;

import javax.swing.JComboBox;

/**
 * Inventory valuation methods as stored in the accounting settings: standard cost or weighted
 * average cost.
 */
public class InventoryCostMothedComboBox extends JComboBox {

    public InventoryCostMothedComboBox() {
        super(new String[] { "STANDARD", "WAC" });
    }
}
