package bb.gui.ware;

import javax.swing.JPanel;

public class ReceivingToOrdersPane extends JPanel {
}
