/*
 * Main service order form, used both to create an order and to edit an existing one. The
 * constructor builds the form, fills the combos and responsibles, then loads the order or clears
 * the fields. A client is found by typing a name, searching, and picking a row by double click or
 * Enter. The pick fills the client fields, clears the list and sends focus to the plate field,
 * whose lookup runs when focus leaves it. Most inputs and both item tables belong to the shared
 * tab panel abas, and the public static fields alias them. Save inserts or updates. Finish saves
 * first and ends the order only if the save produced an id.
 */
package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import variaveis.Class_Variaveis_Servicos;

public class Interface_Ordem_Servico extends javax.swing.JInternalFrame {

    public static JTextField txt_cliente_id;
    public static JTextField txt_cliente_nome;
    public static JTextField txt_cliente_cpf;
    public static JDateChooser txt_data;
    public static JDateChooser txt_data_termino;
    public static JComboBox<String> txt_equipamento;
    public static JComboBox<String> txt_garantia;
    public static JComboBox<String> txt_setor;
    public static JComboBox<String> txt_cor;
    public static JComboBox<String> txt_relevancia;
    public static JComboBox<String> txt_responsavel;
    public static JTextField txt_numero_serie;
    public static JTextField txt_placa;
    public static JTextField txt_km;
    public static JTextField txt_ano;
    public static JTextField txt_valor;
    public static JTextArea txt_defeito;
    public static JTextArea txt_observacoes;
    public static JComboBox<String> txt_servico_descricao;
    public static JTextField txt_servico_quantidade;
    public static JTextField txt_servico_valor;
    public static JTextField txt_servico_subtotal;
    public static JTextField txt_produto_id;
    public static JTextField txt_produto_busca;
    public static JTextField txt_produto_quantidade;
    public static JTextField txt_produto_valor_venda;
    public static JTextField txt_produto_inf_add;
    public static JTextField txt_produto_subtotal;
    public static JTable Table_Produtos;
    public static JTable Table_Servicos;
    /**
     * Hosts the whole form. Child frames, such as the CDV product search, are added to it, and its
     * size is used to place them.
     */
    public static JDesktopPane desktop;
    /**
     * Only read in this class. null makes Salvar insert a new order, and any other value makes it
     * update that order.
     */
    public static Integer SERVICO_ID;
    public static Integer ORCAMENTO_ID;
    /**
     * When set to true, the next Salvar closes the frame after saving and resets the flag, whether
     * or not the save worked.
     */
    public static boolean CLOSE = false;
    protected static Interface_Abas_Servico abas;
    protected JTable Table_Clientes;
    protected JButton btn_buscar_cliente;
    protected JButton btn_salvar;
    protected JButton btn_finalizar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;

    // servico_id: a O.S. a abrir; null = Nova O.S.
    public Interface_Ordem_Servico(Integer servico_id) {
        initComponents();
        Class_Busca_Complemento_Combo_Box.Data();
        Class_Busca_Responsaveis.Responsaveis(txt_responsavel);
        // The argument only chooses between loading and clearing. Salvar later decides between
        // insert and update from the static SERVICO_ID, not from this argument.
        if (servico_id != null) {
            Class_Busca_Servico.Busca_Servico(servico_id);
        } else {
            Class_Limpar_Campos.Limpar_Campos();
        }
    }

