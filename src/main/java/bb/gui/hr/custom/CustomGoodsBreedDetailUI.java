/*
 * Shows one goods-breed record read-only in a window. The constructor lays out four labelled
 * display fields and a button bar, and setVO fills the fields from a CustomGoodsBreedVO and keeps
 * that object. The edit button opens an update window through CustomGoodsBreedActionManager for
 * the held record's id, and the add button opens a fresh add dialog. retrieveVO and getLookUpPK
 * let the detail framework reload a record by key, falling back to the held record's id. setVO
 * must run before the edit button is used or retrieveVO gets a null key, since both read the held
 * object.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomGoodsBreedDetailUI extends ClientUI implements PrintableDetailUI, DetailUI {
	/**
	 * Stays null until setVO receives a non-null object; the edit listener, retrieveVO with a null
	 * key and getTemplatePrintData all read it.
	 */
	CustomGoodsBreedVO vo = null;
	JPanel mainPane = new JPanel();
	private JTextField txtId = new DisplayTextField();
	private JTextField txtName = new DisplayTextField();
	private JTextField txtUnit = new DisplayTextField();
	private JTextField txtComments = new DisplayTextField();
	/**
	 * Built from a comma-separated button spec; the edit and add buttons get listeners below and
	 * the lookup pane is cleared in setVO.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");

	public CustomGoodsBreedDetailUI() {
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);

		this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		int row = 0;
		int column = 0;
		// Two columns and four rows: each label goes in column 0 and its field in column 1 of the
		// same row.
		mainPane.setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0 }, new double[] { -2.0,
				-2.0, -2.0, -2.0 },
				5, 0));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsBreedDetailUI.Id")), column + "," + row);
		// The constraint is a "column,row" string, so the id field lands at "1,0"; the
		// post-increment then moves the next label and field pair down one row.
		mainPane.add(txtId, (column + 1) + "," + row++);
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsBreedDetailUI.Name")), column + "," + row);
		mainPane.add(txtName, (column + 1) + "," + row++);
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsBreedDetailUI.Unit")), column + "," + row);
		mainPane.add(txtUnit, (column + 1) + "," + row++);
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsBreedDetailUI.Comments")), column + "," + row);
		mainPane.add(txtComments, (column + 1) + "," + row++);

		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.setBorder(null);
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// vo is read at click time, so the update window is for whatever record setVO last
				// installed.
				ClientUI updateUI = CustomGoodsBreedActionManager.createUpdateUI(
						CustomGoodsBreedDetailUI.this, vo.getId());
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AddUI.createAddDialog(new CustomGoodsBreedAddPane(),
						CustomGoodsBreedAddPane.getTitle()).setVisible();
			}
		});

		ClientUtil.setupWindow(this);
	}

	public void setVO(CustomGoodsBreedVO vo) {
		if (vo != null) {
			this.vo = vo;
			// Clears lookup text left over from a previously shown record.
			buttonPane.getLookUpPane().setLookupText("");

			// The title is the breed label, the id in single quotes, then GeneralUtil's properties
			// text.
			this.setTitle(HumanResourceUtil
					.getString("SynthesisManageHomepageSearchByCustomGoodsBreedPane.CustomGoodsBreed")
					+ " '" + vo.getId() + "' " + GeneralUtil.getProperties());

			txtId.setText(vo.getId());
			txtName.setText(vo.getName());
			txtUnit.setText(vo.getUnit());
			txtComments.setText(vo.getComments());
		}
	}

	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	/**
	 * The lookup text is upper-cased to match the stored ids.
	 */
	public Object getLookUpPK(String txt) {
		// A null lookup text stays null, and retrieveVO treats a null key as the held record's id.
		return txt == null ? null : txt.toUpperCase();
	}

	public Object retrieveVO(Object pk) throws ServerActionException {
		// A null key means reload the currently shown record, which needs setVO to have run first.
		if (pk == null) {
			pk = vo.getId();
		}
		// The key is passed as its string form, so any key object works as long as its toString
		// gives the id.
		return HRServerActionManager.getInstance().getCustomGoodsBreedByPk(
				pk.toString());
	}

	public Object[] getTemplatePrintData() {
		// Print data is only the held record, in a one-element array.
		return new Object[] { vo };
	}
}
