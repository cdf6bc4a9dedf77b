/*
 * Window that lists APs, each row carrying a check state, and prints the checked ones. Every
 * element added to the table's data box is marked checked through the "checkedItem" client
 * property, and the select and unselect buttons set that property on every row. When printing,
 * getConcretSettingPane collects the AP numbers of checked rows into an APPrintSettingPane, and
 * getConcretGenerator wraps that pane in the merged-PDF generator. The setting pane must therefore
 * be requested before the generator.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class APHomePagePrintAPUI extends ClientUI implements PrintableDetailUI
{
	Collection vo;
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");
    /**
     * The column layout comes from this XML resource on the classpath.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PrintAPByID.xml");
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());
    APPrintSettingPane printSettingPane;
    JLabel lbMessage = new JLabel(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.Allcheckeditemswillbeprint"));
    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    JPanel optionPane = new JPanel(new BorderLayout());
    BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();

    public APHomePagePrintAPUI()
    {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
    	btnSelectAll.setText( PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
        btnUnSelectAll.setText( PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(tablePane);
        mainPane.add(optionPane, BorderLayout.SOUTH);
        optionPane.add(buttonPane, BorderLayout.EAST);
        optionPane.add(lbMessage, BorderLayout.WEST);
        buttonPane.add(btnSelectAll);
        buttonPane.add(btnUnSelectAll);
        tablePane.add(new JScrollPane(table));
        table.setEditable(true);
        // Each newly added element starts out checked, so after installTableData every row is
        // selected by default.
        table.getDataBox().addDataBoxListener(new DataBoxListener(){
			public void elementAdded(DataBoxEvent arg0)
			{
				arg0.getElement().putClientProperty("checkedItem", Boolean.TRUE);
			}

			public void elementRemoved(DataBoxEvent arg0)
			{
			}

			public void elementsCleared(DataBoxEvent arg0)
			{
			}});

        btnSelectAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnSelectAll_Action();
            }
        });

        btnUnSelectAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnUnSelectAll_Action();
            }
        });
    }

    public void setVO(Collection vo)
    {
        // A null collection is ignored, and any previously installed data is kept.
        if(vo == null)
            return;
        this.vo = vo;
        table.installTableData(vo);
    }

    public PrintSettingPane getConcretSettingPane()
    {
    	if(table.getDataBox().isEmpty())
        {
            CommonUI.showNoData(this);
            // Clearing printSettingPane makes getConcretGenerator return null instead of reusing a
            // pane from an earlier print.
            printSettingPane = null;
            return null;
        }
    	Vector result = new Vector();

    	for (Iterator it = table.getDataBox().iterator(); it.hasNext();)
    	{
    		Element element = (Element)it.next();
    		Object object = element.getClientProperty("checkedItem");
    		// Boolean.TRUE.equals treats a missing or FALSE property as unchecked.
    		if(Boolean.TRUE.equals(object))
    		{
    			// Each row's user object is expected to be an AccountsPayableInfoVO; only its AP
    			// number is passed on.
    			result.addElement(((AccountsPayableInfoVO)element.getUserObject()).getApNumber());
    		}
    	}
    	if(result.isEmpty())
    	{
    		CommonUI.showMessage(this,PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.noselecteditems"));
    		printSettingPane = null;
    		return null;
    	}
    	// This Vector of AP numbers becomes the setting pane's data, which the generator's
    	// constructor reads back.
    	printSettingPane= new APPrintSettingPane(result);

        return printSettingPane;
    }

    public TemplateGenerator getConcretGenerator()
    {
    	// Returns null when the last call to getConcretSettingPane found no rows or no checked
    	// items.
    	if(printSettingPane != null)
    		return new APHomePagePrintAPByVendorIDPrintGenerator(printSettingPane);
    	else
    		return null;
    }

    void btnSelectAll_Action()
	{
		for (Iterator i = table.getDataBox().iterator(); i.hasNext();)
		{
			Element e = (Element) i.next();
			e.putClientProperty("checkedItem", Boolean.TRUE);
		}
	}

	void btnUnSelectAll_Action()
	{
		for (Iterator i = table.getDataBox().iterator(); i.hasNext();)
		{
			Element e = (Element) i.next();
			e.putClientProperty("checkedItem", Boolean.FALSE);
		}
	}

    public Object[] getTemplatePrintData()
    {
        // Wraps the full collection passed to setVO, not only the checked rows.
        return new Object[] {vo};
    }

}
