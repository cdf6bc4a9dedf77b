/*
 * A read-only detail window for one quality group user. setVO copies a QualityGroupVO into the id,
 * name, email and creation-time fields and sets the window title from the id. retrieveVO reloads a
 * record from QualityServerActionManager, either with the current key or with the current id plus
 * the lookup text. The button handlers open an update tab for the current key, open an add dialog,
 * or show the address for the displayed id. For printing, getConcretSettingPane is called first
 * and getConcretGenerator second, because they share the stored settings pane;
 * getTemplatePrintData supplies the current vo.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.EmailButton;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class QgUserUI extends ClientUI implements DetailUI,
        PrintableDetailUI
{

    /**
     * The record currently shown. It is null until setVO or retrieveVO succeeds, and the update
     * button reads its key, so it must be set before that button is used.
     */
    QualityGroupVO vo = null;
    JPanel mainPane = new JPanel();
    /**
     * The descriptor string is handed to ButtonPaneFactory as is; the lookup pane it builds is
     * filled by setVO with the shown user name.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
            "help,print,refresh@false,edit,add,lookup|close");
    JTabbedPane tab = new JTabbedPane();
    QualityGroupPK pk = null;
    JLabel lbId = new JLabel();
    JTextField txtId = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbEmail = new JLabel();
    JTextField txtEmail = new JTextField();
    JLabel lbCreateTime = new JLabel();
    JTextField txtCreateTime = new JTextField();
    JPanel infoPane = new JPanel();
    EmailButton btnEmail = new EmailButton();
    JPanel centerPane = new JPanel();
    JButton btnCustomerDetail = new BrowserButton();
    JPanel idPane = new JPanel();
    /**
     * Any exception from init is shown in a dialog instead of being thrown, so construction still
     * completes.
     */
    public QgUserUI()
    {
        try
        {
            init();
            ClientUtil.setHighlightComponent(this.txtId);
            ClientUtil.setupWindow(this);
        }
        catch (Exception ex)
        {
            ClientUtil.showException(this, ex);
        }
    }
    /**
     * Written by getConcretSettingPane and read by getConcretGenerator.
     */
    QgUserPrintSettingPane PrintSettingPane = null ;
    public PrintSettingPane getConcretSettingPane()
    {
    	// Each call builds a new pane and replaces the one stored before.
    	PrintSettingPane = new QgUserPrintSettingPane(this) ;
        return PrintSettingPane;
    }
    public TemplateGenerator getConcretGenerator()
    {
        // Uses the pane from the latest getConcretSettingPane call, or null if that call has not
        // been made yet.
        return new QgUserPrintGenerator(PrintSettingPane);
    }

    /**
     * A null key refreshes the current pk. Otherwise the key is the lookup text, which setVO fills
     * with the user name, paired with the current add id. For example, with a current id of A1 and
     * key bob, the lookup is QualityGroupPK(A1, bob).
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        QualityGroupPK pk = null;
        if (key == null)
        {
            pk = vo.getPk();
        }
        else
        {
            pk = new QualityGroupPK(vo.getPk().getAddId(), (String) key);
        }
        QualityGroupVO tempvo = QualityServerActionManager.getInstance().findQualityGroupByPk(pk);
        // If nothing is found, vo keeps its old record and the caller gets null.
        if (tempvo != null)
        {
            vo = tempvo;
            return vo;
        }
        return null;
    }

    /**
     * The lookup text is passed to retrieveVO unchanged as its key.
     */
    public Object getLookUpPK(String text)
    {
        return text;
    }

    /**
     * A null argument clears vo but leaves every field and the title as they were.
     */
    public void setVO(QualityGroupVO vo)
    {
        this.vo = vo;
        if (vo != null)
        {
            this.windowButtonPane.getLookUpPane().setLookupText(vo.getPk().getUserName());
            String key = "QgUserUI.Title";
            String text = QualityUtil.getString(key, vo.getPk().getAddId());
            setTitle(text);

            txtEmail.setText(vo.getEmail());
            this.btnEmail.setEmail(vo.getEmail());
            // The email button is enabled unless ClientUtil.isNullObject is true for the trimmed
            // text now in the email field.
            if (ClientUtil.isNullObject(txtEmail.getText().trim()))
            {
                this.btnEmail.setEnabled(false);
            }
            else
            {
                this.btnEmail.setEnabled(true);
            }
            txtCreateTime.setText(ClientUtil.getDateLocalString(vo.getCreateTime()));
            txtId.setText(vo.getPk().getAddId());
            txtName.setText(vo.getPk().getUserName());
        }
    }

    private void init()
    {
        lbId.setText(QualityUtil.getString("UWQgUserGeneralPane.CustomerID"));
        lbName.setText(QualityUtil.getString("UWQgUserGeneralPane.Name"));
        lbEmail.setText(QualityUtil.getString("UWQgUserGeneralPane.Email"));
        lbCreateTime.setText(QualityUtil.getString("UWQgUserGeneralPane.CreateTime"));

        this.setLayout(new BorderLayout());
        // -2.0 = preferred size, -1.0 = fill remaining space
        infoPane.setLayout(
                new TableLayoutEx(new double[]
                {
                -2.0, -1.0},
                new double[]
                {
                -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        txtId.setEditable(false);
        // The browser button opens the customer/vendor address for whatever id text is shown at
        // the moment of the click.
        btnCustomerDetail.setToolTipText(BB2Translator.getString("AbstractListUI.TableTip"));
        btnCustomerDetail.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
        	{
        		CVAddressActionManager.showCustomerVendorAddress(mainPane, txtId.getText().trim(), false);
        	}
        });
        // idPane places the browser button to the right of the id field, so both share grid cell
        // 1,0.
        idPane.setLayout(new BorderLayout());
        idPane.add(this.txtId, BorderLayout.CENTER);
        idPane.add(this.btnCustomerDetail, BorderLayout.EAST);
        
        txtName.setEditable(false);
        txtCreateTime.setEditable(false);
        txtEmail.setEditable(false);

        infoPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // Only rows 0 to 3 of the thirteen declared rows are filled; cells use column,row strings.
        infoPane.add(lbId, "0,0");
        infoPane.add(idPane, "1,0");
        infoPane.add(lbName, "0,1");
        infoPane.add(txtName, "1,1");
        infoPane.add(lbEmail, "0,2");
        infoPane.add(txtEmail, "1,2");
        infoPane.add(lbCreateTime, "0,3");
        infoPane.add(txtCreateTime, "1,3");

        this.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.setLayout(new BorderLayout());
        // With no constraint given, BorderLayout puts the tabbed pane in its center.
        mainPane.add(this.tab);
        tab.add(infoPane, QualityUtil.getString("QgUserUI.General"));
        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        centerPane.add(mainPane, BorderLayout.CENTER);

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // The update tab is built from the key of vo at click time, so it follows the last
                // record loaded.
                ClientUI ui = QgUserActionManger.createUpdateQualityGroupUserUI(
                        QgUserUI.this, vo.getPk());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // The add dialog starts from a new QgUserAddPane and does not depend on the
                // current record.
                ClientUI ui = AddUI.createAddDialog(new QgUserAddPane(),
                        QualityUtil.
                        getString("UWQgUserGeneralPane.AddQGUser"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

	/**
	 * A one-element array holding the record shown now, which may be null.
	 */
	public Object[] getTemplatePrintData()
	{
		return new Object[]{ vo } ;
	}
}
