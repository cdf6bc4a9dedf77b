/*
 * Holds a shared plain 12-point Dialog message font and a light yellow message background colour
 * as public static fields.
 */
package bb.gui.man.mps;

import java.awt.Color;
import java.awt.Font;

public class ScheduleLocationManager {
   
    public static Font messageFont = new Font("Dialog", Font.PLAIN, 12);
    public static Color MESSAGE_BACKGROUND = new Color(255, 255, 205);

    public ScheduleLocationManager(ScheduleNetwork scheduleNetWork,
            ScheduleEngine engine) {
        init();
    }

    private void init() {
        
    }

    
}
