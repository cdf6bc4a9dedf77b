/*
 * Runs a single image-annotation window in which a captured picture becomes a node on a TWaver
 * network canvas, and the user marks it up with pen strokes, text, letter markers, links and
 * shapes. Every toolbar tool shares one button group, and the tools switch among the tool itself,
 * the selection button and drag mode. generateImageFile exports the canvas to a temporary PNG and,
 * if chosen, a jar of the data box. Each successful export advances a file-name counter stored as
 * a client property. The exported file feeds the clipboard as an HTML image tag, the save dialog
 * and drag-and-drop out of the canvas.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ColorComboBox;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import twaver.DataBoxJarWriter;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Layer;
import twaver.ResizableFilter;
import twaver.ResizableNode;
import twaver.TWaverUtil;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.NetworkToolBarFactory;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;
import twaver.network.toolbar.BaseNetworkButton;
import twaver.network.toolbar.BaseNetworkToggleButton;
import twaver.network.toolbar.NetworkCreateShapeNodeButton;
import twaver.network.toolbar.NetworkSelectButton;

/**
 * A window holding one TNetwork that every button, listener and marker here reads and edits. The
 * only instance is built in the static block and returned by getInstance.
 */
public class CaptureEditorUI extends JFrame {
    /**
     * Used as the window title after each export, followed by the temp file path. The title set in
     * init comes from the translator instead.
     */
    private static final String WINDOW_TITLE = "2BizBox Image Editor";
    /**
     * Key under which the toolbar's item list is registered before the instance is built, so
     * getToolBar can find it.
     */
    private static final String TOOLBAR_NAME = "CaptureEditor_Toolbar";
    //客户端保存的属性值，用于定义默认的颜色
    public static final String CAPTURE_DEFAULT_COLOR = "CAPTURE_DEFAULT_COLOR";
    //用于保存客户端保存的文件索引
    private int saveFileIndex = 1;
    
    /**
     * Built once in the static initializer, after the toolbar registration it depends on.
     */
    private static CaptureEditorUI instance;
    /**
     * Shared by every tool button, marker and listener below. Clearing its data box empties the
     * whole picture.
     */
    private TNetwork network = new TNetwork();
    private BaseNetworkToggleButton btnDragMode = new BaseNetworkToggleButton(network);//拖拽模式
    private JCheckBox cbExportJar = new JCheckBox(BB2Translator.getString("CaptureEditorUI.ExportJar"));
    private BaseNetworkToggleButton btnPen = new BaseNetworkToggleButton(network);//画笔
    private JCheckBox cbAppendMode = new JCheckBox(BB2Translator.getString("CaptureEditorUI.AppendMode"));//叠加模式
    private NetworkCreateShapeNodeButton btnCreateLink = new NetworkCreateShapeNodeButton(network, LinkNode.class);
    /**
     * Receives this frame, so the button can reach the editor when it opens a jar.
     */
    private OpenJarFileButton btnOpenJar = new OpenJarFileButton(this);
    
    /**
     * Handled near the end of init, where it exports a fresh image and then offers a save dialog.
     */
    BB2UIButton btnSave=new BB2UIButton(EngineeringUtil.getString("PartPictureUI.Save"),IconStore.SAVE_ICON);
    
    //文件拖放相关
    private FileDragGestureListener dragGestureListener = new FileDragGestureListener(this);
    
    //保存的文件的图片
    private File imageFile = null;
    //保存的文件的jar
    private File jarFile = null;

