/*
 * Base for the list of return shippers that lack a debit memo. Its rows are RtvShipperInfoVO, and
 * its actions come from RTVShipperWithOutDebitMemoActionManager.
 */
package bb.gui.acc.dm;

import bb.common.RtvShipperInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class RTVShipperWithOutDebitMemoListUI
    extends AbstractListUI {
  public RTVShipperWithOutDebitMemoListUI() {
    super(false);
  }

  public AbstractActionManager createActionManager() {
    return new RTVShipperWithOutDebitMemoActionManager(this);
  }

  public Class getVOClass() {
    return RtvShipperInfoVO.class;
  }


}
