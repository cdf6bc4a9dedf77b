/*
 * Read-only detail window for a non-conformance code, with four display fields and the table of
 * per-language descriptions, all filled by setVO. retrieveVO loads the code from the server by key
 * and keeps it as the current VO. The update button hands that code to NcCodeActionManager, and
 * the add button opens an add dialog in a new tab. Printing builds an NcCodePrintGenerator over
 * this window's VO and table.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class NcCodeUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    JLabel lbCode = new JLabel();
    JTextField txtCode = new DisplayTextField();
    JLabel lbOrigin = new JLabel();
    JTextField txtOrigin = new DisplayTextField();
    JLabel lbLastChangeData = new JLabel();
    JTextField txtLastChangeData = new DisplayTextField();
    JLabel lbLastChangeUser = new JLabel();
    JTextField txtLastChangeUser = new DisplayTextField();
    /**
     * This is the current code: null until setVO or a successful retrieveVO, and read by the
     * update button, retrieveVO and printing.
     */
    NonConformanceCodeVO vo = null;
    JPanel mainPane = new JPanel();
    JPanel generalPane = new JPanel();
    JScrollPane scrollMultilang = new JScrollPane();
    /**
     * This table is shared with NcCodePrintGenerator, which prints its rows.
     */
    NcCodeMultiDescriptionTable table = new NcCodeMultiDescriptionTable();

    public NcCodeUI()
    {
        // A failure in init is shown to the user, and the window is still set up afterwards.
        try
        {
            init();
            ClientUtil.setHighlightComponent(txtCode);
        }
        catch (Exception ex)
        {
            ClientUtil.showException(ex);
        }
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        setTitle(QualityUtil.getString("NcCodeUI.Title"));
        setLayout(new BorderLayout());
        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new BorderLayout());
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10, 0, 10)));
        mainPane.add(generalPane, BorderLayout.NORTH);
        // The preferred height is small, but the scroll pane sits in the CENTER region and so
        // takes the remaining height.
        scrollMultilang.setPreferredSize(new Dimension(453, 40));
        lbCode.setRequestFocusEnabled(true);
        lbCode.setText(QualityUtil.getString("NcCodeUI.Code"));
        lbOrigin.setText(QualityUtil.getString("NcCodeUI.Origin"));
        lbLastChangeData.setText(QualityUtil.getString("NcCodeUI.lastChangeDate"));
        lbLastChangeUser.setText(QualityUtil.getString("NcCodeUI.lastChangeUser"));

        // The columns are label, field, label, field; only the first two of the four rows are
        // used.
        generalPane.setLayout(new TableLayoutEx(new double[]
                {
                        TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL
                }, new double[]
                {
                        TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED
                }, 5, 0));

        // The constraints are column,row: code and origin go on row 0, and last change date and
        // user on row 1.
        generalPane.add(lbCode, "0,0");
        generalPane.add(txtCode, "1,0");

        generalPane.add(lbOrigin, "2,0");
        generalPane.add(txtOrigin, "3,0");
        generalPane.add(lbLastChangeData, "0,1");
        generalPane.add(txtLastChangeData, "1,1");
        
        generalPane.add(lbLastChangeUser, "2,1");
        generalPane.add(txtLastChangeUser, "3,1");

        scrollMultilang.getViewport().add(table, null);
        mainPane.add(scrollMultilang, BorderLayout.CENTER);
        
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // This reads vo's code directly, so vo must be set before the button is pressed.
                NcCodeActionManager.updateNCCode(NcCodeUI.this, vo.getCode());
            }
        });
        
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ClientUI ui = AddUI.createAddDialog(new NCCodeAddPane(),QualityUtil.getString("NcCodeActionManager.AddNewNonConformaceCode"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    @Override
    public PrintSettingPane getConcretSettingPane()
    {
        // This window has no extra print settings pane.
        return null;
    }

    @Override
    public TemplateGenerator getConcretGenerator()
    {
        return new NcCodePrintGenerator(this);
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException
    {
        String pk = null;
        // A null key reloads the current code, which needs vo to be set. Otherwise the key is
        // taken as the code string, and getLookUpPK passes typed text through unchanged.
        if (null == key)
            pk = vo.getCode();
        else
            pk = (String) key;
        NonConformanceCodeVO tempvo = QualityServerActionManager.getInstance().findNccById(pk);
        // When no code is found, this returns null and keeps the previous vo.
        if (tempvo != null)
        {
            vo = tempvo;
            return vo;
        }
        else
        {
            return null;
        }
    }

    @Override
    public Object getLookUpPK(String text)
    {
        return text;
    }

    public void setVO(NonConformanceCodeVO vo)
    {
        this.vo = vo;
        // A null vo clears the field but leaves the displayed values and table rows as they were.
        if (vo != null)
        {
            setTitle(QualityUtil.getString("NcCodeUI.NCCProperties"));
            txtOrigin.setText(vo.getOrigin());
            txtCode.setText(vo.getCode());
            txtLastChangeData.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));
            txtLastChangeUser.setText(vo.getLastChangeUser());
            table.installTableData(vo.getDescriptions());
            windowButtonPane.getLookUpPane().setLookupText(vo.getCode());
        }
    }

    @Override
    public Object[] getTemplatePrintData()
    {
        // This is a one-element array holding the current VO.
        return new Object[]
        { vo };
    }

}
