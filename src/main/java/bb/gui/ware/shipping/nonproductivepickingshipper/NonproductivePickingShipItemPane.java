package bb.gui.ware.shipping.nonproductivepickingshipper;

import javax.swing.JPanel;

public class NonproductivePickingShipItemPane extends JPanel {
}
