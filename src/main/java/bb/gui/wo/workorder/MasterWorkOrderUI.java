/*
 * A window that shows one work order item's header fields (work order, item, part number with
 * type, quantity, description) above a tree table rooted at that item, with help, print, refresh
 * and close buttons. setVO fills the fields and the tree and keeps the item in vo. The print
 * methods and retrieveVO read vo later, so setVO has to run before printing or refreshing.
 * Printing builds a MasterWorkOrderPrintGenerator over that item and supplies no custom setting
 * pane.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Root work order information of user defined work order.
 */

public class MasterWorkOrderUI extends ClientUI implements PrintableDetailUI, DetailUI {

	/**
	 * Tree table under the header; setVO replaces its root with the shown item.
	 */
	MasterWorkOrderTTreeTable table = new MasterWorkOrderTTreeTable(
			MasterWorkOrderTTreeTable.getMasterWorkOrderTree());

	JPanel generalPane = new JPanel();

	JLabel lbWorkOrder = new JLabel(
			WorkOrderUtil.getString("MasterWorkOrderUI.WorkOrder"));

	JTextField txtWorkOrder = new DisplayTextField();

	JLabel lbWorkOrderItem = new JLabel(
			WorkOrderUtil.getString("MasterWorkOrderUI.Item"));

	JTextField txtWorkOrderItem = new DisplayTextField();

	JLabel lbPartNumber = new JLabel(
			WorkOrderUtil.getString("MasterWorkOrderUI.PartNumber"));

	JTextField txtPartNumber = new DisplayTextField();

	JLabel lbQuantity = new JLabel(
			WorkOrderUtil.getString("MasterWorkOrderUI.Quantity"));

	JTextField txtQuantity = new DisplayTextField();

	JLabel lbDescription = new JLabel(
			WorkOrderUtil.getString("MasterWorkOrderUI.Description"));

	JTextField txtDescription = new DisplayTextField();

	// -2.0 = preferred size, -1.0 = fill
	TableLayoutEx tablelayout = new TableLayoutEx(new double[] { -2.0,
			-1.0, -2.0, -1.0 },
			new double[] { -2.0, -2.0, -2.0 }, 5, 5);

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

	/**
	 * Item currently shown. It is null until setVO runs and is read by getConcretGenerator,
	 * retrieveVO and getTemplatePrintData.
	 */
	WorkOrderItemVO vo;

	/**
	 * The layout is built first and window setup runs after it.
	 */
	public MasterWorkOrderUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		JPanel mPane = new JPanel(new BorderLayout());
		mPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		this.add(mPane);
		mPane.add(generalPane, BorderLayout.NORTH);
		mPane.add(new JScrollPane(table));
		this.add(buttonPane, BorderLayout.SOUTH);

		// Setting General Information Pane
		this.setTitle(WorkOrderUtil.getString("MasterWorkOrderUI.Title"));
		generalPane.setBorder(ClientUtil
				.createGeneralTitleBorder(new Insets(0, 10, 10, 10)));
		generalPane.setLayout(tablelayout);
		// Grid of four columns by three rows. Labels sit in columns 0 and 2 at preferred width,
		// and fields sit in columns 1 and 3, which fill the spare width. The description cell
		// "1,2,3,2" spans columns 1 through 3 of row 2.
		generalPane.add(lbWorkOrder, "0,0");
		generalPane.add(txtWorkOrder, "1,0");
		generalPane.add(lbWorkOrderItem, "0,1");
		generalPane.add(txtWorkOrderItem, "1,1");
		generalPane.add(lbPartNumber, "2,0");
		generalPane.add(txtPartNumber, "3,0");
		generalPane.add(lbQuantity, "2,1");
		generalPane.add(txtQuantity, "3,1");
		generalPane.add(lbDescription, "0,2");
		generalPane.add(txtDescription, "1,2,3,2");
	}

	public void setVO(WorkOrderItemVO vo) {
		this.vo = vo;
		// vo must be non-null because its key is read at once.
		this.txtWorkOrder.setText(vo.getPk().getWorkOrderNumber());
		this.txtWorkOrderItem.setText(vo.getPk().getWorkOrderItemNumber());
		// Part number and type are joined by a comma; for example, part "P100" with type "A" shows
		// "P100,A".
		this.txtPartNumber.setText(vo.getPartNumber() + "," + vo.getPartType());
		this.txtQuantity.setText(ClientUtil.getNumberString(vo.getQuantity()));
		this.txtDescription.setText(vo.getDescription());
		table.setRoot(vo);
	}

	public TemplateGenerator getConcretGenerator() {
		// The generator is built from the item held at the time of the call.
		return new MasterWorkOrderPrintGenerator(vo);
	}

	public PrintSettingPane getConcretSettingPane() {
		// Returns null instead of a setting pane.
		return null;
	}

	public Object getLookUpPK(String lookUp) {
		return null;
	}

	public Object retrieveVO(Object pk) throws ServerActionException {
		// Reloads by the key of the shown item; the pk argument is not consulted.
		return WorkOrderServerActionManager.getInstance()
				.getWorkOrderItemById(vo.getPk());
	}

    public String getTemplatePrintType() {
        return null;
    }

    public Object[] getTemplatePrintData() {
        // Single-element array holding the shown item.
        return new Object[] {vo};
    }
}
