/*
 * Provides the base panel for each accounting setup step: a form area above a tree of check-result
 * messages. Subclasses fill centerPane and report problems through addAlarm. Each add or clear
 * tells the owning SetupUI, which mirrors the highest severity onto that step's node in its
 * navigation tree. apply runs the subclass commit and then asks the SetupUI to recompute which
 * steps are visible.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.base.PreferencesPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.init.WizardUI;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultTreeCellRenderer;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.swing.LabelValueLayout;
import twaver.tree.TTree;

public abstract class SetupPane extends JPanel implements PreferencesPane {

    /**
     * Holds one node per check message. Its data box is the only alarm state this pane keeps.
     */
    private TTree alarmTree;
    
    protected SetupUI setupUI = null;
    /**
     * When true, tree cells take the wizard background colour instead of the default.
     */
    private boolean showColor=false;
    protected JPanel centerPane = new JPanel();
    private JSplitPane split;

    /**
     * Builds the split layout. The divider starts 300 pixels down, and callers can move it or
     * change how extra height is shared.
     */
    public SetupPane(SetupUI setupUI,boolean showColor) {
        this.setupUI = setupUI;
        this.showColor = showColor;
        setLayout(new BorderLayout());
        initTTree();
        centerPane.setLayout(new LabelValueLayout(10, 10, true));
        alarmTree.setRootVisible(false);
        alarmTree.setBorder(BorderFactory.createEmptyBorder());
        split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        split.setTopComponent(centerPane);
        split.setContinuousLayout(true);
        split.setDividerLocation(300);
        split.setBorder(null);
        JPanel treePane = new JPanel(new BorderLayout());
        treePane.add(new JScrollPane(alarmTree), BorderLayout.CENTER);
        treePane.add(new JLabel(CompanySettingsUtil.getString("SetupPane.CheckResult")), BorderLayout.NORTH);
        split.setBottomComponent(treePane);
        add(split, BorderLayout.CENTER);
    }

    /**
     * Leaves alarmTree, split and setupUI unset, so the alarm and split methods need one of the
     * other constructors.
     */
    public SetupPane(){}

    public void setSplitLocation(int high) {
        split.setDividerLocation(high);
    }

    public void setSplitResizeWeight(float weight) {
        split.setResizeWeight(weight);
    }

    public SetupPane(SetupUI setupUI){
        this(setupUI,false);
    }

    public boolean hasAlarm() {
        return !alarmTree.getDataBox().isEmpty();
    }

    /**
     * A null severity adds an OK entry with the OK icon. hasAlarm still counts it, but
     * getHighestAlarm ignores it.
     */
    public void addAlarm(String message, AlarmSeverity severity) {
        Node node = new Node();
        node.setName(message);
        if (severity != null) {
            node.getAlarmState().addNewAlarm(severity);
            node.setIcon("/free/images/error_status.png");
        } else {
            node.setIcon(SetupUI.ICON_OK);
        }
        alarmTree.getDataBox().addElement(node);
        // Skipped when no SetupUI is attached, so alarms can be added to a standalone pane.
        if (getSetupUI() != null) {
            getSetupUI().updateAlarm(this);
        }
    }

    public void clearAlarm() {
        alarmTree.getDataBox().clear();
        if (getSetupUI() != null) {
            getSetupUI().updateAlarm(this);
        }
    }

    public SetupUI getSetupUI() {
        return setupUI;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract boolean commit() throws Exception;

    public JPanel getCenterPane() {
        return centerPane;
    }

    public void reset() {
    }

    /**
     * Refreshes step visibility only after a successful commit, since a committed value can hide
     * or show other steps. Any exception is shown to the user and reported as false.
     */
    public boolean apply() {
        try {
            boolean ok = commit();
            if(ok){
                setupUI.updateTreeNodeVisible();
            }
            return ok;
        } catch (Exception ex) {
            ClientUtil.showException(setupUI, ex);
            return false;
        }
    }

    public TTree getAlarmTree() {
        return alarmTree;
    }

    /**
     * Scans every message node and keeps the largest severity value. For example, a minor alarm
     * and then a critical one yield critical, while a tree holding only OK entries yields null.
     */
    public AlarmSeverity getHighestAlarm() {
        TDataBox box = alarmTree.getDataBox();
        AlarmSeverity highestSeverity = null;
        for (Iterator<Element> it = box.iterator(); it.hasNext();) {
            Element element = it.next();
            AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();
            if (severity != null) {
                if (highestSeverity == null) {
                    highestSeverity = severity;
                } else if (severity.getValue() > highestSeverity.getValue()) {
                    highestSeverity = severity;
                }
            }
        }
        return highestSeverity;
    }

    private void initTTree() {
        // Only the background is customized here; text and icon come from the node itself.
        alarmTree = new TTree() {

            @Override
            public void prepareRenderer(JLabel renderer, Element element) {
                if(showColor)
                    ((DefaultTreeCellRenderer)renderer).setBackgroundNonSelectionColor(WizardUI.WIZARD_BACKGROUND);
            }
        };
    }
    
    public void setShowColor(boolean color){
        this.showColor=color;
    }
    
    public boolean isShowColor(){
        return showColor;
    }
    
    /**
     * Shown by default; subclasses override this to hide the step depending on settings.
     */
    public boolean isVisibleNode(AccountingSettingsVO settingVO, AccountingConfigurationVO localVO) {
        return true;
    }
}
