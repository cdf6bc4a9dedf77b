package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.gui.base.AbstractListUI;

public abstract class NonproductivePickingIssuedListUI extends AbstractListUI {
}
