/*
 * Swing text field for entering a date in a caller-given SimpleDateFormat pattern through an input
 * mask. The constructor turns the pattern into a MaskFormatter mask by replacing each date-letter
 * group with digit slots. When focus is lost, the field parses its text into a Timestamp and
 * rewrites the text in the pattern's form. getTime parses the current text again before returning,
 * so it also reflects typing that has not yet lost focus.
 */
package bb.gui.man.mps;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class JFormattedDateBox  extends JFormattedTextField 
{
    private SimpleDateFormat timeFormat;
    private Timestamp time=null;
    /**
     * Paired by index with formats: each pattern token is replaced by one '#' digit slot per
     * letter. Upper and lower case are distinct, so "MM" and "mm" are handled separately.
     */
    static String [] alais={"yyyy","MM","dd","HH","hh","mm","ss"};
    static String [] formats={"####","##","##","##","##","##","##"};

    public void setTime(Date time)
    {
        if(time !=null)
        {
            if (time instanceof java.util.Date)
            {
                // A null argument leaves both the field text and the stored time unchanged.
                setValue(timeFormat.format(time));
            }
            else
                setValue(time);
        }
    }

    public Timestamp getTime()
    {
        checkTime();
        return time;
    }

    public JFormattedDateBox(String format) 
    {
        timeFormat = new SimpleDateFormat(format);

        // compute format 
        String mask = format;
        try 
        {
            for(int i=0;i<alais.length;i++)
            {
                // Example: "yyyy-MM-dd HH:mm" becomes the mask "####-##-## ##:##".
                mask = replace(mask,alais[i],formats[i]);
            }
            
            MaskFormatter mf = new MaskFormatter(mask);
            mf.setPlaceholderCharacter('_');
            this.setFormatterFactory(new DefaultFormatterFactory(mf));
        } 
        catch (Exception e) 
        {
            // If building the mask fails, the field keeps its default formatter and the error is
            // only printed.
            e.printStackTrace();
        }
        
        setHorizontalAlignment(SwingConstants.LEFT);

        this.addFocusListener(
        	new FocusListener() 
	        {
                public void focusGained(FocusEvent event) 
                {
                }

                public void focusLost(FocusEvent event) 
                {
                    checkTime();
                    // Unparseable text sets time to null and clears the value. Empty text returns
                    // from checkTime early, so the previous time is kept and written back.
                    setValue(time == null ? null : timeFormat.format(time));
                }
            }
        );
    }

	private String replace(String src,String replaceSrc,String replaceWith)
    {
        if(src ==null)
            return null;
        
        StringBuffer sb=new StringBuffer();
        // Scans left to right and replaces every non-overlapping occurrence. For example,
        // replace("MM-MM","MM","##") gives "##-##".
        int start=0,end=src.indexOf(replaceSrc);
        while(end>=0)
        {
            sb.append(src.substring(start,end));
            start=end+replaceSrc.length();
            end=src.indexOf(replaceSrc,start);
            sb.append(replaceWith);
        }
        sb.append(src.substring(start));
        
        return sb.toString();
    }

    void checkTime() 
    {
        try 
        {
            String text = getText();
            if (text == null || text.equals(""))
                return;
            
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing. Any exception from parsing resets time to null.
            time = new Timestamp(timeFormat.parse(text).getTime());
        } 
        catch (Exception ex) 
        {
            time = null;
        }
    }
}
