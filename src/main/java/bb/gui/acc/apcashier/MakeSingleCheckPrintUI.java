/*
 * Shows a closing notice that a single AP check is finished, with help, print and close buttons.
 * Printing goes through the PrintableDetailUI hooks: the generator and the template data both wrap
 * the check VO stored by setCheckRunNumber, which is read when printing starts, so it must be set
 * first.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MakeSingleCheckPrintUI extends ClientUI implements PrintableDetailUI {

    ButtonPane windowButtonPane = ButtonPaneFactory.
                                                   createButtonPane("help,print|close");
    JPanel mainPane = new JPanel(new BorderLayout());
    JLabel jLabel5 = new JLabel();

    private AccountPayableCheckVO vo = null;

    /**
     * Any exception thrown while building the window is only printed, so the window may show
     * partly built.
     */
    public MakeSingleCheckPrintUI() {
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        jLabel5.setText(AccountingUtil.getString("MakeSingleCheckPrintUI.APSingleCheckFinishedClickHeretoPrintCheck"));
        setTitle(AccountingUtil.getString(
                    "MakeSingleCheckPrintUI.APSingleCheckFinished"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(jLabel5);
    }

    /**
     * No extra print-setting pane is supplied for this check.
     */
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

   @Override
   public TemplateGenerator getConcretGenerator() {
        // A new generator is made on each call, wrapping whatever VO is stored at that moment.
        return new MakeAPSingleCheckPrintGenarator(vo);
   }

    public AccountPayableCheckVO getCheckRunNumber() {
        return vo;
    }
    public void setCheckRunNumber(AccountPayableCheckVO vo) {
         this.vo = vo;
    }

    /**
     * The print data is a one-element array holding the same check VO the generator receives.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};

    }
}
