/*
 * Element attribute subclass that only calls the twaver base constructor and adds no behaviour.
 */
package bb.gui.base;

import twaver.ElementAttribute;

/**
 * BB的基本ElementAttribute，用来统一设置ElementAttribute的属性
 */
@SuppressWarnings("rawtypes")
public class BB2ElementAttribute extends ElementAttribute {
	
	@SuppressWarnings("unchecked")
	public BB2ElementAttribute(){
		super();
	}

	
}
