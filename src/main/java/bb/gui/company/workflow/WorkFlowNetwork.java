/*
 * Displays a work flow diagram in one of two modes, chosen once at construction. In edit mode the
 * toolbar offers buttons to create text, nodes, links, sub-networks and work center nodes and to
 * set or clear a background image. Keyboard undo, delete and copy-paste are on, elements can be
 * moved, resized and relabelled, and a double click runs an element's action. In view mode the
 * toolbar is hidden, a single click runs the action, and hovering over action text shows a
 * hyperlink cursor. Every handled click then reaches doClick, an empty hook for subclasses, and
 * the background image is rebuilt whenever the data box is replaced or reloaded.
 */
package bb.gui.company.workflow;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.mps.WorkCenterNode;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.FileChooserManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.IOException;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.EditableFilter;
import twaver.Element;
import twaver.Layer;
import twaver.MouseActionEvent;
import twaver.MovableFilter;
import twaver.ResizableFilter;
import twaver.SubNetwork;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.network.background.Background;
import twaver.network.background.ImageBackground;
import twaver.network.toolbar.BaseNetworkDnDButton;
import twaver.network.toolbar.NetworkCreateLinkButton;
import twaver.network.toolbar.NetworkCreateNodeButton;
import twaver.network.toolbar.NetworkCreateTextButton;

/**
 * 作为公用的工作流Network组件用于显示,预览工作流及设置预定义工作流
 */
public class WorkFlowNetwork extends TNetwork {
    /**
     * The buttons are created for every instance, though only edit mode adds them to the toolbar;
     * btnLink is also read by the filters and the data box listener in both modes.
     */
    private final NetworkCreateLinkButton btnLink = new NetworkCreateLinkButton(this, WorkFlowLink.class);
    private final NetworkCreateNodeButton btnNode = new NetworkCreateNodeButton(this, WorkFlowNode.class);
    private final NetworkCreateTextButton btnText = new NetworkCreateTextButton(this, WorkFlowText.class);
    private final BaseNetworkDnDButton btnSub = new BaseNetworkDnDButton(this, WorkFLowSubNetwork.class);
    private final NetworkCreateNodeButton btnWorkCenterNode = new NetworkCreateNodeButton(this, WorkCenterNode.class);
    private final BB2UIButton btnBackground = new BB2UIButton(IconStore.FILE_ICON);
    private final DeleteButton btnDeleteBackgroup = new DeleteButton();

    private boolean editable = false;

    public WorkFlowNetwork() {
        this(false);
    }

