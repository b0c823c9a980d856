/*
 * A dialog that works through a queue of O.S. ids and logs one line for each. When it opens, a
 * background thread calls Processar for every id from Servicos_ID, then empties that list and
 * refreshes the services screen. The static fields hold the queue plus the lote, tomador e-mail
 * and value shared by every O.S. in the run, so they must be filled before the dialog opens.
 * Subclasses change the queue and the per-id action by overriding Servicos_ID and Processar.
 */
package nfse;

import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import servicos.Interface_Servicos;

public class Interface_Console_Envio_Varias_NFSe extends javax.swing.JDialog {

    /**
     * Filled by callers before opening; emptied at the end of each run.
     */
    public static List<Integer> SERVICOS_ID = new ArrayList<>();
    public static String ID_LOTE;
    public static String EMAIL_TOMADOR;
    public static Double VALOR_SERVICO;

    protected JTextArea txt_console;
    private JScrollPane jScrollPane1;

    public Interface_Console_Envio_Varias_NFSe(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        txt_console = new JTextArea();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Emissão de NFS-e");
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        txt_console.setEditable(false);
        txt_console.setColumns(60);
        txt_console.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_console.setLineWrap(true);
        txt_console.setRows(15);
        txt_console.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txt_console);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }

    /* Aberta, processa as O.S. da lista fora da fila de eventos, uma linha por O.S., e atualiza a lista de servicos. */
    private void formWindowOpened(WindowEvent evt) {
        // The list is fetched once at opening; the cancellation subclass supplies its own list
        // here.
        final List<Integer> ids = Servicos_ID();
        new Thread(new Runnable() {
            public void run() {
                for (Integer id : ids) {
                    txt_console.append("O.S. " + id + ": " + Processar(id) + "\n");
                }
                // Emptying the list keeps a later opening from processing the same ids again.
                ids.clear();
                Interface_Servicos.Servicos();
                txt_console.append("Concluído.\n");
            }
        }).start();
    }

    protected List<Integer> Servicos_ID() {
        return SERVICOS_ID;
    }

    protected String Processar(Integer id) {
        String xml = Class_NFSe_Parametros_Varios_XMLs.GERA_XML(id);
        if (xml.isEmpty()) {
            return "nenhum XML de NFS-e gerado.";
        }
        String numero = Class_NFSe_Emite_NFSe.Emitir_NFSe(String.valueOf(id), ID_LOTE, EMAIL_TOMADOR, VALOR_SERVICO, xml);
        // MENSAGENS spans several lines. Newlines become "; " so each O.S. stays on one console
        // line, e.g. "O.S. 7: A1 - x; A2 - y".
        return numero == null ? Class_NFSe_Emite_NFSe.MENSAGENS.replace("\n", "; ") : "NFS-e " + numero + " emitida.";
    }
}
