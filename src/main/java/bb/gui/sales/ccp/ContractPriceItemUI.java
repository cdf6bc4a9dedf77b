/*
 * Shows one contract price item read-only. setVO copies the item's part, prices, discount,
 * comments, description and company-currency figures into display fields and titles the window
 * with the part number. The owning ContractPriceUI supplies the contract currency for the
 * list-price label at build time, so its vo must be set before construction. The edit button opens
 * a ContractPriceItemEditUI tab for the item last shown. retrieveVO reloads the item from
 * SalesServerActionManager by key, and getLookUpPK builds a key from the current item with a new
 * contract number.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ContractPriceItemUI
		extends ClientUI
		implements DetailUI {

	/**
	 * Item currently displayed; it is null until setVO or retrieveVO(Object) stores one.
	 * retrieveVO(), retrieveVO(null) and getLookUpPK all dereference it.
	 */
	ContractPriceItemVO vo;
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh@false,edit|close");
	JPanel mainPane = new JPanel(new TableLayout());
	JLabel lbPart = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Part"));
	PartPKPane txtPart = new PartPKPane();
	JLabel lbListPrice = new JLabel();
	DisplayTextField txtListPrice = new DisplayTextField();
	JLabel lbDiscount = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Discount"));
	DisplayTextField txtDiscount = new DisplayTextField();
	JLabel lbComments = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Comments"));
	JTextAreaLabel txtComments = new JTextAreaLabel();
	JLabel lbRMBListPrice = new JLabel();
	DisplayTextField txtRMBListPrice = new DisplayTextField();
	JLabel lbRMBCost = new JLabel();
	DisplayTextField txtRMBCost = new DisplayTextField();
	JLabel lbRMBStdCost = new JLabel();
	DisplayTextField txtRMBStdCost = new DisplayTextField();

	JLabel lbDescription = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Description"));
	JTextAreaLabel txtDescription = new JTextAreaLabel();

	ContractPriceUI parent;

	public ContractPriceItemUI(ContractPriceUI parent) {
		this.parent = parent;
		// If init throws, the trace is printed and setupWindow is skipped, leaving a partly built
		// window.
		try {
			init();
			ClientUtil.setupWindow(this);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		String currency = CompanySettingServerActionManager.getInstance()
				.getCompanyCurrency();

		// The list price is in the contract's own currency, while the three figures below use the
		// company currency. Each label is therefore prefixed with its currency code and a space.
		lbListPrice.setText(parent.vo.getCurrency() + " " + SalesUtil.getString(
				"ContractPriceItemUI.ListPrice"));
		lbRMBListPrice.setText(currency + " " + SalesUtil.getString(
				"ContractPriceItemUI.ListPrice"));
		lbRMBCost.setText(currency + " " + SalesUtil.getString(
				"ContractPriceItemUI.Cost"));
		lbRMBStdCost.setText(currency + " " + SalesUtil.getString(
				"ContractPriceItemUI.StdCost"));

		txtListPrice.setColumns(20);
		txtDescription.setRows(3);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		txtComments.setRows(3);

		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);
		// Components are added alternately as label then field. The company-currency price is
		// wrapped by PermissionPanel.getPricePanel and both costs by getCostPanel.
		mainPane.add(lbPart);
		mainPane.add(txtPart);
		mainPane.add(lbListPrice);
		mainPane.add(txtListPrice);
		mainPane.add(lbDiscount);
		mainPane.add(txtDiscount);
		mainPane.add(lbComments);
		mainPane.add(new JScrollPane(txtComments));
		mainPane.add(lbRMBListPrice);
		mainPane.add(PermissionPanel.getPricePanel(txtRMBListPrice));
		mainPane.add(lbRMBCost);
		mainPane.add(PermissionPanel.getCostPanel(txtRMBCost));
		mainPane.add(lbRMBStdCost);
		mainPane.add(PermissionPanel.getCostPanel(txtRMBStdCost));
		mainPane.add(lbDescription);
		mainPane.add(new JScrollPane(txtDescription));

		windowButtonPane.getUpdateButton().addActionListener(new
				ActionListener() {

			// Passes vo as it is at click time, so it is null if no item has been shown yet.
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(new
						ContractPriceItemEditUI(parent, vo));
			}
		});
	}

	public void setVO(ContractPriceItemVO vo) {
		// A null item is ignored and the previous values stay on screen.
		if (vo == null) {
			return;
		}
		this.vo = vo;
		txtPart.setPK(new PartPK(vo.getPk().getPartNumber(),
								 vo.getPk().getPartType()));
		txtListPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.
				getListPrice()));
		// Discount is shown as given, without the decimal formatting applied to the four price
		// fields.
		txtDiscount.setText(vo.getDiscount());
		txtComments.setText(vo.getComments());
		txtDescription.setText(vo.getDescription());
		txtRMBListPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.
				getBb2ListPrice()));
		txtRMBCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.
				getBb2AvgCost()));
		txtRMBStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.
				getBb2StdCost()));
		setTitle(SalesUtil.getString("ContractPriceItemUI.ContractPrice", vo.
				getPk().getPartNumber()));
	}

	public Object retrieveVO() throws ServerActionException {
		// Fetches by the current item's key but does not store the result in vo.
		return SalesServerActionManager.getInstance()
				.getContractPriceItem(vo.getPk());
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		ContractPriceItemVO temp;
		// A null key reloads the current item; any other key must be a ContractPriceItemPK or the
		// cast fails.
		if (key == null) {
			temp = SalesServerActionManager.getInstance()
					.getContractPriceItem(vo.getPk());
		}
		else {
			temp = SalesServerActionManager.getInstance()
					.getContractPriceItem((ContractPriceItemPK) key);
		}
		// vo is replaced only when the server finds the item, so a miss returns null and keeps the
		// old item.
		if(temp!=null) {
		  vo =  temp;
		  return vo;
		}else {
		  return null;	
		}
	}

	public Object getLookUpPK(String text) {
		// Sets the typed text as the contract number on the key object returned by vo.getPk() and
		// returns that same object. The part number and type are whatever that key already held.
		ContractPriceItemPK pk = vo.getPk();
		pk.setContractNumber(text);
		return pk;
	}

}
