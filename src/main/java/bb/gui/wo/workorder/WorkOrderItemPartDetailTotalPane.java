/*
 * Displays cost totals for a work order item in a six-column grid of label and value pairs. Rows 0
 * and 1 hold the BOM, issued and shortage costs, as average and standard values, each wrapped in a
 * permission panel. When showCostControlPane is set, init also fills rows 2 and 3 with
 * overspend-control fields: control cost, over cost, reviewer, review date and an HTML review
 * description with an approve button. setVO fills these fields from a
 * WorkOrderItemPartDetailResult; if the result has no cost alarm or the pane is hidden, it removes
 * rows 2 and 3 instead. The approve button reads the result stored by setVO, so setVO has to run
 * before the button is used.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPartDetailResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import twaver.TWaverUtil;

public class WorkOrderItemPartDetailTotalPane extends JPanel {
	private DisplayTextField txtShortageAvgCost = new DisplayTextField();
	private DisplayTextField txtIssuedAvgCost = new DisplayTextField();
	private DisplayTextField txtBOMAvgCost = new DisplayTextField();
	private DisplayTextField txtShortageStdCost = new DisplayTextField();
	private DisplayTextField txtIssuedStdCost = new DisplayTextField();
	private DisplayTextField txtBOMStdCost = new DisplayTextField();
	// 工单超支检查模块所需的5个字段
	private DisplayTextField txtTotalControlCost = new DisplayTextField();
	private DisplayTextField txtReviewed = new DisplayTextField();
	private DisplayTextField txtReviewedDate = new DisplayTextField();
	/**
	 * Reports the preferred size of a fresh JTextField, so the HTML description keeps a
	 * single-line height in the grid.
	 */
	private ReviewdDescriptionPane txtReviewdDesc = new ReviewdDescriptionPane() {
		public Dimension getPreferredSize() {
			return new JTextField().getPreferredSize();
		}
	};
	private DisplayTextField txtOverCost = new DisplayTextField();
	/**
	 * Six columns and four rows; rows 2 and 3 are the ones filled only when showCostControlPane is
	 * set.
	 */
	private TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0,
			-2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0,
			-2.0 }, 5, 5);
	/**
	 * Fixed in the constructor before init runs; it decides both whether init adds the control
	 * rows and whether setVO fills them.
	 */
	private boolean showCostControlPane = true;
	/**
	 * Stored so the approve button listener can read the work order item key at click time.
	 */
	private WorkOrderItemPartDetailResult result = null;
	public WorkOrderItemPartDetailTotalPane(boolean showCostControlPane) {
		this.showCostControlPane = showCostControlPane;
		init();
	}

	public void setVO(WorkOrderItemPartDetailResult result) {
		this.result = result;
		// Control fields are filled only when the result reports a cost alarm and the control rows
		// were built.
		if (result.isCostAlarm() && showCostControlPane) {
			txtTotalControlCost.setText(ClientUtil.getNumberStringWithTwoDigits(result.getTotControlCost()));
			txtOverCost.setText(ClientUtil.getNumberStringWithTwoDigits(result.getDiffCost()));
			txtReviewed.setText(result.getReviewedBy());
			txtReviewedDate.setText(ClientUtil.getTimeLocalString(result.getReviewedDate()));
			txtReviewdDesc.setText(result.getReviewedDesc());
			txtReviewdDesc.setToolTipText(result.getReviewedDesc());
			// The approve button is enabled only in this branch, so reviewing requires an alarm.
			txtReviewdDesc.getButton().setEnabled(true);
			// A separate read-only pane copies the description and its content type, so the hover
			// popup shows the full HTML text that the one-line field clips.
			final JTextPane p = new JTextPane();
			p.setEditable(false);
			p.setContentType(txtReviewdDesc.getTextPane().getContentType());
			p.setText(txtReviewdDesc.getText());
			txtOverCost.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
			final JScrollPane scroll = new JScrollPane(p); 
			// Hovering shows the scroll pane as a popup at the pointer, and leaving the pane hides
			// it again.
			txtReviewdDesc.getTextPane().addMouseListener(new MouseAdapter() {
				JPopupMenu m = null;
				public void mouseEntered(MouseEvent e) {
					m = TWaverUtil.showPopupComponet(scroll, txtReviewdDesc.getTextPane(), e.getPoint());
				}
				public void mouseExited(MouseEvent e) {
					// m is assigned only in mouseEntered, so an exit event may arrive without a
					// prior enter on this listener and find no popup.
					if (m != null) {
						m.setVisible(false);
					}
				}
			});
		} else {
			// Row 3 is deleted before row 2 because deleting row 2 first would shift row 3 down
			// into index 2.
			layout.deleteRow(3);
			layout.deleteRow(2);
		}
		// The average and standard totals are set in both branches, using getNumberString rather
		// than the two-digit formatter used for the control fields.
		txtBOMAvgCost.setText(ClientUtil.getNumberString(result.getBomCost()));
		txtShortageAvgCost.setText(ClientUtil.getNumberString(result.getShortageCost()));
		txtIssuedAvgCost.setText(ClientUtil.getNumberString(result.getIssuedCost()));
		txtBOMStdCost.setText(ClientUtil.getNumberString(result.getBomStdCost()));
		txtShortageStdCost.setText(ClientUtil.getNumberString(result.getShortageStdCost()));
		txtIssuedStdCost.setText(ClientUtil.getNumberString(result.getIssuedStdCost()));
	}

	private void init() {
		setLayout(layout);
		// Constraints read "column,row", so "0,0" is the first label cell.
		add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.BOMAvgCost")), "0,0");
		// Each BOM, issued and shortage cost field sits inside a PermissionPanel keyed by
		// "VIEW_INVENTORY_COST".
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMAvgCost), "1,0");
		add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.IssuedAvgCost")), "2,0");
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtIssuedAvgCost), "3,0");
		add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShortageAvgCost")), "4,0");
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtShortageAvgCost), "5,0");
		add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.BOMStdCost")), "0,1");
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMStdCost), "1,1");
		add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.IssuedStdCost")), "2,1");
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtIssuedStdCost), "3,1");
		add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShortageStdCost")), "4,1");
		add(new PermissionPanel("VIEW_INVENTORY_COST", txtShortageStdCost), "5,1");
		if (showCostControlPane) {
			add(new JLabel(WorkOrderUtil.getString("WorkOrderItemCostControlPane.TotalControlCost")), "0,2");
			// Control costs are wrapped with getCostPanel, while the reviewer name and date below
			// are added without any wrapper.
			add(PermissionPanel.getCostPanel(txtTotalControlCost), "1,2");
			add(new JLabel(WorkOrderUtil.getString("WorkOrderItemCostControlPane.OverCost")), "2,2");
			add(PermissionPanel.getCostPanel(txtOverCost), "3,2");
			add(new JLabel(WorkOrderUtil.getString("WorkOrderItemCostControlPane.ReviewedBy")), "4,2");
			add(txtReviewed, "5,2");
			add(new JLabel(WorkOrderUtil.getString("WorkOrderItemCostControlPane.ReviewedDate")), "0,3");
			add(txtReviewedDate, "1,3");
			add(new JLabel(WorkOrderUtil.getString("WorkOrderItemCostControlPane.ReviewedDesc")), "2,3");
			// "3,3,5,3" makes the description span columns 3 through 5 of row 3.
			add(txtReviewdDesc, "3,3,5,3");
			txtOverCost.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
			txtReviewdDesc.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Sends the description's HTML text and the stored result's item key, with
					// this panel passed as the third argument.
					WorkOrderActionManager.reviewOverCostWOItem(txtReviewdDesc.getText(), result.getWoItemPk(), WorkOrderItemPartDetailTotalPane.this);
				}
			});
		}
	}

	/**
	 * Bundles a read-only HTML text pane with an approve button on its east side; its accessors
	 * expose both so the outer panel can fill the text, hook mouse events and enable the button.
	 */
	private class ReviewdDescriptionPane extends JPanel {

		private BB2UIButton btnReview = new BB2UIButton(IconStore.APPROVE_ICON);
		private JTextPane txtDescription = new JTextPane();

		public ReviewdDescriptionPane() {
			setLayout(new BorderLayout());
			add(txtDescription);
			add(btnReview, BorderLayout.EAST);
			// The pane takes the button's background and an underline border, so it looks like a
			// display field rather than an editor.
			txtDescription.setBackground(btnReview.getBackground());
			txtDescription.setBorder(UnderlineBorder.INSTANCE);
			txtDescription.setEditable(false);
			// With an HTML content type, getText returns markup, and setVO copies that same
			// content type to the popup pane.
			txtDescription.setContentType("text/html");
		}

		public void setText(String t) {
			txtDescription.setText(t);
		}

		public String getText() {
			return txtDescription.getText();
		}

		public void addActionListener(ActionListener l) {
			btnReview.addActionListener(l);
		}

		public JTextPane getTextPane() {
			return txtDescription;
		}

		public BB2UIButton getButton() {
			return btnReview;
		}
	}
}
