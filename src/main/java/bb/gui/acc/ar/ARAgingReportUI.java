/*
 * Builds the window for the aging report. It stacks the aging control pane at the top, an
 * initially empty centre panel exposed through getMainPane, and a help/print/close button bar at
 * the bottom. It also keeps the list UI it was opened from. Printing goes through
 * getConcretSettingPane and then getConcretGenerator, which pass the settings between them through
 * the settingPane field.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * 账龄表
 */
public class ARAgingReportUI extends ClientUI implements DetailUI,
        PrintableDetailUI {
    private ButtonPane windowButtonPane =
        ButtonPaneFactory.createButtonPane("help,print|close");

    private ARAgingControlPane upPane = new ARAgingControlPane();

    private JPanel mainPane = new JPanel();

    private ARAgingListUI list;

    ARAgingReportPrintSettingPane settingPane;

    public ARAgingReportUI(ARAgingListUI list) {
        this.list = list;
        add(upPane, BorderLayout.NORTH);
        mainPane.setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);

        ClientUtil.setupWindow(this);
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        return null;
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        // Each call builds a new setting pane and stores it, so a generator built afterwards reads
        // the settings from the most recently created pane.
        settingPane = new ARAgingReportPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        // Hands over whatever settingPane holds at call time, which stays null until
        // getConcretSettingPane has run at least once.
        return new ARAgingReportPrintGenerator(settingPane);
    }

    public JPanel getMainPane() {
        return mainPane;
    }

    public ARAgingControlPane getUpPane() {
        return upPane;
    }

    public ARAgingListUI getList() {
        return list;
    }

    public Object[] getTemplatePrintData() {
        return null;
    }
}
