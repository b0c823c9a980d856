/*
 * Main window of the service-order program. main loads the settings and then builds the frame on
 * the Swing event thread. The frame keeps a maximized, non-closable service-order list on its
 * desktop pane and opens every other screen as an internal frame centred over that list. Besides
 * its own menu, it creates three shared buttons in Class_Variaveis_Servicos; other screens click
 * them after storing the chosen Servico_ID, and each opens the matching screen for that order.
 * desktop and servicos are static so that Abrir can be static, which means a second window would
 * replace both for every caller.
 */
package principal;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import nfse.Interface_NFSe;

import servicos.Class_Centralize_JInternalFrame;
import servicos.Interface_Finaliza_Servico_Online;
import servicos.Interface_Ordem_Servico;
import servicos.Interface_Servicos;

import variaveis.Class_Carrega_Configuracoes;
import variaveis.Class_Variaveis_Servicos;

/* JANELA PRINCIPAL: A LISTA DE O.S. NA AREA DE TRABALHO E OS BOTOES QUE ELA E AS OUTRAS TELAS CLICAM */
public class Interface_Principal extends javax.swing.JFrame {

    /**
     * Static and set in initComponents; Abrir adds every internal frame here.
     */
    protected static JDesktopPane desktop;
    /**
     * The order list; Abrir centres new screens over it, so it must exist before any button fires.
     */
    private static Interface_Servicos servicos;
    private JMenuBar jMenuBar1;
    private JMenu menu_servicos;
    protected JMenuItem menu_nova_os;

    public Interface_Principal() {
        initComponents();
        // initComponents runs first because it creates desktop, which the list is added to below.
        Botoes();

        servicos = new Interface_Servicos();
        servicos.setTitle("Ordens de Serviço");
        // Because the list cannot be closed, it stays in place as the frame that Abrir centres
        // against.
        servicos.setClosable(false);
        desktop.add(servicos);
        try {
            servicos.setMaximum(true);
        } catch (PropertyVetoException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    private void initComponents() {
        desktop = new JDesktopPane();
        jMenuBar1 = new JMenuBar();
        menu_servicos = new JMenu();
        menu_nova_os = new JMenuItem();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("Ordens de Serviço");
        setExtendedState(MAXIMIZED_BOTH);

        desktop.setBackground(new Color(252, 252, 252));

        menu_servicos.setFont(new Font("Verdana", 0, 12)); // NOI18N
        menu_servicos.setText("Serviços");

        menu_nova_os.setFont(new Font("Verdana", 0, 12)); // NOI18N
        menu_nova_os.setText("Nova O.S.");
        menu_nova_os.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Passes null instead of an ID to open the screen for a new order.
                Abrir(new Interface_Ordem_Servico(null));
            }
        });
        menu_servicos.add(menu_nova_os);
        jMenuBar1.add(menu_servicos);
        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(desktop, GroupLayout.DEFAULT_SIZE, 1200, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(desktop, GroupLayout.DEFAULT_SIZE, 750, Short.MAX_VALUE)
        );

        pack();
        setSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize());
    }

    /* BOTOES QUE A LISTA DE O.S. CLICA DEPOIS DE GUARDAR O Servico_ID */
    private void Botoes() {
        Class_Variaveis_Servicos.btn_visualizar_servico = new JButton();
        Class_Variaveis_Servicos.btn_visualizar_servico.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Servico_ID is read when the click happens, not when the listener is built, so
                // the caller must set it first.
                Abrir(new Interface_Ordem_Servico(Class_Variaveis_Servicos.Servico_ID));
            }
        });

        Class_Variaveis_Servicos.btn_emitir_nfse = new JButton();
        Class_Variaveis_Servicos.btn_emitir_nfse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Abrir(new Interface_NFSe(Class_Variaveis_Servicos.Servico_ID));
            }
        });

        Class_Variaveis_Servicos.btn_finalizar_servico_app = new JButton();
        Class_Variaveis_Servicos.btn_finalizar_servico_app.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Abrir(new Interface_Finaliza_Servico_Online(Class_Variaveis_Servicos.Servico_ID));
            }
        });
    }

    /* ABRE UMA TELA NA AREA DE TRABALHO, CENTRALIZADA SOBRE A LISTA DE O.S. */
    private static void Abrir(JInternalFrame view) {
        try {
            desktop.add(view);
            Class_Centralize_JInternalFrame.CentralizaInternalFrame(servicos, view);
            view.setVisible(true);
            // setSelected can be vetoed; by then the frame is already added and visible, and the
            // veto is only reported in a dialog.
            view.setSelected(true);
        } catch (PropertyVetoException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    public static void main(String[] args) {
        try {
            // Settings load before any window is built; a read or reflection failure shows the
            // error and ends the program with status 1.
            Class_Carrega_Configuracoes.Carregar("servicos.properties");
        } catch (IOException | ReflectiveOperationException e) {
            JOptionPane.showMessageDialog(null, "Não foi possível ler as configurações: " + e);
            System.exit(1);
        }
        // The frame is created and shown on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Interface_Principal().setVisible(true);
            }
        });
    }
}
