/*
 * Shows and edits the time-detail rows of one work order item. setVO fills the table, the three
 * total fields and both titles from a WorkOrderItemTimeDetailResult, and keeps that result as the
 * context for later server calls. A Remove link on each row deletes that row on the server
 * straight away, and the two add buttons open separate add dialogs as tabs. Finish gives the
 * table's elements to a worker thread that checks, adjusts and saves each row in turn, then
 * reloads the result and opens a new WorkOrderItemTimeDetailUI on the event thread. setVO must run
 * before Finish or retrieveVO, because both read the stored result.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Util;
import bb.common.WorkOrderItemTimeDetailResult;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.WaitingUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import twaver.Element;

public class WorkOrderItemTimeEditUI extends ClientUI implements DetailUI
{
	BorderLayout		layout					= new BorderLayout();
	JPanel				mainPane				= new JPanel();
	/**
	 * The add button this pane creates is reused as btnAddWorkCenterCost, and init adds the
	 * employee-labor button to the pane's left side separately.
	 */
	ButtonPane			buttonPane				= ButtonPaneFactory.createButtonPane("help,refresh,add|ok,addCancel");
	BorderLayout		mainPaneLayout			= new BorderLayout();

	JTabbedPane			tab						= new JTabbedPane();
	JScrollPane			scroll					= new JScrollPane();

	WorkOrderItemTimeTable table				= new WorkOrderItemTimeTable(true) {

		// Employee labor rows get a light yellow background so they stand apart from work-center
		// rows; selected rows are not recoloured, so they keep the default rendering from super.
		public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
			Component c = super.prepareRenderer(renderer, row, col);
			BB2Node node = (BB2Node) this.getElementByRowIndex(row);
			WorkOrderItemTimeDetailVO obj = (WorkOrderItemTimeDetailVO) node.getUserObject();
			boolean isEmployeeLaborCost = obj.isEmployeeLaborCost();

			if (isEmployeeLaborCost && !isRowSelected(row)) {
				c.setBackground(Color.yellow.brighter());
			}
			return c;
		}
	};

	JPanel				jPanel1					= new JPanel();
	BorderLayout		borderLayout1			= new BorderLayout();
	JSeparator			jSeparator1				= new JSeparator();
	JPanel				totalPane				= new JPanel();
	DisplayTextField	txtTotalCost			= new DisplayTextField();
	DisplayTextField	txtTotalLabor			= new DisplayTextField();
	DisplayTextField	txtTotal				= new DisplayTextField();
	Collection			items					= null;

	/**
	 * The cast relies on the pane creating an AddButton for its "add" entry; this button serves as
	 * the work-center add.
	 */
	AddButton			btnAddWorkCenterCost	= (AddButton) buttonPane.getAddButton();
	AddButton			btnAddLaborCost			= new AddButton();

	WorkOrderItemTimeDetailUIPrintSettingPane printSettingPane = null;

	/**
	 * Only setVO assigns this field; retrieveVO and doUpdate dereference it, so calling them
	 * before setVO fails with a NullPointerException.
	 */
	private WorkOrderItemTimeDetailResult vo;

	public WorkOrderItemTimeEditUI() {
		init();
		setTitle(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetail"));
		ClientUtil.setUpdateHighlightBorder(this);

		ClientUtil.setupWindow(this);
	}

	private void init() {
		table.setEditable(true);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPaneLayout.setHgap(3);
		mainPaneLayout.setVgap(3);
		jPanel1.setLayout(borderLayout1);
		borderLayout1.setHgap(0);
		borderLayout1.setVgap(3);
		totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		txtTotalCost.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTotalLabor.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTotal.setHorizontalAlignment(SwingConstants.RIGHT);
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(scroll, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.WorkCenterTime"));
		scroll.getViewport().add(table, null);
		mainPane.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jSeparator1, BorderLayout.SOUTH);
		jPanel1.add(totalPane, BorderLayout.EAST);
		totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalTimeCardsCost")), null);
		totalPane.add(txtTotalCost, null);
		totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalEmployeeLaborCost")), null);
		totalPane.add(txtTotalLabor, null);
		totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.GrandTotal")), null);
		totalPane.add(txtTotal, null);

		ClientUtil.setPreferredWidth(txtTotal, 100);
		ClientUtil.setPreferredWidth(txtTotalCost, 100);
		ClientUtil.setPreferredWidth(txtTotalLabor, 100);

		HyperLinkAction removeAction = new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				// The row is removed only on Yes; No, Cancel and closing the dialog all leave it
				// in place.
				if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(WorkOrderItemTimeEditUI.this,
						WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.Doyouwanttoremoveit"))) {
					Element element = table.getElementByRowIndex(row);
					WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) table.getElementByRowIndex(row).getUserObject();
					// The server delete runs first, and the row leaves the table only if it
					// succeeds; a ServerActionException keeps the row and shows the error.
					try {
						WorkOrderServerActionManager.getInstance().deleteWorkOrderItemTimeDetail(vo.getIi());
					} catch (ServerActionException e) {
						ClientUtil.showException(WorkOrderItemTimeEditUI.this, e);
						return;
					}
					table.getDataBox().removeElement(element);
					refresh();
				}
			}
		};
		// This key matches the Remove column that WorkOrderItemTimeTable registers last, so clicks
		// in that column reach removeAction.
		table.setHyperAction("bb2.I18n:workorder:WorkOrderItemTimeDetailVOResult.2Remove", removeAction);
		btnAddWorkCenterCost.setText(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.2AddWC"));
		btnAddWorkCenterCost.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				WorkOrderItemTimeDetailAddUI addUI = new WorkOrderItemTimeDetailAddUI(WorkOrderItemTimeEditUI.this);
				ClientUI ui = AddUI.createAddDialog(addUI, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.AddWorkCenterTimeDetail"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		btnAddLaborCost.setText(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.2AddEmployeeLabor"));
		buttonPane.getLeftButtonPane().add(btnAddLaborCost);
		btnAddLaborCost.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AddEmployeeLaborPane addUI = new AddEmployeeLaborPane(WorkOrderItemTimeEditUI.this);
				ClientUI ui = AddUI.createAddDialog(addUI, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.2AddEmployeeLabor"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		buttonPane.getOkButton().setText(BB2Translator.getString("WizardPane.Finish"));
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Declared final so the worker thread can read it; rows are then saved in the
				// order this collection iterates.
				final Collection<Element> elements = table.getDataBox().getAllElements();
				Thread thread = new Thread() {

					public void run() {
						doUpdate(elements);
					};
				};
				// The worker is started before the waiting dialog is shown; every exit path of
				// doUpdate hides that dialog again through the event queue, after it was shown.
				thread.start();
				WaitingUI.getInstance().setVisible(true);

			}
		});
	}

	/**
	 * Totals are shown with two decimals, and both the first tab title and the window title show
	 * the item as workOrderNumber.itemNumber, for example 1001.2 for order 1001, item 2.
	 */
	public void setVO(final WorkOrderItemTimeDetailResult vo) {
		this.vo = vo;
		txtTotalCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalCost()));
		txtTotalLabor.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalLabor()));
		txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotal()));
		tab.setTitleAt(0, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetailfor") + "  " + vo.getWoItemPk().getWorkOrderNumber() + "."
				+ vo.getWoItemPk().getWorkOrderItemNumber());
		setTitle(vo.getWoItemPk().getWorkOrderNumber() + "." + vo.getWoItemPk().getWorkOrderItemNumber() + " " + WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetail"));
		table.installTableData(vo.getItems());
	}

	public Object getLookUpPK(String fieldName) {
		return null;
	}

	/**
	 * Delegates to the refresh button, so a refresh runs whatever listener the button pane has on
	 * that button.
	 */
	public void refresh() {
		buttonPane.getRefreshButton().doClick();
	}

	/**
	 * Ignores pk and reloads using the item key stored by setVO.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getTimeDetailResult(vo.getWoItemPk());
	}

	public WorkOrderItemTimeDetailResult getVo() {
		return vo;
	}

	/**
	 * Posted to the event queue because its callers run on the worker thread.
	 */
	private void hideWaitingUI() {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				WaitingUI.getInstance().setVisible(false);
			}
		});
	}

	/**
	 * Runs on the worker thread that Finish starts, saving rows one at a time. The first missing
	 * work center, null update reply or ServerActionException stops the pass, hides the waiting
	 * dialog and shows a message; rows already sent stay saved. The result is reloaded only after
	 * a full pass.
	 */
	private void doUpdate(Collection<Element> elements) {
		try {
			for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
				Element element = (Element) iterator.next();
				WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) element.getUserObject();
				// The waiting dialog's heading shows the id of the row currently being saved.
				WaitingUI.getInstance().setHeadTitle(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.UpdatingItem", vo.getIi() + ""));
				boolean wcisExist = false;
				// Employee labor rows have no work center to check, so they always pass this step.
				if (vo.isEmployeeLaborCost()) {
					wcisExist = true;
				} else {
					wcisExist = ManServerActionManager.getInstance().isWorkCenterExist(vo.getWorkCenter());
				}

				if (!wcisExist) {
					hideWaitingUI();
					CommonUI.showMessage(this, vo.getWorkCenter() + " " + WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.thisworkCenterisnotexist"));
					return;
				}
				// Align the row's part with the work order item's part when they differ
				if (this.vo.getPartPk() != null && BB2Util.isNotEmptyString(this.vo.getPartPk().getPartNumber()) && BB2Util.isNotEmptyString(this.vo.getPartPk().getPartType())
						&& (!this.vo.getPartFrom().equalsIgnoreCase(vo.getPartFrom()) || !this.vo.getPartPk().getPartNumber().equalsIgnoreCase(vo.getPartNumber()) || !this.vo
								.getPartPk().getPartType().equalsIgnoreCase(vo.getPartType()))) {
					// This runs only when the item's part has a non-empty number and type and the
					// part-from, number or type differs, ignoring case; for example, row number
					// "abc" and item number "ABC" count as equal and change nothing.
					vo.setPartFrom(this.vo.getPartFrom());
					vo.setPartNumber(this.vo.getPartPk().getPartNumber());
					vo.setPartType(this.vo.getPartPk().getPartType());
				}

				// Hours are recomputed from the time span: time on 08:00 and time off 10:30 give
				// 9,000,000 ms, divided by 3,600,000 gives 2.5. A zero, negative or missing span
				// leaves the row's hours unchanged.
				long times = 0L;
				if (vo.getTimeOff() != null && vo.getTimeOn() != null) {
					times = vo.getTimeOff().getTime() - vo.getTimeOn().getTime();
				}

				double hours = 0;
				if (times > 0) {
					hours = (double) times / (60 * 60 * 1000);
					vo.setHours(BigDecimal.valueOf(hours));
				}

				// The returned VO replaces the local reference, and a null reply counts as a
				// failed save.
				vo = WorkOrderServerActionManager.getInstance().updateWorkOrderItemTimeDetail(vo);
				if (vo == null) {
					hideWaitingUI();
					CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.Updatefaild"));
					return;
				}

			}
			// The loop's vo is out of scope here, so this reads the field and reloads by the item
			// key from setVO.
			final WorkOrderItemTimeDetailResult result = WorkOrderServerActionManager.getInstance().getTimeDetailResult(vo.getWoItemPk());
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					// The refreshed result opens in a new detail window, and this edit screen is
					// left as it is.
					WorkOrderItemTimeDetailUI ui = new WorkOrderItemTimeDetailUI();
					ui.setVO(result);
					WaitingUI.getInstance().setVisible(false);
					ui.setVisible();
				}
			});

		} catch (ServerActionException e) {
			// A ServerActionException from any check, update or the reload ends the whole pass
			// here.
			hideWaitingUI();
			ClientUtil.showException(e);

		}
	}
}
