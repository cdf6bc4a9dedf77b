package bb.gui.pur.po;

import javax.swing.JPanel;

public class UpdatePurchaseOrderItemGeneralPane extends JPanel {
}
