package bb.gui.ware.picklist;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintableDetailUI;

public class PickListForWOUI extends ClientUI implements DetailUI, PrintableDetailUI {
}
