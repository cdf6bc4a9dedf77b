/*
 * Supplies a part picker with a search form of five text filters, the columns of its result table,
 * and paged server queries that return parts with on-hand figures. The constructor builds the form
 * once. setupComponent installs the form in the picker's input pane and wires every edit so that
 * it resets paging and reloads. The picker then calls getObjectsCount and getObjects, which read
 * the current field text rather than their input argument. getResult hands back the chosen
 * PartBasicInfo itself.
 */
package bb.gui.swing.picker;

import bb.common.PartBasicInfo;
import bb.gui.ClientContext;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.ElementAttribute;

public class PosPartTarget implements PickerTarget {
	private JLabel lbPartFrom;
	private JLabel lbPartTo;
	private JLabel lbPartType;
	private JLabel lbDescription;
	private JLabel lbModel;
	private JLabel lbCommodityCode;
	private JLabel lbProductCode;
	private JLabel lbMakeBuy;

	private JTextField txtPartFrom;
	private JTextField txtPartTo;
	private PartTypeWithAllComboBox txtPartType;
	private JTextField txtDescription;
	private JTextField txtModel;
	private JTextField txtCommodityCode;
	private JTextField txtProductCode;
	private MakeBuyComboBox txtMakeBuy;

	private TableLayoutEx layout;

	private JPanel searchPane;

	private int sizePerPage = 30;

	public PosPartTarget() {
		this("");
	}

