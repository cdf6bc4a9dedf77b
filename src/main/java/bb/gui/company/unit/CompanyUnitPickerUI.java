/*
 * A modal dialog that lets the user pick exactly one company unit or, in chart-of-account mode,
 * exactly one company-unit account from a topology pane. The constructor fixes the mode, then init
 * builds the pane, loads its data and wires two listeners. The OK listener sets the ok flag, and a
 * selection listener enables OK only while a single element of the wanted type is selected. After
 * the modal dialog returns, the caller reads isCanceled and the getter that matches the mode; the
 * other getter returns null.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitAccountVO;
import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.TDataBox;

/*
 * This UI will show a topo diagram for all company units and all the chart of
 * accounts. User can only choose one company unit or chart of account
 */
public class CompanyUnitPickerUI extends JDialog {
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
    private CompanyUnitTopoPane networkPane = null;
    /**
     * Set to true only by the OK button listener and never reset, so closing the window any other
     * way leaves it false.
     */
    private boolean ok = false;
    /**
     * Fixed in the constructor and read everywhere else: it picks the title, whether the pane can
     * explore accounts, which element type enables OK, and which getter can return a value.
     */
    private boolean pickChartAccountMode = false;

    public CompanyUnitPickerUI(Window parent) {
        this(parent, false);
    }

    public CompanyUnitPickerUI(Window parent, boolean pickChartAccount) {
        super(parent);
        // Must be assigned before init, because init reads the mode for the title and the pane.
        pickChartAccountMode = pickChartAccount;
        init(parent);
        ClientUtil.setupWindow(this);
    }

    /**
     * True after cancel, after closing the window, or before the dialog was confirmed.
     */
    public boolean isCanceled() {
        return !ok;
    }

    /**
     * Returns null unless OK was pressed, exactly one element is selected, the dialog is in unit
     * mode and that element's user object is a CompanyUnitVO; for example, after OK with one unit
     * node selected it returns that node's VO.
     */
    public CompanyUnitVO getSelectedCompanyUnit() {
        if (!ok) {
            return null;
        }
        TDataBox box = networkPane.getNetwork().getDataBox();
        if (box.getSelectionModel().size() == 1) {
            Element element = box.getSelectionModel().firstElement();
            if (pickChartAccountMode == false) {
                if (element.getUserObject() instanceof CompanyUnitVO) {
                    return (CompanyUnitVO) element.getUserObject();
                }
            }
        }
        return null;
    }

    /**
     * Mirrors getSelectedCompanyUnit, but answers only in chart-of-account mode and only for a
     * CompanyUnitAccountVO user object; a unit node selected in this mode yields null.
     */
    public CompanyUnitAccountVO getSelectedChartOfAccount() {
        if (!ok) {
            return null;
        }
        TDataBox box = networkPane.getNetwork().getDataBox();
        if (box.getSelectionModel().size() == 1) {
            Element element = box.getSelectionModel().firstElement();
            if (pickChartAccountMode == true) {
                if (element.getUserObject() instanceof CompanyUnitAccountVO) {
                    return (CompanyUnitAccountVO) element.getUserObject();
                }
            }
        }
        return null;
    }

    private void init(Window parent) {
        if (pickChartAccountMode) {
            setTitle(CompanySettingsUtil.getString("CompanyUnitPickerUI.TitlePickAccount"));
        } else {
            setTitle(CompanySettingsUtil
                    .getString("CompanyUnitPickerUI.TitlePickCompanyUnit"));
        }
        // No list-view button here; in account mode the pane adds account nodes only after the
        // user double-clicks a unit node.
        networkPane = new CompanyUnitTopoPane(false, pickChartAccountMode);
        // A server failure is shown to the user, but the dialog is still built, with the pane
        // possibly empty because installData clears it first.
        try {
            networkPane.installData();
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
        // Being modal, showing the dialog blocks the caller until it closes, so the getters are
        // read after the user's choice.
        setModal(true);
        setSize(900, 650);
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(networkPane, BorderLayout.CENTER);
        this.add(centerPane, BorderLayout.CENTER);

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok = true;
            }
        });

        // handle enable/disable ok button
        networkPane.getNetwork().getDataBox().getSelectionModel()
                .addDataBoxSelectionListener(new DataBoxSelectionListener() {
                    // OK is enabled only for a single selected element whose user object matches
                    // the mode. Two or more selected, nothing selected (firstElement is null) or
                    // the wrong type all fall through and disable it. Example: in account mode,
                    // selecting one unit node disables OK.
                    public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
                        boolean moreThanOneSelected = networkPane.getNetwork().getDataBox()
                                .getSelectionModel().size() > 1;
                        if (moreThanOneSelected == false) {
                            Element element = networkPane.getNetwork().getDataBox()
                                    .getSelectionModel().firstElement();
                            if (element != null) {
                                boolean clickCompanyUnit = element.getUserObject() instanceof CompanyUnitVO;
                                boolean clickAccount = element.getUserObject() instanceof CompanyUnitAccountVO;
                                if (pickChartAccountMode && clickAccount
                                        || !pickChartAccountMode && clickCompanyUnit) {
                                    buttonPane.getOkButton().setEnabled(true);
                                    return;
                                }
                            }
                        }
                        buttonPane.getOkButton().setEnabled(false);
                    }
                });
    }
}
