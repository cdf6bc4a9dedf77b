package bb.gui.pur.rfq;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintableDetailUI;

public class RfqMessageUI extends ClientUI implements DetailUI, PrintableDetailUI {
}
