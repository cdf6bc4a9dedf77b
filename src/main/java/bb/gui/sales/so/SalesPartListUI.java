/*
 * Window that shows one part's sales result: a header with part key, revision, unit and
 * description, above a table of the result's items. setVO fills the header and table from a
 * BillSalesResult, and retrieveVO fetches a fresh result from the server and stores it. The held
 * result in vo also feeds lookup keys and printing, and the print generator reads that field
 * directly.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.common.BillSalesResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SalesPartListUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * The lookup pane's text box in this button pane is filled with the part number in setVO.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    /**
     * Columns come from this resource; the print generator builds its tables from the same
     * resource, so changing it changes both screen and printout.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillItemSalesResult.xml");

    JPanel mainPane = new JPanel(new BorderLayout(5, 10));
    JPanel generalPane = new JPanel(new BorderLayout(0, 5));
    JPanel topPane = new JPanel(new GridLayout(1, 0, 5, 5));
    JPanel bottomPane = new JPanel(new BorderLayout(5, 5));

    JLabel lbPart = new JLabel();
    PartPKPane partPkPane = new PartPKPane();

    JLabel lbRev = new JLabel();
    RevisionBrowserPane txtRev = new RevisionBrowserPane();

    JTextField txtUnit = new DisplayTextField();
    JLabel lbUnit = new JLabel();

    JLabel lbDescription = new JLabel();
    JTextField txtDescription = new DisplayTextField();

    JPanel pane1 = new JPanel(new TableLayout(5, 5));
    JPanel pane2 = new JPanel(new TableLayout(5, 5));
    JPanel pane3 = new JPanel(new TableLayout(5, 5));

    /**
     * Null until setVO or retrieveVO sets it; retrieveVO with a null key, getLookUpPK and the
     * print generator all dereference it, so they need it set first.
     */
    BillSalesResult vo;

    /**
     * Holds the pane built by the latest getConcretSettingPane call; each call replaces it.
     */
    SalesPartListPrintSettingPane settingPane = null;

    public SalesPartListUI() {
        try {
            // Components must be built and laid out by init before setupWindow runs; an exception
            // is only printed, so the window is still constructed.
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setVO(BillSalesResult vo) {
        this.vo = vo;

        if (vo == null) {
            // A null result is stored, but the header fields and table keep whatever they showed
            // before.
            return;
        }

        // Prefilling the lookup box with the current part number means a lookup with unchanged
        // text targets the same part.
        this.windowButtonPane.getLookUpPane().setLookupText(vo.getPartPk().getPartNumber());
        this.setTitle(EngineeringUtil.getString("BomGeneralTabPane.SalesPartList"));

        partPkPane.setPK(vo.getPartPk());
        // The revision browser needs both the part key and the revision, not the revision alone.
        txtRev.setPartPK(vo.getPartPk(), vo.getRev());
        txtUnit.setText(vo.getUnit());
        txtDescription.setText(vo.getDescription());

        table.installTableData(vo.getItems());
    }

    /**
     * Sets label texts and builds the layout only; no data is loaded here.
     */
    private void init() {
        lbPart.setText(EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
        lbRev.setText(EngineeringUtil.getString("PartUIGeneralPane.Revision"));
        lbUnit.setText(EngineeringUtil.getString("PartUIGeneralPane.Unit"));
        lbDescription.setText(EngineeringUtil.getString("PartUIGeneralPane.Part_Description"));

        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(generalPane, BorderLayout.NORTH);
        // The item table sits in a scroll pane in mainPane's center, so long item lists scroll
        // under a fixed header area.
        mainPane.add(new JScrollPane(table));
        generalPane.add(topPane, BorderLayout.NORTH);
        generalPane.add(bottomPane);
        // topPane uses a one-row GridLayout, so these three panes share one row at equal widths,
        // while the description gets its own row with the field stretching right of its label.
        topPane.add(pane1);
        topPane.add(pane2);
        topPane.add(pane3);
        pane1.add(lbPart);
        pane1.add(partPkPane);
        pane2.add(lbRev);
        pane2.add(txtRev);
        pane3.add(lbUnit);
        pane3.add(txtUnit);
        bottomPane.add(lbDescription, BorderLayout.WEST);
        bottomPane.add(txtDescription);
    }

    /**
     * With a null key, the key is rebuilt from the current result's part number and type.
     * Otherwise the key must be a BillPK, or the cast fails. A null server answer leaves vo
     * unchanged and returns null. Only the field is updated; the header and table change only when
     * setVO is called.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        BillSalesResult temp = null;
        if (key == null) {
            temp = EngServerActionManager.getInstance().getBillSalesResult(new BillPK(vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType()));
        } else {
            temp = EngServerActionManager.getInstance().getBillSalesResult((BillPK) key);
        }
        if (temp != null) {
            this.vo = temp;
            return vo;
        }
        return null;
    }

    public Object getLookUpPK(String text) {
        // Typed text becomes the part number while the part type is carried over from the current
        // result, e.g. text "A-100" with current type X gives BillPK("A-100", X).
        return new BillPK(text, vo.getPartPk().getPartType());
    }

    // printable interface
    public PrintSettingPane getConcretSettingPane() {
        // A new pane is built on every call.
        return settingPane = new SalesPartListPrintSettingPane(this);
    }

    public TemplateGenerator getConcretGenerator() {
        // The generator reads this window's vo field when it writes output.
        return new SalesPartListUIPrintGenerator(this);
    }

    public Object[] getTemplatePrintData() {
        // The print data is a one-element array holding the current result.
        return new Object[]{vo};
    }

}
