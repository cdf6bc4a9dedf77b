/*
 * Lays out a part's general fields as label and field pairs, with a picture panel to the east, and
 * fills them from a PartVO. PartUI builds this pane with itself as owner and calls setVO for each
 * part it shows. showPartPictureUI reads the part from the owner's vo field rather than from
 * anything stored here, fetches its pictures from the engineering server, and opens them in a tab
 * of the main window.
 */
package bb.gui.eng.part;

import bb.common.BB2Picture;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.BOMBrowserPane;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.HoldBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.TracabelBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * General information of the part screen: number, revision, drawing, bill, hold, traceable,
 * unit, codes, description and comment, with the part's main picture beside them.
 */
public class PartUIGeneralPane extends JPanel {

	/**
	 * The owning screen; showPartPictureUI reads its vo field.
	 */
	PartUI partUI = null;
	/**
	 * addRow puts a label and then its field into this panel, so its children alternate between
	 * labels and fields.
	 */
	JPanel infoPane = new JPanel(new TableLayout(10, 5, true));
	PartPKPane txtPart = new PartPKPane();
	RevisionBrowserPane txtRevision = new RevisionBrowserPane();
	DisplayTextField txtRevisionDate = new DisplayTextField();
	DWGBrowserPane txtDrawing = new DWGBrowserPane();
	BOMBrowserPane txtBom = new BOMBrowserPane();
	HoldBrowserPane txtHold = new HoldBrowserPane();
	TracabelBrowserPane txtTraceable = new TracabelBrowserPane();
	BooleanTextField txtSaleable = new BooleanTextField();
	DisplayTextField txtUnit = new DisplayTextField();
	DisplayTextField txtMakeBuy = new DisplayTextField();
	DisplayTextField txtBuyerCode = new DisplayTextField();
	DisplayTextField txtCommodityCode = new DisplayTextField();
	DisplayTextField txtProductCode = new DisplayTextField();
	DisplayTextField txtModel = new DisplayTextField();
	DisplayTextField txtEngGroup = new DisplayTextField();
	DisplayTextField txtQualityInspectionType = new DisplayTextField();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JTextAreaLabel txtComment = new JTextAreaLabel();
	/**
	 * The picture panel is given this pane as its owner.
	 */
	PartPicture picture = new PartPicture(this);

	public PartUIGeneralPane(PartUI ui) {
		this.partUI = ui;
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		// Titled border with 3 pixels of inset on top, 10 on the left and right, and none at the
		// bottom.
		setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("PartUIGeneralPane.GeneralInformation"),
				new Insets(3, 10, 0, 10)));
		addRow("PartUIGeneralPane.PartNumber", txtPart);
		addRow("PartUIGeneralPane.Revision", txtRevision);
		addRow("PartUIGeneralPane.RevisionDate", txtRevisionDate);
		addRow("PartUIGeneralPane.Has_Drawing", txtDrawing);
		addRow("PartUIGeneralPane.Has_BOM", txtBom);
		addRow("PartUIGeneralPane.Hold", txtHold);
		addRow("PartUIGeneralPane.Traceable", txtTraceable);
		addRow("PartUIGeneralPane.Saleable", txtSaleable);
		addRow("PartUIGeneralPane.Unit", txtUnit);
		addRow("PartUIGeneralPane.Make_Buy", txtMakeBuy);
		addRow("PartUIGeneralPane.Buyer_Code", txtBuyerCode);
		addRow("PartUIGeneralPane.Commodity_Code", txtCommodityCode);
		addRow("PartUIGeneralPane.ProductCode", txtProductCode);
		addRow("PartUIGeneralPane.Model", txtModel);
		addRow("PartUIGeneralPane.EngGroup", txtEngGroup);
		addRow("PartUIGeneralPane.QualityInspectionType", txtQualityInspectionType);
		// The description and comment areas sit in scroll panes so that long text can scroll.
		addRow("PartUIGeneralPane.Part_Description", new JScrollPane(txtDescription));
		addRow("PartUIGeneralPane.Comment", new JScrollPane(txtComment));
		add(infoPane, BorderLayout.CENTER);
		add(picture, BorderLayout.EAST);
	}

	/**
	 * The label text is looked up by key, and rows appear in the order of the addRow calls.
	 */
	private void addRow(String key, java.awt.Component field) {
		infoPane.add(new JLabel(EngineeringUtil.getString(key)));
		infoPane.add(field);
	}

	/**
	 * vo must not be null, since its key is read at once; PartUI.setVO returns early on null, so
	 * this is never reached with null from there.
	 */
	public void setVO(PartVO vo) {
		PartPK pk = vo.getPk();
		txtPart.setPK(pk);
		// The browser panes take the part key along with the value they display.
		txtRevision.setPartPK(pk, vo.getRevision());
		txtRevisionDate.setText(ClientUtil.getDateLocalString(vo.getRevisionDate()));
		txtDrawing.setPartPK(pk, vo.getDrawing());
		txtBom.setPartPK(pk, vo.getBill());
		txtHold.setPartPK(pk, vo.getHold());
		txtTraceable.setPartPK(pk, vo.getTraceable());
		// Saleable is true only for "YES" in any letter case; "yes" gives true, and "NO" or null
		// give false.
		txtSaleable.setValue("YES".equalsIgnoreCase(vo.getSaleable()));
		txtUnit.setText(vo.getPartUnit());
		txtMakeBuy.setText(vo.getMakeBuy());
		txtBuyerCode.setText(vo.getBuyerCode());
		txtCommodityCode.setText(vo.getCommodityCode());
		txtProductCode.setText(vo.getProductCode());
		txtModel.setText(vo.getModelNumber());
		txtEngGroup.setText(vo.getEngGroup());
		txtQualityInspectionType.setText(vo.getIrType());
		txtDescription.setText(vo.getDescription());
		txtComment.setText(vo.getComment());
	}

	public void setPicture(ImageIcon icon) {
		picture.setImageIcon(icon);
	}

	/**
	 * Opens the pictures of the part shown; a part without pictures gets the no-data notice.
	 */
	void showPartPictureUI() {
		// With no part shown there is nothing to look up, so no server call is made.
		if (partUI.vo == null) {
			return;
		}
		try {
			Collection pictures = EngServerActionManager.getInstance().findPartPictures(partUI.vo.getPk());
			// A null or empty result shows the no-data notice and opens no window.
			if (pictures == null || pictures.isEmpty()) {
				CommonUI.showNoData(this);
				return;
			}
			// The collection is copied into a Vector of BB2Picture for PartPictureUI, and the
			// title carries the part number.
			PartPictureUI ui = new PartPictureUI(partUI, EngineeringUtil.getString("PartPictureUI.Title",
					partUI.vo.getPk().getPartNumber()), new Vector<BB2Picture>(pictures));
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			// Server errors are shown to the user, and no window opens.
			ClientUtil.showException(this, ex);
		}
	}
}