    //颜色选择框
    private ColorComboBox cbColor = new ColorComboBox();
    //标注类
    private PenMarker marker = new PenMarker(network) {
        //根据颜色选择框的颜色值来动态设置取得颜色
        public Color getColor() {
            // Read each time the marker asks, so new pen strokes take whatever color is picked in
            // the combo at that moment.
            return cbColor.getSelectedColor();
        }
    };
    //画笔的监听类
    private PenListener penListener = new PenListener(CaptureEditorUI.this);
    //截图编辑器的ToolBar
    private JToolBar toolbar =  NetworkToolBarFactory.getToolBar(TOOLBAR_NAME, network);
    //选择按钮
    private NetworkSelectButton btnSelection = (NetworkSelectButton)toolbar.getComponentAtIndex(0);
    /**
     * Shows "2bizbox_N", where N is the persisted counter. Pressing Enter in it triggers an
     * export.
     */
    private JTextField txtPictureName = new JTextField();//edit picture name

    static {
        // Registration must finish before the instance below is created, because the toolbar field
        // initializer calls getToolBar with this name. "Selection" comes first, which is why
        // btnSelection is read from toolbar index 0.
        List list = new ArrayList();
        list.add("Selection");
        list.add("Magnifier");
        list.add("PrintPreview");
        list.add("Print");
        list.add("Undo");
        list.add("Redo");
        NetworkToolBarFactory.registerToolbar(TOOLBAR_NAME, list);
        instance = new CaptureEditorUI();
    }
    /**
     * Private, so the static block creates the only instance.
     */
    private CaptureEditorUI() {
        init();
        ClientUtil.setupWindow(this);
    }
    public static CaptureEditorUI getInstance() {
        return instance;
    }

    /** 创建图形按钮 */
    private AbstractDrawingButton[] createShapeButtons() {
        // All three shape buttons are joined to the shared button group, added to the toolbar and
        // given the same listener in init.
        return new AbstractDrawingButton[]{new RectangleNodeButton(network),
                               new CircleNodeButton(network),
                               new ArrowNodeButton(network),
                               };
    }
    
    /** 创建图片连接临时文件 */
    private File createImageFile(BufferedImage image) throws Exception {
        // Writes the picture as a new temp file named "bb2_node_....png", which the ImageNode
        // later refers to by file URL. The file is returned to the caller and is not deleted here.
        RenderedImage rImage = null;
        if (image instanceof RenderedImage) {
            rImage = (RenderedImage)image;
        }
        else {
            BufferedImage bImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = bImage.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            rImage = bImage;
        }
        //保存临时的文件
        File imgFile = File.createTempFile("bb2_node_", ".png");
        ImageIO.write(rImage, "png", imgFile);
        return imgFile;
    }
    
    /** 设置图片 */
    public void setImage(BufferedImage image) {
        // Any failure, from writing the temp file to exporting, is reported in a dialog, and the
        // method returns normally.
        try {
            final File imgFile = createImageFile(image);

            // When append mode is off, the new image replaces everything on the canvas. When it is
            // on, earlier content is kept.
            if ( ! cbAppendMode.isSelected()) {
                //初始化TNetwork
                network.getDataBox().clear();
            }

            // Placed at (100,100), or in append mode at 100 plus a TWaverUtil.getRandomInt(300)
            // offset on each axis, so stacked images do not land exactly on top of each other.
            final ImageNode imgNode = new ImageNode();
            
            //设置位置
            int xLocation = 100;
            int yLocation = 100;
            if (cbAppendMode.isSelected()) {
                xLocation = 100 + TWaverUtil.getRandomInt(300);
                yLocation = 100 + TWaverUtil.getRandomInt(300);
            }
            imgNode.setLocation(xLocation, yLocation);
            //路径
            imgNode.setImage(imgFile.toURI().toURL().toString());
            //选择节点
            SwingUtilities.invokeLater(new Runnable() {
                // Deferred to the event queue, so the selection is applied after the node has been
                // added below.
                public void run() {
                    imgNode.setSelected(true);
                }
            });
            //添加到界面
            network.getDataBox().addElement(imgNode);

            //如果不是拖动模式，那么就生成文件
            if ( ! btnDragMode.isSelected()) {
                // In drag mode the export is skipped here. copyToClipboard runs its own export
                // whenever the data box is not empty.
                generateImageFile();
            }
            
            //将图片文件数以html标签形式复制到剪贴板
            copyToClipboard();
        }
        catch (Exception ex) {
            // Also catches failures from createImageFile, in which case nothing is added to the
            // canvas.
            ClientUtil.showException(this, ex);
        }
    }
    
