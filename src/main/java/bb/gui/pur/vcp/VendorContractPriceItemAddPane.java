/*
 * Builds the form that adds one part item to a vendor contract price. add validates the inputs in
 * a fixed order: part number present, part exists, list price numeric, discount within range, and
 * no item already recorded on the server for the same contract, part and type. Only then does it
 * build the item, send it to the purchasing server and refresh the parent list. Every failed check
 * stops before anything is sent and returns false. getFollowingUI returns null, so nothing opens
 * after an add.
 */
package bb.gui.pur.vcp;

import bb.common.PartPK;
import bb.common.VendorContractPriceItemPK;
import bb.common.VendorContractPriceItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class VendorContractPriceItemAddPane extends AddActionPane {
	JLabel lbPartNumber = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Part"));
	PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
	JLabel lbPartType = new JLabel(SalesUtil
			.getString("QuoteItemUIGeneralPane.PartType"));
	PartTypeComboBox txtPartType = new PartTypeComboBox();
	JLabel lbListPrice = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.ListPrice"));
	JTextField txtListPrice = new JTextField();
	JLabel lbDiscount = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Discount"));
	JTextField txtDiscount = new JTextField();
	JLabel lbComments = new JLabel(SalesUtil
			.getString("ContractPriceItemUI.Comments"));
	JTextArea txtComments = new JTextArea();
	/**
	 * The contract number and name come from the caller and are stamped onto every item this pane
	 * creates.
	 */
	String ccpNumber;
	String ccpName;
	VendorContractPriceItemListUI parent;

	public VendorContractPriceItemAddPane(
			final VendorContractPriceItemListUI parent, String ccpNumber,
			String ccpName) {
		this.parent = parent;
		this.ccpName = ccpName;
		this.ccpNumber = ccpNumber;
		txtComments.setRows(3);
		txtComments.setLineWrap(true);

		setLayout(new TableLayout());
		add(lbPartNumber);
		add(txtPartNumber);
		add(lbPartType);
		add(txtPartType);
		add(lbListPrice);
		add(txtListPrice);
		add(lbDiscount);
		add(txtDiscount);
		add(lbComments);
		add(new JScrollPane(txtComments));
		// The price starts at the control zero string and the discount starts at "0.0000", so both
		// required fields already hold a value.
		txtListPrice.setText(ClientUtil.getControlZeroString());
		txtDiscount.setText("0.0000");
		ClientUtil.setRequisiteLabel(lbPartNumber);
		ClientUtil.setRequisiteLabel(lbPartType);
		ClientUtil.setRequisiteLabel(lbListPrice);
		ClientUtil.setRequisiteLabel(lbDiscount);
		// The focus request is queued on the event thread so that it runs after the pane has been
		// laid out.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				txtPartNumber.requestFocus();
			}
		});
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// After trimming, a blank part number is caught here, before the existence check is made.
		if ("".equalsIgnoreCase(txtPartNumber.getText())) {
			EngineeringUtil.showMissPartNumber(this);
			txtPartNumber.requestFocus();
			return false;
		}
		PartPK pk = new PartPK(txtPartNumber.getText(), txtPartType
				.getSelectedItem().toString());
		// check if part is defined
		if (!PartActionManager.isPartExistent(pk, false)) {
			EngineeringUtil.showPartNotExist(this, pk);
			txtPartNumber.requestFocus();
			return false;
		}

		// The field label, with its trailing colon removed by StringUtil.removeLastColon, is
		// passed to the check, which is given this pane as well.
		if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(SalesUtil
				.getString("ContractPriceItemUI.ListPrice")), txtListPrice, this)) {
			return false;
		}

		// The discount check is given bounds of zero and 100, the upper one computed as ten times
		// ten.
		if (!ClientUtil
				.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemUI.Disc"),
						txtDiscount, this, false, true, BigDecimal.ZERO,
						BigDecimal.TEN.multiply(BigDecimal.TEN))) {
			return false;
		}

		VendorContractPriceItemVO itemVo = new VendorContractPriceItemVO();

		VendorContractPriceItemPK itemPk = new VendorContractPriceItemPK();
		itemVo.setPk(itemPk);
		itemPk.setContractNumber(ccpNumber);
		itemPk.setPartNumber(pk.getPartNumber());
		itemPk.setPartType(pk.getPartType());

		// The primary key joins the contract number, part number and part type, so one contract
		// cannot hold the same part and type twice.
		if (PurchasingServerActionManager.getInstance()
				.isVendorContractPriceItemExistent(itemPk)) {
			CommonUI.showMessage(this, SalesUtil
					.getString("ContractPriceItemAddPane.DuplicatePart")
					+ pk.getPartNumber() + "\"");
			txtPartNumber.requestFocus();
			return false;
		}

		itemVo.setContractName(ccpName);
		// The list price goes through the controlled-decimal and number-string conversions of
		// ClientUtil before the BigDecimal is built. The discount goes only through the
		// number-string conversion.
		itemVo.setListPrice(new BigDecimal(ClientUtil
				.getStringNumber(ClientUtil
						.getStringControlledDecimal(txtListPrice.getText()))));
		itemVo.setDiscount(new BigDecimal(ClientUtil
				.getStringNumber(txtDiscount.getText())));
		itemVo.setComments(txtComments.getText());
		PurchasingServerActionManager.getInstance().addVendorContractPriceItem(
				itemVo);
		// The parent list is refreshed only after the server add returns. If the add throws, the
		// exception leaves this method and no refresh happens.
		parent.refresh();
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		return null;
	}
}
