/*
 * A read-only detail screen for one output-file type, showing its id and description above a
 * button bar. setVO fills the title, the look-up field and both fields from the VO. The edit
 * button opens the update wizard for the ii shown, and the add button opens the add dialog. The
 * DetailUI hooks getLookUpPK and retrieveVO parse a typed id and refetch the record from the
 * server.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileTypeVO;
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

public class OperatingOutputFileTypeUI extends ClientUI implements DetailUI {
    private DisplayTextField txtId = new DisplayTextField();
    private DisplayTextField txtDescription = new DisplayTextField();
    /**
     * The spec string lists the buttons to build. Only the update and add buttons get listeners
     * here.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit,add,lookup|close"); //$NON-NLS-1$
    private OperatingOutputFileTypeVO vo = null;

    public OperatingOutputFileTypeUI() {
        init();
        // setupWindow is called after init, so all components already exist.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());

        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JPanel topPane = new JPanel(new TableLayout());
        mainPane.add(topPane);

        topPane.setBorder(ClientUtil.createGeneralTitleBorder());


        topPane.add(new JLabel(ManufacturingUtil.getString("UWOperatingOutputFileTypePane.Id"))); //$NON-NLS-1$
        topPane.add(txtId);
        topPane.add(new JLabel(ManufacturingUtil.getString("OperatingOutputFileTypeAddPane.Description"))); //$NON-NLS-1$
        topPane.add(txtDescription);

        this.add(mainPane);

        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // vo is read when the button is clicked, so the wizard opens for the VO most
                    // recently passed to setVO.
                    AbstractMainUI.getInstance()
                                  .showTab(OperatingOutputFileTypeActionManager.createUpdateUI(OperatingOutputFileTypeUI.this,
                                                                         vo.getIi()));
                }
            });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    AbstractMainUI.getInstance()
                                  .showTab(OperatingOutputFileTypeActionManager.createAddUI());
                }
            });
    }

    public void setVO(OperatingOutputFileTypeVO vo) {
        this.vo = vo;
        // The same ii is written as text to the title, the look-up field and the id field; for
        // example, ii 12 shows as "12" in all three.
        this.setTitle(ManufacturingUtil.getString("OperatingOutputFileTypeUI.Title", "" + vo.getIi())); //$NON-NLS-1$ //$NON-NLS-2$
        buttonPane.getLookUpPane().getTextField().setText("" + vo.getIi());
        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
    }

    public Object getLookUpPK(String text) {
        // Validation reads the look-up text field itself, while the number is parsed from the text
        // argument. A non-integer entry returns null.
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("UWOperatingOutputFileTypePane.Id"), buttonPane.getLookUpPane() //$NON-NLS-1$
                                                                                           .getTextField(), this)) {
            return null;
        } else {
            return new Integer(ClientUtil.getStringNumber(text));
        }
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        Integer ii = (Integer) key;

        // A null key falls back to the ii of the VO currently shown, so the current record is
        // reloaded.
        if (ii == null) {
            ii = this.vo.getIi();
        }

        return ManServerActionManager.getInstance().getOperatingOutputFileType(ii);
    }
}
