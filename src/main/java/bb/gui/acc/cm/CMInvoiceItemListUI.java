/*
 * Abstract list view of credit memo item rows (InvoiceItemListResult), configured by
 * CMInvoiceItemListResult.xml. It uses CMInvoiceItemActionManager for its row actions. It shows an
 * info pane, which is an ARInvoiceByDateListUIInfoPane.
 */
package bb.gui.acc.cm;

import bb.common.InvoiceItemListResult;
import bb.gui.acc.ar.ARInvoiceByDateListUIInfoPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;

public abstract class CMInvoiceItemListUI extends AbstractListUI{


  protected AbstractActionManager createActionManager(){
    // Item rows are InvoiceItemListResult, one of the two row types this manager handles.
    return new CMInvoiceItemActionManager(this);
  }

  protected Class getVOClass() {
    return InvoiceItemListResult.class;
  }


  /**
   * 返回配置文件名称
   * @return String 配置文件名称
   */
  protected String getConfFileName() {
    return "CMInvoiceItemListResult.xml";
  }

  /**
   * 返回当前是否有Info Pane
   * @return boolean 当返回false时,Search Panel右边将不出现Info Pane
   */
  protected boolean hasInfoPane() {
    return true;
  }


  /**
   * ListUI 的info pane
   * @return ListUIInfoPane
   */
  public ListUIInfoPane getInfoPane() {
    // A new pane is built on every call.
    return new ARInvoiceByDateListUIInfoPane();
  }
}
