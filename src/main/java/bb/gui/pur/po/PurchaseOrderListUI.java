package bb.gui.pur.po;

import bb.gui.base.AbstractListUI;

public abstract class PurchaseOrderListUI extends AbstractListUI {
}
