/*
 * Table of transaction types with two columns, read from the "bb2.transactionType" and
 * "bb2.description" client properties of BB2Node elements. setSelectedID marks the first node
 * whose type matches an id, ignoring case.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.TransactionTypesRenderer;

import java.util.ArrayList;
import java.util.Iterator;

import twaver.ElementAttribute;

/**
 * TransactionTypesItemTable
 */
public class TransactionTypesItemTable extends HyperElementTable {

    /**
     * TransactionTypes
     */
    public TransactionTypesItemTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createClientProperty("bb2.transactionType",
                AccountingUtil.getString("TransactionTypesItemTable.TransactionType"), false));
        // The description column uses a TransactionTypesRenderer and may take extra width, so it
        // absorbs spare horizontal space.
        ElementAttribute attribute = createClientProperty("bb2.description",
                AccountingUtil.getString("AccountsCreditDebitListResult.Description"), false,
                new TransactionTypesRenderer());
        attribute.setExtraWidthAssignable(true);
        attributes.add(attribute);

        // The columns apply to BB2Node elements registered in the data box.
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();
    }

    /**
     * setSelectedID
     * @param id
     */
    public void setSelectedID(String id) {
        // A null or empty id selects nothing. Otherwise the first node whose type text equals the
        // id, ignoring case, is selected and the loop stops, so for example "sales" matches
        // "SALES". Other nodes keep whatever selection they already had.
        if (id != null && !"".equals(id) ) {
            for (Iterator it = getDataBox().iterator(); it.hasNext();) {
                BB2Node node = (BB2Node) it.next();
                // Appending "" turns the property into its string form before comparing, including
                // when it is not a String.
                if (id.equalsIgnoreCase(node.getClientProperty("bb2.transactionType") + "")) {
                    node.setSelected(true);
                    break;
                }
            }
        }
    }

}
