/*
 * Shows one part inspection result without editing it. setVO fills the header fields and the
 * inspection table from the result, then looks up the result's inspection type on the quality
 * server to fill a second tab with that type's items. The stored result is shared state: the edit
 * button passes it to the edit tab, and retrieveVO reads it again from the server. The add button
 * opens an add dialog that does not use the current result.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.common.PartInspectionResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.PartFromTextField;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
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
import javax.swing.JTextField;

/**
 * Part Inspection 显示和编辑
 */

public class PartInspectionUI extends ClientUI implements DetailUI {

    /**
     * Shows the part number and part type together as one PartPK, which setVO builds from the
     * result.
     */
    private PartPKPane txtPartNumber = new PartPKPane();

    private PartFromTextField txtPartFrom = new PartFromTextField();

    private JTextField txtType = new DisplayTextField();

    private JTextField txtDescription = new DisplayTextField();

    /**
     * Holds the result's own inspection rows, while typeTable holds the items defined by the
     * inspection type, which setTypeTable loads separately.
     */
    private InspectionTypeItemTable table = new InspectionTypeItemTable();

    private InspectionTypeItemTable typeTable = new InspectionTypeItemTable();

    //组件
    private JPanel generalPane = new JPanel();

    JTabbedPane tabPane = new JTabbedPane();

    /**
     * Stays null until setVO is called; the edit action and retrieveVO both read it.
     */
    private PartInspectionResult result = null;

    private ButtonPane windowButtonPane = ButtonPaneFactory
	    .createButtonPane("help,refresh,edit,add|close");

    public PartInspectionUI() {
	init();
	ClientUtil.setupWindow(this);
    }

    private void init() {

	//布局UI
	this.setLayout(new BorderLayout());

	//general
	generalPane.setBorder(BorderFactory.createTitledBorder(CompanySettingsUtil
		.getString("PartTypeUI.General")));
	generalPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
	generalPane.setLayout(new TableLayout(5, 5));
	generalPane.add(new JLabel(QualityUtil.getString("PartInspectionUI.Part")));
	generalPane.add(txtPartNumber);
	generalPane.add(new JLabel(QualityUtil.getString("PartInspectionUI.PartFrom")));
	generalPane.add(txtPartFrom);
	generalPane.add(new JLabel(QualityUtil
		.getString("PartInspectionUI.InspectionType")));
	generalPane.add(txtType);
	generalPane.add(new JLabel(QualityUtil
		.getString("PartInspectionUI.Description")));
	generalPane.add(txtDescription);

	tabPane.add(new JScrollPane(table), QualityUtil
		.getString("PartInspectionUI.PartInspection")); // Part Inspection
	tabPane.add(new JScrollPane(typeTable), QualityUtil
		.getString("PartInspectionUI.ParentContent")); // parent content

	this.add(generalPane, BorderLayout.NORTH);
	this.add(tabPane, BorderLayout.CENTER);
	this.add(windowButtonPane, BorderLayout.SOUTH);

	//事件监听
	//edit
	windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Opens the edit UI in a new main-window tab for the result stored at click time, which is
		// null if setVO has not run yet.
		AbstractMainUI.getInstance().showTab(
			PartInspectionActionManager.createEditUI(PartInspectionUI.this,
				result));
	    }
	});

	//AddButton
	windowButtonPane.getAddButton().addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		AbstractMainUI.getInstance().showTab(
			AddUI.createAddDialog(new PartInspectionAddPane(), QualityUtil
				.getString("PartInspectionAddPane.AddPartInspection")));
	    }
	});
    }

    //set value
    public void setVO(PartInspectionResult result) {
	// The field is assigned even for null, but the widgets then keep their previous contents
	// because only a non-null result refreshes them.
	this.result = result;
	if (result != null) {
	    txtPartNumber.setPK(new PartPK(result.getPartNumber(), result
		.getPartType()));
	    txtPartFrom.setText(result.getPartFrom());
	    txtDescription.setText(result.getDescription());
	    txtType.setText(result.getInspectionType());
	    table.installTableData(result.getInspections());

	    // Runs last because it reads the field assigned above rather than taking the result as an
	    // argument.
	    setTypeTable();
	}
    }

    //显示 type table
    private void setTypeTable() {
	try {
	    String type = result.getInspectionType();
	    // A null or empty type skips the server call, and so does a type the server does not
	    // return; either way typeTable keeps whatever it showed before.
	    if (type != null && !"".equals(type)) {
		InspectionTypeVO typeVO = QualityServerActionManager.getInstance()
			.getInspectionType(type);
		if (typeVO != null) {
		    typeTable.installTableData(typeVO.getInspectionTypeItems());
		}
	    }
	} catch (ServerActionException e) {
	    // Server errors are shown to the user instead of being thrown, so setVO still finishes
	    // with the header and the inspection table filled.
	    ClientUtil.showException(e);
	}
    }

    public Object getLookUpPK(String text) {
	return null;
    }

    public Object retrieveVO(Object pk) throws ServerActionException {
	// Reloads by passing the stored result to the server, so it relies on setVO having been called
	// first.
	return QualityServerActionManager.getInstance().getPartInspection(result);
    }

    public String getTitle() {
	return QualityUtil.getString("IrHomePage.PartInspection");
    }
}
