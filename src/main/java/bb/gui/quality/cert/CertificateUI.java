/*
 * Shows one part certificate in a read-only general pane above a standard detail button bar. The
 * certificate lives in vo, which setVO or retrieveVO fill. The edit, add-serial and print actions
 * all read that field when they run, so they act on whichever certificate was loaded last.
 * Printing needs getConcretSettingPane to be called before getConcretGenerator, because the
 * generator is built from the setting pane that the first call stored. Adding a certificate opens
 * a separate add tab and does not depend on the certificate shown.
 */
package bb.gui.quality.cert;

import bb.common.PartCertificateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.serial.AddSerialNumberPane;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class CertificateUI extends ClientUI implements DetailUI,PrintableDetailUI{

    private CertificateGeneralPane generalPane = new CertificateGeneralPane(false,false);

    /**
     * The pane is built with this window as its detail UI. It supplies the update, add and lookup
     * parts and the left button area used in the constructor.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    /** 印刷設定のパネル */
    private CertificatePrintSettingPane printSettingPane = null;
    private AddButton btnAddSerial = new AddButton();
    /**
     * The certificate now on screen. It has package visibility and stays null until setVO or a
     * successful retrieveVO stores one.
     */
    PartCertificateVO vo = null;

    public CertificateUI() {
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());

        JPanel mainPane = new JPanel(new BorderLayout());
        // An empty border keeps a 10-pixel margin on the left and right of the general pane.
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        mainPane.add(generalPane);

        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Reads vo when the button is clicked, not at construction, so the edit screen
                // opens for the certificate number loaded at that moment.
                CertificateActionManager.showCertificateEditUI(CertificateUI.this,vo.getCertificateNumber());
            }
        });
        windowButtonPane.getAddButton().setText(QualityUtil.getString("CertificateUI.AddCertificate"));
        windowButtonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Wraps a fresh AddCertificatePane in an add dialog and shows it as a tab in the
                // main window.
                ClientUI ui = AddUI.createAddDialog(new AddCertificatePane(), QualityUtil.getString("CertificateUI.AddCertificate"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        // The add-serial button sits in the left area of the standard button pane, next to the
        // standard buttons.
        windowButtonPane.getLeftButtonPane().add(btnAddSerial);
        btnAddSerial.setText(QualityUtil.getString("CertificateUI.AddSerial"));
        btnAddSerial.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                // The serial pane receives the vo held at click time, so serials are added to the
                // certificate that is currently shown.
                ClientUI ui = AddUI.createAddDialog(new AddSerialNumberPane(vo), QualityUtil.getString("CertificateUI.AddSerial"));
                AbstractMainUI.getInstance().showTab(ui);
            }

        });
    }

    public PrintSettingPane getConcretSettingPane() {
        // Each call builds a new setting pane and replaces the stored one, so the next
        // getConcretGenerator uses the latest settings.
        this.printSettingPane = new CertificatePrintSettingPane(this);
        return this.printSettingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        // Uses the pane stored by the most recent getConcretSettingPane call. Before any such call
        // the field is still null.
        return new CertificatePrintGenerator(printSettingPane);
    }

    /**
     * @param key Object
     * @throws ServerActionException
     * @return Object
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key reloads the current certificate by its own number. Any other key is cast to
        // String and used as the certificate number.
        String pk = null;
        if (key == null) {
            pk = vo.getCertificateNumber();
        } else {
            pk = (String) key;
        }

        // The server lookup is always by certificate number.
        PartCertificateVO tempvo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(pk);
        // Only a found certificate replaces vo. When the server returns null, the previous
        // certificate stays in vo and null is returned.
        if (tempvo != null) {
            this.vo = tempvo;
            return this.vo;
        }
        return null;
    }

    /**
     * 从显示的值到实际pk
     * 当前是直接返回
     * @param text String
     * @return Object
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    public void setVO(PartCertificateVO vo) {
        // vo is stored even when it is null. The lookup text, title and pane change only for a
        // non-null certificate, while setupWindow runs every time.
        this.vo = vo;
        if (vo != null) {
            windowButtonPane.getLookUpPane().setLookupText(vo.getCertificateNumber());
            setTitle(QualityUtil.getString("CertificateUI.Title"));
            generalPane.setVO(vo);
        }
        WindowUtil.setupWindow(this);
    }

    public Object[] getTemplatePrintData() {
        // The print data is a one-element array holding the current vo.
        return new Object[]{vo};
    }

}
