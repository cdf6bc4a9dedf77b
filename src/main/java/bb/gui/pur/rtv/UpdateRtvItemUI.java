package bb.gui.pur.rtv;

import bb.gui.base.ClientUI;

public class UpdateRtvItemUI extends ClientUI {
}
