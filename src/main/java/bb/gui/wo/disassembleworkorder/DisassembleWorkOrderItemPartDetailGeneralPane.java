/*
 * Shows the general information of one disassemble work order item's part as display fields. The
 * constructor builds the layout once: five side-by-side panes of labels and fields, plus a
 * description row below them. setVO then fills the fields from a
 * DisassembleWorkOrderItemPartDetailResult, so nothing is shown until it is called. The part-from
 * and status values are turned into resource keys, and their localized text is what appears.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.BOMBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class DisassembleWorkOrderItemPartDetailGeneralPane extends JPanel {
	BorderLayout mainBd = new BorderLayout();

	/**
	 * One row of five equal cells holds pane1 to pane5, with 5-pixel gaps.
	 */
	JPanel infoPane = new JPanel(new GridLayout(1, 5, 5, 5));
	JPanel pane1 = new JPanel(new TableLayout(5, 0));
	JPanel pane2 = new JPanel(new TableLayout(5, 0));
	JPanel pane3 = new JPanel(new TableLayout(5, 0));
	JPanel pane4 = new JPanel(new TableLayout(5, 0));
	JPanel pane5 = new JPanel(new TableLayout(5, 0));

	JLabel lbWONumber = new JLabel();
	WOBrowserPane txtWONumber = new WOBrowserPane();
	JLabel lbWOItem = new JLabel();
	DisplayTextField txtWOItem = new DisplayTextField();
	JLabel lbPart = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel lbBOM = new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.BOM"));
	BOMBrowserPane txtBom = new BOMBrowserPane();
	JLabel lbPartFrom = new JLabel();
	DisplayTextField txtPartFrom = new DisplayTextField();
	JLabel lbQuantity = new JLabel();
	DisplayTextField txtQuantity = new DisplayTextField();
	JLabel lbStartDate = new JLabel();
	DisplayTextField txtStartDate = new DisplayTextField();
	JLabel lbDeliveryDate = new JLabel();
	DisplayTextField txtDeliveryDate = new DisplayTextField();
	JLabel lbStatus = new JLabel();
	DisplayTextField txtStatus = new DisplayTextField();

	JPanel desPane = new JPanel(new TableLayoutEx(new double[] { -2, -1 }, new double[] { -2, -2 }));
	JLabel lbDes = new JLabel();
	JTextAreaLabel txtDes = new JTextAreaLabel();
	/**
	 * Holds the result last given to setVO.
	 */
	DisassembleWorkOrderItemPartDetailResult result;

	public DisassembleWorkOrderItemPartDetailGeneralPane() {
		init();
	}

	private void init() {
		lbWONumber.setText(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
		lbWOItem.setText(WareHouseUtil.getString("WorkOrderItemPartDetailUI.Item"));
		lbPart.setText(WareHouseUtil.getString("WorkOrderItemPartDetailUI.Part"));
		lbPartFrom.setText(WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"));
		lbQuantity.setText(WareHouseUtil.getString("WorkOrderItemPartDetailUI.Quantity"));
		lbStartDate.setText(WorkOrderUtil.getString("WorkOrderUIGeneralPane.StartDate"));
		lbDeliveryDate.setText(WorkOrderUtil.getString("WorkOrderUIGeneralPane.DeliveryDate"));
		lbStatus.setText(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Status"));
		lbDes.setText(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Description"));

		this.setBorder(BorderFactory.createCompoundBorder(
				new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), WorkOrderUtil.getString("WorkOrderUIGeneralPane.GeneralInformation")),
				BorderFactory.createEmptyBorder(0, 10, 0, 10)));

		infoPane.add(pane1);
		pane1.add(lbWONumber);
		pane1.add(txtWONumber);
		pane1.add(lbWOItem);
		pane1.add(txtWOItem);

		// The order in which panes are added fixes their column order from left to right, whatever
		// order they are filled in.
		infoPane.add(pane2);
		infoPane.add(pane3);
		infoPane.add(pane4);
		infoPane.add(pane5);
		pane2.add(lbPart);
		pane2.add(txtPart);
		pane2.add(lbStartDate);
		pane2.add(txtStartDate);

		pane3.add(lbPartFrom);
		pane3.add(txtPartFrom);
		pane3.add(lbDeliveryDate);
		pane3.add(txtDeliveryDate);

		pane4.add(lbStatus);
		pane4.add(txtStatus);

		pane4.add(lbBOM);
		pane4.add(txtBom);

		pane5.add(lbQuantity);
		pane5.add(txtQuantity);

		desPane.add(lbDes, "0,0");
		desPane.add(txtDes, "1,0");

		this.setLayout(new BorderLayout());
		this.add(infoPane, BorderLayout.CENTER);
		this.add(desPane, BorderLayout.SOUTH);
		// Highlights the text field inside the work order number browser pane.
		ClientUtil.setHighlightComponent(txtWONumber.getTextField());
	}

	public void setVO(DisassembleWorkOrderItemPartDetailResult result) {
		// A null result returns early, so any values from an earlier call stay on screen.
		if (result == null) {
			return;
		}
		BB2Part part = new BB2Part(result.getPartPk(), result.getPartFrom());
		this.result = result;
		txtWONumber.setText(result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber());
		txtWOItem.setText(result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber());

		txtPart.setBB2Part(part);
		// The BOM field shows the part only when a bill exists for its part key. Otherwise it is
		// cleared, so a BOM from a previously shown part does not linger.
		if (BomActionManager.isBomExistent(new BillPK(part.getPartPk()))) {
			txtBom.setBB2Part(part, "BOM");
		} else {
			txtBom.setValue("");
		}
		txtStartDate.setText(result.getStartDate());
		// The delivery date field is filled from the result's received date.
		txtDeliveryDate.setText(result.getReceivedDate());
		// Spaces in the part-from value become underscores to form the resource key, so "Make
		// Part" looks up "DrawingTypeComboBox.Make_Part".
		String partFromKey = ClientUtil.replaceStringNew(result.getPartFrom(), " ", "_");
		txtPartFrom.setText(GeneralUtil.getString("DrawingTypeComboBox." + partFromKey));
		// The status is appended to the key as it is, with no space replacement.
		txtStatus.setText(GeneralUtil.getString("GeneralStatusComboBox." + result.getStatus()));
		txtQuantity.setText(result.getQuantity());
		txtDes.setText(result.getDescription());
	}
}
