/*
 * Shows one work instruction as a detail window, with a general info pane on top, tabs for its
 * sequence items and documents, and the standard detail buttons below. setVO fills every part from
 * a WorkInstructionVO, and retrieveVO reloads that object from the server by key. The vo field is
 * shared by the button handlers, lookup, printing and the approve action. Extra buttons print the
 * work-order instruction and the process card through PrintDetailSettingUI, and the document
 * table's data box keeps the Documents tab title showing its count.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.WIPrintSettingPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class WorkInstructionUI extends ClientUI implements DetailUI, PrintableDetailUI {
    JPanel centerPane = new JPanel();

    BorderLayout centerPaneLayout = new BorderLayout();

    JScrollPane scroll = new JScrollPane();

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    /**
     * Assigned only in getConcretSettingPane and read by getConcretGenerator, so it stays null
     * until a setting pane has been requested.
     */
    WIPrintSettingPane wiSettingPane;

    JPanel itemPane = new JPanel();

    VerticalLayout itemPaneLayout = new VerticalLayout(10);

    // WorkInstruction Data object
    WorkInstructionVO vo = null;

    WorkInstructionGeneralPane infoPane = new WorkInstructionGeneralPane();

    JTabbedPane tab = new JTabbedPane();

    WorkInstructionDocumentPane documentPanel = new WorkInstructionDocumentPane();
    BB2UIButton btnPrintWoWi = new BB2UIButton(ManufacturingUtil.getString("WorkInstructionUI.PrintWOWI"),
            IconStore.PRINT_ICON);;
    BB2UIButton btnPrintProcessCard = new BB2UIButton(ManufacturingUtil.getString("WorkInstructionUI.PrintProcessCard"),
            IconStore.PRINT_ICON);;

    public WorkInstructionUI() {
        super();
        this.init();
    }

    private void init() {
        // Arrow and wheel scrolling of the sequence list move 10 pixels per step.
        scroll.getVerticalScrollBar().setUnitIncrement(10);
        this.setTitle(ManufacturingUtil.getString("WorkInstructionUI.Title"));
        this.setLayout(new BorderLayout());
        centerPane.setLayout(centerPaneLayout);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPaneLayout.setHgap(10);
        centerPaneLayout.setVgap(10);
        JPanel pane = new JPanel();

        pane.setLayout(new TableLayoutEx(new double[] {-1 }, new double[] {-1 }, 0, 0));
        itemPane.setLayout(itemPaneLayout);
        itemPane.setBackground(Color.gray);
        itemPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(centerPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        centerPane.add(infoPane, BorderLayout.NORTH);
        centerPane.add(tab, BorderLayout.CENTER);
        tab.addTab(ManufacturingUtil.getString("WorkInstructionUI.Items"), scroll);
        tab.addTab(ManufacturingUtil.getString("WorkInstructionUI.Document"), documentPanel);
        pane.add(itemPane, "0,0");
        scroll.getViewport().add(pane, null);
        // Firing the status field approves the shown instruction on the server and then clicks
        // Refresh so the window reloads the changed status; on a server error the refresh is
        // skipped and the exception is shown over this window.
        infoPane.txtWIStatus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    ManServerActionManager.getInstance().approveWorkInstruction(vo);
                    windowButtonPane.getRefreshButton().doClick();
                } catch (ServerActionException e1) {
                    ClientUtil.showException(WorkInstructionUI.this, e1);
                }
            }
        });
        // Add opens an empty add dialog as a new main tab, independent of the instruction shown
        // here.
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = AddUI.createAddDialog(new WorkInstructionAddPane(), ManufacturingUtil
                        .getString("WorkInstructionActionManager.AddNewWorkInstruction"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        // Update opens a separate update window seeded with the current vo, which stays null until
        // setVO or retrieveVO has stored one.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI();
                ui.setUIData(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        // reset print button
        windowButtonPane.getPrintButton().setText(ManufacturingUtil.getString("WorkInstructionUI.PrintWI"));

        windowButtonPane.getLeftButtonPane().add(btnPrintWoWi);
        windowButtonPane.getLeftButtonPane().add(btnPrintProcessCard);

        btnPrintWoWi.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click builds a fresh generator and a setting pane tied to this window, so
                // no print state carries over between dialogs.
                PrintDetailSettingUI ui = new PrintDetailSettingUI(WorkInstructionUI.this);
                WorkInstructionPrintGenerator generator = new WorkInstructionPrintGenerator();
                WorkInstructionPrintSettingPane settingPane = new WorkInstructionPrintSettingPane(WorkInstructionUI.this,
                        generator);
                ui.setGenerator(generator);
                ui.setPrintSettingPane(settingPane);
                ui.setVisible(true);

            }
        });

        btnPrintProcessCard.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PrintDetailSettingUI ui = new PrintDetailSettingUI(WorkInstructionUI.this);
                WIProcessCardPrintGenerator generator = new WIProcessCardPrintGenerator();
                WIProcessCardPrintSettingPane settingPane = new WIProcessCardPrintSettingPane(WorkInstructionUI.this,
                        generator);
                ui.setGenerator(generator);
                ui.setPrintSettingPane(settingPane);
                ui.setVisible(true);

            }
        });
        
        // Adding an element or clearing the document table recounts the documents for the tab
        // title.
        documentPanel.table.getDataBox().addDataBoxListener(new DataBoxListener() {

            @Override
            public void elementAdded(DataBoxEvent event) {
                setDocCount();
            }

            @Override
            public void elementRemoved(DataBoxEvent event) {
            }

            @Override
            public void elementsCleared(DataBoxEvent event) {
                setDocCount();

            }
        });
    }

    /**
     * Counts the document table's elements, using zero when the table, its data box or the element
     * list is missing, and then retitles the Documents tab. The match uses startsWith so a title
     * that already carries a count still matches: if the localized title is Document and three
     * documents are loaded, a tab titled Document(2) becomes Document(3).
     */
    public void setDocCount() {
        int count = 0;
        if (documentPanel.table != null && documentPanel.table.getDataBox() != null
                && documentPanel.table.getDataBox().getAllElements() != null) {
            count = documentPanel.table.getDataBox().getAllElements().size();
        }
        String tPrex = ManufacturingUtil.getString("WorkInstructionUI.Document");
        for(int i = 0; i < tab.getTabCount(); i++) {
            String tTab = tab.getTitleAt(i);
            if(tTab!=null && tTab.startsWith(tPrex)){
                tab.setTitleAt(i, tPrex + "("+count+")");
            }
        }
    }
    /**
     * Creates a new setting pane on each call and keeps it in wiSettingPane for the next
     * getConcretGenerator call.
     */
    public PrintSettingPane getConcretSettingPane() {
        wiSettingPane = new WIPrintSettingPane(this, true);
        return wiSettingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        if (new DefaultPrintSettingPane(this, true) == null)
            return new WorkInstructionPrintGenerator(vo);
        // The generator receives the current vo and the pane from the latest getConcretSettingPane
        // call.
        return new WorkInstructionPrintGenerator(vo, wiSettingPane);
    }

    /**
     * A null key reloads the instruction already shown, which needs vo to be set; otherwise key
     * must be a WorkInstructionPK. vo is replaced only when the server returns an object, so a
     * missing record returns null and leaves the shown data in place.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        WorkInstructionPK pk = null;
        if (key == null) {
            pk = vo.getPk();
        } else {
            pk = (WorkInstructionPK) key;
        }

        WorkInstructionVO tempvo = ManServerActionManager.getInstance().getWorkInstructionByPk(pk);
        if (tempvo != null) {
            vo = tempvo;
            return this.vo;
        } else {
            return null;
        }
    }

    /**
     * Builds a key from the typed lookup text and copies part type, part-from and set id from the
     * shown instruction, so only the first key field changes; vo must already be set.
     */
    public Object getLookUpPK(String text) {
        return new WorkInstructionPK(text, vo.getPk().getPartType(),
                vo.getPk().getPartFrom(), vo.getPk().getSetId());
    }

    public void setVO(WorkInstructionVO vo) {
        // A null vo leaves the window unchanged.
        if (vo == null) {
            return;
        }
        this.vo = vo;
        this.windowButtonPane.getLookUpPane().setLookupText(vo.getPk().getPartNumber());
        setTitle(ManufacturingUtil.getString("WorkInstructionUI.pnpaworkinstructionproperties", vo.getPk()
                .getPartNumber(), vo.getPk().getPartType()));
        infoPane.setVO(vo);

        // Old sequence panes are removed first, so repeated calls do not stack panes from an
        // earlier instruction.
        itemPane.removeAll();
        Set sequences = vo.getSequences();
        if (sequences != null) {
            // Adds one item pane per sequence, in the Set's iteration order, with the sequence
            // number as the pane's first tab title.
            Iterator it = sequences.iterator();
            while (it.hasNext()) {

                WorkInstructionSequenceVO seq = (WorkInstructionSequenceVO) it.next();
                WorkInstructionSeqItemPane seqItemPane = new WorkInstructionSeqItemPane();

                seqItemPane.setTitleAt(0, seq.getPk().getSequenceNumber());
                seqItemPane.setSeq(seq);

                seqItemPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);

                itemPane.add(seqItemPane, null);
                ClientUtil.setTextAreaAction(seqItemPane);
            }
        }

        documentPanel.setVO(vo.getPk());

        // The scroll to the top is queued on the event thread, so it runs after the current event
        // has finished adding the new panes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scroll.getViewport().setViewPosition(new Point(0, 0));
            }
        });

        ClientUtil.setupWindow(this);
    }

    /**
     * Printing templates get the shown vo as their only data element.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] {vo };
    }
}
