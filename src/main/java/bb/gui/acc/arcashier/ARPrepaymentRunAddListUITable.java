/*
 * Table for picking AR prepayment items, set up from a bundled XML resource. When a cell is
 * rendered, it tints column 5 pink if the row's due amount is negative, and column 6 pink if the
 * pay date is before the current rounded date. Other cells keep the background the base renderer
 * gives them.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPrepayInfoResult;
import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.table.TableCellRenderer;

public class ARPrepaymentRunAddListUITable extends HyperElementTable {

    public ARPrepaymentRunAddListUITable() {
        super("/bb/gui/conf/resource/ARPrepaymentRunAdd.xml");
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int nx, int ny) {

        Component component = super.prepareRenderer(renderer, nx, ny);

        // change bgcolor if due amount negative or pay date past
        if (ny == 5 || ny == 6) {
            // Each row's user object must be an ARPrepayInfoResult; the column indexes 5 and 6 are
            // fixed, so moving columns changes which cells are tested.
            ARPrepayInfoResult result = (ARPrepayInfoResult) getElementByRowIndex(nx).getUserObject();
            // Due amount
            if (ny == 5) {
                // Example: a due of -5.00 compares below zero and is tinted, while 0.00 is not.
                if (result.getArpiPrepayDue().compareTo(BigDecimal.ZERO) < 0) {
                    component.setBackground(Color.pink);
                }
            } else if (ny == 6) {
                // PayDate
                if (result.getPayDate().before(ClientUtil.getRoundDate(BB2TimeFactory.getBB2Time()))) {
                    // The pay date is compared with the rounded current time from BB2TimeFactory,
                    // so a date earlier than that is tinted.
                    component.setBackground(Color.pink);
                }
            }

        }

        return component;
    }
}