    /** 获取图片文件 */
    public File getImageFile() {
        // Null until the first export. After an export it points to the path plus ".png".
        return imageFile;
    }
    
    /** 获取jar文件。 */
    public File getJarFile() {
        // Null until an export runs with the jar option ticked. It is not cleared when the option
        // is later unticked.
        return jarFile;
    }

    /** 获取图片的名称 */
    public String getPictureName() {
        // The user-editable "2bizbox_N" text, exposed for callers outside this class.
        return this.txtPictureName.getText();
    }
    
    /** 生成图片文件 */
    private void generateImageFile() {
        // With nothing on the canvas no file is made, and imageFile, jarFile and the counter keep
        // their earlier values.
        if (network.getDataBox().isEmpty()) {
            return;
        }

        try {
            // An empty suffix leaves the placeholder with only the "bb2" prefix and a generated
            // number, for example /tmp/bb2123.
            imageFile = File.createTempFile("bb2", "");
            this.setTitle(WINDOW_TITLE + " - " + this.imageFile.getAbsolutePath());
            
            // Selection is cleared before exporting. Each selection change also reaches the
            // selection listener registered in init.
            network.getDataBox().getSelectionModel().clearSelection();
            
            // Writes a PNG of the area the elements cover, at scale 1, using the placeholder's
            // path as the target name.
            network.exportImageCoverElements(imageFile.getAbsolutePath(),"png",1);
            
            //导出jar
            if (isExportJar()) {
                // The jar goes next to the bare temp path, for example "bb2123.tmp.jar" beside
                // "bb2123.tmp.png". The stream passed in is closed once the jar is written.
                jarFile = new File(imageFile.getAbsolutePath() + ".jar");
                // The jar is named from the placeholder path before it is repointed, so
                // /tmp/bb2123 gives /tmp/bb2123.jar.
                FileOutputStream jarOut = new FileOutputStream(jarFile);
                try {
                    DataBoxJarWriter jarWriter = new DataBoxJarWriter(jarOut);
                    jarWriter.write(network.getDataBox());
                } finally {
                    jarOut.close();
                }
            }

            //删除临时文件，生成文件名称的后缀
            imageFile.delete();
            // The empty placeholder is removed, and the field now names the same path with ".png"
            // added, for example /tmp/bb2123.png. Callers read imageFile only after this point.
            imageFile = new File(imageFile.getAbsolutePath() + ".png");    
            
            //更改客户端的属性值
            changeFileNameIndex();
        } catch (Exception e) {
            // If anything above fails, the counter is not advanced, and imageFile may be left on
            // the bare placeholder path.
            ClientUtil.showException(this, e);
        }
    }

