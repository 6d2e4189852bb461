package zalrovo;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class ComboBoxPan<E> extends JComboBox {

    private JTextField txt;
    private int numberScrool = 25;
    private JScrollBar scroollBar;//SCroll obteniendo directamente desde el JCombnoBox   


    public ComboBoxPan() {
        super();
        this.setEditable(true);

        txt = ((JTextField) this.getEditor().getEditorComponent());
        txt.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                txtKeyTyped(evt);

            }
        });

        this.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                Popup(e);

            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });

    }

    private void Popup(PopupMenuEvent e) {
        JComboBox comboBox = (JComboBox) e.getSource();
        Object popup = comboBox.getUI().getAccessibleChild(comboBox, 0);
        Component c = ((Container) popup).getComponent(0);
        if (c instanceof JScrollPane) {
            JScrollPane scrollpane = (JScrollPane) c;
            scroollBar = scrollpane.getVerticalScrollBar();
        }
    }

    private void txtKeyTyped(KeyEvent evt) {
        if (!isPopupVisible()) {
            // Showing the popup fires popupMenuWillBecomeVisible, which sets scroollBar before the
            // scroll below uses it.
            this.setPopupVisible(true);
        }

        if (evt.getKeyChar() == '\n') {
            txt.setSelectionStart(txt.getText().length());
            setPopupVisible(false);
        } else if (evt.getKeyChar() == KeyEvent.VK_BACK_SPACE || evt.getKeyChar() == KeyEvent.VK_DELETE) {
            // backspace and delete edit the text without autocompletion
        } else {
            // keyTyped runs before the character reaches the text field, where it replaces the
            // selected completed tail, so the text before the selection is joined to it here by hand.
            String t = txt.getText().substring(0, txt.getSelectionStart()) + evt.getKeyChar();
            // Only leading blanks go, so a typed space or control key (Ctrl+A) stays in the match.
            t = t.replaceAll("^\\s+", "");

            for (int i = 0; i < this.getItemCount(); i++) {
                String item = "" + this.getItemAt(i);
                
                // The length check keeps substring within the item's bounds.
                if (item.length() >= t.length() && item.substring(0, t.length()).equalsIgnoreCase(t)) {
                    txt.setText(item);
                    // The completed tail stays selected, so the next typed character replaces it.
                    txt.setSelectionStart(t.length());
                    // Consuming stops the typed character from being inserted again after setText.
                    evt.consume();
                    // The offset is the item index times numberScrool pixels, so item 4 with the
                    // default 25 scrolls to 100.
                    scroollBar.setValue(i * getNumberScrool());
                    break;
                }
            }
        }
    }


    public int getNumberScrool() {
        return numberScrool;
    }

    public void setNumberScrool(int numberScrool) {
        this.numberScrool = numberScrool;
    }

}
