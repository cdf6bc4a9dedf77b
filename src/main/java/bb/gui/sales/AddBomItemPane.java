/*
 * Abstract input panel where the user enters a BOM number and picks a part type, then opens a BOM
 * tree selection tab. Pressing the go-to button, or Enter via setupEnterKey, runs check, which
 * confirms the BOM exists and, in tool mode, that a tool list exists. When check passes,
 * showSelectUI opens BomTreeSelectUI. When that tab fires its action, the subclass's
 * operationAfterCheck reads the selection through the getSelected methods and the tab is closed.
 * selectUI is null until the first successful check, so those getters are valid only after that.
 */
package bb.gui.sales;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.bom.BomTreeSelectUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.toollist.ToolListActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.BrowserButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class AddBomItemPane extends JPanel {

    JPanel mainPane = new JPanel();
    JPanel pickPartPane = new JPanel();
    JPanel partPane = new JPanel();
    BillNumberBrowsePane txtBomNumber = new BillNumberBrowsePane();
    JButton btnGotoBom = new BrowserButton(IconStore.GOTO_ICON);
    Component parent = null;
    BomTreeSelectUI selectUI = null;
    boolean showSpare = true;
    /**
     * Passed to BomTreeSelectUI together with showSpare.
     */
    boolean replace = false;
    boolean isTool;
    PartTypeComboBox txtPartType = new PartTypeComboBox();

    public AddBomItemPane(Component parent) {
        this(parent, false);
    }

    public AddBomItemPane(Component parent, boolean isTool) {
        this(parent, isTool, true);
    }

    public AddBomItemPane(Component parent, boolean isTool, boolean showSpare) {
        this(parent, isTool, showSpare, false);
    }

    public AddBomItemPane(Component parent, boolean isTool, boolean showSpare, boolean replace) {
        this.showSpare = showSpare;
        this.replace = replace;
        this.parent = parent;
        // isTool enables the tool-only branches in init, check and showSelectUI, and sets the
        // part source to TOOL ROOM instead of INVENTORY.
        this.isTool = isTool;
        init();
        WindowUtil.setBackgroundColor(this, ColorStore.BACKGROUND_ADD_PANE);
    }

    private void init() {
        setLayout(new BorderLayout());
        setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("AddBomItemPane.AddBOMItem"), new Insets(0, 5, 5, 5)));
        add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new BorderLayout());

        mainPane.add(partPane, BorderLayout.SOUTH);
        partPane.setLayout(new GridLayout(2, 1));
        partPane.add(new JLabel(SalesUtil.getString("AddBomItemPane.BomNumber")), null);

        partPane.add(pickPartPane, null);

        JPanel bomPane = new JPanel(new BorderLayout());
        bomPane.add(txtBomNumber, BorderLayout.CENTER);
        bomPane.add(txtPartType, BorderLayout.EAST);
        if (isTool) {
            // In tool mode the BOM browse button is hidden, leaving the number to be typed.
            txtBomNumber.getButton().setVisible(false);
        }
        setBomTextFieldColumnLength(12);
        pickPartPane.setLayout(new BorderLayout());
        pickPartPane.add(bomPane, BorderLayout.CENTER);
        pickPartPane.add(btnGotoBom, BorderLayout.EAST);
        btnGotoBom.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doGoToBom();
            }
        });

        btnGotoBom.setToolTipText(SalesUtil.getString("AddBomItemPane.ClicktogotoBOM"));
        ClientUtil.setupEnterKey(mainPane, btnGotoBom);
    }

    protected void doGoToBom() {
        if (check()) {
            showSelectUI();
        }
    }

    private boolean check() {
        // Trimming first makes a field of spaces count as empty, so it gets the missing-number
        // message.
        ClientUtil.trimWindowTextFields(this);
        String pn = txtBomNumber.getText();
        String pa = (String) txtPartType.getSelectedItem();
        // This calls the overridable isTool method, while init and showSelectUI read the field
        // directly, so a subclass override changes only this check.
        boolean isTool = isTool();
        if (pn.equals("")) {
            CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.MissingBOMnumberpleaseinputit"));
            txtBomNumber.requestFocus();
            return false;
        }
        if (!BomActionManager.isBomExistent(getBillPK())) {
            // The message shows the number and type joined by a comma, the same pair getBillPK
            // uses for the lookup.
            CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.BOM0doesnotexist", (pn + "," + pa)));
            txtBomNumber.getTextField().selectAll();
            txtBomNumber.requestFocus();
            return false;
        }
        if (isTool) {
            if (!ToolListActionManager.isToolListExistent(getBillPK())) {
                CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.ToolList0doesnotexist", (pn + "," + pa)));
                txtBomNumber.getTextField().selectAll();
                txtBomNumber.requestFocus();
                return false;
            }
        }
        // Selecting the text on success lets the next entry overwrite it.
        txtBomNumber.getTextField().selectAll();
        return true;
    }

    public BillPK getBillPK() {
        ClientUtil.trimWindowTextFields(this);
        BillPK pk = new BillPK();
        pk.setBillNumber(txtBomNumber.getText().trim());
        pk.setBillType((String) txtPartType.getSelectedItem());
        return pk;
    }

    public boolean isTool() {
        return isTool;
    }

    private void showSelectUI() {
        ActionListener l = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                try {
                    // If operationAfterCheck throws, dispose is skipped, so the tab stays open and
                    // the error is shown.
                    operationAfterCheck();
                    selectUI.dispose();
                } catch (Exception e) {
                    ClientUtil.showException(AddBomItemPane.this, e);
                }
            }
        };
        // A new selection UI is created on every successful check; the getters below read only the
        // latest one.
        selectUI = new BomTreeSelectUI(getBillPK(), l, showSpare, replace);
        selectUI.setTitle(getTitle());
        // Tool mode takes parts from TOOL ROOM and normal mode from INVENTORY.
        selectUI.setPartFrom(isTool ? "TOOL ROOM" : "INVENTORY");
        AbstractMainUI.getInstance().showTab(selectUI);
    }

    public Map getSelectedItem() {
        return selectUI.getSelectedItem();
    }

    public LinkedHashMap<BB2Part, BigDecimal> getSelectedBB2PartItem() {
        return selectUI.getSelectedBB2PartItem();
    }

    public LinkedHashMap<BB2Part, String> getSelectedBB2PartItemAndComments() {
        return selectUI.getSelectedBB2PartItemAndComments();
    }

    public LinkedHashMap<BB2Part, String> getSelectedBB2Replacement() {
        return selectUI.getSelectedBB2Replacement();
    }

    public BomTreeSelectUI getSelectUI() {
        return selectUI;
    }

    public abstract void operationAfterCheck() throws Exception;

    /**
     * Used as the selection tab's title; subclasses can override it.
     */
    public String getTitle() {
        return SalesUtil.getString("AddBomItemPane.AddBOM");
    }

    public void setBomTextFieldColumnLength(int length) {
        // init sets 12 columns; callers can widen or narrow the field after construction.
        txtBomNumber.getTextField().setColumns(length);
    }
}
