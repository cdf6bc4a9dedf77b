/*
 * Abstract list UI for proforma invoice rows: it sets ProformaInvoiceListResult as the row class
 * and InvoiceActionManager for actions, and subclasses supply the queries.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class InvoiceListUI extends AbstractListUI {
 public AbstractActionManager createActionManager() {
   return new InvoiceActionManager(this);
 }

 public Class getVOClass() {
   return ProformaInvoiceListResult.class;
 }

}
