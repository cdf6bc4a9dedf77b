package bb.gui.sales.quote;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.print.PrintableDetailUI;

public class QuoteUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {
}
