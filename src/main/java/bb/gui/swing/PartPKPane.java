/*
 * Shows a part key as text next to a link button that opens the part view or tool view for it.
 * setPK formats the text and enables the link. setBB2Part also records the part and whether it
 * comes from the tool room, which decides which view the link opens.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.man.toolroom.ToolActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartPKPane extends JPanel {

    BorderLayout layout = new BorderLayout();
    DisplayTextField txtPartNumber = new DisplayTextField(true);
    PartPK partPK = null;
    BB2Part part = null;
    BrowserButton btnLink = new BrowserButton();
    private boolean isTool = false;

    public PartPKPane() {
        this(null);
    }

    public PartPKPane(String partNumber, String partType) {
        this(new PartPK(partNumber, partType));
    }

    public PartPKPane(PartPK pk) {
        init();
        setPK(pk);
    }

    /**
     * The text is the number followed by the type in brackets: A100 with FG shows as A100, [FG].
     * The link stays disabled for a null key or the part number NA, and isTool and part are not
     * changed here.
     */
    public void setPK(PartPK partPK) {
        this.partPK = partPK;
        if (partPK == null) {
            txtPartNumber.setText("");
        } else {
            txtPartNumber.setText(partPK.getPartNumber() + ", [" + partPK.getPartType() + "]");
        }
        btnLink.setEnabled(partPK != null && !partPK.getPartNumber().equals("NA"));
        revalidate();
    }

    /**
     * part and its partFrom must be non-null; the tool flag is set when partFrom matches TOOL
     * ROOM, ignoring case.
     */
    public void setBB2Part(BB2Part part) {
        this.part = part;
        setPK(part.getPartPk());
        setIsTool(part.getPartFrom().equalsIgnoreCase("TOOL ROOM"));
    }

    public void setBB2Part(String partNumber, String partType, String partFrom) {
        setBB2Part(new BB2Part(partNumber, partType, partFrom));
    }

    public void setBB2Part(PartPK pk, String partFrom) {
        setBB2Part(new BB2Part(pk, partFrom));
    }

    public void setIsTool(boolean isTool) {
        this.isTool = isTool;
    }

    public boolean isTool() {
        return isTool;
    }

    private void init() {
        this.setLayout(layout);
        txtPartNumber.setText("");
        layout.setHgap(0);
        btnLink.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnLink_actionPerformed(e);
            }
        });
        this.add(txtPartNumber, BorderLayout.CENTER);
        this.add(btnLink, BorderLayout.EAST);
    }

    public PartPK getPartPK() {
        return partPK;
    }

    public BB2Part getBB2Part() {
        return part;
    }

    /**
     * Non-tool parts open through a class looked up by name under the main UI package, by calling
     * its static showPart(Component, PartPK). For a static method, the class passed to invoke as
     * its target is ignored. Any lookup or call failure is shown to the user.
     */
    void btnLink_actionPerformed(ActionEvent e) {
        if (partPK == null) {
            return;
        }
        if (!isTool) {
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".eng.part.PartActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showPart", new Class[]{Component.class, PartPK.class});
                m.invoke(clazz, new Object[]{this, partPK});
            } catch (Exception ee) {
                ClientUtil.showException(ee);
            }
        } else {
            ToolActionManager.showTool(this, partPK);
        }
    }

    public JTextField getPartNumberTextField() {
        return txtPartNumber;
    }

    /**
     * Returns the displayed text, which includes the bracketed type, not the bare part number.
     */
    public String getPartNumber() {
        return txtPartNumber.getText();
    }
}
