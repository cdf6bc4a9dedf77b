/*
 * Swing dialog for editing one received-part row of a disassemble work order item, opened by a
 * DisassembleWorkOrderItemPartDetailEditUI parent. The parent passes itself to the constructor,
 * which builds the form, and then calls setUIData to fill the form from a result row. Pressing OK
 * runs doOKAction: it validates the fields and copies them into the row's receive VO, checks the
 * total cost against the item's cost limit, sends the update to the server, refreshes the parent
 * and closes. The parent's result and table are read during the cost check. A non-null row must be
 * supplied through setUIData before OK, because doOKAction reads it without a null check.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.DisassembleWorkOrderItemReceiverVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Dialog for updating a received part item of a disassemble work order item.
 */
public class DisassembleWorkOrderItemPartDetailItemEditUI
		extends
			ClientUI {
	BorderLayout layout = new BorderLayout();
	/**
	 * doOKAction calls dispose only after a successful server update, so after a validation or
	 * server failure the dialog stays open for correction.
	 */
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JTextField txtCost = new JTextField();
	JTextField txtItemNumber = new JTextField();
	JTextField txtWOItemNumber = new JTextField();
	JTextField txtQtyIssued = new JTextField();
	JPanel jPanel10 = new JPanel();
	JTextField txtSerialNumber = new JTextField();
	BorderLayout borderLayout8 = new BorderLayout();
	DisplayTextField txtAvgCost = new DisplayTextField();
	/**
	 * The average and standard cost fields use the same permission key as the editable cost field
	 * wrapped further down, so one permission governs all three cost values.
	 */
	PermissionPanel avgCostPerPane = new PermissionPanel(
	        "VIEW_INVENTORY_COST", txtAvgCost);
	DisplayTextField txtStdCost = new DisplayTextField();
	PermissionPanel stdCostPerPane = new PermissionPanel(
	        "VIEW_INVENTORY_COST", txtStdCost);
	GridLayout gridLayout2 = new GridLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	JLabel jLabel9 = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTextField txtQty = new JTextField();
	JPanel mainPane = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JPanel jPanel4 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JLabel jLabel2 = new JLabel();
	BorderLayout borderLayout4 = new BorderLayout();
	private WOBrowserPane txtWONumber = new WOBrowserPane();
	TableLayout mainPaneLayout = new TableLayout(10, 5, true);

	JPanel jPanel2 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JLabel jLabel11 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	JTextArea txtDescription = new JTextArea();
	JTextField txtLotNumber = new JTextField();
	PartPKPane partPane = new PartPKPane();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanel9 = new JPanel();
	JLabel jLabel10 = new JLabel();
	OnHandBrowserPane txtOnhand = new OnHandBrowserPane();

	/**
	 * The row being edited, set by setUIData. setVOProperties writes into its receive VO, and
	 * doOKAction sends that same VO object to the server.
	 */
	DisassembleWorkOrderItemPartDetailItemResult receiver = null;
	/**
	 * The parent dialog. check reads its result and table, and doOKAction refreshes it and resets
	 * its lastEditItemNumber after a successful update.
	 */
	DisassembleWorkOrderItemPartDetailEditUI ui = null;
	/**
	 * init runs first so that every component exists before the title is set and
	 * ClientUtil.setupWindow is applied to the finished window.
	 */
	public DisassembleWorkOrderItemPartDetailItemEditUI(
	        DisassembleWorkOrderItemPartDetailEditUI ui) {
		this.ui = ui;
		init();
		this.setTitle(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.UpdatePartItem"));
		ClientUtil.setupWindow(this);
	}

	/**
	 * A null argument is ignored and leaves the previous row and field contents unchanged.
	 * Quantities and cost are shown through ClientUtil.getNumberString, and setVOProperties strips
	 * commas when it parses them back.
	 */
	public void setUIData(
	        DisassembleWorkOrderItemPartDetailItemResult receiver) {

		if (receiver == null)
			return;
		this.receiver = receiver;
		// The part key and its partFrom value go to both the part pane and the on-hand pane, so
		// both show the same part.
		partPane.setBB2Part(receiver.getPartPk(), receiver.getPartFrom());
		this.txtAvgCost.setText(receiver.getAvgCost());
		this.txtStdCost.setText(receiver.getStdCost());
		this.txtCost.setText(ClientUtil.getNumberString(receiver.getCost()));
		this.txtDescription.setText(receiver.getDescription());
		this.txtItemNumber.setText(receiver.getItemReceivePk().getItemNumber()
		        .toString());
		this.txtLotNumber.setText(receiver.getLot());
		this.txtOnhand.setBB2Part(new BB2Part(receiver.getPartPk(), receiver
		        .getPartFrom()), receiver.getOnhand());
		this.txtQty
		        .setText(ClientUtil.getNumberString(receiver.getQuantity()));
		this.txtQtyIssued.setText(ClientUtil.getNumberString(receiver
		        .getReceivedQuantity()));
		this.txtSerialNumber.setText(receiver.getSerial());
		// The work order number, the work order item number and the item number all come from the
		// row's item receive key.
		this.txtWOItemNumber.setText(receiver.getItemReceivePk()
		        .getDisassembleWorkOrderItemNumber());
		this.txtWONumber
		        .setText(receiver.getItemReceivePk().getDisassembleWorkOrderNumber());
	}

	/**
	 * Returns true only after every value has been copied into vo. Both numeric checks run before
	 * anything is written, so a bad quantity or cost leaves vo untouched. The quantity rule runs
	 * after the description is set, so a rejection there leaves vo with the new description.
	 */
	private boolean setVOProperties(DisassembleWorkOrderItemReceiverVO vo) {
		if (vo == null) {
			return false;
		}
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Quantity"),
		        this.txtQty, this, true)) {
			return false;
		}

		if (!ClientUtil
                .isDoubleDigit(
                        WorkOrderUtil
                                .getString("DisassembleWorkOrderItemPartDetailItemEditUI.ReceivedAvgCostUOM"),
                        this.txtCost, this))
            return false;
        
		// Text fields are trimmed before parsing, because a BigDecimal built from a string with
		// surrounding spaces throws NumberFormatException.
		ClientUtil.trimWindowTextFields(this);
		vo.setDescription(txtDescription.getText());
		// Commas are stripped so that a grouped value such as 1,250.5 parses as 1250.5.
		BigDecimal qty = new BigDecimal(this.txtQty.getText().replaceAll(",",
                ""));
        // Unless PartActionManager.checkFlushMaterial accepts the part, the magnitude of the new
        // quantity may not fall below that of the quantity already received. For example, with 5
        // received, an entry of 3 or -3 is rejected and 5 or 6 is accepted.
        if(!PartActionManager.checkFlushMaterial(new PartPK(vo.getPartNumber(), vo.getPartType()), false, false, true) && qty.abs().compareTo(vo.getReceivedQuantity().abs()) < 0){
            CommonUI.showMessage(this, WorkOrderUtil
                    .getString("DisassembleWorkOrderItemPartDetailItemEditUI.QuantitymustLargethanReceivedQuantity"));
            return false;
        }
		vo.setQuantity(qty);
		// The received quantity comes from the read-only field filled by setUIData, so it is
		// written back as it was shown.
		vo.setReceivedQuantity(new BigDecimal(this.txtQtyIssued.getText()
		        .replaceAll(",", "")));
		vo.setSerial(this.txtSerialNumber.getText());
		vo.setLot(this.txtLotNumber.getText());
		vo.setCost(new BigDecimal(this.txtCost.getText().replaceAll(",", "")));

		return true;
	}

	/**
	 * Builds the one-tab form and wires only the OK button. Layout gaps and texts are set before
	 * the components are assembled.
	 */
	private void init() {
		this.setLocale(java.util.Locale.getDefault());
		this.setLayout(layout);

		this.txtItemNumber.setEditable(false);
		this.txtWOItemNumber.setPreferredSize(new Dimension(60, 22));
		this.txtWOItemNumber.setEditable(false);
		this.jPanel10.setLayout(borderLayout8);
		this.borderLayout8.setHgap(10);
		this.gridLayout2.setHgap(10);
		this.borderLayout7.setHgap(10);
		jLabel9.setText(WorkOrderUtil.getString("DisassembleWorkOrder.DWOItem"));
		this.borderLayout1.setHgap(10);
		this.mainPane.setLayout(mainPaneLayout);
		this.jPanel7.setLayout(borderLayout3);
		this.jPanel1.setLayout(borderLayout1);
		this.jPanel6.setLayout(gridLayout1);
		this.jLabel6.setText(WorkOrderUtil
		        .getString("DisassembleWorkOrderItemPartDetailItemEditUI.ReceivedAvgCost"));
		jLabel5.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Traceable"));
		this.jLabel4.setText(WorkOrderUtil
		        .getString("DisassembleWorkOrderItemPartDetailItemEditUI.ReceivedQty"));
		jLabel8.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Description"));
		jLabel12.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Serial"));
		this.jPanel4.setLayout(gridLayout2);
		jLabel1.setText(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
		jLabel3.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Quantity"));

		jLabel13.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Lot"));
		this.jPanel3.setLayout(borderLayout5);
		this.gridLayout1.setHgap(10);
		this.jLabel2.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Part"));
		this.borderLayout4.setHgap(10);
		this.jPanel2.setLayout(borderLayout6);
		this.jPanel8.setLayout(borderLayout4);
		this.jLabel11.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Onhand"));

		this.borderLayout3.setHgap(10);
		this.borderLayout3.setVgap(0);

		this.borderLayout5.setHgap(10);
		this.borderLayout6.setHgap(10);
		this.jPanel9.setLayout(borderLayout7);
		this.jLabel10.setText(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.Item"));
		jTabbedPane1.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		this.txtOnhand.setPreferredSize(new Dimension(80, 22));

		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(mainPane, WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.General"));

		// Components go into mainPane in alternating label and value order. Keep that pairing when
		// adding or moving rows.
		mainPane.add(jLabel1, null);
		mainPane.add(jPanel1, null);
		jPanel1.add(jPanel6, BorderLayout.EAST);
		jPanel1.add(txtWONumber, BorderLayout.CENTER);
		jPanel7.add(jLabel9, BorderLayout.WEST);
		jPanel7.add(txtWOItemNumber, BorderLayout.CENTER);
		jPanel6.add(jPanel7, null);
		jPanel6.add(jPanel8, null);
		jPanel8.add(jLabel10, BorderLayout.WEST);
		jPanel8.add(txtItemNumber, BorderLayout.CENTER);
		mainPane.add(jLabel2, null);
		mainPane.add(partPane, null);
		mainPane.add(jLabel3, null);
		mainPane.add(txtQty, null);
		mainPane.add(jLabel4, null);
		mainPane.add(jPanel3, null);
		jPanel3.add(txtQtyIssued, BorderLayout.CENTER);
		// Received quantity is display-only. Its text is set in setUIData and read back unchanged
		// in setVOProperties.
		txtQtyIssued.setEditable(false);
		jPanel3.add(jPanel2, BorderLayout.EAST);
		jPanel2.add(jLabel11, BorderLayout.WEST);
		jPanel2.add(txtOnhand, BorderLayout.CENTER);
		mainPane.add(jLabel5, null);
		mainPane.add(jPanel4, null);
		jPanel9.add(jLabel12, BorderLayout.WEST);
		jPanel9.add(txtSerialNumber, BorderLayout.CENTER);
		jPanel4.add(jPanel9, null);
		jPanel4.add(jPanel10, null);
		jPanel10.add(jLabel13, BorderLayout.WEST);
		jPanel10.add(txtLotNumber, BorderLayout.CENTER);
		mainPane.add(jLabel6, null);
		// The editable cost field gets its own PermissionPanel with the same key as the read-only
		// average and standard cost panels.
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST",
		        txtCost), null);
		mainPane.add(new JLabel(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.AvgCost")), null);
		mainPane.add(avgCostPerPane, null);
		mainPane.add(new JLabel(WorkOrderUtil
		        .getString("WorkOrderItemPartDetailItemEditUI.StdCost")), null);
		mainPane.add(stdCostPerPane, null);
		
		mainPane.add(jLabel8, null);
		mainPane.add(new JScrollPane(txtDescription), null);
		
		this.buttonPane.getOkButton().addActionListener(
		        new ActionListener() {
			        @Override
					public void actionPerformed(ActionEvent e) {
				        doOKAction();
			        }
		        });
	}
	/**
	 * Order matters: field validation and VO copying come first, then the cost-limit check, then
	 * the server call. A failure at either earlier step returns before anything is sent, although
	 * the VO may already hold the edited values.
	 */
	private void doOKAction() {
		if (!setVOProperties(this.receiver.getReceiveVo())) {
			return;
		}
		if(!check()) return;
		try {
			WorkOrderServerActionManager.getInstance()
			        .updateDisassembleWorkOrderItemReceiver(
			                this.receiver.getReceiveVo());
			DisassembleWorkOrderItemPK pk = new DisassembleWorkOrderItemPK();
			pk.setDisassembleWorkOrderItemNumber(receiver.getItemReceivePk()
			        .getDisassembleWorkOrderItemNumber());
			pk.setDisassembleWorkOrderNumber(receiver.getItemReceivePk()
			        .getDisassembleWorkOrderNumber());
			// The parent is refreshed and its lastEditItemNumber reset before this dialog is
			// disposed.
			ui.refresh();
			ui.lastEditItemNumber = 0;
			dispose();
		} catch (ServerActionException ex) {
			// On a server failure the exception is shown and the dialog is left open with the
			// user's entries.
			ClientUtil.showException(this, ex);
		}
	}
	
	/**
	 * Returns false, after showing a message, when the summed received cost exceeds the item's
	 * total cost or the cost limit cannot be read from the server. It reads ui.result and ui.table,
	 * so the parent dialog must already hold its current result and rows.
	 */
	private boolean check(){
        try {
            DisassembleWorkOrderItemPK dwoItemPk = ui.result.getDisassembleWorkOrderItemPk();
            // The total starts from the cost already received for the item. A null from the parent
            // counts as zero.
            BigDecimal totalCost = ui.getTotalReceivedCost(dwoItemPk);
            if(totalCost == null)
                totalCost = BigDecimal.ZERO;
            // Each table row adds cost × (quantity − received quantity); for example, cost 2,
            // quantity 10 and received 4 add 12. A row whose partFrom and part key both equal the
            // edited row's uses the edited row's values instead of its own, so every matching row
            // counts the edited figures.
            for( Object o : ui.table.getDataBox().getAllElements()){
                BB2Node node = (BB2Node) o;
                DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node.getUserObject();
                if(result.getPartFrom().equals(receiver.getPartFrom()) && result.getPartPk().equals(receiver.getPartPk()))
                        totalCost = totalCost.add(receiver.getCost().multiply(receiver.getQuantity().subtract(receiver.getReceivedQuantity())));
                else
                    totalCost = totalCost.add(result.getCost().multiply(result.getQuantity().subtract(result.getReceivedQuantity())));
            }
            
            // The limit is costPerUnit × quantity of the item fetched from the server; for
            // example, 3 × 5 = 15. A total of exactly 15 passes and 15.01 fails, because the
            // comparison is less-than-or-equal.
            DisassembleWorkOrderItemVO dwoi = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderItemById(dwoItemPk);
            if(totalCost.compareTo(dwoi.getCostPerUnit().multiply(dwoi.getQuantity()))<=0)
                return true;
            else{
                CommonUI.showMessage(this, WorkOrderUtil.getString(
                        "DisassembleWorkOrderItemPartDetailEditUI.TotalCostIsOver", ClientUtil.getNumberString(dwoi.getCostPerUnit().multiply(dwoi.getQuantity()))));
                return false;
            }        
        } catch (ServerActionException ex) {
            // A server failure while reading the received total or the item is shown and counts as
            // a failed check, so the update is not sent.
            ClientUtil.showException(this, ex);
            return false;
        }

    }
}
