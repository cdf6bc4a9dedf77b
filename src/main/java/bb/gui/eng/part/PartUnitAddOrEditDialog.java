/*
 * Modal dialog that either adds a unit row to the part shown in the parent `UWPartUnitPane` or
 * edits an existing row's `PartUnitVO`. A non-null node selects edit mode. In that mode the unit
 * is shown read-only and the node's user object is changed in place. A null node selects add mode,
 * where the unit is picked from a combo box and a new VO is appended to the parent's table. The
 * constructor fixes the mode, builds the layout, then fills the fields. The OK button validates
 * the input, writes the values and closes the dialog.
 */
package bb.gui.eng.part;

import bb.common.PartUnitPK;
import bb.common.PartUnitVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.PartUnitComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartUnitAddOrEditDialog extends JDialog {
    private UWPartUnitPane parent = null;
    private DisplayTextField txtPart = new DisplayTextField();
    private PartUnitComboBox cbUnit = new PartUnitComboBox();
    private DisplayTextField txtUnit = new DisplayTextField();
    private JTextField txtMultiplier = new JTextField();
    private NumberTextField txtListPrice = new NumberTextField();
    private PartUnitVO vo = null;
    private BB2Node node = null;
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    private JPanel mainPane = new JPanel(new TableLayout());

    public PartUnitAddOrEditDialog(UWPartUnitPane parent, BB2Node node) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        setModal(true);
        // The node must be stored before `init()` runs, because `init()` reads it to choose
        // between the unit combo box and the read-only unit field.
        if (node != null) {
            this.node = node;
            vo = (PartUnitVO) node.getUserObject();
            cbUnit.setEnabled(false);
        }
        init();
        // Called after `init()` so the fields it fills already exist in the layout.
        setVO();
        setSize(300, 200);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(new JLabel(EngineeringUtil.getString("UWPartFirstPane.PartNumber")));
        mainPane.add(txtPart);
        mainPane.add(new JLabel(EngineeringUtil.getString("UWPartGeneralPane.Unit")));
        if (node == null) {
            mainPane.add(cbUnit);
        } else {
            mainPane.add(txtUnit);
        }
        mainPane.add(new JLabel(EngineeringUtil.getString("PartUnitAddOrEditDialog.Multiplier")));
        mainPane.add(txtMultiplier);
        mainPane.add(new JLabel(EngineeringUtil.getString("UWPartInventoryPane.List_Price")));
        mainPane.add(PermissionPanel.getPricePanel(txtListPrice));
        mainPane.setBorder(ClientUtil.createEmptyBorder());

        // OK does not close the dialog by itself; `addOrUpdate` calls `dispose()` only after
        // validation passes.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addOrUpdate();
            }
        });
    }

    /**
     * Edit mode copies every field from the VO. Add mode only shows the parent's part as
     * "number,type", which needs `parent.vo` to be non-null.
     */
    private void setVO() {
        if (vo != null) {
            txtPart.setText(vo.getPk().getPartNumber() + "," + vo.getPk().getPartType());
            cbUnit.setSelectedItem(vo.getPk().getUnit());
            txtUnit.setText(vo.getPk().getUnit());
            txtMultiplier.setText(vo.getMultiplier());
            txtListPrice.setText(vo.getListPrice());
        } else {
            txtPart.setText(parent.vo.getPk().getPartNumber() + "," + parent.vo.getPk().getPartType());
        }
    }

    /**
     * Each validation failure returns before `dispose()`, so the dialog stays open for correction.
     * Add mode builds a new VO whose key is the parent part's key plus the chosen unit. Edit mode
     * changes multiplier and price on the node's own VO, so refreshing the node is enough to show
     * them.
     */
    private void addOrUpdate() {
        if (ClientUtil.isNullString(EngineeringUtil.getString("PartUnitAddOrEditDialog.Multiplier"), txtMultiplier, this))
            return;
        if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UWPartInventoryPane.List_Price"), txtListPrice, this))
            return;


        if (node == null) {
            vo = new PartUnitVO();
            // The selected unit is upper-cased before it goes into the key, so choosing "ea"
            // stores "EA".
            vo.setPk(new PartUnitPK(parent.vo.getPk(), ((String) cbUnit.getSelectedItem()).toUpperCase()));
            vo.setMultiplier(txtMultiplier.getText());
            vo.setListPrice(ClientUtil.getStringBigDeciaml(txtListPrice.getText()));
            // The new VO is added to the parent's table and the table is redrawn. Without
            // `updateUI()` the new row would not show.
            parent.table.addElement(vo);
            parent.table.updateUI();
        } else {
            // The unit is part of the key and cannot change in edit mode, so only multiplier and
            // list price are written.
            vo.setMultiplier(txtMultiplier.getText());
            vo.setListPrice(ClientUtil.getStringBigDeciaml(txtListPrice.getText()));
            node.updateUI();
        }
        dispose();
    }
}
