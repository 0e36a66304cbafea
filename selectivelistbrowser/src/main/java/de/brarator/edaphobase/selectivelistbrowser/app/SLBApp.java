/*
 * Starts the application: shows a small undecorated status dialog centred on the screen while
 * SLBFrame is constructed, then hides it. The static statuslabel and setStatus let other code
 * report progress on that dialog.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import info.clearthought.layout.TableLayout;

import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SLBApp {

    SLBFrame frame = null;
    public static JLabel statuslabel = new JLabel();

    public SLBApp() {
        initialize();
    }

    public void initialize() {
        JDialog d = new JDialog();
        // One column 200 pixels wide and two rows 25 pixels high; "0,1" places the label in column
        // 0, row 1.
        JPanel p = new JPanel(new TableLayout(new double[][]{{200}, {25, 25}}));
        p.add(new JLabel("Status"), "0,0");
        p.add(statuslabel, "0,1");
        d.setContentPane(p);
        d.setUndecorated(true);
        d.pack();
        Rectangle b = d.getGraphicsConfiguration().getBounds();
        // Centres the dialog on the screen bounds: for a 1920x1080 screen and a 200x50 dialog, it
        // lands at 860, 515.
        d.setLocation(b.width / 2 - d.getBounds().width / 2, b.height / 2 - d.getBounds().height / 2);
        d.setVisible(true);
        frame = new SLBFrame();
        d.setVisible(false);
    }

    /**
     * Posts the change to the event dispatch thread, so callers on any thread can update the
     * label.
     */
    public static void setStatus(final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                statuslabel.setText(text);
            }
        });
    }


    public static void main(String[] args) {
        new SLBApp();
    }


}