	/**
	 * pnLike seeds the part-number field, so the first query already filters on it; the
	 * no-argument constructor passes an empty string, leaving that filter blank.
	 */
	public PosPartTarget(String pnLike) {
		lbPartFrom = new JLabel(
				EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom"));
		lbPartTo = new JLabel(
				EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartTo"));
		lbPartType = new JLabel(
				EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartType"));
		lbDescription = new JLabel(
				EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Description"));
		lbModel = new JLabel(EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Model"));
		lbCommodityCode = new JLabel(EngineeringUtil
				.getString("PartHomePageByTwoPartsAndDesSearchPane.CommodityCode"));
		lbProductCode = new JLabel(
				EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.ProductCode"));
		lbMakeBuy = new JLabel(EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.MakeBuy"));

		txtPartFrom = new JTextField();
		txtPartTo = new JTextField();
		txtPartType = new PartTypeWithAllComboBox();
		txtDescription = new JTextField();
		txtModel = new JTextField();
		txtCommodityCode = new JTextField();
		txtProductCode = new JTextField();
		txtMakeBuy = new MakeBuyComboBox(true);

		// Five label/field pairs fill this grid: in each constraint string below, the first index
		// picks the pair's slot (0 to 4) and the second puts the label at 0 and its field at 1.
		layout = new TableLayoutEx(new double[] { -1, -1, -1, -1, -1 }, new double[] { -2, -2 }, 5, 5);
		searchPane = new JPanel(layout);

		searchPane.add(lbPartFrom, "0,0");
		searchPane.add(txtPartFrom, "0,1");
		searchPane.add(lbDescription, "1,0");
		searchPane.add(txtDescription, "1,1");
		searchPane.add(lbModel, "2,0");
		searchPane.add(txtModel, "2,1");
		searchPane.add(lbCommodityCode, "3,0");
		searchPane.add(txtCommodityCode, "3,1");
		searchPane.add(lbProductCode, "4,0");
		searchPane.add(txtProductCode, "4,1");

		txtPartFrom.setText(pnLike);
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> col = new ArrayList<ElementAttribute>();
		// Every column key is this prefix plus a property path such as partPk.partNumber; only the
		// description column passes true as the last flag.
		String prefix = "bb2.";

		col.add(PickerUI.createColumn(prefix + "partPk.partNumber", BB2Translator
				.getString("PartTarget.Part"), false));
		col.add(PickerUI.createColumn(prefix + "partPk.partType", BB2Translator
				.getString("PartTarget.Type"), false));
		col.add(HyperElementTable.createClientProperty(prefix + "onhand", BB2Translator
				.getString("PartTarget.Onhand"), false, new NumberRenderer()));
		col.add(HyperElementTable.createClientProperty(prefix + "posOnhand", BB2Translator
				.getString("PartTarget.PosOnhand"), false, new NumberRenderer()));
		// Unlike the two quantity columns, list price names its renderer as a string, the
		// NumberRenderer class name followed by "@0", rather than passing an instance.
		col.add(HyperElementTable.createClientProperty(prefix + "listPrice", BB2Translator
				.getString("PartTarget.ListPrice"), false, NumberRenderer.class.getName() + "@" + 0));
		col.add(PickerUI.createColumn(prefix + "description", BB2Translator
				.getString("PartTarget.Description"), true));
		return col;
	}

	@Override
	public Collection getObjects(String input, int page, int sizePerPage) throws Exception {
		// The offset is page times page size, so page 2 at 30 per page starts at row 60 and page 0
		// at row 0. The filters come from the five text fields, and input is not consulted; the
		// nulls and flags are passed through unchanged.
		return EngServerActionManager.getInstance().findAllPartsWithOnhandInfo(getPartFrom(),
				null, null, getDescription(), getModel(),
				getCommodityCode(), getProductCode(), ClientContext.getLanguageCode(),
				null, true, false, page * sizePerPage, sizePerPage);
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		// This receives the same field values and language code as getObjects, so the count the
		// picker pages by describes the same rows that getObjects fetches.
		return EngServerActionManager.getInstance().getAllPartsWithOnhandInfoCount(getPartFrom(),
				null, null, getDescription(), getModel(),
				getCommodityCode(), getProductCode(), ClientContext.getLanguageCode(), null,
				false);
	}

	@Override
	public Object getResult(Object obj) {
		// The selected PartBasicInfo is returned unchanged, and any other object, null included,
		// yields null.
		if (obj instanceof PartBasicInfo) {
			return (PartBasicInfo) obj;
		} else {
			return null;
		}
	}

	@Override
	public String getWindowTitle() {
		return BB2Translator.getString("PartTarget.PickPart");
	}

	@Override
	public void setupComponent(final PickerUI pickerUI) {

		// Clears whatever the input pane held before adding the form, so only this search pane
		// remains in it.
		pickerUI.getMap().get(this).getInputPane().removeAll();
		pickerUI.getMap().get(this).getInputPane().add(searchPane,
				BorderLayout.CENTER);

		// One listener serves all five fields, and every insert, removal or attribute change
		// reloads, so each keystroke leads to a refresh. Each call of setupComponent registers
		// another copy on every field.
		DocumentListener docListener = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				eventAction(pickerUI);
			}

			public void insertUpdate(DocumentEvent e) {
				eventAction(pickerUI);
			}

			public void removeUpdate(DocumentEvent e) {
				eventAction(pickerUI);
			}
		};

		txtPartFrom.getDocument().addDocumentListener(docListener);
		txtDescription.getDocument().addDocumentListener(docListener);
		txtModel.getDocument().addDocumentListener(docListener);
		txtCommodityCode.getDocument().addDocumentListener(docListener);
		txtProductCode.getDocument().addDocumentListener(docListener);

		// requestFocus
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Focus is requested only after pending events are handled, by which point the
				// search pane added above has been laid out and can accept it.
				txtPartFrom.requestFocus();
			}
		});
	}

	/**
	 * The page count is reset before reloading, so a changed filter is not paged from the position
	 * reached under the old one.
	 */
	private void eventAction(PickerUI pickerUI) {
		pickerUI.getMap().get(this).resetPageCount();
		pickerUI.getMap().get(this).updateData();
	}

	/**
	 * These getters return the raw field text without trimming; an empty field goes to the server
	 * as an empty string.
	 */
	private String getPartFrom() {
		return txtPartFrom.getText();
	}

	private String getDescription() {
		return txtDescription.getText();
	}

	private String getModel() {
		return txtModel.getText();
	}

	private String getCommodityCode() {
		return txtCommodityCode.getText();
	}

	private String getProductCode() {
		return txtProductCode.getText();
	}
}
