/*
 * Shows one inspect standard read-only, with buttons to edit it, add another or look up a
 * different one by id. setVO must be called before the view is used. It stores the VO that the
 * edit button and a reload with a null key depend on, and it fills the title, the lookup field and
 * the display fields. getLookUpPK and retrieveVO turn lookup text into an ii and reload the record
 * from the server.
 */
package bb.gui.man.oi.std;

import bb.common.OperatingInstructionsInspectStandardVO;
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

public class OperatingInstructionsInspectStandardUI extends ClientUI implements DetailUI {

    private DisplayTextField txtId = new DisplayTextField();
    private DisplayTextField txtDescription = new DisplayTextField();

    /**
     * Of the buttons this spec names, only update and add get listeners in this class.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit,add,lookup|close");

    private OperatingInstructionsInspectStandardVO vo = null;
    
    public OperatingInstructionsInspectStandardUI(){
        init();
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JPanel topPane = new JPanel(new TableLayout());
        mainPane.add(topPane);
        topPane.setBorder(ClientUtil.createGeneralTitleBorder());

        topPane.add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsInspectStandardPane.Id")));
        topPane.add(txtId);
        topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsInspectStandardAddPane.Description")));
        topPane.add(txtDescription);

        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the update wizard for the VO last passed to setVO. The VO is read when the
                // button is clicked, not when the listener is built.
                AbstractMainUI.getInstance().showTab(OperatingInstructionsInspectStandardActionManager.createUpdateUI(OperatingInstructionsInspectStandardUI.this, vo.getIi()));
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(OperatingInstructionsInspectStandardActionManager.createAddUI());
            }
        });
    }

    public void setVO(OperatingInstructionsInspectStandardVO vo) {
        this.vo = vo;
        setTitle(ManufacturingUtil.getString("OperatingInstructionsInspectStandardUI.Title", "" + vo.getIi()));
        // Seeds the lookup field with the current ii so a lookup starts from this record.
        buttonPane.getLookUpPane().getTextField().setText("" + vo.getIi());

        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
    }

    public Object getLookUpPK(String name) {
        // Returns null when the lookup text field fails the integer check. Otherwise it parses
        // name into the Integer key.
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("UWOperatingInstructionsInspectStandardPane.Id"), buttonPane.getLookUpPane().getTextField(),
                this)) {
            return null;
        }
        return new Integer(ClientUtil.getStringNumber(name));
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        Integer ii = (Integer) key;
        // A null key reloads the record currently shown.
        if (ii == null) {
            ii = vo.getIi();
        }
        return ManServerActionManager.getInstance().getOperatingInstructionsInspectStandard(ii);
    }

}
