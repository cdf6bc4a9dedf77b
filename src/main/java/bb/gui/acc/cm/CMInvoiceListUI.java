/*
 * Abstract list view of credit memo header rows (AccountsReceivableInfoVO), configured by
 * CMInvoiceListResult.xml. It shares CMInvoiceItemActionManager with the item list, so both lists
 * open the same detail and edit views.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class CMInvoiceListUI extends AbstractListUI{

  protected AbstractActionManager createActionManager(){
    return new CMInvoiceItemActionManager(this);
  }

  protected Class getVOClass() {
    return AccountsReceivableInfoVO.class;
  }


  /**
   * 返回配置文件名称
   * @return String 配置文件名称
   */
  protected String getConfFileName() {
    return "CMInvoiceListResult.xml";
  }

}
