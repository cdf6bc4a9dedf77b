/*
 * Read-only detail tab for one operating instructions type, showing its id, description and serial
 * number type, with buttons to edit, add, look up another id or refresh. setVO fills the fields
 * and loads the inspection item list for the type. getLookUpPK and retrieveVO give the framework
 * the key and the record for lookups and refreshes. The edit button and a null-key refresh both
 * read vo, so setVO has to run before either is used.
 */
package bb.gui.man.oi.type;

import bb.common.BB2Util;
import bb.common.OperatingInstructionsTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.item.InspectionItemListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class OperatingInstructionsTypeUI extends ClientUI implements DetailUI {

    private DisplayTextField txtId = new DisplayTextField();
    private DisplayTextField txtDescription = new DisplayTextField();
    /**
     * Button names come from this spec string; init gives the update and add buttons localized
     * labels.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit,add,lookup|close");
    private OperatingInstructionsTypeVO vo = null;
    /**
     * Inspection items belonging to this type; setVO sets its type id before loading it.
     */
    private InspectionItemListUI listUI = new InspectionItemListUI();
    private JTextField txtSerialNumberType = new DisplayTextField();

    public OperatingInstructionsTypeUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());

        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JPanel topPane = new JPanel(new TableLayout());
        mainPane.add(topPane, BorderLayout.NORTH);
        topPane.setBorder(ClientUtil.createGeneralTitleBorder());
        topPane.add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsTypePane.Id")));
        topPane.add(txtId);
        topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.Description")));
        topPane.add(txtDescription);
        topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.SerialNumberType")));
        topPane.add(txtSerialNumberType);

        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getUpdateButton().setText(ManufacturingUtil.getString("OperatingInstructionsTypeUI.UpdateOperatingInstructionType"));
        buttonPane.getAddButton().setText(ManufacturingUtil.getString("OperatingInstructionsTypeUI.AddOperatingInstructionType"));
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Opens the edit wizard for the shown record by its id; createUpdateUI returns
                // null after a load error.
                AbstractMainUI.getInstance().showTab(OperatingInstructionsTypeActionManager.createUpdateUI(OperatingInstructionsTypeUI.this, vo.getIi()));
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(OperatingInstructionsTypeActionManager.createAddUI());
            }
        });

        JTabbedPane centerPane = new JTabbedPane();
        listUI.getOperationPane().getEditButton().setText(ManufacturingUtil.getString("OperatingInstructionsTypeUI.UpdateInspectItem"));
        listUI.getOperationPane().getAddButton().setText(ManufacturingUtil.getString("OperatingInstructionsTypeUI.AddInspectItem"));
        centerPane.add(ManufacturingUtil.getString("OperatingInstructionsTypeUI.InspectionItem"), listUI.getMainPaneWithoutTitle());
        // The inspection item tab is built here and filled by setVO, but it stays hidden.
        centerPane.setVisible(false);
        mainPane.add(centerPane);
    }

    public void setVO(OperatingInstructionsTypeVO vo) {
        this.vo = vo;
        setTitle(ManufacturingUtil.getString("OperatingInstructionsTypeUI.Title", "" + vo.getIi()));
        // The lookup field is prefilled with the current id, e.g. id 12 shows "12".
        buttonPane.getLookUpPane().getTextField().setText("" + vo.getIi());
        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
        // The serial number type text is looked up under a key built from the stored value, and
        // only when that value is non-empty; otherwise the field keeps its previous text.
        if (BB2Util.isNotEmptyString(vo.getSerialNumberType())) {
            txtSerialNumberType.setText(ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox." + vo.getSerialNumberType()));
        }
        listUI.setOperatingInstructionsTypeId(vo.getIi());
        // initData runs after the id is set, so the item list queries for this type.
        listUI.initData();
    }

    public Object getLookUpPK(String text) {
        // Invalid lookup text is reported against the lookup field and yields null instead of a
        // key.
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("UWOperatingInstructionsTypePane.Id"), buttonPane.getLookUpPane().getTextField(), this)) {
            return null;
        }
        return new Integer(ClientUtil.getStringNumber(text));
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        Integer ii = (Integer) key;
        if (ii == null) {
            // A null key reloads the record already shown, which serves as a refresh.
            ii = vo.getIi();
        }
        return ManServerActionManager.getInstance().getOperatingInstructionsType(ii);
    }
}