    /** 初始化 */
    private void init() {
        // Called once from the constructor. Listeners below read fields such as adjusting, which
        // is declared further down but already initialized to false.
        setTitle(BB2Translator.getString("CaptureEditorUI.2BizBoxImageEditor"));
        setSize(1000, 700);
        ClientUtil.setupWindow(this);
        Image icon = FreeIconStore.BB2_FRAME_ICON;
        setIconImage(icon);
        
        //初始化Network
        network.setBackground(new ColorBackground(Color.white));
        network.setToolbar(toolbar);
        network.setEnableDeleteWithKeyboard(true);
        network.setEnableCopyPasteWithKeyboard(true);
        // Undo is kept for up to 1000 steps and is also bound to the keyboard.
        network.getDataBox().getUndoRedoManager().setEnable(true);
        network.getDataBox().getUndoRedoManager().setLimit(1000);
        network.setEnableUndoRedoWithKeyboard(true);

        cbColor.setToolTipText(BB2Translator.getString("CaptureEditorUI.Changecolor"));
        toolbar.add(cbColor);
        cbColor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Saved as "red:green:blue", for example pure red gives "255:0:0", so the choice
                // can be restored next time.
                Color color = cbColor.getSelectedColor();
               
                //将颜色值保存到客户端，供下次使用
                ClientUtil.saveClientProperty(
                        CaptureEditorUI.CAPTURE_DEFAULT_COLOR,
                        color.getRed() + ":" + color.getGreen() + ":" + color.getBlue());
                
                // Recolors every selected EditorElement. Other selected elements are skipped.
                Iterator it = network.getDataBox().getSelectionModel().selection();
                while (it.hasNext()) {
                    Object obj= it.next();
                    if (obj instanceof EditorElement) {
                        EditorElement element = (EditorElement)obj;
                        //设置颜色
                        element.setColor(color);
                    }
                }
            }
        });
        
        //Network
        add(network, BorderLayout.CENTER);
        
        //拖动模式开关
        btnDragMode.addActionListener(new ActionListener() {
            // The drag gesture recognizer below only acts when this flag is on, so dragging out a
            // file works only in drag mode.
            public void actionPerformed(ActionEvent e) {
                //判断是否是拖动模式
                dragGestureListener.setEnable(btnDragMode.isSelected());
                
                //按钮选中
                adjusting = true;
                // adjusting tells the selection button's listener that this click comes from code,
                // so that listener does not turn drag mode back off.
                btnSelection.doClick();
                adjusting = false;

                if (btnDragMode.isSelected()) {
                    // Entering drag mode clears the interaction mode and exports at once, so there
                    // is a current file to drag out.
                    network.setInteractionMode(null);
                    generateImageFile();
                }
                
            }
        });
        
        //开关是否生成jar包
        cbExportJar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Ticking or unticking the option re-exports at once. A new jar is written only
            	// when the box ends up ticked.
            	generateImageFile();
            }
        });
        // Dragging from the canvas starts a copy-only gesture handled by dragGestureListener.
        DragSource t = DragSource.getDefaultDragSource();
        //用于将组件文件的拖动和放的时间处理
        t.createDefaultDragGestureRecognizer(
                                             this.network.getCanvas(),
                                             DnDConstants.ACTION_COPY,
                                             dragGestureListener
                                             );
        //添加capture图层
        Layer layer = new Layer("capture");
        // Inserted at index 0 of the layer model.
        this.network.getDataBox().getLayerModel().addLayer(0, layer);

        //添加双击事件的处理
        network.addElementDoubleClickedActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Element element = (Element)e.getSource();
                // A null source means empty canvas space was double-clicked, which needs no edit.
                if (element == null) { //空白处双击
                    return;
                }
                if (element instanceof ResizableNode) {
                    ResizableNode node = (ResizableNode)element;
                    String text = node.getMessageContent();
                    // Opens a prompt prefilled with the node's current text. Cancelling returns
                    // null and leaves the text unchanged, while an empty string is stored.
                    text = getInputText(text);
                    if (text != null) {
                        node.putMessageContent(text);
                    }
                }

            }
        });
        
        //Canvas on Network -- PenList
        network.addCanvasMarker(marker);

        //使用Marker来实现画笔
        final ImageIcon penIcon = ClientUtil.getImageIcon("pencil.png");
        btnPen.setToolTipText(BB2Translator.getString("CaptureEditorUI.Penciltool"));
        btnPen.setIcon(penIcon);
        this.toolbar.add(btnPen);
        
        // The toolbar factory keeps its default button group as a client property. Adding the new
        // tools to it makes choosing one of them deselect the others in that group.
        String key = "buttonGroup:default";
        ButtonGroup group = (ButtonGroup)network.getToolbar().getClientProperty(key);
        group.add(btnPen);
        group.add(btnCreateLink);
        final AbstractDrawingButton[] shapeButtons = createShapeButtons();
        // The array is never null in practice, but the check keeps the loops safe if
        // createShapeButtons changes.
        if (shapeButtons != null) {
            for (int i = 0; i < shapeButtons.length; i++) {
                group.add(shapeButtons[i]);
            }
        }
        
        btnDragMode.setText(BB2Translator.getString("CaptureEditorUI.Dragmode"));
        btnPen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Turning drag mode off clicks the selection button, which can deselect this tool.
                // The check below then clicks the tool again, and on that second pass the else
                // branch runs to arm the tool.
                if (btnDragMode.isSelected()) {
                	btnDragMode.doClick();
                }
                
                if (btnSelection.isSelected()) {
                    btnPen.doClick();
                }
                else {
                    // Clears the selection and interaction mode so the mouse drives penListener.
                    // The cursor hotspot is at (0,16) on the pencil icon.
                    network.getDataBox().getSelectionModel().clearSelection();
                    network.setInteractionMode(null);
                    network.getCanvas().setCursor(WindowUtil.createCursor(penIcon, 0, 16));
                }
            }
        });
        //文本
        final BaseNetworkToggleButton btnText = new BaseNetworkToggleButton(network);
        final ImageIcon textIcon = ClientUtil.getImageIcon("text.png");
        btnText.setToolTipText(BB2Translator.getString("CaptureEditorUI.Texttool"));
        btnText.setIcon(textIcon);
        toolbar.add(btnText);
        toolbar.add(btnCreateLink);
        if (shapeButtons != null) {
            for (int i = 0; i < shapeButtons.length; i++) {
                toolbar.add(shapeButtons[i]);
            }
        }
        btnCreateLink.setIcon(IconStore.CREATE_LINK_ICON);
        group.add(btnText);
        btnText.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (btnDragMode.isSelected()) {
                    btnDragMode.doClick();
                }

                if (btnSelection.isSelected()) {
                    // Same re-click pattern as the pen, so leaving drag mode still ends with the
                    // text tool armed.
                    btnText.doClick();
                }
                else {
                    network.getDataBox().getSelectionModel().clearSelection();
                    network.setInteractionMode(null);
                    // The text cursor uses hotspot (0,0), the top-left corner of its icon.
                    network.getCanvas().setCursor(WindowUtil.createCursor(textIcon, 0, 0));
                }
            }
        });
        
        //字母标号
        final BaseNetworkToggleButton btnLetter = new BaseNetworkToggleButton(network);
        final ImageIcon letterIcon = ClientUtil.getImageIcon("indicator_node.png");
        btnLetter.setToolTipText(BB2Translator.getString("CaptureEditorUI.indicator"));
        btnLetter.setIcon(letterIcon);
        toolbar.add(btnLetter);
        group.add(btnLetter);
        btnLetter.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if (btnDragMode.isSelected()) {
                    btnDragMode.doClick();
                }

                if (btnSelection.isSelected()) {
                    // Same re-click pattern as the pen and text tools.
                    btnLetter.doClick();
                }
                else {
                    network.getDataBox().getSelectionModel().clearSelection();
                    network.setInteractionMode(null);
                    network.getCanvas().setCursor(WindowUtil.createCursor(letterIcon, 0, 0));
                }
            }
        });
        
        //创建连接
        btnCreateLink.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (btnDragMode.isSelected()) {
                    btnDragMode.doClick();
                }

                // Same re-click pattern. Unlike the pen and text tools, the selection and
                // interaction mode are left as they are, so the create-shape button's own behavior
                // stays in effect.
                if (btnSelection.isSelected()) {
                    btnCreateLink.doClick();
                }
                else {
                    network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
                }
            }
        });
        if (shapeButtons != null) {
            for (int i = 0; i < shapeButtons.length; i++) {
                // Each listener captures its own button, so the re-click targets the shape that
                // was pressed.
                final AbstractDrawingButton button = shapeButtons[i];
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (btnDragMode.isSelected()) {
                            btnDragMode.doClick();
                        }

                        if (btnSelection.isSelected()) {
                            button.doClick();
                        }
                        else {
                            network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
                        }
                    }
                });
            }
        }

        //复制到剪贴板
        BaseNetworkButton btnCopy = new BaseNetworkButton(network);
        btnCopy.setIcon(IconStore.COPY_ICON);
        btnCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Exports first, then puts an HTML image tag for the file on the clipboard, or
                // warns when the canvas is empty.
                copyToClipboard();
            }
        });
        btnCopy.setToolTipText(BB2Translator.getString("CaptureEditorUI.clipboard"));
        btnCopy.setText(BB2Translator.getString("CaptureEditorUI.Copy"));
        toolbar.add(btnCopy);
        
        //添加保存图片按钮
        
        this.toolbar.add(this.btnSave);
        
        toolbar.add(btnDragMode);
        toolbar.add(cbExportJar);
        //添加打开jar的按钮
        toolbar.add(btnOpenJar);

        //在点击的位置放置一个文本框或者一个节点。
        network.getCanvas().addMouseListener(new MouseAdapter() {
            // Handles single clicks while the text or letter tool is armed. The pen uses the
            // separate listeners below.
            public void mouseClicked(MouseEvent e) {
                //点文本按钮
                if (btnText.isSelected()) {
                    String text = getInputText(null);
                    // A cancelled prompt (null) or empty input makes no node, but the tool is
                    // still switched back to selection.
                    if (text != null && ( ! text.equals(""))) {
                        TextNode textNode = new TextNode();
                        textNode.setLocation(e.getPoint());
                        textNode.putMessageForeground(cbColor.getSelectedColor());
                        textNode.putMessageContent(text);
                        network.getDataBox().addElement(textNode);
                        
                        // Leaves only the new node selected, so the selection listener can show
                        // its quick settings.
                        network.getDataBox().getSelectionModel().clearSelection();
                        textNode.setSelected(true);
                    }
                    btnSelection.doClick();
                }

                //点字母
                if (btnLetter.isSelected()) {
                    // Letter nodes need no input. One is placed at the click point in the current
                    // color, and the tool returns to selection.
                    LetterNode node = new LetterNode();
                    node.setLocation(e.getPoint());
                    node.putLabelColor(cbColor.getSelectedColor());
                    network.getDataBox().addElement(node);
                    
                    network.getDataBox().getSelectionModel().clearSelection();
                    node.setSelected(true);
                    btnSelection.doClick();
                }
            }
        });
        
        //使用Marker来实现画笔的功能
        //画笔监听
        network.getCanvas().addMouseMotionListener(penListener);
        network.getCanvas().addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // Ends the current stroke on mouse release, and penListener is reset so the next
                // drag starts a new stroke.
                if (btnPen.isSelected()) {
                    marker.stop();
                    penListener.reset();
                }
            }
        });
        
        //选择了linkNode之后的颜色设置
        //用于自动选择返回到SelectButton上去
        network.addInteractionListener(new InteractionListener() {
            public void interactionPerformed(InteractionEvent e) {
                // Handled only for events of type 1. A new link or shape takes the current color,
                // the tool returns to selection, and only that element is selected.
                if (e.getType() == 1) {
                    if (e.getSource() instanceof LinkNode) {
                        LinkNode link = (LinkNode)e.getSource();
                        link.setColor(cbColor.getSelectedColor());
                        btnSelection.doClick();
                        //清除选择
                        network.getDataBox().getSelectionModel().clearSelection();
                        link.setSelected(true);
                    }
                    
                    if (e.getSource() instanceof AbstractShapeNode) {
                        AbstractShapeNode shapeNode = (AbstractShapeNode)e.getSource();
                        shapeNode.setColor(cbColor.getSelectedColor());
                        btnSelection.doClick();
                        //清除选择
                        network.getDataBox().getSelectionModel().clearSelection();
                        shapeNode.setSelected(true);
                    }
                }
            }
        });
        
        //添加修改截图的文件名称
        toolbar.add(new JLabel(BB2Translator.getString("CaptureEditorUI.Name")));    

        // Must run before the field is shown, so it starts with the stored counter, or 1 if none
        // is stored.
        initFileNameIndex();
        toolbar.add(txtPictureName);
        txtPictureName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Pressing Enter in the name field re-exports, which also advances the counter and
                // rewrites the field.
                generateImageFile();
            }
        });
        
        //添加叠加模式开关
        toolbar.add(cbAppendMode);
        //添加清除按钮
        BaseNetworkButton btnClear = new BaseNetworkButton(network); 
        btnClear.setIcon(IconStore.REFRESH_ICON);
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The confirmation is asked only when there is something to clear. Clearing an
                // empty canvas does nothing.
                if (!network.getDataBox().isEmpty()) {
                    boolean yes = CommonUI.showYesNoConfirm(CaptureEditorUI.this, BB2Translator.getString("CaptureEditorUI.Clearthispicture"));
                    if (yes) {
                        network.getDataBox().clear();
                    }
                }
            }
        });
        btnClear.setToolTipText(BB2Translator.getString("CaptureEditorUI.clearpicture"));
        toolbar.add(btnClear);
        
    	//加入编辑状态。
        btnSelection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only user clicks count. When the drag-mode listener clicks this button,
                // adjusting is true, which prevents a loop in which each listener toggles the
                // other.
                if ( ! adjusting) {
                    if (btnSelection.isSelected() && btnDragMode.isSelected()) {
                        btnDragMode.doClick();
                    }
                }
            }
        });
        
        btnSave.addActionListener(new ActionListener(){

			// Because the export advances the counter, every save moves the name field to the next
			// index.
			@Override
			public void actionPerformed(ActionEvent e) {
				// Saving always exports a fresh temp image first. If the data box is empty,
				// a warning is shown and nothing is saved.
				if (network.getDataBox().isEmpty()) {
					CommonUI.showWarning(CaptureEditorUI.this, BB2Translator.getString("CaptureEditorUI.Nodata"));
					return;
				}
				generateImageFile();
				JFileChooser chooser= new JFileChooser();
				//设置默认的文件名称
				chooser.setSelectedFile(imageFile);
				SwingUtilities.updateComponentTreeUI(chooser);
				int act = chooser.showSaveDialog(CaptureEditorUI.this);
				if(act == JFileChooser.APPROVE_OPTION) {
					try {
						// The exported PNG is read back from disk and handed to ClientUtil to
						// write at the chosen location as PNG.
						ImageIcon image = new ImageIcon(ImageIO.read(imageFile));
	                     
						ClientUtil.saveImageToFile(image, chooser.getSelectedFile() , "png");
					
					} catch (IOException e1) {
						ClientUtil.showException(CaptureEditorUI.this, e1);
					}
					
				}
			}
        });
        
        //选择了单个元素时，显示快捷设置并同步颜色
        network.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            // Acts only when exactly one element is selected, and only if it is an EditorElement.
            public void selectionChanged(DataBoxSelectionEvent evt) {
                //只有选择了一个对象的时候，才处理
                if (evt.getBoxSelectionModel().size() == 1) {
                    //获取选择了的对象
                    Element element = evt.getBoxSelectionModel().lastElement();
                    if (element instanceof EditorElement) {
                        EditorElement editElement = (EditorElement)element;
                        //判断是否有一些内容
                        Component c = editElement.getQuichSettingComponent();
                        // The popup opens just below the element's bounds. For bounds at (40,60)
                        // with height 30, it appears at (40,90) on the canvas.
                        if (c != null) {
                            ClientUtil.setupWindow(c);
                            Rectangle r = network.getElementBounds(element);
                            int x = r.x;
                            int y = r.y + r.height;
                            TWaverUtil.showPopupComponet(c, network.getCanvas(), new Point(x,y));
                        }
                        
                        //相应改变颜色的对象
                        if (editElement instanceof TextNode
                                || editElement instanceof AbstractShapeNode
                                || editElement instanceof LetterNode
                                || editElement instanceof LinkNode
                                || editElement instanceof PenNode ) {
                            // Copies the element's color into the combo, so the next pen stroke or
                            // new node matches the selected element.
                            Color color = editElement.getColor();
                            cbColor.setSelectedColor(color);
                        }
                    }
                }
            }
        });
        //在network上增加过滤，过滤出可以改变大小的节点
        network.setResizableFilter(new ResizableFilter() {
            // Only image, link and shape nodes can be resized. Text, letter and pen nodes cannot.
            public boolean isResizable(Element e) {
                return (e instanceof ImageNode)
                        || (e instanceof LinkNode)
                        || (e instanceof AbstractShapeNode);
            }
        });
    }
    
    /** 复制到剪贴板 */
    private void copyToClipboard() {
        // An empty canvas gives a warning instead of a clipboard change.
        if (!network.getDataBox().isEmpty()) {
            try {
                generateImageFile();
                // Points the tag at the file just exported, so pasting into an HTML-aware target
                // embeds that PNG.
                Transferable t = new HtmlSelection("<html><img src='file:///" + imageFile.getAbsolutePath() + "'></html>");
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(t, null);
            }
            catch (Exception ex) {
                CommonUI.showException(network, ex);
            }
        }
        else {
            CommonUI.showWarning(this, BB2Translator.getString("CaptureEditorUI.Nodata"));
        }
    }

    /** 获取画笔按钮 */
    public BaseNetworkToggleButton getPenButton() {
        return btnPen;
    }
    
    /** 获取画笔Marker */
    public PenMarker getPanMarker() {
        return marker;
    }
    
    /** 是否生成jar */
    public boolean isExportJar() {
    	return this.cbExportJar.isSelected();
    }

    /** 设置文本名字 */
    public void setPictureName(String text) {
        this.txtPictureName.setText(text);
    }
    
    /** 获取Network */
    public TNetwork getNetwork() {
        return this.network;
    }
    
    /** 设置拖动模式开关 */
    public void setDragMode(boolean flag) {
        // Sets only the toggle state. Unlike a click, this does not run the action listener, so
        // the gesture listener flag and the export are left unchanged.
        btnDragMode.setSelected(flag);
    }
    
    //双击元素需要输入文本框
    private String getInputText(String text) {
    	// Returns the typed text, or null when the prompt is cancelled. Callers treat null as
    	// "leave unchanged".
    	return CommonUI.getInputText(network, BB2Translator.getString("CaptureEditorUI.InputText"), 25, 70, text);
    }
    /***********************************************************************
     * 判断下是不是在调整select 和drag mode
     **********************************************************************/
    private boolean adjusting = false;
    
    /**
     * 从客户端初始化文件名称的索引
     */
    private void initFileNameIndex() {
        // A missing or non-numeric stored value throws, is ignored, and the index stays at its
        // current value, 1 on first start.
        try {
            String s = ClientUtil.getClientProperty("capture_file_index");
            saveFileIndex = Integer.valueOf(s);
        } catch (Exception e) {
            //nothing
        }
        this.txtPictureName.setText("2bizbox_" + saveFileIndex);
    }
    
    /**
     * 增加文件的索引，并且保存在客户端
     */
    private void changeFileNameIndex() {
        // Runs after each successful export. For example, an index of 4 becomes 5, the field shows
        // "2bizbox_5" and "5" is stored under capture_file_index.
        saveFileIndex = saveFileIndex + 1;

        //添加到文件名称上
        this.txtPictureName.setText("2bizbox_" + saveFileIndex);
        //保存
        ClientUtil.saveClientProperty("capture_file_index", saveFileIndex + "");
    }
}
