/*
 * Shows trace criticality categories and quality specifications as two stacked tables, each filled
 * from EngineeringConst and each with its own delete, edit and add buttons. Add and edit open
 * TraceCatItemDialog or TraceSpecItemDialog. Those dialogs call back into isCatTableContainId or
 * isSpecTableContainId to reject duplicate ids, and the spec dialog writes its result straight
 * into specTable. Delete asks for confirmation, calls EngServerActionManager and then clears the
 * matching EngineeringConst list. Printing goes through TraceListAllUIPrintGenerator, which builds
 * its own tables from the same EngineeringConst data.
 */
package bb.gui.eng.trace;

import bb.common.TraceableCategoriesVO;
import bb.common.TraceableSpecsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Of the PrintableDetailUI methods, only getConcretGenerator supplies anything; the settings pane
 * and the template data are null.
 */
public class TraceListAllUI extends ClientUI implements PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel centerPane = new JPanel();

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help,print|close");
    JPanel catPane = new JPanel();
    BorderLayout catPaneLayout = new BorderLayout();
    JLabel lbCat = new JLabel();
    JScrollPane catScroll = new JScrollPane();
    /**
     * Columns come from the XML resource; its "checked" column is hidden in the constructor so
     * only data columns show.
     */
    HyperElementTable catTable = new HyperElementTable("/bb/gui/conf/resource/TraceableCategoriesVO.xml");

    JScrollPane specScroll = new JScrollPane();
    JLabel lbSpec = new JLabel();
    JPanel specPane = new JPanel();
    BorderLayout specPaneLayout = new BorderLayout();
    HyperElementTable specTable = new HyperElementTable("/bb/gui/conf/resource/TraceableSpecsVO.xml");

    JPanel catButtonPane = new JPanel();
    JPanel specButtonPane = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JButton btnAddCat = new AddButton();
    JButton btnUpdateCat = new EditWithoutCloseButton();
    JButton btnDeleteCat = new DeleteButton();
    JButton btnDeleteSpec = new DeleteButton();
    JButton btnUpdateSpec = new EditWithoutCloseButton();
    JButton btnAddSpec = new AddButton();
    GridLayout gridLayout1 = new GridLayout();
    JPanel catTopPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel specTopPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * The edit and delete buttons are handed to their tables before init, which attaches the
     * listeners and starts those buttons disabled. ClientUtil.setupWindow runs last, so it sees
     * the fully built window.
     */
    public TraceListAllUI() {
        catTable.getColumnByName("checked").setVisible(false);
        specTable.getColumnByName("checked").setVisible(false);
        catTable.setUpdateButton(btnUpdateCat);
        catTable.setDeleteButton(btnDeleteCat);
        specTable.setUpdateButton(btnUpdateSpec);
        specTable.setDeleteButton(btnDeleteSpec);
        init();
        ClientUtil.setupWindow(this);
    }


    /**
     * Lays out a one-column, two-row grid with categories on top and specifications below. Each
     * half has its label at the north, the scrolled table in the center and the buttons at the
     * south. The tables are filled at the end.
     */
    private void init() {
        this.setTitle(EngineeringUtil.getString("TraceListAllUI.Title"));
        this.setLayout(layout);
        centerPane.setLayout(gridLayout1);
        catPane.setLayout(catPaneLayout);
        lbCat.setText(EngineeringUtil.getString(
                "TraceListAllUI.CriticalityCategory"));
        lbSpec.setText(EngineeringUtil.getString(
                "TraceListAllUI.QualitySpecifications"));
        specPane.setLayout(specPaneLayout);
        catPane.setPreferredSize(new Dimension(453, 200));
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        catButtonPane.setLayout(flowLayout1);
        specButtonPane.setLayout(flowLayout2);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        flowLayout2.setHgap(0);
        flowLayout2.setVgap(0);
        btnAddCat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAddCat_actionPerformed(e);
            }
        });
        btnUpdateCat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUpdateCat_actionPerformed(e);
            }
        });
        // Disabled at start because no row is selected yet; the same holds for the other edit and
        // delete buttons.
        btnUpdateCat.setEnabled(false);
        btnDeleteCat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDeleteCat_actionPerformed(e);
            }
        });
        btnDeleteCat.setEnabled(false);
        btnDeleteSpec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDeleteSpec_actionPerformed(e);
            }
        });
        btnDeleteSpec.setEnabled(false);
        btnUpdateSpec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUpdateSpec_actionPerformed(e);
            }
        });
        btnUpdateSpec.setEnabled(false);
        btnAddSpec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAddSpec_actionPerformed(e);
            }
        });
        catPaneLayout.setVgap(3);
        specPaneLayout.setVgap(3);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(10);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(10);
        catTopPane.setLayout(borderLayout1);
        specTopPane.setLayout(borderLayout2);
        add(centerPane, BorderLayout.CENTER);
        centerPane.add(catPane, null);
        catPane.add(catScroll,  BorderLayout.CENTER);
        // Buttons are added as delete, edit, add; with right alignment, add ends up rightmost.
        catButtonPane.add(btnDeleteCat, null);
        catButtonPane.add(btnUpdateCat, null);
        catButtonPane.add(btnAddCat, null);
        catPane.add(catTopPane, BorderLayout.NORTH);
        catPane.add(catButtonPane,  BorderLayout.SOUTH);
        centerPane.add(specPane, null);
        specPane.add(specScroll,  BorderLayout.CENTER);
        specButtonPane.add(btnDeleteSpec, null);
        specButtonPane.add(btnUpdateSpec, null);
        specButtonPane.add(btnAddSpec, null);
        specPane.add(specTopPane,  BorderLayout.NORTH);
        specPane.add(specButtonPane,  BorderLayout.SOUTH);

        specScroll.getViewport().add(specTable, null);
        catScroll.getViewport().add(catTable, null);
        add(buttonPane, BorderLayout.SOUTH);
        catTopPane.add(lbCat, BorderLayout.WEST);
        specTopPane.add(lbSpec, BorderLayout.WEST);

        // The sort on the first column is set before any data is installed.
        specTable.getTableModel().sortColumn(0,false);
        catTable.getTableModel().sortColumn(0,false);
        // Filled from EngineeringConst; every successful change in this file and in
        // TraceSpecItemDialog calls clearSpecs or clearCats afterwards.
        specTable.installTableData(EngineeringConst.getSpecs());
        catTable.installTableData(EngineeringConst.getCats());

    }

    /**
     * Opens a modal TraceCatItemDialog in add mode; that dialog does the saving.
     */
    void btnAddCat_actionPerformed(ActionEvent e) {
        new TraceCatItemDialog(this,true).setVisible(true);
    }

    /**
     * Acts only when exactly one row is selected; the row's user object, taken from the last
     * element of the selection model, is the VO the dialog edits.
     */
    void btnUpdateCat_actionPerformed(ActionEvent e) {
        if(catTable.getSelectedRowCount()==1)
        {
            TraceCatItemDialog d=new TraceCatItemDialog(this,false);
            d.setVO((TraceableCategoriesVO) catTable.getDataBox().getSelectionModel().
                    lastElement().getUserObject());
            d.setVisible(true);
        }
    }

    /**
     * Deletes the single selected category after a yes/no warning; with zero or several selected
     * rows nothing happens.
     */
    void btnDeleteCat_actionPerformed(ActionEvent e) {
        if(catTable.getSelectedRowCount()==1)
        {
            TraceableCategoriesVO vo=(TraceableCategoriesVO)catTable.
                    getDataBox().getSelectionModel().lastElement().
                    getUserObject();
            // The category id is passed as the argument of the localized warning text.
            int r=CommonUI.showWarningConfirm(this,EngineeringUtil.getString(
                    "PartCriticalityCategoryTable.Category0willbedeletedwillyoucontinue",
                    vo.getCategoryId()),JOptionPane.YES_NO_OPTION);
            if(r==JOptionPane.YES_OPTION)
            {

              catTable.getDataBox().removeSelectedElements();
              try
              {
                  // The cached category list is cleared only when the server call returns without
                  // a ServerActionException.
                  EngServerActionManager.getInstance().deleteTraceableCategories(vo.getCategoryId());
                  EngineeringConst.clearCats();
              }
              catch(ServerActionException se)
              {
                  ClientUtil.showException(this,se);
              }
            }
        }

    }

    /**
     * Deletes the single selected specification after confirmation. The row is removed only after
     * the server call returns, so a failed delete leaves the table as it was.
     */
    void btnDeleteSpec_actionPerformed(ActionEvent e) {
        if(specTable.getSelectedRowCount()==1)
        {
            TraceableSpecsVO vo=(TraceableSpecsVO)specTable.getDataBox().getSelectionModel().lastElement().
                    getUserObject();
            // The quality id is a Short, so it is turned into a String for the message.
            int r=CommonUI.showWarningConfirm(this,EngineeringUtil.getString(
                    "PartCriticalityCategoryTable.Specswillbedeletedwillyoucontinue",
                    vo.getQualityId().toString()),JOptionPane.YES_NO_OPTION);
            if(r==JOptionPane.YES_OPTION)
            {
              try
              {
                EngServerActionManager.getInstance().deleteTraceableSpecs(vo.getQualityId());
                specTable.getDataBox().removeSelectedElements();
                EngineeringConst.clearSpecs();
              }
              catch(ServerActionException se)
              {
                  ClientUtil.showException(this,se);
              }
            }
        }

    }

    void btnUpdateSpec_actionPerformed(ActionEvent e) {
        if(specTable.getSelectedRowCount()==1)
        {
            TraceSpecItemDialog d=new TraceSpecItemDialog(this,false);
            d.setVO((TraceableSpecsVO)specTable.getDataBox().getSelectionModel().
                    lastElement().getUserObject());
            d.setVisible(true);
        }
    }

    /**
     * Scans every object in specTable and compares quality ids with Short.equals, which compares
     * values. For example, with rows 1 and 12 and id 12 the result is true. A null id gives false.
     * TraceSpecItemDialog uses this method to reject duplicate ids.
     */
    public boolean isSpecTableContainId(Short id)
    {
        Iterator it=specTable.getAllObject().iterator();
        while(it.hasNext())
        {
            if(((TraceableSpecsVO)it.next()).getQualityId().equals(id))
                return true;
        }
        return false;
    }

    /**
     * Scans every category and compares ids with equalsIgnoreCase, so "A1" and "a1" count as the
     * same id. A null argument never matches.
     */
    public boolean isCatTableContainId(String id)
    {
        Iterator it=catTable.getAllObject().iterator();
        while(it.hasNext())
        {
            if(((TraceableCategoriesVO)it.next()).getCategoryId().equalsIgnoreCase(id))
                return true;
        }
        return false;
    }

    /**
     * Opens a modal TraceSpecItemDialog in add mode; on success the dialog adds the new row to
     * specTable itself.
     */
    void btnAddSpec_actionPerformed(ActionEvent e) {
        new TraceSpecItemDialog(this,true).setVisible(true);
    }


    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * A new generator is made on each call; it reads EngineeringConst and not this window's
     * tables.
     */
    public TemplateGenerator getConcretGenerator() {
       return new TraceListAllUIPrintGenerator();
    }

    public Object[] getTemplatePrintData() {
        return null;
    }
}
