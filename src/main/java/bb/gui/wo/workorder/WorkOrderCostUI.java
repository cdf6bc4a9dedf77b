/*
 * Shows work-order results in a cost tree table and lets the user hide or show part detail rows.
 * The window also feeds the print framework. The constructor calls setSearchDate first, then
 * builds the table with the cost flag and this window, lays out the panes and sets the title.
 * setVO stores the result set for printing and adds each result as a table root.
 * getConcretSettingPane creates the settings pane and remembers it, and getConcretGenerator passes
 * that pane on, so the generator receives null unless the settings pane was requested first.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.BB2UIToggleButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class WorkOrderCostUI extends ClientUI implements PrintableDetailUI {

	WorkOrderCostTreeTable table = null;

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	WorkOrderCostPrintSettingPane printSettingPane = null;

	/**
	 * Holds exactly what setVO received, including null or an empty set. Stays null until setVO
	 * runs.
	 */
	Collection<WorkOrderItemListResult> issueList;
	BB2UIToggleButton btnShowDetail = new BB2UIToggleButton(WorkOrderUtil.getString("WorkOrderCostUI.ShowPartDetail"));

	String dateType = "";
	Date fromDate = null;
	Date toDate = null;

	/**
	 * With isShowCost false the detail toggle is hidden and detail is forced off, which overrides
	 * the detail-on state that init just set. With true the toggle stays visible.
	 */
	public WorkOrderCostUI(boolean isShowCost) {
		setSearchDate();
		table = new WorkOrderCostTreeTable(isShowCost,this);
		init();
		ClientUtil.setupWindow(this);
		if (isShowCost) {
			setTitle(WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.SearchAllSubWorkOrder"));
		}else {
			setTitle(WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.SearchAllTopMasterWorkOrderStatus"));
			btnShowDetail.setVisible(false);
			table.showDetail(false);
		}
		// Sorts on the first column only after detail visibility is settled, so the initial order
		// covers the rows the table finally shows.
		table.getTableModel().sortColumn(table.getColumnByIndex(0), 1, false);
	}

	private void init() {
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(new JScrollPane(table), "Center");
		tablePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(tablePane);
		add(buttonPane, "South");
		buttonPane.getLeftButtonPane().add(btnShowDetail);
		// The toggle starts selected, so its label is switched from the field's show text to the
		// hide text. The table is told to show detail to match.
		btnShowDetail.setSelected(true);
		btnShowDetail.setText(WorkOrderUtil.getString("WorkOrderCostUI.HidePartDetail"));
		table.showDetail(btnShowDetail.isSelected());
		btnShowDetail.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Keeps the table and the label in step: selected means detail is visible and the
				// label offers to hide it.
				table.showDetail(btnShowDetail.isSelected());
				if (btnShowDetail.isSelected()) {
					btnShowDetail.setText(WorkOrderUtil.getString("WorkOrderCostUI.HidePartDetail"));
				} else {
					btnShowDetail.setText(WorkOrderUtil.getString("WorkOrderCostUI.ShowPartDetail"));
				}
			}
		});
	}

	/**
	 * A null or empty set is still stored but leaves the table untouched. Roots are added in
	 * HashSet iteration order, which has no defined sequence.
	 */
	public void setVO(HashSet<WorkOrderItemListResult> issueList) {
		this.issueList = issueList;
		if (issueList != null && !issueList.isEmpty()) {
			for (WorkOrderItemListResult result : issueList) {
				table.setRoot(result);
			}
		}
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new WorkOrderCostPrintGenerator(printSettingPane);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return printSettingPane = new WorkOrderCostPrintSettingPane(this);
	}

	public void setSearchDate() {

	}

	public String getTemplatePrintType() {
		return null;
	}

	@Override
	public Object[] getTemplatePrintData() {
		// Wraps the whole collection as one array element. That element is null if setVO was never
		// called.
		return new Object[] { issueList };
	}
}
