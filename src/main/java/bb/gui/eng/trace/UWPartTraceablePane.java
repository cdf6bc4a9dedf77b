/*
 * Edits how one part is traced in a single update step: its trace level, and which criticality
 * categories and quality specifications apply to it. Both tables are filled with every available
 * category or specification. Each row then carries a "checked" client property: it starts as
 * FALSE, setData turns it TRUE for entries already stored on the trace result, and beforeLeave
 * reads it back. The constructor's order matters, because listeners must exist before rows are
 * installed and rows must exist before setData can match them. beforeLeave checks the level and
 * then writes the level and the rebuilt category and specification lists back into the same trace
 * object it received.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.common.PartTraceableCategoryPK;
import bb.common.PartTraceableCategoryVO;
import bb.common.PartTraceableInfoResult;
import bb.common.PartTraceableSpecPK;
import bb.common.PartTraceableSpecVO;
import bb.common.TraceableCategoriesVO;
import bb.common.TraceableSpecsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextFieldInputVerifier;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStepPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class UWPartTraceablePane extends UpdateStepPane
{
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Lists every criticality category; each element's user object is a TraceableCategoriesVO, and
     * its "checked" client property marks whether the part uses that category.
     */
    HyperElementTable catTable = new HyperElementTable("/bb/gui/conf/resource/TraceableCategoriesVO.xml");


    JPanel criticalityTablePane = new JPanel();

    JTextField txtTraceLevel = new JTextField();

    JPanel tablePane = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    JLabel qualitySpecificationTableTitle = new JLabel();

    JLabel jLabel1 = new JLabel();

    JScrollPane criticalityTableScroll = new JScrollPane();

    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Lists every quality specification; each element's user object is a TraceableSpecsVO, and its
     * "checked" property marks selection the same way as in catTable.
     */
    HyperElementTable specTable = new HyperElementTable("/bb/gui/conf/resource/TraceableSpecsVO.xml");

    JScrollPane qualitySpecificationTableScroll = new JScrollPane();

    JLabel criticalityTableTitle = new JLabel();

    /**
     * The header grid has six columns and two rows; row 0 alternates labels and fields for part,
     * revision and level, and row 1 holds the description.
     */
    JPanel paneTwo = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
            new double[]{-2.0, -2.0}, 5, 0));

    JPanel qualitySpecificationTablePane = new JPanel();

    JPanel centerPane = new JPanel();

    RevisionBrowserPane txtRev = new RevisionBrowserPane();

    DisplayTextField txtDescription = new DisplayTextField();

    BorderLayout borderLayout5 = new BorderLayout();

    JLabel lbPart = new JLabel();

    PartPKPane partPKPane = new PartPKPane();

    GridLayout gridLayout1 = new GridLayout();

    BorderLayout borderLayout4 = new BorderLayout();


    /**
     * The shared result that setData reads from and beforeLeave writes into; the constructor
     * dereferences it at once, so it must not be null.
     */
    PartTraceableInfoResult trace = null;


    public UWPartTraceablePane(PartTraceableInfoResult trace)
    {
        super();
        this.trace = trace;
        // Every row added to a data box starts unchecked, so rows not matched later by setData
        // count as unselected in beforeLeave.
        catTable.getDataBox().addDataBoxListener(new DataBoxListener()
        {
            public void elementAdded(DataBoxEvent e)
            {
                e.getElement().putClientProperty("checked", Boolean.FALSE);
            }

            public void elementRemoved(DataBoxEvent e)
            {
            }

            public void elementsCleared(DataBoxEvent e)
            {
            }
        });
        specTable.getDataBox().addDataBoxListener(new DataBoxListener()
        {
            public void elementAdded(DataBoxEvent e)
            {
                e.getElement().putClientProperty("checked", Boolean.FALSE);
            }

            public void elementRemoved(DataBoxEvent e)
            {
            }

            public void elementsCleared(DataBoxEvent e)
            {
            }
        });
        // The components are laid out before any data is loaded into them.
        init();
        specTable.getTableModel().sortColumn(1, false);
        catTable.getTableModel().sortColumn(1, false);
        // Installing the rows after the listeners are registered is what gives each row its FALSE
        // "checked" flag.
        specTable.installTableData(EngineeringConst.getSpecs());
        catTable.installTableData(EngineeringConst.getCats());
        catTable.setEditable(true);
        specTable.setEditable(true);
        // This must follow installTableData, because setData marks rows by searching the data
        // boxes; with empty boxes no stored category or spec would show as checked.
        setData();
        partPKPane.setPK(trace.getPartBasicInfo().getPartPk());
    }

    /**
     * Copies the trace result into the fields and marks the table rows matching the stored
     * categories and specs; it only sets flags to TRUE and never clears any.
     */
    private void setData()
    {
        partPKPane.setPK(trace.getPartBasicInfo().getPartPk());
        // A null level leaves the level field empty, so beforeLeave will then ask for an integer.
        if (trace.getTraceableLevel() != null)
        {
            int level = trace.getTraceableLevel();
            txtTraceLevel.setText(level + "");
        }
        if (trace.getCategory() != null && trace.getCategory().size() > 0)
            for (Iterator it = trace.getCategory().iterator(); it.hasNext(); )
            {
                PartTraceableCategoryVO cat = (PartTraceableCategoryVO) it.next();
                // Category ids are compared ignoring case, so a stored "a" checks the row "A"; the
                // search stops at the first match.
                for (Iterator nodeIt = catTable.getDataBox().iterator(); nodeIt.hasNext(); )
                {
                    twaver.Element node = (twaver.Element) nodeIt.next();
                    TraceableCategoriesVO catVo = (TraceableCategoriesVO) node.getUserObject();
                    if (catVo.getCategoryId().equalsIgnoreCase(cat.getCategoryId()))
                    {
                        node.putClientProperty("checked", Boolean.TRUE);
                        break;
                    }
                }
            }
        if (trace.getSpec() != null && trace.getSpec().size() > 0)
            for (Iterator it = trace.getSpec().iterator(); it.hasNext(); )
            {
                PartTraceableSpecVO spec = (PartTraceableSpecVO) it.next();
                for (Iterator nodeIt = specTable.getDataBox().iterator(); nodeIt.hasNext(); )
                {
                    Element node = (Element) nodeIt.next();
                    TraceableSpecsVO specVo = (TraceableSpecsVO) node.getUserObject();
                    // The stored id is boxed into a Short before equals, because the row's
                    // qualityId is compared as a Short; a stored 3 matches a row whose qualityId
                    // is Short 3.
                    if (specVo.getQualityId().equals(new Short(spec.getSpecificationId())))
                    {
                        node.putClientProperty("checked", Boolean.TRUE);
                        break;
                    }
                }
            }
        //将物品当前版本设置进修订版本字段
        txtRev.setPartPK(trace.getPartBasicInfo().getPartPk(), trace.getPartBasicInfo().getRevision());
        txtDescription.setText(trace.getPartBasicInfo().getDescription());
    }

    /**
     * Builds the layout: the header grid goes north of centerPane, with the category table on top
     * of the specification table below it.
     */
    private void init()
    {
        txtTraceLevel.setInputVerifier(new JTextFieldInputVerifier("[0-9]", false));
        criticalityTablePane.setLayout(borderLayout2);
        setLayout(borderLayout1);
        tablePane.setLayout(borderLayout4);
        qualitySpecificationTableTitle.setText(EngineeringUtil.getString("SetPartTraceableUI.QualitySpecifications"));
        jLabel1.setRequestFocusEnabled(true);
        jLabel1.setText(EngineeringUtil.getString("TraceaHomepageSearchByPartPane.DetectionLevel"));
        criticalityTableTitle.setText(EngineeringUtil.getString("SetPartTraceableUI.CriticalityCategories"));
        qualitySpecificationTablePane.setLayout(borderLayout3);
        centerPane.setLayout(borderLayout5);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        borderLayout5.setHgap(10);
        borderLayout5.setVgap(10);
        lbPart.setText(EngineeringUtil.getString("SetPartTraceableUI.Part"));
        paneTwo.add(lbPart, "0,0");
        paneTwo.add(partPKPane, "1,0");
        paneTwo.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Revision")), "2,0");
        paneTwo.add(txtRev, "3,0");
        paneTwo.add(jLabel1, "4,0");
        paneTwo.add(txtTraceLevel, "5,0");
        paneTwo.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Part_Description")), "0,1");
        // The description field spans from column 1 across to column 5, so it lines up under the
        // part, revision and level fields.
        paneTwo.add(txtDescription, "1,1,5,1");
        centerPane.add(tablePane, BorderLayout.CENTER);
        centerPane.add(paneTwo, BorderLayout.NORTH);
        qualitySpecificationTablePane.add(qualitySpecificationTableScroll, BorderLayout.CENTER);
        qualitySpecificationTablePane.add(qualitySpecificationTableTitle, BorderLayout.NORTH);
        tablePane.add(criticalityTablePane, BorderLayout.NORTH);
        qualitySpecificationTableScroll.getViewport().add(specTable, null);
        tablePane.add(qualitySpecificationTablePane, BorderLayout.CENTER);
        criticalityTablePane.add(criticalityTableScroll, BorderLayout.CENTER);
        criticalityTablePane.add(criticalityTableTitle, BorderLayout.NORTH);
        criticalityTableScroll.getViewport().add(catTable, null);
        add(centerPane, BorderLayout.CENTER);
        // Marks the level label as required, matching the integer check in beforeLeave.
        ClientUtil.setRequisiteLabel(jLabel1);
    }

    /**
     * Returns false to keep the user on this step when the level is invalid; otherwise it replaces
     * the level, categories and specifications on the trace result and returns true.
     */
    @Override
    public boolean beforeLeave()
    {
        // Text fields are trimmed first, so surrounding spaces such as " 5 " do not fail the
        // integer check.
        ClientUtil.trimWindowTextFields(this);
        if (!ClientUtil.isInteger(EngineeringUtil.getString("SetPartTraceableUI.TracingLevel"), txtTraceLevel, this))
        {
            return false;
        }

        int level = Integer.valueOf(txtTraceLevel.getText()).intValue();
        // The level is later stored with Byte.valueOf, whose largest value is 127; entering 128
        // shows the message, moves focus back to the field and keeps the user here.
        if (level > 127)
        {
            CommonUI.showMessage(this, EngineeringUtil.getString("SetPartTraceableUI.TracelevelTooBig"));
            txtTraceLevel.requestFocus();
            return false;
        }

        PartPK partPK = trace.getPartBasicInfo().getPartPk();
        trace.setTraceableLevel(Byte.valueOf(txtTraceLevel.getText()));
        Vector<PartTraceableCategoryVO> items = new Vector<PartTraceableCategoryVO>();
        // Only rows whose "checked" flag is TRUE become category entries; each entry is keyed by
        // the part's number and type.
        for (Iterator it = catTable.getDataBox().iterator(); it.hasNext(); )
        {
            Element node = (Element) it.next();
            if (Boolean.TRUE.equals(node.getClientProperty("checked")))
            {
                TraceableCategoriesVO catVo = (TraceableCategoriesVO) node.getUserObject();
                PartTraceableCategoryVO cat = new PartTraceableCategoryVO();
                cat.setCategoryId(catVo.getCategoryId());
                PartTraceableCategoryPK catPK = new PartTraceableCategoryPK();
                catPK.setPartNumber(partPK.getPartNumber());
                catPK.setPartType(partPK.getPartType());
                // The key item is the character code of the category id's first character, so the
                // id "B" gives 66.
                catPK.setTraceableCategoryItem(new Short((short) catVo.getCategoryId().charAt(0)));
                cat.setCategoryDescription(catVo);
                cat.setPk(catPK);
                items.addElement(cat);
            }
        }
        // The list is replaced as a whole, so unchecked categories are dropped; if nothing is
        // checked, an empty vector is stored.
        trace.setCategory(items);
        Vector<PartTraceableSpecVO> itemsSpec = new Vector<PartTraceableSpecVO>();
        for (Iterator it = specTable.getDataBox().iterator(); it.hasNext(); )
        {
            Element node = (Element) it.next();
            if (Boolean.TRUE.equals(node.getClientProperty("checked")))
            {
                TraceableSpecsVO specVo = (TraceableSpecsVO) node.getUserObject();
                PartTraceableSpecVO spec = new PartTraceableSpecVO();
                spec.setSpecificationId(specVo.getQualityId());
                PartTraceableSpecPK specPK = new PartTraceableSpecPK();
                specPK.setPartNumber(partPK.getPartNumber());
                specPK.setPartType(partPK.getPartType());
                // For specifications, the quality id serves as both the specification id and the
                // key item.
                specPK.setPartTraceableSpecItem(specVo.getQualityId());
                spec.setPk(specPK);
                spec.setSpecification(specVo);
                itemsSpec.addElement(spec);
            }
        }
        trace.setSpec(itemsSpec);
        // Reaching this point means the level passed both checks and the trace object now holds
        // the edited values.
        return true;
    }
}
