/*
 * Abstract list UI for proforma invoice item rows: it fixes the row class and routes actions to an
 * InvoiceActionManager, while subclasses supply the queries and counts.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class InvoiceItemListUI extends AbstractListUI {
  protected Class getVOClass() {
    return ProformaInvoiceItemListResult.class;
  }

  protected AbstractActionManager createActionManager() {
    return new InvoiceActionManager(this);
  }

}
