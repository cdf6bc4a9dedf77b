/*
 * Detail window for one work order item's parts. setVO fills the header fields, the parts table
 * and the totals from a WorkOrderItemPartDetailResult. retrieveVO and refresh reload that result
 * from the server. The lookup box swaps the work order while keeping the shown item number.
 * Printing goes through a setting pane that this UI creates, followed by a generator built from
 * that pane.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailResult;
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
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The parts of one work order item: what its bill needs and what was issued, with the cost
 * totals below.
 */
public class WorkOrderItemPartDetailUI extends ClientUI implements DetailUI, PrintableDetailUI {

	/**
	 * Null until setVO receives a result; retrieveVO with a null key and getLookUpPK read from it,
	 * so both need a result to be shown first.
	 */
	WorkOrderItemPartDetailResult result = null;
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddEditButton(this);
	JPanel infoPane = new JPanel(new TableLayout(10, 5, true));
	DisplayTextField txtWONumber = new DisplayTextField();
	DisplayTextField txtWOItem = new DisplayTextField();
	PartPKPane txtPart = new PartPKPane();
	DisplayTextField txtDescription = new DisplayTextField();
	DisplayTextField txtQuantity = new DisplayTextField();
	DisplayTextField txtStatus = new DisplayTextField();
	DisplayTextField txtStartDate = new DisplayTextField();
	DisplayTextField txtDeliveryDate = new DisplayTextField();
	WorkOrderItemPartDetailTable table = new WorkOrderItemPartDetailTable();
	WorkOrderItemPartDetailTotalPane totalPane = new WorkOrderItemPartDetailTotalPane(true);
	/**
	 * Assigned only by getConcretSettingPane; getConcretGenerator passes whatever is stored here,
	 * so the setting pane must be created first.
	 */
	WorkOrderItemPartDetailUIPrintSettingPane settingPane = null;

	public WorkOrderItemPartDetailUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Title"));
		infoPane.add(new JLabel(WorkOrderUtil.getString("SetupWorkOrderItemUI.WO")));
		infoPane.add(txtWONumber);
		infoPane.add(new JLabel(WorkOrderUtil.getString("SetupWorkOrderItemUI.Item")));
		infoPane.add(txtWOItem);
		infoPane.add(new JLabel(WorkOrderUtil.getString("SetupWorkOrderItemUI.Part")));
		infoPane.add(txtPart);
		infoPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Description")));
		infoPane.add(txtDescription);
		infoPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Quantity")));
		infoPane.add(txtQuantity);
		infoPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Status")));
		infoPane.add(txtStatus);
		infoPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.StartDate")));
		infoPane.add(txtStartDate);
		infoPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.DeliveryDate")));
		infoPane.add(txtDeliveryDate);
		JPanel mainPane = new JPanel(new BorderLayout(0, 5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		mainPane.add(totalPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	/**
	 * A null result is ignored, so the screen keeps what it showed.
	 */
	public void setVO(WorkOrderItemPartDetailResult result) {
		if (result == null) {
			return;
		}
		this.result = result;
		WorkOrderItemPK pk = result.getWoItemPk();
		// The lookup box is given the work order number only; getLookUpPK adds the item number
		// back.
		windowButtonPane.getLookUpPane().setLookupText(pk.getWorkOrderNumber());
		// For example, work order 1001 item 002 gives the title followed by "1001-002".
		setTitle(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Title") + " " + pk.getWorkOrderNumber() + "-"
				+ pk.getWorkOrderItemNumber());
		txtWONumber.setText(pk.getWorkOrderNumber());
		txtWOItem.setText(pk.getWorkOrderItemNumber());
		txtPart.setPK(result.getPartPk());
		txtDescription.setText(result.getDescription());
		txtQuantity.setText(ClientUtil.getNumberString(result.getQuantity()));
		txtStatus.setText(result.getStatus());
		txtStartDate.setText(ClientUtil.getDateLocalString(result.getStartDate()));
		txtDeliveryDate.setText(ClientUtil.getDateLocalString(result.getDeliveryDate()));
		table.installTableData(result.getItems());
		totalPane.setVO(result);
	}

	public void refresh() {
		try {
			// When the server finds nothing, retrieveVO returns null and setVO ignores it, so the
			// screen keeps its current data.
			setVO((WorkOrderItemPartDetailResult) retrieveVO(null));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * A null key reloads the item shown; nothing found returns null and keeps the current result.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A non-null key must be a WorkOrderItemPK; any other type fails the cast.
		WorkOrderItemPK pk = key == null ? result.getWoItemPk() : (WorkOrderItemPK) key;
		WorkOrderItemPartDetailResult temp = WorkOrderServerActionManager.getInstance().getPartDetailResult(pk);
		if (temp == null) {
			return null;
		}
		// The stored result is replaced only when the server returns one.
		result = temp;
		return result;
	}

	/**
	 * The looked-up work order keeps the item number shown.
	 */
	public Object getLookUpPK(String text) {
		// For example, typing 1002 while item 003 is shown asks for item 003 of work order 1002.
		return new WorkOrderItemPK(text, result.getWoItemPk().getWorkOrderItemNumber());
	}

	public WorkOrderItemPartDetailTable getTable() {
		return table;
	}

	/**
	 * The pane of the item's work order, part, quantity, status and dates.
	 */
	public JPanel getGeneralPane() {
		return infoPane;
	}

	public Object[] getTemplatePrintData() {
		// The template receives the single current result.
		return new Object[] { result };
	}

	public PrintSettingPane getConcretSettingPane() {
		// The pane is stored as well as returned, so the later generator can read its settings.
		return settingPane = new WorkOrderItemPartDetailUIPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new WorkOrderItemPartDetailUIPrintGenerator(settingPane, false, null);
	}
}
