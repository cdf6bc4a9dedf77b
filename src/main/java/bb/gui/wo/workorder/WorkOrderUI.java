/*
 * Shows one work order in a detail window and keeps it in step with the server. setVO copies the
 * held order into the fields of the general pane, the address panes, the comments and the lower
 * tabs. refresh reloads the order through retrieveVO(null) by its own number and passes the result
 * to setVO. Clicking the status pane approves the held order and then refreshes, and the copy
 * button opens an add dialog seeded with it. For printing, getConcretSettingPane stores the
 * setting pane that getConcretGenerator hands to the generator, so it has to be called first.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Detail screen of one work order: its header, addresses and comments, and the items, receipts,
 * documents and reviews in the lower tabs.
 */
public class WorkOrderUI extends ClientUI implements UpdateableUI, PrintableDetailUI {

	BorderLayout layout = new BorderLayout();
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

	CopyButton btnCopy = new CopyButton();
	/**
	 * Held order, null until setVO receives one; the two listeners, the update and print hooks and
	 * a null-key retrieveVO all read it.
	 */
	WorkOrderVO vo = null;
	WorkOrderUIGeneralPane generalPane = null;
	WorkOrderPrintSettingPane settingPane = null;

	public WorkOrderUI() {
		// Created before init, which places it in the window and adds a listener to its status
		// pane.
		generalPane = new WorkOrderUIGeneralPane(this);
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(layout);
		setTitle(WorkOrderUtil.getString("WorkOrderUI.Title"));
		add(generalPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLeftButtonPane().add(btnCopy);
		// Clicking the status pane sends an approval for the order shown, then reloads it.
		generalPane.panWOStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					WorkOrderServerActionManager.getInstance().approveWorkOrder(vo);
					refresh();
				} catch (ServerActionException ex) {
					ClientUtil.showException(WorkOrderUI.this, ex);
				}
			}
		});
		// Copies the work order shown into a new work order in its add window.
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new CopyToNewWOPane(vo),
						WorkOrderUtil.getString("WorkOrderUI.CopyToNewWO")));
			}
		});
	}

	/**
	 * Does nothing when vo is null, so the previous order stays shown.
	 */
	public void setVO(WorkOrderVO vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		String woNumber = vo.getWorkOrderNumber();
		// The lookup pane is given the order's number, so it shows which order is open.
		windowButtonPane.getLookUpPane().setLookupText(woNumber);
		// For number WO100 the title becomes "WO100 " followed by the localized properties text.
		setTitle(woNumber + " " + WorkOrderUtil.getString("WorkOrderUI.Properties"));
		generalPane.txtWONumber.setText(woNumber);
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		generalPane.txtOriginator.setText(vo.getOriginator());
		generalPane.panWOStatus.setText(vo.getStatus());
		generalPane.txtHold.setValue(vo.isHold());
		generalPane.txtContact.setText(vo.getContact());
		generalPane.txtRequestor.setText(vo.getRequestor());
		generalPane.txtApproved.setText(ClientUtil.getDateLocalString(vo.getApproved()));
		generalPane.txtApprovedBy.setText(vo.getApprovedBy());
		generalPane.txtProject.setText(vo.getProject());
		generalPane.txtShipVia.setText(vo.getShipVia());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtChartOfAccount.setText(vo.getDebitAccount());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtRelateDoc.setText(vo.getRelatedDoc());
		generalPane.txtWODate.setText(ClientUtil.getDateLocalString(vo.getEntered()));
		generalPane.vendorPane.setVO(vo.getVendorAddressInfo());
		generalPane.billToPane.setVO(vo.getBillToAddressInfo());
		generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
		generalPane.commentsPane.setComments(vo.getWorkOrderComments());
		generalPane.commentsPane.setPrivateNote(vo.getWorkOrderPrivateNotes());
		generalPane.commentsPane.setBP(vo.getBoilerplates());
		generalPane.lowerPane.itemTable.installTableData(vo.getWorkOrderItem());
		// Items come with the order itself, while documents and reviews are fetched by its number.
		generalPane.lowerPane.refreshWoDocData(woNumber);
		generalPane.lowerPane.instllReviewData(woNumber);
		// Compared without case, so a status of closed or Closed also disables Update; a null
		// status leaves it enabled.
		windowButtonPane.getUpdateButton().setEnabled(!"CLOSED".equalsIgnoreCase(vo.getStatus()));
	}

	public WorkOrderVO getVO() {
		return vo;
	}

	public void refresh() {
		try {
			// When the server returns no order, setVO receives null and the screen keeps what it
			// already shows.
			setVO((WorkOrderVO) retrieveVO(null));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * A null key reloads the order shown. The held order is replaced only when the server returns
	 * one; otherwise null is returned.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String woNumber = key == null ? vo.getWorkOrderNumber() : (String) key;
		WorkOrderVO temp = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	/**
	 * The typed lookup text is returned unchanged as the key, which retrieveVO reads as a work
	 * order number.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new WorkOrderAddPane(), WorkOrderUtil.getString("WorkOrderItemActionManager.AddWorkOrder"));
	}

	public ClientUI getUpdateUI() {
		return WorkOrderActionManager.createUpdateUI(this, vo.getWorkOrderNumber());
	}

	public Object[] getTemplatePrintData() {
		// Templates get a one-element array holding the order as it was last loaded.
		return new Object[] { vo };
	}

	public PrintSettingPane getConcretSettingPane() {
		// Kept in the field because getConcretGenerator passes it on; if that is called first, the
		// generator gets null.
		return settingPane = new WorkOrderPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new WorkOrderPrintGenerator(settingPane);
	}
}
