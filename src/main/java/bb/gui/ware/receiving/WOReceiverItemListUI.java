/*
 * Abstract list screen whose row type is WOReceiverDetail; it passes false to the base
 * constructor.
 */
package bb.gui.ware.receiving;

import bb.common.WOReceiverDetail;
import bb.gui.base.AbstractListUI;

public abstract class WOReceiverItemListUI extends AbstractListUI {
  public WOReceiverItemListUI() {
  	super(false);
  }

  public Class getVOClass() {
	  return WOReceiverDetail.class;
  }

}
