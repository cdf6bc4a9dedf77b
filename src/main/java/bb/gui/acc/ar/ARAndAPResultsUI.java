/*
 * Shows accounts receivable and payable entries found for one tracking number or vendor invoice.
 * They appear in two stacked tables, each with a total pane under it, and a search field runs a
 * new lookup. A lookup string is upper-cased and sent to findAPAR on
 * AccountingServerActionManager, which returns a map. setVO reads that map's "AR", "AP",
 * "ARTotal", "APTotal" and "input" entries into the tables, total panes, title and search field.
 * The map is kept so printing can reuse it, and the print generator is built from the setting pane
 * that getConcretSettingPane creates.
 */
package bb.gui.acc.ar;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2TextField;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.homepage.ColumnPane;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class ARAndAPResultsUI extends ClientUI implements
        PrintableDetailUI, DetailUI {

    /**
     * Button bar built from a spec string; init places it along the bottom of the window.
     */
    ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh,print|close");

    BB2TextField trackingText = new BB2TextField();
    BB2UIButton btnSelectAll = new BB2UIButton();
    HyperElementTable apTable = new HyperElementTable();
    HyperElementTable arTable = new HyperElementTable();

    /**
     * One column and two rows: init puts the AR pane in row 0 and the AP pane in row 1.
     */
    JPanel mainPane = new JPanel(new TableLayoutEx(new double[] { -1 },
            new double[] { -1, -1 }));

    JPanel arPane = new JPanel();
    /**
     * Total panes under each table, filled by setVO from the "ARTotal" and "APTotal" lists.
     */
    ARInvoiceByDateListUIInfoPane arTotalPane = new ARInvoiceByDateListUIInfoPane(
            false, true);

    JPanel apPane = new JPanel();
    ARInvoiceByDateListUIInfoPane apTotalPane = new ARInvoiceByDateListUIInfoPane(
            false, true);

    private BB2UIButton btnSearch = new BB2UIButton(GeneralUtil
            .getString("General.2Search"));
    JPanel operationPane = new JPanel();

    /**
     * Scroll pane for the AR table only; init wraps the AP table in a scroll pane of its own.
     */
    JScrollPane tablePane = new JScrollPane();

    /**
     * Last map passed to setVO, which getTemplatePrintData hands to printing; it is null until
     * setVO runs.
     */
    Map map = null;

    /**
     * Set only by getConcretSettingPane, and getConcretGenerator passes it along, so a generator
     * made before the setting pane receives null.
     */
    ARAndAPResultsPrintSettingPane settingPane = null;
    JPanel searchPane = new JPanel();

    public ARAndAPResultsUI() {
        initTable();
        init();
        ClientUtil.setupWindow(this);
    }

    private void initTable() {
        ArrayList<ElementAttribute> elementAttributes = new ArrayList<ElementAttribute>();

        // Column attributes for each table come from its XML configuration, and the list is
        // cleared between the two calls so the AP call starts empty.
        elementAttributes = ConfigurationBuilder.getElementTableAttribute(
                elementAttributes, "AccountsReceivableInfoVO.xml");
        arTable.registerElementClassAttributes(elementAttributes);
        arTable.initExtendColumn();
        arTable.setEditable(true);

        elementAttributes.clear();
        elementAttributes = ConfigurationBuilder.getElementTableAttribute(
                elementAttributes, "AccountsPayableInfoVO.xml");
        apTable.registerElementClassAttributes(elementAttributes);
        apTable.initExtendColumn();
        apTable.setEditable(true);

    }

    private void init() {
        this.setLayout(new BorderLayout());
        this
                .setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10,
                        10, 10));

        this.arPane.setLayout(new BorderLayout(0, 5));
        this.arPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil
                .getString("GeneralLedgerByDateListResult.AR"),
                new Insets(0, 3, 0, 3)));

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.setBorder(BorderFactory.createEmptyBorder());

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(arPane, "0,0");
        mainPane.add(apPane, "0,1");

        arPane.add(tablePane, BorderLayout.CENTER);
        arPane.add(arTotalPane, BorderLayout.SOUTH);
        tablePane.getViewport().add(arTable);

        apPane.setLayout(new BorderLayout(0, 5));
        apPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil
                .getString("Generailedger.AP"), new Insets(0, 3, 0, 3)));
        apPane.add(new JScrollPane(apTable), BorderLayout.CENTER);

        apPane.add(apTotalPane, BorderLayout.SOUTH);

        searchPane.setLayout(new TableLayoutEx(4, 2));
        searchPane.add(trackingText, "1,0");

        searchPane.setLayout(new WrapLayout(0, 0, 0));
        add(searchPane, BorderLayout.NORTH);

        JComponent[] comps = new JComponent[] { trackingText, btnSearch };
        int numComps = comps.length;
        // One label per entry in comps: the tracking field gets a required-field label, and the
        // search button gets a single-space label.
        String[] labels = {
                ClientUtil
                        .getRequisiteLabelString(AccountingUtil
                                .getString("ARHomePageLookupSearchPane.TrackingOrVendorInvoice")), " " };

        for (int i = 0; i < numComps; i++) {
            ColumnPane pane = new ColumnPane();
            JLabel label = new JLabel(labels[i]);
            pane.setLabel(label);
            pane.setComponent(comps[i]);
            ClientUtil.setBgColorExeptTextField(pane,
                    FreeUtil.ALL_UI_BACKGROUD_COLOR);

            searchPane.add(pane);

        }

        // A click goes through getResultByTracking, which rejects empty input before any server
        // call.
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getResultByTracking();
            }
        });

    }

    public TemplateGenerator getConcretGenerator() {
        return new ARAndAPResultsPrintGenerator(settingPane, this, arTotalPane,
                apTotalPane);
    }

    public PrintSettingPane getConcretSettingPane() {
        return settingPane = new ARAndAPResultsPrintSettingPane(this);
    }

    public Object getLookUpPK(String lookupKey) {
        return null;
    }

    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        // With no key given, the text in the search field is used instead.
        if (pk == null) {
            pk = trackingText.getText();
        }
        if (pk == null) {
            return null;
        }
        // The key is upper-cased, so "ab12" and "AB12" are sent as the same key, and it is stored
        // under "input" so setVO sets the title and search field from it.
        String key = pk.toString();
        key = key.toUpperCase();
        Map map = AccountingServerActionManager.getInstance().findAPAR(key);
        map.put("input", key);
        return map;
    }

    public void setVO(HashMap map) {
        try {
            this.map = map;

            // When the map has no "input" but the field has text, the title is left as it was and
            // the field text is written into the map as "input", so the printed map still holds
            // the search string.
            boolean key = map.get("input") == null
                    && BB2Util.isNotEmptyString(trackingText.getText());
            if (map.get("input") != null) {
                this.setTitle(AccountingUtil.getString(
                        "ARAndAPResultsUI.ARandAP", map.get("input")
                                .toString()));
                this.trackingText.setText(map.get("input").toString());
            }
            if (key) {
                map.put("input", trackingText.getText());
            }

            apTable.installTableData(map.get("AP"));
            arTable.installTableData(map.get("AR"));
            // Each total pane first gets null and then a list only when its entry is present and
            // non-empty, so for a missing or empty total list the pane's last setData call is
            // null.
            apTotalPane.setData(null);
            arTotalPane.setData(null);
            // size only serves to test each list for emptiness.
            int size = 0;
            if (map.get("APTotal") != null) {
                List list = (List) map.get("APTotal");
                size = list.size();
                if (size > 0) {
                    apTotalPane.setData(list);
                }
            }
            if (map.get("ARTotal") != null) {
                List list = (List) map.get("ARTotal");
                size = list.size();
                if (size > 0) {
                    arTotalPane.setData(list);
                }
            }

            apPane.revalidate();
            arPane.revalidate();

        } catch (Exception e) {
            // Any exception while filling the view is shown to the user rather than thrown.
            ClientUtil.showException(e);
        }

    }

    public Object[] getTemplatePrintData() {
        return new Object[] { map };
    }

    /**
     * Looks up AR and AP entries by the tracking number or vendor invoice
     * entered in the search field and shows them.
     * 
     * @return the result map, or null if the input is empty
     */
    private Map getResultByTracking() {
        String txtInput = trackingText.getText();
        Map map = null;
        try {
            // Empty input shows a message and returns before any server call, leaving the current
            // view unchanged.
            if (BB2Util.isEmptyString(txtInput)) {
                CommonUI
                        .showMessage(
                                this,
                                BB2Translator
                                        .getString("HomePageSingleTextFieldSearchPane.Inputcantbeempty"));
                return null;
            }
            // The field is rewritten in upper case to match the key sent to findAPAR.
            String key = txtInput.toUpperCase();
            trackingText.setText(key);

            map = AccountingServerActionManager.getInstance().findAPAR(key);
        } catch (ServerActionException e) {
            // A server failure is printed to the error stream and map stays null.
            e.printStackTrace();
        }
        // The map here carries no "input" entry, so setVO takes the search text from the field.
        setVO((HashMap) map);

        return map;
    }

}
