/*
 * Pane that wraps WeightUnitAddPane with an add button. A successful add clears the settings
 * constant cache, records the new unit name as the held company's shipping weight unit, and calls
 * setVO again, which hides the button. setVO must run before the button is used, because add
 * writes into the vo it stores. The InitializePane methods do no work.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.common.WeightUnitVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.WeightUnitAddPane;
import bb.gui.swing.AddButton;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Add or display current weightunit info .
 */

public class SetCompanyWeightUnitPane extends JPanel implements
        InitializePane {

    WeightUnitAddPane addWeightUnitPane = new WeightUnitAddPane();

    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
            0));

    private JPanel addPane = new JPanel(new BorderLayout());

    private AddButton btnAdd = new AddButton();

    private CompanyVO vo = null;

    InitCompanySettingUI parent = null;

    public SetCompanyWeightUnitPane(InitCompanySettingUI parent) {
        this.parent = parent;
        setLayout(new VerticalLayout());
        add(addPane);
        addPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil
                .getString("SetCompanyAddressPane.AddCompanyAddress")));
        addPane.add(addWeightUnitPane);
        addPane.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(btnAdd);

        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    add();
                } catch (Exception ex) {
                    ClientUtil.showException(ex);

                }
            }
        });
    }

    private void add() throws Exception {
        // The company object changes only when the sub-pane's add returns true; the local vo here
        // is the new weight unit, not the company.
        if (addWeightUnitPane.add()) {
            WeightUnitVO vo = addWeightUnitPane.getWeightUnit();
            CompanySettingConst.clearCache();
            this.vo.setShippingWeightUnit(vo.getWeightUnitName());
            setVO(this.vo);
        }
    }

    public void setVO(CompanyVO vo) {
        // The sub-pane and button are touched only when a shipping weight unit is already set; vo
        // is stored in every case.
        if (vo.getShippingWeightUnit() != null
                && !vo.getShippingWeightUnit().isEmpty()) {
            addWeightUnitPane.setVO(vo);
            btnAdd.setVisible(false);
        }
        this.vo = vo;
    }

    public String checkError() {
        return null;
    }

    public void initUIData() {

    }

    public boolean saveUIData() {
        return true;

    }

    @Override
    public String getInitStep() {
        // Returns null rather than a step name, as SetChinaAccountPane does.
        return null;
    }
}
