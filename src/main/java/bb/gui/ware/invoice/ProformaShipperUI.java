package bb.gui.ware.invoice;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.print.PrintableDetailUI;

public class ProformaShipperUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {
}
