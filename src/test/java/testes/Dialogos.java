/*
 * Lets tests run code that opens JOptionPane dialogs without a person present. A daemon thread,
 * started only once, scans the open windows on the Swing thread every 50 ms, records each dialog's
 * message and answers it with OK, or with Yes when it asks a question. iniciar clears the record
 * for each test, and mensagens returns a copy of it.
 */
package testes;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/* Ajudante dos testes: responde os JOptionPane que o programa abre (OK, ou SIM as perguntas) e guarda as mensagens. */
public class Dialogos {

    /**
     * Messages of the dialogs answered since the last iniciar, in the order they were answered.
     */
    private static final List<String> mensagens = new ArrayList<>();
    /**
     * Weak keys let closed dialogs be collected while still marking each window seen on its first
     * pass.
     */
    private static final Set<Window> vistos = Collections.newSetFromMap(new WeakHashMap<>());
    private static Thread vigia;

    /**
     * Called from Banco.preparar: it clears the messages every time but starts the thread only
     * once.
     */
    static synchronized void iniciar() {
        mensagens.clear();
        if (vigia != null) {
            return;
        }
        vigia = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(50);
                    // invokeAndWait runs the scan on the Swing thread, where dialogs may be read
                    // and changed, and waits for it before sleeping again.
                    SwingUtilities.invokeAndWait(Dialogos::responderAbertos);
                } catch (Exception e) {
                    // Any failure is printed, and the loop keeps running.
                    e.printStackTrace();
                }
            }
        });
        // As a daemon, the endless loop doesn't keep the JVM alive after the tests.
        vigia.setDaemon(true);
        vigia.start();
    }

    public static synchronized List<String> mensagens() {
        // Returns a copy, so callers can read it while the thread keeps adding.
        return new ArrayList<>(mensagens);
    }

    private static synchronized void responderAbertos() {
        for (Window janela : Window.getWindows()) {
            if (janela instanceof JDialog && janela.isShowing()
                    && ((JDialog) janela).getContentPane().getComponentCount() > 0
                    && ((JDialog) janela).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane painel = (JOptionPane) ((JDialog) janela).getContentPane().getComponent(0);
                if (painel.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
                    janela.setVisible(false); // ja respondido, mas ainda aberto
                    continue;
                }
                if (vistos.add(janela)) {
                    continue; // responde na volta seguinte: ao aparecer o JOptionPane ainda volta o valor a UNINITIALIZED_VALUE
                }
                // The message is recorded before the dialog is answered.
                mensagens.add(String.valueOf(painel.getMessage()));
                // Plain messages use DEFAULT_OPTION and get OK; confirmations get Yes.
                painel.setValue(painel.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : JOptionPane.YES_OPTION);
            }
        }
    }
}
