/*
 * Builds a read-only table of the transactions related to a general ledger entry, with one column
 * per document number, party, amount, date, type and description. Each column is an
 * ElementAttribute that reads a "bb2."-prefixed client property of a BB2Node, with a label from
 * the accounting resource strings and, where the value needs one, a dedicated renderer. The
 * constructor fills the attribute list, registers it for BB2Node, builds the extended columns and
 * then adjusts the visibility of the GL number and sequence columns.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.CVAddressWithAllRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.OrderRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class GLRelatedTransactionTable extends HyperElementTable{

    public GLRelatedTransactionTable(){
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        ElementAttribute glArtAttribute = createClientProperty("bb2.transactionNumber",AccountingUtil.getString("GLRelatedTransactionTable.GL"),false,new GeneralLedgerRenderer());
        attributes.add(glArtAttribute);


        // The property name joins glCategory, categorySequence and transactionNumber with '+'
        // under a bb.common.GLCatAndSequence object, so one cell carries all three values for
        // GLCatAndSequenceRenderer.
        String glCatName = "bb2.Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber";
        ElementAttribute glCatAttribute = createClientProperty(glCatName,AccountingUtil.getString("GLRelatedTransactionTable.Sequence"),false,new GLCatAndSequenceRenderer());
        attributes.add(glCatAttribute);


        ElementAttribute apattribute = createClientProperty("bb2.accountsPayableNumber",AccountingUtil.getString("GLRelatedTransactionTable.AP"),false,new APaymentRenderer());
        attributes.add(apattribute);

        // The PO column and the SO column below both use OrderRenderer; only the property name
        // differs.
        ElementAttribute pnattribute = createClientProperty("bb2.purchaseOrderNumber",AccountingUtil.getString("GLRelatedTransactionTable.PO"),false,new OrderRenderer());
        attributes.add(pnattribute);

        ElementAttribute receiverNumberAttriute = createClientProperty("bb2.receiverNumber",AccountingUtil.getString("GLRelatedTransactionTable.Receiver"),false,new ReceiverRenderer());
        attributes.add(receiverNumberAttriute);

        ElementAttribute numberAttribute = createClientProperty("bb2.invoiceNumber",AccountingUtil.getString("GLRelatedTransactionTable.AR"),false,new InvoiceRenderer());
        attributes.add(numberAttribute);

        ElementAttribute soNumberAttribute = createClientProperty("bb2.salesOrderNumber",AccountingUtil.getString("GLRelatedTransactionTable.SO"),false,new OrderRenderer());
        attributes.add(soNumberAttribute);

        ElementAttribute shipperNumberAttribute = createClientProperty("bb2.shipperNumber",AccountingUtil.getString("GLRelatedTransactionTable.Shipper"),false,new ShipperRenderer());
        attributes.add(shipperNumberAttribute);

        // No renderer is given, so the user that last changed the record is shown as its plain
        // value under the Cashier label.
        ElementAttribute cashierNumberAttribute = createClientProperty("bb2.lastChangeUser",AccountingUtil.getString("GLRelatedTransactionTable.Cashier"),false);
        attributes.add(cashierNumberAttribute);

        ElementAttribute cvIDAttribute = createClientProperty("bb2.customerId",AccountingUtil.getString("GLRelatedTransactionTable.customerId"),false,new CVAddressWithAllRenderer());
        attributes.add(cvIDAttribute);

        // The paid and received amount columns share the NumberwithTwoRenderer class, each with
        // its own instance.
        ElementAttribute glPaidAttribute = createClientProperty("bb2.paid",AccountingUtil.getString("GLRelatedTransactionTable.Paid"),false,new NumberwithTwoRenderer());
        attributes.add(glPaidAttribute);

        ElementAttribute glRecivedAttribute = createClientProperty("bb2.received",AccountingUtil.getString("GLRelatedTransactionTable.Received"),false,new NumberwithTwoRenderer());
        attributes.add(glRecivedAttribute);

        ElementAttribute glDateAttribute = createClientProperty("bb2.transactionDate",AccountingUtil.getString("GLRelatedTransactionTable.Date"),false,new DateRenderer());
        attributes.add(glDateAttribute);

        ElementAttribute glTypeAttribute = createClientProperty("bb2.transactionType",AccountingUtil.getString("GLRelatedTransactionTable.Type"),false,new GLTypeRenderer());
        attributes.add(glTypeAttribute);


        ElementAttribute glDesAttribute = createClientProperty("bb2.Description",AccountingUtil.getString("GLRelatedTransactionTable.Description"),false);
        // Only the description column is marked as able to take extra width.
        glDesAttribute.setExtraWidthAssignable(true);
        attributes.add(glDesAttribute);

        // Registration happens once, after every attribute is in the list, and applies them to
        // BB2Node elements.
        registerElementClassAttributes(BB2Node.class, attributes);

        // Extended columns are built only after registration, so they see the full attribute set.
        initExtendColumn();
        // Indexes 0 and 1 match the positions of the GL number and sequence attributes, the first
        // two added to the list.
        ClientUtil.setCNglNumberVisible(this, 0, 1);
    }
}
