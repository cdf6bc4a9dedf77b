/*
 * Shows a read-only detail view of one part's material record. setVO fills the display fields from
 * a PartMaterialVO, and it fetches the revision and description separately through
 * PartActionManager. retrieveVO reloads the record from the engineering server by PartPK. The vo
 * field is the shared state: lookup, refresh, the update button and printing all read its key, so
 * it must be set before any of them run. Printing follows a fixed order: getConcretSettingPane
 * creates and stores the setting pane, and getConcretGenerator then hands that stored pane to the
 * PDF generator, which reads the record to print from it.
 */
package bb.gui.eng.material;

import bb.common.PartBasicInfo;
import bb.common.PartMaterialVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class MaterialUI extends ClientUI implements DetailUI, PrintableDetailUI {

	/**
	 * Current record; it stays null until setVO or a successful retrieveVO, and every method that
	 * reads its key assumes it is set.
	 */
	PartMaterialVO vo = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
	JTabbedPane tab = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	TableLayout borderLayout1 = new TableLayout(10, 5, true);
	JLabel jLabel1 = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel jLabel2 = new JLabel();
	DisplayTextField txtRevision = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	DisplayTextField txtMaterial = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	DisplayTextField txtMaterialType = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	DisplayTextField txtOuterDiameter = new DisplayTextField();
	JLabel jLabel7 = new JLabel();
	DisplayTextField txtInnerDiameter = new DisplayTextField();
	JLabel jLabel9 = new JLabel();
	DisplayTextField txtLength = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtEngDescription = new JTextArea();

	public MaterialUI() {
		init();
		ClientUtil.setHighlightComponent(txtPart.getPartNumberTextField());
		ClientUtil.setupWindow(this);
	}

	/**
	 * Ignores null, leaving both the screen and vo as they were. Diameters and length show as the
	 * formatted number, a space, then the unit, so a formatted value of 12 with unit mm reads "12
	 * mm".
	 */
	public void setVO(PartMaterialVO vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		buttonPane.getLookUpPane().setLookupText(vo.getPk().getPartNumber());
		setTitle(EngineeringUtil.getString("MaterialUI.Title", vo.getPk().getPartNumber() + ","
				+ vo.getPk().getPartType()));
		// Revision and engineering description are not taken from the material record, so a second
		// lookup by the same key supplies them.
		PartBasicInfo partInfo = PartActionManager.getPartBasicInfo(vo.getPk());
		txtEngDescription.setText(partInfo.getDescription());
		txtInnerDiameter.setText(ClientUtil.getNumberString(vo.getInnerDiameter()) + " "
				+ vo.getInnerDiameterUnit());
		txtLength.setText(ClientUtil.getNumberString(vo.getLength()) + " " + vo.getLengthUnit());
		txtMaterial.setText(vo.getMaterial());
		txtMaterialType.setText(vo.getType());
		txtOuterDiameter.setText(ClientUtil.getNumberString(vo.getOuterDiameter()) + " "
				+ vo.getOuterDiameterUnit());
		txtPart.setPK(vo.getPk());
		txtRevision.setText(partInfo.getRevision());
	}

	/**
	 * A null key means refresh, and the current record's key is reused, which requires vo to be
	 * set. When the server returns null, this returns null and vo keeps the old record.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		PartPK pk = null;
		if (key == null) {
			pk = vo.getPk();
		} else {
			pk = (PartPK) key;
		}
		PartMaterialVO tempvo = EngServerActionManager.getInstance().getPartMaterialByPk(pk);
		if (tempvo == null) {
			return null;
		}
		this.vo = tempvo;
		return this.vo;
	}

	/**
	 * The lookup text supplies only the part number; the part type is carried over from the record
	 * on screen.
	 */
	public Object getLookUpPK(String text) {
		return new PartPK(text, vo.getPk().getPartType());
	}

	/**
	 * Builds the screen: a tabbed General page in the center holds label and field pairs in
	 * display order, the button pane sits at the bottom, and the text fields are made
	 * non-editable.
	 */
	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		jPanel1.setLayout(borderLayout1);
		jLabel1.setText(EngineeringUtil.getString("MaterialUI.Part"));
		jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		jLabel2.setText(EngineeringUtil.getString("MaterialUI.Revision"));
		jLabel3.setText(EngineeringUtil.getString("MaterialUI.Material"));
		txtMaterial.setEditable(false);
		jLabel4.setText(EngineeringUtil.getString("MaterialUI.Type"));
		txtMaterialType.setEditable(false);
		txtMaterialType.setText("");
		jLabel5.setText(EngineeringUtil.getString("MaterialUI.OuterDiameter"));
		txtOuterDiameter.setEditable(false);
		txtOuterDiameter.setText("");
		jLabel7.setText(EngineeringUtil.getString("MaterialUI.InnerDiameter"));
		txtInnerDiameter.setEditable(false);
		txtInnerDiameter.setText("");
		jLabel9.setText(EngineeringUtil.getString("MaterialUI.Length"));
		txtLength.setEnabled(true);
		txtLength.setEditable(false);
		txtLength.setText("");
		jLabel11.setText(EngineeringUtil.getString("MaterialUI.EngDescription"));
		txtEngDescription.setEditable(false);
		txtEngDescription.setText("");
		txtEngDescription.setLineWrap(true);
		txtEngDescription.setWrapStyleWord(true);
		txtRevision.setEditable(false);
		txtRevision.setText("");
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tab, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
        tab.add(jPanel1, EngineeringUtil.getString("MaterialUI.General"));
		jPanel1.add(jLabel1, null);
		jPanel1.add(txtPart, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(txtRevision, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(txtMaterial, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(txtMaterialType, null);
		jPanel1.add(jLabel5, null);
		jPanel1.add(txtOuterDiameter, null);
		jPanel1.add(jLabel7, null);
		jPanel1.add(txtInnerDiameter, null);
		jPanel1.add(jLabel9, null);
		jPanel1.add(txtLength, null);
		jPanel1.add(jLabel11, null);
		jPanel1.add(jScrollPane1, null);
		// The description area wraps at word boundaries and sits in the scroll pane's viewport, so
		// long descriptions scroll instead of stretching the page.
		jScrollPane1.getViewport().add(txtEngDescription, null);
		
		// The update action opens the editing screen for the current part key through
		// MaterialActionManager, shows it in the main window, then disposes this read-only view.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = MaterialActionManager.createUpdateUI(MaterialUI.this, vo.getPk());
				AbstractMainUI.getInstance().showTab(ui);
				AbstractMainUI.getInstance().showTab(ui);
				MaterialUI.this.dispose();
			}
		});
	}

	/**
	 * Only getConcretSettingPane assigns this, and getConcretGenerator passes it on, so it is null
	 * if the generator is requested first.
	 */
	MaterialPrintSettingPane settingPane;

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return settingPane = new MaterialPrintSettingPane(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new MaterialUIPrintGenerator(settingPane);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The print data is the single record currently held in vo.
		return new Object[] { vo };
	}

}
