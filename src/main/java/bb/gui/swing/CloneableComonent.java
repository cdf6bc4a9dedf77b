/*
 * Marks a component that can produce a copy of itself through cloneComponent.
 */
package bb.gui.swing;

import javax.swing.JComponent;

/**
 * 组件实现此接口后, 表示可拷贝
 */
public interface CloneableComonent {

    public JComponent cloneComponent() throws Exception;
}
