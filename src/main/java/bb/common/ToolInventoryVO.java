package bb.common;

import java.io.Serializable;

/**
 * The inventory figures of a tool; a tool is kept in stock like a part, so it carries the same
 * figures as a part.
 */
public class ToolInventoryVO extends PartInventoryVO implements Serializable {
}
