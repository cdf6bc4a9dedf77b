/*
 * Shows one proforma-receiver packing box read-only: a header grid of receiver, box, vendor,
 * status, dimension and weight fields sits above a scrolling item table, with help, print, refresh
 * and close buttons below. The constructor builds the layout once. setVO then fills every field
 * and the table from a PrPackingBoxVO. It must run before retrieveVO or printing, because both
 * read the stored vo. For printing, the window hands out its own template generator and a default
 * setting pane, and supplies the stored vo as the only print datum under the packing-box template
 * type.
 */
package bb.gui.ware.pr;

import bb.common.Constant;
import bb.common.PrPackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PRPackingBoxUI extends ClientUI implements DetailUI,
		TemplatePrintableDetailUI {

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

	/**
	 * Eight column sizes and two row sizes give the two-row header that init fills; each label is
	 * placed at a cell, and its field goes at the cell whose first coordinate is one higher.
	 */
	JPanel infoPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2}, 5, 5));
	JPanel mainPane = new JPanel(new BorderLayout());

	PRPackingBoxItemTable table = new PRPackingBoxItemTable();
	DisplayTextField txtPfReceiver = new DisplayTextField();
	DisplayTextField txtPfPackingBox = new DisplayTextField();
	DisplayTextField txtVendorId = new DisplayTextField();
	StatusTextField txtStatus = new StatusTextField();

	DisplayTextField txtDimension = new DisplayTextField(2);
	DisplayTextField txtGrossWeight = new DisplayTextField(2);
	DisplayTextField txtNetWeight = new DisplayTextField(2);
	DisplayTextField txtWeightUnit = new DisplayTextField();

	/**
	 * Holds the last VO passed to setVO; it may be null, in which case the fields keep whatever
	 * they showed before.
	 */
	PrPackingBoxVO vo;

	public PRPackingBoxUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	public void setVO(PrPackingBoxVO vo) {
		this.vo = vo;
		// A null VO is still stored, but the title, table and fields are left untouched.
		if(vo == null){
			return;
		}

		// The title joins localized text with the box number and the receiver number from the VO's
		// key, and each number is followed by a double quote.
		setTitle(WareHouseUtil.getString("PRPackingBoxUI.PackingBox") + vo.getPk().getPackingBoxNumber() + "\"" + " " + WareHouseUtil.getString("PRPackingBoxUI.forProformaReceiver") + vo.getPk().getPfReceiverNumber() + "\"");
		table.installTableData(vo.getPackingBoxItems());
		txtPfReceiver.setText(vo.getPk().getPfReceiverNumber());
		txtPfPackingBox.setText(vo.getPk().getPackingBoxNumber());
		txtVendorId.setText(vo.getVendorId());
		txtStatus.setText(vo.getStatus());
		txtDimension.setText(vo.getDimension());
		txtGrossWeight.setText(vo.getGrossWeight());
		txtNetWeight.setText(vo.getNetWeight());

		// Alignment is set here rather than in init, so it is reapplied on every non-null setVO
		// call.
		txtGrossWeight.setHorizontalAlignment(JLabel.LEFT);
		txtNetWeight.setHorizontalAlignment(JLabel.LEFT);
		txtDimension.setHorizontalAlignment(JLabel.LEFT);
		txtPfPackingBox.setHorizontalAlignment(JLabel.LEFT);

		txtWeightUnit.setText(vo.getWeightUnit());

	}

	private void init() {
		add(buttonPane, BorderLayout.SOUTH);
		add(mainPane);
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(new JScrollPane(table));

		infoPane.setBorder(ClientUtil.createGeneralTitleBorder());

		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.PfReceiver")), "0,0");
		infoPane.add(txtPfReceiver, "1,0");
		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.PackingBoxT")), "2,0");
		infoPane.add(txtPfPackingBox, "3,0");
		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.VendorId")), "4,0");
		infoPane.add(txtVendorId, "5,0");

		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.StatusT")), "6,0");
		infoPane.add(txtStatus, "7,0");

		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.Dimension")), "0,1");
		infoPane.add(txtDimension, "1,1");
		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.GrossWeight")), "2,1");
		infoPane.add(txtGrossWeight, "3,1");
		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.NetWeight")), "4,1");
		infoPane.add(txtNetWeight, "5,1");
		infoPane.add(new JLabel(WareHouseUtil.getString("PRPackingBoxUI.WeightUnit")), "6,1");
		infoPane.add(txtWeightUnit, "7,1");

	}

	/**
	 * Returns null for every lookup type.
	 */
	public Object getLookUpPK(String loolUpType) {
		return null;
	}

	/**
	 * The pk argument is ignored: the box is reloaded by the key of the stored vo, so calling this
	 * while vo is null throws a NullPointerException.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		return PurchasingServerActionManager.getInstance().getPrPackingBox(vo.getPk());
	}

	public TemplateGenerator getConcretGenerator() {
		return new PRPackingBoxTemplateGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	/**
	 * The print data is a one-element array holding the stored vo, which is null if setVO was
	 * never given one.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.PR_Packing_BOX;
	}

}
