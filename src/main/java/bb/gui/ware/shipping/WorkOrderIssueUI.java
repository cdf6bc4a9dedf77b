package bb.gui.ware.shipping;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;

public class WorkOrderIssueUI extends ClientUI implements DetailUI {
}
