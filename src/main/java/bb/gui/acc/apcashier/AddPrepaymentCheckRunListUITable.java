/*
 * Table of prepayment items, laid out from an XML resource, that paints a cell pink when its
 * column index is 6 and the row's prepay due is below zero.
 */
package bb.gui.acc.apcashier;

import bb.common.APPrepayInfoResult;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.table.TableCellRenderer;

public class AddPrepaymentCheckRunListUITable extends HyperElementTable {

    public AddPrepaymentCheckRunListUITable() {
        super("/bb/gui/conf/resource/APPrepaymentCheckRunAdd.xml");
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        // The superclass prepares the renderer first, so only the background is changed here.
        // Every row's user object must be an APPrepayInfoResult for the cast below to succeed.
        Component comp = super.prepareRenderer(renderer, row, col);
        // highlight negative prepay due amounts
        if (col == 6) {
            APPrepayInfoResult result = (APPrepayInfoResult) this.getElementByRowIndex(row)
                    .getUserObject();
            if (result.getAppiPrepayDue().compareTo(BigDecimal.ZERO) < 0) {
                comp.setBackground(Color.pink);
            }

        }
        return comp;
    }
}