    private void initComponents() {
        desktop = new JDesktopPane();
        jLabel1 = new JLabel();
        txt_cliente_id = new JTextField();
        txt_cliente_nome = new JTextField();
        btn_buscar_cliente = new JButton();
        jLabel2 = new JLabel();
        txt_cliente_cpf = new JTextField();
        jScrollPane1 = new JScrollPane();
        Table_Clientes = new JTable();
        // Besides the direct search and total hooks, this subclass also overrides Lista, so
        // listing products can switch to the CDV search window.
        abas = new Interface_Abas_Servico("Observações") {
            protected boolean Busca_Direta() {
                return Class_Busca_Direta_Produto_Servico.Buscar_Produto();
            }

            protected void Lista() {
                Interface_Ordem_Servico.Listar_Produtos();
            }

            protected void Total_Formulario() {
                Interface_Ordem_Servico.Total_Produtos();
            }
        };
        jLabel3 = new JLabel();
        txt_valor = new JTextField();
        btn_salvar = new JButton();
        btn_finalizar = new JButton();

        // From here down, the static fields are only aliases of the panel's components. The
        // observations field is the panel's generic txt_texto area.
        txt_data = abas.txt_data;
        txt_data_termino = abas.txt_data_termino;
        txt_equipamento = abas.txt_equipamento;
        txt_garantia = abas.txt_garantia;
        txt_setor = abas.txt_setor;
        txt_cor = abas.txt_cor;
        txt_relevancia = abas.txt_relevancia;
        txt_responsavel = abas.txt_responsavel;
        txt_numero_serie = abas.txt_numero_serie;
        txt_placa = abas.txt_placa;
        txt_km = abas.txt_km;
        txt_ano = abas.txt_ano;
        txt_defeito = abas.txt_defeito;
        txt_observacoes = abas.txt_texto;
        txt_servico_descricao = abas.txt_servico_descricao;
        txt_servico_quantidade = abas.txt_servico_quantidade;
        txt_servico_valor = abas.txt_servico_valor;
        txt_servico_subtotal = abas.txt_servico_subtotal;
        txt_produto_id = abas.txt_produto_id;
        txt_produto_busca = abas.txt_produto_busca;
        txt_produto_quantidade = abas.txt_produto_quantidade;
        txt_produto_valor_venda = abas.txt_produto_valor_venda;
        txt_produto_inf_add = abas.txt_produto_inf_add;
        txt_produto_subtotal = abas.txt_produto_subtotal;
        Table_Produtos = abas.Table_Produtos;
        Table_Servicos = abas.Table_Servicos;

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Ordem de Serviço");

        desktop.setBackground(new Color(252, 252, 252));

        jLabel1.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel1.setText("Cliente");

        // The id and CPF/CNPJ fields are read only. Selecionar_Cliente fills them, and Salvar
        // treats an empty id as "no client chosen".
        txt_cliente_id.setEditable(false);
        txt_cliente_id.setFont(new Font("Verdana", 0, 12)); // NOI18N

        txt_cliente_nome.setFont(new Font("Verdana", 0, 12)); // NOI18N
        // Enter in the name field runs the same search as the button and passes a null event,
        // which the handler does not read.
        txt_cliente_nome.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_cliente_nomeKeyPressed(evt);
            }
        });

        btn_buscar_cliente.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_buscar_cliente.setText("Buscar");
        btn_buscar_cliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_buscar_clienteActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel2.setText("CPF/CNPJ");

        txt_cliente_cpf.setEditable(false);
        txt_cliente_cpf.setFont(new Font("Verdana", 0, 12)); // NOI18N

        Table_Clientes.setBackground(new Color(243, 243, 246));
        Table_Clientes.setFont(new Font("Verdana", 0, 11)); // NOI18N
        Table_Clientes.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "ID", "Cliente", "CPF/CNPJ"
                }
        ) {
            // No cell can be edited, so a double click or Enter selects a row instead of opening
            // an editor.
            boolean[] canEdit = new boolean[]{
                    false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        Table_Clientes.setRowHeight(23);
        Table_Clientes.setSelectionBackground(new Color(211, 225, 236));
        Table_Clientes.setSelectionForeground(new Color(0, 0, 0));
        // Single selection matches Selecionar_Cliente, which reads only getSelectedRow.
        Table_Clientes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        Table_Clientes.getTableHeader().setReorderingAllowed(false);
        Table_Clientes.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Table_ClientesMouseClicked(evt);
            }
        });
        Table_Clientes.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Table_ClientesKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(Table_Clientes);
        Table_Clientes.getColumnModel().getColumn(0).setPreferredWidth(80);
        Table_Clientes.getColumnModel().getColumn(1).setPreferredWidth(500);
        Table_Clientes.getColumnModel().getColumn(2).setPreferredWidth(200);

        txt_placa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txt_placaFocusLost(evt);
            }
        });

        jLabel3.setFont(new Font("Verdana", 0, 12)); // NOI18N
        jLabel3.setText("Total R$");

        txt_valor.setEditable(false);
        txt_valor.setFont(new Font("Verdana", 0, 14)); // NOI18N
        txt_valor.setHorizontalAlignment(JTextField.RIGHT);

        btn_salvar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_salvar.setText("Salvar");
        btn_salvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_salvarActionPerformed(evt);
            }
        });

        btn_finalizar.setFont(new Font("Verdana", 0, 12)); // NOI18N
        btn_finalizar.setText("Finalizar O.S.");
        btn_finalizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_finalizarActionPerformed(evt);
            }
        });

        GroupLayout desktopLayout = new GroupLayout(desktop);
        desktop.setLayout(desktopLayout);
        desktopLayout.setHorizontalGroup(
            desktopLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(desktopLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(desktopLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(desktopLayout.createSequentialGroup()
                            .addGroup(desktopLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel1)
                                .addGroup(desktopLayout.createSequentialGroup()
                                    .addComponent(txt_cliente_id, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(txt_cliente_nome, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btn_buscar_cliente)))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(desktopLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(txt_cliente_cpf, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jScrollPane1)
                        .addComponent(abas)
                        .addGroup(desktopLayout.createSequentialGroup()
                            .addComponent(jLabel3)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(txt_valor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btn_salvar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btn_finalizar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        desktopLayout.setVerticalGroup(
            desktopLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(desktopLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(desktopLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2))
                    .addGap(2, 2, 2)
                    .addGroup(desktopLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txt_cliente_id, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_nome, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_buscar_cliente, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_cliente_cpf, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(abas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(desktopLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(txt_valor, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_salvar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_finalizar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
        // Children of a JDesktopPane need a layer. All of them are placed on the default one.
        desktop.setLayer(jLabel1, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(txt_cliente_id, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(txt_cliente_nome, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(btn_buscar_cliente, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(jLabel2, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(txt_cliente_cpf, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(jScrollPane1, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(abas, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(jLabel3, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(txt_valor, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(btn_salvar, JLayeredPane.DEFAULT_LAYER);
        desktop.setLayer(btn_finalizar, JLayeredPane.DEFAULT_LAYER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(desktop)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(desktop)
        );

        pack();
    }

    private void txt_cliente_nomeKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btn_buscar_clienteActionPerformed(null);
        }
    }

    private void btn_buscar_clienteActionPerformed(ActionEvent evt) {
        // Fills the client table with the matches for the typed name. An empty name is passed on
        // to the filter as it is.
        Class_Lista_Filtro.Listar(Table_Clientes, Class_Filtro_Servico_Clientes.Filtro_Clientes(txt_cliente_nome.getText()), 1, 2, 3);
    }

    private void Table_ClientesMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            Selecionar_Cliente();
        }
    }

    private void Table_ClientesKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // A KeyListener sees the key before the table's own Enter binding. Consuming it stops
            // JTable from moving the selection to the next row, so the row the user chose is the
            // one selected.
            evt.consume();
            Selecionar_Cliente();
        }
    }

    // O CLIENTE ESCOLHIDO NA LISTA VAI PARA OS CAMPOS E A LISTA SE ESVAZIA
    protected void Selecionar_Cliente() {
        int linha = Table_Clientes.getSelectedRow();
        if (linha > -1) {
            txt_cliente_id.setText(String.valueOf(Table_Clientes.getValueAt(linha, 0)));
            txt_cliente_nome.setText(String.valueOf(Table_Clientes.getValueAt(linha, 1)));
            txt_cliente_cpf.setText(String.valueOf(Table_Clientes.getValueAt(linha, 2)));
            ((DefaultTableModel) Table_Clientes.getModel()).setNumRows(0);
            // Moving focus to the plate means the plate lookup will run as soon as the user leaves
            // that field.
            txt_placa.grabFocus();
        }
    }

    private void txt_placaFocusLost(FocusEvent evt) {
        // Temporary focus losses, such as switching windows, are ignored, and only a permanent
        // move to another field searches.
        if (!evt.isTemporary()) {
            Buscar_Placa();
        }
    }

    // BUSCA O VEICULO E O DONO PELA PLACA (PLACA NOVA ABRE O CADASTRO DE VEICULO)
    public static void Buscar_Placa() {
        // A blank plate is skipped. Otherwise the plate is upper-cased and trimmed, so " abc1234"
        // is searched as "ABC1234", and the desktop size is passed along.
        if (!txt_placa.getText().trim().isEmpty()) {
            Class_Busca_Informacoes_Placa.Busca_Placa(txt_placa.getText().toUpperCase().trim(), desktop.getSize());
        }
    }

    // COM MODO_CDV "S" OS PRODUTOS SAO AS PECAS DAS SUCATAS
    private static void Listar_Produtos() {
        // With the flag "S", a separate search window opens inside this form's desktop. Any other
        // value uses the panel's normal product list.
        if (Class_Variaveis_Servicos.MODO_CDV.equals("S")) {
            try {
                JInternalFrame view = new Interface_Busca_Produto_CDV();
                desktop.add(view);
                Class_Centralize_JInternalFrameCadPlaca.CentralizaInternalFrame(desktop.getSize(), view);
                // setSelected throws PropertyVetoException if a listener refuses the selection,
                // and the catch shows that message.
                view.setSelected(true);
                view.setVisible(true);
            } catch (PropertyVetoException e) {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        } else {
            abas.Listar_Produtos();
        }
    }

    /**
     * Total_Produtos and Total_Servicos both have abas recompute the grand total into the
     * read-only txt_valor.
     */
    protected static void Total_Produtos() {
        abas.Total(txt_valor);
    }

    protected static void Total_Servicos() {
        abas.Total(txt_valor);
    }

    // GRAVA A O.S. NOVA OU ALTERADA; DEVOLVE O OS_ID, OU NULL QUANDO NAO GRAVOU
    private Integer Salvar() {
        // A client is required. Without one, nothing is saved, focus moves to the name field and
        // null tells the callers to stop.
        if (txt_cliente_id.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Selecione o cliente!");
            txt_cliente_nome.grabFocus();
            return null;
        }
        // With a known id, a failed update is turned into 0. For example, id 15 with a failed
        // update becomes 0, and the method returns null. A new order returns the id the insert
        // produced.
        Integer id = SERVICO_ID;
        if (id == null) {
            id = Class_Salvar_Servico.Salvar_Servico();
        } else if (!Class_Salvar_Servico.Update_Servico(id)) {
            id = 0;
        }
        // The close request is honoured after the save attempt, whether it worked or not.
        if (CLOSE) {
            CLOSE = false;
            dispose();
        }
        // Only a positive id counts as saved, so both 0 and a non-positive id from the insert
        // become null.
        return id > 0 ? id : null;
    }

    private void btn_salvarActionPerformed(ActionEvent evt) {
        // The list is refreshed and success reported only when Salvar returned an id.
        if (Salvar() != null) {
            Interface_Servicos.Servicos();
            JOptionPane.showMessageDialog(null, "O.S. salva com sucesso!");
        }
    }

    private void btn_finalizarActionPerformed(ActionEvent evt) {
        if (JOptionPane.showConfirmDialog(null, "Deseja finalizar essa O.S.?", "PERGUNTA DO SISTEMA", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            // Saving first means a new order gets its id before it is ended, and the current form
            // contents are stored before closing.
            Integer id = Salvar();
            if (id != null) {
                boolean finalizada = Class_Encerrar_Servico.Encerrar_Servico(id);
                // The service list is refreshed even if ending the order failed. The frame stays
                // open in that case.
                Interface_Servicos.Servicos();
                if (finalizada) {
                    JOptionPane.showMessageDialog(null, "O.S. finalizada com sucesso!");
                    dispose();
                }
            }
        }
    }
}
