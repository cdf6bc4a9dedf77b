/*
 * Builds a detail window for a customer catalog entry. It has a titled general panel at the top
 * holding one read-only catalog ID row, a tabbed pane in the middle that gets no tabs here, and
 * the standard detail button row at the bottom. The layout is assembled once by the constructor
 * through init.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerCatalogVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class SGCustomerCatalogUI extends ClientUI
        implements DetailUI, PrintableDetailUI	{
    private JPanel generalPane = new JPanel();
    private JTabbedPane tab = new JTabbedPane();
    private JLabel lbCatalogID = new JLabel(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID"));
    private JTextField txtCatalogID = new DisplayTextField();
    // -2.0 = preferred size, -1.0 = fill
    double[] cols = {-2.0, -1.0};
    double[] rows = {-2.0, -2.0};
    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows,
            5, 5);
    /**
     * The button pane is created during field initialization with this window as its owner, so it
     * already exists when the constructor's call to init adds it.
     */
    ButtonPane buttonPane =
            ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    public SGCustomerCatalogUI()	{
        init();
    }

    private void init()	{
        generalPane.setLayout(tablelayout);
        // The layout is set before any add call, so the NORTH and SOUTH constraints below are read
        // by BorderLayout.
        this.setLayout(new BorderLayout());
        this.add(generalPane , BorderLayout.NORTH);
        // With no constraint, BorderLayout puts the tabbed pane in the centre, which takes
        // whatever space the top and bottom panels leave.
        this.add(tab);
        this.add(buttonPane, BorderLayout.SOUTH);

        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        // TableLayoutEx constraints are "column,row": the label goes in the preferred-width column
        // 0 and the field in the filling column 1.
        generalPane.add( lbCatalogID , "0,0");
        generalPane.add(txtCatalogID , "1,0");

    }

    public void setVO(SGCustomerCatalogVO vo)	{

    }

    public Object getLookUpPK(String value) {
        return null;
    }

    public Object retrieveVO(Object pk) throws ServerActionException {
        return null;
    }

    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    public Object[] getTemplatePrintData() {
        return null;
    }

}
