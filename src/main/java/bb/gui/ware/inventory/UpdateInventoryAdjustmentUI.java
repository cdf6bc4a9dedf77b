package bb.gui.ware.inventory;

import bb.gui.base.ClientUI;

public class UpdateInventoryAdjustmentUI extends ClientUI {
}
