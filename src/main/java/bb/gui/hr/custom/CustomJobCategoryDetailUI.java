/*
 * Window showing one job category: a general pane at the top, a tab holding its goods table, and a
 * button row at the bottom. setVO fills every part from one VO. The lookup methods turn typed text
 * into a key and re-read the category by that key. The edit and add buttons open the shared update
 * wizard and the add dialog.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class CustomJobCategoryDetailUI extends ClientUI implements PrintableDetailUI, DetailUI {
    /**
     * The category currently shown; the edit button and retrieveVO read its id.
     */
    CustomJobCategoryVO vo = null;

    JPanel mainPane = new JPanel(new BorderLayout());
    CustomJobCategoryGeneralPane customJobCategoryGeneralPane = new CustomJobCategoryGeneralPane();
    JTabbedPane tab = new JTabbedPane();
    CustomJobCategoryTablePane customJobCategoryTablePane = new CustomJobCategoryTablePane();

    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");

    public CustomJobCategoryDetailUI() {
        super();
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);

        tab.addTab(HumanResourceUtil.getString("CustomJobCategoryDetailUI.GoodsBreed"), customJobCategoryTablePane);
        // BorderLayout places a component added without a constraint in the centre, so the tab
        // takes the space left below the general pane.
        mainPane.add(tab);
        mainPane.add(customJobCategoryGeneralPane, BorderLayout.NORTH);

        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The update UI is null if loading failed, and the error has then already been
                // shown.
                ClientUI updateUI = CustomJobCategoryActionManager.createUpdateUI(CustomJobCategoryDetailUI.this, vo.getId());
                if (updateUI != null) {
                    updateUI.setVisible();
                }
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AddUI.createAddDialog(new CustomJobCategoryAddPane(), CustomJobCategoryAddPane.getTitle()).setVisible();
            }
        });

        ClientUtil.setupWindow(this);
    }

    /**
     * A null VO is ignored, so the window keeps showing the previous category.
     */
    public void setVO(CustomJobCategoryVO vo) {
        if (vo != null) {
            this.vo = vo;
            this.setTitle(HumanResourceUtil.getString("SynthesisManageHomepageSearchByCustomJobCategoryPane.JobCategory") + " '" + vo.getId() + "' " + GeneralUtil.getProperties());
            // Puts the id into the lookup field so it matches the category being shown.
            buttonPane.getLookUpPane().setLookupText(vo.getId());
            customJobCategoryGeneralPane.setVO(vo);
            customJobCategoryTablePane.setVO(vo);
        }
    }


    public TemplateGenerator getConcretGenerator() {
        return null; 
    }

    public PrintSettingPane getConcretSettingPane() {
        return null; 
    }


    /**
     * The lookup text is upper-cased to match the stored ids, and retrieveVO trims it.
     */
    public Object getLookUpPK(String text) {
        return text == null ? null : text.toUpperCase();
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key re-reads the category currently shown, which acts as a refresh.
        if (key == null) key = vo.getId();
        return HRServerActionManager.getInstance().getCustomJobCategoryByPk(key.toString().trim());
    }

    /**
     * Prints from a single record, the current VO, wrapped in an array.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

}
