package bb.gui.ware.receiving.rmareceiving;

import javax.swing.JPanel;
import bb.gui.swing.UpdateStep;

public class UWRMAReceiverOverviewPane extends JPanel implements UpdateStep {
}
