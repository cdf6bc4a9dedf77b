package bb.gui.ware.receiving;

import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;

public class DisassembleWorkOrderReceiveUI extends ClientUI implements DetailUI {
}