    public WorkFlowNetwork(boolean editable) {
        this.editable = editable;

        // The keyboard shortcuts follow the editable flag, so a view-only network ignores undo,
        // delete and copy-paste keys.
        setEnableUndoRedoWithKeyboard(editable);
        setEnsureVisibleOnSelected(true);
        setEnableDeleteWithKeyboard(editable);
        setEnableCopyPasteWithKeyboard(editable);

        //工作流图形双击修改可响应事件，否则element clicked实现单击直接响应，同时去除图形被选中功能
        if (editable) {
            addElementDoubleClickedActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    if (ev instanceof MouseActionEvent) {
                        MouseActionEvent mev = (MouseActionEvent) ev;
                        Object source = mev.getSource();
                        // A node or text runs its operate code, and a sub-network becomes the
                        // current one shown; doClick runs for any MouseActionEvent, even when the
                        // source is none of these types.
                        if (source instanceof WorkFlowNode) {
                            WorkFlowNode workFlow = (WorkFlowNode) source;
                            workFlow.click();
                        } else if (source instanceof WorkFlowText) {
                            WorkFlowText workFlow = (WorkFlowText) source;
                            workFlow.click();
                        } else if (source instanceof WorkFLowSubNetwork) {
                            setCurrentSubNetwork((SubNetwork) source);
                        }
                        doClick(ev);
                    }
                }
            });
        } else {
            addElementClickedActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    if (ev instanceof MouseActionEvent) {
                        MouseActionEvent mev = (MouseActionEvent) ev;
                        Object source = mev.getSource();
                        if (source instanceof WorkFlowNode) {
                            WorkFlowNode workFlow = (WorkFlowNode) source;
                            workFlow.click();
                            // Deselecting right after the click keeps view-mode nodes and text
                            // from staying highlighted; sub-networks are not deselected here.
                            workFlow.setSelected(false);
                        } else if (source instanceof WorkFlowText) {
                            WorkFlowText workFlow = (WorkFlowText) source;
                            workFlow.click();
                            workFlow.setSelected(false);
                        } else if (source instanceof WorkFLowSubNetwork) {
                            setCurrentSubNetwork((SubNetwork) source);
                        }
                        doClick(ev);
                    }
                }
            });
        }

        // 自动清空按钮的选择样式
        getDataBox().addDataBoxListener(new DataBoxAdapter() {
            // Once a link has been added, the link button is cleared, so each press of it creates
            // one link and the label and resize filters below become active again.
            public void elementAdded(DataBoxEvent ev) {
                Element e = ev.getElement();
                if (e instanceof WorkFlowLink) {
                    btnLink.setSelected(false);
                }
            }
        });

        getToolbar().setVisible(editable);
        if (editable) {
            // The order of these calls sets the toolbar order, and each button label comes from a
            // CompanySettingsUtil resource key.
            getToolbar().add(btnText);
            btnText.setText(CompanySettingsUtil.getString("WorkFlowUI.Text"));

            getToolbar().add(btnNode);
            btnNode.setText(CompanySettingsUtil.getString("WorkFlowUI.Node"));

            getToolbar().add(btnLink);
            btnLink.setText(CompanySettingsUtil.getString("WorkFlowUI.link"));

            getToolbar().add(btnSub);
            btnSub.setText(CompanySettingsUtil.getString("WorkFlowUI.SubPage"));

            getToolbar().add(btnWorkCenterNode);
            btnWorkCenterNode.setText(CompanySettingsUtil.getString("WorkFlowUI.workCenter"));

            getToolbar().add(btnBackground);
            btnBackground.setText(CompanySettingsUtil.getString("WorkFlowUI.Background"));

            getToolbar().add(btnDeleteBackgroup);
            btnDeleteBackgroup.setText(CompanySettingsUtil.getString("WorkFlowUI.DeleteBackgroud"));

            btnBackground.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setBackgroud();
                }
            });
            btnDeleteBackgroup.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    deleteBackgroud();
                }
            });
        }

        // 设置label是否可以编辑
        setElementLabelEditableFilter(new EditableFilter() {
            public boolean isEditable(Element element) {
                // The editable read here is the constructor argument, so the filters keep the mode
                // chosen at construction. While the link button is selected, labels are not
                // editable and elements are not resizable, even in edit mode.
                return !btnLink.isSelected() && editable;
            }
        });

        setMovableFilter(new MovableFilter() {
            public boolean isMovable(Element element) {
                return editable;
            }
        });

        setResizableFilter(new ResizableFilter() {
            public boolean isResizable(Element element) {
                return !btnLink.isSelected() && editable;
            }
        });
        if (!editable) {
            // Only view mode installs this hover listener, matching the single-click handler that
            // runs text actions.
            getCanvas().addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    Element element = getElementPhysicalAt(e.getPoint());
                    if (element instanceof WorkFlowText) {
                        // A null or empty operate code means the text has no action, so the
                        // hyperlink cursor appears only over text whose click would run something.
                        WorkFlowText text = (WorkFlowText) element;
                        // Hovering a WorkFlowText with no operate code resets to the default
                        // cursor.
                        if (text.getOperateCode() != null && !"".equals(text.getOperateCode())) {
                            ClientUtil.showHyperCursor(getCanvas());
                        } else {
                            ClientUtil.showDefaultCursor(getCanvas());
                        }
                    } else {
                        ClientUtil.showDefaultCursor(getCanvas());
                    }
                }
            });
        }
        // A new layer is inserted at index 0 of the layer model of the data box held at
        // construction.
        TDataBox box = getDataBox();
        Layer BTSAntennaLayer = new Layer("BTSAntennaLayerID", "BTSAntennaLayer");
        box.getLayerModel().addLayer(0, BTSAntennaLayer);
    }

    public void setBackgroud() {
        try {
            // A null file means the chooser returned no selection, and the background stays as it
            // was.
            File file = FileChooserManager.getSelectedFile(this, FileChooserManager.IMAGE_FILTER);
            if (file == null) {
                return;
            }
            ImageBackground tb = new ImageBackground();
            // The chosen file is turned into a file URI string, which the image background takes
            // as its URL.
            tb.setImageURL(file.toURI().toString());
            setBackground(tb);
        } catch (Exception ex) {
            // Any failure while choosing or loading the image is shown to the user instead of
            // propagating.
            ClientUtil.showException(ex);
        }
    }

    private void deleteBackgroud() {
        ImageBackground tb = new ImageBackground();
        // Removal replaces the background with an empty image, applied the same way as
        // setBackgroud.
        setBackground(tb);
    }

    protected void doClick(ActionEvent e) {
    }

    public void setDataBox(TDataBox box) {
        // The background is read after super.setDataBox. An image background is rebuilt from its
        // URL as a new ImageBackground, with true as the second argument, and set again; other
        // background types are left unchanged.
        super.setDataBox(box);

        // 对背景图片重新设置
        Background bg = getNetworkBackground();
        if (bg instanceof ImageBackground) {
            ImageBackground ib = new ImageBackground(((ImageBackground) bg).getImageURL(), true);
            setBackground(ib);
        }
    }

    public void setDataBoxByJarData(byte[] b) {
        try {
            // The bytes are loaded into the current data box object, so the background rebuild
            // below mirrors setDataBox.
            ClientUtil.setDataBoxByJarData(getDataBox(), b);

            // 对背景图片重新设置
            Background bg = getNetworkBackground();
            if (bg instanceof ImageBackground) {
                ImageBackground ib = new ImageBackground(((ImageBackground) bg).getImageURL(), true);
                setBackground(ib);
            }
        } catch (IOException e) {
            // A read failure is shown to the user, and the background rebuild is then skipped.
            ClientUtil.showException(e);
        }
    }
}
