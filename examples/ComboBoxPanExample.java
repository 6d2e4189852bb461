/*
 * Builds a ComboBoxPan of twelve fruit names with no item selected. It is shown across the top of
 * a 300 by 250 window, and closing the window exits the program.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;

import zalrovo.ComboBoxPan;

public class ComboBoxPanExample {

    public static void main(String[] args) {
        ComboBoxPan<String> box = new ComboBoxPan<>();
        for (String fruit : new String[] {"Apple", "Apricot", "Banana", "Blueberry", "Cherry", "Grape",
                "Kiwi", "Lemon", "Mango", "Orange", "Peach", "Pear"}) {
            box.addItem(fruit);
        }
        // Index -1 leaves no fruit chosen at start, as the test fixture does.
        box.setSelectedIndex(-1);
        JFrame frame = new JFrame("ComboBoxPan");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(box, BorderLayout.NORTH);
        frame.setSize(300, 250);
        frame.setVisible(true);
    }
}
