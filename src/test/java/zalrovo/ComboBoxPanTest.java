/*
 * Drives a ComboBoxPan through its text editor with synthetic key events, then checks completion,
 * selection, popup and scrolling. Before each test, a fresh box of seventeen fruits is built on
 * the event thread and shown in a visible frame, and the frame is disposed after the test. Every
 * key is also dispatched and waited on there, so assertions see the finished result.
 */
package zalrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComboBoxPanTest {

    private JFrame frame;
    private ComboBoxPan<String> box;
    private JTextField txt;

    @Before
    public void setUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            box = new ComboBoxPan<>();
            for (String fruit : new String[] {"Apple", "Apricot", "Banana", "Blueberry", "Cherry", "Date",
                    "Fig", "Grape", "Kiwi", "Lemon", "Mango", "Orange", "Peach", "Pear", "Plum", "Quince", "Star fruit"}) {
                box.addItem(fruit);
            }
            box.setSelectedIndex(-1);
            // The cast assumes the editor component is a JTextField, which typing and every text
            // assertion rely on.
            txt = (JTextField) box.getEditor().getEditorComponent();
            frame = new JFrame();
            frame.add(box);
            frame.pack();
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Sends only KEY_TYPED events, one invokeAndWait per key, so each character is handled before
     * the next.
     */
    private void type(char... keys) throws Exception {
        for (char key : keys) {
            SwingUtilities.invokeAndWait(() -> txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_TYPED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, key)));
        }
    }

    private int scrollValue() {
        // Accessible child 0 of the UI is taken as the popup, and its first component as its
        // scroll pane.
        Container popup = (Container) box.getUI().getAccessibleChild(box, 0);
        return ((JScrollPane) popup.getComponent(0)).getVerticalScrollBar().getValue();
    }

    @Test
    public void typedTextCompletesToTheFirstMatchingItem() throws Exception {
        // Typing "ap" must give "Apple", so case is ignored, and the completed tail stays
        // selected. "apr" moves on to "Apricot", and "aprz" matches nothing and keeps the raw
        // text.
        type('a', 'p');
        assertTrue(box.isPopupVisible());
        assertEquals("Apple", txt.getText());
        assertEquals("ple", txt.getSelectedText());
        type('r');
        assertEquals("Apricot", txt.getText());
        assertEquals("icot", txt.getSelectedText());
        type('z');
        assertEquals("Aprz", txt.getText());
        SwingUtilities.invokeAndWait(() -> txt.setText(""));
        type('s', 't', 'a', 'r', ' ', 'f');
        assertEquals("Star fruit", txt.getText());
        assertEquals("ruit", txt.getSelectedText());
    }

    @Test
    public void popupScrollsToTheMatchByTheStep() throws Exception {
        box.setNumberScrool(10);
        type('g');
        // "Grape" is at index 7, so a step of 10 gives 7 × 10 = 70.
        assertEquals(70, scrollValue());
    }

    @Test
    public void enterAcceptsTheCompletionAndClosesThePopup() throws Exception {
        // After Enter, "Cherry" stays, the selection is cleared, the caret sits after its 6
        // characters and the popup closes.
        type('c', '\n');
        assertEquals("Cherry", txt.getText());
        assertNull(txt.getSelectedText());
        assertEquals(6, txt.getCaretPosition());
        assertFalse(box.isPopupVisible());
    }

    @Test
    public void backspaceAndDeleteAreNotCompleted() throws Exception {
        SwingUtilities.invokeAndWait(() -> txt.setText("ch"));
        // Neither typed char may complete "ch" to "Cherry".
        type('\b', (char) KeyEvent.VK_DELETE);
        assertEquals("ch", txt.getText());
    }
}
