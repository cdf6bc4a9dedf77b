/*
 * Item-list step for an on-loan record. It wraps an AbstractItemOperatePane built over the VO's
 * item list with an OnLoanItemsTable. Items picked from a BOM tree are created by the warehouse
 * server and numbered from the table. On leaving, the pane's current items are copied back into
 * the VO.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemVO;
import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.DefaultUIUpdateItemPane;

import java.awt.BorderLayout;
import java.math.BigDecimal;

public class UWOnLoanItemPane extends DefaultUIUpdateItemPane {
	OnLoanVO vo;
	AbstractItemOperatePane mainPane;

	public UWOnLoanItemPane(OnLoanVO vo) {
		super();
		this.vo = vo;
		// The VO must be non-null here, because its item list is read while the inner pane is
		// built.
		mainPane = new AbstractItemOperatePane(vo, vo.getOnLoanItems(),
				new OnLoanItemsTable(), true, false) {
			@Override
			public AbstractBomEditUI getBomEditUI() {
				return new AbstractBomEditUI() {
					@Override
					public Object getSinalItemFromTree(Object obj, PartPK pPk,
							BigDecimal qty) {
						OnLoanVO vo = (OnLoanVO) obj;
						OnLoanItemVO item = null;
						try {
							// The server builds the item for the record, part key, quantity and
							// tool flag. On ServerActionException the error is shown and null is
							// returned instead of an item.
							item = WarehouseServerActionManager.getInstance()
									.initOnLoanItem(vo, pPk, qty, isTool());
							item.getPk().setLoanItemNumber(getNextItemNumber());
						} catch (ServerActionException e) {
							ClientUtil.showException(this, e);
						}
						return item;
					}
				};
			}

			@Override
			public AbstractPartEditUI getPartItemEditUI() {
				return new OnLoanPartEditPane(UWOnLoanItemPane.this);
			}

			@Override
			public String getNextItemNumber() {
				// The number comes from the table's pk.loanItemNumber column, with the argument 3.
				return UWOnLoanItemPane.this.mainPane.getTable().getNextItemNumber("pk.loanItemNumber", 3);
			}
		};
		setLayout(new BorderLayout());
		// Parts and BOMs are both drawn from the same "TOOL ROOM" source.
		mainPane.setPartFrom("TOOL ROOM");
		mainPane.setBomFrom("TOOL ROOM");
		add(mainPane);
	}

	public boolean beforeLeave() {
		if (vo != null) {
			vo.setOnLoanItems(mainPane.getItems());			
		}
		return true;
	}

}
