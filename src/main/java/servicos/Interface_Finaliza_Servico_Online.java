/*
 * Shows a service order that arrived from the app so the operator can review it and close it. The
 * constructor builds the form, stores the order id in a static field and then fills the combos,
 * the list of responsibles and the order's data. Every input and both tables belong to the shared
 * tab panel abas, and the static fields here only alias them. Because the fields are static,
 * opening a second frame of this class replaces what they point to. Closing the order is two
 * steps, saving the app order and then ending it, and the second runs only if the first succeeds.
 */
package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

public class Interface_Finaliza_Servico_Online extends javax.swing.JInternalFrame {

    protected static JDateChooser txt_data;
    protected static JComboBox<String> txt_equipamento;
    protected static JComboBox<String> txt_garantia;
    protected static JComboBox<String> txt_setor;
    protected static JComboBox<String> txt_cor;
    protected static JComboBox<String> txt_relevancia;
    protected static JComboBox<String> txt_responsavel;
    protected static JComboBox<String> txt_servico_descricao;
    protected static JTextField txt_numero_serie;
    protected static JTextField txt_placa;
    protected static JTextField txt_km;
    protected static JTextField txt_ano;
    protected static JTextField txt_valor;
    protected static JTextArea txt_defeito;
    protected static JTextArea txt_laudo_tecnico;
    protected static JTextField txt_produto_busca;
    protected static JTextField txt_produto_id;
    protected static JTextField txt_produto_quantidade;
    protected static JTextField txt_produto_valor_venda;
    protected static JTable Table_Produtos;
    protected static JTable Table_Servicos;
    /**
     * Holds the id passed to the constructor and is read again by the finish button. Being static,
     * it holds the id of the frame built last.
     */
    protected static Integer SERVICO_ONLINE_ID;
    protected static Interface_Abas_Servico abas;
    protected JButton btn_finalizar;
    private JLabel jLabel1;

    // servico_online_id: a O.S. que o aplicativo finalizou
    public Interface_Finaliza_Servico_Online(Integer servico_online_id) {
        // Must come first, because txt_responsavel, which is handed to Responsaveis below, stays
        // null until initComponents assigns it.
        initComponents();
        SERVICO_ONLINE_ID = servico_online_id;
        Class_Busca_Complemento_Combo_Box_Online.Data();
        Class_Busca_Responsaveis.Responsaveis(txt_responsavel);
        Class_Busca_Servico_Online.Busca_Servico(servico_online_id);
    }

    private void initComponents() {
        // An anonymous subclass hooks the tab panel's direct product search and its total refresh
        // to the versions for app orders. Unlike the full O.S. form, it does not override Lista.
        abas = new Interface_Abas_Servico("Laudo Técnico") {
            protected boolean Busca_Direta() {
                return Class_Busca_Direta_Produto_Servico_Online.Buscar_Produto();
            }

            protected void Total_Formulario() {
                Interface_Finaliza_Servico_Online.Total_Produtos();
            }
        };
        jLabel1 = new JLabel();
        txt_valor = new JTextField();
        btn_finalizar = new JButton();

        // From here down, the static fields are only aliases of components created inside abas.
        // The technical report field is the panel's generic txt_texto area.
        txt_data = abas.txt_data;
        txt_equipamento = abas.txt_equipamento;
        txt_garantia = abas.txt_garantia;
        txt_setor = abas.txt_setor;
        txt_cor = abas.txt_cor;
        txt_relevancia = abas.txt_relevancia;
        txt_responsavel = abas.txt_responsavel;
        txt_servico_descricao = abas.txt_servico_descricao;
        txt_numero_serie = abas.txt_numero_serie;
        txt_placa = abas.txt_placa;
        txt_km = abas.txt_km;
        txt_ano = abas.txt_ano;
        txt_defeito = abas.txt_defeito;
        txt_laudo_tecnico = abas.txt_texto;
        txt_produto_busca = abas.txt_produto_busca;
        txt_produto_id = abas.txt_produto_id;
        txt_produto_quantidade = abas.txt_produto_quantidade;
        txt_produto_valor_venda = abas.txt_produto_valor_venda;
        Table_Produtos = abas.Table_Produtos;
        Table_Servicos = abas.Table_Servicos;

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Finalizar Serviço do App");

        // An app order being finished does not take an end date here, so the panel's end date
        // label and field are hidden.
        abas.lbl_data_termino.setVisible(false);
        abas.txt_data_termino.setVisible(false);
        txt_placa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txt_placaFocusLost(evt);
            }
        });

        jLabel1.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel1.setText("Total R$");

        // Read only, because only Total writes the sum of products and services into it.
        txt_valor.setEditable(false);
        txt_valor.setFont(new Font("Verdana", 0, 14)); // NOI18N
        txt_valor.setHorizontalAlignment(JTextField.RIGHT);

        btn_finalizar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_finalizar.setText("Finalizar Serviço");
        btn_finalizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_finalizarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(abas)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(txt_valor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btn_finalizar, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(abas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(txt_valor, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_finalizar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        pack();
    }

    private void txt_placaFocusLost(FocusEvent evt) {
        // A temporary focus loss, such as switching to another window, does not trigger the
        // lookup. Only a permanent move to another field does. Unlike the O.S. form, there is no
        // check for an empty plate, so a blank field is searched as "".
        if (!evt.isTemporary()) {
            Class_Busca_Informacoes_Placa_Online.Busca_Placa(txt_placa.getText().toUpperCase().trim());
        }
    }

    /**
     * Total_Produtos and Total_Servicos do the same thing. Each asks abas to add up its tables and
     * write the result into txt_valor.
     */
    protected static void Total_Produtos() {
        abas.Total(txt_valor);
    }

    protected static void Total_Servicos() {
        abas.Total(txt_valor);
    }

    // GRAVA O QUE O TECNICO FEZ (LAUDO, PRODUTOS, SERVICOS) E FINALIZA A O.S. COMO O FORMULARIO DA O.S.
    private void btn_finalizarActionPerformed(ActionEvent evt) {
        // The && short-circuits, so Finaliza_Servico_Online runs only after the user answers Yes.
        // The order is ended only if that save returns true.
        if (JOptionPane.showConfirmDialog(null, "Deseja finalizar esse serviço?", "PERGUNTA DO SISTEMA", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION
                && Class_Salvar_Servico.Finaliza_Servico_Online(SERVICO_ONLINE_ID)) {
            boolean finalizada = Class_Encerrar_Servico.Encerrar_Servico(SERVICO_ONLINE_ID);
            // The service list is refreshed even when ending the order fails. In that case the
            // frame stays open so the user can try again.
            Interface_Servicos.Servicos();
            if (finalizada) {
                JOptionPane.showMessageDialog(null, "Serviço finalizado com sucesso!");
                dispose();
            }
        }
    }
}
