/*
 * Renders the selectable receivables table laid out by ARPaymentRunAdd.xml, and colours warning
 * cells according to each row's AccountReceivableInfoWithPrepayResult.
 */
package bb.gui.acc.arcashier;

import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.table.TableCellRenderer;

public class ARPaymentRunAddListUITable extends HyperElementTable {
	
	public ARPaymentRunAddListUITable() {	
		
		super("/bb/gui/conf/resource/ARPaymentRunAdd.xml");
		
	}

	/**
	 * Only columns 5, 6 and 10 are coloured, using the row's user object. A negative amount due
	 * turns column 5 pink, and a pay date before today's rounded date turns column 6 pink. A
	 * positive prepay whose GL amount differs from the applied amount turns column 10 red.
	 */
	public Component prepareRenderer(TableCellRenderer taCellRenderer,
			int row, int col) {
		Component component = super.prepareRenderer(taCellRenderer, row, col);
		if ((col == 5) || (col == 6) || (col == 10)) {

			AccountReceivableInfoWithPrepayResult result = (AccountReceivableInfoWithPrepayResult) getElementByRowIndex(
					row).getUserObject();
			if (col == 5) {
				if (result.getAmountDue().compareTo(BigDecimal.ZERO)<0)
					component.setBackground(Color.pink);
			} else if (col == 6) {

				if (result.getPayDate().before(
						ClientUtil.getRoundDate(BB2TimeFactory.getBB2Time())))
					component.setBackground(Color.pink);
			} else {

				if ((!ClientUtil.isNullObject(result.getArPrepay()))
						&& (!ClientUtil.isNullObject(result.getArPrepayGl()))
						&& (!ClientUtil.isNullObject(result.getArPrepayApply()))
						&& (result.getArPrepay().compareTo(BigDecimal.ZERO) > 0)
						&& (result.getArPrepayGl().compareTo(result
								.getArPrepayApply()) != 0))
					component.setBackground(Color.red);
			}
		}
		return component;
	}

}
