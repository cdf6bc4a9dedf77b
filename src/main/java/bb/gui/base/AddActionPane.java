/*
 * Base for the form placed inside AddRealDialog. The dialog calls preAdd, then add, and when add
 * returns true it asks getFollowingUI for the screen to open next. Whenever the pane is shown,
 * focus moves to its first text component.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

/**
 * 新增UI基类
 * 
 */
public abstract class AddActionPane extends JPanel
{
    /**
     * Stays null unless a subclass sets it; AddRealDialog may refresh this list when
     * getFollowingUI returns null.
     */
    protected AbstractListUI listUI = null;
    
    public AddActionPane()
    {
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentShown(ComponentEvent e)
            {
                WindowUtil.setFocusOnFirstTextComponent(AddActionPane.this);
            }
        });
    }
    
    /**
     * 新增方法
     */
    public abstract boolean add() throws Exception;
    
    /**
     * 新增之前的预处理
     */
    public void preAdd() throws Exception
    {
        
    }
    
    /**
     * 获取新增之后跳出的UI
     */
    public abstract ClientUI getFollowingUI() throws Exception;
    
    /**
     * 获取列表UI
     */
    public AbstractListUI getListUI()
    {
        return listUI;
    }
    
    /**
     * 获取新增对话框的标题
     */
    public String getAddUITitle()
    {
        return "";
    }
}
