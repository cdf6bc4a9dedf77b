/*
 * Abstract input row for adding an item: quantity, optional issued quantity, cost and description
 * fields with an add button. Pressing the button validates the numbers and checks that issued does
 * not exceed quantity. It then calls the subclass's operationAfterCheck, which reads the values
 * through the getters. On success the numeric fields are reset while the description is kept.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 用于添加Item的输入面板
 */
public abstract class AddNAItemPane extends JPanel {
	private JTextField txtQty = new JTextField(8);
	private JTextField txtQtyIssued = new JTextField("0", 8);
	private JTextField txtCost = new JTextField(8);
	private JTextField txtDescription = new JTextField();
	private BrowserButton btnAdd = new BrowserButton(IconStore.ADD_ICON);
	private boolean showQtyIssued = true;

	public AddNAItemPane() {
		this(true);
	}

	public AddNAItemPane(boolean showQtyIssued) {
		this.showQtyIssued = showQtyIssued;
		this.init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.setBorder(ClientUtil.createTitleBorder(
				GeneralUtil.getString("AddNAItemPane.AddNAItem"), new Insets(-2, 5, 5, 5)));
		// -2.0 = preferred size, -1.0 = fill
		double[] cols = new double[] { -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0, -1.0,
				-2.0 };
		// Nine columns by default: label and field pairs for quantity, issued, cost and
		// description, the description field filling the spare width, then the button.
		if (!showQtyIssued) {
			// Without the issued pair, seven columns remain and the description field is still the
			// only filling column.
			cols = new double[] { -2.0, -2.0,
					-2.0, -2.0,
					-2.0, -1.0,
					-2.0 };
		}

		JPanel mainPane = new JPanel(new TableLayoutEx(cols,
				new double[] { -2.0 }, 5, 5));
		this.add(mainPane);
		mainPane.add(new JLabel(GeneralUtil.getString("AddNAItemPane.Qty")), "0,0");
		mainPane.add(txtQty, "1,0");
		// i is the last used column; each pre-increment takes the next one, so the cost label
		// lands at 4 with the issued pair and at 2 without it.
		int i = 1;
		if (showQtyIssued) {
			mainPane.add(new JLabel(GeneralUtil.getString("AddNAItemPane.QtyIssued")), (++i)
					+ ",0");
			mainPane.add(txtQtyIssued, (++i) + ",0");
		}
		mainPane.add(new JLabel(GeneralUtil.getString("AddNAItemPane.Cost")), (++i) + ",0");
		mainPane.add(txtCost, (++i) + ",0");
		mainPane.add(new JLabel(GeneralUtil.getString("AddNAItemPane.Description")),
				(++i) + ",0");
		mainPane.add(txtDescription, (++i) + ",0");
		mainPane.add(btnAdd, (++i) + ",0");

		ClientUtil.setupEnterKey(mainPane, btnAdd);
		WindowUtil.setBackgroundColor(this, ColorStore.BACKGROUND_ADD_PANE);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add();
			}
		});
	}

	private void add() {
		if (this.checkInput()) {
			try {
				this.operationAfterCheck();
				// Only the numeric fields are cleared, issued back to "0"; an exception skips this
				// and keeps the input.
				txtQty.setText("");
				txtQtyIssued.setText("0");
				txtCost.setText("");
			} catch (Exception e) {
				ClientUtil.showException(this, e);
			}

		}
	}

	private boolean checkInput() {
		ClientUtil.trimWindowTextFields(this);
		if (!ClientUtil.isDoubleDigit(
				GeneralUtil.getString("AddNAItemPane.Qty"), txtQty,
				this, false, false)) {
			return false;
		}

		// Issued is validated even when hidden; its hidden value stays "0".
		if (!ClientUtil.isDoubleDigit(
				GeneralUtil.getString("AddNAItemPane.QtyIssued"), txtQtyIssued,
				this, false, true)) {
			return false;
		}
		if (!ClientUtil.isDoubleDigit(
				GeneralUtil.getString("AddNAItemPane.Cost"), txtCost,
				this, false, true)) {
			return false;
		}

		// Fails only when quantity is less than issued: quantity 5 with issued 7 is rejected, 5
		// with 5 passes.
		if (new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()))
				.compareTo(new BigDecimal(ClientUtil.getStringNumber(this.txtQtyIssued
						.getText()))) < 0) {
			CommonUI.showMessage(this,
					GeneralUtil.getString("AddNAItemPane.QtyIssuedShouldnotGreatThanQty"));
			this.txtQtyIssued.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 返回Qty
	 */
	public BigDecimal getQty() {
		return new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()));
	}

	public BigDecimal getQtyIssued() {
		return new BigDecimal(ClientUtil.getStringNumber(this.txtQtyIssued.getText()));
	}

	/**
	 * 返回Cost
	 */
	public BigDecimal getCost() {
		return new BigDecimal(ClientUtil.getStringNumber(this.txtCost.getText()));
	}

	public String getDescription() {
		return txtDescription.getText();
	}

	/**
	 * Runs only after checkInput passes, so the getters parse validated text there.
	 */
	public abstract void operationAfterCheck() throws Exception;
}
