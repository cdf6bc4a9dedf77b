/*
 * Read-only detail tab for one manual, showing its key and description with refresh, edit, add,
 * lookup and close buttons. setVO fills the fields, the title and the lookup text from a VO. Edit
 * opens the update wizard for the shown key, and add opens the add dialog, each in a new tab.
 * getLookUpPK turns lookup text into a key, and retrieveVO reloads a manual from the server by
 * that key, for the DetailUI framework.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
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

public class OperatingInstructionsManualUI extends ClientUI implements DetailUI {

    // UI widgets
    private DisplayTextField txtId = new DisplayTextField();
    private DisplayTextField txtDescription = new DisplayTextField();

    // button pane
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit,add,lookup|close");

    // VO from server
    private OperatingInstructionsManualVO vo = null;

    public OperatingInstructionsManualUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        // init layout
        setLayout(new BorderLayout());

        // init main pane
        JPanel mainPane = new JPanel(new BorderLayout());
        // The border gives 10-pixel margins on the top and sides and none at the bottom, where the
        // button pane sits.
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // init top pane
        JPanel topPane = new JPanel(new TableLayout());
        mainPane.add(topPane);
        topPane.setBorder(ClientUtil.createGeneralTitleBorder());

        // init identity
        topPane.add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsManualPane.Id")));
        topPane.add(txtId);

        // description
        topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsManualAddPane.Description")));
        topPane.add(txtDescription);

        // add to main UI
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);

        // init button listener
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Edit uses the vo from the last setVO call, so setVO must run before this button
                // is used.
                AbstractMainUI.getInstance().showTab(OperatingInstructionsManualActionManager.createUpdateUI(OperatingInstructionsManualUI.this, vo.getIi()));
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(OperatingInstructionsManualActionManager.createAddUI());
            }
        });
    }

    /**
     * vo must not be null. Its key fills the title, the lookup field and the id field, so the
     * lookup field starts with the shown manual's key.
     */
    public void setVO(OperatingInstructionsManualVO vo) {
        // save vo
        this.vo = vo;
        // set title
        setTitle(ManufacturingUtil.getString("OperatingInstructionsManualUI.Title", "" + vo.getIi()));

        // set look info
        buttonPane.getLookUpPane().getTextField().setText("" + vo.getIi());

        // set detail info
        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
    }

    public Object getLookUpPK(String text) {
        // check id is correct
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("UWOperatingInstructionsManualPane.Id"), buttonPane.getLookUpPane().getTextField(), this)) {
            return null;
        }

        return new Integer(ClientUtil.getStringNumber(text));
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        Integer ii = (Integer) key;
        // A null key falls back to the key of the manual already shown.
        if (ii == null) ii = vo.getIi();

        return ManServerActionManager.getInstance().getOperatingInstructionsManual(ii);
    }
}
