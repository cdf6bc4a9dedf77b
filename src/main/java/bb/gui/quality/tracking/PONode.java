/*
 * Creates a resizable twaver node named at construction, with custom drawing switched on and shape
 * factory 1.
 */
package bb.gui.quality.tracking;

import twaver.ResizableNode;

public class PONode extends ResizableNode
    {
        public PONode(String name)
        {
            setName(name);
            putCustomDraw(true);
            putCustomDrawShapeFactory(1);
        }
    }
